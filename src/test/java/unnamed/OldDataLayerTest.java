package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.unicom.android.download.DownloadCountListener;
import com.unicom.android.game.download.Download;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old version's table replies as its requests read them, and its download records' states. */
@RunWith(RobolectricTestRunner.class)
public class OldDataLayerTest {

    /** One table whose rows hold the given name/value pairs, as the app-store agent sends it. */
    private static byte[] table(String name, String[]... rows) {
        UniData data = new UniData();
        data.tables = new ArrayList<TableData>();
        TableData table = new TableData();
        table.tableName = name;
        table.rowDataList = new ArrayList<ColumnList>();
        for (String[] row : rows) {
            ColumnList columns = new ColumnList();
            columns.columns = new ArrayList<TableColumn>();
            for (int i = 0; i < row.length; i += 2) {
                TableColumn column = new TableColumn();
                column.name = row[i];
                column.value = row[i + 1];
                columns.columns.add(column);
            }
            table.rowDataList.add(columns);
        }
        data.tables.add(table);
        return JsonParser.serialize(data);
    }

    private static String[] comment(String id, String date, String star) {
        return new String[] {"id", id, "comment", "fun " + id, "date", date, "username", "u" + id,
                "userstar", star};
    }

    private static Response<List<GameComment>> parseComments(byte[] body) {
        return new GameCommentsRequest("http://127.0.0.1/c", null, null)
                .parseNetworkResponse(new NetworkResponse(body));
    }

    @Test
    public void commentListRowsBecomeCommentsInOrder() {
        List<GameComment> comments = parseComments(table("commentlist",
                comment("7", "1000", "4"), comment("8", "2000", "5"))).result;

        assertEquals(2, comments.size());
        assertEquals("7", comments.get(0).productId);
        assertEquals("fun 7", comments.get(0).comment);
        assertEquals(1000L, comments.get(0).date);
        assertEquals("u7", comments.get(0).userName);
        assertEquals(4, comments.get(0).starRating);
        assertEquals("8", comments.get(1).productId);
    }

    @Test
    public void missingTableIsEmptyAndBadRowFailsTheWholeList() {
        assertTrue(parseComments(table("other", comment("7", "1", "4"))).result.isEmpty());

        Response<List<GameComment>> bad = parseComments(table("commentlist",
                comment("7", "1000", "4"), comment("8", "yesterday", "5")));
        assertFalse(bad.isSuccess());
    }

    @Test
    public void completedDownloadMovesToCompletedAndDeletedOneIsForgotten() {
        DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication(),
                new Handler(Looper.getMainLooper()));
        final int[] activeCount = {-1};
        manager.addStateListener(new DownloadCountListener() {
            @Override
            public void onCountChanged(int count) {
                activeCount[0] = count;
            }
        });
        manager.active.add(new DownloadInfo(42L, "icon", "url", "Game", "com.game",
                new DownloadProgress(10L, 4096L, 0L), Download.DownloadState.DOWNLOADING.ordinal(),
                3, "1.0", "1.1", null, 0L, 0L));
        assertNull(manager.getDestinationPath(42L));

        manager.completeDownload(Download.DownloadState.SUCCESS, 42L, 4096L, "/sd/game.apk");

        assertEquals(0, activeCount[0]);
        assertEquals(Download.DownloadState.SUCCESS.ordinal(), manager.getState(42L));
        assertEquals("/sd/game.apk", manager.getDestinationPath(42L));
        assertEquals(100L, manager.getCompletedList().get(0).progress.percent);

        manager.deleteDownload(42L, "/sd/game.apk");

        assertEquals(-1, manager.getState(42L));
    }
}
