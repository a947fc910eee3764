/*
 * Callback contract covering list refresh and paging, item selection and detail opening,
 * navigation and "more" views, download start, update and request, share result and cancel, action
 * reporting, messages and errors, link opening, game launch, closing and destruction.
 */
package unnamed;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.resource.model.Dictionary;

public abstract interface ListCallback2 {
	public abstract void onRefresh();

	public abstract void onPageChanged(int page, int count);

	public abstract void onItemSelected(int id, String name);

	/**
	 * Takes the same parameter list as onDownloadUpdated, so one handler can serve both start and
	 * progress.
	 */
	public abstract void onDownloadStarted(long progress, String type, byte installed, byte status,
			byte notified, String id);

	public abstract void onNavigate(long page, String title, Dictionary.Navigation nav);

	public abstract void onShowMore(Dictionary.More nav);

	public abstract void onShowNavigation(Dictionary.Navigation nav);

	public abstract void onShowMessage(String message);

	public abstract void onOpenDetail(String name, String id);

	public abstract void onShareResult(String type, String source, String package_name,
			String version);

	public abstract void onReportAction(String category, String action, String params,
			String promotion, String promoId);

	/**
	 * Unlike the started and updated callbacks, the installed, status and notified values arrive
	 * here as strings, alongside the download type.
	 */
	public abstract void onDownloadRequested(String name, String url, String type,
			String installed, String status, String notified, Download.DownloadType dtype,
			String id);

	public abstract void onLoadMore();

	public abstract void onShowError(String message);

	public abstract void onOpenLink(String id, String type);

	public abstract void onShareCancelled(String type, String source, String package_name,
			String version);

	public abstract void onDownloadUpdated(long progress, String type, byte installed, byte status,
			byte notified, String id);

	public abstract void onClose();

	public abstract void onPlayGame(String id);

	public abstract void onDestroy();
}
