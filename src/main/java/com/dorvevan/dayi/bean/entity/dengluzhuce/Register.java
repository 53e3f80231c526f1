/*
 * Carries registration input: user name, two password fields, a five-part residence, telephone, a
 * third-party id and a UmengType. It can pass between Android components as a Parcelable.
 * writeToParcel writes the ten strings in declared order and then umengType as a Serializable, and
 * CREATOR.createFromParcel reads them back in exactly that order into a fresh instance.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvevan.dayi.umeng.UmengType;

/**
 * 注册 参数
 * 
 */
public class Register implements Parcelable {

	public String username;
	public String password;
	public String repeatpassword;
	public String resideprovince;
	public String residecity;
	public String residedist;
	public String residecommunity;
	public String residesuite;
	public String telephone;
	
	/**
	 * 第三方平台唯一表示
	 */
	public String uid3rd;
	public UmengType umengType;
	
	public Register() {

	}
	
	/**
	 * Reads must mirror writeToParcel one for one, so adding, removing or reordering a field on
	 * only one side shifts every later value into the wrong field.
	 */
	public static final Parcelable.Creator<Register> CREATOR = new Parcelable.Creator<Register>() {
		@Override
		public Register[] newArray(int size) {
			return new Register[size];
		}

		@Override
		public Register createFromParcel(Parcel source) {
			Register register = new Register();
			register.username = source.readString();
			register.password = source.readString();
			register.repeatpassword = source.readString();
			register.resideprovince = source.readString();
			register.residecity = source.readString();
			register.residedist = source.readString();
			register.residecommunity = source.readString();
			register.residesuite = source.readString();
			register.telephone = source.readString();
			register.uid3rd = source.readString();
			// readSerializable returns Object, so the cast restores the enum type, and a null
			// written by writeSerializable comes back as null.
			register.umengType = (UmengType) source.readSerializable();
			return register;
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(username);
		dest.writeString(password);
		dest.writeString(repeatpassword);
		dest.writeString(resideprovince);
		dest.writeString(residecity);
		dest.writeString(residedist);
		dest.writeString(residecommunity);
		dest.writeString(residesuite);
		dest.writeString(telephone);
		dest.writeString(uid3rd);
		dest.writeSerializable(umengType);
	}
}
