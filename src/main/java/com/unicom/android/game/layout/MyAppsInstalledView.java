package com.unicom.android.game.layout;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.packagemanager.GamePackageInfo;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.ImageLoader;
import unnamed.InstalledAppClickListener;
import android.view.View;

/**
 * Row for an installed package: icon, name, optional version line, size text and an action button.
 */
public class MyAppsInstalledView extends RelativeLayout
{
  protected TextView actionView;
  private Context context;
  protected ImageView iconView;
  protected TextView nameView;
  protected TextView sizeView;
  protected TextView versionView;

  public MyAppsInstalledView(Context paramContext)
  {
    this(paramContext, null);
  }

  public MyAppsInstalledView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
  }

  /**
   * Static accessor for the context saved in the constructor.
   */
  public static Context getHostContext(MyAppsInstalledView paramView)
  {
    return paramView.context;
  }

  public final void bind(GamePackageInfo paramGamePackageInfo, ImageLoader paramImageLoader)
  {
    // Only flags == -1 loads a package icon, keyed by versionName. Every other value passes a null
    // URL to loadThumbnail.
    if (paramGamePackageInfo.flags != -1L)
      ThumbnailUtils.loadTypedIcon(null, paramImageLoader, this.iconView, ThumbnailUtils.ImageType.APPICON);
    else
      ThumbnailUtils.loadSoftEntryIcon(paramGamePackageInfo.versionName, paramImageLoader, this.iconView);
    this.nameView.setText(paramGamePackageInfo.packageName);
    this.nameView.setSelected(true);
    // Shows "V " + apkPath, and hides the line (8 = GONE) when apkPath is null or empty.
    if (!TextUtils.isEmpty(paramGamePackageInfo.apkPath))
    {
      this.versionView.setText("V " + paramGamePackageInfo.apkPath);
      this.versionView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.versionView.setVisibility(View.GONE);
    }
    this.sizeView.setText(Formatter.formatFileSize(getContext(), paramGamePackageInfo.lastModified));
    this.actionView.setOnClickListener(new InstalledAppClickListener(this, paramGamePackageInfo));
  }

  protected void onFinishInflate()
  {
    // The child views are null until this runs, so bind must follow inflation.
    super.onFinishInflate();
    this.iconView = ((ImageView)findViewById(2131427511));
    this.nameView = ((TextView)findViewById(2131427508));
    this.sizeView = ((TextView)findViewById(2131427506));
    this.actionView = ((TextView)findViewById(2131427485));
    this.versionView = ((TextView)findViewById(2131427500));
  }
}
