/*
 * Shows a topic: a header of banner groups above a list of items, both from a Catalog. When no
 * topic is held, onActivityCreated shows loading and requests it through apiClient with a
 * TopicLoadCallback, which stores the result in topic and notifies listeners. With a topic already
 * held, the views are built straight away. onDataChanged and refresh forward to the base fragment
 * only while no topic exists, otherwise they redraw or pass on as shown.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.TopicBannerLayout;

import java.util.ArrayList;

public final class TopicFragment extends BaseFragment {
    private TopicAdapter adapter;
    Catalog topic;
    private ListView listView;

    private boolean hasTopic() {
        return (this.topic != null);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.topic_fragment_layout;
    }

    @Override
    public final void onDataChanged() {
        // Change notices are passed on only once a topic has arrived.
        if (hasTopic())
            super.onDataChanged();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!hasTopic()) {
            showLoading();
            loadData();
        } else {
            initViews();
        }
    }

    @Override
    public final void onPause() {
        removeListener(this);
        super.onPause();
    }

    @Override
    protected final void initViews() {
        showContent();
        LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(0, 4, 0, 0);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.removeAllViews();
        ArrayList<GroupInfo> groups = this.topic.groups;
        // Each group adds one TopicBannerLayout, filled only for status 1, 2 or 4. For example,
        // statuses 1, 4 and 3 give three banner views, and only the first two are filled.
        if (groups != null) {
            for (int i = 0; i < groups.size(); ++i) {
                TopicBannerLayout topicBannerView = new TopicBannerLayout(activity, imageLoader);
                GroupInfo topicGroup = groups.get(i);
                switch (topicGroup.status) {
                    case 1:
                        topicBannerView.setBanners(topicGroup.items, 1, 1);
                        break;
                    case 2:
                        topicBannerView.setBanners(topicGroup.items, 2, 2);
                        break;
                    case 4:
                        topicBannerView.setBanners(topicGroup.items, 2, 4);
                        break;
                    default:
                        break;
                }
                layout.addView(topicBannerView);
            }
        }
        listView = (ListView) this.contentView.findViewById(R.id.lv_topic_container);
        // The header is added only when the list has none, so a repeated initViews keeps the first
        // header and the newly built layout is not shown.
        if (0 == listView.getHeaderViewsCount()) {
            listView.addHeaderView(layout);
        }
        ArrayList<ItemBase> items = topic.items;
        // With no items, no adapter or click listener is set.
        if (items != null) {
            adapter = new TopicAdapter(activity, items, imageLoader);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new TopicItemClickListener(this));
        }
    }

    @Override
    protected final void loadData() {
        // Removing before adding keeps this fragment registered only once across repeated loads.
        removeListener(this);
        addListener(this);
        apiClient.requestPlayerWins(new TopicLoadCallback(this), this);
    }

    @Override
    public final void refresh() {
        if (hasTopic())
            initViews();
        else
            super.refresh();
    }
}
