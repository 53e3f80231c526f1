/*
 * Identifies the device's vendor system and its version by reading system properties through the
 * getprop command, caching both in static fields after the first detection. isRom runs detection
 * on its first call and afterwards only compares names. getSystemVersion triggers that detection
 * when nothing is cached yet, and falls back to DeviceInfo when the detected version is empty.
 */
package app.account;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class RomDetector  {

    private static String romName;
    private static String romVersion;

    public static String getSystemVersion() {
        if (romVersion == null) {
            // Called with an empty name only to fill romVersion; its boolean result is ignored.
            isRom("");
        }
        // An empty detected version is replaced by DeviceInfo's value and cached in romVersion.
        if (StringUtil.isEmpty(romVersion)) {
            romVersion = DeviceInfo.getInstance().getRomVersion();
        }
        return romVersion;
    }

    public static boolean isRom(String rom) {
        // After the first detection every call just compares, and the comparison is
        // case-sensitive.
        if (null != romName) {
            return romName.equals(rom);
        }

        // Properties are tried in a fixed order and the first non-empty one wins, setting both the
        // version and a fixed upper-case name.
        String miui = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miui)) {
            romVersion = miui;
            romName = "MIUI";
        } else {
            String emui = getSystemProperty("ro.build.version.emui");
            if (!TextUtils.isEmpty(emui)) {
                romVersion = emui;
                romName = "EMUI";
            } else {
                String oppo = getSystemProperty("ro.build.version.opporom");
                if (!TextUtils.isEmpty(oppo)) {
                    romVersion = oppo;
                    romName = "OPPO";
                } else {
                    String vivo = getSystemProperty("ro.vivo.os.version");
                    if (!TextUtils.isEmpty(vivo)) {
                        romVersion = vivo;
                        romName = "VIVO";
                    } else {
                        // 锤子
                        String smartisan = getSystemProperty("ro.smartisan.version");
                        if (!TextUtils.isEmpty(smartisan)) {
                            romVersion = smartisan;
                            romName = "SMARTISAN";
                        } else {
                            // When no property is set, the version comes from DeviceInfo, and the
                            // name is picked by a case-insensitive substring match on it,
                            // otherwise taken from DeviceInfo.
                            String flyme = DeviceInfo.getInstance().getRomVersion();
                            romVersion = flyme;
                            if (flyme.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                romName = DeviceInfo.getInstance().getRomName();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(rom);
    }

    /**
     * Returns the first line that getprop prints, or null if starting or reading the process
     * throws; callers test with isEmpty, so null and an empty line both count as absent.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        InputStreamReader inputStreamReader = null;
        InputStream is = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            is = p.getInputStream();
            inputStreamReader = new InputStreamReader(is);
            input = new BufferedReader(inputStreamReader, 1024);
            line = input.readLine();
            return line;
        } catch (Throwable ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                // Destroying the process after the streams are closed ends the child even if it
                // had more output.
                p.destroy();
            }
        }
    }

}
