package unnamed;

import android.view.View;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.WebViewActivity;

/** The web page's action button: opens the page's game when installed, else installs its apk. */
public final class ActionButtonListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public ActionButtonListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppInfo app = WebViewActivity.getCallback(activity);
        if (app == null) {
            return;
        }
        if (!PackageUtils.launchApp(UnicomApp.getInstance(), app.packageName)
                && PackageUtils.isApkReadable(app.archivePath)) {
            PackageUtils.openApkFile(UnicomApp.getInstance(), app.archivePath);
        }
    }
}
