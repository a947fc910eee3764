package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.unicom.android.game.resource.model.Dictionary;

/**
 * A card's action button. With an ActionHandler the tap is handed to it; with only an adapter
 * (overview rows) the app's state is refreshed and the list redrawn.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final AppInfo app;
    private Dictionary.DownloadSource downloadSource;
    private ActionHandler handler;
    private Dictionary.PathSource pathSource;
    private BaseAdapter adapter;
    private ClickHandler clickHandler;
    private BindCallback bindCallback;

    public ActionClickListener(AppInfo app, Dictionary.DownloadSource downloadSource, ActionHandler handler,
            Dictionary.PathSource pathSource) {
        this.app = app;
        this.downloadSource = downloadSource;
        this.handler = handler;
        this.pathSource = pathSource;
    }

    public ActionClickListener(AppInfo app, BaseAdapter adapter) {
        this.app = app;
        this.adapter = adapter;
    }

    public final void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public final void setBindCallback(BindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void onClick(View v) {
        if (clickHandler != null) {
            clickHandler.onItemClick(app);
        }
        if (handler != null) {
            handler.onAction(app, downloadSource, pathSource);
        } else {
            PackageUtils.refreshDownloadState(app);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (bindCallback != null) {
            bindCallback.onRebind();
        }
    }
}
