package com.zaldenor.home.bean

import com.dalsanor.withbiz.base.CommonUrl

data class HuDongMessageBean(
	val bizId: String? = null,
	val bizType: Int? = null,
	val createTime: Long? = null,
	val formatCreateTime: String? = null,
	val fromUser: String? = null,
	val fromUserNickName: String? = null,
	val messageData: MessageData? = null
) {
	/**
	 * Declared in the body, so the data class's equals, hashCode and toString ignore it.
	 */
	var fromUserImg: String? = null
		get() {
			var img = field
			// Null or a value starting with "http" is returned as is; other values get CommonUrl.IMAGE_URL
			// prefixed.
			img = if (img != null && !img.startsWith("http")) {
				CommonUrl.IMAGE_URL + field
			} else {
				field
			}
			return img
		}
}
