/*
 * Fills an about screen built from the more_about layout: once the host activity exists, initViews
 * puts the app's version name into the version label and passes the about button's text to
 * host.showMessage. initViews runs from onActivityCreated, so contentView and activity must
 * already be set. onPause removes the fragment as a listener before the superclass pause.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.UniAboutTextView;

public final class AboutFragment extends BaseFragment {

    TextView versionText;
    UniAboutTextView contentText;

    @Override
    protected final int getLayoutId() {
        return R.layout.more_about;
    }

    @Override
    public final void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public final void onPause() {
        removeListener(this);
        super.onPause();
    }

    @Override
    protected final void initViews() {
        showContent();
        // Both casts assume the layout holds a TextView with id version_tv and the custom view
        // with id content_tv; a view of another type throws ClassCastException.
        versionText = (TextView) contentView.findViewById(R.id.version_tv);
        contentText = (UniAboutTextView) contentView.findViewById(R.id.content_tv);

        // String.valueOf turns the result into text, so a null version name shows as null instead
        // of throwing.
        versionText.setText(String.valueOf(DeviceInfo2.getVersionName(activity)));
        onHide();
        ((MainActivity) activity).hidePlusMenu();
        ((MainActivity) activity).getSlidingMenu().setTouchMode(2);
    }

    @Override
    public final void onHide() {
        host.showMessage(getResources().getString(R.string.about_btn_name));
    }

    @Override
    protected final void loadData() {
    }
}
