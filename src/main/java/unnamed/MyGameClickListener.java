/*
 * Launch handler for one grid entry. It starts the entry's package through PackageUtils.launchApp,
 * sends a feedback request when the entry has a sort order, and reports the launch through the
 * adapter's tracker.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.UnicomApp;

final class MyGameClickListener implements View.OnClickListener {
  final MyGameGridAdapter adapter;

  private final PackageEntry item;

  MyGameClickListener(final MyGameGridAdapter adapter, final PackageEntry item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(final View v) {
    PackageUtils.launchApp(UnicomApp.getInstance(),
        this.item.packageName);

    // A sortOrder of -1 skips the feedback request. Any other value is sent as text, for example 4
    // becomes "4".
    if(item.sortOrder != -1) {
      UnicomApp.getInstance().getNetworkClient().requestFeedback(0,
          AppPrefs.userId.get(), this.item.packageName, String.valueOf(this.item.sortOrder),
          new MyGameLaunchCallback(this));
    }

    this.adapter.tracker.onShareCancelled("Launch", this.item.title,
        this.item.packageName, this.item.versionName);
  }
}
