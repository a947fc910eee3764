/*
 * Shows one gift the user already holds as a row: its name, its validity period, its gift code and
 * its icon. A button on the row opens the gift's details through a GiftDetailClickListener. The
 * child views are found in onFinishInflate, so bindGift must run only after inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import java.util.Date;

import unnamed.GiftItem;
import unnamed.ImageLoader;
import unnamed.GiftDetailClickListener;

public class OverviewMyGiftEntry extends RelativeLayout {

    protected TextView titleView, dateView, detailView;

    protected Button actionButton;

    protected ImageView iconView;

    public OverviewMyGiftEntry(Context context) {
        this(context, null, 0);
    }

    public OverviewMyGiftEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewMyGiftEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void bindGift(GiftItem item, ImageLoader imageLoader) {
        boolean enabled = isEnabled();

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(item.name);
        titleView.setEnabled(enabled);

        // startTime and endTime are passed to Date as epoch milliseconds and formatted in the
        // device time zone. The result has the form "2020.01.05-2020.02.05" and is then placed
        // into a string resource.
        CharSequence date = new StringBuilder().append(DateFormat.format("yyyy.MM.dd", new Date(item.startTime))).append("-")
                .append(DateFormat.format("yyyy.MM.dd", new Date(item.endTime)));

        dateView.setText(String.format(getResources().getString(2131493428), date.toString()));
        detailView.setText(String.format(getResources().getString(2131493207), item.code));
        ThumbnailUtils.loadTypedIcon(item.iconUrl, imageLoader, iconView, ThumbnailUtils.ImageType.APPICON);
        // A new listener is set on every bind, replacing the one from any earlier item shown in
        // this row.
        actionButton.setOnClickListener(new GiftDetailClickListener(this, item));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindGift uses these views without null checks, so the layout must contain each id.
        iconView = (ImageView) findViewById(2131427480);
        titleView = (TextView) findViewById(2131427479);
        dateView = (TextView) findViewById(2131427984);
        actionButton = (Button) findViewById(2131427744);
        detailView = (TextView) findViewById(2131427743);
    }
}
