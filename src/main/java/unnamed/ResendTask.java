/*
 * Runs on the HandlerThread started by LogSender.uploadAllLog, which is what makes casting the
 * current thread to HandlerThread hold. It reads every logdata row into LogEvents, queues one
 * LogRequest per event in resend mode, and then quits its own thread.
 */
package unnamed;

import android.database.Cursor;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public final class ResendTask implements Runnable {

	final LogSender sender;
	
	public ResendTask(LogSender sender){
		this.sender = sender;
	}
	 
	@Override
	public void run() {
        LogStore store = sender.store;
        // A store whose database failed to open has nothing to send again.
        if (store.database == null) {
            ((HandlerThread) Thread.currentThread()).quit();
            return;
        }
        // Rows are copied out first, so the cursor is closed before any request is queued.
        List<LogEvent> events = new ArrayList<LogEvent>();
        Cursor cursor = store.database.database.query("logdata", null, null, null, null, null, null);
        int idIndex = cursor.getColumnIndex("Id");
        int eventKeyIndex = cursor.getColumnIndex("eventKey");
        int eventDataIndex = cursor.getColumnIndex("eventData");
        while (cursor.moveToNext()) {
            int eid = cursor.getInt(idIndex);
            String key = cursor.getString(eventKeyIndex);
            String data = cursor.getString(eventDataIndex);
            LogEvent event = new LogEvent(eid, key, data);
            events.add(event);
        }
        cursor.close();

        Logger.debug("db event size:" + events.size());
        if (events.size() > 0) {
            for (LogEvent event : events) {
                // stored events are resent with their row id so a success deletes them
                String path = sender.baseUrl + event.eventKey;
                // Resend mode with no callback: a failed attempt leaves the row in place instead
                // of storing a second copy.
                LogRequest req = new LogRequest(path, event,
                		new LogResultHandler(store, true, null), new SendErrorListener(event, store, true, null));
                sender.requestQueue.add(req);
            }
        }
        
        ((HandlerThread) Thread.currentThread()).quit();
	}

}
