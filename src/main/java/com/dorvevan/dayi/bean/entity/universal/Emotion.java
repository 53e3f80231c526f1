/*
 * Keeps a shared registry of emoticons sorted by name, and turns "[name]" markers in text into
 * image spans or HTML img tags. The registry must be filled with addEmotion or addEmotions before
 * formatText can match anything. formatText1 ignores the registry and builds a remote gif URL from
 * each marker.
 */
package com.dorvevan.dayi.bean.entity.universal;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class Emotion implements Parcelable, Comparable<Emotion> {
	public static final String EMOTION_URL = "http://www.tea-sns.example/sns/addons/theme/stv1/_static/image/expression/miniblog/";
	/**
	 * This set is static and shared by every caller. TreeSet orders it with compareTo, so entries
	 * stay sorted by name and a second entry with an existing name is not stored.
	 */
	private static Set<Emotion> emotions = new TreeSet<Emotion>();
	public String name;
	public String path;

	public Emotion(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public static final Parcelable.Creator<Emotion> CREATOR = new Creator<Emotion>() {

		@Override
		public Emotion[] newArray(int size) {
			return new Emotion[size];
		}

		@Override
		public Emotion createFromParcel(Parcel source) {
			return new Emotion(source.readString(), source.readString());
		}
	};

	public static List<Emotion> getEmotions() {
		return new ArrayList<Emotion>(emotions);
	}

	public static void addEmotions(List<Emotion> emotions) {
		for (Emotion emotion : emotions) {
			addEmotion(emotion);
		}
	}

	public static void addEmotion(Emotion emotion) {
		if (!emotions.contains(emotion)) {
			emotions.add(emotion);
		}
	}

	public static int getEmotionNum() {
		return emotions.size();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(path);
	}

	@Override
	public int compareTo(Emotion another) {
		return name.compareTo(another.name);
	}

	/**
	 * Finds a registered emotion by its exact name with a binary search. This works only because
	 * getEmotions returns the set's name order. Returns null when no name matches.
	 */
	public static Emotion equals(String marker) {
		Emotion emotion = new Emotion(marker, null);
		int index = Collections.binarySearch(getEmotions(), emotion,
				new Comparator<Emotion>() {
					@Override
					public int compare(Emotion lhs, Emotion rhs) {
						return lhs.name.compareTo(rhs.name);
					}
				});
		if (index > -1)
			return getEmotions().get(index);
		return null;
	}

	public static CharSequence formatText(Context context, String text)
			throws IOException, NullPointerException {
		// The int cast truncates: scaledDensity 1.5 gives 1, so icons draw at twice their
		// intrinsic size; 3.0 gives 6 times.
		int densityScale = (int) context.getResources().getDisplayMetrics().scaledDensity;
		SpannableStringBuilder style = new SpannableStringBuilder(new String(
				text));
		int offset = 0, end, start;
		while ((start = text.indexOf("[", offset)) != -1) {
			if ((end = text.indexOf("]", start)) == -1)
				break;
			end++;
			if (end > text.length())
				break;
			// Looking for another "[" before the closing bracket detects nesting. In "[a[b]" the
			// first pass finds "[" at 2 before the "]" at 4, restarts there, and matches only
			// "[b]".
			int _start = text.indexOf("[", offset + 1);
			if (_start == -1 || !(end > _start || end < start)) {
				String marker = text.substring(start, end);
				marker = marker.substring(1, marker.length() - 1);
				Emotion emotion = equals(marker);

				if (emotion != null) {
					// The icon is loaded from the app's assets by path, and the stream is closed
					// even if decoding throws; a marker with no registered name stays as plain
					// text.
					InputStream in = context.getAssets().open(emotion.path);
					BitmapDrawable drawable;
					try {
						drawable = new BitmapDrawable(context.getResources(), in);
					} finally {
						in.close();
					}
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 2
							* densityScale, drawable.getIntrinsicHeight() * 2
							* densityScale);
					style.setSpan(new ImageSpan(drawable, emotion.name), start,
							end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				offset = end;
			} else {
				// 嵌套情况，从下一个[重新查找
				offset = _start;
			}
		}
		return style;
	}

	public static String formatText1(Context context, String text)
			throws IOException, NullPointerException {
		StringBuilder headSb =new StringBuilder(text);
		int offset = 0, start;
		int everyOff = 0; // 每个[...]起始点往后偏移怎样的距离
		while ((start = text.indexOf("[", offset)) != -1) {
			// 结束符]的位置
			int end = text.indexOf("]", start);
			if (end == -1)
				break;

			end++;

			if (end > text.length())
				break;

			// 嵌套情况
			int _start = text.indexOf("[", offset + 1);
			if (_start != -1 && (end > _start || end < start)) {
				offset = _start;
				continue;
			}

			// 获取表情名
			String marker = text.substring(start + 1, end - 1);
			// 实例化 img Element
			Element img =new Element(Tag.valueOf("img"), "");
			// Every marker becomes a gif URL, whether or not that name is registered.
			img.attr("src", EMOTION_URL + marker + ".gif");
			headSb.replace(start + everyOff, end + everyOff,
					img.toString());
			// Indexes come from the original text, so this keeps them aligned with the growing
			// builder: each replacement adds its tag length minus the marker's length, which is
			// the name plus two brackets.
			everyOff += img.toString().length()	- marker.length() - 2;
				
			offset = end;
		}
		return headSb.toString();
	}

}
