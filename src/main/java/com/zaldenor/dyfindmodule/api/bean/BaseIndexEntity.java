/*
 * Serializable base that carries one tag string, returned both as its index tag and as its
 * suspension tag. Every instance reports that its suspension should be shown.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;

public class BaseIndexEntity implements ISuspensionInterface, Serializable {
    private String baseIndexTag;

    /**
     * Returns `this` for chaining. Nothing is checked, so the tag stays null until it is set, and
     * `getSuspensionTag` returns null too.
     */
    public BaseIndexEntity setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
