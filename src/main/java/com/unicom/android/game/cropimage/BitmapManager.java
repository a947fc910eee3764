/*
 * Process-wide singleton that keeps a cancel/allow state per thread in a weak map keyed by Thread.
 * cancelAll marks each thread in a set as CANCEL and wakes every thread waiting on the manager's
 * monitor. All methods synchronize on the single instance.
 */
package com.unicom.android.game.cropimage;

import java.util.WeakHashMap;

import unnamed.CropThreadState;
import unnamed.ThreadSet;

public final class BitmapManager {

   /**
    * The state of a decoding thread
    */
   public enum State {
      CANCEL, ALLOW
   }

   /**
    *   Singleton implementation of BitmapManager
    */
   private static BitmapManager instance = null;
   /**
    * Weak keys let entries for threads that are no longer referenced be dropped without explicit
    * removal.
    */
   private final WeakHashMap<Thread, CropThreadState> threadStates = new WeakHashMap<Thread, CropThreadState>();

   private BitmapManager() {
       super();
   }

   public static synchronized BitmapManager getInstance() {
       if (instance == null) {
           instance = new BitmapManager();
       }
       return instance;
   }

   /**
    * A thread with no entry gets a new state object stored for it, so lookups never return null.
    */
   private synchronized CropThreadState getState(final Thread thread) {
       CropThreadState state = threadStates.get(thread);
       if (state == null) {
           state = new CropThreadState((byte) 0);
           threadStates.put(thread, state);
       }
       return state;
   }

   private synchronized void cancelThread(final Thread thread) {
       final CropThreadState state = getState(thread);
       state.state = State.CANCEL;
       // Wakes threads blocked in wait() on this manager so they can see the new state. The lock
       // is already held, since synchronized is reentrant.
       notifyAll();
   }

   /**
    * An empty set changes nothing.
    */
   public final synchronized void cancelAll(final ThreadSet threads) {
       for (final Thread t : threads) {
           cancelThread(t);
       }
   }

}
