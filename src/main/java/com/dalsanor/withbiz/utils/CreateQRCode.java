package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR code pictures, optionally with a logo in the middle. */
public class CreateQRCode {

    /** A size x size black-on-white QR code of content; null when content is empty. */
    public static Bitmap CreateQRCode(String content, int size) {
        if (content == null || content.isEmpty() || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The code with icon drawn in its centre at ratio of its width. */
    public static Bitmap withIcon(Bitmap code, Bitmap icon, float ratio) {
        if (code == null || icon == null) return code;
        Bitmap result = code.copy(Bitmap.Config.ARGB_8888, true);
        int side = (int) (result.getWidth() * ratio);
        int left = (result.getWidth() - side) / 2;
        int top = (result.getHeight() - side) / 2;
        new Canvas(result).drawBitmap(icon, null, new Rect(left, top, left + side, top + side), null);
        return result;
    }

    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
