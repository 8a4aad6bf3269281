/*
 * Base for line-oriented encoders: encode reads the raw bytes in lines of getOutputSize bytes,
 * passes each line to writeChunk in pieces of getChunkSize bytes, and ends every line with CR LF.
 * writeChunk produces the encoded bytes; the base supplies only the splitting and the line breaks.
 */
package com.seltarix.i.codec;

import com.edog.ELibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

public abstract class AbstractEncoder {
    
    private PrintStream printStream;

    static {
        ELibrary.getLibrary().i1("Njgy");
    }
    
    protected abstract int getChunkSize();
    
    protected abstract int getOutputSize();
    
    protected abstract void writeChunk(OutputStream out, byte[] input, int length,
            int offset) throws IOException;

    public final String encode(byte[] rawBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pipe(new ByteArrayInputStream(rawBytes), out);
        // toString turns the buffered bytes into text with the platform default charset; an empty
        // input gives an empty string with no trailer.
        return out.toString();
    }

    /**
     * Fills the whole buffer unless the stream ends, so every line except the last is exactly
     * full; an IOException is printed and the partial count is returned.
     */
    private static int readInto(InputStream inputStream, byte[] buffer) {
        int total = 0;
        try {
            int n;
            while (total < buffer.length && (n = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                total += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return total;
    }
    
    private void pipe(InputStream in, OutputStream out) {
        // The line buffer is reused for every read, so after each read only its first n bytes are
        // valid.
        byte[] line = new byte[getOutputSize()];
        try {
            int n;
            while ((n = readInto(in, line)) > 0) {
                // The arguments are passed as length then offset; a 43-byte line with chunk size 3
                // gives 14 chunks of 3 and a final chunk of 1 at offset 42. getChunkSize must be
                // positive.
                for (int i = 0; i < n; i += getChunkSize()) {
                    writeChunk(out, line, Math.min(getChunkSize(), n - i), i);
                }
                writeTrailer(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private void writeTrailer(OutputStream out) {
        try {
            // CR LF follows each line, so any non-empty output ends with it.
            out.write('\r');
            out.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private void writeBuffer(ByteBuffer input, OutputStream out) {}
    
    private void writeBytes(byte[] input, OutputStream out) {}
    
    private static byte[] toByteArray(ByteBuffer buffer) {
        return null;
    }
    
    private String bufferToString(ByteBuffer buffer) {
        return null;
    }
    
    private String bytesToString(byte[] input) {
        return null;
    }
    
    private void transferStream(InputStream in, OutputStream out) {}
    
    private void emitBuffer(ByteBuffer input, OutputStream out) {}
    
    private void emitBytes(byte[] input, OutputStream out) {}
    
    private String encodeBuffer(ByteBuffer input) {
        return null;
    }
    
    private static void reset() {}
    
    private static void cleanup() {}
    
    private void finish() {}
}
