/*
 * Encodes text as a QR code through the ZXing QRCodeWriter and copies the resulting module matrix
 * into an Android bitmap one pixel at a time. Encoding failures are caught and turned into a null
 * result rather than thrown.
 */
package com.lq.hcwj.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {

    /** The QR code of text as a black on white bitmap of width x height, or null if it cannot be encoded. */
    public static Bitmap createQRImage(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint lets non-ASCII text be encoded as UTF-8 bytes instead of the writer's
        // default character set.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: pixel (x, y) sits at y * width + x, so with width 100 the point
            // x=3, y=2 lands at index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // A set module becomes opaque black and a clear one opaque white, in the ARGB
                    // layout that ARGB_8888 expects.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers must handle null, which comes back whenever the writer rejects the input.
            return null;
        }
    }
}
