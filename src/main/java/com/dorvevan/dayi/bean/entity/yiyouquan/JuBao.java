package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 举报的回复
 */
public class JuBao extends Message {
}
