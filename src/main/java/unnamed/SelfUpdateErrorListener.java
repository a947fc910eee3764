/*
 * Volley error listener for the self-update request; it only logs the error and leaves the
 * SelfUpdateTask unchanged.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;


public final class SelfUpdateErrorListener implements ErrorListener {
  final SelfUpdateTask owner;

  public SelfUpdateErrorListener(SelfUpdateTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    Logger.warn("SelfUpdate error - %s", error.toString());
  }
}
