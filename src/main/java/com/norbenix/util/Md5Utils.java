/*
 * Computes MD5 digests of byte arrays, strings, streams and files, and hex-encodes them through
 * HexUtils.toHex. Each hexMd5 overload calls the matching md5Digest and then encodes the result;
 * the one-argument forms pass upperCase as false. Strings are hashed as their UTF-8 bytes, and
 * files are streamed through the InputStream digest in 1024-byte chunks.
 */
package com.norbenix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String hexMd5(byte[] bytes, boolean upperCase) throws NoSuchAlgorithmException {
        byte[] ret = md5Digest(bytes);
        return HexUtils.toHex(ret, upperCase);
    }

    public static String hexMd5(byte[] bytes) throws NoSuchAlgorithmException {
        return hexMd5(bytes, false);
    }

    public static String hexMd5(String src, boolean upperCase) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] ret = md5Digest(src);
        return HexUtils.toHex(ret, upperCase);
    }

    public static String hexMd5(String src) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return hexMd5(src, false);
    }

    public static String hexMd5(InputStream input, boolean upperCase) throws NoSuchAlgorithmException, IOException {
        byte[] ret = md5Digest(input);
        return HexUtils.toHex(ret, upperCase);
    }

    public static String hexMd5(InputStream input) throws NoSuchAlgorithmException, IOException {
        return hexMd5(input, false);
    }

    public static String hexMd5(File file, boolean upperCase) throws NoSuchAlgorithmException, IOException {
        byte[] ret = md5Digest(file);
        return HexUtils.toHex(ret, upperCase);
    }

    public static String hexMd5(File file) throws NoSuchAlgorithmException, IOException {
        return hexMd5(file, false);
    }

    public static byte[] md5Digest(byte[] data) throws NoSuchAlgorithmException {
        // A new MessageDigest is created per call, so concurrent callers share no digest state.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        return messageDigest.digest(data);
    }

    public static byte[] md5Digest(String data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Fixing UTF-8 makes the digest independent of the platform default charset. A null string
        // throws NullPointerException.
        return md5Digest(data.getBytes("utf-8"));
    }

    /**
     * Consumes the stream to its end but leaves it open for the caller to close.
     */
    public static byte[] md5Digest(InputStream input) throws NoSuchAlgorithmException, IOException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) > 0) {
            messageDigest.update(buffer, 0, read);
        }
        return messageDigest.digest();
    }

    public static byte[] md5Digest(File file) throws NoSuchAlgorithmException, IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return md5Digest(fis);
        } finally {
            IoUtils.closeQuietly(fis);
        }
    }


}
