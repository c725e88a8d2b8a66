/*
 * Shrinks the bitmap to a quarter of each side, then averages each ARGB channel over a square
 * window clipped at the edges, and builds a new ARGB_8888 bitmap from the result.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs bitmaps. */
public final class BlurUtil {
    /** Pixels on each side of a pixel that its blurred value takes in. */
    private static final int RADIUS = 3;

    /**
     * A blurred copy of bitmap at a quarter of its size: each pixel is the mean of the square of
     * pixels around it (a box blur), which the image view scales back up.
     */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        // Math.max keeps each side at least 1 pixel: a 3×10 image becomes 1×2, not 0×2.
        int w = Math.max(1, bitmap.getWidth() / 4);
        int h = Math.max(1, bitmap.getHeight() / 4);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the image, so n counts only the pixels summed: with
                // radius 3 a corner pixel averages a 4×4 square (n = 16), an inner one a 7×7
                // square (n = 49).
                for (int j = Math.max(0, y - RADIUS); j <= Math.min(h - 1, y + RADIUS); j++) {
                    for (int i = Math.max(0, x - RADIUS); i <= Math.min(w - 1, x + RADIUS); i++) {
                        int p = in[j * w + i];
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
