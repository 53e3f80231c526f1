/*
 * Binds a list of OrderInfo records to list rows and, when data mode is switched on through
 * setData, shows each record's download state. In data mode, each row looks up the current user's
 * stored download id for the record's URL. It then reads bytes and status through
 * DownloadManagerPro and sets the overlay, progress bar and buttons to match. A tap on the
 * download button goes to an OnClickXiaZaiListener. The pause toggle writes control and status
 * values straight into the DownloadManager content provider, whose URI is read by reflection from
 * the DownloadManager instance. setData must run before rows are drawn in data mode, because dm
 * and dmp start null.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.trinea.android.common.util.DownloadManagerPro;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.teadaoyuan.OrderInfo;
import com.dorvevan.dayi.database.dayi.dataxiazai.DataXiaZaiDAO;
import com.dorvevan.dayi.modules.gerenzhongxin.jilu.interfaces.DataChangedDatabase;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.DownloadInfo;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class WoVideoDataAdapter extends BaseAdapter implements DataChangedDatabase {


	/**
	 * Backing list, kept by reference from the constructor; the adapter shows changes the caller
	 * makes to it once notifyDataSetChanged runs.
	 */
	private List<OrderInfo> listData;
	private Context mContext;
	//是否为资视
	private boolean isData;
	
	private OnClickXiaZaiListener onClickXiaZaiListener;

	// 下载管理器
	private DownloadManager dm;

	// 用于查询下载进度和状态
	private DownloadManagerPro dmp;
	
	public WoVideoDataAdapter(Context mContext,List<OrderInfo> listData)
	{
		this.mContext = mContext;
		this.listData = listData;
	}
	
	
	/**
	 * Builds a selection with one placeholder per id, joined by OR; for two ids it yields "(" +
	 * COLUMN_ID + " = ? OR " + COLUMN_ID + " = ? )". It pairs with getWhereArgsForIds, whose array
	 * lines up with these placeholders in the same order.
	 */
	private static String getWhereClauseForIds(long[] ids) {
		StringBuilder whereClause = new StringBuilder();
		whereClause.append("(");
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				whereClause.append("OR ");
			}
			whereClause.append(DownloadManager.COLUMN_ID);
			whereClause.append(" = ? ");
		}
		whereClause.append(")");
		return whereClause.toString();
	}
	/**
	 * Turns each id into its decimal string in the same order, so {5, 12} gives {"5", "12"}.
	 */
	private static String[] getWhereArgsForIds(long[] ids) {
		String[] whereArgs = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			whereArgs[i] = Long.toString(ids[i]);
		}
		return whereArgs;
	}
	
	/**
	 * Switches data mode on or off and supplies the download managers that getView, updateData and
	 * the pause and resume helpers use.
	 */
	public void setData(boolean isData,DownloadInfo downloadInfo,DownloadManagerPro dmp, DownloadManager dm) {
		this.isData = isData;
		this.dmp = dmp;
		this.dm = dm;
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public OrderInfo getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// In data mode the id is the download id saved for the current user and this row's
		// download URL, queried from the DAO on every call; otherwise it is the position. getView
		// stores it in ViewHolder.mark for progress lookups and for pause and resume.
		long itemId = 0;
		if (isData) {
			String url = Global.Data_Url(listData.get(position).sourceurl);
			DataXiaZaiDAO dataXiaZaiDAO = new DataXiaZaiDAO(mContext);
			itemId = dataXiaZaiDAO.queryLongData(User.getInstance().getUserId(mContext), url);
		} else {
			itemId = position;
		}
		return itemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gerenzhongxin_jilu_videodata_item, parent,false);
			holder = new ViewHolder();
			holder.cb_choose = (CheckBox) convertView.findViewById(R.id.cb_choose);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);
			holder.btXiazai = convertView.findViewById(R.id.btXiazai);
			holder.btPause = (CheckBox) convertView.findViewById(R.id.btPause);
			holder.tv_jingdu = (TextView) convertView.findViewById(R.id.tv_jingdu);
			holder.pb_jingdu = (ProgressBar) convertView.findViewById(R.id.pb_jingdu);
			holder.rl_view = convertView.findViewById(R.id.rl_view);
			holder.rl_view2 = convertView.findViewById(R.id.rl_view2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderInfo orderInfo = getItem(position);
		holder.cb_choose.setVisibility(View.GONE);
		holder.tv_name.setText(orderInfo.title);
		holder.tv_time.setText(TimeFormatter.getDateLine(orderInfo.time));
		// 显示积分
		holder.tv_jifen.setText(orderInfo.score + "积分");
		
		//隐藏右下角的进度提醒
		holder.tv_jingdu.setVisibility(View.GONE);
		//隐藏右下角的暂停按钮
		holder.btPause.setVisibility(View.GONE);
		
		// Listeners are set again on every bind because a recycled row may now show another
		// record; the click closures capture this row's orderInfo and holder.
		if (isData) {
			holder.mark = getItemId(position);
			holder.url = Global.Data_Url(listData.get(position).sourceurl);
			updateData(holder);
			holder.btXiazai.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onClickXiaZaiListener != null) {
						onClickXiaZaiListener.onXiazai(orderInfo,holder);
					}
				}
			});

			holder.btPause.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The checkbox has already toggled when onClick runs, so checked means the
					// user has just asked to pause.
					if (holder.btPause.isChecked()) {
						onPause(holder);
						holder.tv_jingdu.setVisibility(View.GONE);
					} else {
						onResume(holder);
						holder.tv_jingdu.setVisibility(View.VISIBLE);
					}
				}
			});
		} else {
			// Outside data mode every download control and overlay is hidden, so the row shows
			// only title, time and points.
			holder.rl_view.setVisibility(View.GONE);
			holder.rl_view2.setVisibility(View.GONE);
			holder.btPause.setVisibility(View.GONE);
			holder.btXiazai.setVisibility(View.GONE);
			holder.tv_jingdu.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public void updateData(ViewHolder holder) {
		// Reads an int array for the download id in holder.mark: index 0 is bytes so far, 1 is the
		// total and 2 is the DownloadManager status. The first two drive the progress bar and the
		// percent text.
		int[] bytesAndStatus = dmp.getBytesAndStatus(holder.mark);
		holder.pb_jingdu.setMax(bytesAndStatus[1]);
		holder.pb_jingdu.setProgress(bytesAndStatus[0]);
		BigDecimal a = new BigDecimal(bytesAndStatus[0]);
		BigDecimal b = new BigDecimal(bytesAndStatus[1]);
		// Ratio to two places, rounded away from zero, then shown as a percent; 1 of 3 bytes gives
		// 0.34, shown as 34% in locales that use that format.
		double divide = a.divide(b, 2, RoundingMode.UP).doubleValue();
		holder.tv_jingdu.setText(NumberFormat.getPercentInstance().format(divide));
		// Each status decides which of the download button, pause toggle, dark overlay and percent
		// text are visible. The toggle's checked state mirrors paused versus running, so its click
		// handler flips the right way.
		switch (bytesAndStatus[2]) {
		case DownloadManager.STATUS_PENDING:
			System.out.println("aaaa");
			holder.rl_view.setVisibility(View.GONE);
			holder.btXiazai.setVisibility(View.VISIBLE);
			break;
		case DownloadManager.STATUS_RUNNING:
			holder.btPause.setVisibility(View.VISIBLE);
			holder.btXiazai.setVisibility(View.GONE);
			holder.rl_view.setVisibility(View.VISIBLE);
			holder.rl_view.setBackgroundColor(Color.parseColor("#80000000"));
			holder.btPause.setChecked(false);
			holder.tv_jingdu.setVisibility(View.VISIBLE);
			break;
		case DownloadManager.STATUS_PAUSED:
			holder.btPause.setVisibility(View.VISIBLE);
			holder.rl_view.setVisibility(View.VISIBLE);
			holder.btXiazai.setVisibility(View.GONE);
			holder.rl_view.setBackgroundColor(Color.parseColor("#80000000"));
			holder.btPause.setChecked(true);
			holder.tv_jingdu.setVisibility(View.GONE);
			break;
		case DownloadManager.STATUS_SUCCESSFUL:
			System.out.println("成功");
			holder.rl_view.setVisibility(View.GONE);
			holder.btPause.setVisibility(View.GONE);
			//下载的文件已被删除时，移除下载任务和下载记录
			File file = new File(dmp.getFileName(holder.mark));
			// A finished download whose file is gone is removed from DownloadManager and from the
			// user's DAO record, and the download button shows again.
			if (file != null && file.exists()) {
				
				holder.btXiazai.setVisibility(View.GONE);
			} else {
				holder.btXiazai.setVisibility(View.VISIBLE);
				dm.remove(holder.mark);
				DataXiaZaiDAO dataXiaZaiDAO = new DataXiaZaiDAO(mContext);
				dataXiaZaiDAO.removeLongData(User.getInstance().getUserId(mContext), holder.url);
			}
			break;
		case DownloadManager.STATUS_FAILED:
			holder.btPause.setVisibility(View.GONE);
			holder.rl_view.setVisibility(View.GONE);
			holder.btXiazai.setVisibility(View.VISIBLE);
			break;
		default:
			holder.rl_view.setVisibility(View.GONE);
			holder.btXiazai.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	public void setOnClickXiaZaiListener(OnClickXiaZaiListener onClickXiaZaiListener)
	{
		this.onClickXiaZaiListener = onClickXiaZaiListener;
	}
	
	public interface OnClickXiaZaiListener{
		public void onXiazai(OrderInfo orderInfo,ViewHolder viewHolder);
	}
	
	/**
	 * Cached row views plus the row's download id (mark) and URL. The holder is handed to the
	 * listener and to onPause and onResume so they act on the right download.
	 */
	public class ViewHolder {
		CheckBox cb_choose;
		TextView tv_name;
		TextView tv_time;
		TextView tv_jifen;
		public View btXiazai;
		public View rl_view;
		public ProgressBar pb_jingdu;
		public View rl_view2;
		public TextView tv_jingdu;
		CheckBox btPause;
		//下载任务的标识
		public long mark;
		public String url;
	}

	@Override
	public void onPause(ViewHolder holder) {
		// Does nothing when the provider URI cannot be read by reflection.
		Uri databaseUri = getDatabaseUri();
		if (databaseUri != null)
			pauseDownload(holder.mark);
	}
	
	/**
	 * Writes fixed control and status values into the downloads provider for the given ids. One id
	 * updates its own row URI; several ids use the OR selection. Returns the provider's updated
	 * row count. At least one id is required, otherwise IllegalArgumentException is thrown.
	 */
	public int pauseDownload(long... ids) {
		if (ids == null || ids.length == 0) {
			throw new IllegalArgumentException("input param 'ids' can't be null");
		}
		ContentValues values = new ContentValues();
		values.put("control", Integer.valueOf(1));
		values.put("status", Integer.valueOf(193));
		int update = -1;
		if (ids.length == 1) {
			update = mContext.getContentResolver().update(
					ContentUris.withAppendedId(getDatabaseUri(), ids[0]),
					values, null, null);
		} else {
			update = mContext.getContentResolver().update(getDatabaseUri(),
					values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));
		}
		return update;
	}
	
	@Override
	public void onResume(ViewHolder holder) {
		Uri databaseUri = getDatabaseUri();
		if (databaseUri != null)
			resumeDownload(holder.mark);
	}
	
	/**
	 * Mirror of pauseDownload with the other control and status values; it has the same id rules
	 * and return value.
	 */
	public int resumeDownload(long... ids) {
		if (ids == null || ids.length == 0) {
			throw new IllegalArgumentException("input param 'ids' can't be null");
		}
		ContentValues values = new ContentValues();
		values.put("control", Integer.valueOf(0));
		values.put("status", Integer.valueOf(190));
		int update = -1;
		if (ids.length == 1) {
			update = mContext.getContentResolver().update(
					ContentUris.withAppendedId(getDatabaseUri(), ids[0]),
					values, null, null);
		} else {
			update = mContext.getContentResolver().update(getDatabaseUri(),
					values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));
		}
		return update;
	}
	
	/**
	 * Reads the DownloadManager field named by DownloadDataBase_Url from dm through reflection,
	 * opening it with setAccessible. Returns null when the field is absent or cannot be read,
	 * which makes onPause and onResume skip the update.
	 */
	private Uri getDatabaseUri() {
		Field field;
		Uri uri = null;
		try {
			field = DownloadManager.class.getDeclaredField(DownloadDataBase_Url);
			if (field != null) {
				field.setAccessible(true);
				uri = (Uri) field.get(dm);
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return uri;
	}
}
