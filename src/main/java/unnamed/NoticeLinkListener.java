package unnamed;

import android.content.Intent;
import android.view.View;

import com.unicom.android.game.activities.WebViewActivity;
import com.unicom.android.game.layout.DetailsSummary;

/** A link notice (type 2): shows the notice's page in the web screen. */
public final class NoticeLinkListener implements View.OnClickListener {
    private final NoticeInfo notice;

    public NoticeLinkListener(DetailsSummary summary, NoticeInfo notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
        intent.putExtra("webview_title", notice.text);
        intent.putExtra("webview_url", notice.url);
        v.getContext().startActivity(intent);
    }
}
