/*
 * Image helpers for converting dp to pixels, shrinking a photo file on disk, loading images into
 * an ImageView with Glide behind a gray placeholder, and compressing a picture into the internal
 * cache directory "image/temp". compressBySampleSize reads only the bounds first, decodes again at
 * a reduced sample size, scales the longer side to the requested size through compressByMatrix,
 * and then writes the result back over the same file as JPEG. zoomImage runs Luban synchronously
 * and always tries to return a path inside the cache directory, copying the source there when
 * Luban leaves it alone.
 */
package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalsanor.withbiz.R;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

import top.zibin.luban.Luban;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {
    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     */
    public static int Dp2Px(Context context, float dpValue) {
        // density is the scale factor of the screen, for example 3.0 on an xxhdpi device, so 10dp
        // gives 10 * 3 + 0.5 = 30.5, which truncates to 30; adding 0.5 makes the cast round to the
        // nearest integer for positive values.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 计算inSampleSize，用于压缩图片
     *
     * @param options
     * @param reqWidth  手机宽高
     * @return
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        //源图片的高度和宽度
        int height = options.outHeight;
        int width = options.outWidth;

        // A value of 1 means the whole bitmap is decoded with no subsampling.
        int inSampleSize = 1;
        // Both sides are compared with reqWidth. For example, a 4000x3000 image with reqWidth 1080
        // gives heightRatio round(2.78) = 3 and widthRatio round(3.70) = 4, so 4 is chosen.
        if (height > reqWidth || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int heightRatio = Math.round((float) height / (float) reqWidth);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        // BitmapFactory rounds a value that is not a power of two down to the nearest power of
        // two, so a result of 3 decodes like 2.
        return inSampleSize;
    }

    /**
     * 按比例压缩
     *
     * @param bitmap 图片
     * @param width  按宽度
     * @return
     */
    private static Bitmap compressByMatrix(Bitmap bitmap, int width) {
        // Scales the bitmap so its longer side equals width while keeping the aspect ratio. For
        // example, w=1000 and h=750 with width 1080 give wB=1080 and hB=750*1080/1000=810; a
        // bitmap smaller than width is scaled up. A null bitmap throws inside the try and leads to
        // null.
        try {
            //获取这个图片的宽和高
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            float wB;
            float hB;
            if (h > w) {
                hB = width;
                wB = w * hB / h;
            } else {
                wB = width;
                hB = h * wB / w;
            }
            // extractThumbnail scales and centre-crops to the target size; because the target
            // already has the bitmap's ratio, the crop trims at most a rounding pixel.
            return ThumbnailUtils.extractThumbnail(bitmap, (int) wB, (int) hB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result tells compressBySampleSize to leave the original file untouched.
        return null;
    }

    /**
     * 压缩图片，用
     * BitmapFactory.Options里的inSampleSize属性
     * BitmapFactory.Options中的inJustDecodeBounds设为true之后,decodeResource返回值为null,
     * 但是可获取到outWidth和 outHeight；
     * 获取到图片的宽高之后，可以根据这个计算出inSampleSize，然后根据inSampleSize去调整大小
     *
     * @param file
     * @param reqWidth 宽高
     * @return
     */
    public static File compressBySampleSize(File file, int reqWidth) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns null but fills outWidth and
            // outHeight; an unreadable file leaves them at -1, so the check below fails and the
            // file is returned unchanged.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file.getPath(), options);
            //inJustDecodeBounds = false; 获取bitmap并对bitmap进行压缩
            if (options.outWidth >= reqWidth || options.outHeight >= reqWidth) {
                int inSampleSize = calculateInSampleSize(options, reqWidth);
                options.inSampleSize = inSampleSize;
                // The flag must be cleared, or the second decodeFile would again return only
                // bounds and a null bitmap.
                options.inJustDecodeBounds = false;
                Bitmap img = BitmapFactory.decodeFile(file.getPath(), options);
                //利用ThumbnailUtils来创建缩略图，这里要指定要缩放哪个Bitmap对象
                img = compressByMatrix(img, reqWidth);
                if (img == null) {
                    return file;
                }
                //创建输出流
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                //注意：第一个参数是保存成JPEG格式，第二个参数是压缩比，第三个参数是需要写入的流
                img.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same File object is returned on every path, including after an exception, so callers
        // cannot tell from the result whether the file was rewritten.
        return file;
    }

    public static void loadImageGif(final Context context, String imgUrl, final ImageView imageView) {
        // Mapping null to "" keeps the endsWith checks below from throwing.
        if (imgUrl == null) {
            imgUrl = "";
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.bg_round_gray);

        // Only these three spellings count as GIF, so a URL ending in "gIf" or followed by a query
        // string goes through the static path.
        if (imgUrl.endsWith("gif") || imgUrl.endsWith("Gif") || imgUrl.endsWith("GIF")) {
            GlideApp.with(context).asGif()
                    .load(imgUrl)
                    .placeholder(drawable)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(drawable)
                    .into(imageView);
        }
    }

    /**
     * The generic model lets callers pass anything Glide accepts as a load source. CenterCrop runs
     * before RoundedCorners, so the corners are cut on the final cropped bounds; radius goes
     * through CommonAppUtils.dip2px before use.
     */
    public static <T> void loadImageGifRadius(final Context context, T imgUrl, final ImageView imageView, int radius) {
        CenterCrop centerCrop = new CenterCrop();
        RoundedCorners roundTransform = new RoundedCorners(CommonAppUtils.dip2px(context, radius));
        Drawable drawable = context.getResources().getDrawable(R.drawable.bg_round_gray);
        Glide.with(context).load(imgUrl).transform(centerCrop, roundTransform)
                .placeholder(drawable)
                .into(imageView);
    }

    /**
     * 压缩图片
     * @param srcPath
     * @param dp
     * @return
     */
    public static String zoomImage(String srcPath, int dp) {
        List<String> paths = new ArrayList<>();
        paths.add(srcPath);
        // If Luban throws, newPath stays "" and that is what the method returns, unless srcPath is
        // also "".
        String newPath = "";
        File fileDir = new File(CommonAppUtils.getInternalCachePath("image/temp"));
        // The target directory has to exist before Luban writes into it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        try {
            File file = Luban.with(CommonApplicationLike.getInstance().getApplication().getApplicationContext())
                    .load(paths)
                    .ignoreBy(300)
                    .setTargetDir(CommonAppUtils.getInternalCachePath("image/temp"))
                    .get().get(0);
            newPath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 未被压缩时复制一份到缓存目录
        if (newPath.equals(srcPath)) {
            String copyPath = CommonAppUtils.getInternalCachePath("image/temp");
            try {
                // If the copy throws, newPath keeps the value of srcPath.
                newPath = FileUtils.copyFile2Dir(new File(srcPath), copyPath, System.currentTimeMillis() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return newPath;
    }
}
