package unnamed;

import com.android.support.dispatch.EnergyError;

final class TopicLoadCallback implements Listener {
    final TopicFragment owner;

    TopicLoadCallback(TopicFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(Object paramObject) {
        // A null result is reported as an error with no EnergyError. A non-null result notifies
        // listeners. Any other type throws at the cast.
        owner.topic = (Catalog) paramObject;
        if (owner.topic == null)
            owner.onError((EnergyError) null);
        else
            owner.notifyListeners();
    }
}
