/*
 * Shows one gift package as a list row: its name, its summary, its remaining percentage, a
 * progress bar, the requirement values and an action button whose state depends on whether the
 * gift is online and already exchanged. Static helpers carry the flow behind that button.
 * showConvertDialog opens a content dialog and gives it a ConvertDialogListener as view binder.
 * bindConvertDialog fills that dialog and either exchanges at once or offers two buttons, and
 * exchangeGift sends the request. Other helpers bind the dialog for an exchanged record, and
 * downloadGift, startDownload, resumeDownload and installGift go through the app-wide download
 * manager and download queue. The child views are found in onFinishInflate, so bindGift works only
 * on an inflated row.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import unnamed.AppInfo;
import unnamed.GiftItem;
import unnamed.GiftRequirement;
import unnamed.GiftRecord;
import unnamed.PackageUtils;
import unnamed.ContentDialogFragment;
import unnamed.DownloadManager;
import unnamed.DownloadInfo;
import unnamed.DownloadPaths;
import unnamed.ImageLoader;
import unnamed.GiftClickListener;
import unnamed.ExchangeErrorListener;
import unnamed.ConvertDialogListener;
import unnamed.ConvertedDialogListener;
import unnamed.ConvertOptionListener;
import unnamed.RecordDetailClickListener;
import unnamed.RecordActionListener;
import unnamed.DownloadSuccessListener;
import unnamed.DownloadFailureListener;
import unnamed.ExchangeSuccessListener;

public class OverviewGiftEntry extends RelativeLayout {

    protected ImageView iconView;

    protected TextView titleView, subtitleView, percentView;

    protected TextView actionButton;

    protected ViewGroup container;

    protected ProgressBar progressBar;

    private int index;

    public OverviewGiftEntry(Context context) {
        this(context, null, 0);
    }

    public OverviewGiftEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewGiftEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fills every child view from the item and wires the action button. The given listener becomes
     * the click handler for the whole row.
     */
    public final void bindGift(Context context, GiftItem item, boolean showTitle, ImageLoader imageLoader,
            OnClickListener detailViewClickListener) {
        boolean enabled = isEnabled();

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(item.name);
        titleView.setEnabled(enabled);
        titleView.setSelected(true);

        if (showTitle) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(item.summary);
        } else {
            subtitleView.setVisibility(View.INVISIBLE);
        }
        // The remaining percentage is formatted into a string resource and a literal "%" is
        // appended, so a remainPercent of 35 gives that text followed by "%".
        percentView.setText(new StringBuilder(String.format(getResources().getString(2131493418), item.remainPercent)).append("%")
                .toString());

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // These hold the counted value of the type 1 and type 2 requirements. They are passed to
        // the click listener and stay 0 when no such value exists.
        int conditionCount = 0, canExchangeCount = 0;
        // Cleared first so that rebinding a reused row does not keep the condition views of the
        // earlier item.
        container.removeAllViews();
        for (GiftRequirement req : item.requirements) {
            for (int i = 0, len = req.values.length; i < len; ++i) {

                Integer c = req.values[i];

                // Each value gets its own inflated text view. attachToRoot is false because the
                // view is added explicitly at the end of the loop.
                TextView condition = (TextView) layoutInflater.inflate(2130968675, container, false);
                condition.setText(c + req.unit);

                // Requirement types other than 1 and 2 are shown as number and unit with the
                // layout's default styling, and they are not counted.
                if (req.type == 1) {
                    // When a requirement has more than one value, the first is drawn struck
                    // through in a separate colour. For values [20, 10], "20" is struck and 10 is
                    // counted. Every later value overwrites the count, so the last one is kept.
                    if (len > 1 && i == 0) {
                        condition.getPaint().setAntiAlias(true);
                        condition.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        condition.setTextColor(getResources().getColor(2131230828));
                    } else {
                        conditionCount = c;
                        condition.setTextColor(getResources().getColor(2131230780));
                    }
                } else if (req.type == 2) {
                    if (len > 1 && i == 0) {
                        condition.getPaint().setAntiAlias(true);
                        condition.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        condition.setTextColor(getResources().getColor(2131230828));
                    } else {
                        canExchangeCount = c;
                        // A type 2 value of 0 replaces the number-and-unit text with a fixed
                        // string resource. The count still stays 0.
                        if (canExchangeCount == 0) {
                            condition.setText(2131493021);
                        }
                        condition.setTextColor(getResources().getColor(2131230780));
                    }
                }
                container.addView(condition);
            }
        }

        progressBar.setProgress(item.remainPercent);
        ThumbnailUtils.loadTypedIcon(item.iconUrl, imageLoader, iconView, ThumbnailUtils.ImageType.APPICON);

        // A gift with online 0 gets a disabled button with no background, whatever its exchange
        // state.
        if (item.online == 0)
        {
            actionButton.setEnabled(false);
            actionButton.setText(2131493482);
            actionButton.setTextColor(getResources().getColor(2131230797));
            actionButton.setBackgroundResource(0);
        } else {
            // exchangeState 0 gives an enabled button with a fresh listener. State 1 disables it.
            // Any other value leaves the button as the previous bind left it.
            switch (item.exchangeState) {
                case 0:
                    actionButton.setEnabled(true);
                    actionButton.setText(2131493420);
                    actionButton.setTextColor(getResources().getColor(2131230775));
                    actionButton.setBackgroundResource(2130837610);
                    actionButton.setOnClickListener(new GiftClickListener(this, context, conditionCount, canExchangeCount, item));
                    break;
                case 1:
                    actionButton.setEnabled(false);
                    actionButton.setText(2131493421);
                    actionButton.setTextColor(getResources().getColor(2131230797));
                    actionButton.setBackgroundResource(0);
                    break;
            }
        }
        setOnClickListener(detailViewClickListener);
    }

    public View contentView;

    public final void setContentView(View view) {
        contentView = view;
    }

    /**
     * Queues a new download of the app under the gift download source and the gift path source.
     * The app is converted with the given file name.
     */
    public static void startDownload(Download.DownloadType type, AppInfo app, String fileName) {
        DownloadManager dm = UnicomApp.getInstance().getDownloadManager();
        UnicomApp.getInstance().getDownloadQueue().addDownload(new DownloadImpl(type, app.toResultModel(fileName), Dictionary.DownloadSource.GIFT.id,
                Dictionary.PathSource.GIFT.id, 0));
    }

    /**
     * 恢复下载
     */
    public static void resumeDownload(long downloadId) {
        // Reads the stored download record by id and queues a CONTINUE download. Its spec is
        // rebuilt from the stored fields, including the total size already known.
        DownloadManager downloader = UnicomApp.getInstance().getDownloadManager();
        DownloadInfo download = downloader.getDownload(downloadId);
        UnicomApp.getInstance().getDownloadQueue().addDownload(new DownloadImpl(Download.DownloadType.CONTINUE, DownloadPaths.createSpec(download.productId,
                download.appName, download.packageName, download.versionCode, download.newVersionName, download.versionName,
                download.downloadUrl, download.iconUrl, download.progress.total)));
    }

    /**
     * 安装礼包
     */
    public static void installGift(final long downloadId) {
        DownloadManager downloader = UnicomApp.getInstance().getDownloadManager();
        final String pluginPath = downloader.getDestinationPath(downloadId);
        // A readable APK is opened through PackageUtils. Otherwise a toast is shown and the
        // download and its file path are deleted, so the unreadable file is not offered again.
        if (PackageUtils.isApkReadable(pluginPath)) {
            PackageUtils.openApkFile(UnicomApp.getInstance(), pluginPath);
        } else {
            Toast.makeText(UnicomApp.getInstance(), 2131492927, Toast.LENGTH_SHORT).show();
            downloader.deleteDownload(downloadId, pluginPath);
        }
    }

    // Convert Dialog
    /**
     * 显示立即兑换对话框
     */
    public static void showConvertDialog(final OverviewGiftEntry entry, final MainActivity host, final GiftItem item, final int canExchangeCount) {
        // Returns without a dialog when there is no host or the activity is finishing or
        // destroyed.
        if (host == null || host.isFinishingOrDestroyed())
            return;

        ContentDialogFragment convertDialog = ContentDialogFragment.newInstance(2130968779);
        convertDialog.setViewBinder(new ConvertDialogListener(entry, host, item, canExchangeCount, convertDialog));
        convertDialog.show(host.getSupportFragmentManager(), "Convert");

    }

    /**
     * 绑定兑换对话框
     */
    public static void bindConvertDialog(OverviewGiftEntry entry, MainActivity host, GiftItem item, int canExchangeCount,
            ContentDialogFragment dialog, View contentView) {
        TextView title = (TextView) contentView.findViewById(R.id.tips1);
        title.setText(2131493253);

        TextView message = (TextView) contentView.findViewById(R.id.tips2);
        ButtonBar buttonBar = (ButtonBar) contentView.findViewById(R.id.tips3);

        // A count of 0 hides the buttons and starts the exchange at once, using the signed-in
        // session's access token as the unique code. Any other count is put into the message, and
        // the choice is left to a ConvertOptionListener.
        if (canExchangeCount == 0) {
            buttonBar.setVisibility(View.GONE);
            message.setText(2131493483);
            entry.exchangeGift(host, item, UnicomApp.getInstance().getUserManager().session.getAccessToken(), dialog);
        } else {
            buttonBar.setVisibility(View.VISIBLE);
            message.setText(String.format(host.getString(2131493467), canExchangeCount));
            // Init bar
            buttonBar.setLeftText(2131493009);
            buttonBar.setRightText(2131493157);
            buttonBar.setLeftButtonVisible(true);
            buttonBar.refresh();
            buttonBar.setOnButtonClickListener(new ConvertOptionListener(entry, dialog, buttonBar, message, host, item));
        }
    }

    /**
     * 兑换礼包
     */
    private void exchangeGift(MainActivity host, GiftItem item, String uniqueCode, ContentDialogFragment dialog) {
        // The gift id is sent as a string. Both the success and the error listener get this entry
        // and the dialog.
        UnicomApp.getInstance().getServiceFactory().exchangeGift(String.valueOf(item.id), uniqueCode,
                new ExchangeSuccessListener(this, dialog, item, host), new ExchangeErrorListener(this, dialog));
    }

    /**
     * 已兑换对话框
     */
    public static void showConvertedDialog(OverviewGiftEntry entry, MainActivity host, GiftRecord record) {
        // Same guard as showConvertDialog: no host or a finishing activity means no dialog.
        if (host == null || host.isFinishingOrDestroyed())
            return;
        ContentDialogFragment dialog = ContentDialogFragment.newInstance(2130968717);
        dialog.setViewBinder(new ConvertedDialogListener(entry, host, record, dialog));
        dialog.show(host.getSupportFragmentManager(), "Converted");
    }

    /**
     * 绑定已兑换对话框
     */
    public static void bindRecordDialog(OverviewGiftEntry entry, GiftRecord record, ContentDialogFragment dialog, View contentView) {
        TextView title = (TextView) contentView.findViewById(R.id.tips1);
        TextView message = (TextView) contentView.findViewById(R.id.tips2);
        TextView content = (TextView) contentView.findViewById(R.id.tips_content);
        ButtonBar buttonBar = (ButtonBar) contentView.findViewById(R.id.tips3);

        title.setText(2131493481);
        message.setText(2131493470);
        // The record's gift code is formatted into the content text.
        content.setText(String.format(entry.getResources().getString(2131493207), record.gift.code));
        contentView.findViewById(R.id.detail).setOnClickListener(new RecordDetailClickListener(entry, record));

        // The stored download state is compared with DownloadState ordinals, so the int must
        // follow the enum's order.
        int status = record.download.downloadState;
        TextView action = (TextView) contentView.findViewById(R.id.action);
        // The left button is made visible before the branches, and only the INSTALLED branch hides
        // it again.
        buttonBar.setLeftButtonVisible(true);
        buttonBar.refresh();
        // The four in-progress states share one set of labels. SUCCESS and INSTALLED each have
        // their own, and every other state falls to the last branch.
        if (status == Download.DownloadState.DOWNLOADING.ordinal() || status == Download.DownloadState.PAUSED.ordinal()
                || status == Download.DownloadState.CONNECTING.ordinal() || status == Download.DownloadState.QUEUED.ordinal()) {
            action.setText(2131493475);
            buttonBar.setLeftText(2131493237);
            buttonBar.setRightText(2131493480);
        } else if (status == Download.DownloadState.SUCCESS.ordinal()) {
            action.setText(2131493472);
            buttonBar.setLeftText(2131493237);
            buttonBar.setRightText(2131492967);
        } else if (status == Download.DownloadState.INSTALLED.ordinal()) {
            action.setText(2131493474);
            buttonBar.setLeftButtonVisible(false);
            buttonBar.setRightText(2131493479);
        } else {
            action.setText(2131493471);
            buttonBar.setLeftText(2131493237);
            buttonBar.setRightText(2131493477);
        }
        // The listener gets the status read at bind time, not a later one.
        buttonBar.setOnButtonClickListener(new RecordActionListener(entry, dialog, status, record));
    }

    /**
     * 下载礼包
     */
    public static void downloadGift(OverviewGiftEntry entry, Download.DownloadType role, AppInfo app) {

        DownloadManager dm = UnicomApp.getInstance().getDownloadManager();
        // The product id is added to the pending set only once. updateFlag is 1 only for an UPDATE
        // download type, and 0 for every other type.
        if (!UnicomApp.getInstance().getDownloadQueue().containsPendingId(app.productId))
            UnicomApp.getInstance().getDownloadQueue().addPendingId(app.productId);
        int updateFlag = (role.equals(Download.DownloadType.UPDATE)) ? 1 : 0;
        UnicomApp.getInstance().getServiceFactory().requestGiftDownload(app.appId, updateFlag,
                new DownloadSuccessListener(entry, role, app, dm), new DownloadFailureListener(entry, dm, app, role));
    }

    /**
     * 确认兑换
     */
    public static void confirmExchange(OverviewGiftEntry entry, MainActivity host, GiftItem item, String uniqueCode, ContentDialogFragment dialog) {
        // Lets code outside the class reach the private exchangeGift with a unique code chosen by
        // the caller.
        entry.exchangeGift(host, item, uniqueCode, dialog);
    }

    /**
     * Static accessors for the private index. Inside this class only these two methods read or
     * write it.
     */
    public static int getIndex(OverviewGiftEntry value) {
        return value.index;
    }

    public static void setIndex(OverviewGiftEntry value, int index) {
        value.index = index;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindGift uses all of these views without null checks, so the inflated layout must
        // contain every id.
        iconView = (ImageView) findViewById(2131427480);
        titleView = (TextView) findViewById(2131427479);
        subtitleView = (TextView) findViewById(2131427960);
        percentView = (TextView) findViewById(2131427961);
        progressBar = (ProgressBar) findViewById(2131427962);
        actionButton = (TextView) findViewById(2131427965);
        container = (ViewGroup) findViewById(2131427963);
    }
}
