/*
 * Computes MD5 digests of byte arrays, UTF-8 strings, streams and files. The md5 overloads return
 * raw 16-byte digests, and md5Hex passes each digest to Hex.toHex to return hex text. Every md5
 * call gets a fresh MessageDigest, so no digest state is shared between calls.
 */
package com.an.analytics.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {

  public static String md5Hex(byte[] bb, boolean caps) throws NoSuchAlgorithmException {
    return Hex.toHex(md5(bb), caps);
  }

  public static String md5Hex(byte[] bb) throws NoSuchAlgorithmException {
    // Defaults to lowercase hex, which is 32 characters for the 16-byte digest.
    return md5Hex(bb, false);
  }

  public static String md5Hex(String msg, boolean caps) throws UnsupportedEncodingException, NoSuchAlgorithmException {
    return Hex.toHex(md5(msg), caps);
  }

  public static String md5Hex(String msg) throws UnsupportedEncodingException, NoSuchAlgorithmException {
    return md5Hex(msg, false);
  }

  public static String md5Hex(InputStream inputStream, boolean caps) throws NoSuchAlgorithmException, IOException {
    return Hex.toHex(md5(inputStream), caps);
  }

  public static String md5Hex(InputStream inputStream) throws NoSuchAlgorithmException, IOException {
    return md5Hex(inputStream, false);
  }

  public static String md5Hex(File file, boolean caps) throws NoSuchAlgorithmException, IOException {
    return Hex.toHex(md5(file), caps);
  }

  public static String md5Hex(File file) throws NoSuchAlgorithmException, IOException {
    return md5Hex(file, false);
  }

  public static byte[] md5(byte[] bb) throws NoSuchAlgorithmException {
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    return md5.digest(bb);
  }

  public static byte[] md5(String msg) throws UnsupportedEncodingException, NoSuchAlgorithmException {
    // The encoding is fixed to UTF-8, so the same text gives the same digest whatever the platform
    // default charset is.
    return md5(msg.getBytes("utf-8"));
  }

  public static byte[] md5(InputStream inputStream) throws NoSuchAlgorithmException, IOException {
    MessageDigest md5 = MessageDigest.getInstance("MD5");

    byte[] buffer = new byte[1024];
    int n;

    // Stops on a read of 0 or -1 and leaves the stream open; only the File overload closes what it
    // opens.
    while ((n = inputStream.read(buffer)) > 0) {
      md5.update(buffer, 0, n);
    }

    return md5.digest();
  }

  public static byte[] md5(File file) throws NoSuchAlgorithmException, IOException {
    InputStream inputStream = null;

    try {
      inputStream = new FileInputStream(file);
      return md5(inputStream);
    } finally {
      Streams.closeQuietly(inputStream);
    }
  }
}
