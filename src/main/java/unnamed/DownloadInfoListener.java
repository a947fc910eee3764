package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.play.layout.PlayCardViewBase;

/** The play game's download address came back: result 0 with an address queues the download. */
public final class DownloadInfoListener implements Listener<OrderInfo> {
    private final PlayCardViewBase view;
    private final Download.DownloadType type;
    private final PlayGameInfo game;

    public DownloadInfoListener(PlayCardViewBase view, Download.DownloadType type, PlayGameInfo game,
            DownloadManager manager) {
        this.view = view;
        this.type = type;
        this.game = game;
    }

    @Override
    public void onResponse(OrderInfo orderInfo) {
        if (orderInfo.result == 0 && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
            game.downloadUrl = orderInfo.downloadUrl;
            PlayCardViewBase.startDownload(type, game, orderInfo.downloadUrl);
        } else {
            Toast.makeText(view.getContext(), orderInfo.desc, Toast.LENGTH_SHORT).show();
        }
    }
}
