/*
 * Passes an Intent through unchanged when launching and packs the returned Intent with its result
 * code into an a_2 object. Only createIntent and createResult do any work; every other abstract
 * member of ResultContract throws UnsupportedOperationException. Its kind is 0, so
 * ResultContract.toString takes the default branch and never reaches the throwing describe or
 * getState.
 */
package contracts;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.activity.i_2;
import androidx.activity.result.a_2;

import com.google.android.gms.internal.ads.x01;

import java.util.Set;

import checks.Checks;

/**
 * A {@link ResultContract} that doesn't do any type conversion, raw {@link Intent} in,
 * raw {@link a_2} out.
 */
public final class IntentResultContract extends ResultContract {
    public IntentResultContract() {
        super(0);
    }

    @Override
    public final Intent createIntent(i_2 context, Object input) {
        // The cast comes before the context check, so a non-Intent input throws ClassCastException
        // even when context is null. A null input passes the cast and is returned as null.
        Intent intent = (Intent) input;
        Checks.checkNotNull(context, "context");
        return intent;
    }

    @Override
    public final Object
    createResult(Intent intent, int resultCode) {
        // No checks here: a null intent and any result code go to a_2 as given.
        return new a_2(intent, resultCode);
    }

    // The members below are not supported by this contract.

    @Override
    public final Object getState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setLevel(int level) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String describe() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int resolve(x01 source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void writeBytes(byte[] bytes, int start, int count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int computeOffset(View v, int max, int value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int measureOffset(View current, int min) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStop() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setPermissions(x01 source, Set permissions) {
        throw new UnsupportedOperationException();
    }
}
