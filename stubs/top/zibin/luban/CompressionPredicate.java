package top.zibin.luban;

/** Stand-in (the image compression library is not served): false leaves a path out of the compression. */
public interface CompressionPredicate {
    boolean apply(String path);
}
