/*
 * A row for an installed package. bind picks an icon source from the package's flags, fills the
 * name, version and size text, and sets an action listener built from this view and the package
 * info. getHostContext returns the context given at construction.
 */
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

public class MyAppsInstalledView extends RelativeLayout
{
  protected TextView actionView;
  /**
   * Context captured in the constructor and read back through getHostContext.
   */
  private Context context;
  protected ImageView iconView;
  protected TextView nameView;
  protected TextView sizeView;
  protected TextView versionView;

  public MyAppsInstalledView(Context context)
  {
    this(context, null);
  }

  public MyAppsInstalledView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
  }

  public static Context getHostContext(MyAppsInstalledView view)
  {
    return view.context;
  }

  public final void bind(GamePackageInfo packageInfo, ImageLoader imageLoader)
  {
    // A flags value of -1 loads the icon through loadSoftEntryIcon using versionName. Any other
    // value passes a null URL to loadTypedIcon.
    if (packageInfo.flags != -1L)
      ThumbnailUtils.loadTypedIcon(null, imageLoader, this.iconView, ThumbnailUtils.ImageType.APPICON);
    else
      ThumbnailUtils.loadSoftEntryIcon(packageInfo.versionName, imageLoader, this.iconView);
    this.nameView.setText(packageInfo.packageName);
    this.nameView.setSelected(true);
    // A non-empty apkPath becomes the version line with a "V " prefix; an empty or null one hides
    // the line.
    if (!TextUtils.isEmpty(packageInfo.apkPath))
    {
      this.versionView.setText("V " + packageInfo.apkPath);
      this.versionView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.versionView.setVisibility(View.GONE);
    }
    // lastModified is passed to formatFileSize, so its value is shown as a byte size.
    this.sizeView.setText(Formatter.formatFileSize(getContext(), packageInfo.lastModified));
    this.actionView.setOnClickListener(new InstalledAppClickListener(this, packageInfo));
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.iconView = ((ImageView)findViewById(2131427511));
    this.nameView = ((TextView)findViewById(2131427508));
    this.sizeView = ((TextView)findViewById(2131427506));
    this.actionView = ((TextView)findViewById(2131427485));
    this.versionView = ((TextView)findViewById(2131427500));
  }
}
