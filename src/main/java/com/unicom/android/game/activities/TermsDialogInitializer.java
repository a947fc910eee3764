/*
 * Wires the terms dialog once its view exists: the agreement link is underlined and all three
 * buttons share one TermsButtonListener.
 */
package com.unicom.android.game.activities;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.OnViewReadyListener;
import com.unicom.android.game.R;

class TermsDialogInitializer implements OnViewReadyListener {

    final SplashActivity activity;

    TermsDialogInitializer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewReady(View view) {
        Button confirm = (Button) view.findViewById(R.id.btn_ok);
        Button cancel = (Button) view.findViewById(R.id.btn_exit);
        TextView protocol = (TextView) view.findViewById(R.id.game_center_user_agreement);
        protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The shared listener is only created here, so this must run before the three
        // setOnClickListener calls read dialogClickListener, which is null until then.
        activity.setTermsListener(activity.termsDialog);
        confirm.setOnClickListener(activity.dialogClickListener);
        cancel.setOnClickListener(activity.dialogClickListener);
        protocol.setOnClickListener(activity.dialogClickListener);
    }

}
