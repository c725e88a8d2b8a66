/*
 * Handles long clicks for one EmojiImageView, reading its z field as an Emoji.
 */
package app.emoji;

import android.view.View;

import com.vanniktech.emoji.EmojiImageView;

import emojimodel.Emoji;

public final class EmojiLongClickListener implements View.OnLongClickListener {
    public final EmojiImageView view;

    public EmojiLongClickListener(EmojiImageView emojiImageView) {
        this.view = emojiImageView;
    }

    @Override
    public final boolean onLongClick(View view2) {
        EmojiImageView emojiImageView = this.view;
        // getClass() throws NullPointerException when the listener was built with a null view.
        emojiImageView.getClass();
        Emoji emoji = emojiImageView.z;
        throw null;
    }
}
