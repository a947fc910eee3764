/*
 * Validates a byte range as UTF-8 using Java's signed bytes, where continuation bytes are
 * -128..-65 and the lead byte's range selects a two-, three- or four-byte check. A sequence cut
 * off by the limit becomes a packed int state.
 */
package unnamed;

final class Utf8Validator {
    /**
     * Packs a cut-off lead byte and one continuation byte. A lead above -12 (0xF4), or a second
     * byte that is not a continuation, gives -1. For example, -30 and -126 give (-126 << 8) ^ -30
     * = 32226.
     */
    static int combineTwoBytes(int byte1, int byte2) {
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        return (byte2 << 8) ^ byte1;
    }

    static int combineThreeBytes(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        return ((byte2 << 8) ^ byte1) ^ (byte3 << 16);
    }

    // Returns 0 for well-formed input, -1 for malformed input, or the partial state of an unfinished trailing sequence.
    public static int validateUtf8(byte[] bytes, int index, int limit) {
        // ASCII bytes are non-negative, so a leading ASCII run is skipped without decoding.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        int index2;
        byte byte1;
        while (index < limit) {
            index2 = index + 1;
            byte1 = bytes[index];
            if (byte1 < (byte) 0) {
                // Leads below -32 (0xE0) start two-byte sequences. -62 (0xC2) is the lowest such
                // lead that is not overlong.
                if (byte1 < (byte) -32) {
                    if (index2 >= limit) {
                        return byte1;
                    }
                    if (byte1 >= (byte) -62) {
                        index = index2 + 1;
                        if (bytes[index2] <= (byte) -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (byte1 < (byte) -16) {
                    // Fewer than two bytes follow the lead, so the state is built from what
                    // remains. Below, index2 is reused to hold the second byte's value.
                    if (index2 >= limit - 1) {
                        return validateTrailingBytes(bytes, index2, limit);
                    }
                    int index3 = index2 + 1;
                    index2 = bytes[index2];
                    // For lead -32 (0xE0), the second byte must be at least -96 (0xA0) to avoid an
                    // overlong form. For lead -19 (0xED), it must be below -96 to exclude
                    // surrogates.
                    if (index2 <= -65 && ((byte1 != (byte) -32 || index2 >= -96) && (byte1 != (byte) -19 || index2 < -96))) {
                        index = index3 + 1;
                        if (bytes[index3] <= (byte) -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (index2 >= limit - 2) {
                    return validateTrailingBytes(bytes, index2, limit);
                } else {
                    int index4 = index2 + 1;
                    index2 = bytes[index2];
                    // Shifting the lead left by 28 keeps only its low four bits, and the sum stays
                    // within 0..2^30 only for a valid lead and second-byte pair. For example, lead
                    // 0xF0 with second byte -128 gives -16 >> 30 = -1, which is rejected as
                    // overlong.
                    if (index2 <= -65 && (index2 + 112) + (byte1 << 28) >> 30 == 0) {
                        index2 = index4 + 1;
                        if (bytes[index4] <= (byte) -65) {
                            index4 = index2 + 1;
                            if (bytes[index2] <= (byte) -65) {
                                index = index4;
                                continue;
                            }
                        }
                        return -1;
                    }
                    return -1;
                }
            }
            index = index2;
        }
        return 0;
    }

    private static int validateTrailingBytes(byte[] bytes, int index, int limit) {
        int remaining = limit - index;
        int lastByte = bytes[index - 1];
        switch (remaining) {
            case 0:
                // A lead alone at the end: above -12 (0xF4) it gives -1, otherwise the lead itself
                // is the state.
                if (lastByte > -12) {
                    return -1;
                }
                return lastByte;
            case 1:
                return combineTwoBytes(lastByte, bytes[index]);
            case 2:
                return combineThreeBytes(lastByte, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
