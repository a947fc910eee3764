/*
 * Forwards a Volley request failure to the owning fragment's own onErrorResponse, so that a
 * fragment can be passed wherever an ErrorListener is expected.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;


final class ErrorCallbackAdapter implements ErrorListener {
    final BaseFragment fragment;
    ErrorCallbackAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.onErrorResponse(error);
    }
}
