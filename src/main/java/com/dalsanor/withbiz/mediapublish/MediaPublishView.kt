package com.dalsanor.withbiz.mediapublish

/**
 * 根据 layoutId 所在的范围返回相应的媒体类型。
 *
 * @param layoutId 需要检查的 layout ID。
 * @return 5000..5999 返回 1，6000..6999 返回 2，7000..7999 返回 3，
 *         8000..8999 返回 4，不在以上范围内返回 -1。
 */
fun getMediaCode(layoutId: Int):Int{
    return  when(layoutId){
        in 5000..5999 -> {
            1
        }
        in 6000..6999 -> {
            2
        }
        in 7000..7999 -> {
            3
        }
        in 8000..8999 -> {
            4
        }
        else -> -1
    }
}

/**
 * Offset inside the block, for example 6003 gives code 2 and position 3. Values outside 5000..8999
 * give -1.
 */
fun getPositionByCode(layoutId: Int):Int{
    val code = getMediaCode(layoutId)
    return  when(code){
        1 -> {
            layoutId - 5000
        }
        2 -> {
            layoutId - 6000
        }
        3 -> {
            layoutId - 7000
        }
        4-> {
            layoutId - 8000
        }
        else -> -1
    }
}
