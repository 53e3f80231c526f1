/*
 * Lists photo albums for picking an image: a fixed first row for recent photos built from intent
 * extras, then the albums that MediaViewModel loads and publishes through mList. Tapping a row
 * closes this screen and opens PhotoWallActivity with a code that says which kind of row was
 * chosen. Cancel and the back key both go through backAction, which posts a LABUM_BACK message on
 * RxBus before finishing, so subscribers learn the picker was left without choosing an album.
 */
package com.dalsanor.withbiz.imagepicker.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.imagepicker.adapter.PhotoAlbumLVAdapter
import com.dalsanor.withbiz.imagepicker.model.MediaViewModel
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumItem
import com.dalsanor.withbiz.imagepicker.utils.Utility
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.StatusBarUtil

import java.io.Serializable

@Route(path = "/dy_module_common_biz/PhotoAlbumPage")
class PhotoAlbumActivity : BaseActivity() {
    private var titleTV: TextView? = null
    private var mBack: ImageView? = null
    private var mRightText: TextView? = null
    var adapter: PhotoAlbumLVAdapter? = null
    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: MediaViewModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }

    override fun getLightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.photo_album
    }

    // 返回上一界面
    private fun backAction() {
        val message = Message()
        message.what = RXBusCodeConstants.LABUM_BACK
        RxBus.getRxBus().post(message)
        finish()
    }

    override fun initViewData(instanceState: Bundle?) {
        StatusBarUtil.setColor(this, resources.getColor(R.color.main_title_bg), 0)
        val adaptList = ArrayList<PhotoAlbumItem>()
        val extras = getIntent()
        // 判断SDcard是否存在
        if (!Utility.isSDcardOK()) {
            // Returning here skips all view setup, so the screen shows no title or list.
            Utility.showToast(this, "SD卡不可用。")
            return
        }
        titleTV = findViewById(R.id.user_top_view_title)
        titleTV!!.setText("选择相册")

        mBack = findViewById(R.id.user_top_view_back);
        // With the back icon hidden, the Cancel text and the hardware back key are the only ways
        // out.
        mBack!!.setVisibility(View.GONE)

        mRightText = findViewById(R.id.user_top_view_right);
        mRightText!!.setText("取消")
        mRightText!!.setVisibility(View.VISIBLE)

        val listView = findViewById<ListView>(R.id.select_img_listView)

        // Row 0 is always present; its count defaults to 0, and its cover may be null when the
        // extras are absent.
        adaptList.add(PhotoAlbumItem("最近照片", extras.getIntExtra("latest_count", 0), extras.getStringExtra("latest_first_img")))
        viewModel.getMediaList()
        // adaptList is the same list handed to the adapter, so appending each emission and
        // notifying shows the new albums after row 0; each emission is appended rather than
        // replacing earlier rows.
        viewModel.mList.observe(this) {
            adaptList.addAll(it)
            adapter?.notifyDataSetChanged();
        }
        adapter = PhotoAlbumLVAdapter(this, adaptList)
        listView.setAdapter(adapter)
        listView.setOnItemClickListener { adapterView, view, i, l ->
            val intent = Intent(this, PhotoWallActivity::class.java)
            // Row 0 sends code 200 (recent photos); album rows send code 100 with folderPath, and
            // their PhotoAlbumItem must be Serializable for this cast.
            if (i == 0) {
                intent.putExtra("code", 200)
            } else {
                intent.putExtra("code", 100)
                intent.putExtra("folderPath", adaptList.get(i) as Serializable)
            }
                // Because this screen finishes before the wall starts, pressing back on the wall
                // does not return to this list.
                finish()
                startActivity(intent)
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out)
        }

        mRightText!!.setOnClickListener { backAction() }
    }

    /**
     * Returning true consumes the back key, so the default finish does not also run after
     * backAction.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
