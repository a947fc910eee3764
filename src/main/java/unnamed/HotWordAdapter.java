/*
 * Lists hot-word strings, one text row per word, and recycles row views passed back by the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.unicom.android.game.R;

import java.util.ArrayList;

public final class HotWordAdapter extends BaseAdapter{
	// 状態
	private ArrayList<String> words;
	private final LayoutInflater inflater;
	private Context context;
	
	public HotWordAdapter(Context context, ArrayList<String> words) {
		this.words = words;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public final int getCount() {
		return this.words.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.words.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so an item's id changes if the word list is reordered or
		// changed.
		return position;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup _parent) {
		if(view == null) {
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// and leaves adding it to the list view.
			view = this.inflater.inflate(R.layout.hot_word_list_item, _parent, false);
		}
		TextView tv = (TextView)view.findViewById(R.id.tv_hotword);
		tv.setSelected(true);
		// Text is set on every call, so a recycled row always shows the word at its current
		// position.
		tv.setText(this.words.get(pos));
		return view;
	}
}
