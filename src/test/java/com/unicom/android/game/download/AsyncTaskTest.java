package com.unicom.android.game.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old download task runs its work off the main thread and hands the result back on it, once. */
@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {

    static class Task extends AsyncTask<Void, Object, String> {
        volatile Thread worker;
        String delivered;

        @Override
        public String doInBackground() {
            worker = Thread.currentThread();
            return "done";
        }

        @Override
        protected void onPostExecute(String result) {
            delivered = result;
        }
    }

    @Test
    public void theResultComesBackOnTheMainThread() throws Exception {
        Task task = new Task();
        task.execute();
        task.future.get();
        for (int i = 0; i < 100 && task.delivered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("done", task.delivered);
        assertNotSame(Looper.getMainLooper().getThread(), task.worker);
        try {
            task.execute();
            throw new AssertionError("a task runs once");
        } catch (IllegalStateException expected) {
        }
    }
}
