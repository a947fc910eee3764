package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.unicom.android.game.layout.DetailsSummary;

/** An action notice (type 3): hands the notice's address to the system. */
public final class NoticeActionListener implements View.OnClickListener {
    private final NoticeInfo notice;

    public NoticeActionListener(DetailsSummary summary, NoticeInfo notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        try {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notice.url)));
        } catch (ActivityNotFoundException e) {
            Logger.warn("no app for %s", notice.url);
        }
    }
}
