/*
 * A banner image that opens a destination when tapped. bind stores the page name, slot position,
 * banner and navigation callback, loads the banner's image within the given maximum size, and
 * registers the view as its own click listener. onClick reads the stored banner's action type and
 * routes to a navigation call, a web page activity or a restricted-account prompt, then reports
 * the click with the stored page and position. bind must run before any click, because onClick
 * reads only the fields that bind sets.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.activities.WebViewActivity;
import com.unicom.android.game.resource.model.Dictionary;

import unnamed.Banner;
import unnamed.BannerAction;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class DocImageView extends FifeImageView implements View.OnClickListener {
	private String sourcePage;
	private int position;

	private Banner bannerItem;
	private NavigationManager callback;

	public DocImageView(Context context) {
		this(context, null);
	}

	public DocImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bind(String s, int i, Banner banner, ImageLoader imageloader, NavigationManager actioncallback,
			int j, int k) {
		sourcePage = s;
		position = i;
		callback = actioncallback;
		// flag is true only when the very same banner object is bound again. In that case the
		// loaded state is left as it was; a first or different banner resets it to not loaded.
		boolean flag;
		if (bannerItem != null && bannerItem == banner)
			flag = true;
		else
			flag = false;
		if (!flag) {
			bannerItem = banner;
			setLoaded(false);
		}
		setMaxWidth(j);
		setMaxHeight(k);
		setImage(banner.action.imageUrl, imageloader);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Resources resources = getResources();
		BannerAction banneraction = bannerItem.action;
		// A banner with no action opens nothing and sends no click event.
		if (banneraction != null) {
			switch (banneraction.type) {
			case 2:
				callback.openDetail(resources.getString(2131492896), banneraction.targetId, Dictionary.PathSource.BANNER);
				break;

			case 3:
				callback.openSubject(Integer.valueOf(banneraction.targetId).intValue(), resources.getString(2131492897));
				break;

			case 8:
				// The intent is started from the application context rather than an activity,
				// which is why FLAG_ACTIVITY_NEW_TASK is set.
				Intent intent = new Intent(UnicomApp.getInstance(), WebViewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("webview_url", banneraction.linkUrl);
				UnicomApp.getInstance().startActivity(intent);
				break;

			case 4:
				callback.openList(resources.getString(2131492898), banneraction.targetId);
				break;

			case 6:
				callback.openKeywordList(banneraction.targetId, resources.getString(2131492899));
				break;

			case 5:
				callback.openSection(resources.getString(2131493429));
				break;

			case 9:
				callback.openTitledPage(resources.getString(2131493436));
				break;

			// Types 7 and 10 share one guard. An unrestricted account switches the bottom menu to
			// its tab container and opens tabbed page 2 here, or 1 for type 10. A restricted
			// account gets prompt 0 and a short toast instead. Both paths cast the context to
			// MainActivity, so the view must be hosted there.
			case 7:
				if (!UnicomApp.getInstance().getAccountGuard().isRestricted()) {
					NavigationMenu navigationmenu2 = ((MainActivity) getContext()).getNavigationMenu();
					navigationmenu2.selectTab(navigationmenu2.getTabContainer());
					callback.openTabbedPage(2, resources.getString(2131493436));
				} else {
					((MainActivity) getContext()).getPromptController().prompt(0);
					Toast.makeText(UnicomApp.getInstance(), 2131493569, Toast.LENGTH_SHORT).show();
				}
				break;

			case 10:
				if (!UnicomApp.getInstance().getAccountGuard().isRestricted()) {
					NavigationMenu navigationmenu1 = ((MainActivity) getContext()).getNavigationMenu();
					navigationmenu1.selectTab(navigationmenu1.getTabContainer());
					callback.openTabbedPage(1, "\u8D5A\u6D41\u91CF");
				} else {
					((MainActivity) getContext()).getPromptController().prompt(0);
					Toast.makeText(UnicomApp.getInstance(), 2131493569, Toast.LENGTH_SHORT).show();
				}
				break;

			// Unknown types open nothing but still reach the click report below.
			default:
				break;
			}
			UnicomApp.getInstance().getEventCollector().onBannerClick(sourcePage, banneraction.type,
					String.valueOf(banneraction.targetId), position);
		}
	}

}
