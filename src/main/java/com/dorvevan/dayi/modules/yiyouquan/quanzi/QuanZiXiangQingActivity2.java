/*
 * Shows one circle, chosen by the "fid" extra, as a header (icon, name, description, owner, join
 * button) over a two-tab pager of posts and members. onCreate builds the pager and sends the
 * quanZiGuanLi request. quanZiXinXiHandler fills the header and tab counts from the first result
 * entry and stores the join type, founder id and membership flag. onClick and onItemClick read
 * that stored state to choose which actions to offer. Requests 138 and 139 and setShu all re-run
 * the same load, and the dissolve and quit handlers close the screen when the server answers with
 * errorcode "0".
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.enumclass.JiaRuFangShi;
import com.dorvevan.dayi.bean.entity.enumclass.QuanXianXuanZe;
import com.dorvevan.dayi.bean.entity.yiyouquan.QuanZiGuanLi;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.ShenQingJiaRuActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class QuanZiXiangQingActivity2 extends DaYiActivity implements	View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Base tab names in pager order: index 0 is the post tab and index 1 the member tab, matching
	 * the order of the fragments array. This array is never written; the counts go into the
	 * per-instance copy below.
	 */
	private static final String TITLES[] = new String[] { "最新热帖", "群成员" };
	/**
	 * titles is this instance's own copy of the static TITLES. The count writes in the
	 * success handler change the tab names of this activity only, and this is the array
	 * handed to the pager adapter in onCreate.
	 */
	private String titles[] = TITLES.clone();	
	private PagerSlidingTabStrip psts;
	private ViewPager vp;
	
	private ImageView iv_return, iv_guanli, iv_touxiang;
	private Button btn_fabuhuati;
	private TextView btn_jiaru,tv_title;
	private TextView tv_description, tv_message, tv_owner;
	
	/**
	 * Scratch fields that every navigation action overwrites before starting another activity; no
	 * state is kept in them between taps.
	 */
	private Intent intent;
	private Bundle bundle;
	/**
	 * Built anew on each successful load, just before the icon is displayed.
	 */
	private DisplayImageOptions options;	
	private YiYouQuan yiYouQuan;
	private QuanZiGuanLi quanZiGuanLi;
	private YiYouQuanXinXi yiYouQuanXinXi;

	/**
	 * 声明Fragment数组，分别为加载热帖Fragment与群成员Fragment
	 */
	private Fragment fragments[];
	/**
	 * 加入群子的方式 默认为审核
	 */
	private JiaRuFangShi jiaRuFangShi = JiaRuFangShi.ShenHe;
	/**
	 * 群子的查看权限 默认为所有人可见
	 */
	private QuanXianXuanZe quanXianXuanZe = QuanXianXuanZe.AllPeople;
	/**
	 * 群子ID
	 */
	private int fid;
	/**
	 * 群子名字
	 */
	private String name;
	/**
	 * 群子简介
	 */
	private String neirong;
	/**
	 * 群组会员数目
	 */
	private int membernum;
	/**
	 * 群子创建者ID
	 */
	private int founderuid;
	/**
	 * 群子创建者
	 */
	private String foundername;
	/**
	 * 是否已加入群子（0为已加入，1为未加入）
	 */
	private int inCircle;

	/**
	 * 群子头像地址
	 */
	private String filepath;
	
	/**
	 * The spinner's parent is shown before the request and hidden again by quanZiXinXiHandler only
	 * on the errorcode "0" path. The title shows the "name" extra and keeps it; the server's name
	 * goes to tv_message instead.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_quanzi_item2);
		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		((ViewGroup) findViewById(R.id.pb_loading).getParent()).setVisibility(View.VISIBLE);

		// The starting intent must carry extras with "fid"; getExtras() returns null when it has
		// none, and the next line would then throw.
		Bundle b = getIntent().getExtras();
		fid = b.getInt("fid");
		name = b.getString("name");

		// Fragment order must match the titles order, because the adapter pairs them by index.
		fragments = new Fragment[2];
		fragments[0] = JinRiHuaTiFragment.getInstance(fid);
		fragments[1] = FuJinChengYuanFragment.getInstance(fid);
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));

		// Reads the tab text size from a dimension resource in pixels, so the tabs scale with
		// screen density.
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);

		btn_fabuhuati = (Button) findViewById(R.id.btn_fabuhuati);
		btn_fabuhuati.setOnClickListener(this);
		btn_jiaru = (TextView) findViewById(R.id.btn_jiaru);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_guanli = (ImageView) findViewById(R.id.iv_guanli);
		iv_guanli.setOnClickListener(this);
		iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
		tv_description = (TextView) findViewById(R.id.tv_description);
		tv_message = (TextView) findViewById(R.id.tv_message);
		tv_owner = (TextView) findViewById(R.id.tv_owner);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_jiaru.setOnClickListener(this);
		tv_title.setText(name);
		
		// Invisible anchor that the popup menu in onClick is placed against.
		tv_sp = (Space) findViewById(R.id.tv_sp);
		
		yiYouQuan.quanZiGuanLi(fid,User.getInstance().getUserId(QuanZiXiangQingActivity2.this), quanZiXinXiHandler);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == btn_fabuhuati) {
			// Posting is offered only when inCircle is 0, the joined value.
			if (inCircle == 0) {
				this.intent = new Intent(this, FaBuTieZiActivity.class);
				this.bundle = new Bundle();
				bundle.putInt("activityid", fid);
				intent.putExtras(bundle);
				// Started through the post fragment with request 134, so the result goes to that
				// fragment and not to the 138 and 139 branches of onActivityResult.
				QuanZiXiangQingActivity2.this.startActivityFromFragment(
						fragments[0], intent, 134);
				TextHelper.showAnim(this);

			} else {
				Toast.makeText(QuanZiXiangQingActivity2.this, "非圈子成员无法发帖",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v == iv_guanli) {
			// The menu is rebuilt on every tap from the current membership. For example,
			// founderuid 42 compared with a user id of "42" gives the four-item owner menu. These
			// labels are matched as strings in onItemClick, so a label must be changed in both
			// places.
			menus1 = new ArrayList<String>();
			if (inCircle == 0) {
				if (String.valueOf(founderuid).equals(User.getInstance().getUserId(this))) {
					menus1.add("管理圈子");
					menus1.add("解散圈子");
					menus1.add("分享");
					menus1.add("举报");
				} else {
					menus1.add("退出");
					menus1.add("分享");
					menus1.add("举报");
				}
			} else {
				menus1.add("申请加入");
				menus1.add("分享");
				menus1.add("举报");
			}
			menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1,getLayoutInflater());
			lpw1 = DaYiMenuCompat.createMenu(tv_sp, menuadapter1);
			lpw1.setOnItemClickListener(this);
			lpw1.show();
		} else if (v == btn_jiaru) {
			// A jointype of 1 is the invite-only case (mapped to YaoQing by the load handler), so
			// the apply screen is not opened; any other value opens it with request 138.
			if (yiYouQuanXinXi.jointype == 1) {
				Toast.makeText(QuanZiXiangQingActivity2.this,
						"需圈主邀请才可加入此圈子", Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(this, ShenQingJiaRuActivity.class);
				bundle = new Bundle();
				bundle.putInt("activityid", fid);
				bundle.putString("name", name);
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				QuanZiXiangQingActivity2.this.startActivityForResult(intent,
						138);
				QuanZiXiangQingActivity2.this.overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored. Request 138 comes from the apply screen and
		// 139 from the manage screen; both reload the header so membership and counts reflect the
		// change.
		if (resultCode == RESULT_OK) {
			if (requestCode == 138) {
				yiYouQuan.quanZiGuanLi(fid,User.getInstance().getUserId(QuanZiXiangQingActivity2.this), quanZiXinXiHandler);
			} else if (requestCode == 139) {
				yiYouQuan.quanZiGuanLi(fid,User.getInstance().getUserId(QuanZiXiangQingActivity2.this), quanZiXinXiHandler);
			}
		}
	}
	
	/**
	 * Public entry that re-runs the same header load as onCreate, with the same handler and the
	 * same UI updates.
	 */
	public void setShu() {
		yiYouQuan.quanZiGuanLi(fid,User.getInstance().getUserId(QuanZiXiangQingActivity2.this), quanZiXinXiHandler);
	}
	
	private AsyncHttpResponseHandler quanZiXinXiHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// The whole body is decoded as text with the platform default charset and mapped
				// onto QuanZiGuanLi; malformed JSON goes to the JsonSyntaxException branch.
				quanZiGuanLi = (new Gson()).fromJson(new String(responseBody), QuanZiGuanLi.class);
				if(quanZiGuanLi!=null){
					// Only errorcode "0" counts as success; any other code shows the server's
					// message and closes the screen.
					if(quanZiGuanLi.errorcode.equals(String.valueOf(0))){
						// A success reply without entries is treated as an error: the screen
						// closes with a toast.
						if (quanZiGuanLi.result.isEmpty()) {
							finish();
							Toast.makeText(QuanZiXiangQingActivity2.this, "数据返回错误", Toast.LENGTH_SHORT).show();
						} else {
							// Only the first entry is used; any further entries are ignored.
							yiYouQuanXinXi = quanZiGuanLi.result.get(0);

							QuanZiXiangQingActivity2.this.name = yiYouQuanXinXi.name;
							tv_message.setText(yiYouQuanXinXi.name);
							QuanZiXiangQingActivity2.this.neirong = yiYouQuanXinXi.description;
							tv_description.setText(QuanZiXiangQingActivity2.this.neirong);
							// Maps jointype: 0 becomes ZiYou, 1 becomes YaoQing, and every other
							// value falls back to ShenHe.
							if (yiYouQuanXinXi.jointype == 0) {
								jiaRuFangShi = JiaRuFangShi.ZiYou;
							} else if (yiYouQuanXinXi.jointype == 1) {
								jiaRuFangShi = JiaRuFangShi.YaoQing;
							} else {
								jiaRuFangShi = JiaRuFangShi.ShenHe;
							}

							filepath = yiYouQuanXinXi.icon;
							BitmapDisplayer bd = FadeRoundDisplayer.getDefaultInstance(QuanZiXiangQingActivity2.this);
							options = new DisplayImageOptions.Builder()
									.cacheInMemory(true).cacheOnDisk(true)
									.resetViewBeforeLoading(true).displayer(bd)
									.showImageForEmptyUri(R.drawable.avatar_white)
									.showImageOnFail(R.drawable.avatar_white)
									.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
									.showImageOnLoading(R.drawable.avatar_white)
									.build();
							ImageLoader.getInstance().displayImage(Global.ImageUrl_QuanZiIcon(yiYouQuanXinXi.icon), iv_touxiang, options);
							QuanZiXiangQingActivity2.this.membernum = yiYouQuanXinXi.membernum;
							// Writes the counts into the shared titles array, then asks the strip
							// to redraw. For example, threads 12 and membernum 30 give "最新热帖(12)"
							// and "群成员(30)".
							titles[0] = "最新热帖(" + yiYouQuanXinXi.threads + ")";
							titles[1] = "群成员(" + yiYouQuanXinXi.membernum + ")";
							psts.notifyDataSetChanged();
							founderuid = yiYouQuanXinXi.founderuid;
							foundername = yiYouQuanXinXi.foundername;
							tv_owner.setText("圈主：" + foundername);
							// gviewperm true means visible to all people; false limits viewing to
							// members.
							quanXianXuanZe = yiYouQuanXinXi.gviewperm ? QuanXianXuanZe.AllPeople : QuanXianXuanZe.ChengYuan;
							inCircle = yiYouQuanXinXi.inCircle;
							// 0 marks the button as joined, greys it and makes it unclickable. 1
							// shows a red join label. Any other value leaves the button as it was.
							if (inCircle == 0) {
								btn_jiaru.setText("已加入");
								btn_jiaru.setTextColor(Color.GRAY);
								btn_jiaru.setClickable(false);
							} else if (inCircle == 1) {
								btn_jiaru.setText("加入");
								btn_jiaru.setTextColor(Color.RED);
							}
						}
						((ViewGroup) findViewById(R.id.pb_loading).getParent()).setVisibility(View.GONE);
						
					}else{
						// The server's own message is shown before the screen closes.
						Toast.makeText(QuanZiXiangQingActivity2.this,quanZiGuanLi.message, Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			} catch (JsonSyntaxException e) {
				// Unparseable JSON shows the generic load-failure text and closes the screen.
				Toast.makeText(QuanZiXiangQingActivity2.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				finish();
			}
			
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// A network or HTTP failure closes the screen, since it has no circle data to show.
			finish();
			Toast.makeText(QuanZiXiangQingActivity2.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}

	};

	private Space tv_sp; // 占位的空间
	/**
	 * Menu state set each time onClick opens the menu and read back by onItemClick to map a
	 * clicked position to its label.
	 */
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private ListPopupWindow lpw1; // ListView的宿主
	private List<String> menus1;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reacts only to clicks from the popup's list.
		if (parent == lpw1.getListView()) {
			// Dispatches on the label text, so these cases must match the strings added in onClick
			// exactly.
			switch (menuadapter1.getItem(position)) {
			case "管理圈子": {
				intent = new Intent(this, GuanLiQuanZiActivity.class);
				bundle = new Bundle();
				bundle.putInt("fid", fid);
				intent.putExtras(bundle);
				// Request 139 makes onActivityResult reload the header after a successful return.
				QuanZiXiangQingActivity2.this.startActivityForResult(intent,139);
				TextHelper.showAnim(this);
				break;
			}
			case "解散圈子": {
				// On success jiesanHandler closes this screen; on failure it stays open.
				yiYouQuan.jieSanQuanZi(fid,jiesanHandler);
				break;
			}
			case "退出": {
				// The quit call takes the circle id as a String, unlike the int used by the other
				// requests.
				yiYouQuan.tuiChuQuanZi(String.valueOf(fid),User.getInstance().getUserId(QuanZiXiangQingActivity2.this),tuichuHandler);
				break;
			}
			case "申请加入": {
				// Same invite-only check as the join button, so both paths behave alike.
				if (yiYouQuanXinXi.jointype == 1) {
					Toast.makeText(QuanZiXiangQingActivity2.this,"需圈主邀请才可加入此圈子", Toast.LENGTH_SHORT).show();
				} else {
					intent = new Intent(this, ShenQingJiaRuActivity.class);
					bundle = new Bundle();
					bundle.putInt("activityid", fid);
					bundle.putString("name", name);
					bundle.putInt("type", 1);
					intent.putExtras(bundle);
					QuanZiXiangQingActivity2.this.startActivityForResult(intent, 138);
					QuanZiXiangQingActivity2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
				break;
			}
			case "举报": {
				// Opens the report screen with the circle id as a String and the circle page type.
				intent = new Intent(this, WeiBoJuBaoActivity.class).putExtra(
						"id", String.valueOf(fid)).putExtra("turn_page",
						JuBaoType.JuBaoPageType.YIYOUQUAN);
				startActivity(intent);
				TextHelper.showAnim(this);
				break;
			}
			case "分享": {
				// Shares the name and the icon URL, both taken from the last successful load.
				UmengShare.getInstance().openShareShow(QuanZiXiangQingActivity2.this, name, 
						new UMImage(QuanZiXiangQingActivity2.this, Global.ImageUrl_QuanZiIcon(filepath) ));
				break;
			}
			}
			// Closes the popup after any item, including labels no case handles.
			lpw1.dismiss();
		}
	}
	
	/**
	 * Dissolve reply: errorcode "0" closes the screen with a fade, and any other code only shows a
	 * toast. Unlike the load handler, failure here keeps the screen open.
	 */
	private AsyncHttpResponseHandler jiesanHandler =new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				JsonObject result = (new Gson()).fromJson(new String(responseBody), JsonObject.class);
				if (result.get("errorcode").getAsString().equals("0")) {
					Toast.makeText(QuanZiXiangQingActivity2.this, "解散圈子成功", Toast.LENGTH_SHORT).show();
					QuanZiXiangQingActivity2.this.finish();
					QuanZiXiangQingActivity2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else {
					Toast.makeText(QuanZiXiangQingActivity2.this, "解散圈子失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(QuanZiXiangQingActivity2.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(QuanZiXiangQingActivity2.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	
	};
	
	/**
	 * Quit reply, handled the same way as the dissolve reply: errorcode "0" closes the screen, and
	 * anything else only shows a toast.
	 */
	private AsyncHttpResponseHandler tuichuHandler = new AsyncHttpResponseHandler() {
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				JsonObject result = (new Gson()).fromJson(new String(responseBody), JsonObject.class);
				if (result.get("errorcode").getAsString().equals("0")) {
					Toast.makeText(QuanZiXiangQingActivity2.this, "退出圈子成功", Toast.LENGTH_SHORT).show();
					QuanZiXiangQingActivity2.this.finish();
					QuanZiXiangQingActivity2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else {
					Toast.makeText(QuanZiXiangQingActivity2.this, "退出圈子失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(QuanZiXiangQingActivity2.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(QuanZiXiangQingActivity2.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
		
	};
}
