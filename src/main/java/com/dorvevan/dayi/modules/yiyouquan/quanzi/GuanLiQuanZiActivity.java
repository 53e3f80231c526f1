/*
 * Edits an existing circle. onCreate fetches the circle's current settings for the fid from the
 * intent extras and fills the name, description, join-mode and visibility labels and the icon. Two
 * popup menus change the join mode and visibility fields, and the finish button checks that the
 * name and description are non-empty before submitting. The button stays disabled until that
 * request finishes. The icon row opens a crop-capable picker that writes to a temp file, and
 * onActivityResult shows and uploads that file. A successful edit or icon upload sets RESULT_OK
 * for the caller; only the edit also closes the screen.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.enumclass.JiaRuFangShi;
import com.dorvevan.dayi.bean.entity.enumclass.QuanXianXuanZe;
import com.dorvevan.dayi.bean.entity.yiyouquan.QuanZiGuanLi;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.io.File;

import org.apache.http.Header;

/**
 * 管理圈子
 */
public class GuanLiQuanZiActivity extends DaYiActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener{
	private EditText et_quanzimingcheng, et_quanzijieshao;
	/**
	 * 加入方式选择  默认为需要审核
	 */
	private JiaRuFangShi jiaRuFangShi = JiaRuFangShi.ShenHe;
	/**
	 * 权限选择  默认为所有人可见
	 */
	private QuanXianXuanZe quanXianXuanZe = QuanXianXuanZe.AllPeople;
	private TextView tv_fangshixuanze, tv_quanxianxuanze;
	private RelativeLayout rl_chengyuanguanli, rl_quanzitubiaoguanli;
	private Button bt_wancheng;
	private ImageView iv_return, iv_touxiang;
	private PopupMenu fangshiMenu, quanxianMenu;
	
	/**
	 * URI string of the temp crop output file. It is set when the picker opens and saved in
	 * onSaveInstanceState, because the activity may be recreated while the picker is in front;
	 * onActivityResult reads it.
	 */
	private String cacheFilePath;
	/**
	 * 图片缓冲options
	 */
	private DisplayImageOptions options;
	/**
	 * Options for showing the local cropped file; unlike options, these set no placeholder
	 * drawables.
	 */
	private DisplayImageOptions displayImageOptions;
	
	private int fid;
	private YiYouQuan yiYouQuan;
	
	//这些用来储存旧数据
	private int membernum, founderuid;
	private String foundername;
	private String icon;
	private YiYouQuanXinXi yiYouQuanXinXi;
	/**
	 * 从网络获取管理圈子信息的Handler
	 */
	private AsyncHttpResponseHandler quanZiGuanLiXinXiHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// Malformed JSON throws JsonSyntaxException, which the catch below turns into a
				// load-failure toast.
				quanZiGuanLi = new Gson().fromJson(new String(responseBody), QuanZiGuanLi.class);
				if (quanZiGuanLi != null) {
					if (quanZiGuanLi.errorcode.equals(String.valueOf(0))) {
						// With errorcode 0 but no circle record there is nothing to edit, so the
						// screen closes.
						if(quanZiGuanLi.result.isEmpty()){
							//当出现意外错误时执行
							finish();
							Toast.makeText(GuanLiQuanZiActivity.this, "数据返回错误", Toast.LENGTH_SHORT).show();
							
						}else {
							yiYouQuanXinXi = quanZiGuanLi.result.get(0);
							//设置数据源
							et_quanzimingcheng.setText(yiYouQuanXinXi.name);
							et_quanzijieshao.setText(yiYouQuanXinXi.description);
							
							// Mapping of jointype: 0 gives ZiYou, 1 gives YaoQing, and any other
							// value, e.g. 2, gives ShenHe.
							if(yiYouQuanXinXi.jointype == 0){
								jiaRuFangShi = JiaRuFangShi.ZiYou;
							}else if(yiYouQuanXinXi.jointype == 1) {
								jiaRuFangShi = JiaRuFangShi.YaoQing;
							}else {
								jiaRuFangShi = JiaRuFangShi.ShenHe;
							}
							tv_fangshixuanze.setText(jiaRuFangShi.name);
							
							BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(GuanLiQuanZiActivity.this);
							options = new DisplayImageOptions.Builder()
										.cacheInMemory(true)//设置下载的图片是否缓存在内存中
										.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
										.resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
										.displayer(bitmapDisplayer)//圆角及渐入显示
										.showImageForEmptyUri(R.drawable.avatar_white)//设置图片URI为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.avatar_white)//设置图片加载或解码过程中发生错误显示的图片
										.showImageOnLoading(R.drawable.avatar_white)//设置图片加载等待时默认显示的图片
										.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//设置图片以如何的编码方式显示
										
										.build();
							icon = yiYouQuanXinXi.icon;
							// The stored icon value is turned into a full URL by
							// Global.ImageUrl_QuanZiIcon before loading.
							ImageLoader.getInstance().displayImage(Global.ImageUrl_QuanZiIcon(icon), iv_touxiang, options);
							
							membernum = yiYouQuanXinXi.membernum;
							founderuid = yiYouQuanXinXi.founderuid;
							foundername = yiYouQuanXinXi.foundername;
							
							// gviewperm true means visible to all people; false limits visibility
							// to members.
							if(yiYouQuanXinXi.gviewperm){
								quanXianXuanZe = QuanXianXuanZe.AllPeople;
							}else {
								quanXianXuanZe = QuanXianXuanZe.ChengYuan;
							}
							tv_quanxianxuanze.setText(quanXianXuanZe.name);
						
						}
						
					} else {
						Toast.makeText(GuanLiQuanZiActivity.this,
								quanZiGuanLi.message, Toast.LENGTH_SHORT).show();
					}

				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(GuanLiQuanZiActivity.this,
						R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			Toast.makeText(GuanLiQuanZiActivity.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}

	};
	
	/**
	 * 修改圈子的Handler
	 */
	private AsyncHttpResponseHandler xiuGaiQuanZiHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			JsonObject jsonObject = new Gson().fromJson(new String(responseBody), JsonObject.class);
			// errorcode is compared as the string "0"; only then is RESULT_OK set and the screen
			// closed so the caller can reload.
			if(jsonObject.get("errorcode").getAsString().equals("0")){
				Toast.makeText(GuanLiQuanZiActivity.this, "圈子修改成功", Toast.LENGTH_SHORT).show();
				
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}else {
				Toast.makeText(GuanLiQuanZiActivity.this, "圈子修改失败", Toast.LENGTH_SHORT).show();
				
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(GuanLiQuanZiActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onFinish() {
			// Runs after success or failure alike, re-enabling the button that onClick disabled to
			// block duplicate submissions.
			bt_wancheng.setClickable(true);
		}
	};
	
	/**
	 * 修改圈子图标的Handler
	 */
	private AsyncHttpResponseHandler xiuGaiQuanZiTuBiao = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			JsonObject jsonObject = new Gson().fromJson(new String(responseBody), JsonObject.class);
			if(jsonObject.get("errorcode").getAsString().equals("0")){
				Toast.makeText(GuanLiQuanZiActivity.this, "圈子图标修改成功", Toast.LENGTH_SHORT).show();
				// RESULT_OK is set but the screen stays open, so the caller still receives OK if
				// the user later leaves through the return button.
				setResult(RESULT_OK);
			}else {
				Toast.makeText(GuanLiQuanZiActivity.this, "圈子图标修改失败", Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			error.printStackTrace();
			Toast.makeText(GuanLiQuanZiActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * 管理圈子信息的返回结果
	 */
	private QuanZiGuanLi quanZiGuanLi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the crop file path, which onActivityResult needs after recreation.
		if(savedInstanceState != null){
			cacheFilePath = savedInstanceState.getString("cacheFilePath");
		}
		yiYouQuan = new YiYouQuanImpl(GuanLiQuanZiActivity.this);
		setContentView(R.layout.activity_guanliquanzi);
		
		et_quanzimingcheng = (EditText)findViewById(R.id.et_quanzimingcheng);
		et_quanzijieshao = (EditText)findViewById(R.id.et_quanzijieshao);
		tv_fangshixuanze = (TextView)findViewById(R.id.tv_fangshixuanze);
		tv_quanxianxuanze = (TextView)findViewById(R.id.tv_quanxianxuanze);
		rl_chengyuanguanli = (RelativeLayout)findViewById(R.id.rl_chengyuanguanli);
		rl_quanzitubiaoguanli = (RelativeLayout)findViewById(R.id.rl_quanzitubiaoguanli);
		bt_wancheng = (Button)findViewById(R.id.bt_wancheng);
		iv_return = (ImageView)findViewById(R.id.iv_return);
		iv_touxiang = (ImageView)findViewById(R.id.iv_touxiang);
		
		displayImageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.displayer(FadeRoundDisplayer.getDefaultInstance(this))
		.build();
		
		bt_wancheng.setOnClickListener(this);
		rl_chengyuanguanli.setOnClickListener(this);
		rl_quanzitubiaoguanli.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		tv_fangshixuanze.setOnClickListener(this);
		tv_quanxianxuanze.setOnClickListener(this);
		
		fangshiMenu = new PopupMenu(GuanLiQuanZiActivity.this, tv_fangshixuanze);
		fangshiMenu.inflate(R.menu.jiarufangshixuanze);
		fangshiMenu.setOnMenuItemClickListener(this);
		
		quanxianMenu = new PopupMenu(GuanLiQuanZiActivity.this, tv_quanxianxuanze);
		quanxianMenu.inflate(R.menu.quanxianxuanze);
		quanxianMenu.setOnMenuItemClickListener(this);
		
		// The launching intent must carry an int extra "fid"; every request on this screen uses
		// it.
		Bundle bundle = getIntent().getExtras();
		fid = bundle.getInt("fid");
		yiYouQuan.quanZiGuanLi(fid, User.getInstance().getUserId(this), quanZiGuanLiXinXiHandler);
	}
	
	@Override
	public void onClick(View v) {
		if(v == iv_return){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v == tv_fangshixuanze){
			fangshiMenu.show();
		}else if(v == tv_quanxianxuanze){
			quanxianMenu.show();
		}else if(v == rl_chengyuanguanli){
			//成员管理
			Bundle chengyuanBundle = new Bundle();
			// The member-management screen receives the circle id as a string under key "id".
			chengyuanBundle.putString("id", String.valueOf(fid));
			startActivity(new Intent(this,TongChengGuanLiActivity.class).putExtras(chengyuanBundle));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v == rl_quanzitubiaoguanli){
			//圈子图标管理
			//在外部缓存目录中生成裁剪后图标的临时文件
			File file = new File(getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
			cacheFilePath = Uri.fromFile(file).toString();//临时图标文件的Uri地址
			
	        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	        intent.setType("image/*");//设置截图数据类型
	        intent.putExtra("crop", "true");//请求裁剪
	        intent.putExtra("aspectX", 1);//裁剪框的比例，1：1
	        intent.putExtra("aspectY", 1);
	        intent.putExtra("outputX", 150);//输出图片大小
	        intent.putExtra("outputY", 150);
	        intent.putExtra("scale", true);
	        intent.putExtra("scaleUpIfNeeded", true); //黑边
	        intent.putExtra("output", Uri.fromFile(file));
	        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			
	        Intent i = Intent.createChooser(intent, "圈子图标");
			// Request code 118 is the one onActivityResult checks for.
			startActivityForResult(i, 118);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v == bt_wancheng){
			// Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
			if(TextUtils.isEmpty(et_quanzimingcheng.getEditableText())){
				Toast.makeText(GuanLiQuanZiActivity.this, "名称不能为空", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(et_quanzijieshao.getEditableText())){
				Toast.makeText(GuanLiQuanZiActivity.this, "介绍不能为空", Toast.LENGTH_SHORT).show();
			}else {
				// The request sends the enums' own codes for join mode and visibility, not their
				// display names.
				yiYouQuan.xiuGaiQuanZi(fid, et_quanzimingcheng.getEditableText().toString(), et_quanzijieshao.getEditableText().toString(), jiaRuFangShi.jiarufangshi, 
										quanXianXuanZe.quanxianxuanze, xiuGaiQuanZiHandler);
				// Stays disabled until xiuGaiQuanZiHandler.onFinish re-enables it.
				bt_wancheng.setClickable(false);
			}
		}
		
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_ziyou:
			jiaRuFangShi = JiaRuFangShi.ZiYou;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_yaoqing:
			jiaRuFangShi = JiaRuFangShi.YaoQing;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_shenhe:
			jiaRuFangShi = JiaRuFangShi.ShenHe;
			tv_fangshixuanze.setText(jiaRuFangShi.name);
			break;
		case R.id.menu_chengyuan:
			quanXianXuanZe = QuanXianXuanZe.ChengYuan;
			tv_quanxianxuanze.setText(quanXianXuanZe.name);
			break;
		case R.id.menu_allpeople:
			quanXianXuanZe = QuanXianXuanZe.AllPeople;
			tv_quanxianxuanze.setText(quanXianXuanZe.name);
			break;
		default:
			break;
		}
		return false;
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending crop path across recreation; it is null if the picker was never
		// opened.
		outState.putString("cacheFilePath", cacheFilePath);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or other results leave the current icon and server state unchanged.
		if(resultCode == RESULT_OK && requestCode == 118){
			ImageLoader.getInstance().displayImage(cacheFilePath, iv_touxiang, displayImageOptions);
			//上传圈子图标
			yiYouQuan.xiuGaiQuanZiTuBiao(fid, 1, new File(Uri.parse(cacheFilePath).getPath()), xiuGaiQuanZiTuBiao);
		}
	}
}
