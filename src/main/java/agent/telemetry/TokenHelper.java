/*
 * Hashes a string's bytes, encoded in the platform default charset, with MD5 and returns the
 * digest as 32 lowercase hex characters.
 */
package agent.telemetry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class TokenHelper {

    static public String md5(String string) {
        String md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] md5bytes = md.digest();
            StringBuffer hexValue = new StringBuffer("");
            for (int i = 0; i < md5bytes.length; i++) {
                int val = ((int) md5bytes[i]) & 0xff;
                // Values below 16 get a leading zero, so the byte 0x0a becomes "0a" and the output
                // stays at 32 characters.
                if (val < 16)
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(val));
            }
            md5 = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Still the empty string if MD5 was unavailable.
        return md5;
    }
}
