/*
 * Base for contracts that turn an input into a launch Intent, and a returned Intent plus result
 * code into a result object, alongside many further abstract hooks. The kind field, fixed by
 * whichever constructor runs, chooses how toString reports: 3 prefixes describe(), 7 uses
 * getState(), and any other value falls back to Object.toString. The concrete defaults do nothing
 * beyond their shown returns. The dispatch methods hand work to the main looper instead of running
 * it in the caller.
 */
package contracts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.i_2;

import base.TypefaceRunnable;

import com.google.android.gms.internal.ads.dz0;
import com.google.android.gms.internal.ads.s21;
import com.google.android.gms.internal.ads.x01;
import com.google.android.gms.internal.ads.yy0;
import com.google.android.gms.internal.measurement.n1_2;

import core.CodeRunnable;

import state.StateHolder;

import checks.Checks;

import java.util.Set;

public abstract class ResultContract {
    /**
     * Set by the constructors: 8 from the no-arg one, 9 from the n1_2 one, 1 from the Object one,
     * or the given value. It is public and not final, so it can change after construction and
     * alter toString.
     */
    public int kind;

    public ResultContract() {
        kind = 8;
    }

    public abstract Intent createIntent(i_2 context,
                                        Object input);

    public abstract Object createResult(
            Intent intent,
            int resultCode);

    /**
     * Subclasses that do not override this always report false.
     */
    public boolean canSkip() {
        return false;
    }

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public static yy0 wrap(dz0 source) {
        return new yy0(source);
    }

    // Posts the code to the main thread.
    public final void dispatchCode(int v) {
        // A new Handler is made on each call and post returns at once; CodeRunnable runs later, so
        // its effect is not visible when this method returns.
        new Handler(Looper.getMainLooper()).post(new CodeRunnable(this, v, 0));
    }

    public abstract Object getState();

    public abstract void setLevel(int level);

    public abstract String describe();

    public StateHolder createState() {
        return new StateHolder();
    }

    /**
     * Identity by default: adjust(5, 2) returns 5, and k is ignored.
     */
    public int adjust(int v, int k) {
        return v;
    }

    public abstract int resolve(x01 source);

    public abstract void writeBytes(byte[] bytes, int start, int count);

    public abstract int computeOffset(View v, int max, int value);

    public abstract int measureOffset(View current, int min);

    // Posts the typeface to the main thread.
    public final void dispatchTypeface(Typeface face) {
        new Handler(Looper.getMainLooper()).post(new TypefaceRunnable(this, 1, face));
    }

    public abstract void applyTypeface(Typeface typeface);

    public abstract void onStart();

    public abstract void onStop();

    /**
     * A null context fails in Checks first; otherwise the default result is null.
     */
    public s21 validate(i_2 context, Object
            input) {
        Checks.checkNotNull(context, "context");
        return null;
    }

    public void onReset() {

    }

    /**
     * The argument is never read; only kind is set.
     */
    public ResultContract(n1_2 source) {
        kind = 9;
    }

    /**
     * Delegates to the int constructor, so kind becomes 1 for any input, null included.
     */
    public ResultContract(Object input) {
        this(1);
    }

    public abstract void setPermissions(x01 source,
                                        Set permissions);

    @Override
    public final String toString() {
        // Example: with kind 3 and a describe returning X, this prints Alignment:X; with kind 7, a
        // null from getState throws NullPointerException here.
        switch (this.kind) {
            case 3:
                return "Alignment:" + describe();
            case 7:
                return getState().toString();
            default:
                return super.toString();
        }
    }
}
