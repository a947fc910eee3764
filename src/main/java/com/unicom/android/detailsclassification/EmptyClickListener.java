/*
 * Click handler that does nothing. It is set on the category grid so that taps on the grid itself
 * have no effect.
 */
package com.unicom.android.detailsclassification;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DetailsClassificationActivity owner;

    EmptyClickListener(DetailsClassificationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
