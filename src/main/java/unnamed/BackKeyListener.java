package unnamed;

/**
 * Gets the Back key of a CustomEdittext before the input method; true consumes the key.
 */
public interface BackKeyListener {

	boolean hideSubmitControls();
}
