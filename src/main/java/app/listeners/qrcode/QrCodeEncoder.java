/*
 * Turns text into a barcode bitmap: the constructor fixes the text, ZXing format and side length,
 * and encodeAsBitmap encodes through MultiFormatWriter, then paints set modules black and clear
 * ones white into an ARGB_8888 bitmap.
 */
package app.listeners.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text contents (type "TEXT_TYPE") as a square black-on-white barcode of the given
 * format name, e.g. "QR_CODE", dimension pixels wide.
 */
public class QrCodeEncoder {

    final String contents;
    final BarcodeFormat format;
    final int dimension;

    public QrCodeEncoder(String contents, Bundle extras, String type, String format, int dimension) {
        this.contents = contents;
        // Enum valueOf throws IllegalArgumentException for a name not in BarcodeFormat, so a bad
        // format fails at construction.
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // Text that fits ISO-8859-1 leaves the hints null; anything else, such as the rupee sign,
        // gets the UTF-8 character-set hint.
        if (!StandardCharsets.ISO_8859_1.newEncoder().canEncode(contents)) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with width 200, module (3, 2) lands at index 2 *
                // 200 + 3 = 403.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
