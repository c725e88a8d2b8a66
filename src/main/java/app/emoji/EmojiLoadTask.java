/*
 * Loads one emoji image on a background thread and shows it in an ImageView. doInBackground first
 * looks in BITMAP_CACHE by sheet and position. On a miss it crops the cell from a sheet bitmap
 * held by SoftReference, which is decoded under SheetEmoji.LOCK with a second check. onPostExecute
 * sets the drawable only when the task is not cancelled and the view is still alive. The view and
 * context are held weakly, so a pending task does not keep them alive.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import emojimodel.Emoji;
import emojimodel.EmojiKey;

import emojisheet.SheetEmoji;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public final class EmojiLoadTask extends AsyncTask {
    public final WeakReference viewRef;
    public final WeakReference contextRef;

    public EmojiLoadTask(ImageView imageView) {
        this.viewRef = new WeakReference(imageView);
        this.contextRef = new WeakReference(imageView.getContext());
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Emoji[] emojiArr = (Emoji[]) objArr;
        Context context = (Context) this.contextRef.get();
        BitmapDrawable drawable;
        if (context != null && !isCancelled()) {
            // Only the first argument is used, and it must be a SheetEmoji or the cast throws
            // ClassCastException.
            SheetEmoji sheetEmoji = (SheetEmoji) emojiArr[0];
            EmojiKey key = new EmojiKey(sheetEmoji.sheet, sheetEmoji.position);
            LruCache cache = SheetEmoji.BITMAP_CACHE;
            Bitmap bitmap = (Bitmap) cache.get(key);
            if (bitmap != null) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            } else {
                SoftReference[] references = SheetEmoji.SHEET_REFERENCES;
                // A soft reference can be cleared under memory pressure, which yields null and
                // sends this task to reload the sheet.
                Bitmap sheetBitmap = (Bitmap) references[sheetEmoji.sheet].get();
                if (sheetBitmap == null) {
                    synchronized (SheetEmoji.LOCK) {
                        // Re-reads inside the lock because another task may have decoded the sheet
                        // while this one waited.
                        sheetBitmap = (Bitmap) references[sheetEmoji.sheet].get();
                        if (sheetBitmap == null) {
                            Resources resources = context.getResources();
                            // The resource name comes from the sheet index, so sheet 2 looks up
                            // drawable "emoji_ios_sheet_2".
                            sheetBitmap = BitmapFactory.decodeResource(resources,
                                    resources.getIdentifier("emoji_ios_sheet_" + sheetEmoji.sheet, "drawable",
                                    context.getPackageName()));
                            references[sheetEmoji.sheet] = new SoftReference(sheetBitmap);
                        }
                    }
                }
                // Cells are 64x64 pixels on a 66 pixel grid in a single column.
                Bitmap emojiBitmap = Bitmap.createBitmap(sheetBitmap, 1, sheetEmoji.position * 66 + 1, 64, 64);
                // Cached per cell key so later tasks skip the crop; position 3 crops 64x64
                // starting at x = 1, y = 3*66+1 = 199.
                cache.put(key, emojiBitmap);
                drawable = new BitmapDrawable(context.getResources(), emojiBitmap);
            }
        } else {
            // A null result is skipped by onPostExecute, so a gone context or cancelled task
            // leaves the view unchanged.
            drawable = null;
        }
        return drawable;
    }

    @Override
    public final void onPostExecute(Object obj) {
        ImageView imageView;
        Drawable drawable = (Drawable) obj;
        // Cancellation is checked again because the task can be cancelled after the background
        // work has finished.
        if (!isCancelled() && drawable != null && (imageView = (ImageView) this.viewRef.get()) != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
