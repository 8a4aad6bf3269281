/*
 * Base for block decoders: decode strips all whitespace from the text, then passes it through a
 * pushback stream to transfer in blocks of getBlockSize bytes and returns whatever transfer
 * writes. readBytes is a helper that fills part of an array from a stream.
 */
package com.seltarix.i.codec;

import com.edog.ELibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class AbstractDecoder {

    static {
        ELibrary.getLibrary().i1("Njgx");
    }
    
    protected abstract int getBlockSize();
    
    protected abstract int getMaxLength();
    
    protected void transfer(PushbackInputStream input, OutputStream output, int count)
            throws IOException {}
    
    /**
     * Loops because one read may return fewer bytes than asked; it stops at length, at end of
     * stream or at a zero-byte read, and on IOException prints the trace and returns the count so
     * far, so asking for 4 with 3 left yields 3.
     */
    protected static int readBytes(InputStream input, byte[] bytes, int offset, int length) {
        int total = 0;
        try {
            int n;
            while (total < length && (n = input.read(bytes, offset + total, length - total)) > 0) {
                total += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return total;
    }
    
    public final byte[] decode(String encoded) {
        // String.getBytes uses the platform default charset; all whitespace, including inner line
        // breaks, is removed before that.
        byte[] text = encoded.replaceAll("\\s", "").getBytes();
        PushbackInputStream in = new PushbackInputStream(new ByteArrayInputStream(text));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Each pass hands transfer at most one block, so a block size of 4 and 10 bytes give
            // counts 4, 4 and 2; getBlockSize must be positive or the loop never ends.
            for (int left = text.length; left > 0; left -= getBlockSize()) {
                transfer(in, out, Math.min(getBlockSize(), left));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from transfer discards any partial output and yields null, not a
            // short array.
            return null;
        }
        return out.toByteArray();
    }
    
    private void copyStream(InputStream source, OutputStream target) {}
    
    private byte[] readAll(InputStream source) {
        return null;
    }
    
    private ByteBuffer readBuffer(InputStream source) {
        return null;
    }
    
    private ByteBuffer decodeToBuffer(String encoded) {
        return null;
    }

    private int length() {
        return 0;
    }
    
    private static void clearState() {}
    
    private static void release() {}
    
    private static void warmUp() {}
}
