/*
 * Shows the photos of one album, named by the "album" argument, in a three-column grid. Once the
 * activity exists, it queries MediaStore internal and then external images for that bucket and
 * merges the file paths. It hands them, with the shared selection map, to the adapter and the
 * click listener. The host must be MultiPhotoChooserActivity, because the listener setup casts to
 * it.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.modules.framework.DaYiFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class IPhotoChooserFragment extends DaYiFragment{
	private Map<String, String> photos;
	private GridView gv;
	public static final int COLUMN_COUNT = 3;
	private Map<String, String> selectedPhotos;
	private IPhotoAdapter iPhotoAdapter;
	private String albumName;
	
	/**
	 * The system recreates fragments through this constructor, which gives a fresh empty selection
	 * rather than the activity's map.
	 */
	public IPhotoChooserFragment(){
		this(new LinkedHashMap<String, String>());
	}
	
	public IPhotoChooserFragment(Map<String, String> selectedPhotos){
		this.selectedPhotos = selectedPhotos;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		gv=new GridView(getActivity());
		return gv;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gv.setNumColumns(COLUMN_COUNT);
		gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gv.setGravity(Gravity.CENTER);
		// Pauses image loading while the user drags the grid, but not while it flings.
		gv.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments must be set, as newInstance does; without them this throws.
		albumName=getArguments().getString("album");
		photos=new LinkedHashMap<String, String>();
		// Internal results go in first. A path found in both stays in its first position.
		photos.putAll(getPhotos(albumName,MediaStore.Images.Media.INTERNAL_CONTENT_URI));
		photos.putAll(getPhotos(albumName,MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
		iPhotoAdapter = new IPhotoAdapter(getActivity(),photos,selectedPhotos);
		gv.setAdapter(iPhotoAdapter);
		gv.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
		gv.setOnItemClickListener(new IPhotoItemChooseListener((MultiPhotoChooserActivity) getActivity(), iPhotoAdapter,selectedPhotos));
	}
	
	/**
	 * Returns each image's file path (the DATA column) in the bucket whose display name equals
	 * album, each mapped to that album name.
	 */
	private Map<String, String> getPhotos(String album, Uri uri) {
		Map<String, String> temp=new LinkedHashMap<String, String>();
		Cursor c = MediaStore.Images.Media.query(getActivity().getContentResolver(),
				uri, new String[]{MediaStore.Images.Media.DATA},
				"bucket_display_name=?", new String[]{album}, null);
		while (c.moveToNext()) {
			String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			temp.put(path, album);
		}
		c.close();
		return temp;
	}
	
}
