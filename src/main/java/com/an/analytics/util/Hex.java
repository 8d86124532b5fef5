/*
 * Converts between byte data and hexadecimal text. The toHex overloads write two digits per byte,
 * high nibble first, from a lowercase or uppercase table. They read a whole array, a bounded
 * slice, a stream or a file. fromHex reverses this through hexValue, which accepts either case.
 * Overloads without a caps flag produce lowercase.
 */
package com.an.analytics.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.an.analytics.event.ThriftFieldNames;

public class Hex {

  private static final char[] lowerDigits =
  {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  private static final char[] upperDigits =
  {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };

  public static String toHex(byte[] bb, boolean caps) {
    if (bb == null) {
      return null;
    }

    char[] digits = caps ? upperDigits : lowerDigits;
    StringBuilder sb = new StringBuilder(bb.length * 2);

    for (byte b : bb) {
      // The shift sign-extends negative bytes, so the mask keeps only the high nibble. For
      // (byte)0xA5, which is -91, -91 >> 4 is -6 and -6 & 0xf is 10, giving 'a'. The low nibble 5
      // gives '5', so the byte prints as a5.
      sb.append(digits[(b >> 4) & 0xf]);
      sb.append(digits[b & 0xf]);
    }

    return sb.toString();
  }

  public static String toHex(byte[] bb) {
    return toHex(bb, false);
  }

  public static String toHex(byte[] bb, int offset, int length, boolean caps) {
    if (bb == null) {
      return null;
    }

    // The slice must lie inside the array; a zero length passes and yields an empty string.
    if (offset < 0 ||
        length < 0 ||
        (offset + length) > bb.length) {
      throw new IllegalArgumentException();
    }

    char[] digits = caps ? upperDigits : lowerDigits;
    StringBuilder sb = new StringBuilder(length * 2);

    for (int i = offset, n = offset + length; i < n; ++i) {
      byte b = bb[i];
      sb.append(digits[(b >> 4) & 0xf]);
      sb.append(digits[b & 0xf]);
    }

    return sb.toString();
  }

  public static String toHex(byte[] bb, int offset, int length) {
    return toHex(bb, offset, length, false);
  }

  public static String toHex(InputStream is, boolean caps) throws IOException {
    char[] digits = caps ? upperDigits : lowerDigits;
    StringBuilder sb = new StringBuilder(1024);
    byte[] buffer = new byte[1024];

    // Reading stops when read returns 0 or -1, and the stream is left open for the caller to
    // close.
    for (int n; (n = is.read(buffer)) > 0;) {

      for (int i = 0; i < n; ++i) {
        byte b = buffer[i];
        sb.append(digits[(b >> 4) & 0xf]);
        sb.append(digits[b & 0xf]);
      }
    }

    return sb.toString();
  }

  public static String toHex(InputStream is) throws IOException {
    return toHex(is, false);
  }

  public static String fileToHex(File file, boolean caps) throws IOException {
    InputStream is = null;

    try {
      is = new FileInputStream(file);
      return toHex(is, caps);
    } finally {
      // The file stream is closed even when reading fails, and any error from closing is
      // swallowed.
      Streams.closeQuietly(is);
    }
  }

  public static String fileToHex(File file) throws IOException {
    return fileToHex(file, false);
  }

  public static int hexValue(char ch) {

    if (ch >= 'a' && ch <= 'f') {
      return ch - 'a' + 10;
    }

    if (ch >= 'A' && ch <= 'F') {
      return ch - 'A' + 10;
    }

    if (ch >= '0' && ch <= '9') {
      return ch - '0';
    }

    throw new IllegalArgumentException(ThriftFieldNames.INVALID_HEX_CHAR);
  }

  public static byte[] fromHex(String str) {
    if (str == null) {
      return null;
    }

    // Two characters make one byte, so an odd length is refused before any byte is built.
    if (str.length() % 2 != 0) {
      throw new IllegalArgumentException(ThriftFieldNames.ODD_HEX_LENGTH);
    }

    byte[] bb = new byte[str.length() / 2];

    for (int i = 0, n = bb.length; i < n; ++i) {
      // Example: the pair F3 gives hi = 15 << 4 = 240 and lo = 3, so the byte is 243, stored as
      // -13.
      int hi = hexValue(str.charAt(i * 2)) << 4;
      int lo = hexValue(str.charAt(i * 2 + 1));
      bb[i] = (byte)(hi | lo);
    }

    return bb;
  }
}
