/*
 * Detects the device's ROM family once and caches it in a static field for all later calls. The
 * helper checks run in a fixed order and the first match wins; otherwise the result is OTHER.
 */
package com.torvomex.utils;

public class UtilGetOS {
    /**
     * rom 的类型, 首次获取时判断, 默认为other 原生的
     */
    private static OS_TYPE os_type;

    public enum OS_TYPE {

        FLYME, MIUI, EMUI, OTHER
    }

    public static OS_TYPE getOSType() {
        if (null != os_type) {
            return os_type;
        }

        // Set before probing, so if a helper throws any Exception or Error it is swallowed and
        // OTHER is cached permanently.
        os_type = OS_TYPE.OTHER;

        try {
            //判断是不是EMUI,华为手机
            if (UtilOSHelper.isEmui()) {
                os_type = OS_TYPE.EMUI;
            } else if (UtilOSHelper.isMiui()) {
                os_type = OS_TYPE.MIUI;
            } else if (UtilOSHelper.isFlyme()) {
                os_type = OS_TYPE.FLYME;
            }

        } catch (Exception e) {
        } catch (Error e) {
        }
        return os_type;
    }
}
