package app.account;

import java.util.UUID;

public abstract class UuidUtils {

    /**
     * 32 hex characters, since UUID.toString gives 36 including four dashes.
     */
    public static String randomNonce() {
        // Generate a UUID without the dash separators
        return UUID.randomUUID().toString().replace("-", "");
    }
}
