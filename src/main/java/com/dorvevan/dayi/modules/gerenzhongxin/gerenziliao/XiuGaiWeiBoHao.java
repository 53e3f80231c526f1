package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.GeRenXinXiList;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;

/**
 * Edits the Sina Weibo account as the WeChat id's screen edits that id: its visibility comes from
 * field1 of the permission info. On success, the updated GeRenXinXiList is returned as the "data" result.
 */
public class XiuGaiWeiBoHao extends WeiXinHaoActivity {
    @Override
    protected String title() {
        return "修改微博号";
    }

    @Override
    protected Type type() {
        return Type.Weibo;
    }

    @Override
    protected String value(GeRenXinXiList list) {
        return list.weibo;
    }

    @Override
    protected void store(GeRenXinXiList list, String value) {
        list.weibo = value;
    }

    @Override
    protected int profileField(QuanXianInfo info) {
        return info.field1;
    }
}
