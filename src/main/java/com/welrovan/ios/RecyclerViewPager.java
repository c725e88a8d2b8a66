/*
 * Turns a RecyclerView into a pager: every adapter it is given is wrapped in a WrappingAdapter
 * bound to this view, and scroll-state changes drive the page logic. When a drag starts, the pager
 * records the start page and calls onStart. When a drag ends straight in idle, it picks a target
 * page from how far the start page's view moved and hands it to pages.C0. Any other idle, and
 * every layout done while idle, reports the page through tellPage, and the idle case also calls
 * onStop.
 */
package com.welrovan.ios;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;

import java.util.ArrayList;

import app.launcher.ui.WrappingAdapter;
import pager.PageListener;

/**
 * The launcher's pager: pages sideways through a one-row horizontal GridLayoutManager, each page
 * stretched to the pager's width by a WrappingAdapter. A swipe moves one page and the pager
 * settles on whole pages, telling its PageListeners.
 */
public class RecyclerViewPager extends RecyclerView {
    private final ArrayList<PageListener> pageListeners = new ArrayList<>();
    private final GridLayoutManager pages = new GridLayoutManager(1, true);
    /** The page last told to the listeners, and the one shown when the drag began. */
    private int shownPage = -1;
    private int dragStartPage;
    /**
     * The callback only gets the new state, so the old one is kept here. It starts at 0, the value
     * of SCROLL_STATE_IDLE.
     */
    private int lastState;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(pages);
    }

    public void addPageListener(PageListener listener) {
        pageListeners.add(listener);
    }

    @Override
    public void setAdapter(f0_2 adapter) {
        // A null adapter passes through unwrapped, so clearing the pager builds no wrapper around
        // nothing.
        super.setAdapter(adapter == null ? null : new WrappingAdapter(this, adapter));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reporting only while idle keeps layouts done during a drag or settle from announcing a
        // page the pager is only passing through.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            tellPage();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        int previous = lastState;
        lastState = state;
        if (state == SCROLL_STATE_DRAGGING) {
            dragStartPage = pages.P0();
            for (PageListener listener : pageListeners) {
                listener.onStart();
            }
        } else if (state == SCROLL_STATE_IDLE && previous == SCROLL_STATE_DRAGGING) {
            // one page on in the drag's direction, or back to where it began
            View start = pages.r(dragStartPage);
            // Example: with padding 0, the start view's left at -120 and a touch slop of 24, moved
            // is 120, which is above 24, so the target is one past dragStartPage. A left of -10
            // stays within the slop, so the target is the start page. A null view from pages.r
            // counts as moved 0.
            int moved = start == null ? 0 : getPaddingLeft() - start.getLeft();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int target = dragStartPage + (moved > slop ? 1 : moved < -slop ? -1 : 0);
            // The target is clamped to 0..D()-1: with D() of 5, a target of 5 becomes 4 and -1
            // becomes 0.
            pages.C0(this, Math.max(0, Math.min(target, pages.D() - 1)));
        } else if (state == SCROLL_STATE_IDLE) {
            tellPage();
            for (PageListener listener : pageListeners) {
                listener.onStop();
            }
        }
    }

    private void tellPage() {
        int page = pages.P0();
        // Repeated layouts on the same page notify no one, and a negative result from P0 is
        // ignored. Because shownPage starts at -1, the first valid page is always reported, with 0
        // as the first argument.
        if (page >= 0 && page != shownPage) {
            shownPage = page;
            for (PageListener listener : pageListeners) {
                listener.onPageChanged(0f, page);
            }
        }
    }
}
