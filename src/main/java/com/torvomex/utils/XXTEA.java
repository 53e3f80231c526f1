/*
 * Encrypts bytes with XXTEA and wraps strings in Base64. The data is packed into little-endian
 * words plus a length word, and the key into four words. The word block is then mixed in place
 * over several rounds and unpacked to bytes, four per word.
 */
package com.torvomex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * XXTEA (corrected block TEA) cipher for request fields. Text is UTF-8, packed little-endian into
 * 32-bit words with its byte length as the last word; the key is its UTF-8 bytes cut or zero-padded
 * to 16; the result is Base64 without line breaks.
 */
public final class XXTEA {

    private static final int DELTA = 0x9E3779B9;

    private XXTEA() {
    }

    public static String encryptToBase64String(String data, String key) {
        byte[] encrypted = encrypt(data.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return encrypted == null ? null : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        // Empty input comes back as the same array, with no length word added.
        if (data.length == 0) {
            return data;
        }
        int[] v = toIntArray(data, true);
        int[] k = toIntArray(fixKey(key), false);
        return toByteArray(encrypt(v, k));
    }

    /**
     * Mixing step: combines the next word y, the previous, already updated word z, and the running
     * sum with one of the four key words, picked by p's low two bits xored with e.
     */
    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        // Short blocks get more rounds: 5 bytes make 3 words (n = 2), so 6 + 52/3 = 23 rounds.
        int rounds = 6 + 52 / (n + 1);
        int sum = 0;
        int z = v[n];
        int y;
        while (rounds-- > 0) {
            sum += DELTA;
            int e = (sum >>> 2) & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            // After the loop p equals n, and the last word mixes with the new v[0], so the block
            // wraps around.
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length + 3) >>> 2;
        int[] result = includeLength ? new int[n + 1] : new int[n];
        if (includeLength) {
            result[n] = data.length;
        }
        for (int i = 0; i < data.length; i++) {
            // Byte i fills bits 8*(i mod 4) of word i/4; for example, byte 5 lands in bits 8 to 15
            // of word 1.
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toByteArray(int[] data) {
        byte[] result = new byte[data.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
