/*
 * Shows a single fragment in the fl_content container of main_layout. initViewData first reuses a
 * fragment that is already in that container, such as one the FragmentManager restored. Only when
 * there is none does it build a new one through an ARouter route; it then adds the fragment if
 * needed and shows it.
 */
package com.zaldenor.dy_module_teamoments.debug;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.zaldenor.dy_module_teamoments.R;

public class TeaMomensActivity extends BaseActivity {
    private Fragment homeFragment;

    //管理
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    //添加fragment
    private void addFragment(Fragment fragment) {
        // The FragmentManager rejects adding an instance that is already added, which a reused
        // fragment would be.
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commitAllowingStateLoss();
        }
    }

    //显示fragment
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        if (homeFragment == null) {
            homeFragment = fragmentManager.findFragmentById(R.id.fl_content);
        }
        if (homeFragment == null) {
            homeFragment = (Fragment) ARouter.getInstance().build("/dy_module_tea_moments/TeaMomentsFragment").navigation();
        }
        addFragment(homeFragment);
        showFragment(homeFragment);

    }
}
