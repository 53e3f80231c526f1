package top.zibin.luban;

import java.io.File;

/** Stand-in (the image compression library is not served): callbacks of Luban.Builder.launch(), on the main thread. */
public interface OnCompressListener {
    void onStart();

    default void onSuccess(File file) {}

    default void onSuccess(int index, File file) { onSuccess(file); }

    default void onError(Throwable e) {}

    default void onError(int index, Throwable e) { onError(e); }
}
