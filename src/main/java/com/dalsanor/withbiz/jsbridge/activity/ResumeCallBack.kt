/*
 * A bridge callback whose body accepts data and leaves it unused.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.CallBackFunction

class ResumeCallBack:CallBackFunction{
    override fun onCallBack(data: String?) {
    }
}
