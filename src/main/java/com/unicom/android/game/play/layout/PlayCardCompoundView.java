/*
 * Card view that shows a banner in one of two modes: an embedded single card view (bindSingle,
 * bindCompound) or a thumbnail image with an optional detail area (bindThumbnail). Each bind
 * method toggles primaryView and singleView so one of the two is visible, then fills that part and
 * sets the corner badge. The inherited bindCard is overridden to do nothing, so callers go through
 * the banner-specific methods. Child views are found in onFinishInflate and must exist in the
 * inflated layout.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.DocImageView;
import com.unicom.android.game.resource.model.Dictionary;

import unnamed.NavigationManager;
import unnamed.ActionHandler;
import unnamed.AppInfo;
import unnamed.Banner;
import unnamed.ImageLoader;

public class PlayCardCompoundView extends PlayCardViewBase {
    protected View primaryView;
    protected PlayCardThumbnail thumbnail;
    protected View detailView;
    protected ImageView badgeIcon;
    protected PlayCardViewSingle singleView;

    public PlayCardCompoundView(Context context) {
        this(context,null);
    }

    public PlayCardCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Badge levels 1 to 6 each map to one drawable and show the badge; any other level, including
     * 0 or a negative value, hides it with GONE.
     */
    private void setBadge(int badgeLevel) {
        switch(badgeLevel) {
            case 1:
                this.badgeIcon.setImageResource(2130837672);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.badgeIcon.setImageResource(2130837671);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.badgeIcon.setImageResource(2130837669);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.badgeIcon.setImageResource(2130837668);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                this.badgeIcon.setImageResource(2130837673);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            case 6:
                this.badgeIcon.setImageResource(2130837670);
                this.badgeIcon.setVisibility(View.VISIBLE);
                break;
            default:
                this.badgeIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the banner's single item rather than its app, and leaves the badge as it was.
     */
    public final void bindSingle(Banner banner, Context context, NavigationManager actionCallback, ImageLoader imageLoader, Dictionary.PathSource pathSource) {
        this.primaryView.setVisibility(View.GONE);
        this.singleView.setVisibility(View.VISIBLE);
        this.singleView.bindItem(banner.singleItem, context, imageLoader, actionCallback, pathSource);
    }

    /**
     * Binds banner.app into the single card view and takes the badge level from that app, so
     * banner.app must be non-null here.
     */
    public final void bindCompound(Banner banner, NavigationManager actionCallback, ImageLoader imageLoader, ActionHandler actionHandler,
                                   Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        this.primaryView.setVisibility(View.GONE);
        this.singleView.setVisibility(View.VISIBLE);
        this.singleView.bindCard(banner.app, imageLoader, actionCallback, actionHandler, downloadSource, pathSource);
        this.setBadge(banner.app.badge);
    }

    /**
     * Does nothing; cards of this type are filled through bindSingle, bindCompound or
     * bindThumbnail.
     */
    @Override
    public final void bindCard(AppInfo doc, ImageLoader imageLoader, NavigationManager actionCallback,
                               ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
    }

    public final void bindThumbnail(String section, int index, Banner banner, ImageLoader imageLoader, NavigationManager actionCallback, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource) {
        this.primaryView.setVisibility(View.VISIBLE);
        this.singleView.setVisibility(View.GONE);
        DocImageView image = (DocImageView)this.thumbnail.getImage();
        image.bind(section, index, banner, imageLoader, actionCallback, 704, 296);

        // Only an info kind of 2 shows the detail area with the app name and download control and
        // reads the badge from banner.app; every other kind hides the details and reads the badge
        // from banner.badge.level.
        if (banner.info.kind != 2) {
            this.detailView.setVisibility(View.GONE);
            this.setBadge(banner.badge.level);
        } else {
            this.detailView.setVisibility(View.VISIBLE);
            this.titleText.setText(banner.app.appName);
            this.bindDownload(banner.app, actionHandler, downloadSource, false);
            this.setBadge(banner.app.badge);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.singleView = (PlayCardViewSingle)this.findViewById(R.id.play_card_single);
        this.primaryView = this.findViewById(R.id.primary_content);
        this.thumbnail = (PlayCardThumbnail)this.findViewById(R.id.play_card_thumbnail);
        this.detailView = this.findViewById(R.id.play_card_single_detail);
        this.badgeIcon = (ImageView)this.findViewById(R.id.badge_icon);
    }
}
