package emojimodel;

/** An emoji as views and tasks hold it; SheetEmoji is the kind drawn from a sheet. */
public abstract class Emoji {
}
