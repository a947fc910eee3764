/*
 * An upgrade card built on PlayCardViewBase. onFinishInflate adds size, installed-version and
 * new-version text views after the base class's own setup. bindCard fills the icon, title, version
 * pair and APK size, then hands download binding to the base class. The navigation callback and
 * path source arguments are not used here.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.unicom.android.game.play.layout.PlayCardViewBase;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.AppInfo;
import unnamed.ActionHandler;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class MyAppsUpgradeView extends PlayCardViewBase
{
  protected TextView sizeView;
  protected TextView upgradeView;
  protected TextView versionView;

  public MyAppsUpgradeView(Context context)
  {
    this(context, null);
  }

  public MyAppsUpgradeView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.sizeView = ((TextView)findViewById(2131427829));
    this.upgradeView = ((TextView)findViewById(2131427509));
    this.versionView = ((TextView)findViewById(2131427510));
  }

  @Override
  public final void bindCard(AppInfo paramAppInfo, ImageLoader paramImageLoader, NavigationManager paramActionCallback, ActionHandler paramActionHandler, Dictionary.DownloadSource paramDownloadSource, Dictionary.PathSource paramPathSource)
  {
    ThumbnailUtils.loadTypedIcon(paramAppInfo.iconUrl, paramImageLoader, this.icon, ThumbnailUtils.ImageType.APPICON);
    this.titleText.setText(paramAppInfo.appName);
    this.titleText.setSelected(true);
    // The installed version ends with an arrow and the new version sits in a separate view, so 1.0
    // and 1.2 read as "1.0->" then "1.2".
    this.upgradeView.setText(paramAppInfo.installedVersion + "->");
    this.versionView.setText(String.valueOf(paramAppInfo.versionName));
    // apkSize is rendered as a byte size in kB or MB form.
    this.sizeView.setText(Formatter.formatFileSize(getContext(), paramAppInfo.apkSize));
    bindDownload(paramAppInfo, paramActionHandler, paramDownloadSource, true);
  }
}
