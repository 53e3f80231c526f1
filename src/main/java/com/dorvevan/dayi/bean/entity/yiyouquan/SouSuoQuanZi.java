/*
 * PageNum subclass carrying a list of YiYouQuanList records.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class SouSuoQuanZi extends PageNum{
    public List<YiYouQuanList> list;
}
