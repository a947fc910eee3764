package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

/**
 * The profile page's tab: shows the loader's error, its trends list, or the loading indicator in
 * the container. The list's adapter is built once per bind.
 */
public final class ProfileTab implements View.OnClickListener {
    public final ProfileTrendsController resultsController = new ProfileTrendsController();
    private final UserDetailLoader dataSource;
    private ViewGroup container;

    public ProfileTab(Context context, NavigationManager navigator, ImageLoader imageLoader, UserDetailLoader dataSource) {
        this.dataSource = dataSource;
        resultsController.init(context, navigator, imageLoader);
        resultsController.setData(dataSource);
    }

    final void bind(ViewGroup container) {
        boolean bound = this.container == container;
        this.container = container;
        ListView listView = (ListView) container.findViewById(R.id.bucket_list_view);
        View loadingIndicator = container.findViewById(R.id.lists_loading_indicator);
        View errorIndicator = container.findViewById(R.id.page_error_indicator);
        boolean error = dataSource.hasError() && !dataSource.hasData();
        errorIndicator.setVisibility(error ? View.VISIBLE : View.GONE);
        loadingIndicator.setVisibility(!error && !dataSource.hasData() ? View.VISIBLE : View.GONE);
        listView.setVisibility(dataSource.hasData() ? View.VISIBLE : View.GONE);
        if (error) {
            ((TextView) container.findViewById(R.id.error_msg)).setText(ErrorMessageResolver.getErrorMessage(
                    UnicomApp.getInstance(), ((RequestHolder) dataSource).error));
            container.findViewById(R.id.retry_button).setOnClickListener(this);
        } else if (dataSource.hasData() && (!bound || resultsController.listView != listView)) {
            resultsController.listView = listView;
            resultsController.createAdapter();
        }
    }

    @Override
    public final void onClick(View v) {
        dataSource.retry();
        bind(container);
    }

    public final void release() {
        resultsController.release();
        resultsController.listView = null;
        container = null;
    }
}
