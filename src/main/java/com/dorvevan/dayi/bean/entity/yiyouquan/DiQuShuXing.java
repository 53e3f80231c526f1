/*
 * Two-string record with the same cityid and cityname fields as DaQuShuXing, but not Parcelable.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class DiQuShuXing {
	public String cityid;
	public String cityname;
}
