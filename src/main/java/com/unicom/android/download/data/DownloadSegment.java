/*
 * Holds one segment's offset, index, size and tag as public final fields, set once in the
 * constructor without any checks.
 */
package com.unicom.android.download.data;

public class DownloadSegment {
            public final long offset;
            public final int index;
            public final long size;
            public final String tag;

            public DownloadSegment(long offset, int index, long size, String tag) {
                this.offset = offset;
                this.index = index;
                this.size = size;
                this.tag = tag;
            }
        }
