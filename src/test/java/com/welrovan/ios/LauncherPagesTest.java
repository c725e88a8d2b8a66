/*
 * Exercises the launcher's grid and pager widgets on plain RecyclerViews. Items supplies numbered
 * views, layout forces an exact size and pass, and frames prints every child as
 * item:left,top,right,bottom, so one assertion checks a whole layout. SpannedGridLayoutManager
 * tests cover cell placement, moving to a position and a bad constructor argument. PageAdapter
 * tests cover holder binding. RecyclerViewPager tests send synthetic drags and record the
 * page-listener calls in a log string.
 */
package com.welrovan.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.o0_2;

import app.launcher.ui.AppIconList;
import app.launcher.ui.AppShortcutViewHolder;
import app.launcher.ui.PageAdapter;
import app.launcher.ui.PageViewHolder;
import grid.SpanSizer;
import pager.PageListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherPagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Items tagged with their number; page_cell pages 50x60 when pages is set. */
    static class Items extends f0_2 {
        final ArrayList<Integer> items = new ArrayList<>();
        final boolean pages;

        Items(int count, boolean pages) {
            for (int i = 0; i < count; i++) {
                items.add(i);
            }
            this.pages = pages;
        }

        @Override
        public int a() {
            return items.size();
        }

        @Override
        public d1_2 f(RecyclerView parent, int viewType) {
            if (pages) {
                // With pages set, each holder is a PageViewHolder around an inflated page_cell
                // fixed at 50x60, so the pager tests can see how the pager resizes its pages.
                View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_cell, null, false);
                page.setLayoutParams(new ViewGroup.LayoutParams(50, 60));
                return new PageViewHolder(page);
            }
            View view = new View(parent.getContext());
            view.setLayoutParams(new o0_2(-1, -1));
            return new d1_2(view) {
            };
        }

        @Override
        public void e(d1_2 holder, int position) {
            holder.a.setTag(items.get(position));
        }
    }

    private static void layout(RecyclerView list, int width, int height) {
        // EXACTLY specs force the list to the given size whatever its children ask for. Tests call
        // this again after changing data or position so the change is laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** "item:left,top,right,bottom" for each child. */
    private static String frames(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            s.append(v.getTag()).append(':').append(v.getLeft()).append(',').append(v.getTop()).append(',')
                    .append(v.getRight()).append(',').append(v.getBottom()).append(' ');
        }
        // trim drops the space after the last entry; an empty list gives "".
        return s.toString().trim();
    }

    private static int top(RecyclerView list, int item) {
        return list.getLayoutManager().r(item).getTop();
    }

    private RecyclerView grid(Items items, int width) {
        RecyclerView list = new RecyclerView(context);
        // An anonymous SpanSizer with no overrides keeps its default sizing, so the tests see the
        // manager's own rules; every grid is 800 pixels tall.
        list.setLayoutManager(new SpannedGridLayoutManager(new SpanSizer() {
        }));
        list.setAdapter(items);
        layout(list, width, 800);
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void drag(RecyclerView list, float... xs) {
        // All events are at y=30, with event times 0, 1, 2… ms after the down. The up repeats the
        // last x, and the two seconds of idle let the pager settle on a page.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], 30, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, xs[i], 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, xs.length, MotionEvent.ACTION_UP, xs[xs.length - 1], 30, 0));
        idle();
    }

    @Test
    public void firstPageGivesItemZeroTheBigCell() {
        RecyclerView list = grid(new Items(6, false), 400);
        // At width 400 each column is 100 pixels. Item 0 takes 2x2 cells (0..200), items 1-4 fill
        // the two columns to its right over two rows, and item 5 starts the third row at y=200.
        assertEquals("0:0,0,200,200 1:200,0,300,100 2:300,0,400,100 3:200,100,300,200 4:300,100,400,200"
                + " 5:0,200,100,300", frames(list));
        assertEquals("[0, 0, 5]", ((SpannedGridLayoutManager) list.getLayoutManager()).groupStarts.toString());
    }

    @Test
    public void movesToAPositionAtOnceAndSmoothly() {
        RecyclerView list = grid(new Items(60, false), 400);
        list.getLayoutManager().s0(21);
        layout(list, 400, 800);
        assertEquals(0, top(list, 21));

        list.getLayoutManager().s0(0);
        layout(list, 400, 800);
        list.getLayoutManager().C0(list, 21);
        idle();
        assertEquals(0, top(list, 21));
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    @Test
    public void gridRules() {
        // the 2 spare pixels go to columns 1 and 3
        assertEquals("0:0,0,201,200 1:201,0,301,100 2:301,0,402,100", frames(grid(new Items(3, false), 402)));
        // A lone item still gets the 2x2 cell.
        assertEquals("0:0,0,200,200", frames(grid(new Items(1, false), 400)));

        // a removed first item hands the big cell to the next
        Items items = new Items(6, false);
        RecyclerView list = grid(items, 400);
        items.items.remove(0);
        items.a.d(0);
        // Laying out again applies the removal, and item 1 then takes the big cell at the origin.
        layout(list, 400, 800);
        assertEquals("1:0,0,200,200 2:200,0,300,100 3:300,0,400,100 4:200,100,300,200 5:300,100,400,200",
                frames(list));

        // s0 keeps enough rows below to fill the list; C0 stops at the last item
        list = grid(new Items(60, false), 400);
        list.getLayoutManager().s0(59);
        layout(list, 400, 800);
        assertEquals(0, top(list, 25));
        list.getLayoutManager().C0(list, 100);
        idle();
        // The target 100 is past the last index, 59, yet the list ends with item 59's bottom flush
        // with the 800-pixel height.
        assertEquals(800, list.getLayoutManager().r(59).getBottom());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new SpannedGridLayoutManager(context, null, 0, 0));
        assertEquals("Could not parse aspect ratio: 'null'", e.getMessage());
    }

    @Test
    public void eachBindFillsItsOwnHolder() {
        // holders are made before they are bound: page 0's list is the one it gets
        RecyclerView list = new RecyclerView(context);
        PageAdapter pages = new PageAdapter(context, new ArrayList<>(List.of(0, 1)), 0);
        // Both holders are created before either is bound. Binding the first must set the manager
        // on the first holder's own recyclerPage, not on the one created last.
        d1_2 first = pages.f(list, 0);
        pages.f(list, 1);
        pages.e(first, 0);
        assertTrue(((RecyclerView) first.a.findViewById(R.id.recyclerPage)).getLayoutManager() instanceof SpannedGridLayoutManager);

        // a row holder bound again shows its new item
        AppIconList mail = new AppIconList();
        mail.label = "Mail";
        AppIconList maps = new AppIconList();
        maps.label = "Maps";
        maps.position = 1;
        // With AppIconList items and a last argument of 1, the adapter's holders are
        // AppShortcutViewHolder rows, as the cast below requires.
        PageAdapter rows = new PageAdapter(context, new ArrayList<>(List.of(mail, maps)), 1);
        AppShortcutViewHolder row = (AppShortcutViewHolder) rows.f(list, 0);
        rows.e(row, 0);
        rows.e(row, 1);
        assertEquals("Maps", row.appTitle.getText().toString());
    }

    private RecyclerViewPager pager(StringBuilder log) {
        RecyclerViewPager pager = new RecyclerViewPager(context);
        // The listener appends one word per callback, so the full order of page changes, starts
        // and stops can be compared as one string.
        pager.addPageListener(new PageListener() {
            @Override
            public void onPageChanged(float offset, int page) {
                log.append("page").append(page).append(' ');
            }

            @Override
            public void onStart() {
                log.append("start ");
            }

            @Override
            public void onStop() {
                log.append("stop ");
            }
        });
        pager.setAdapter(new Items(3, true));
        layout(pager, 400, 800);
        return pager;
    }

    @Test
    public void pagesFillThePagerAndASwipeMovesOne() {
        StringBuilder log = new StringBuilder();
        RecyclerViewPager pager = pager(log);
        // Each 50x60 page_cell comes out 400 wide and 60 tall, placed side by side at x = 0, 400
        // and 800.
        assertEquals("0:0,0,400,60 1:400,0,800,60 2:800,0,1200,60", frames(pager));
        assertEquals("0", PageViewHolder.recyclerView.getTag());

        // A 200-pixel leftward drag (300 to 100) is half of the 400-pixel page and lands on page
        // 1. Child 1 at left 0 means it is snapped flush.
        drag(pager, 300, 250, 100);
        assertEquals(1, ((GridLayoutManager) pager.getLayoutManager()).P0());
        assertEquals(0, pager.getChildAt(1).getLeft());
        // The initial page0, then one start and stop around the drag with page1 reported between
        // them.
        assertEquals("page0 start page1 stop ", log.toString());
    }

    @Test
    public void pagerRules() {
        StringBuilder log = new StringBuilder();
        RecyclerViewPager pager = pager(log);
        // a drag past a whole page still moves one
        drag(pager, 399, 200, -300);
        assertEquals(0, pager.getChildAt(1).getLeft());
        // a drag that ends where it began stays
        drag(pager, 200, 100, 197);
        assertEquals(0, pager.getChildAt(1).getLeft());
        // a swipe back moves one back
        drag(pager, 100, 300);
        assertEquals(0, pager.getChildAt(0).getLeft());
        // Every drag adds "start" and "stop". The drag that stayed adds no page line, and the
        // swipe back adds page0.
        assertEquals("page0 start page1 stop start stop start page0 stop ", log.toString());
    }
}
