/*
 * Converts whole byte arrays to and from the GZIP format in memory.
 */
package com.an.analytics.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * Compress contents with GZIP compression
     *
     * @param contents The contents to compress
     */
    public static byte[] compress(byte[] contents) throws IOException {
        // The initial capacity is an eighth of the input, e.g. 800 bytes for 6,400; the buffer
        // grows if the compressed output is larger.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((contents.length / 8));
        GZIPOutputStream zipOutputStream = new GZIPOutputStream(outputStream);
        zipOutputStream.write(contents);
        zipOutputStream.flush();
        // Closing finishes the stream and writes the GZIP trailer, so it must come before
        // toByteArray.
        zipOutputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Decompress gzipped data
     *
     * @param contents The gzipped data
     */
    public static byte[] decompress(byte[] contents) throws IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(contents);
        return Streams.toByteArray(new GZIPInputStream(inputStream));
    }
}
