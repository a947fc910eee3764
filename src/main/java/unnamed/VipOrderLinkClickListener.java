package unnamed;

import android.content.Intent;
import android.view.View;

import com.unicom.android.game.activities.WebViewActivity;
import com.unicom.android.game.play.layout.VipOrderHeadView;

/** The terms link shows the service agreement page in the web screen. */
public final class VipOrderLinkClickListener implements View.OnClickListener {
    private final VipOrderHeadInfo headInfo;

    public VipOrderLinkClickListener(VipOrderHeadView view, VipOrderHeadInfo headInfo) {
        this.headInfo = headInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
        intent.putExtra("webview_title", headInfo.title);
        intent.putExtra("webview_url", headInfo.linkUrl);
        v.getContext().startActivity(intent);
    }
}
