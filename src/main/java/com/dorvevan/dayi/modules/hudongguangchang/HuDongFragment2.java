/*
 * Lays out five image tiles in a two-column arrangement scaled to the screen width, and routes
 * taps on them to other screens. onViewCreated collects the tiles into iv_tabs, attaches this
 * fragment as their click listener, then calls resetMainPage, which sizes and positions each tile
 * from its drawable's dimensions and loads the drawable through the shared ImageLoader with a
 * fade-in. Four tiles start activities with a fade transition; the fifth delegates to the TurnPage
 * supplied through setTurnPage.
 */
package com.dorvevan.dayi.modules.hudongguangchang;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.framework.TurnPage;
import com.dorvevan.dayi.modules.rizhi.RiZhiActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPai2;
import com.dorvevan.dayi.modules.teadaoyuan.TeaDaoYuanActivity2;
import com.dorvevan.dayi.modules.weibo.WeiBoActivity2;

public class HuDongFragment2 extends DaYiFragment implements View.OnClickListener{

	/**
	 * Index order is fixed by onViewCreated and shared with onClick and resetMainPage; index i in
	 * resetMainPage's drawable array belongs to tile i.
	 */
	private ImageView[] iv_tabs;
	private TurnPage turnPage;
	

	  @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container,
              Bundle savedInstanceState) {
              return inflater.inflate(R.layout.fragment_hudongguangchang2, container, false);
      }
	  @Override
	  public void onViewCreated(View view, Bundle savedInstanceState) {
		  super.onViewCreated(view, savedInstanceState);
		  //初始化控件部分
		  iv_tabs=new ImageView[5];
		  iv_tabs[0]=(ImageView) view.findViewById(R.id.iv_suishoupai);
		  iv_tabs[1]=(ImageView) view.findViewById(R.id.iv_fangweichaxun);
		  iv_tabs[2]=(ImageView) view.findViewById(R.id.iv_rizhi);
		  iv_tabs[3]=(ImageView) view.findViewById(R.id.iv_weibo);
		  iv_tabs[4]=(ImageView) view.findViewById(R.id.iv_tongchenghui);
		  for(ImageView iv:iv_tabs){
			  iv.setOnClickListener(this);
		  }
		  resetMainPage();
	  }
	  @Override
	public void onClick(View v) {
		// Tiles are matched by reference, not by id; index 1 opens TeaDaoYuanActivity2 even though
		// its view id differs.
		if(v==iv_tabs[0]){
			startActivity(new Intent(getActivity(),Activity_SuiShouPai2.class));
			this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v==iv_tabs[3]){
			startActivity(new Intent(getActivity(),WeiBoActivity2.class));
			this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v==iv_tabs[2]){
			startActivity(new Intent(getActivity(),RiZhiActivity.class));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v==iv_tabs[4]){
			// turnPage stays null until setTurnPage is called, so it must be set before this tile
			// can be tapped.
			turnPage.turn2position(1, 1);
			
		}else if(v==iv_tabs[1]){
			startActivity(new Intent(getActivity(),TeaDaoYuanActivity2.class));
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
	}
	  public void setTurnPage(TurnPage turnPage){
		  this.turnPage=turnPage;
	  }

	
	 /**
	  * Reads each drawable's pixel size, scales all tiles by one factor so tiles 0 and 1 plus
	  * their padding span the screen width, and places tile 0 top-left, tile 4 under it, and tiles
	  * 1 to 3 stacked in a right-hand column.
	  */
	 private strictfp void resetMainPage(){
		 DisplayMetrics metrics=getResources().getDisplayMetrics();
		 // One dp in pixels, added on each side of every tile; at density 3 this is 3.0.
		 Double padding=(double)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
		 int ivs[]={R.drawable.shouye_suishoupai,R.drawable.shouye_chadaoyuan2,R.drawable.shouye_rizhi,R.drawable.shouye_weibo,R.drawable.shouye_tongchenghui};
		 BitmapFactory.Options[] opts=new BitmapFactory.Options[5];
		for(int i=0;i<opts.length;i++){
			 opts[i]=new BitmapFactory.Options();
			 // Only bounds are decoded, so outWidth and outHeight are filled without allocating
			 // bitmaps.
			 opts[i].inJustDecodeBounds=true;
			BitmapFactory.decodeResource(getResources(), ivs[i],opts[i]);
		 }
		Double widthDimessionSize=(double)metrics.widthPixels;
		Double wallalWidth=opts[0].outWidth+padding*2+opts[1].outWidth+padding*2;
		// Example: screen 1080 px, tile 0 300 px wide, tile 1 600 px, padding 3 gives 1080 /
		// (300+6+600+6) ≈ 1.184.
		Double scale=widthDimessionSize/wallalWidth;
		 Double[][] positions=new Double[5][2];//各图片的x、y坐标
		 Double[][] bounds=new Double[5][2];//各图片的宽和高
		 for(int i=0;i<opts.length;i++){
			 // With that scale, tile 0 is 300*1.184+6 ≈ 361 px wide; the padding is added after
			 // scaling, so it is not scaled.
			 bounds[i][0]=opts[i].outWidth*scale+padding*2;
			 bounds[i][1]=opts[i].outHeight*scale+padding*2;
		 }
		 positions[0][0]=0d;positions[0][1]=0d;
		 // Tiles 1, 2 and 3 share an x equal to tile 0's width, forming the right column.
		 for(int j=1;j<4;j++){
			 positions[j][0]=bounds[0][0];
		 }
		 positions[1][1]=0d;
		 // Each tile in the right column starts where the one above ends.
		 positions[2][1]=positions[1][1]+bounds[1][1];
		 positions[3][1]=positions[2][1]+bounds[2][1];
		 positions[4][0]=0d;
		 // Tile 4 sits directly below tile 0 in the left column.
		 positions[4][1]=positions[0][1]+bounds[0][1];
		 
		 BitmapDisplayer bitmapDisplayer= new FadeInBitmapDisplayer(
					this.getResources().getInteger(android.R.integer.config_longAnimTime));
			DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).displayer(bitmapDisplayer).resetViewBeforeLoading(true).cacheInMemory(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
			 for(int i=0;i<iv_tabs.length;i++){
				 iv_tabs[i].setX(positions[i][0].floatValue());
				 iv_tabs[i].setY(positions[i][1].floatValue());
				 // LayoutParams are set in pixels from the computed bounds, truncated to int.
				 iv_tabs[i].setLayoutParams(new FrameLayout.LayoutParams(bounds[i][0].intValue(),bounds[i][1].intValue()));
				 ImageLoader.getInstance().displayImage("drawable://"+ivs[i], iv_tabs[i],
							displayImageOptions);
			 }
	 }
	 
	 
}
