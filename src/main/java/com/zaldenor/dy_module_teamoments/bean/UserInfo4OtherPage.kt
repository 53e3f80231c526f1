/*
 * Holds the profile shown on another user's page. The constructor fields are returned as stored,
 * but the getters of large, provinceName and thumb rewrite their backing value on every read, so
 * callers never see the raw field.
 */
package com.zaldenor.dy_module_teamoments.bean

import android.text.TextUtils
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.AppUtils

data class UserInfo4OtherPage(
    val fansTotal: Int,
    var followerFlag: Int,
    val followerTotal: Int,
    val teacLevel: String,
    val size: Int,
    val userId: String,
    val bgUrl: String,
    val userName: String
) {
    // Relative image paths are resolved against the image host and converted to webp
    var large: String? = null
        get()  {
            // A value that already starts with http is returned unchanged, and a null field stays
            // null instead of becoming the bare image host.
            field?.let {
                return if (it.startsWith("http")) {
                    field
                }else{
                    CommonUrl.IMAGE_URL + AppUtils.convertImg2Webp(field ?: "")
                }
            }
            return null
        }

    var provinceName: String? = null
        get()  {
            // A null or empty field yields an empty string, not null, so the label prefix appears
            // only when a province is set.
            return if (TextUtils.isEmpty(field)) {
                ""
            }else{
                "IP属地：" + field
            }
        }

    var thumb: String? = null
        get()  {
            field?.let {
                // The same rule as large applies here.
                return if (it.startsWith("http")) {
                    field
                }else{
                    CommonUrl.IMAGE_URL + AppUtils.convertImg2Webp(field ?: "")
                }
            }
            return null
        }
}
