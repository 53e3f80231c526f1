/*
 * Standalone record, extending neither Message nor PageNum, that declares its own paging, error
 * and list fields.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import java.util.List;

public class PingLunLieBiao {
	public int pagenum;
	public int totalnum;
	public String errorcode;
	public String message;
    public List<PingLunList> list;
}
