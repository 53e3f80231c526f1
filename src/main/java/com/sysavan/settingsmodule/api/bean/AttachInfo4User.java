/*
 * Serializable holder for a user's avatar. It has four public string fields, each null until set,
 * and a toString that prints each one quoted.
 */
package com.sysavan.settingsmodule.api.bean;

import java.io.Serializable;

/**
 * 类的用途：用户头像
 * <p>
 * <p>
 */
public class AttachInfo4User implements Serializable {

    public String id;
    public String url;
    public String thumb;
    public String large;

    @Override
    public String toString() {
        return "AttachInfo{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", thumb='" + thumb + '\'' +
                ", large='" + large + '\'' +
                '}';
    }
}
