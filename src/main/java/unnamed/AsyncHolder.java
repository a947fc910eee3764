/*
 * Holds a ModernAsyncTask together with an array of the data items it is paired with.
 */
package unnamed;

import android.support.v4.content.ModernAsyncTask;

public final class AsyncHolder<Data> {
    ModernAsyncTask task;
    Data[] items;
}
