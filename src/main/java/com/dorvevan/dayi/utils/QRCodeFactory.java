/*
 * Encodes text as a square QR-code PNG in the app's external cache directory and returns the
 * file's URI as a string. The constructor sets the code's side length from the screen, and
 * dataBuild joins contact fields into the text to encode. createQRCode either reuses a cached
 * image or encodes the text on the AsyncTask thread pool while the caller waits for the result.
 * The file name is an MD5 of the content, so the same text always maps to the same file.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * 二维码制造工厂，请尽量在异步进行.
 */
public final class QRCodeFactory {

    /**
     * Side length in pixels of each generated code, fixed per instance.
     */
    private final int FRAME;
    /**
     * Opaque black in ARGB; cells that are not set stay 0, which is fully transparent.
     */
    private final static int BLACK = 0xFF000000;
    private Context context;

    public QRCodeFactory(Context context) {
        this.context = context;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int small = metrics.widthPixels < metrics.heightPixels? metrics.widthPixels:
                metrics.heightPixels;
        // About 0.618 of the shorter screen side, truncated: a 1080×1920 screen gives 1080 × 0.618
        // = 667.44, so 667 px.
        FRAME = new BigDecimal(small).multiply(new BigDecimal(0.6179999709129333)).intValue();
    }

    /**
     * 编码后二维码的文字都是按UTF-8编码，保证多次扫码结果一致
     * @param uid 1
     * @param name  2
     * @param phone  3
     * @param area0  4
     * @param area1   5
     * @param area2   6
     * @return   1|2|3|4|5|6
     */
    public String dataBuild(String uid,String name,String phone,String area0,String area1,String area2){
        // Fields are joined with |, the three area fields are trimmed, and a null field becomes
        // the text null. Example: ("7", "N", "1", "A ", " B", "C") gives 7|N|1|A|B|C.
        return uid+"|"+name+"|"+phone+"|"+String.valueOf(area0).trim()+"|"+String.valueOf(area1).trim()+"|"+String.valueOf(area2).trim();
    }

    /**
     * 生成二维码.
     *
     * @param content data string.
     * @return file uri, null when the task fails
     */
    public String createQRCode(final String content) {
        String qrid = null;
        final File file = new File(context.getExternalCacheDir(), new Md5FileNameGenerator()
                .generate(content));
        // The reuse check asks the image loader's disk cache for an entry keyed by the file URI,
        // not whether the file exists on storage; a cache miss regenerates the file.
        File cacheFile = DiskCacheUtils.findInCache(Uri.fromFile(file).toString(), ImageLoader.getInstance()
                .getDiskCache());
        if (cacheFile == null || !cacheFile.exists()) {
            try {
                // get() blocks the calling thread until encoding ends, so the task only moves the
                // work onto the thread pool; an interrupt or an execution failure leaves the
                // result null.
                qrid = new AsyncTask<String, Void, String>() {

                    @Override
                    protected String doInBackground(String... params) {
                        Map<EncodeHintType, Object> hints = new HashMap<>();
                        // Error correction level H is the highest; UTF-8 makes non-ASCII text
                        // encode the same way on every device.
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                        BitMatrix bitMatrix = null;
                        Bitmap bitmap = null;
                        FileOutputStream outputStream = null;
                        try {
                            MultiFormatWriter writer = new MultiFormatWriter();
                            // The requested size is FRAME×FRAME; the loop reads width and height
                            // back from the matrix instead of assuming them.
                            bitMatrix = writer.encode(params[0], BarcodeFormat.QR_CODE,
                                    FRAME, FRAME, hints);
                            int width = bitMatrix.getWidth();//矩阵宽度
                            int height = bitMatrix.getHeight();//矩阵高度
                            int[] pixels = new int[width * height];
                            // Row-major fill: cell (x, y) goes to index y × width + x, so at width
                            // 667 cell (2, 1) is index 669.
                            for (int y = 0; y < height; y++) {
                                for (int x = 0; x < width; x++) {
                                    if (bitMatrix.get(x, y))
                                        pixels[y * width + x] = BLACK;
                                }
                            }
                            bitmap = Bitmap.createBitmap(pixels, width, height,
                                    Bitmap.Config.ARGB_8888);
                            // Overwrites any existing file with the same MD5 name; PNG is
                            // lossless, so the quality argument has no effect.
                            outputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        } catch (IllegalArgumentException | WriterException | FileNotFoundException |
                                OutOfMemoryError e) {
                            // Any of these failures, including running out of memory for the pixel
                            // array, makes the task return null.
                            e.printStackTrace();
                            return null;
                        } finally {
                            // Cleanup runs on both success and failure: the stream is closed, and
                            // the bitmap and matrix are released because only the file is kept.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            if (bitMatrix != null) {
                                bitMatrix.clear();
                            }
                        }
                        // The URI is returned only when encoding and opening the file did not
                        // throw; otherwise null is returned.
                        return Uri.fromFile(file).toString();
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,content).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            // On a cache hit, the URI is returned without touching the file.
            qrid = Uri.fromFile(file).toString();
        }
        return qrid;
    }
}
