package com.example.jmai.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ImageUtil {

    /**
     * Draws the watermark in the bottom right corner of a copy of src, paddingRight and
     * paddingBottom pixels from the edges.
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        return createWaterBitmap(src, watermark,
                src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, left, top, null);
        return newBitmap;
    }
}
