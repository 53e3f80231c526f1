package com.dorvevan.dayi.bean.entity.dengluzhuce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区：省、市或县，按 id 相等
 */
public class DiQu implements Parcelable {
	public int id;
	public String name;
	/** 名称的拼音，按首字母分组 */
	public String pinyin;

	@Override
	public boolean equals(Object o) {
		return o instanceof DiQu && ((DiQu) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(pinyin);
	}

	public static final Parcelable.Creator<DiQu> CREATOR = new Creator<DiQu>() {
		@Override
		public DiQu[] newArray(int size) {
			return new DiQu[size];
		}

		@Override
		public DiQu createFromParcel(Parcel source) {
			DiQu diQu = new DiQu();
			diQu.id = source.readInt();
			diQu.name = source.readString();
			diQu.pinyin = source.readString();
			return diQu;
		}
	};
}
