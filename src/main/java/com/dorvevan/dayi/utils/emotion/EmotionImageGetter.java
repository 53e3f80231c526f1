/*
 * Supplies drawables for image tags when HTML is parsed. A source that contains ROOT_PATH and
 * ".gif" has the text between them looked up through Emotion.equals. The found path is opened from
 * the app's assets and drawn larger. Any other source, an unknown name or a read failure returns
 * an empty transparent ColorDrawable.
 */
package com.dorvevan.dayi.utils.emotion;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dorvevan.dayi.bean.entity.universal.Emotion;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 *<p>自定义表情的ImageGetter</p>
 */
public class EmotionImageGetter implements Html.ImageGetter {

	private Context context;
	
	private final int scale;
	
	private static final String ROOT_PATH="http://www.sns-host.example/sns/addons/theme/stv1/_static/image/expression/miniblog/";
	
	public EmotionImageGetter(Context context) {
		this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // scaledDensity is cut to an int, so 2.75 becomes 2.
        scale = (int) dm.scaledDensity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable bitmap=null;
		if(!TextUtils.isEmpty(source)&&source.indexOf(ROOT_PATH)!=-1 && source.indexOf(".gif")!=-1)
		{
			// The name runs from the end of ROOT_PATH to the first ".gif". For example, ROOT_PATH
			// followed by "smile.gif" gives "smile".
			String gif=source.substring(ROOT_PATH.length()+source.indexOf(ROOT_PATH), source.indexOf(".gif"));
			if(Emotion.equals(gif)!=null){
				try {
					InputStream in=context.getAssets().open(Emotion.equals(gif).path);
					try {
						bitmap=new BitmapDrawable(context.getResources(), in);
					} finally {
						in.close();
					}
					// The bounds set the drawn size. A 24-pixel image with SCALE 2 and scale 2 is
					// drawn at 24×2×2 = 96 pixels.
					bitmap.setBounds(0, 0, bitmap.getIntrinsicWidth()*EmotionListener.SCALE*scale, bitmap.getIntrinsicHeight()*EmotionListener.SCALE*scale);
				} catch (IOException e) {
					e.printStackTrace();
					bitmap=new ColorDrawable(0);
				}
			}else{
				bitmap=new ColorDrawable(0);
			}
		}else{
			bitmap=new ColorDrawable(0);
		}
		return bitmap;
	}

}
