/*
 * Wraps a list of HomeCategoryBean entries in the field mList.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsClassBean implements Serializable {

    public List<HomeCategoryBean> mList;

}
