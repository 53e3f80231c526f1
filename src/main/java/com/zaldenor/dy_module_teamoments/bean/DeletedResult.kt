package com.zaldenor.dy_module_teamoments.bean

/**
 * <pre>
 * 描述：删除结果实体类
 * </pre>
 */
data class DeletedResult(val isDelete: Boolean, val position: Int = 0,val isForbid: Boolean = false)
