/*
 * Keeps a ByteArrayOutputStream's backing array inside a shared BytePool. The buffer is taken from
 * the pool on construction. Before a write would overflow it, it is swapped for a larger pooled
 * buffer. It is handed back to the pool on close or finalization.
 */
package com.unicom.android.bytepool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayStream extends ByteArrayOutputStream {
	private final BytePool pool;

	public PooledByteArrayStream(BytePool pool, int initialSize) {
		this.pool = pool;
		// At least 256 bytes are requested, so an initialSize of 0 or 10 still asks the pool for
		// 256.
		buf = this.pool.getBuffer(Math.max(initialSize, 256));
	}

	private void ensureCapacity(int minCapacity) {
		if (count + minCapacity > buf.length) {
			// The request is twice the needed size: with count 200 in a 256-byte buffer, a
			// 100-byte write needs 300 and asks the pool for 600.
			byte[] newbuf = pool.getBuffer((count + minCapacity) * 2);
			System.arraycopy(buf, 0, newbuf, 0, count);
			// The old buffer goes back to the pool only after its bytes have been copied into the
			// new one.
			pool.returnBuffer(buf);
			buf = newbuf;
		}
	}

	@Override
	public void close() throws IOException {
		pool.returnBuffer(buf);
		buf = null;
		super.close();
	}

	@Override
	public void finalize() {
		pool.returnBuffer(buf);
	}

	@Override
	public synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}
}
