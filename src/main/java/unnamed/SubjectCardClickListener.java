package unnamed;

import android.view.View;

/** A tapped subject card opens the subject's list. */
public final class SubjectCardClickListener implements View.OnClickListener {
    private final NavigationManager navigator;
    private final SubjectCardInfo card;

    public SubjectCardClickListener(View view, NavigationManager navigator, SubjectCardInfo card) {
        this.navigator = navigator;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        navigator.openSubject(card.id, card.title);
    }
}
