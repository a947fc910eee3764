/*
 * Base fragment that updates the download button of banner items when app-wide item events arrive,
 * and keeps the page's scroll position across pause and resume. Each event finds the item view by
 * its tag, the ad URL, and acts only when that view's direct parent is a CustomBannerLayout. The
 * fragment is in the app's item listener set from onResume until onPause, so events reach it only
 * while it is resumed. onPause stores the scroll offset that onResume or restoreScroll later
 * applies.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.Button;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.layout.UnicomScrollView;

public abstract class DownloadAwareFragment extends BaseFragment implements ItemListener {
    private UnicomScrollView scrollView;
    /**
     * Saved in onPause from the scroll view's last position; 0 until the first pause.
     */
    private int scrollY;

    @Override
    public final void onItemSelected(String adUrl) {
        // A null or empty URL, a missing content view or a tag with no matching view ends the call
        // without change.
        if((adUrl != null) && !adUrl.equals("") && contentView != null) {
            View itemView = contentView.findViewWithTag(adUrl);
            if(itemView != null) {
                ViewParent parent = itemView.getParent();
                CustomBannerLayout banner;
                Button btnDownload;
                if(parent != null && parent instanceof CustomBannerLayout) {
                    banner = (CustomBannerLayout) parent;
                    if(banner != null) {
                        btnDownload = (Button) itemView.findViewById(R.id.btn_download);
                        if(btnDownload != null) {
                            // The button is drawn as installed, using that state's ordinal as the
                            // code.
                            CustomBannerLayout.updateButton(Download.DownloadState.INSTALLED.ordinal(), btnDownload);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onItemStateChanged(String adUrl, boolean add) {
        if((adUrl != null) && !adUrl.equals("") && contentView != null) {
            View itemView = contentView.findViewWithTag(adUrl);
            if(itemView != null) {
                ViewParent parent = itemView.getParent();
                CustomBannerLayout banner;
                Button btnDownload;
                if(parent != null && parent instanceof CustomBannerLayout) {
                    banner = (CustomBannerLayout) parent;
                    if(banner != null) {
                        btnDownload = (Button) itemView.findViewById(R.id.btn_download);
                        if(btnDownload != null) {
                            // Here the button is updated with -1 instead of a state ordinal.
                            CustomBannerLayout.updateButton(-1, btnDownload);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        this.scrollView = (UnicomScrollView) this.contentView.findViewById(R.id.page_content);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.scrollView != null)
            this.scrollView.scrollToDelayed(this.scrollY);
        // Registered here and removed in onPause, so item events only arrive while resumed.
        UnicomApp.getInstance().getItemListeners().addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.scrollView != null)
            this.scrollY = this.scrollView.getLastScrollY();
        UnicomApp.getInstance().getItemListeners().removeListener(this);
    }

    /**
     * Looks the scroll view up again in the current contentView before applying the last saved
     * offset.
     */
    protected final void restoreScroll() {
        this.scrollView = (UnicomScrollView) this.contentView.findViewById(R.id.page_content);
        if (this.scrollView != null)
            this.scrollView.scrollToDelayed(this.scrollY);
    }
}
