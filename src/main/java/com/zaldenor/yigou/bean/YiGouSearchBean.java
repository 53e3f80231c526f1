package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.Paged;
import com.dalsanor.withbiz.bean.SimpleGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a shop search: the goods found, the paging, goods the user may like, and the user
 * type the server reports (it refreshes the cached user's type).
 */
public class YiGouSearchBean implements Serializable {
    public List<SimpleGoodsBean> goodsList;
    public Paged paged;
    public List<SimpleGoodsBean> mayLikeSearch;
    public String userType;
}
