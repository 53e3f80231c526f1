/*
 * One home-page category: its id, full and short names, and an AttachInfo icon.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.AttachInfo;

import java.io.Serializable;

public class HomeCategoryBean implements Serializable {

    public String categoryId;
    public String categoryName;
    public String categoryAbName;
    public AttachInfo categoryIcon;


}
