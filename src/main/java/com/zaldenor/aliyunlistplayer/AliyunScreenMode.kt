package com.zaldenor.aliyunlistplayer

/** The player's screen mode: Small inside its page, Full across the landscape screen. */
enum class AliyunScreenMode {
    Small, Full
}
