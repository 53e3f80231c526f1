/*
 * Lets the user pick photos album by album and returns their file paths. onCreate reads the
 * "maxsize" extra, collects bucket names from internal and external media into IAlbumAdapter, and
 * shows the album list in fl_container. Tapping an album swaps in an IPhotoChooserFragment that
 * shares this selectedPhotos map. Choices from different albums therefore accumulate, and the
 * album counts reflect them. Back from a photo grid returns to the album list; back from the album
 * list finishes.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**<pre>
 * 多图选择类、可以设置最大选图数;
 *
 * 启动时默认用startActivityForResult方式启动,默认返回结果为String[],Key是photos;
 * 可以设置最大数量，默认是9张
 * </pre>
 */
public class MultiPhotoChooserActivity extends DaYiActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	public static final int DEFAULT_MAX_SIZE=9;
	private IAlbumAdapter adapter;
	private Map<String,String> selectedPhotos;
	/**
	 * Package-private so IPhotoItemChooseListener can read the cap; it is read once in onCreate.
	 */
	int MAX_SIZE;
	private FrameLayout fl_container;
	private ImageView iv_return;
	private TextView bt_confirm;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multiphotochooser);
		
		MAX_SIZE=getIntent().getIntExtra("maxsize", DEFAULT_MAX_SIZE);
		
		fl_container=(FrameLayout) findViewById(R.id.fl_container);
		iv_return=(ImageView) findViewById(R.id.iv_return);
		bt_confirm=(TextView) findViewById(R.id.bt_confirm);
		iv_return.setOnClickListener(this);
		bt_confirm.setOnClickListener(this);
		
		// Insertion order is kept, so the returned array lists photos in the order they were
		// picked.
		selectedPhotos = new LinkedHashMap<String, String>();
        // Must run before returnAlbumList, which calls notifyDataSetChanged on the adapter built
        // here; the fragment also reads that adapter.
        prepareList();
        returnAlbumList(fl_container.getId());
	}

	/**
	 * Takes its adapter and click handling from the host, so it works only inside this activity.
	 */
	public static final class IAlbumChooserFragment extends DaYiFragment{
		private ListView lv;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			lv=new ListView(getActivity());
			return lv; 
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			lv.setOnItemClickListener((MultiPhotoChooserActivity) getActivity());
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Re-setting the shared adapter when the list returns redraws rows with fresh
			// selection counts.
			lv.setAdapter(((MultiPhotoChooserActivity) getActivity()).adapter);
		}
	}
	
	private void prepareList(){
		// The set merges bucket names found in both storages. The array order follows the set's
		// hash order, not name order.
		Set<String> album=new HashSet<String>();
		album.addAll(getAlbums(MediaStore.Images.Media.INTERNAL_CONTENT_URI));
		album.addAll(getAlbums(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
		
		adapter = new IAlbumAdapter(this, album.toArray(new String[0]),selectedPhotos);
	}
	
	private Set<String> getAlbums(Uri uri){
		Set<String> temp=new HashSet<String>();
		
		Cursor c = MediaStore.Images.Media.query(getContentResolver(),
				uri, new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
		while (c.moveToNext()) {
			temp.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
		}
		c.close();
		return temp;
	}

	private void returnAlbumList(int containerViewId) {
		// The album list also goes on the back stack, so backing out of it leaves an empty
		// container, which onBackPressed handles.
		getSupportFragmentManager().beginTransaction().replace(containerViewId, new IAlbumChooserFragment()).addToBackStack("album").commitAllowingStateLoss();
		adapter.notifyDataSetChanged();
	}
	
	private void changeAlbum(int containerViewId,String album){
		// Each album opens a new fragment instance and back stack entry, so back returns to the
		// album list.
		getSupportFragmentManager().beginTransaction().replace(containerViewId,newInstance(album)).addToBackStack(album).commitAllowingStateLoss();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Zero entries means the album list itself was popped; finishing avoids a blank screen.
		if(getSupportFragmentManager().getBackStackEntryCount()==0){
			finish();
		}
	}
	
	public final Fragment newInstance(String albumName) {
        Bundle bundle = new Bundle();
        bundle.putString("album", albumName);
        // The fragment receives the activity's own map, so its selections are seen here at confirm
        // time.
        Fragment fragment = new IPhotoChooserFragment(selectedPhotos);
        fragment.setArguments(bundle);
        return fragment;
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		changeAlbum(fl_container.getId(),adapter.getItem(position));
	}

	@Override
	public void onClick(View v) {
		// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
		if(v==iv_return){
			finish();
		}else if (v==bt_confirm) {
			Intent data=new Intent();
			// Holds the selected paths in pick order, or an empty array when nothing was chosen.
			data.putExtra("photos", selectedPhotos.keySet().toArray(new String[0]));
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
}
