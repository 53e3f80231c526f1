/*
 * Exposes the list given to the constructor as one group per WeiBo, reading it through the
 * inherited mData field.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.app.Activity;

import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;

import java.util.List;

public class HuaTiAdapter extends WodeAdapter2 implements TextToast {


    public HuaTiAdapter(Activity activity, List<WeiBo> data) {
        super(activity, data);

    }

    @Override
    public int getGroupCount() {
        // The group count equals the list size, so an empty list gives zero groups.
        return mData.size();
    }


    @Override
    public WeiBo getGroup(int groupPosition) {
        // A group position is used directly as the list index, so an out-of-range position throws
        // from List.get.
        return mData.get(groupPosition);
    }

}
