package unnamed;

import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;

/**
 * Binds the self-update dialog: shows the new version's name and description; the positive
 * button queues the new package's download on the task's updater, with the task hearing it; the
 * negative button dismisses, and on a forced update also closes the activity.
 */
final class SelfUpdateViewBinder implements DialogViewBinder, View.OnClickListener {
    final SelfUpdateTask task;
    final MainActivity activity;
    final ContentDialogFragment fragment;

    SelfUpdateViewBinder(SelfUpdateTask task, MainActivity activity, ContentDialogFragment fragment) {
        this.task = task;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void bindView(View view) {
        ErrorReport info = task.updateInfo;
        ((TextView) view.findViewById(R.id.message)).setText(info.sessionId + "\n" + info.description);
        view.findViewById(R.id.positive_button).setOnClickListener(this);
        view.findViewById(R.id.negative_button).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
        ErrorReport info = task.updateInfo;
        if (v.getId() == R.id.positive_button) {
            // version_name is kept in sessionId, the url in userId, the size in timestamp.
            Download download = new DownloadImpl(Download.DownloadType.SELFUPDATE, DownloadPaths.createSpec(0L,
                    activity.getString(R.string.app_name), info.packageName, info.errorCode,
                    info.sessionId, info.sessionId, info.userId, null, info.timestamp));
            download.addListener(task);
            task.checking = true;
            task.updater.addDownload(download);
        } else if (task.forceUpdate) {
            activity.finish();
        }
    }
}
