package com.unicom.game.remoting.protos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** A popular game from the community list, read by its parser, written back and rebuilt. */
public class CommunityTopGameTest {

    private static byte[] message(Object... fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof String) {
                out.writeString(number, (String) value);
            } else if (value instanceof byte[]) {
                out.writeBytes(number, ByteString.copyFrom((byte[]) value));
            } else if (value instanceof Float) {
                out.writeFloat(number, (Float) value);
            } else {
                out.writeInt64(number, ((Number) value).longValue());
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] topGame() throws Exception {
        byte[] gameInfo = message(1, "1001", 2, "Tank", 3, "http://icon", 4, 4.5f);
        byte[] user = message(1, 7L, 2, "nick", 3, "http://face");
        byte[] eventSet = message(1, (long) Community$EventType.DOWNLOAD.getNumber(), 2, 12L, 3, user);
        return message(1, gameInfo, 2, eventSet);
    }

    @Test
    public void parsesWritesAndRebuildsNestedMessages() throws Exception {
        byte[] data = topGame();
        Community$TopGame game = Community$TopGame.parseFrom(data);

        assertEquals("Tank", game.getGameInfo().getName());
        assertEquals(4.5f, game.getGameInfo().getRate(), 0f);
        assertFalse(game.getGameInfo().hasDescription());
        Community$EventSet set = game.getEventSet(0);
        assertEquals(Community$EventType.DOWNLOAD, set.getEventType());
        assertEquals(12L, set.getEventCount());
        assertEquals("nick", set.getUserInfoList().get(0).getNickName());

        assertArrayEquals(data, game.toByteArray());
        assertArrayEquals(data, Community$TopGame.newBuilder(game).build().toByteArray());
    }
}
