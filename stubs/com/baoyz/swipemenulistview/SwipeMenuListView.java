package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the swipe-menu library (not served): instead of a swipe, a long press on a row
 * offers the row's menu, built by the creator for the row's view type, in a dialog.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return openMenu(position);
			}
		});
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	/** Builds the menu of the row at position (adapter position less headers) and offers it. */
	public boolean openMenu(final int position) {
		ListAdapter adapter = getAdapter();
		if (menuCreator == null || adapter == null)
			return false;
		final int row = position - getHeaderViewsCount();
		final SwipeMenu menu = new SwipeMenu(adapter.getItemViewType(position));
		menuCreator.create(menu);
		if (menu.getMenuItems().isEmpty())
			return false;
		String[] titles = new String[menu.getMenuItems().size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = menu.getMenuItems().get(i).getTitle();
		new AlertDialog.Builder(getContext()).setItems(titles, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onMenuItemClickListener != null)
					onMenuItemClickListener.onMenuItemClick(row, menu, which);
			}
		}).show();
		return true;
	}
}
