/*
 * Private message. compareTo returns 0 only when both ctime and pmid are equal, and it compares
 * instead of subtracting, so large long gaps cannot overflow an int.
 */
package com.dorvevan.dayi.bean.entity.wode;

/**
 * 一条私信；按发送时间排序，同一时间再按 id
 */
public class PM implements Comparable<PM> {
	public int pmid;
	/** 发送者 */
	public int userid;
	public String content;
	public long ctime;

	@Override
	public int compareTo(PM another) {
		if (ctime != another.ctime)
			return ctime < another.ctime ? -1 : 1;
		return pmid < another.pmid ? -1 : (pmid == another.pmid ? 0 : 1);
	}
}
