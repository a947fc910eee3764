/*
 * Single-method contract for handing a list the view to show when it is empty.
 */
package unnamed;

import android.view.View;

/**
 * Empty view setter.</br>
 *
 */
public interface EmptyViewSetter {

  public void applyEmptyView(View emptyView);
}
