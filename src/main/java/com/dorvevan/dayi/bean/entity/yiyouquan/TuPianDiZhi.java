/*
 * Pair of String fields, the element type of Applystate.list and HuaTiXiangQing.list.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class TuPianDiZhi {
	public String imgbigurl;
	public String imgsmallurl;
	
}
