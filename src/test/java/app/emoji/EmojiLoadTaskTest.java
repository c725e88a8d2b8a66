/*
 * Runs EmojiLoadTask on the calling thread and checks that it cuts one 64 by 64 cell for a
 * SheetEmoji out of the emoji sheet. It shows the cell in the ImageView and stores it in
 * SheetEmoji.BITMAP_CACHE, so a later load reuses the same Bitmap. Native graphics mode makes
 * pixel reads return real colours. The cache is emptied before each test so no bitmap carries
 * over.
 */
package app.emoji;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import emojimodel.Emoji;
import emojimodel.EmojiKey;

import emojisheet.SheetEmoji;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiLoadTaskTest {
    /** The third cell's colour on the placeholder sheet. */
    private static final int CELL_2 = Color.rgb(38, 70, 200);

    @Before
    public void clearCache() {
        SheetEmoji.BITMAP_CACHE.evictAll();
    }

    private static void run(EmojiLoadTask task) {
        // Runs the background part at once; the result is posted to the main looper.
        task.executeOnExecutor(Runnable::run, (Object[]) new Emoji[] {new SheetEmoji(0, 2)});
        shadowOf(getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadSetsCellCutFromSheetThenFromCache() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        run(new EmojiLoadTask(view));
        Bitmap cell = shown(view);
        assertEquals(64, cell.getWidth());
        assertEquals(64, cell.getHeight());
        // Both corners carry the third cell's colour, so the cut lines up with that cell's bounds
        // and does not reach into a neighbouring cell.
        assertEquals(CELL_2, cell.getPixel(0, 0));
        assertEquals(CELL_2, cell.getPixel(63, 63));

        ImageView again = new ImageView(RuntimeEnvironment.getApplication());
        run(new EmojiLoadTask(again));
        // assertSame and not assertEquals: the second task must take the cached Bitmap instead of
        // cutting a new one.
        assertSame(cell, shown(again));
    }

    @Test
    public void cancelledTaskOrGoneContextOrViewChangesNothing() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        EmojiLoadTask cancelled = new EmojiLoadTask(view);
        // A task cancelled before it runs, or one whose context reference was cleared, sets no
        // drawable and caches nothing.
        cancelled.cancel(false);
        run(cancelled);
        EmojiLoadTask noContext = new EmojiLoadTask(view);
        noContext.contextRef.clear();
        run(noContext);
        assertNull(view.getDrawable());
        assertNull(SheetEmoji.BITMAP_CACHE.get(new EmojiKey(0, 2)));

        EmojiLoadTask noView = new EmojiLoadTask(view);
        // With only the view reference cleared, nothing is shown; the cache is not checked for
        // this case.
        noView.viewRef.clear();
        run(noView);
        assertNull(view.getDrawable());
    }
}
