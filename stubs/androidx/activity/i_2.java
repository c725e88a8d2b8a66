// Stand-in for the androidx.activity context that a result contract is given: a plain ContextWrapper.
package androidx.activity;

import android.content.Context;
import android.content.ContextWrapper;

public class i_2 extends ContextWrapper {
    public i_2(Context base) {
        super(base);
    }
}
