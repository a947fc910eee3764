/*
 * Dialog shown after a gift code is exchanged: it shows the code, lets the user copy it and offers
 * the coupon's game for download. The four-argument constructor copies the coupon's game fields
 * into a GameInfo. onCreate inflates the layout, wires the views, registers a status listener with
 * AppUpdateManager and binds the download button to that GameInfo, with this dialog as its
 * download listener. A download status change updates the button and closes the dialog, and the
 * close and later buttons call the callback's onFinished before dismissing.
 */
package com.unicom.android.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.gamedetail.GameDetailManager;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;

public class GiftChangeDialog extends Dialog implements View.OnClickListener,DownloadListener4{

    private Context context;
    private int mode;
    private GiftExchangeCallback callback;
    CouponInfo coupon;
    private GameInfo downloadInfo;

    private TextView titleView;
    private TextView codeCopyView;
    TextView checkView;
    private TextView nextTimeView;
    private DownloadActionButton downloadButton;

    RelativeLayout alreadyLayout;
    RelativeLayout notDownloadedLayout;

    public GiftChangeDialog(Context ctx) {
        super(ctx, R.style.MyDialog);
    }

    /**
     * Only this constructor sets context, coupon and downloadInfo, which onCreate and the click
     * and download handlers read.
     */
    public GiftChangeDialog(Context ctx, int mode, GiftExchangeCallback callback, CouponInfo coupon) {
        this(ctx);
        this.context = ctx;
        this.mode = mode;
        this.callback = callback;
        this.coupon = coupon;
        // Only the id, name, package and icon are copied; the coupon's version and size fields are
        // left out.
        downloadInfo = new GameInfo();
        downloadInfo.productId = coupon.productId;
        downloadInfo.gameName = coupon.gameName;
        downloadInfo.packageName = coupon.packageName;
        downloadInfo.iconUrl = coupon.iconUrl;
    }

    private void initViews() {
        notDownloadedLayout = (RelativeLayout) findViewById(R.id.rl_download_not);
        alreadyLayout = (RelativeLayout) findViewById(R.id.rl_download_already);
        alreadyLayout.setOnClickListener(this);
        // Starts hidden, and nothing in this class makes it visible again.
        alreadyLayout.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.tv_change_code);
        codeCopyView = (TextView) findViewById(R.id.tv_code_copy);
        codeCopyView.setOnClickListener(this);

        checkView = (TextView) findViewById(R.id.tv_download_check);
        nextTimeView = (TextView) findViewById(R.id.tv_download_nexttime);
        nextTimeView.setOnClickListener(this);

        downloadButton = (DownloadActionButton) findViewById(R.id.download_action_button);
        titleView.setText("兑换码：" + coupon.coupon);
        // Registers before the button is synced, then asks AppUpdateManager to load all app data
        // for this context.
        registerFlowListener();
        downloadButton.syncDownloadState(downloadInfo, this, StatConstants.GIFT_CHANGE);
    }

    private void registerFlowListener() {
        AppUpdateManager.getInstance().addListener(flowListener);
        AppUpdateManager.getInstance().loadAll(context);
    }

    /**
     * Created during field initialisation, before the constructor body runs, and holds a reference
     * to this dialog.
     */
    UpdateListener flowListener = new GiftDownloadStatusListener(this);

    @Override
    public void onStatusChanged(int downloadStatus) {
        if (downloadButton != null) {
            context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR"));
            DownloadItem item = DownloadManager2.getInstance().findById(downloadInfo.parseProductId());
            if (item != null) {
                downloadButton.setDownloadState(downloadStatus, item.getInfo(), downloadInfo.flowDownload);
            } else {
                downloadButton.setDownloadState(downloadStatus, null, downloadInfo.flowDownload);
            }
            if(isShowing()){
                dismiss();
            }
            GameDetailManager.getInstance().notifyListener();
        }
    }

    @Override
    public void onInfoChanged(DownloadProgress progress) {
        if (downloadButton != null) {
            downloadButton.setDownloadProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent. Close and later both end with onFinished and dismiss,
        // while copying leaves the dialog open.
        if(v == alreadyLayout){
            callback.onFinished();
            dismiss();
        }
        if(v == codeCopyView){
            ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(coupon.coupon);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
        if(v == nextTimeView){
            callback.onFinished();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_change_success);
        initViews();
        setOnDismissListener(new GiftDialogDismissListener(this));
    }
}
