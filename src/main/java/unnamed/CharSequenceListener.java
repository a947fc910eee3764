package unnamed;

/**
 * Receives text to append; MultiCharSequenceListener forwards each call to several layouts.
 */
public interface CharSequenceListener {

  /**
   * Append {@link CharSequence}.
   */
  public void appendText(CharSequence text);

}
