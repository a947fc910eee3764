/*
 * Header bar for a card cluster with an optional icon, a title, an optional HTML subtitle and an
 * optional caption. bind sets all parts at once and hides each optional one whose text is null or
 * empty, while setHeaderText is the text-only form. Child views are looked up in onFinishInflate,
 * so bind works only on an inflated header.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.FifeImageView;

import unnamed.ImageLoader;

public class PlayCardClusterViewHeader extends IdentifiableRelativeLayout {
    private FifeImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView captionView;
    private View textRow;

    public PlayCardClusterViewHeader(Context context) {
        this(context, null);
    }

    public PlayCardClusterViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setHeaderText(String title, String subtitle) {
        this.bind(null, null, title, subtitle, null, null);
    }

    /**
     * A null or empty coverImageId, subtitle or caption hides its view with GONE so it takes no
     * space; the title is set every time, even when null.
     */
    public final void bind(ImageLoader imageLoader, String coverImageId, String title, String subtitle, String caption, OnClickListener onClickListener) {
        if(!TextUtils.isEmpty(coverImageId)) {
            this.iconView.setImage(coverImageId, imageLoader);
            this.iconView.setVisibility(View.VISIBLE);
        } else {
            this.iconView.setVisibility(View.GONE);
        }

        this.titleView.setText(title);
        // Selection is what lets a TextView with marquee ellipsizing scroll its text.
        this.titleView.setSelected(true);
        if(TextUtils.isEmpty(subtitle)) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            // The subtitle is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            this.subtitleView.setText(Html.fromHtml(subtitle));
            this.subtitleView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(caption)) {
            this.captionView.setVisibility(View.GONE);
        } else {
            this.captionView.setText(caption);
            this.captionView.setVisibility(View.VISIBLE);
        }

        // A null listener also leaves the header non-clickable, so it gives no press feedback.
        this.setOnClickListener(onClickListener);
        if(onClickListener != null) {
            this.setClickable(true);
        } else {
            this.setClickable(false);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.iconView = (FifeImageView)this.findViewById(R.id.icon);
        this.textRow = this.findViewById(R.id.play_card_cluster_title_row);
        // Title and subtitle are searched inside the title row only, while icon and caption come
        // from the whole header.
        this.titleView = (TextView)this.textRow.findViewById(R.id.title);
        this.subtitleView = (TextView)this.textRow.findViewById(R.id.subtitle);
        this.captionView = (TextView)this.findViewById(R.id.caption);
    }
}
