// Stand-in for vanniktech's EmojiImageView: an ImageView that holds the emoji it shows (z).
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import emojimodel.Emoji;

public class EmojiImageView extends ImageView {
    public Emoji z;

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
