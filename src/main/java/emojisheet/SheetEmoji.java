/*
 * An Emoji that names a cell by sheet and position. Static caches and a lock are shared by every
 * instance: cut cells are held in an LRU cache, and decoded sheets behind soft references.
 */
package emojisheet;

import android.util.LruCache;

import emojimodel.Emoji;

import java.lang.ref.SoftReference;

/**
 * An emoji drawn from cell position of the drawable emoji_ios_sheet_N (N = sheet). The decoded
 * sheets and the cut cells are shared by all emojis.
 */
public final class SheetEmoji extends Emoji {
    /** Cut cells by EmojiKey. */
    public static final LruCache BITMAP_CACHE = new LruCache(100);
    /** The decoded sheets by number, each empty until first used; decode under LOCK. */
    public static final SoftReference[] SHEET_REFERENCES = {new SoftReference(null)};
    /**
     * Soft references let a decoded sheet be reclaimed under memory pressure, after which it has
     * to be decoded again.
     */
    public static final Object LOCK = new Object();
    public final int sheet;
    public final int position;

    public SheetEmoji(int sheet, int position) {
        this.sheet = sheet;
        this.position = position;
    }
}
