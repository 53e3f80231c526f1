/*
 * Defines four privacy levels with int codes 0 to 3 and display labels.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 隐私权限设置
 */
public enum Profile {
	
	Public(0,"所有人"),
	Friends(1,"仅好友"),
	Registered(2,"仅注册用户"),
	Secret(3,"保密");
	public int profile;
	public String name;
	
	Profile(int profile,String name){
		this.profile = profile;
		this.name = name;
	}
	
	/**
	 * Unlike a null result, an unknown code such as 7 falls back to Public.
	 */
	public static Profile parse(int profile){
		for (Profile _profile: Profile.values()) {
			if (_profile.profile == profile)
				return _profile;
		}
		return Public;
	}
}
