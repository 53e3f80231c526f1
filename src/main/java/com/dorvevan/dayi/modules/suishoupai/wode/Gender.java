/*
 * Maps the server's integer gender code to an enum and shows the matching icon to the right of a
 * TextView, as Fragment_WoDe2 does for the nickname.
 */
package com.dorvevan.dayi.modules.suishoupai.wode;

import android.widget.TextView;

import com.dorvevan.dayi.R;

public enum Gender
{
	Male(1), Female(2), Secret(0), Unknown(-1);
	int gender;

	private Gender(int gender)
	{
	}

	public static Gender parse(int gender)
	{
		// Codes 1, 2 and 0 give Male, Female and Secret; anything else, e.g. 7, gives Unknown.
		return gender == 1 ? Male : gender == 2 ? Female : gender == 0 ? Secret : Unknown;
	}
	
	public static void insertGender2UI(TextView tv,int gender){
		// A null view is ignored; Secret and Unknown clear all compound drawables.
		if(tv!=null){
			switch (Gender.parse(gender))
			{
			case Female:
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman_haoyou, 0);
				break;
			case Male:
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
				break;
			default:
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			}
		}
	}
}
