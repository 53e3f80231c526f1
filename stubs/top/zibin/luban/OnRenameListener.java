package top.zibin.luban;

/** Stand-in (the image compression library is not served): names the compressed file. */
public interface OnRenameListener {
    String rename(String filePath);
}
