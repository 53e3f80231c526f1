/*
 * Hosts one fragment in the fl_content container of main_layout. The fragment comes from ARouter
 * by route path, unless the container already holds one. initViewData adds it if needed and then
 * shows it, and both transactions are committed allowing state loss.
 */
package com.zaldenor.yigou.debug;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;

public class YiGouActivity extends BaseActivity {
    private Fragment homeFragment;
    private FragmentManager fragmentManager;
    /**
     * The fragment manager is fetched once here and kept for both helper transactions.
     */
    public YiGouActivity() {
        fragmentManager = getSupportFragmentManager();
    }
    /**
     * Skips the add when the fragment is already attached, so calling this again does not add a
     * second copy.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(com.zaldenor.yigou.R.id.fl_content,fragment).commitAllowingStateLoss();
        }
    }
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }
    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Reuses whatever fragment already sits in the container, for example one restored with
        // the activity, before building a new one through the router.
        if (homeFragment == null) {
            homeFragment = fragmentManager.findFragmentById(com.zaldenor.yigou.R.id.fl_content);
        }
        if (homeFragment == null) {
            homeFragment = (Fragment) ARouter.getInstance().build("/dy_module_yigou/YiGouFragment").navigation();
        }
        addFragment(homeFragment);
        showFragment(homeFragment);
    }

    @Override
    protected int getLayoutId() {
        return com.zaldenor.yigou.R.layout.main_layout;
    }


}
