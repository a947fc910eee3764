/*
 * Shows comments for one subject inside a root view. The root holds a loading indicator, an error
 * message with retry, or a panel with a rating bar, a text input and a submit button above a
 * pull-to-refresh comment list. The constructor registers the panel on its CommentListPager and
 * asks it to load if empty, and pager callbacks then call refreshViews to pick one of the three
 * states. The root comes from getView or attachRoot; attachRoot also clears panelBound so the list
 * is bound again into the new root. The input and submit listeners read the controls, submitter,
 * bucketId and context fields set here.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.layout.CustomEdittext;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

/**
 * 评论列表Tab, 上方有评论输入区, 下方有列表
 */
public final class CommentPanel implements Cancellable, ErrorListener, TabContent, BackKeyListener {
    private final LayoutInflater inflater;
    /**
     * 暂存的滚动条的位置
     */
    private Bundle savedState;
    /**
     * 评论列表的数据源
     */
    CommentListPager model;
    /**
     * 评论列表的绑定器
     */
    CommentListBinder listBinder;

    /**
     * 列表根视图, 不持有
     */
    private ViewGroup rootView;
    /**
     * 列表内容区域的View, 持有
     */
    private ViewGroup listPanel;
    /**
     * 是否已经绑定过数据
     */
    private boolean panelBound = false;
    /**
     * Context the submit listeners use for toasts, string lookups and hiding the keyboard.
     */
    Context context;
    String categoryName;
    long bucketId;

    CustomEdittext inputField;
    RatingBar ratingBar;
    Button submitButton;
    ApiClient submitter;

    public CommentPanel(Context context, NavigationManager navigationManager, ImageLoader imageLoader,
            LayoutInflater inflater, CommentListPager model, ApiClient apiClient, String categoryName) {
        super();
        this.inflater = inflater;
        this.model = model;
        this.model.addCancellable(this);
        this.model.addCallback(this);
        this.model.reloadIfEmpty();
        // The pager's subjectId is copied once; SubmitClickListener sends it as the target of a
        // new comment.
        this.bucketId = this.model.subjectId;
        this.categoryName = categoryName;
        this.submitter = apiClient;
        this.listBinder = new CommentListBinder();
        this.listBinder.init(context, navigationManager, imageLoader);
        this.context = context;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = null;
        if (listPanel != null) {
            ListView list = (ListView) listPanel.findViewById(R.id.bucket_list_view);
            if (list.getVisibility() == View.VISIBLE) {
                bundle = new Bundle();
                bundle.putParcelable("ListTab.ListParcelKey", list.onSaveInstanceState());
            }
        }
        return bundle;
    }

    @Override
    public View getView() {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.list_tab_wrapper, null);
            refreshViews();
        }
        return rootView;
    }

    /**
     * 根据数据初始化View
     */
    final void refreshViews() {
        if (rootView != null) {
            View loadingView = rootView.findViewById(R.id.lists_loading_indicator);
            View errorView = rootView.findViewById(R.id.page_error_indicator);
            if (model.hasError()) {
                // Once the list is bound, a later error leaves it on screen instead of showing the
                // error view.
                if (!panelBound) {
                    errorView.setVisibility(View.VISIBLE);
                    TextView errorText = (TextView) errorView.findViewById(R.id.error_msg);
                    errorText.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), model.error));
                    errorView.findViewById(R.id.retry_button).setOnClickListener(new CommentRetryClickListener(this));
                    loadingView.setVisibility(View.GONE);
                    if (listPanel != null) {
                        listPanel.setVisibility(View.GONE);
                    }
                }
            } else if (model.hasData()) {
                // An existing panel in the root is found by id and reused; a new one is inflated
                // only if it is missing, so a root that already has a panel does not get a second
                // one.
                listPanel = (ViewGroup) rootView.findViewById(R.id.bucket_list_panel);
                if (listPanel == null) {
                    listPanel = (ViewGroup) inflater.inflate(R.layout.comment_bucket_list_panel, null);
                    rootView.addView(listPanel);
                }

                // The input controls are looked up and given new listeners on every refresh with
                // data, not just the first, and each such refresh sets the rating back to 5.0.
                ViewGroup panel = listPanel;
                this.ratingBar = (RatingBar) panel.findViewById(R.id.comment_level);
                this.ratingBar.setRating(5.0f);
                this.inputField = (CustomEdittext) panel.findViewById(R.id.comment_input);
                this.submitButton = (Button) panel.findViewById(R.id.btn_submit);
                this.inputField.clearFocus();
                this.submitButton.setOnClickListener(new SubmitClickListener(this));
                this.inputField.setBackKeyListener(this);
                this.inputField.setOnClickListener(new InputClickListener(this));
                this.inputField.setOnFocusChangeListener(new InputFocusListener(this));
                this.listPanel.setVisibility(View.VISIBLE);

                // The list is looked up from the root rather than the panel.
                final PullToRefreshListView listView = (PullToRefreshListView) rootView
                        .findViewById(R.id.bucket_list_view);

                errorView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // The list is bound once per root; later changes reach it through the binder's own
                // registration on the pager.
                if (!panelBound) {
                    loadingView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    listBinder.setData(model);
                    listBinder.bindPanel(listPanel, model.comments);

                    if (savedState != null) {
                        // Saved state belongs to the inner ListView, so it is restored through
                        // getRefreshableView and then dropped so it is used only once.
                        listView.getRefreshableView().onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
                        savedState = null;
                    }
                    panelBound = true;
                }
            } else {
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                if (listPanel != null) {
                    listPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Only stores the bundle; the next bind in refreshViews applies it.
        savedState = bundle;
    }

    /**
     * Nothing is drawn into the new root until refreshViews runs, either called directly or
     * through a pager callback.
     */
    public void attachRoot(ViewGroup rootView) {
        this.rootView = rootView;
        panelBound = false;
    }

    @Override
    public void onErrorResponse(VolleyError energyerror) {
        refreshViews();
    }

    @Override
    public void onDataChanged() {
        refreshViews();
    }

    @Override
    public void release() {
        // The binder lets go of the pager and list before this panel unregisters; clearing
        // panelBound makes the next root bind again.
        listBinder.releaseView();
        model.removeCancellable(this);
        model.removeCallback(this);
        listPanel = null;
        rootView = null;
        panelBound = false;
    }

    @Override
    public boolean hideSubmitControls() {
        boolean change = false;
        if (this.submitButton.getVisibility() == ViewGroup.VISIBLE) {
            this.submitButton.setVisibility(ViewGroup.GONE);
            this.ratingBar.setVisibility(ViewGroup.GONE);
            change = true;
        }
        return change;
    }
}
