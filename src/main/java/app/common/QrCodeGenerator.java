/*
 * Renders text as a QR code bitmap using ZXing's QRCodeWriter with UTF-8 character encoding. Each
 * cell of the resulting bit matrix becomes one black or white pixel. Returns null when encoding
 * throws a WriterException.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeGenerator {

    public static Bitmap generate(String text, int outputWidth, int outputHeight) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        Bitmap bitmap = null;

        try {
            bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, outputWidth, outputHeight, hints);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];

            for (int i = 0; i < matrixHeight; i++) {
                for (int j = 0; j < matrixWidth; j++) {
                    // The pixels are laid out row by row: cell (x=j, y=i) goes to index i*width+j,
                    // so in a 200-wide matrix cell (5, 3) lands at index 605.
                    pixels[i * matrixWidth + j] = bitMatrix.get(j, i) ? Color.BLACK : Color.WHITE;
                }
            }

            // RGB_565 is enough because only black and white pixels are written.
            bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
