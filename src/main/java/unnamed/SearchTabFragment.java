/*
 * Profile tab hosted by GamesAndProfileTabs. onActivityCreated decides how to build its
 * TabPresenter around a UserDetailLoader. With no device id, or with no stored user id, the
 * presenter is given the content view and a flag. Otherwise it is built without them until the
 * user detail is ready, and from then on initViews shows the existing presenter. An upload
 * broadcast receiver stays registered for the fragment's whole lifetime, from onCreate to
 * onDestroy.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import com.unicom.android.game.R;

public final class SearchTabFragment extends BaseFragment {

    /**
     * Set to 2 by newInstance and passed to each UserDetailLoader this fragment creates.
     */
    private int tabType;
    private UserDetailLoader listModel;
    private TabPresenter tabPresenter;
    
    public static SearchTabFragment newInstance() {
        SearchTabFragment fragment = new SearchTabFragment();
        fragment.tabType = 2;
        return fragment;
    }

    private boolean isDataReady() {
        // Ready only once a loader exists and has received a user detail; until then refresh falls
        // back to the base refresh.
        return (listModel != null) && (listModel.userDetail != null);
    }

    @Override
    protected final void refreshList() {
        // A tab released on pause has no list view; the next show builds its adapter.
        if (tabPresenter.currentTab.resultsController.listView != null)
            tabPresenter.currentTab.resultsController.createAdapter();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_tab_wrapper;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String userId = AppPrefs.userId.get(); 
        String deviceId = DeviceInfo2.getDeviceId(context);
        // The device-id check runs first, so a missing device id takes this branch even when a
        // user id is stored; it differs from the next branch only in the presenter's last flag.
        if(deviceId == null || deviceId.equals("")){
        	listModel = new UserDetailLoader(apiClient, tabType);
        	tabPresenter = new TabPresenter(activity, navigator, imageLoader, activity.getLayoutInflater(), listModel, this, apiClient, contentView,true);
        } else if(userId == null || userId.equals("")){
        	listModel = new UserDetailLoader(apiClient, tabType);
        	tabPresenter = new TabPresenter(activity, navigator, imageLoader, activity.getLayoutInflater(), listModel, this, apiClient, contentView,false);
        } else if (!isDataReady())
        {
        	listModel = new UserDetailLoader(apiClient, tabType);
            tabPresenter = new TabPresenter(activity, navigator, imageLoader, activity.getLayoutInflater(), listModel, this, apiClient);
            tabPresenter.container = contentView;
        }else {
            initViews();
            // After a successful profile save, the current tab is released, which drops its list
            // state and adapter.
            if (AppFlags.profileChanged)
            {
            	if (tabPresenter.currentTab != null)
            		tabPresenter.currentTab.release();
            }
          }

    }
 
    @Override
    public final void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        // Listens for "action_upload_image" broadcasts. onDestroy unregisters the receiver.
        uploadReceiver = new UploadImageReceiver(this);
        IntentFilter filter = new IntentFilter("action_upload_image");
        context.registerReceiver(uploadReceiver, filter);
    }
    @Override
    public final void onDestroy(){
        super.onDestroy();
        if(uploadReceiver!=null)
        	context.unregisterReceiver(uploadReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // tabPresenter is created in onActivityCreated, which Android runs before onPause.
        tabPresenter.release();
    }


    @Override
    protected final void loadData()
    {
    }

    @Override
    protected final void initViews() {
        tabPresenter.container = contentView;
        tabPresenter.show();
    }

	/**
	 * Data notifications have no effect on this fragment.
	 */
	@Override
	public final void onDataChanged() {

	}

    @Override
    public final void refresh() {
        if (isDataReady())
        {
            initViews();
            return;
        }

        super.refresh();
    }
}
