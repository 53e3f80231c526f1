/*
 * Entry points a view calls when a like or collect control is tapped, one for each content kind;
 * suishoupai has only like.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.helper;

import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;

public interface ShouCangZanOnClick {
     void weibo$Zan(DongTaiListInfo listInfo);
     void weibo$Shoucang(DongTaiListInfo listInfo);
     void rizi$Zan(DongTaiListInfo listInfo);
     void rizi$Shoucang(DongTaiListInfo listInfo);

    void suishoupai$Zan(DongTaiListInfo listInfo);
}
