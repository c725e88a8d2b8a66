// Stand-in for RecyclerView's layout params class (o0_2): RecyclerView.LayoutParams under this name.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class o0_2 extends RecyclerView.LayoutParams {
    public o0_2(int width, int height) {
        super(width, height);
    }

    public o0_2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public o0_2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public o0_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
