/*
 * Ties three constants to the string keys feed, view and profile, held in listName.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 资料关键字
 */
public enum ListName {
	Userdongtai("feed"),
	Useryinsi("view"),
	Userinfo("profile");
	public String listName;
	ListName(String listName){
		this.listName = listName;
	}
}
