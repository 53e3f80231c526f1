package app.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.ProviderCheck;

public abstract class ProviderProbe implements ProviderCheck {

    protected boolean checked = false;
    // Shared by all instances; the value read from the provider is cached once it is non-empty
    protected static boolean available;
    private static String cachedValue;

    private String[] selectionArgs;
    private String authority;
    private String path;

    @Override
    public boolean isProviderInstalled(Context context) {
        if (checked) {
            return available;
        }
        // A null context returns false without setting checked, so a later call with a real
        // context still resolves the provider.
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            available = pm != null &&
                    pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable t) {
            available = false;
        }
        checked = true;
        return available;
    }

    @Override
    public boolean isEnabled(Context context) { return true; }

    @Override
    public String queryValue(Context context) {
        // The provider is queried again on every call while the cached value is null or empty.
        if (TextUtils.isEmpty(cachedValue)) {
            try {
                Uri u = Uri.parse("content://" + authority + "/" + path);
                Cursor cur = context.getContentResolver().query(u, null, null, selectionArgs, null);
                if (cur != null) {
                    try {
                        cur.moveToFirst();
                        cachedValue = cur.getString(cur.getColumnIndex("value"));
                    } finally {
                        cur.close();
                    }
                }
            } catch (Throwable t) {
                // A failed query leaves the cache empty, so the next call tries again.
                cachedValue = null;
            }
        }
        return cachedValue;
    }

    public ProviderProbe(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }
}
