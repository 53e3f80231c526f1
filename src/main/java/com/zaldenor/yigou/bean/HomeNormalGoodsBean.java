/*
 * One home goods module: moduleType picks the kind of list, and styleType picks three or two goods
 * per row. It also holds a row count, title, icon and goods list.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.bean.SimpleGoodsBean;

import java.io.Serializable;
import java.util.List;

public class HomeNormalGoodsBean implements Serializable {

    public int moduleType;//1：限购商品 2：排行榜商品 3：推荐商品 4：猜你喜欢商品
    public String categoryId;
    public int styleType;//0:1行3个商品 1:1行2个商品
    public int rowsNumber;
    public String title;
    public AttachInfo icon;
    public List<SimpleGoodsBean> goods;

}
