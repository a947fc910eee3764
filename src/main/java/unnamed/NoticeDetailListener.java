package unnamed;

import android.view.View;

import com.unicom.android.game.layout.DetailsSummary;

/** A detail notice (type 1): opens the consultation page. */
public final class NoticeDetailListener implements View.OnClickListener {
    private final NavigationManager navigator;

    public NoticeDetailListener(DetailsSummary summary, NavigationManager navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        navigator.openConsultation();
    }
}
