package unnamed;

import android.os.Handler;

final class DeferredCallRunnable implements Runnable {
    final int count;
    final ListOwner owner;
    final int index;

    DeferredCallRunnable(ListOwner owner, int index) {
        this.owner = owner;
        this.index = index;
        // count is always 1, so loadPage always receives the given index and 1.
        this.count = 1;
    }

    @Override
    public final void run() {
        final ListOwner owner = this.owner;
        final Handler handler = this.owner.host.handler;
        owner.loadPage(index, this.count);
    }
}
