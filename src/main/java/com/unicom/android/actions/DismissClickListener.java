/*
 * Click handler that closes the UrlDialog it was built with, whichever view was tapped.
 */
package com.unicom.android.actions;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UrlDialog dialog;

    DismissClickListener(UrlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
