package unnamed;

import java.util.HashSet;

/**
 * Holds {@link LoadingLayout}s, and passes text to all of them.
 *
 */
public final class MultiCharSequenceListener implements CharSequenceListener {

  /**
   * Holds all listeners.
   */
  private final HashSet<LoadingLayout> listeners = new HashSet<LoadingLayout>();

  /**
   * Register {@link LoadingLayout} to current {@link MultiCharSequenceListener}.
   *
   * @param layout
   *	  Layout wanna be registered for update text.
   */
  public final void addListener(LoadingLayout layout) {

    // Null layouts are ignored, and a layout already in the set is kept only once.
    if (layout != null) {

      this.listeners.add(layout);
    }
  }

  /**
   * Append {@link CharSequence} to every registered layout.
   */
  @Override public final void appendText(CharSequence text) {

    // HashSet gives no fixed order, so the layouts may receive the text in any order.
    for (LoadingLayout listener : this.listeners) {

      listener.appendText(text);
    }
  }
}
