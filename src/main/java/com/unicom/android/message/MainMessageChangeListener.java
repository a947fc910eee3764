/*
 * Mirrors session changes into the main screen's list. A removal drops the equal session; an
 * update replaces it in place or appends it. Both paths then toggle the empty placeholder, re-sort
 * with Collections.sort and redraw the adapter.
 */
package com.unicom.android.message;

import android.view.View;

import com.unicom.android.localdb.MessageSession;

import java.util.Collections;

class MainMessageChangeListener implements MessageChangeListener {
    final MessageMainActivity activity;

    MainMessageChangeListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onMessageRemoved(MessageSession messageSession) {
        // remove(Object) matches by equals and does nothing if the session is absent.
        activity.sessions.remove(messageSession);

        if (activity.sessions != null && activity.sessions.size() > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        // Sorting relies on MessageSession's natural ordering, which decides the final row order
        // after each change.
        Collections.sort(activity.sessions);
        activity.sessionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageUpdated(MessageSession session) {
        if (activity.sessions.contains(session)) {
            int index = activity.sessions
                    .indexOf(session);
            activity.sessions.remove(index);
            // Replacing at the same index keeps the size unchanged; the sort below then moves the
            // updated session to its ordered place.
            activity.sessions.add(index, session);
        } else {
            activity.sessions.add(session);
        }

        if (activity.sessions != null && activity.sessions.size() > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        Collections.sort(activity.sessions);
        activity.sessionAdapter.notifyDataSetChanged();
    }
}
