package com.torvomex.RxBus

/**
 * These values feed RxSubscribe.rxThreadMode, whose default is CURRENT_THREAD.
 */
object RxThreadMode {
    /**
     * subscribe and onNext on Thread of publish
     */
    const val CURRENT_THREAD: Int = 0
    /**
     * subscribe and onNext on MainThread
     */
    const val MAIN: Int = 1
    /**
     * subscribe and onNext on NewThread
     */
    const val NEW_THREAD: Int = 2
}
