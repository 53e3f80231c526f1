package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

/**
 * Reply of the small actions (like, collect, forward counts): error fields and paging only.
 */
public class AllTwo extends PageNum {
}
