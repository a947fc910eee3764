/*
 * Dialog that offers the app's own update and shows its download progress. The mode picks the
 * behaviour. Modes 2 and 3 cannot be cancelled and show the exit view, while -1, 0 and 1 hide it,
 * and only mode 1 routes download-button taps to the given listener. onCreate builds a GameInfo
 * for the self-update task from updateInfo and the stored version code, fills in the tip and
 * description, and binds the download button to it with this dialog as the download listener. The
 * dialog then forwards status and progress changes to that button.
 */
package com.unicom.android.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.widget.DownloadActionButton;

public class UpdateDialog extends Dialog implements DownloadListener4 {
    private int mode;
    private View.OnClickListener listener;
    private View.OnClickListener clickListener;

    private com.unicom.android.model.UpdateInfo updateInfo;
    private com.unicom.android.model.GameInfo downloadInfo;
    private RelativeLayout tipsLayout;
    private TextView tipsView;
    private TextView introduceView;
    private TextView exitView;
    private DownloadActionButton downloadButton;

    public UpdateDialog(Context ctx) {
        super(ctx, R.style.MyDialog);
    }

    /**
     * listener takes the download button's tap in mode 1 (no Wi-Fi); clickListener is attached to
     * the exit view. Modes 2 and 3 cannot be cancelled with back. Touching outside never cancels.
     */
    public UpdateDialog(Context ctx, int mode,
                        View.OnClickListener listener, View.OnClickListener clickListener,
                        com.unicom.android.model.UpdateInfo updateInfo) {
        this(ctx);
        this.mode = mode;
        this.listener = listener;
        this.clickListener = clickListener;
        this.updateInfo = updateInfo;
        if (mode == 3 || mode == 2) {
            setCancelable(false);
        }
        // Applies in every mode, so only the back key can cancel, and only in modes -1, 0 and 1.
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        downloadInfo = new com.unicom.android.model.GameInfo();
        downloadInfo.shareUrl = updateInfo.downloadUrl;
        // The product id is the negated stored new version code, the same id UpdateManager gives
        // the self-update task. Version code 25 gives "-25", so findById in onStatusChanged finds
        // that task.
        downloadInfo.productId = "" + -((Integer) PrefKeys.newVersionCode.get());
        // The same starting state 17 that UpdateManager gives its own copy before refreshing the
        // task status.
        downloadInfo.downloadState = 17;
        downloadInfo.packageName = "com.unicom.android.game";
        downloadInfo.gameName = "沃游戏";
        tipsView = (TextView) findViewById(R.id.tv_update_tips);
        introduceView = (TextView) findViewById(R.id.tv_version_introduce);
        exitView = (TextView) findViewById(R.id.tv_exit);
        exitView.setOnClickListener(clickListener);

        tipsLayout = (RelativeLayout) findViewById(R.id.rl_update_tips);
        // Hidden here and never shown by this class, so the tip text set next is not visible.
        tipsLayout.setVisibility(View.GONE);
        tipsView.setText(updateInfo.updateTip);
        introduceView.setText(updateInfo.desc);

        downloadButton = (DownloadActionButton) findViewById(R.id.download);
        // The button is synced first, so in mode 1 the given listener replaces any click handler
        // the button already had.
        downloadButton.syncDownloadState(downloadInfo, this, StatConstants.SELF_UPDATE);
        if (mode == 1) {
            downloadButton.setOnClickListener(listener);
        }
        updateExitVisibility();
    }

    /**
     * A mode outside -1 to 3 leaves the exit view as the layout defines it.
     */
    private void updateExitVisibility() {
        if (mode == -1) {
            exitView.setVisibility(View.GONE);
        } else if (mode == 0) {
            exitView.setVisibility(View.GONE);
        } else if (mode == 1) {
            exitView.setVisibility(View.GONE);
        } else if (mode == 2) {
            exitView.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            exitView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatusChanged(int downloadStatus) {
        if (downloadButton != null) {
            DownloadItem item = DownloadManager2.getInstance().findById(downloadInfo.parseProductId());
            if (item != null) {
                downloadButton.setDownloadState(downloadStatus, item.getInfo(), 0);
            } else {
                downloadButton.setDownloadState(downloadStatus, null, 0);
            }
        }
    }

    @Override
    public void onInfoChanged(DownloadProgress progress) {
        if (downloadButton != null) {
            downloadButton.setDownloadProgress(progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        getWindow().setWindowAnimations(R.style.dialog_playing_style);
        initViews();
    }
}
