/*
 * Builds request parameter maps for account calls from the app id, a fresh nonce, and the package
 * name, package signature and device string read through DeviceInfo. A single lazily created
 * instance serves all callers, and each build method returns a new map. The init and app builders
 * carry the same seven values, under short keys and descriptive keys respectively. The user
 * builder pairs two tokens and a JSON payload with the package name and signature.
 */
package app.account;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestParams {

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile RequestParams instance;

    public static RequestParams getInstance() {
        if (instance == null) {
            synchronized (RequestParams.class) {
                if (instance == null) {
                    instance = new RequestParams();
                }
            }
        }
        return instance;
    }

    // Short-key parameter map; signed only when signMode is 0
    public Map buildInitParams(String appId, Context context) {
        Map p = new HashMap<>();
        String nonce = UuidUtils.randomNonce();
        String pkg = DeviceInfo.getInstance().getPackageName(context);
        String sign = DeviceInfo.getInstance().getPackageSign(context);
        // The device string is "osVersion|model|manufacturer", for example "13|Pixel 7|Google".
        String device = DeviceInfo.getInstance().getOsVersion()
                + "|" + DeviceInfo.getInstance().getModel()
                + "|" + DeviceInfo.getInstance().getManufacturer();
        p.put("i9", sign);
        p.put("i1", appId);
        p.put("i3", SdkConstants.clientType);
        p.put("i8", pkg);
        p.put("i2", nonce);
        p.put("i5", "2.3.7.0");
        p.put("i6", device);
        // The signature is computed after the other seven entries are in the map, so it covers
        // them but not i7 itself, and any key added after this point is left unsigned.
        if (SdkConstants.signMode == 0) {
            String k = ParamSigner.deriveKey(appId);
            p.put("i7", ParamSigner.sign(p, k));
        }
        return p;
    }


    // Two tokens and a payload, together with the package name and signature
    public Map buildUserParams(String tokenA, String tokenB, JSONObject payload, Context context) {
        String pkg = DeviceInfo.getInstance().getPackageName(context);
        String sign = DeviceInfo.getInstance().getPackageSign(context);
        Map p = new HashMap();
        p.put("a7", tokenA);
        p.put("a5", tokenB);
        p.put("a8", payload);
        p.put("ab", pkg);
        p.put("ac", sign);
        return p;
    }


    // Same data as buildInitParams under descriptive keys, unsigned
    public Map buildAppParams(String appId, Context context) {
        String nonce = UuidUtils.randomNonce();
        String pkg = DeviceInfo.getInstance().getPackageName(context);
        String sign = DeviceInfo.getInstance().getPackageSign(context);
        String device = DeviceInfo.getInstance().getOsVersion()
                + "|" + DeviceInfo.getInstance().getModel()
                + "|" + DeviceInfo.getInstance().getManufacturer();
        Map p = new HashMap();
        p.put("packageSign", sign);
        p.put("appId", appId);
        p.put("client", SdkConstants.clientType);
        p.put("packageName", pkg);
        p.put("randoms", nonce);
        p.put("version", "2.3.7.0");
        p.put("device", device);
        return p;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private RequestParams() {
    }
}
