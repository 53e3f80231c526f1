/*
 * Toggles a photo's selection when its grid cell is tapped. It writes to the shared path-to-album
 * map and sets the cell's checkbox directly, up to the activity's MAX_SIZE.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.Map;

class IPhotoItemChooseListener implements AdapterView.OnItemClickListener{
	private MultiPhotoChooserActivity activity;
	private IPhotoAdapter adapter;
	private Map<String, String> selectedPhotos;
	
	public IPhotoItemChooseListener(MultiPhotoChooserActivity activity,IPhotoAdapter adapter,Map<String,String> selectedPhotos){
		this.activity=activity;
		this.adapter=adapter;
		this.selectedPhotos=selectedPhotos;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Map.Entry<String, String> item = adapter.getItem(position);
		// The adapter stored this holder as the tag when it inflated the cell.
		ViewHolder holder=(ViewHolder) view.getTag();
		
		if (selectedPhotos.containsKey(item.getKey())) {
			selectedPhotos.remove(item.getKey());
			holder.btChoose.setChecked(false);
		}else if(selectedPhotos.size()<activity.MAX_SIZE){
			selectedPhotos.put(item.getKey(), item.getValue());
			holder.btChoose.setChecked(true);
		}else{
			Toast.makeText(parent.getContext(), "您最多可以选择"+activity.MAX_SIZE+"张图片", Toast.LENGTH_SHORT).show();
		}
	}
	
}
