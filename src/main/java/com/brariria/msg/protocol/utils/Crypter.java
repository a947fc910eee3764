package com.brariria.msg.protocol.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * TEA encryption of packet bodies (bit 1 of the encrypt/compress flag): 8-byte blocks, 32 rounds,
 * the data padded to whole blocks with PKCS#7. The key the push server uses is not in the
 * checkout; this one is all zero until it is known.
 */
public class Crypter {
    private static final int DELTA = 0x9E3779B9;
    private final int[] key = new int[4];

    public byte[] encryptByTea(byte[] data) {
        int pad = 8 - data.length % 8;
        byte[] buf = Arrays.copyOf(data, data.length + pad);
        Arrays.fill(buf, data.length, buf.length, (byte) pad);
        ByteBuffer bb = ByteBuffer.wrap(buf);
        for (int i = 0; i < buf.length; i += 8) {
            int v0 = bb.getInt(i), v1 = bb.getInt(i + 4), sum = 0;
            for (int r = 0; r < 32; r++) {
                sum += DELTA;
                v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
            }
            bb.putInt(i, v0).putInt(i + 4, v1);
        }
        return buf;
    }

    public byte[] decryptByTea(byte[] data) {
        byte[] buf = data.clone();
        ByteBuffer bb = ByteBuffer.wrap(buf);
        for (int i = 0; i + 8 <= buf.length; i += 8) {
            int v0 = bb.getInt(i), v1 = bb.getInt(i + 4), sum = DELTA * 32;
            for (int r = 0; r < 32; r++) {
                v1 -= ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
                v0 -= ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
                sum -= DELTA;
            }
            bb.putInt(i, v0).putInt(i + 4, v1);
        }
        int pad = buf.length == 0 ? 0 : buf[buf.length - 1];
        return Arrays.copyOf(buf, buf.length - (pad > 0 && pad <= 8 ? pad : 0));
    }
}
