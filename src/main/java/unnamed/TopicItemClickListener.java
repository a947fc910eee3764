/*
 * Opens the subject page for a tapped topic item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final TopicFragment owner;

    TopicItemClickListener(TopicFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows arrive with id -1 and are skipped; any other id is used as an index into
        // topic.items, so it relies on the adapter reporting each item's index as its id.
        if (id != -1) {
            ItemBase topic = owner.topic.items.get((int) id);
            owner.navigator.openSubject(topic.endTime, topic.label);
        }
    }
}
