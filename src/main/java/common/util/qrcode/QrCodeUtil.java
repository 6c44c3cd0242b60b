/*
 * Encodes text as a 400×400 QR matrix with ZXing, then copies the matrix pixel by pixel into an
 * ARGB_8888 bitmap, black where a module is set and white elsewhere.
 */
package common.util.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR code pictures of short texts (device serials).
 */
public class QrCodeUtil {

    private static final int SIZE = 400;

    /** Returns null when the text can't be encoded. */
    public static Bitmap encode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // The index is row-major: pixel (x, y) sits at y * 400 + x, so (3, 1) lands at
                    // 403.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
