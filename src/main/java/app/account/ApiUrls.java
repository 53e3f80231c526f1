package app.account;

public abstract class ApiUrls {

    // Account init endpoint (v4)
    public static String accountInitUrl = "https://api.example/flash/accountInit/v4";
    /**
     * Public, static and non-final, so any caller can reassign these values.
     */
    public static String separatorMarker = "h,";

    // Thin variant of the account init endpoint (v3)
    public static String accountInitThinUrl = "https://api.example/flash/thin/accountInit/v3";
}
