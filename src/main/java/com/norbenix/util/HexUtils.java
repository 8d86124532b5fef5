/*
 * Converts bytes from arrays, slices, streams or files into text with two hex digits per byte,
 * lowercase unless uppercase is requested. It also decodes hex strings back to bytes, accepting
 * either case. A null array or string yields null rather than an exception.
 */
package com.norbenix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HexUtils {

    private static final char[] LOWER_HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final char[] UPPER_HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Encode bytes to hex string.
     */
    public static String toHex(final byte[] data, final boolean uppercase) {
        if (data == null) {
            return null;
        }
        final char[] digits = uppercase ? UPPER_HEX_DIGITS : LOWER_HEX_DIGITS;
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte v : data) {
            // Masking after the shift drops sign-extended bits: byte -1 (0xFF) shifts to -1, and &
            // 0x0F gives 15, so the pair is "ff".
            sb.append(digits[(v >> 4) & 0x0F]);
            sb.append(digits[v & 0x0F]);
        }
        return sb.toString();
    }

    public static String toHex(final byte[] data) {
        return toHex(data, false);
    }

    /**
     * Encode bytes to hex string.
     */
    public static String toHex(
            final byte[] data, final int offset, final int len, final boolean uppercase) {
        if (data == null) {
            return null;
        }
        // Rejects slices outside the array, e.g. offset 3 and len 2 on a 4-byte array, since 5 >
        // 4.
        if (offset < 0 || len < 0 || offset + len > data.length) {
            throw new IllegalArgumentException();
        }
        final char[] digits = uppercase ? UPPER_HEX_DIGITS : LOWER_HEX_DIGITS;
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = offset, end = offset + len; i < end; i++) {
            byte v = data[i];
            sb.append(digits[(v >> 4) & 0x0F]);
            sb.append(digits[v & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Encode bytes to hex string.
     */
    public static String toHex(final byte[] data, final int offset, final int len) {
        return toHex(data, offset, len, false);
    }

    /**
     * Encode inputstream to hex string.
     */
    public static String toHex(final InputStream is, final boolean uppercase) throws IOException {
        // Encodes each chunk as it is read until read returns -1 (or 0); the stream is left open
        // for the caller.
        final char[] digits = uppercase ? UPPER_HEX_DIGITS : LOWER_HEX_DIGITS;
        StringBuilder sb = new StringBuilder(1024);
        byte[] buf = new byte[1024];
        int read = 0;
        while ((read = is.read(buf)) > 0) {
            for (int i = 0; i < read; i++) {
                byte v = buf[i];
                sb.append(digits[(v >> 4) & 0x0F]);
                sb.append(digits[v & 0x0F]);
            }
        }
        return sb.toString();
    }

    /**
     * Encode inputstream to hex string.
     */
    public static String toHex(final InputStream is) throws IOException {
        return toHex(is, false);
    }

    /**
     * Encode file to hex string.
     */
    public static String fileToHex(final File file, final boolean uppercase) throws IOException {
        // The stream is closed through IoUtils.closeQuietly in finally, even when reading throws.
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            return toHex(is, uppercase);
        } finally {
            IoUtils.closeQuietly((Object) is);
        }
    }

    /**
     * Encode file to hex string.
     */
    public static String fileToHex(final File file) throws IOException {
        return fileToHex(file, false);
    }

    /**
     * Accepts 0-9, a-f and A-F, so 'C' gives 12; anything else throws IllegalArgumentException.
     */
    public static int hexValue(final char c) {
        if (c >= 'a' && c <= 'f') {
            return 10 + (c - 'a');
        } else if (c >= 'A' && c <= 'F') {
            return 10 + (c - 'A');
        } else if (c >= '0' && c <= '9') {
            return c - '0';
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Decode hex string to bytes.
     */
    public static byte[] fromHex(final String str) {
        if (str == null) {
            return null;
        }
        // Odd lengths are rejected; "0aFF" decodes to {10, -1}.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        int n = str.length() / 2;
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) {
            int h = hexValue(str.charAt(i * 2)) << 4;
            int l = hexValue(str.charAt(i * 2 + 1));
            // h is at most 0xF0 and l at most 0x0F, so OR-ing and casting gives the byte, with
            // values above 127 wrapping negative.
            data[i] = (byte) (h | l);
        }
        return data;
    }
}
