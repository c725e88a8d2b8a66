/*
 * Value key of an emoji sheet cell: equals compares sheet and position, and hashCode combines
 * them.
 */
package emojimodel;

/** A cell of an emoji sheet, equal by value: the key of the cut-bitmap cache. */
public final class EmojiKey {
    public final int sheet;
    public final int position;

    public EmojiKey(int sheet, int position) {
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmojiKey && ((EmojiKey) o).sheet == sheet && ((EmojiKey) o).position == position;
    }

    @Override
    public int hashCode() {
        // Example: sheet 2, position 5 gives 67. (0, 31) and (1, 0) both hash to 31, and equals
        // tells them apart.
        return sheet * 31 + position;
    }
}
