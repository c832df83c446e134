/*
 * Crops a bitmap to a circle by clipping a new, transparent ARGB canvas of the same size to a
 * circular path and then drawing the source bitmap into it.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public class BitmapCircles {

    public static Bitmap cropToCircle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Path path = new Path();
        // The radius is half the shorter side, so a 100x60 bitmap gets centre (50, 30) and radius
        // 30.
        path.addCircle(
                ((float) (width / 2)),
                ((float) (height / 2)),
                (float) Math.min((width / 2), (height / 2)),
                Path.Direction.CCW
        );

        Canvas canvas = new Canvas(output);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, null);

        return output;
    }
}
