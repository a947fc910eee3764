package unnamed;

import com.android.support.dispatch.EnergyError;

public final class SelfUpdateErrorListener implements ErrorListener {
  final SelfUpdateTask owner;

  public SelfUpdateErrorListener(SelfUpdateTask owner) {
    this.owner = owner;
  }

  /**
   * Only logs the error; the owner's checking flag is left as it is.
   */
  @Override
  public final void onUpdateError(EnergyError error) {
    Logger.warn("SelfUpdate error - %s", error.toString());
  }
}
