/*
 * Callback for add-friend actions: a form with id and name, and a form that also passes an info
 * string and the clicked view.
 */
package com.dorvevan.dayi.modules.haoyou.interfaces;

import android.view.View;

public interface AddFriendListener {
    /**
     * 点击添加好友之后运行
     */
    public void onFriendAdding(String id,String username);
    /**
     * 点击添加好友之后运行
     */
    public void onFriendAdding(String id, String username, String info,
            View v);
}
