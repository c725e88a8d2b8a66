// Stand-in for androidx.activity's activity result: the returned intent and result code.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final Intent intent;
    public final int resultCode;

    public a_2(Intent intent, int resultCode) {
        this.intent = intent;
        this.resultCode = resultCode;
    }
}
