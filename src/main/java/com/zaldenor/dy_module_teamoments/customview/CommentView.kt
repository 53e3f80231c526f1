/*
 * Shows a comment's replies in a list and handles loading more replies, replying and deleting
 * through the activity-scoped BaseFeedViewModel and MomentUtils. setCommentData must run before
 * any click, since the handlers read the stored comment, feed and source. Each change to the reply
 * list is reported through mReplyDtoListDataListener along with the current paging info, a flag
 * and a type code.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldenor.dy_module_teamoments.adapter.CommentAdapter
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDtoListData
import com.zaldenor.dy_module_teamoments.databinding.CommentViewLayoutBinding
import com.zaldenor.dy_module_teamoments.model.BaseFeedViewModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.utils.ToastUtil

class CommentView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {
    private var adapter = CommentAdapter(context)
    private val binding: CommentViewLayoutBinding = CommentViewLayoutBinding.inflate(LayoutInflater.from(context), this,true)
    /**
     * The context is cast to FragmentActivity, so the view must be inflated with an activity
     * context. It is first used inside the click callbacks.
     */
    private val baseFeedViewModel: BaseFeedViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[BaseFeedViewModel::class.java]
    }
    private var commentDto:CommentDto? = null
    private var mList: ArrayList<ReplyDto>? = null
    var mReplyDtoListDataListener:((replyDtoListData: ReplyDtoListData, flag:Boolean, type: Int) -> Unit)? = null
    private var fromSource:Int? = null
    private var feedDto:FeedDto?=null
    init {
        binding.commentRecycleView.layoutManager = LinearLayoutManager(context)
        binding.commentRecycleView.isFocusable = false
        binding.commentRecycleView.adapter = adapter
        binding.expandMore.setOnClickListener {
            // Replies marked isAdd were inserted locally after publishing, so they are skipped
            // when choosing the paging time anchor.
            val lastReplyDto = commentDto?.replyDtoList?.lastOrNull { !it.isAdd }
            val replyTime = lastReplyDto?.replyTime
            // the next page is only requested when a loaded reply gives the time anchor
            val pageNum = if (replyTime == null || commentDto?.paged?.pageNum==null){
                1
            }else{
                // For example, a stored pageNum of 2 requests page 3.
                commentDto?.paged?.pageNum!!+1
            }
            // Requests 15 replies per page.
            baseFeedViewModel.getReplyPage(commentDto?.id,replyTime,pageNum,15,false,{
                it.result?.let { mList?.addAll(it) }
                // Merging and then filtering drops the locally added replies. filter builds a new
                // list, so mList no longer refers to commentDto.replyDtoList or to the adapter's
                // list.
                mList = mList?.filter { !it.isAdd } as? ArrayList<ReplyDto>
                // A flag of false with type 0 marks a page load.
                mReplyDtoListDataListener?.invoke(ReplyDtoListData(it.paged,mList), false,0)
            },fromSource)
        }
        adapter.deleteAndReplyCallBack = { it, position ->
            MomentUtils.deleteAndReply(baseFeedViewModel,context as FragmentActivity,it,{
                MomentUtils.publishComment(baseFeedViewModel,context as FragmentActivity,it,feedDto?.id,0,feedDto,null,{
                    if (mList.isNullOrEmpty()){
                        mList = ArrayList()
                    }
                    // The isAdd mark keeps this reply out of the paging anchor, and the next page
                    // load drops it.
                    it.isAdd = true
                    mList?.add(0,it)
                    // A flag of true with type 1 marks a newly published reply, inserted at the
                    // top.
                    mReplyDtoListDataListener?.invoke(ReplyDtoListData(commentDto?.paged,mList), true,1)
                },fromSource)
            },{flag->
                if (flag){
                    ToastUtil.toastShow(context,"删除成功")
                    // The reply is removed at the adapter's position, so mList must stay in the
                    // adapter's row order. Type -1 marks a deletion.
                    mList?.removeAt(position)
                    mReplyDtoListDataListener?.invoke(ReplyDtoListData(commentDto?.paged,mList),false,-1)
                }
            },null,fromSource)
        }
        adapter.publishCommentCallBack = {
            MomentUtils.publishComment(baseFeedViewModel,context as FragmentActivity,it,feedDto?.id,0,feedDto,null,{
                if (mList.isNullOrEmpty()){
                    mList = ArrayList()
                }
                it.isAdd = true
                mList?.add(0,it)
                mReplyDtoListDataListener?.invoke(ReplyDtoListData(commentDto?.paged,mList),true,1)
            },fromSource)
        }

    }

    fun setCommentData(commentDto: CommentDto, fromSource:Int? = null, feedDtoUserId:String?,feedDto:FeedDto?){
        this.commentDto =commentDto
        this.fromSource = fromSource
        this.feedDto = feedDto
        // mList shares the comment's own list, so later additions and removals also change
        // commentDto.replyDtoList.
        mList =commentDto.replyDtoList
        // The expand button appears only when paged.next equals 1.
        if (commentDto.paged?.next==1){
            binding.expandMore.visibility = View.VISIBLE
        }else{
            binding.expandMore.visibility = View.GONE
        }
        adapter.mList = mList
        adapter.fromSource = fromSource
        adapter.feedDtoUserId = feedDtoUserId
    }
}
