/*
 * Holds the compression and encryption flags for one packet body and packs them into, or unpacks
 * them from, a single flag byte. The setters return this so calls can be chained.
 */
package com.brariria.msg.protocol.packets;

public class CodecContext {
    public boolean isCompress = false;
    public boolean isEncrept = false;

    // Bit 0 marks compression, bit 1 marks encryption.
    public byte getEncryptCompression() {
        byte result = this.isCompress ? (byte) 1 : (byte) 0;
        if (this.isEncrept) {
            // Example: both flags set gives 1 | 2 = 3, and encryption alone gives 2.
            return (byte) (result | 2);
        }
        return result;
    }

    public CodecContext setEncryptCompression(byte val) {
        // Only bits 0 and 1 are read, so a value of 7 gives both flags set.
        this.isCompress = (val & 1) != 0;
        this.isEncrept = (val & 2) != 0;
        return this;
    }

    public CodecContext setIsCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public CodecContext setIsEncrept(boolean isEncrept) {
        this.isEncrept = isEncrept;
        return this;
    }
}
