/*
 * Base fragment that splits setup across the lifecycle. findViews and the optional
 * registeredEvents hook run in onViewCreated. init runs later, in onActivityCreated, so it can
 * rely on the views already being found.
 */
package com.dorvevan.dayi.modules.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvevan.dayi.modules.framework.DaYiFragment;

public abstract class BaseFragment extends DaYiFragment{
	@Override
	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findViews();
		registeredEvents();
	}
	public void registeredEvents() {
	}
	public abstract void init();
	public abstract void findViews();
	/**
	 * Searches only this fragment's own view, which exists once onCreateView has returned.
	 */
	public View findViewById(int resId){
		return getView().findViewById(resId);
	}
	public void toast(Object obj) {
		// Does nothing when the message is null or the fragment is detached.
		if (obj!=null&&getActivity()!=null) {
			Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
