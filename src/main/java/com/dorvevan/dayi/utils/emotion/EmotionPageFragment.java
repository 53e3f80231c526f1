/*
 * Shows one page of emotions in a seven-column grid and reports taps to an EmotionListener.
 * getInstance stores the page's emotions in the arguments. onCreateView builds the grid,
 * onViewCreated wires the click handler, and onActivityCreated reads the arguments and sets the
 * adapter. A tap goes through OnEmotionListener to onEmotionChoose with the adapter's item at that
 * position. getFrame and resetSize size a ViewPager so each cell gets one seventh of the screen
 * width.
 */
package com.dorvevan.dayi.utils.emotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorvevan.dayi.bean.entity.universal.Emotion;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *<p>展示每一项表情的fragment</p>
 */
public class EmotionPageFragment extends Fragment {

	private GridView gv_emotions;

	private List<Emotion> emotions;

	private EmotionAdapter adapter;


	/**Launch some Emotions,one page*/
	public static final EmotionPageFragment getInstance(List<Emotion> emotions) {
		Bundle bundle=new Bundle();
		// The sublist is copied into an ArrayList because putParcelableArrayList takes an
		// ArrayList. Storing it in the arguments lets a recreated page get its emotions back.
		bundle.putParcelableArrayList("emotion",new ArrayList<Emotion>(emotions));
		EmotionPageFragment fragment=new EmotionPageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public static int getFrame(Context context) {
		// Uses integer division: a 1080-pixel-wide screen gives 1080/7 = 154-pixel cells.
		return context.getResources().getDisplayMetrics().widthPixels/EmotionListener.NUM_COLOUMN;
	}

	public static void resetSize(ViewPager pager){
		// With 154-pixel cells the pager becomes 462 pixels high and 1078 pixels wide.
		pager.getLayoutParams().height=getFrame(pager.getContext())*EmotionListener.NUM_ROW;
		pager.getLayoutParams().width=getFrame(pager.getContext())*EmotionListener.NUM_COLOUMN;
	}

	private EmotionListener emotionListener;

	/**
	 * This may be set before or after the view exists. It is not kept in the arguments, so a
	 * restored page uses a parent fragment or activity that implements EmotionListener.
	 */
	public void setEmotionListener(EmotionListener emotionListener) {
		this.emotionListener = emotionListener;
		// If the grid already exists, it is rebound at once. Otherwise onViewCreated picks up the
		// stored listener.
		if(gv_emotions!=null){
			gv_emotions.setOnItemClickListener(new OnEmotionListener(emotionListener));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		gv_emotions=new GridView(getActivity());
		return gv_emotions;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gv_emotions.setNumColumns(EmotionListener.NUM_COLOUMN);
		gv_emotions.setHorizontalScrollBarEnabled(false);
		// A listener set through the setter takes precedence. Otherwise the parent fragment is
		// checked before the activity.
		if(emotionListener==null){
			if(getParentFragment() instanceof EmotionListener){
				emotionListener=(EmotionListener)getParentFragment();
			}else if(getActivity() instanceof EmotionListener){
				emotionListener=(EmotionListener)getActivity();
			}
		}
		if(emotionListener!=null){
			gv_emotions.setOnItemClickListener(new OnEmotionListener(emotionListener));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is only set here, after the view exists. Until then the click handler's
		// adapter check ignores taps.
		emotions=getArguments().getParcelableArrayList("emotion");
		gv_emotions.setAdapter(adapter=new EmotionAdapter(emotions));
	}

	class OnEmotionListener implements AdapterView.OnItemClickListener{   
		private EmotionListener emotionListener;

		public OnEmotionListener(EmotionListener emotionListener) {
			this.emotionListener=emotionListener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A tap is dropped when there is no listener or no adapter yet.
			if(emotionListener!=null&&adapter!=null)
				emotionListener.onEmotionChoose(view,adapter.getItem(position));
		}
	}
}
