package com.seltarix.crypto.codec.base64;

import com.seltarix.i.codec.AbstractDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 (RFC 2045): four characters to up to three bytes; '=' ends the data.
 */
public final class Base64Decoder extends AbstractDecoder {

    @Override
    protected int getBlockSize() {
        return 4;
    }

    @Override
    protected int getMaxLength() {
        return 72;
    }

    @Override
    protected void transfer(PushbackInputStream input, OutputStream output, int count) throws IOException {
        byte[] chars = new byte[4];
        int n = readBytes(input, chars, 0, count);
        int[] v = new int[4];
        int k = 0;
        while (k < n && chars[k] != '=') {
            v[k] = Base64Encoder.ALPHABET.indexOf(chars[k]);
            k++;
        }
        if (k > 1) {
            output.write(v[0] << 2 | v[1] >> 4);
        }
        if (k > 2) {
            output.write((v[1] & 15) << 4 | v[2] >> 2);
        }
        if (k > 3) {
            output.write((v[2] & 3) << 6 | v[3]);
        }
    }
}
