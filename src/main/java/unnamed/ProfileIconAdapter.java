/*
 * Adapter that shows one profile picture per user in a list of Community$UserInfo. Each row's
 * image view is loaded through ThumbnailUtils as a PROFILEICON using the user's picture URL.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$UserInfo;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.game.remoting.protos.Community;

import java.util.List;

public final class ProfileIconAdapter extends BaseAdapter {
	private final ImageLoader imageLoader;
	private final LayoutInflater inflater;
	private final List<Community$UserInfo> users;

	public ProfileIconAdapter(final Context context, final List<Community$UserInfo> users,
			final ImageLoader imageLoader) {
		this.inflater = LayoutInflater.from(context);
		// The caller's list is stored as given, so the count and the items follow whatever that
		// list holds.
		this.users = users;
		this.imageLoader = imageLoader;
	}

	public final int getCount() {
		return users.size();
	}

	public final Object getItem(final int position) {
		return users.get(position);
	}

	public final long getItemId(final int position) {
		// Ids are just positions, so they are not stable if the list is reordered.
		return position;
	}

	public final View getView(final int position, View convertView, final ViewGroup parent) {
		final Community$UserInfo user = (Community$UserInfo) getItem(position);
		if (convertView == null) {
			// attachToRoot is false because the list view attaches the returned row itself.
			convertView = inflater.inflate(R.layout.profile_icon, parent, false);

		}
		// The image is requested again on every call, including for recycled rows, so a reused
		// view gets the current user's picture.
		ThumbnailUtils.loadTypedIcon(user.getProfilePictureUrl(), imageLoader,
				(ImageView) convertView.findViewById(R.id.profile_icon),
				ThumbnailUtils.ImageType.PROFILEICON);
		return convertView;
	}
}
