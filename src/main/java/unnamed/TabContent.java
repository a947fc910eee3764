/*
 * Contract for a tab's content: its view, saving and restoring its state, and releasing it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface TabContent {
    Bundle saveState();

    void restoreState(Bundle state);

    View getView();

    void release();
}
