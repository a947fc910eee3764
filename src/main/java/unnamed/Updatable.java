package unnamed;

/**
 * Defines basic operations for object that may need update.
 *
 */
public interface Updatable {

  /**
   * Called to reset the object; each implementation defines what is reset.
   */
  public void reset();

}
