/*
 * Record whose convert2Diqu copies areaId to id and areaName to name in a fresh DiQu on each call.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;

public class DiQuList {
	public int areaId;
	public String areaName;
	public DiQu convert2Diqu(){
		DiQu diqu = new DiQu();
		diqu.id = areaId;
		diqu.name = areaName;
		return diqu;
	}
}
