/*
 * Computes MD5 digests of strings, byte arrays, whole files or a byte range of a file, as
 * 32-character lowercase hex. Every path gets a fresh MessageDigest from getDigest and renders it
 * through toHexString. A missing algorithm, a path that is not a file, or a read error yields an
 * empty string instead of an exception.
 */
package com.android.app.lib.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Base64Util {

    public static final int BUFFER_SIZE = 1024 * 1024;

    public static String md5(String str) {

        MessageDigest md = getMd5Digest();
        if (md == null) {
            return "";
        }
        // getBytes uses the platform default charset, so non-ASCII text can hash differently
        // across devices.
        md.update(str.getBytes());

        return toHexString(md.digest());
    }

    public static String md5(byte[] bytes) {
        MessageDigest md = getMd5Digest();
        if (md == null) {
            return "";
        }
        md.update(bytes);
        return toHexString(md.digest());
    }

    public static String md5OfPath(String filePath) {
        File file = new File(filePath);
        return md5OfFile(file);
    }

    public static String md5OfFile(File file) {
        return md5OfFileRange(file, 0, file.length());
    }

    public static String md5OfFileRange(File file, long start, long readLength) {
        if (!file.isFile()) {
            return "";
        }
        MessageDigest md = getMd5Digest();
        if (md == null) {
            return "";
        }
        int read;
        // Each read asks for at most BUFFER_SIZE bytes and never more than what remains. For
        // readLength 2621440 the reads are 1048576, 1048576 and 524288.
        if (readLength > BUFFER_SIZE) {
            read = BUFFER_SIZE;
        } else {
            read = (int) readLength;
        }
        byte[] buffer = new byte[BUFFER_SIZE];
        RandomAccessFile in = null;
        try {
            in = new RandomAccessFile(file, "r");
            in.seek(start);
            int len;
            // Stops when the range is used up or the file ends first. A readLength of 0 reads
            // nothing and returns the digest of empty input.
            while (readLength > 0 && (len = in.read(buffer, 0, read)) != -1) {
                md.update(buffer, 0, len);
                readLength -= len;
                if (readLength > BUFFER_SIZE) {
                    read = BUFFER_SIZE;
                } else {
                    read = (int) readLength;
                }
            }
            return toHexString(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    public static String toHexString(byte[] bytes) {
        // Signum 1 reads the bytes as a positive number. Its hex form drops leading zeros, which
        // the loop below restores up to 32 digits: a digest starting with byte 0x0a renders as
        // a...; padding makes it 0a....
        BigInteger bigInt = new BigInteger(1, bytes);
        StringBuilder md5 = new StringBuilder(bigInt.toString(16));

        while (md5.length() < 32)
            md5.insert(0, '0');

        return md5.toString();
    }

    /**
     * Get MessageDigest instance handler md5 algorithm
     *
     * @return MessageDigest instance
     */
    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    /**
     * Get MessageDigest instance handler given algorithm
     *
     * @param algorithm algorithm of the MessageDigest
     * @return MessageDigest instance
     */

    public static MessageDigest getDigest(String algorithm) {
        try {
            // MessageDigest.getInstance returns a new object on each call, so callers can update
            // it without sharing state.
            return MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
