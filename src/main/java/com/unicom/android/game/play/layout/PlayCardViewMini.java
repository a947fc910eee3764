/*
 * A compact card showing the icon, the title, the formatted APK size and a collected or
 * not-collected marker. The marker sets both the status icon and the whole card's background.
 * Unlike the other card kinds, bindCard here does not call bindDownload, so the inherited status
 * text, action button and progress bar are left untouched. A click on the card goes to the
 * mini-card listener, which receives this view and the card data.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.MiniCardClickListener;
import unnamed.AppInfo;
import unnamed.ActionHandler;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class PlayCardViewMini extends PlayCardViewBase {
    public ImageView statusIcon;
    protected TextView sizeText;

    public PlayCardViewMini(Context context) {
        this(context, null);
    }

    public PlayCardViewMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindCard(AppInfo cardInfo, ImageLoader imageLoader, NavigationManager actionCallback, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        ThumbnailUtils.loadTypedIcon(cardInfo.iconUrl, imageLoader, this.icon, ThumbnailUtils.ImageType.APPICON);
        titleText.setText(cardInfo.appName);
        // Selecting the title lets a marquee-ellipsized TextView scroll.
        titleText.setSelected(true);
        // The byte count is formatted with size units for the context's locale.
        sizeText.setText(Formatter.formatFileSize(getContext(), cardInfo.apkSize));
        // Both branches set the icon and the background, so a recycled view never keeps the other
        // state's look.
        if(cardInfo.collected){
            this.statusIcon.setImageResource(R.drawable.status_icon_collected);
            this.setBackgroundResource(R.drawable.status_bg_collected);
        }else{
            this.statusIcon.setImageResource(R.drawable.status_icon_collect);
            this.setBackgroundResource(R.drawable.status_bg_collect);
        }

        setOnClickListener(new MiniCardClickListener(this, cardInfo));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super, so the shared views are already found when these subclass views are
        // looked up.
        this.sizeText = (TextView) this.findViewById(R.id.size);
        this.statusIcon = (ImageView) this.findViewById(R.id.status_icon);
    }

}
