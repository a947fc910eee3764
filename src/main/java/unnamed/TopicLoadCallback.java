package unnamed;

import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;


final class TopicLoadCallback implements Listener {
    final TopicFragment owner;

    TopicLoadCallback(TopicFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // A null result is reported as an error with no VolleyError. A non-null result notifies
        // listeners. Any other type throws at the cast.
        owner.topic = (Catalog) response;
        if (owner.topic == null)
            owner.onErrorResponse((VolleyError) null);
        else
            owner.notifyListeners();
    }
}
