package emojimodel;

/** A group of emojis, as EmojiCache lists them. */
public interface EmojiCategory {
}
