/*
 * Draws one vertical debug line per entry of carouselItems onto a RecyclerView. The constructor
 * sets up an empty unmodifiable list and a 5-pixel magenta paint. b then resets the stroke width
 * from a dimension resource on each call and reads both line ends from the view's layout manager.
 * The RecyclerView must use a CarouselLayoutManager, or the casts in b throw ClassCastException.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.n0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.welrovan.ios.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends l0_2 {
    public final Paint paint;
    /**
     * Starts empty, so b draws nothing until this field is replaced; the loop treats every element
     * as a CarouselItem.
     */
    public List carouselItems;

    public CarouselDebugDecoration() {
        List l;
        ArrayList arrayList = new ArrayList();
        l = Collections.unmodifiableList(arrayList);
        carouselItems = l;
        Paint paint2 = new Paint();
        paint2.setStrokeWidth(5.0F);
        paint2.setColor(Color.MAGENTA);
        paint = paint2;
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // Replaces the constructor's 5-pixel width on every call, so only the resource dimension
        // is ever used for drawing.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (CarouselItem carouselItem : (List<CarouselItem>) carouselItems) {
            // getClass() throws NullPointerException if the list holds a null element.
            carouselItem.getClass();
            // Blends magenta toward blue per channel with a blend fraction of 0.
            float weight = 1.0F - 0.0F;
            // With weight 1 each channel keeps magenta's value: alpha 255, red 255, green 0, blue
            // 255, so the paint ends up magenta.
            float alphaStart = Color.alpha(Color.MAGENTA) * weight;
            float alpha = Color.alpha(Color.BLUE) * 0.0F + alphaStart;
            float redStart = Color.red(Color.MAGENTA) * weight;
            float red = Color.red(Color.BLUE) * 0.0F + redStart;
            float greenStart = Color.green(Color.MAGENTA) * weight;
            float green = Color.green(Color.BLUE) * 0.0F + greenStart;
            float blueStart = Color.blue(Color.MAGENTA) * weight;

            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0F + blueStart)));
            carouselItem.getClass();
            float i = ((CarouselLayoutManager) recyclerView.getLayoutManager()).J();
            carouselItem.getClass();
            n0_2 layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // The end y is the layout manager's p minus its G(); the line is drawn at x = 0 from i
            // down to this value.
            float f = layoutManager.p - layoutManager.G();

            canvas.drawLine(0.0f, i, 0.0f, f, paint);
        }
    }
}
