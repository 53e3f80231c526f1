/*
 * A home section with a title and subtitle, holding a list of SimpleGoodsBean goods.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.SimpleGoodsBean;

import java.io.Serializable;
import java.util.List;

public class HomeNewGoodsBean implements Serializable {

    public String title;
    public String subTitle;
    public List<SimpleGoodsBean> goods;

}
