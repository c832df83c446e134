/*
 * Wraps one camera frame of YUV bytes with its size, format and rotation, and turns it into input
 * for decoding or display. toLuminanceSource rotates and crops the buffer for ZXing decoding.
 * toBitmap compresses a region to JPEG and decodes it back into a rotated Bitmap. mapPoint
 * converts a point found in the cropped image back to frame coordinates, and it reads cropRect, so
 * setCropRect must be called first.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;

import java.io.ByteArrayOutputStream;

public class YuvFrameSource {
    private Rect cropRect;
    private int scale = 1;
    private int rotation;
    private int format;
    private boolean mirrored;

    private YuvBuffer yuv;

    public YuvFrameSource(byte[] data, int width, int height, int format, int rotation) {
        this.yuv = new YuvBuffer(data, width, height);
        this.rotation = rotation;
        this.format = format;

        // The luminance plane alone needs width*height bytes; for example, 640x480 requires at
        // least 307200.
        if (width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " +
                    width + "x" + height + " > " + data.length);
        }
    }

    public PlanarYUVLuminanceSource toLuminanceSource() {
        YuvBuffer buffer = yuv.rotate(rotation).cropAndScale(cropRect, scale);
        return new PlanarYUVLuminanceSource(buffer.getData(), buffer.getWidth(), buffer.getHeight(), 0, 0, buffer.getWidth(), buffer.getHeight(), false);
    }

    public Bitmap toBitmap(Rect roi, int scale) {
        // The frame data is unrotated, so a rotated crop rect is transposed
        if (roi == null) {
            roi = new Rect(0, 0, yuv.getWidth(), yuv.getHeight());
        } else if (isRotated()) {
            // For example, roi (10,20,110,220) becomes (20,10,220,110).
            roi = new Rect(roi.top, roi.left, roi.bottom, roi.right);
        }

        // No need to rotate here
        YuvImage yuvImage = new YuvImage(yuv.getData(), format, yuv.getWidth(), yuv.getHeight(), null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(roi, 90, os);
        byte[] jpeg = os.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize comes from the scale argument, not the field; a value of 2 decodes at half
        // width and half height.
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        // The rotation is applied to the decoded bitmap because the JPEG was built from unrotated
        // frame data.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                          bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public boolean isRotated() {
        return rotation % 180 != 0;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public ResultPoint mapPoint(ResultPoint source) {
        // Reverses the crop and scale. With scale 1 and a cropRect whose left is 100 and top is
        // 50, the point (10,20) maps to (110,70); if mirrored on a 640-wide frame, x becomes 530.
        float x = source.getX() * scale + cropRect.left;
        float y = source.getY() * scale + cropRect.top;

        if (mirrored) {
            x = yuv.getWidth() - x;
        }

        return new ResultPoint(x, y);
    }
}
