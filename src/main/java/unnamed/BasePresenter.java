/*
 * Holds the context, navigation manager, image loader and current data that the list presenters
 * share.
 */
package unnamed;

import android.content.Context;

public abstract class BasePresenter<T> {
    protected Context context;
    protected NavigationManager dataSource;
    protected ImageLoader loader;
    protected T data;

    /**
     * A repeat call with the same context changes nothing, including data; a different context
     * replaces all three collaborators and clears data.
     */
    public final void init(Context context, NavigationManager navigationManager, ImageLoader imageLoader) {
        if (this.context != context) {
            this.context = context;
            dataSource = navigationManager;
            loader = imageLoader;
            data = null;
        }
    }

    public void setData(T data) {
        this.data = data;
    }
}
