package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.resource.model.Dictionary;

import java.text.DecimalFormat;

import unnamed.AppInfo;
import unnamed.PackageUtils;
import unnamed.DownloadProgressListener;
import unnamed.ActionClickListener;
import unnamed.DownloadProgress;
import unnamed.ActionHandler;
import unnamed.DownloadInfo;

/**
 * Shows one app's download state. Each state sets the status text, colour, background, enabled
 * flag and an integer tag on actionView.
 */
public class DownloadActionButton extends RelativeLayout {
  protected View actionView;
  protected ProgressBar progressBar;
  protected TextView statusText;

  private final DecimalFormat percentFormat = new DecimalFormat("0%");

  public DownloadActionButton(Context paramContext) {
    this(paramContext, null);
  }

  public DownloadActionButton(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }

  /**
   * paramInt is compared with DownloadState ordinals, so reordering that enum changes the mapping.
   * Any value matching no branch falls to the last branch (tag 2, enabled).
   */
  public final void updateState(int paramInt, DownloadProgress paramDownloadProgress) {
    if (paramInt == Download.DownloadState.DOWNLOADING.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(5));
      if (paramDownloadProgress != null) {
        // percent is on a 0–100 scale and "0%" multiplies by 100 again, e.g. 42.6 → 0.426 → "43%".
        this.statusText.setText(this.percentFormat.format(paramDownloadProgress.percent / 100.0F));
      } else {
        this.statusText.setText(2131492971);
      }
      this.statusText.setTextColor(getResources().getColor(2131230777));
      this.actionView.setBackgroundResource(2130837610);
    } else if (paramInt == Download.DownloadState.PAUSED.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(6));
      this.statusText.setText(2131492972);
      this.statusText.setTextColor(getResources().getColor(2131230777));
      this.actionView.setBackgroundResource(2130837610);
    } else if (paramInt == Download.DownloadState.SUCCESS.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(0));
      this.statusText.setText(2131492967);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837614);
    } else if (paramInt == Download.DownloadState.INSTALLED.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(1));
      this.statusText.setText(2131493410);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837614);
    } else if (paramInt == Download.DownloadState.UPDATE.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(3));
      this.statusText.setText(2131492970);
      this.statusText.setTextColor(getResources().getColor(2131230778));
      this.actionView.setBackgroundResource(2130837635);
    } else if (paramInt == Download.DownloadState.CONNECTING.ordinal()) {
      // Only CONNECTING and QUEUED disable the button, and both use tag 4.
      this.actionView.setEnabled(false);
      this.actionView.setTag(Integer.valueOf(4));
      this.statusText.setText(2131492964);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837613);
    } else if (paramInt == Download.DownloadState.QUEUED.ordinal()) {
      this.actionView.setEnabled(false);
      this.actionView.setTag(Integer.valueOf(4));
      this.statusText.setText(2131492966);
      this.statusText.setTextColor(getResources().getColor(2131230777));
      this.actionView.setBackgroundResource(2130837613);
    } else {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(2));
      this.statusText.setText(2131492958);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837614);
    }
  }

  public final void bind(AppInfo paramAppInfo, ActionHandler paramActionHandler, Dictionary.DownloadSource paramDownloadSource, Dictionary.PathSource paramPathSource) {
    // Progress priority: the live download's progress, then the stored entry's progress, otherwise
    // null (bar hidden).
    Download localDownload = UnicomApp.getInstance().getDownloadQueue().findDownloadById(paramAppInfo.productId);
    DownloadInfo localDownloadEntry = UnicomApp.getInstance().getDownloadManager().getDownload(paramAppInfo.productId);
    DownloadProgress localDownloadProgress = null;
    if (localDownload != null) {
      // A new listener keyed by the download id is set on every bind.
      localDownload.addListener(new DownloadProgressListener(localDownload.getConfig().getProductId(), paramAppInfo, paramActionHandler));
      // a running download's own progress wins over the stored entry
      if (localDownload.getInfo() != null) {
        localDownloadProgress = localDownload.getInfo();
      } else if (localDownloadEntry != null) {
        localDownloadProgress = localDownloadEntry.progress;
      }
    } else if (localDownloadEntry != null) {
      localDownloadProgress = localDownloadEntry.progress;
    }

    // refresh runs before paramAppInfo.state is read below.
    PackageUtils.refreshDownloadState(paramAppInfo);
    updateState(paramAppInfo.downloadState, localDownloadProgress);
    updateProgress(localDownloadProgress);
    ActionClickListener localActionClickListener = new ActionClickListener(paramAppInfo, paramDownloadSource, paramActionHandler, paramPathSource);
    this.actionView.setOnClickListener(localActionClickListener);
  }

  /**
   * Null hides the bar (8 = GONE). Otherwise the bar takes the whole-number percent.
   */
  public final void updateProgress(DownloadProgress paramDownloadProgress)
  {
    if (paramDownloadProgress == null) {
      this.progressBar.setVisibility(View.GONE);
      return;
    }
    this.progressBar.setVisibility(View.VISIBLE);
    this.progressBar.setProgress((int) paramDownloadProgress.percent);
  }

  /**
   * The child views are null until inflation finishes, so updateState, bind and updateProgress
   * must not run before this.
   */
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.actionView = findViewById(2131428073);
    this.progressBar = ((ProgressBar)findViewById(2131427773));
    this.statusText = ((TextView)findViewById(2131427485));
  }
}
