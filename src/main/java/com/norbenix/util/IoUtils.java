/*
 * Stream and resource helpers. copy moves bytes between streams in fixed-size chunks and counts
 * them, readBytes builds a byte array on top of copy, and closeQuietly closes streams, cursors,
 * databases or any object with a matching method while swallowing every failure.
 */
package com.norbenix.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norbenix.config.ThriftFieldNames;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class IoUtils {

    private static final int bufferSize = 8024;

    public static long copy(InputStream input, OutputStream output) throws IOException {
        return copyWithBufferSize(input, output, bufferSize);
    }

    /**
     * Neither stream is closed here; the caller owns both.
     */
    public static long copyWithBufferSize(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buf = new byte[bufferSize];
        long count = 0;
        int c;
        // The loop ends when read returns -1 at end of stream, and also on a return of 0. For
        // example, a 20000-byte input with an 8024-byte buffer can take reads of 8024, 8024 and
        // 3952, returning 20000.
        while ((c = input.read(buf)) > 0) {
            output.write(buf, 0, c);
            count += c;
        }
        return count;
    }

    /**
     * Reads to end of stream into memory and leaves the input open.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    public static void closeQuietly(Object closable) {
        if (closable == null) return;
        try {
            // The checks run in order, so an object that is Closeable takes that branch even if it
            // is also one of the later types.
            if (closable instanceof Closeable) {
                ((Closeable) closable).close();
            } else if (closable instanceof Cursor) {
                ((Cursor) closable).close();
            } else if (closable instanceof SQLiteDatabase) {
                ((SQLiteDatabase) closable).close();
            } else {
                // fall back to a close method looked up by name
                Method closeMethod = closable.getClass().getDeclaredMethod(ThriftFieldNames.CLOSE_METHOD_NAME);
                // getDeclaredMethod finds only a parameterless method declared on the object's own
                // class. An inherited method, or no match at all, throws and is printed below.
                closeMethod.invoke(closable);
            }
        } catch (Throwable throwable) {
            // Every error, including one from the reflective call, is printed and swallowed, so
            // callers never see a close failure.
            throwable.printStackTrace();
        }
    }

}
