/*
 * Three-string record made Parcelable so it can travel in an Android Parcel; writeToParcel and
 * CREATOR must handle cityid, cityname and pinyin in one shared order.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import android.os.Parcel;
import android.os.Parcelable;

public class DaQuShuXing implements Parcelable{
	public String cityname;
	public String cityid;
	public String pinyin;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match createFromParcel: reading in any other order would silently swap
		// cityid and cityname.
		dest.writeString(cityid);
		dest.writeString(cityname);
		dest.writeString(pinyin);
	}
	
	 public static final Creator<DaQuShuXing> CREATOR = new Creator<DaQuShuXing>() {  
	        public DaQuShuXing createFromParcel(Parcel source) {  
	        	DaQuShuXing current = new DaQuShuXing();  
	        	current.cityid = source.readString();
	        	current.cityname = source.readString();
	        	current.pinyin = source.readString();
	              
	            return current;  
	        }  
	          
	        public DaQuShuXing[] newArray(int size) {  
	            return new DaQuShuXing[size];  
	        }  
	    };  
}
