/*
 * Reports a failed comment submission with a short toast, reaching the context through the panel
 * that owns the submit listener; the error itself is not inspected.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.unicom.android.game.R;

final class SubmitErrorCallback implements ErrorListener {
    final SubmitClickListener owner;

    SubmitErrorCallback(SubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.owner.context,
                owner.owner.context.getResources().getString(R.string.submit_comment_failure),
                Toast.LENGTH_SHORT).show();
    }

}
