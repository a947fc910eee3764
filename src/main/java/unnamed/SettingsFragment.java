/*
 * Shows four settings checkboxes backed by AppPrefs flags and writes each change back as it
 * happens. initViews attaches this fragment as the listener before checking boxes from the stored
 * prefs. Each setChecked(true) therefore goes through onCheckedChanged and stores the same value
 * again, and for the push box it also calls startDataService. Auto-install is only stored when the
 * app has install permission or the device is rooted.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.services.UnicomDataService;

public final class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener
{
    private CheckBox showPicCheckBox;

    private CheckBox autoInstallCheckBox;

    private CheckBox autoDeleteCheckBox;

    private CheckBox openPushCheckBox;

    public static SettingsFragment newInstance()
    {
        return new SettingsFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.setting_layout;
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Nothing is fetched; all state comes from AppPrefs.
     */
    @Override
    protected void loadData()
    {
        // nothing
    }

    @Override
    public void onPause()
    {
        removeListener(this);
        super.onPause();
    }

    @Override
    protected void initViews()
    {
        showContent();

        showPicCheckBox = (CheckBox) contentView.findViewById(R.id.setting_showpic_cb);
        autoInstallCheckBox = (CheckBox) contentView.findViewById(R.id.setting_auto_install_cb);
        autoDeleteCheckBox = (CheckBox) contentView.findViewById(R.id.setting_auto_delete_cb);
        openPushCheckBox = (CheckBox) contentView.findViewById(R.id.setting_open_push_cb);

        // Listeners are attached first, so the setChecked calls below pass through
        // onCheckedChanged.
        showPicCheckBox.setOnCheckedChangeListener(this);
        autoInstallCheckBox.setOnCheckedChangeListener(this);
        autoDeleteCheckBox.setOnCheckedChangeListener(this);
        openPushCheckBox.setOnCheckedChangeListener(this);

        if (AppPrefs.noIcon.get())
        {
            showPicCheckBox.setChecked(true);
        }
        // Shown checked only if the pref is set and permission or root is present now.
        if (AppPrefs.appAutoInstall.get() && (UnicomApp.getInstance().hasInstallPermission() || RootUtils.isRooted()))
        {
            autoInstallCheckBox.setChecked(true);
        }
        if (AppPrefs.autoDeletePackage.get())
        {
            autoDeleteCheckBox.setChecked(true);
        }

        if (AppPrefs.openUnipushService.get())
        {
            openPushCheckBox.setChecked(true);
        }

        // Puts the settings title in the host, then hides the plus menu and sets the sliding menu
        // to the touch mode that TabbedBrowseFragment uses away from its last page.
        onHide();

        ((MainActivity) activity).hidePlusMenu();
        ((MainActivity) activity).getSlidingMenu().setTouchMode(2);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        switch (buttonView.getId())
        {
        case R.id.setting_showpic_cb:
            AppPrefs.noIcon.set(isChecked);
            break;

        case R.id.setting_auto_install_cb:
            // Without permission or root, the box is disabled and unchecked. setChecked(false)
            // re-enters this method with false, which takes this branch again, and the pref is not
            // written on this path.
            if (UnicomApp.getInstance().hasInstallPermission() || RootUtils.isRooted())
            {
                AppPrefs.appAutoInstall.set(isChecked);
            }
            else
            {
                buttonView.setEnabled(false);
                buttonView.setChecked(false);
                Toast.makeText(activity, R.string.no_root_permission, Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.setting_auto_delete_cb:
            AppPrefs.autoDeletePackage.set(isChecked);
            break;

        case R.id.setting_open_push_cb:
            // The service is started or stopped before the pref is saved.
            if (isChecked)
            {
                UnicomDataService.startDataService();
            }
            else
            {
                UnicomDataService.stopDataService();
            }

            AppPrefs.openUnipushService.set(isChecked);
            break;

        default:
            break;
        }
    }

    @Override
    public void onHide()
    {
        host.showMessage(getResources().getString(R.string.setting_btn_name));
    }

}
