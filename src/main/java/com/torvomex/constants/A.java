/*
 * Rebuilds a string from an embedded run of binary digits, then Base64-decodes and
 * AES/CFB-decrypts it; it also offers the matching encrypt path. a() collapses digit runs into
 * characters, b() sends that result through decodeReplace with the static key, and
 * decodeReplace/encodeReplace wrap decode/encode with UTF-8 and Base64. Each direction keeps one
 * Cipher, created lazily and re-initialised with the caller's key and the fixed IV on every call,
 * so all cipher work is synchronized on the class. Failures come back as null bytes or an empty
 * string.
 */
package com.torvomex.constants;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class A {
    private static final String AES_ALGORITHM = "AES/CFB/PKCS7Padding";    // 加解密算法/模式/填充方式
    private static final String AES_IV = "-o&g@n,%o!dl^abc";
    private static final String CHARSET = "UTF-8";
    /**
     * Key that b() decrypts with; it is package-private and not final, so code in this package can
     * reassign it before b() runs.
     */
    static String key = "YOUR_AES_KEY_PLACEHOLDER";
    /**
     * Shared decrypt cipher, created on first use by getDecodeCipher. A Cipher holds state between
     * init and doFinal, which is why every method touching it is synchronized.
     */
    @Nullable
    private static Cipher sCipher = null;
    @Nullable
    private static Cipher encodeCipher = null;

    /**
     * Reads the digits as a big-endian base-2 number: the last digit has weight 1, the one before
     * it 2, and so on, so "1000001" gives 64+1 = 65. The char cast keeps only the low 16 bits.
     */
    public static char BinstrToChar(String binStr) {
        int[] temp = BinstrToIntArray(binStr);
        int sum = 0;
        for (int i = 0; i < temp.length; i++) {
            sum += temp[temp.length - 1 - i] << i;
        }
        return (char) sum;
    }

    /**
     * Maps each character to its distance from '0' (code 48), so '1' gives 1; no range check is
     * made.
     */
    public static int[] BinstrToIntArray(String binStr) {
        char[] temp = binStr.toCharArray();
        int[] b = new int[temp.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = temp[i] - 48;
        }
        return b;
    }

    public static String a() {
        StringBuilder bb=new StringBuilder("1110010110011110001111101010111101010011102101011011011011011000101010011011101111010101111111100010010011110000111011011101011100011101011011010111111001910101001110010811010101001001111011010111111010001101111100010011010101011111101100100010010100101101011911011111110010100101111011111001110110011111101014100110110110001001001111100011010111001000711101108100100111001101100110181010100");
        // Offsets are applied in ascending order to a builder that shrinks as it goes. Replacing
        // seven digits at 0 with one char moves the next run to index 1, so each offset addresses
        // the string as already collapsed. Offsets missing from the list keep the character
        // already there, and reordering the list changes the output.
        int[] nums = {0,1,2,3,4,5,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,24,25,27,28,29,30,31,32,33,34,35,36,37,38,39,41,42,43,44,45,46,47,49,50,51,52,53,54,56,58,59,60,63};
        // Collapse the binary run at each listed offset (6 bits at 13, 30 and 35, else 7) into its character
        for (int k : nums) {
            int addtion=0;
            if (k == 13 || k == 30 ||k == 35){
                addtion = k+6;
            }else {
                addtion = k+7;
            }
            // k and addtion index the current builder, not the literal above.
            bb.replace(k, addtion, "" + BinstrToChar(bb.substring(k, addtion)));
        }
        return bb.toString();
    }

    /**
     * Treats a()'s output as Base64 and decrypts it with key; any failure gives an empty string.
     */
    public static String b() {
        return decodeReplace(a(), key);
    }

    /**
     * Returns null on any failure, such as a bad key length or a padding error, so callers must
     * check.
     */
    @Nullable
    private static synchronized byte[] decode(byte[] bytes, String key) {
        try {
            Cipher cipher = getDecodeCipher(key);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            // failure yields null
        }
        return null;
    }

    /**
     * Null or empty content returns "" at once. If decode returns null, the String constructor
     * throws and the catch also returns "", so a caller cannot tell a failure from an empty
     * plaintext.
     */
    @Nullable
    public static String decodeReplace(@NonNull String content, @NonNull String key) {
        if (TextUtils.isEmpty(content)) return "";
        try {
            byte[] b64en = Base64.decode(content, Base64.DEFAULT);
            byte[] aes = decode(b64en, key);
            return new String(aes, CHARSET);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Mirrors decode using the encrypt cipher and also returns null on failure.
     */
    @Nullable
    public static synchronized byte[] encode(@NonNull byte[] bytes, String key) {
        try {
            Cipher cipher = getEncodeCipher(key);
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            // failure yields null
        }
        return null;
    }

    public static String encodeReplace(@NonNull String content, @NonNull String key)
            throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(content)) return "";
        byte[] aes = encode(content.getBytes(CHARSET), key);
        if (aes == null) return "";
        // Base64.DEFAULT breaks long output into lines and ends it with a newline.
        String b64en = Base64.encodeToString(aes, Base64.DEFAULT);
        return b64en;
    }

    private static synchronized Cipher getDecodeCipher(String key) throws InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            UnsupportedEncodingException {
        // The instance is created once; the init below resets it, so no state from an earlier key
        // carries over.
        if (sCipher == null) {
            sCipher = Cipher.getInstance(AES_ALGORITHM);
        }
        // AES accepts only 16, 24 or 32 key bytes; any other UTF-8 length throws
        // InvalidKeyException here, which decode turns into null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(CHARSET), "AES");
        // The IV string has 16 ASCII characters, giving the 16-byte block that CFB needs; both
        // directions use this same IV.
        sCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(AES_IV.getBytes(CHARSET)));
        return sCipher;
    }

    private static synchronized Cipher getEncodeCipher(String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        // Same caching and re-initialisation as getDecodeCipher, but on a separate instance, so
        // encrypting leaves the decrypt cipher's state alone.
        if (encodeCipher == null) {
            encodeCipher = Cipher.getInstance(AES_ALGORITHM);
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(CHARSET), "AES");
        encodeCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(AES_IV.getBytes(CHARSET)));
        return encodeCipher;
    }
}
