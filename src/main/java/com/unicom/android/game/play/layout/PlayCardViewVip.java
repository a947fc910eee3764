/*
 * A VIP card showing the icon, the title and the formatted APK size. It hands status, action
 * button and progress to bindDownload with fallbackUI on. A click on the card goes to the VIP
 * listener, which receives the navigation manager, the card data and the path source.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.VipCardClickListener;
import unnamed.AppInfo;
import unnamed.ActionHandler;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class PlayCardViewVip extends PlayCardViewBase {
    protected TextView sizeText;

    public PlayCardViewVip(Context context) {
        this(context, null);
    }

    public PlayCardViewVip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindCard(AppInfo cardInfo, ImageLoader imageLoader, NavigationManager actionCallback, ActionHandler actionHandler, Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        ThumbnailUtils.loadTypedIcon(cardInfo.iconUrl, imageLoader, icon, ThumbnailUtils.ImageType.APPICON);
        titleText.setText(cardInfo.appName);
        titleText.setSelected(true);
        sizeText.setText(Formatter.formatFileSize(getContext(), cardInfo.apkSize));
        // Binding the download state here means the card's action reflects the current queue and
        // stored records each time it is bound.
        bindDownload(cardInfo, actionHandler, downloadSource, true);
        setOnClickListener(new VipCardClickListener(this, actionCallback, cardInfo, pathSource));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.sizeText = (TextView) this.findViewById(R.id.size);
    }

}
