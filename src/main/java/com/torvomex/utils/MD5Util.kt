/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * or an empty string if MD5 is unavailable.
 */
package com.torvomex.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {
    /**
     * Md5 加密
     *
     * @param plainText 加密的字符串
     * @return 加密后的字符串
     */
    @JvmStatic
    fun encryption(plainText: String): String {
        var re_md5 = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(plainText.toByteArray())
            val b = md.digest()
            var i: Int
            val buf = StringBuffer("")
            for (offset in b.indices) {
                i = b[offset].toInt()
                // Bytes are signed, so adding 256 maps -128..-1 to 128..255; byte -1 becomes 255,
                // which gives "ff".
                if (i < 0) i += 256
                // Pads values below 16 so every byte gives two characters: 10 gives "0a".
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            re_md5 = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return re_md5
    }
}
