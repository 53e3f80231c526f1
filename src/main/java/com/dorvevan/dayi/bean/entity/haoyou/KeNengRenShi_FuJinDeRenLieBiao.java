/*
 * Standalone page of FriendInfo entries with errorcode, message, page number and total count.
 */
package com.dorvevan.dayi.bean.entity.haoyou;

import java.util.List;

public class KeNengRenShi_FuJinDeRenLieBiao {

	public String errorcode;
	public String message;
	public int pagenum;
	public int totalnum;

	public List<FriendInfo> list;
}
