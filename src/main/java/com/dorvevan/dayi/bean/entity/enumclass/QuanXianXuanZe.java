/*
 * Defines two visibility options with int codes 0 and 1 plus display labels.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 圈子权限选择
 */
public enum QuanXianXuanZe {
	
	ChengYuan(0,"仅成员可见"),
	AllPeople(1,"所有人可见");
	
	public int quanxianxuanze;
	public String name;
	
	QuanXianXuanZe(int quanxianxuanze,String name){
		this.quanxianxuanze = quanxianxuanze;
		this.name = name;
	}
	
	/**
	 * Scans values() for a matching code, so any value other than 0 or 1 returns null.
	 */
	public static QuanXianXuanZe parse(int quanxianxuanze){
		for (QuanXianXuanZe _quanxianxuanze: QuanXianXuanZe.values()) {
			if (_quanxianxuanze.quanxianxuanze == quanxianxuanze)
				return _quanxianxuanze;
		}
		return null;
	}
}
