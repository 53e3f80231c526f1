package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 修改个人信息的回复
 */
public class XiuGaiGeRenXinXi extends Message {
}
