/*
 * Draws a RecyclerView carrying CarouselDebugDecoration onto a canvas that records every drawLine
 * call. It checks that one vertical line is drawn per CarouselItem, from the top padding down to
 * the height minus the bottom padding, with stroke width 1 and colour 0xffff00ff.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselDebugDecorationTest {
    @Test
    public void drawsOneKeylinePerItemBetweenThePaddings() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Top padding 10 and bottom padding 20 in an 800-pixel-tall list give lines from y=10 to
        // y=800-20=780.
        list.setPadding(0, 10, 0, 20);
        list.setLayoutManager(new CarouselLayoutManager());
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // Three items give the same recorded line three times, all at x=0 in this layout.
        decoration.carouselItems = Arrays.asList(new CarouselItem(), new CarouselItem(), new CarouselItem());
        list.addItemDecoration(decoration);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        StringBuilder lines = new StringBuilder();
        list.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                // Each call is written as its coordinates, its stroke width and its colour in hex,
                // so the final string shows both order and count.
                lines.append(x1).append(',').append(y1).append(',').append(x2).append(',').append(y2)
                        .append(" w").append(paint.getStrokeWidth())
                        .append(' ').append(Integer.toHexString(paint.getColor())).append(';');
            }
        });
        String line = "0.0,10.0,0.0,780.0 w1.0 ffff00ff;";
        assertEquals(line + line + line, lines.toString());
    }
}
