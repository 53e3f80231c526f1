/*
 * Builder gathers paths and options; launch works through them in order on one new thread and
 * posts each callback to the main looper, while get does the same work on the calling thread and
 * returns one file per path. Compression uses this stub's own down-sampling, not the library's
 * sizing rule.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image compression library (not served): only the members the app calls.
 * Each image of at least ignoreBy KB is decoded down-sampled so its longer side is at most 1920 px
 * and written as a JPEG (quality 70) into the target directory; smaller ones are handed back as they are.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof File) load((File) item);
                else if (item != null) load(item.toString());
                else paths.add(null);
            }
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /** Compresses on a worker thread; paths the filter refuses get no callback. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (int i = 0; i < paths.size(); i++) {
                    final String path = paths.get(i);
                    // The library hands a refused path back unchanged through onSuccess; here it
                    // is skipped with no callback at all.
                    if (predicate != null && !predicate.apply(path)) continue;
                    final int index = i;
                    main.post(() -> { if (compressListener != null) compressListener.onStart(); });
                    try {
                        final File out = compress(path);
                        main.post(() -> { if (compressListener != null) compressListener.onSuccess(index, out); });
                    } catch (final Exception e) {
                        main.post(() -> { if (compressListener != null) compressListener.onError(index, e); });
                    }
                }
            }).start();
        }

        /** Compresses on the calling thread; paths the filter refuses are handed back unchanged. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (String path : paths) {
                if (predicate != null && !predicate.apply(path)) result.add(new File(path));
                else result.add(compress(path));
            }
            return result;
        }

        private File compress(String path) throws IOException {
            if (path == null) throw new IOException("no image path");
            File source = new File(path);
            if (!source.exists()) throw new IOException("image not found: " + path);
            if (source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longer / sample > 1920) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("not an image: " + path);
            // With no target directory the image goes straight into the internal cache folder; the
            // library uses a subfolder of the external cache.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists()) dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg";
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
