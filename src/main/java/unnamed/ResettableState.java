/*
 * Generic holder of a counter and a flag, which reset() sets back to 0 and false. getDefault
 * always returns 0.
 */
package unnamed;

public final class ResettableState<E> {
	 private static final Object lock = new Object();
     private int count;
     private boolean flag;

    public static int getDefault() {
         return 0;
    }

    public final void reset() {
        count = 0;
        flag = false;
    }
}
