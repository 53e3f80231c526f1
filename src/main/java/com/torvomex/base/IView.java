package com.torvomex.base;

import android.app.Activity;

/**
 * Only getDayiContext and showMessage must be implemented; the loading hooks and killMyself default
 * to no-ops.
 */
public interface IView {

    Activity getDayiContext();

    default void showLoading() {
    }

    void showMessage(String message);

    default void killMyself() {
    }

    default void hideLoading() {
    }
}
