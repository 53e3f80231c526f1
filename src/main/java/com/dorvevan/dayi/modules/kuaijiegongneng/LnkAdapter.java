/*
 * Lays a flat array of LNK shortcuts out as list rows of three cells, each cell showing an icon
 * above a text and passing clicks to one OnLnkClick callback. getCount rounds the shortcut count
 * up to whole rows. getItem cuts out the slice of the array that belongs to a row. getView binds
 * that slice into the three cells of a recycled row layout and hides any cell past the end. Each
 * cell is a third of the screen width, measured once in the constructor. The callback set through
 * setOnLnkClick is captured when a row is bound, so rows bound before it is set keep the old
 * callback.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.kuaijiegongneng.Activity_KuaiJieGongNeng.LNK;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

public class LnkAdapter extends BaseAdapter {
	private static final int COLUMN_COUNT = 3;
	private Context context;
	private LNK[] lnks;
	/**
	 * Width in pixels of one cell: the screen width divided by COLUMN_COUNT, with integer division
	 * dropping the remainder; e.g. 1080 px gives 360, and 1000 px gives 333.
	 */
	private final int frame;
	private OnLnkClick onLnkClick;

	public LnkAdapter(Context context, LNK[] lnks) {
		this.context = context;
		this.lnks = lnks;
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		frame = displayMetrics.widthPixels / COLUMN_COUNT;
	}

	public void setOnLnkClick(OnLnkClick onLnkClick) {
		this.onLnkClick = onLnkClick;
	}

	@Override
	public int getCount() {
		// Divides to zero decimal places, rounding up, so a partial last row still counts: 7
		// shortcuts give 2.33, rounded up to 3 rows, and 0 shortcuts give 0 rows.
		return new BigDecimal(lnks.length).divide(new BigDecimal(COLUMN_COUNT),
				0, RoundingMode.UP).intValue();
	}

	@Override
	public LNK[] getItem(int position) {
		int start = position * COLUMN_COUNT;
		// Clamps the end index to the array length so the last row may be short: with 7 shortcuts,
		// row 2 spans indices 6 to 7 and holds one item.
		int end = (position + 1) * COLUMN_COUNT < lnks.length ? (position + 1)
				* COLUMN_COUNT : lnks.length;
		return Arrays.copyOfRange(lnks, start, end);
	}

	@Override
	public long getItemId(int position) {
		// The id is derived from the row's contents, as the hash of its LNK elements, rather than
		// from its position.
		return Arrays.hashCode(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_lnk, parent, false);
			viewHolder = new ViewHolder();
			// The three containers are filled by fixed index, so a COLUMN_COUNT above three would
			// leave the extra slots null when the loop below reads them.
			viewHolder.containers = new RelativeLayout[COLUMN_COUNT];
			viewHolder.containers[0] = (RelativeLayout) convertView
					.findViewById(R.id.item1);
			viewHolder.containers[1] = (RelativeLayout) convertView
					.findViewById(R.id.item2);
			viewHolder.containers[2] = (RelativeLayout) convertView
					.findViewById(R.id.item3);
			viewHolder.textViews = new TextView[COLUMN_COUNT];
			for (int i = 0; i < COLUMN_COUNT; i++) {
				viewHolder.textViews[i] = (TextView) viewHolder.containers[i]
						.findViewById(R.id.tv_lnk);
				// Each cell gets a fixed width of frame and wraps its height, so the three cells
				// together span the screen.
				LayoutParams layoutParams = new LayoutParams(frame,
						LayoutParams.WRAP_CONTENT);
				viewHolder.containers[i].setLayoutParams(layoutParams);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		LNK[] items = getItem(position);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			// A short last row makes its spare cells INVISIBLE rather than GONE, so they keep
			// their width and the filled cells stay in their columns. Their icon and text are
			// cleared because this row view may be recycled from a full row.
			if (i < items.length) {
				viewHolder.containers[i].setVisibility(View.VISIBLE);
				viewHolder.textViews[i].setCompoundDrawablesWithIntrinsicBounds(
						0, items[i].iconRes, 0, 0);
				viewHolder.textViews[i].setText(items[i].text);
				// A new listener is made on every bind, capturing this item and whatever callback
				// is set at this moment.
				viewHolder.containers[i]
						.setOnClickListener(new OnLnkClickListenerImpl(items[i],
								onLnkClick));
			} else {
				viewHolder.containers[i].setVisibility(View.INVISIBLE);
				viewHolder.textViews[i]
						.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				viewHolder.textViews[i].setText(null);
			}
		}
		return convertView;
	}

	interface OnLnkClick {
		void onLnkClick(LNK lnk);
	}

	class ViewHolder {
		RelativeLayout[] containers;
		TextView[] textViews;
	}

	class OnLnkClickListenerImpl implements OnClickListener {
		private LNK lnk;
		private OnLnkClick lnkClick;

		public OnLnkClickListenerImpl(LNK lnk, OnLnkClick lnkClick) {
			this.lnk = lnk;
			this.lnkClick = lnkClick;
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored while no callback has been set.
			if (null != lnkClick) {
				lnkClick.onLnkClick(lnk);
			}
		}
	}
}
