/*
 * A single-row card with two binding paths. bindItem fills it from play-game data: it shows the
 * first tag and hands status and action to bindAction. bindCard fills it from app data: it shows a
 * coloured notice and hands status, action and progress to bindDownload with fallbackUI on. Both
 * paths set the icon, title, subtitle and size, and register a card-level click listener that gets
 * the navigation manager, the card data and the path source. Since the tag view is shown or hidden
 * on every bind, a recycled row always reflects the current data.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.SingleCardClickListener;
import unnamed.SinglePlayCardClickListener;
import unnamed.PlayGameInfo;
import unnamed.AppInfo;
import unnamed.NoticeInfo;
import unnamed.ActionHandler;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class PlayCardViewSingle extends PlayCardViewBase {
    protected TextView sizeText;
    protected TextView tagText;
    protected TextView subtitleText;

    public PlayCardViewSingle(Context context) {
        this(context, null);
    }

    public PlayCardViewSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindItem(PlayGameInfo cardInfo, Context context, ImageLoader imageLoader, NavigationManager actionCallback, Dictionary.PathSource pathSource) {
        ThumbnailUtils.loadTypedIcon(cardInfo.iconUrl, imageLoader, this.icon, ThumbnailUtils.ImageType.APPICON);
        titleText.setText(cardInfo.name);
        titleText.setSelected(true);
        this.subtitleText.setText(cardInfo.summary);
        // Only the first tag is shown. A null or empty tag list hides the tag view.
        if (cardInfo.tags != null && cardInfo.tags.size() > 0) {
            this.tagText.setVisibility(View.VISIBLE);
            this.tagText.setText(cardInfo.tags.get(0).name);
        } else {
            this.tagText.setVisibility(View.GONE);
        }
        this.sizeText.setText(Formatter.formatFileSize(getContext(), cardInfo.size));
        // Play games use the play-manager status instead of download state, so the progress bar is
        // hidden here.
        bindAction(context, cardInfo);

        this.setOnClickListener(new SinglePlayCardClickListener(this, actionCallback, cardInfo, pathSource));
    }

    @Override
    public final void bindCard(AppInfo cardInfo, ImageLoader imageLoader, NavigationManager actionCallback, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        ThumbnailUtils.loadTypedIcon(cardInfo.iconUrl, imageLoader, icon, ThumbnailUtils.ImageType.APPICON);
        titleText.setText(cardInfo.appName);
        titleText.setSelected(true);
        subtitleText.setText(cardInfo.description);

        NoticeInfo noticeInfo = cardInfo.notice;
        // A missing notice, or type 0, hides the tag. Types 1, 2 and 3 each pick a colour. Any
        // other non-zero type shows the text in whatever colour the view last had.
        if (noticeInfo != null && noticeInfo.type != 0) {
            this.tagText.setVisibility(View.VISIBLE);
            this.tagText.setText(noticeInfo.text);
            if (1 == noticeInfo.type) {
                tagText.setTextColor(getResources().getColor(R.color.card_status_updatable));
            } else if (2 == noticeInfo.type) {
                tagText.setTextColor(getResources().getColor(R.color.card_notice_gift));
            } else if (3 == noticeInfo.type) {
                tagText.setTextColor(getResources().getColor(R.color.card_notice_hot));
            }
        } else {
            this.tagText.setVisibility(View.GONE);
        }
        sizeText.setText(Formatter.formatFileSize(getContext(), cardInfo.apkSize));
        // fallbackUI is true, so the brighter button backgrounds and status colours are used.
        bindDownload(cardInfo, actionHandler, downloadSource, true);
        setOnClickListener(new SingleCardClickListener(this, actionCallback, cardInfo, pathSource));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.sizeText = (TextView) this.findViewById(R.id.size);
        this.tagText = (TextView) this.findViewById(R.id.tag);
        this.subtitleText = (TextView) this.findViewById(R.id.subtitle);
    }
}
