package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.unicom.android.game.layout.MyAppsInstalledView;
import com.unicom.android.game.packagemanager.GamePackageInfo;

/**
 * Opens an installed game from its row; a package with no launcher entry does nothing.
 */
public final class InstalledAppClickListener implements View.OnClickListener {

	private final MyAppsInstalledView view;
	private final GamePackageInfo info;

	public InstalledAppClickListener(MyAppsInstalledView view, GamePackageInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Context context = view.getContext();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
		if (launch != null) {
			context.startActivity(launch);
		}
	}
}
