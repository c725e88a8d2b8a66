/*
 * Places RecyclerView items on a grid of spanCount columns whose rows are cellSize pixels tall,
 * where an item can cover several columns and rows. Each h0 pass derives column edges and cellSize
 * from the width and aspectRatio, packs every position into a SpanInfo, and records in
 * groupStarts, per row, the first position of the group of rows that tall items tie together.
 * Attached children are found at index position - firstGroup. layoutGroup grows the attached range
 * at either end and recycleGroup shrinks it. t0 calls both at the edges before shifting, and s0
 * sets firstRow with pendingScroll so the next h0 puts that row at the top.
 */
package com.welrovan.ios;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.y_2;

import grid.SpanSizer;

import java.util.ArrayList;

import app.launcher.ui.AttrIds;
import app.launcher.ui.Dimension;
import app.launcher.ui.GridLayoutParams;
import app.launcher.ui.SpanInfo;

/**
 * RecyclerView.LayoutManager which allows user to set variable spans for items in the grid.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Reads the column count from attribute index 2 (default 1) and a "w:h" string from index 1,
     * which becomes aspectRatio = w / h; for example "16:9" gives about 1.78, so cells are wider
     * than tall. An unparsable number gets the same message as other rejected input, and the
     * TypedArray is recycled only on the success path.
     */
    @Keep
    public SpannedGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                    final int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrIdsSecondary, defStyleAttr, defStyleRes);
        spanCount = a.getInt(2, 1);
        String ratioRaw = a.getString(1);
        if (ratioRaw != null) {
            int pos = ratioRaw.indexOf(':');
            // pos < length - 1 rejects a trailing colon such as "4:", and the length check below
            // rejects a leading one such as ":3".
            if (pos >= 0 && pos < ratioRaw.length() - 1) {
                String w = ratioRaw.substring(0, pos);
                String h = ratioRaw.substring(pos + 1);
                if (w.length() > 0 && h.length() > 0) {
                    float _w;
                    float _h;
                    try {
                        _w = Float.parseFloat(w);
                        _h = Float.parseFloat(h);
                    } catch (NumberFormatException err) {
                        throw new IllegalArgumentException("Could not parse aspect ratio: '" + ratioRaw + "'");
                    }
                    if (_w > 0 && _h > 0) {
                        aspectRatio = Math.abs(_w / _h);
                        a.getInt(0, 1);

                        a.recycle();

                        this.h = true;
                        return;
                    }
                }
            }
        }
        // a missing, malformed or non-positive ratio is rejected
        throw new IllegalArgumentException("Could not parse aspect ratio: '" + ratioRaw + "'");
    }

    public int spanCount = 1;
    public float aspectRatio = 1.0f;
    /**
     * Row height in pixels, set by h0 from column width and aspectRatio; every row position and
     * row span is a multiple of it.
     */
    public int cellSize;
    public SpanSizer spanSizeLookup;
    /**
     * Adapter position to SpanInfo (row, row span, column, column span), rebuilt on each h0 and
     * null after V.
     */
    public SparseArray spans;
    /**
     * Index is a row, value the first position of that row's group; rows covered by a multi-row
     * item repeat the start of the row where it begins, so they are laid out and recycled as one
     * unit.
     */
    public ArrayList groupStarts;
    /**
     * firstGroup and lastGroup bound the attached positions, firstRow and lastRow the attached
     * rows.
     */
    public int firstGroup;
    public int firstRow;
    public int lastGroup;
    public int lastRow;
    /**
     * Set by s0 and cleared by the next h0, which then places firstRow at the top instead of
     * keeping the current child offset.
     */
    public boolean pendingScroll;
    /**
     * spanCount + 1 x coordinates: entry 0 is the left padding and entry c + 1 the right edge of
     * column c, so a span's width is the difference of two entries.
     */
    public int[] columnOffsets;
    public final Rect tempRect = new Rect();
    public int maxSpanRow;

    public SpannedGridLayoutManager(SpanSizer spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        spanCount = 4;
        aspectRatio = 1.0f;

        h = true;
    }

    @Override
    public void C0(RecyclerView recyclerView, int targetPosition) {
        if (targetPosition >= D()) {
            targetPosition = D() - 1;
        }

        y_2 scroller = new b0_2(4, recyclerView.getContext(), this);

        scroller.a = targetPosition;

        D0(scroller);
    }

    /**
     * Any failure, such as a row past the end or groupStarts still null after V, yields 0 instead
     * of an exception.
     */
    public int getGroupStart(int position) {
        try {
            return (int) groupStarts.get(position);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Example with groupStarts [0, 0, 5, 7]: row 0 skips row 1 (same start), meets 5 at row 2 and
     * returns 4; row 3 runs off the end and returns state.b() - 1.
     */
    public int getGroupEnd(int groupIndex, RecyclerView.State state) {
        int groupStart = getGroupStart(groupIndex);
        // skip all following entries that belong to the same group
        while (++groupIndex < groupStarts.size() && getGroupStart(groupIndex) == groupStart) {
        }
        return (groupIndex == groupStarts.size() ? state.b()
                : getGroupStart(groupIndex)) - 1;
    }

    public int getRowOfItem(int index) {
        return index < spans.size() ? ((SpanInfo) spans.get(index)).row : -1;
    }

    /**
     * offset is the y of row 0, so an item's top is offset + row * cellSize. Returns the group's
     * height in pixels, or 0 when lp.c() is true for any of its items.
     */
    public int layoutGroup(int groupIndex, int offset, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int groupStart = getGroupStart(groupIndex);
        int groupEnd = getGroupEnd(groupIndex, state);
        // Groups above firstRow are inserted from index 0 so children stay ordered by position;
        // others are appended from x().
        int position = groupIndex < firstRow ? 0 : x();
        boolean fullSpanGroup = false;
        for (int i = groupStart; i <= groupEnd; i++, position++) {
            View view = recycler.d(i);

            GridLayoutParams lp = (GridLayoutParams) view.getLayoutParams();
            if (lp.c())
                fullSpanGroup = true;
            SpanInfo span = (SpanInfo) spans.get(i);

            b(position, view, false);

            int fullWidth = columnOffsets[span.column + span.columnSpan] - columnOffsets[span.column];
            int childWidthSpec = RecyclerView.LayoutManager.y(false,
                    fullWidth, View.MeasureSpec.EXACTLY, 0, lp.width);
            int childHeightSpec = RecyclerView.LayoutManager.y(true,
                    cellSize * span.rowSpan, View.MeasureSpec.EXACTLY, 0, lp.height);

            Rect outRect = tempRect;
            d(view, outRect);
            RecyclerView.LayoutParams _lp = (RecyclerView.LayoutParams) view.getLayoutParams();

            view.measure(
                    getChildMeasureSpec(childWidthSpec, _lp.leftMargin + outRect.left, _lp.rightMargin + outRect.right),
                    getChildMeasureSpec(childHeightSpec, _lp.topMargin + outRect.top, _lp.bottomMargin + outRect.bottom));

            int l, t, r, b;

            l = columnOffsets[span.column] + lp.leftMargin;
            t = offset + span.row * cellSize + lp.topMargin;
            r = l + RecyclerView.LayoutManager.C(view);
            b = t + RecyclerView.LayoutManager.B(view);

            Rect insets = ((RecyclerView.LayoutParams) view.getLayoutParams()).b;
            l += insets.left;
            t += insets.top;
            r -= insets.right;
            b -= insets.bottom;

            view.layout(l, t, r, b);

            // Stored so h0 can rebuild Dimension(spanIndex, spanSize) for a position whose
            // recycler.b value is -1.
            lp.spanIndex = span.columnSpan;
            lp.spanSize = span.rowSpan;
        }

        if (groupStart < firstGroup) {
            firstGroup = groupStart;
            firstRow = getRowOfItem(groupStart);
        }
        if (groupEnd > lastGroup) {
            lastGroup = groupEnd;
            lastRow = getRowOfItem(groupEnd);
        }

        if (fullSpanGroup) {
            return 0;
        }
        SpanInfo firstItem = (SpanInfo) spans.get(groupStart);
        SpanInfo lastItem = (SpanInfo) spans.get(groupEnd);
        // Example: first item at row 3, last item at row 4 with rowSpan 2 and cellSize 180 gives
        // (4 + 2 - 3) * 180 = 540.
        int groupHeight = (lastItem.row + lastItem.rowSpan - firstItem.row) * cellSize;
        return groupHeight;
    }

    /**
     * Appends rather than sets by index, so rows must arrive in increasing order without gaps; a
     * repeat call for a row that already has an entry is ignored, keeping the earliest start.
     */
    public void addGroupStart(int row, int position) {
        if (groupStarts.size() < row + 1) {
            groupStarts.add(position);
        }
    }

    /**
     * Child indexes are computed from firstGroup, so this works only on a group at an end of the
     * attached range; the matching bound then moves past the group.
     */
    public void recycleGroup(int groupIndex, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int groupStart = getGroupStart(groupIndex);
        int groupEnd = getGroupEnd(groupIndex, state);

        for (int i = groupEnd; i >= groupStart; i--) {
            int index = i - firstGroup;
            View view = w(index);
            if (w(index) != null) {
                // remove the child view at this index through the child helper
                d_2 childHelper = this.a;
                int childOffset = childHelper.f(index);
                e0_2 callback = childHelper.a;
                View child = callback.a.getChildAt(childOffset);
                if (child != null) {
                    if (childHelper.b.f(childOffset)) {
                        childHelper.k(child);
                    }
                    callback.g(childOffset);
                }
            }
            recycler.j(view);

        }

        if (groupIndex == firstRow) {
            firstGroup = groupEnd + 1;
            firstRow = getRowOfItem(firstGroup);
        }
        if (groupIndex == lastRow) {
            lastGroup = groupStart - 1;
            lastRow = getRowOfItem(lastGroup);
        }
    }

    /**
     * Limits firstRow so enough rows remain below it, then collapses the attached range to the
     * start of firstRow. Example: p = 1000, cellSize = 300 gives ceil(3.33) + 1 = 5; with
     * maxSpanRow = 12, firstRow is capped at the row of getGroupStart(7), and with fewer than 5
     * rows it becomes 0.
     */
    public void updateAnchors() {
        int linesFit = (int) Math.ceil((float) p / (float) cellSize) + 1;
        int maxFirstRow = maxSpanRow < linesFit ? 0 : getRowOfItem(getGroupStart(maxSpanRow - linesFit));
        if (firstRow > maxFirstRow) {
            firstRow = maxFirstRow;
        }
        firstGroup = getGroupStart(firstRow);
        lastRow = firstRow;
        lastGroup = firstGroup;
    }

    /**
     * Subtracts both extra amounts from an AT_MOST or EXACTLY size and keeps the mode; layoutGroup
     * passes left and right space here. Example: EXACTLY 541 with 8 and 8 gives EXACTLY 525.
     * UNSPECIFIED specs, or two zeros, pass through.
     */
    public int getChildMeasureSpec(int parentSize, int padding, int childDimension) {
        if (padding != 0 || childDimension != 0) {
            int mode = View.MeasureSpec.getMode(parentSize);
            if (mode == View.MeasureSpec.AT_MOST
                    || mode == View.MeasureSpec.EXACTLY) {
                return View.MeasureSpec.makeMeasureSpec(
                        View.MeasureSpec.getSize(parentSize) - padding - childDimension, mode);
            }
        }
        return parentSize;
    }

    /**
     * Clears packing and window state so the next h0 starts at row 0; columnOffsets and maxSpanRow
     * stay until h0 recomputes them.
     */
    @Override
    public void V() {
        int childCount = x();
        for (int i = childCount - 1; i >= 0; i--) {
            // remove the child view at this index through the child helper
            d_2 childHelper = this.a;
            int childOffset = childHelper.f(i);
            e0_2 callback = childHelper.a;
            View child = callback.a.getChildAt(childOffset);
            if (child == null) {
                continue;
            }
            if (childHelper.b.f(childOffset)) {
                childHelper.k(child);
            }
            callback.g(childOffset);
        }
        spans = null;
        groupStarts = null;
        firstGroup = 0;
        firstRow = 0;
        lastGroup = 0;
        lastRow = 0;
        cellSize = 0;
        pendingScroll = false;
    }

    @Override
    public boolean g(RecyclerView.LayoutParams lp) {
        return lp instanceof GridLayoutParams;
    }

    @Override
    public void h0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int paddingLeft = H();
        int paddingRight = I();

        // initial width of the column
        int initialColumnWidth = (int) Math.floor((o - paddingLeft - paddingRight) / spanCount);
        // aspectRatio (w/h) => w = h*aspectRatio => h = w/aspectratio;

        int colHeight = (int) Math.floor((1f / aspectRatio) * initialColumnWidth);
        // Example: o = 1080, no padding, 4 columns, aspectRatio 1.5 gives columns of 270 and
        // cellSize floor(270 / 1.5) = 180.
        cellSize = colHeight;

        columnOffsets = new int[spanCount + 1];

        int availableWidth = o - H() - I();

        // Spreads the remainder pixels across columns instead of leaving them at the right.
        // Example: 1082 over 4 columns gives width 270, left 2; rem runs 2, 4→0, 2, 4→0, so
        // columns get 270, 271, 270, 271 and the last offset is 1082.
        int sum = H();
        int width = availableWidth / spanCount;
        int left = availableWidth % spanCount;
        int rem = 0;

        columnOffsets[0] = sum;

        for (int i = 1; i <= spanCount; ++i) {
            rem += left;
            int part;
            if (rem > 0 && (spanCount - rem) < left) {
                part = width + 1;
                rem -= spanCount;
            } else {
                part = width;
            }

            columnOffsets[i] = sum += part;
        }

        int itemCount = state.b();
        spans = new SparseArray<>(itemCount);
        groupStarts = new ArrayList<>();
        addGroupStart(0, 0);
        int[] groups = new int[spanCount];
        int column = 0, row = 0;

        // groups[c] holds the first row where column c is free. Example, 4 columns, position 0 as
        // 2x2: 0 takes row 0 column 0, 1 and 2 fill columns 2 and 3, 3 wraps to row 1 and skips
        // busy columns 0 and 1 to column 2, 4 takes column 3, and 5 starts row 2, giving
        // groupStarts [0, 0, 5].
        for (int i = 0; i < itemCount; i++) {
            int itemType = recycler.b(i);
            Dimension dim;
            // For -1 the span comes from the lp of the attached child at that position, or
            // Dimension.UNIT when none matches.
            if (itemType == -1) {
                dim = Dimension.UNIT;
                for (int c = 0; c < x(); c++) {
                    View view = w(c);
                    if (i == RecyclerView.LayoutManager.K(view)) {
                        GridLayoutParams _lp = (GridLayoutParams) view.getLayoutParams();
                        dim = new Dimension(_lp.spanIndex, _lp.spanSize);
                        break;
                    }
                }
            } else {
                // entry 0 takes a 2x2 cell, every other entry a single cell
                if (itemType == 0) {
                    dim = new Dimension(2, 2);
                } else {
                    dim = new Dimension(1, 1);
                }
            }
            // Without this clamp an item wider than the grid could never fit and the wrap loop
            // below would not end.
            if (dim.width > spanCount) {
                dim.width = spanCount;
            }
            boolean nextGroup = column + dim.width > spanCount;
            while (nextGroup || groups[column] > row) {
                if (nextGroup) {
                    column = 0;
                    row++;
                    nextGroup = false;

                    // all items for this group must go to the next group
                    addGroupStart(row, i);
                    continue;
                }
                column++;
                nextGroup = column + dim.width > spanCount;
            }
            spans.put(i, new SpanInfo(row, dim.height, column, dim.width));

            for (int dx = 0; dx < dim.width; dx++) {
                groups[column + dx] = row + dim.height;
            }
            // Each extra row the item covers gets its first row's start, tying those rows into one
            // group.
            if (dim.height > 1) {
                int fakeStartGroup = getGroupStart(row);
                for (int dy = 1; dy < dim.height; dy++) {
                    addGroupStart(row + dy, fakeStartGroup);
                }
            }
            column += dim.width;
        }
        int spanRows = groups[0];
        for (int i = 1; i < spanCount; i++) {
            int v = groups[i];
            if (v > spanRows) {
                spanRows = v;
            }
        }
        maxSpanRow = spanRows;

        if (state.b() == 0) {
            q(recycler);
            firstRow = 0;
            updateAnchors();
            return;
        }

        int startOffset = 0;
        int itemOffset = J();
        // After s0, the layout places firstRow just below the top padding. Otherwise the first
        // child's current top is kept so that relayout does not jump.
        if (pendingScroll) {
            itemOffset = J() - firstRow * cellSize;
            pendingScroll = false;
        } else {
            // get the actual offset of the current anchor point from the top
            if (x() != 0) {
                View anchor = w(0);
                startOffset = anchor.getTop() - RecyclerView.LayoutManager.O(anchor);
                // itemOffset becomes the y of row 0. Example: anchor at -50, firstRow 3, cellSize
                // 180 gives -50 - 540 = -590.
                itemOffset = startOffset - firstRow * cellSize;

                updateAnchors();
            }
        }
        q(recycler);
        int currentGroup = firstRow;
        int remainingSpace = p - startOffset;

        int lastItem = state.b() - 1;
        // Fills downward until p - startOffset is used up or the last position is attached; x() ==
        // 0 keeps going when nothing is attached yet. The inner loop skips the rows of the group
        // just laid out, so a multi-row group is added once.
        while (remainingSpace > 0 && (lastGroup < lastItem || x() == 0)) {
            remainingSpace -= layoutGroup(currentGroup, itemOffset, recycler, state);
            int groupStart = getGroupStart(currentGroup);
            do {
                currentGroup++;
            } while (currentGroup < groupStarts.size()
                    && getGroupStart(currentGroup) == groupStart);
        }
    }

    @Override
    public int n(RecyclerView.State state) {
        return p;
    }

    /**
     * Distance from the top of row 0 to w(0). Example: J() = 0, firstRow 3, cellSize 180, anchor
     * at -50 gives 0 + 540 + 50 = 590.
     */
    @Override
    public int o(RecyclerView.State state) {
        if (x() == 0) {
            return 0;
        }
        int groupNumber = firstRow;
        return J() + groupNumber * cellSize - (w(0).getTop() - RecyclerView.LayoutManager.O(w(0)));
    }

    /**
     * Treats each row as cellSize tall; 0 before the first h0 or after V.
     */
    @Override
    public int p(RecyclerView.State state) {
        if (groupStarts == null) {
            return 0;
        }
        int scrollDistance = groupStarts.size() * cellSize;
        return J() + scrollDistance + G();
    }

    @Override
    public View r(int position) {
        if (position < firstGroup || position > lastGroup) {
            return null;
        }
        return w(position - firstGroup);
    }

    @Override
    public RecyclerView.LayoutParams s() {
        return new GridLayoutParams();
    }

    /**
     * updateAnchors may pull the row up; pendingScroll makes the following h0 place it directly
     * under J().
     */
    @Override
    public void s0(int position) {
        if (position >= D()) {
            position = D() - 1;
        }

        int row = getRowOfItem(position);
        firstRow = row;
        updateAnchors();

        pendingScroll = true;

        int childCount = x();
        for (int i = childCount - 1; i >= 0; i--) {
            // remove the child view at this index through the child helper
            d_2 childHelper = this.a;
            int childOffset = childHelper.f(i);
            e0_2 callback = childHelper.a;
            View child = callback.a.getChildAt(childOffset);
            if (child == null) {
                continue;
            }
            if (childHelper.b.f(childOffset)) {
                childHelper.k(child);
            }
            callback.g(childOffset);
        }

        q0();
    }

    @Override
    public RecyclerView.LayoutParams t(Context context, AttributeSet attrs) {
        return new GridLayoutParams(context, attrs);
    }

    @Override
    public int t0(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (x() == 0 || dy == 0) {
            return 0;
        }

        View anchor = w(0);
        int anchorOffset = anchor.getTop() - RecyclerView.LayoutManager.O(anchor);
        // Going up from row 0, dy is limited so the anchor stops at J(): with J() = 20 and
        // anchorOffset -30, dy -100 becomes max(-100, -50) = -50.
        if (dy < 0) {
            // calculate max scroll value
            if (firstRow == 0)
                dy = Math.max(dy, -(J() - anchorOffset));


            // When the anchor's top would reach 0 or below, the row above firstRow is laid out,
            // given the y of row 0.
            if ((anchorOffset - dy) >= 0 && firstRow - 1 >= 0) {
                layoutGroup(firstRow - 1, anchorOffset - firstRow * cellSize, recycler, state);
            }

            View lastItem = w(getGroupStart(lastRow) - firstGroup);
            int linePosition = lastItem.getTop() - RecyclerView.LayoutManager.O(lastItem);
            if (linePosition - dy > p) {
                recycleGroup(lastRow, recycler, state);
            }
        } else // if (dy > 0)
        {
            View lastItem = w(x() - 1);
            int offset = lastItem.getBottom() + RecyclerView.LayoutManager.v(lastItem);
            // At the last position dy is capped at how far the last child passes p - G(): bottom
            // 1300, p 1200, G() 20 gives 120; no overshoot gives 0.
            if (lastGroup == D() - 1)
                dy = Math.min(dy, Math.max(offset - p + G(), 0));
            if ((offset - dy) < p && lastRow + 1 < groupStarts.size()) {
                layoutGroup(lastRow + 1, anchorOffset - firstRow * cellSize, recycler, state);
            }

            // The top group is recycled once its last item's bottom would move above 0, as the
            // bottom group above is once it passes p.
            View firstItem = w(getGroupEnd(firstRow, state) - firstGroup);
            int linePosition = firstItem.getBottom() + RecyclerView.LayoutManager.v(firstItem);
            if (linePosition - dy < 0)
                recycleGroup(firstRow, recycler, state);
        }

        // The possibly clamped dy is both what U receives negated and the returned amount.
        U(-dy);

        return dy;
    }

    @Override
    public RecyclerView.LayoutParams u(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new GridLayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new GridLayoutParams(lp);
    }
}
