/*
 * Binds a list of ItemBase topics into rows showing a title, a start date, a count button, an
 * app-style icon and an optional badge. The currentTopic field is overwritten on each getView and
 * holds only the row bound most recently. Views are looked up again for every row rather than
 * cached in a holder.
 */
package unnamed;

import com.unicom.android.log.DateFormatter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;

public final class TopicAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private ArrayList<ItemBase> topics;
	private ItemBase currentTopic;
	private Context context;
	private ImageLoader imageLoader;

	public TopicAdapter(final Context context, final ArrayList<ItemBase> topics,
			final ImageLoader imageLoader) {
		this.context = context;
		this.topics = topics;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return topics.size();
	}

	@Override
	public final Object getItem(final int position) {
		return topics.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// currentTopic is shared across calls, so after binding it refers only to this position.
		currentTopic = topics.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.topic_item_layout, parent, false);
		}
		final ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_topic_icon);
		final ImageView typeView = (ImageView) convertView.findViewById(R.id.iv_topic_label);
		final TextView titleView = (TextView) convertView.findViewById(R.id.text_title);
		final TextView summaryView = (TextView) convertView.findViewById(R.id.text_sub);
		final Button topicNumber = (Button) convertView.findViewById(R.id.topic_number);
		titleView.setText(currentTopic.label);

		// Only the year, month and day of the start time are shown, in "yyyy-MM-dd" form.
		final String datetime = DateFormatter.formatDateWithPattern(currentTopic.startTime, "yyyy-MM-dd");
		summaryView.setText(datetime);
		// Concatenating with "" passes a String, so setText shows the value as text and never
		// treats it as a resource id.
		topicNumber.setText(currentTopic.extra + "");
		ThumbnailUtils.loadTypedIcon(currentTopic.url, imageLoader, iconView,
				ThumbnailUtils.ImageType.APPICON);
		// flags 1 shows the "new" badge and 2 the "hot" badge; any other value hides it with
		// INVISIBLE, which keeps its space so titles stay aligned, and it also clears a badge left
		// over on a recycled row.
		switch (currentTopic.flags) {
			case 1:
				typeView.setImageResource(R.drawable.recom_new);
				typeView.setVisibility(View.VISIBLE);
				break;
			case 2:
				typeView.setImageResource(R.drawable.recom_hot);
				typeView.setVisibility(View.VISIBLE);
				break;
			default:
				typeView.setVisibility(View.INVISIBLE);
				break;
		}
		return convertView;
	}
}
