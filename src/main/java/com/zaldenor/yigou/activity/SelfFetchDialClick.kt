/*
 * Opens the phone dialer prefilled with the self-fetch receiver's phone number. ACTION_DIAL only
 * shows the number and does not place the call.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaldenor.yigou.bean.SelfFetchInfo

class SelfFetchDialClick(private val selfFetchInfo: SelfFetchInfo?, private val activity: OrderGoodsDetailsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // If selfFetchInfo or its phone is null, the concatenation yields "tel:null", and the
        // dialer still opens.
        intent.data = Uri.parse("tel:" + selfFetchInfo?.receiverPhone)
        activity.startActivity(intent)
    }

}
