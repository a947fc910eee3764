/*
 * A download action button with a progress bar and status text. bind looks up the app's live
 * download in the download queue and its stored entry in the download manager, picks a progress
 * value, refreshes the app's download state, then passes state and progress to updateState and
 * updateProgress before wiring the click listener. updateState maps the state to the action view's
 * enabled flag, an integer tag, text, text colour and background. The three child views are found
 * in onFinishInflate, so inflation must finish before bind or either update method runs.
 */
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

public class DownloadActionButton extends RelativeLayout {
  protected View actionView;
  protected ProgressBar progressBar;
  protected TextView statusText;

  /**
   * Formats a fraction as a whole percent; 0.42 becomes "42%".
   */
  private final DecimalFormat percentFormat = new DecimalFormat("0%");

  public DownloadActionButton(Context context) {
    this(context, null);
  }

  public DownloadActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * state is compared with DownloadState ordinals, so reordering that enum changes the mapping.
   * Any value matching no branch falls to the last branch (tag 2, enabled).
   */
  public final void updateState(int state, DownloadProgress progress) {
    if (state == Download.DownloadState.DOWNLOADING.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(5));
      if (progress != null) {
        this.statusText.setText(this.percentFormat.format(progress.percent / 100.0F));
      } else {
        // Without progress, a fixed status string replaces the percentage.
        this.statusText.setText(2131492971);
      }
      this.statusText.setTextColor(getResources().getColor(2131230777));
      this.actionView.setBackgroundResource(2130837610);
    } else if (state == Download.DownloadState.PAUSED.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(6));
      this.statusText.setText(2131492972);
      this.statusText.setTextColor(getResources().getColor(2131230777));
      this.actionView.setBackgroundResource(2130837610);
    } else if (state == Download.DownloadState.SUCCESS.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(0));
      this.statusText.setText(2131492967);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837614);
    } else if (state == Download.DownloadState.INSTALLED.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(1));
      this.statusText.setText(2131493410);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837614);
    } else if (state == Download.DownloadState.UPDATE.ordinal()) {
      this.actionView.setEnabled(true);
      this.actionView.setTag(Integer.valueOf(3));
      this.statusText.setText(2131492970);
      this.statusText.setTextColor(getResources().getColor(2131230778));
      this.actionView.setBackgroundResource(2130837635);
    } else if (state == Download.DownloadState.CONNECTING.ordinal()) {
      // CONNECTING and QUEUED are the only disabled states, and both use tag 4; they differ only
      // in text and colour.
      this.actionView.setEnabled(false);
      this.actionView.setTag(Integer.valueOf(4));
      this.statusText.setText(2131492964);
      this.statusText.setTextColor(getResources().getColor(2131230791));
      this.actionView.setBackgroundResource(2130837613);
    } else if (state == Download.DownloadState.QUEUED.ordinal()) {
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

  public final void bind(AppInfo appInfo, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
    // Both lookups are keyed by productId, and either may return null.
    Download download = UnicomApp.getInstance().getDownloadQueue().findDownloadById(appInfo.productId);
    DownloadInfo downloadInfo = UnicomApp.getInstance().getDownloadManager().getDownload(appInfo.productId);
    DownloadProgress progress = null;
    if (download != null) {
      // A listener keyed by the download id is set unless one for this app and handler is there.
      download.addListener(new DownloadProgressListener(download.getConfig().getProductId(), appInfo, actionHandler));
      // a running download's own progress wins over the stored entry
      if (download.getInfo() != null) {
        progress = download.getInfo();
      } else if (downloadInfo != null) {
        progress = downloadInfo.progress;
      }
    } else if (downloadInfo != null) {
      progress = downloadInfo.progress;
    }

    // refresh runs before appInfo.downloadState is read below.
    PackageUtils.refreshDownloadState(appInfo);
    updateState(appInfo.downloadState, progress);
    updateProgress(progress);
    // A new listener is set on every bind and replaces the old one, so a recycled view acts for
    // the app bound last.
    ActionClickListener clickListener = new ActionClickListener(appInfo, downloadSource, actionHandler, pathSource);
    this.actionView.setOnClickListener(clickListener);
  }

  /**
   * Null hides the bar (8 = GONE). Otherwise the bar takes the whole-number percent.
   */
  public final void updateProgress(DownloadProgress progress)
  {
    if (progress == null) {
      this.progressBar.setVisibility(View.GONE);
      return;
    }
    this.progressBar.setVisibility(View.VISIBLE);
    // The cast truncates: a percent of 37.9 sets the bar to 37.
    this.progressBar.setProgress((int) progress.percent);
  }

  protected void onFinishInflate() {
    super.onFinishInflate();
    // These ids must exist in the inflated layout; otherwise the fields stay null for the later
    // update calls.
    this.actionView = findViewById(2131428073);
    this.progressBar = ((ProgressBar)findViewById(2131427773));
    this.statusText = ((TextView)findViewById(2131427485));
  }
}
