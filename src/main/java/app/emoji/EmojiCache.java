/*
 * Holds one shared INSTANCE, a static ObjectPool built with 5, an EmojiCategory array and a
 * LinkedHashMap presized to 3000.
 */
package app.emoji;

import emojimodel.EmojiCategory;

import java.util.LinkedHashMap;

import pools.ObjectPool;

public final class EmojiCache {
    public static final EmojiCache INSTANCE = new EmojiCache();
    public static final ObjectPool pool = new ObjectPool(5);
    public EmojiCategory[] entries;
    public final LinkedHashMap map = new LinkedHashMap(3000);
}
