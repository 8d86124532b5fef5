package com.an.analytics.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.an.analytics.event.ThriftFieldNames;

public final class Streams {
  private Streams() { }

  /**
   * Default copy buffer size in bytes.
   */
  private static final int bufferSize = 8024;
  private static final int chunkSize = 4096;
  private static final byte[] skipBuffer = new byte[63];

  public static long copy(InputStream in, OutputStream out) throws IOException {
    return copy(in, out, bufferSize);
  }

  public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
    byte[] buffer = new byte[bufferSize];
    long totalBytesRead = 0;
    // A read that returns 0 ends the copy just as EOF does.
    for (int n; (n = in.read(buffer)) > 0;) {
      out.write(buffer, 0, n);
      totalBytesRead += n;
    }

    return totalBytesRead;
  }

  /**
   * Skip up to numBytes bytes, reading and discarding them when skipping stalls.
   *
   * @param in the stream to skip in
   * @param numBytes the number of bytes to skip
   * @return the number of bytes actually skipped
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public static long skip(InputStream in, long numBytes) throws IOException {
    long remaining = numBytes;

    // in.skip may skip fewer bytes than asked or none at all; once it returns 0, the rest is read
    // and discarded below.
    for (long n; remaining > 0 && (n = in.skip(remaining)) != 0;) {
      remaining -= n;
    }

    // Reads at most skipBuffer.length bytes per pass; a short read means EOF and ends the loop.
    for (int n; remaining > 0 && (n = readFully(in,
        skipBuffer, 0, (int)Math.min(remaining, skipBuffer.length))) >= 1;) {
      remaining -= n;
    }

    // May be less than numBytes if the stream ended first.
    return numBytes - remaining;
  }

  /**
   * Read as many bytes as buffer capacity or EOF reached.
   *
   * @param in the stream to read from
   * @param buffer the buffer to fill
   * @return number of read bytes
   */
  public static int readFully(InputStream in, byte[] buffer) throws IOException {
    return readFully(in, buffer, 0, buffer.length);
  }

  /**
   * Read len bytes into the buffer or until EOF reached.
   *
   * @param in the stream to read from
   * @param b Buffer
   * @param off Offset
   * @param len the number of bytes to read
   * @return number of read bytes
   */
  public static int readFully(InputStream in, byte b[], int off, int len) throws IOException {
    if (len < 0 || off < 0 || len + off > b.length) {
      throw new IndexOutOfBoundsException();
    }

    int totalBytesRead = 0;

    // Loops because a single read may return fewer bytes than asked; ends at len or on EOF.
    for (int n; totalBytesRead != len && (n = in.read(b, off + totalBytesRead, len - totalBytesRead)) != -1;) {
      totalBytesRead += n;
    }

    return totalBytesRead;
  }

  /**
   * Copy input stream to memory.
   *
   * <p>NOTES: Use with care.
   *
   * @param in the stream to read from
   * @return byte array
   */
  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(in, out);
    return out.toByteArray();
  }

  public static byte[] getBytes(String str, String encoding) throws IOException {
    // Throws for an unknown encoding and NPEs on a null str.
    return str.getBytes(encoding);
  }

  public static byte[] getBytes(String str) throws IOException {
    return getBytes(str, ThriftFieldNames.DEFAULT_ENCODING);
  }

  /**
   * Load content of the specified file to byte array.
   */
  public static byte[] readFile(File file) throws IOException {
    if (file == null || !file.exists() || file.isDirectory()) {
      throw new IOException(ThriftFieldNames.FILE_NOT_READABLE);
    }

    FileInputStream in = new FileInputStream(file);

    try {

      // Presizes with the file length; the cast truncates for files of 2 GiB or more.
      ByteArrayOutputStream out = new ByteArrayOutputStream((int)file.length());
      copy(in, out);
      out.close();

      return out.toByteArray();
    } finally {
      closeQuietly(in);
    }
  }

  /**
   * Close the given object, ignoring errors; other types are closed by reflection.
   *
   * @param closable can be {@code null}
   */
  public static void closeQuietly(Object closable) {
    if (closable == null) {
      return;
    }

    try {
      if (closable instanceof Closeable) {
        ((Closeable)closable).close();
      } else if (closable instanceof Cursor) {
        ((Cursor)closable).close();
      } else if (closable instanceof SQLiteDatabase) {
        ((SQLiteDatabase)closable).close();
      } else {
        // The reflective call uses getDeclaredMethod, so it finds only a no-arg method declared on
        // the exact runtime class, not an inherited one.
        closable.getClass().getDeclaredMethod(ThriftFieldNames.CLOSE_METHOD_NAME).invoke(closable);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
