/*
 * Holds the stream events loaded so far and binds each one to a StreamItemView row, reusing
 * recycled rows. Items are only ever appended, so every loaded page grows the list. Callers call
 * notifyDataSetChanged after addItems so the list redraws.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.game.R;
import com.unicom.android.model.GameEvent;

import java.util.ArrayList;
import java.util.List;

public class StreamAdapter extends BaseAdapter {
    private List<GameEvent> items = new ArrayList<>();
    private LayoutInflater inflater;

    public StreamAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    public GameEvent getItemAt(int i) {
        return items.get(i);
    }

    /**
     * Appends to the end, so earlier pages keep their positions. Duplicate events are added again.
     */
    public void addItems(List<GameEvent> items) {
        this.items.addAll(items);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. Recycled rows are rebound
        // below, so each shows its current position's event.
        if (convertView == null) {
            convertView = (StreamItemView) inflater.inflate(R.layout.stream_item_view, parent, false);
        }
        GameEvent item = getItemAt(position);
        ((StreamItemView) convertView).bindEvent(item);
        return convertView;
    }

}
