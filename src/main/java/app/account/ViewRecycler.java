/*
 * Recursively detaches a view tree: each child is visited depth-first before its parent removes
 * all children, and every visited view loses its click listener.
 */
package app.account;

import android.view.View;
import android.view.ViewGroup;

/**
 * 布局资源回收
 * **/

public abstract  class ViewRecycler {


    /** 回收布局资源
     * @param contentView 资源
     * */
    public static void recycleView(View contentView){

        if (contentView == null) {
            return;
        }

        // An exception inside a group is printed and swallowed, leaving that subtree partly
        // cleared; childCount stays valid because removal happens after the loop.
        if (contentView instanceof ViewGroup){
            try {
                ViewGroup viewGroup = (ViewGroup) contentView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    recycleView(viewGroup.getChildAt(i));
                }
                viewGroup.removeAllViews();
                viewGroup.setOnClickListener(null);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            contentView.setOnClickListener(null);
        }
    }
}
