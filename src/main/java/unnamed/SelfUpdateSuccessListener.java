/*
 * Volley success listener for the self-update request. It casts the response to ErrorReport and
 * compares it with the task's local version. When the response is newer, it stores the report on
 * the SelfUpdateTask and shows the update dialog.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

public final class SelfUpdateSuccessListener implements Listener {
  final SelfUpdateTask owner;
  private final MainActivity activity;

  public SelfUpdateSuccessListener(SelfUpdateTask owner, MainActivity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    ErrorReport errorReport = (ErrorReport) response;
    SelfUpdateTask updateTask = this.owner;
    // A local version at or above the response's errorCode field skips the update; for example,
    // local 12 with errorCode 15 goes on to the dialog.
    if (updateTask.localVersion >= errorReport.errorCode) {
      Logger.info("Skipping DFE self-update. Local Version [%d] >= Server Version [%d]",
          updateTask.localVersion, errorReport.errorCode);
    } else {
      // A versionCode of 2 in the response marks the update as forced.
      if (errorReport.versionCode == 2) {
        updateTask.forceUpdate = true;
      }

      updateTask.updateInfo = errorReport;

      final SelfUpdateTask selfUpdateTask = this.owner;
      final MainActivity mainActivity = this.activity;
      // The dialog appears only while the activity is not stopped; otherwise the report is still
      // stored, but nothing is shown.
      if (!mainActivity.isStopped()) {
        ContentDialogFragment dialogFragment = ContentDialogFragment
            .newInstance(R.layout.package_update_dialog);
        dialogFragment.setViewBinder(new SelfUpdateViewBinder(selfUpdateTask,
            mainActivity, dialogFragment));
        dialogFragment
            .show(mainActivity.getSupportFragmentManager(), "package_update");
      }
    }
  }
}
