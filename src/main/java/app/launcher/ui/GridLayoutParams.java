/*
 * Layout params subclass adding spanIndex and spanSize fields, both starting at 0. Each
 * constructor only forwards to the superclass, and the no-argument one uses WRAP_CONTENT for width
 * and height.
 */
package app.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.o0_2;

public final class GridLayoutParams extends o0_2 {

        public int spanIndex;

        public int spanSize;

        public GridLayoutParams() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public GridLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public GridLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

    }
