/*
 * Lists album names in simple text rows and appends how many currently selected photos belong to
 * each album. The selection map is shared (path to album name), so the counts change whenever the
 * list is redrawn after a selection.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

class IAlbumAdapter extends BaseAdapter{
	private final LayoutInflater mInflater;
	private String[] album;
	private Map<String,String> selectedPhotos;
	public IAlbumAdapter(Context context,String[] album,Map<String,String> selectedPhotos) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.album=album;
		this.selectedPhotos=selectedPhotos;
	}
	
	@Override
	public int getCount() {
		return album.length;
	}

	@Override
	public String getItem(int position) {
		return album[position];
	}

	@Override
	public long getItemId(int position) {
		// The name's hash serves as the id, so two names with equal hashes share an id.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		int photoCounts = 0;
		String album=getItem(position);
		// Scans every selected entry for each row. For example, values {"A","A","B"} make row "A"
		// read "A(2)".
		for(String countAlbum:selectedPhotos.values()){
			if(TextUtils.equals(album, countAlbum)){photoCounts++;}
		}
		
		((TextView) convertView).setText(getItem(position));
		// Albums with no selected photo show just the name.
		if(photoCounts>0){
			((TextView) convertView).append("("+photoCounts+")");
		}
		
		return convertView;
	}
	
}
