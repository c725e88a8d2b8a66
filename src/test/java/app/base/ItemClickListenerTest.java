/*
 * Checks ItemClickListener in two uses, picked by its second constructor argument. With 0 it
 * passes a list row click to an AlertBuilder's onClickListener and closes the DialogHolder's
 * dialog, unless the builder is single-choice. With 1 it makes an s0_2 popup select the clicked
 * row in the list, pass the click on to the list's own listener, and dismiss. Both tests share
 * list(), a three-row ListView whose item ids are 100 plus the position.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.s0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ListView list() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}) {
            @Override
            public long getItemId(int position) {
                // Ids are offset from positions so the tests can tell them apart: row 2 reports id
                // 102.
                return 100 + position;
            }
        });
        return list;
    }

    @Test
    public void alertRowTellsListenerAndClosesUnlessSingleChoice() {
        AlertBuilder builder = new AlertBuilder();
        DialogHolder holder = new DialogHolder(activity);
        Object[] heard = new Object[2];
        builder.onClickListener = (dialog, which) -> {
            heard[0] = dialog;
            heard[1] = which;
        };
        ListView list = list();
        list.setOnItemClickListener(new ItemClickListener(builder, 0, holder));
        holder.dialog.show();
        // Row 2 is clicked, and the builder's listener hears the dialog and the position 2, not
        // the id 102.
        list.performItemClick(null, 2, 102);
        assertSame(holder.dialog, heard[0]);
        assertEquals(2, heard[1]);
        assertFalse(holder.dialog.isShowing());

        // With singleChoice set, the same kind of click still reaches the listener but leaves the
        // dialog showing.
        builder.singleChoice = true;
        holder.dialog.show();
        list.performItemClick(null, 1, 101);
        assertEquals(1, heard[1]);
        assertTrue(holder.dialog.isShowing());
    }

    @Test
    public void popupRowSelectsClicksListAndDismisses() {
        ListView list = list();
        activity.setContentView(list);
        long[] clicked = {-1, -1};
        list.setOnItemClickListener((parent, view, position, id) -> {
            clicked[0] = position;
            clicked[1] = id;
        });
        // The popup is given the list and its adapter, so performItemClick(2) is expected to reach
        // the list's own listener with position 2 and id 102 and to leave row 2 selected.
        s0_2 popup = new s0_2(activity, list, list.getAdapter());
        popup.setAnchorView(list);
        popup.setOnItemClickListener(new ItemClickListener(popup, 1, null));
        popup.show();
        assertTrue(popup.performItemClick(2));
        assertEquals(2, clicked[0]);
        assertEquals(102, clicked[1]);
        assertEquals(2, list.getSelectedItemPosition());
        assertFalse(popup.isShowing());
    }
}
