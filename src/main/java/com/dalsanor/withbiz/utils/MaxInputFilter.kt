/*
 * Limits an EditText to mMaxLength characters. Any edit that would go past the limit is rejected
 * whole and triggers a toast, which uses toastContent or, when that is blank, a default message.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast

/**
* 自定义控制EditText的输入长度
*/
class MaxInputFilter(
    var mMaxLength: Int,
    var mContext: Context,
    var toastContent: String = ""
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

           val destLen = dest!!.length
           // Room left once the replaced range is removed: with a limit of 10, 8 existing
           // characters and 2 being replaced, resultLen is 10 - 6 = 4, so pasting 5 characters is
           // rejected.
           val resultLen = mMaxLength - (destLen - (dend - dstart))

           if(resultLen < end-start){
               if(toastContent.isBlank()){
                   Toast.makeText(mContext,"最多只能输入${mMaxLength}个字",Toast.LENGTH_SHORT)
                       .show()
               }else{
                   Toast.makeText(mContext,toastContent,Toast.LENGTH_SHORT)
                       .show()
               }
               return ""
           }else {
               if (resultLen <= 0) return ""
               if(resultLen >= end-start){
                   return null;
               }else{
                   return source?.subSequence(start,start+resultLen)
               }
           }
    }
}
