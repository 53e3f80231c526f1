/*
 * Region entry (province, city or county) passed between screens as a Parcelable. Equality and
 * hash rest on id alone, so entries with the same id but different names count as one in sets and
 * lookups.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 地区：省、市或县，按 id 相等
 */
public class DiQu implements Parcelable {
	public int id;
	public String name;
	/** 名称的拼音，按首字母分组 */
	public String pinyin;

	/** 选中的各级地区名称，以 "-" 相连，如 "福建-福州"；没有时为空串 */
	public static String path(List<DiQu> diQus) {
		StringBuilder area = new StringBuilder();
		// The null check sits in the loop condition, so a null list is treated like an empty one;
		// a null name is appended as the text "null".
		for (int i = 0; diQus != null && i < diQus.size(); i++)
			area.append(i > 0 ? "-" : "").append(diQus.get(i).name);
		return area.toString();
	}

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
			// Reads in the order writeToParcel writes: id, name, pinyin.
			DiQu diQu = new DiQu();
			diQu.id = source.readInt();
			diQu.name = source.readString();
			diQu.pinyin = source.readString();
			return diQu;
		}
	};
}
