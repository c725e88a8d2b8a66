/*
 * Checks the ResultContract base class and its IntentResultContract subclass: createIntent and
 * validate reject a null context with a NullPointerException whose message ends in "context";
 * toString is chosen by the kind given to the constructor; and dispatchCode and dispatchTypeface
 * post their calls to the main looper instead of running them at once. Recording answers every
 * method it overrides with a fixed value and logs the setLevel and applyTypeface calls it
 * receives, so a test can see what the base class forwards to them and when.
 */
package contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import androidx.activity.i_2;
import androidx.activity.result.a_2;

import com.google.android.gms.internal.ads.x01;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultContractTest {

    /** Records what the main thread hands it. */
    static final class Recording extends ResultContract {
        final List<Object> calls = new ArrayList<>();

        Recording(int kind) {
            super(kind);
        }

        @Override public Intent createIntent(i_2 context, Object input) { return null; }
        @Override public Object createResult(Intent intent, int resultCode) { return null; }
        @Override public Object getState() { return "state"; }
        @Override public void setLevel(int level) { calls.add(level); }
        @Override public String describe() { return "left"; }
        @Override public int resolve(x01 source) { return 0; }
        @Override public void writeBytes(byte[] bytes, int start, int count) { }
        @Override public int computeOffset(View v, int max, int value) { return 0; }
        @Override public int measureOffset(View current, int min) { return 0; }
        @Override public void applyTypeface(Typeface typeface) { calls.add(typeface); }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void setPermissions(x01 source, Set permissions) { }
    }

    private static i_2 context() {
        return new i_2(RuntimeEnvironment.getApplication());
    }

    private static void assertRejectsNullContext(Runnable call) {
        try {
            call.run();
            // fail() throws an AssertionError, which the NullPointerException catch does not take,
            // so a call that returns normally fails the test.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("context"));
        }
    }

    @Test
    public void intentContractHandsIntentThroughAndWrapsResult() {
        IntentResultContract contract = new IntentResultContract();
        Intent intent = new Intent("pick");
        // createIntent hands back the very Intent it was given, not a copy.
        assertSame(intent, contract.createIntent(context(), intent));
        a_2 result = (a_2) contract.createResult(intent, 7);
        assertSame(intent, result.intent);
        assertEquals(7, result.resultCode);
        // IntentResultContract keeps Object's form of toString, class name then "@".
        assertTrue(contract.toString().startsWith("contracts.IntentResultContract@"));
        assertRejectsNullContext(() -> contract.createIntent(null, intent));
    }

    @Test
    public void toStringFollowsKind() {
        // Kind 3 gives "Alignment:" followed by describe(), kind 7 gives getState(), and kind 8
        // falls back to Object's form; the fixed "left" and "state" make each path visible.
        assertEquals("Alignment:left", new Recording(3).toString());
        assertEquals("state", new Recording(7).toString());
        assertTrue(new Recording(8).toString().startsWith(Recording.class.getName() + "@"));
    }

    @Test
    public void validateRejectsNullContext() {
        Recording contract = new Recording(8);
        // With a context present, kind 8's validate returns null for the input.
        assertNull(contract.validate(context(), "input"));
        assertRejectsNullContext(() -> contract.validate(null, "input"));
    }

    @Test
    public void dispatchRunsOnMainThreadAfterReturning() {
        Recording contract = new Recording(8);
        contract.dispatchCode(5);
        contract.dispatchTypeface(Typeface.MONOSPACE);
        // Nothing is recorded before the looper runs, which shows both calls were posted.
        assertTrue(contract.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // dispatchCode(5) reaches setLevel(5), and the two posted calls run in the order they were
        // made.
        assertEquals(List.of(5, Typeface.MONOSPACE), contract.calls);
    }
}
