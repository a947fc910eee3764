package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.unicom.android.game.resource.model.Dictionary;

import unnamed.ActionHandler;
import unnamed.Banner;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

/**
 * Compound cell of the recommend-update listing: a quick-link thumbnail, or the game card of
 * banner.app. It binds through the compound card's two modes.
 */
public class RecUpdateCompoundView extends PlayCardCompoundView {

    public RecUpdateCompoundView(Context context) {
        this(context, null);
    }

    public RecUpdateCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A quick link has no download action, so no handler or source goes with it. */
    public final void bindQuickLink(Banner banner, ImageLoader imageLoader, NavigationManager callback) {
        bindThumbnail("4", banner.app != null ? banner.app.index : 0, banner, imageLoader, callback, null, null);
    }

    public final void bindPlayCard(Banner banner, NavigationManager callback, ImageLoader imageLoader,
            ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        bindCompound(banner, callback, imageLoader, actionHandler, downloadSource, pathSource);
    }
}
