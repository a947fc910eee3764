package unnamed;

import android.content.Context;
import android.view.View;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.play.layout.PlayCardViewBase;

/** A play card's action: fetches the play game's package. */
public final class PlayActionClickListener implements View.OnClickListener {
    private final PlayCardViewBase view;
    private final PlayGameInfo game;

    public PlayActionClickListener(PlayCardViewBase view, PlayGameInfo game, Context context) {
        this.view = view;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        PlayCardViewBase.startDownloadTask(view, Download.DownloadType.DOWNLOAD, game);
    }
}
