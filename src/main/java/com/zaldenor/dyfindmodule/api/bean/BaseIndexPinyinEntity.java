/*
 * Adds a pinyin string to the indexed entity, plus an abstract `getTarget` through which each
 * subclass supplies its source text. Pinyin conversion is reported as needed by default.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;

public abstract class BaseIndexPinyinEntity extends BaseIndexEntity implements Serializable {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    /**
     * The return type is `BaseIndexPinyinEntity`, so this call can be chained before
     * `setBaseIndexTag`. The reverse order returns `BaseIndexEntity` and loses this setter without
     * a cast.
     */
    public BaseIndexPinyinEntity setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }
}
