package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old logger keeps each event as a row of the logdata table until it is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class LogStoreTest {

    @Test
    public void savedEventsAreRowsAndNullIsIgnored() {
        LogStore store = new LogStore(RuntimeEnvironment.getApplication());
        store.saveEvent(new LogEvent("uniLogin", "{\"a\":1}"));
        store.saveEvent(null);
        store.saveEvent(new LogEvent("uniSearchWord", "{}"));

        Cursor cursor = store.database.database.rawQuery(
                "select Id, eventKey, eventData from logdata order by Id", null);
        try {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("uniLogin", cursor.getString(1));
            assertEquals("{\"a\":1}", cursor.getString(2));
            long firstId = cursor.getLong(0);
            cursor.moveToNext();
            assertEquals(firstId + 1, cursor.getLong(0));
        } finally {
            cursor.close();
        }
    }
}
