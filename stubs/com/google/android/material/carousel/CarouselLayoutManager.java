// Stand-in for material's CarouselLayoutManager: a one-line list that scrolls sideways.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A plain one-span grid here; material's carousel sizes and masks its items by a carousel
 * strategy.
 */
public class CarouselLayoutManager extends GridLayoutManager {
    public CarouselLayoutManager() {
        super(1, true);
    }
}
