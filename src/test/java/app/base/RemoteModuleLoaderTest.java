/*
 * Exercises RemoteModuleLoader through the subclass Loader, whose constructors pick the role under
 * test. A key is used for decrypt, a class name for getCreator, and an f1_2 operation plus a
 * CancelSignal for isCompatible and removeObserver. A ContextHolder is used for registerReceiver,
 * and no argument for fail and the callback list. The subclass fills the hooks the base class
 * calls: createFilter supplies the broadcast filter, createCipher builds an l41 from key and
 * counter, and onChanged counts the broadcasts heard. Each test builds its own loaders, so no
 * state carries from one test to the next.
 */
package app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.f1_2;

import com.google.android.gms.internal.ads.l41;
import com.google.android.gms.internal.ads.us;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import loading.LoadException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signal.CancelSignal;

@RunWith(RobolectricTestRunner.class)
public class RemoteModuleLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A caller's loader: it listens for filter's actions and counts the changes it hears. */
    static class Loader extends RemoteModuleLoader {
        /**
         * Mutable so a test can swap in an empty filter and check that registering again replaces
         * the receiver that listened for the old action.
         */
        IntentFilter filter = new IntentFilter("app.MODULE_CHANGED");
        /**
         * Raised by onChanged, so the receiver test can expect exactly one increment per matching
         * broadcast.
         */
        int changes;

        Loader() {
        }

        Loader(String className) {
            super(className);
        }

        Loader(f1_2 operation, CancelSignal signal) {
            super(operation, signal);
        }

        Loader(byte[] key) throws GeneralSecurityException {
            super(key);
        }

        Loader(ContextHolder holder) {
            super(holder);
        }

        @Override
        public IntentFilter createFilter() {
            return filter;
        }

        @Override
        public l41 createCipher(int initialCounter, byte[] key) throws InvalidKeyException {
            // decrypt gets its cipher through this hook, so the JDK check in the first test covers
            // whatever l41 does with this key and counter.
            return new l41(key, initialCounter);
        }

        @Override
        public Object asInterface(IBinder iBinder) {
            return iBinder;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public void onChanged() {
            changes++;
        }
    }

    /** A creator class that getCreator loads. */
    public static class Creator extends Binder {
    }

    @Test
    public void decryptOpensWhatTheJdkSealedAndRefusesTheRest() throws Exception {
        // The sealed message comes from the JDK's own ChaCha20-Poly1305, so decrypt is checked
        // against a standard implementation and not against itself.
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 7);
        byte[] nonce = new byte[12];
        nonce[11] = 1;
        // 130 bytes covers two full 64-byte ChaCha20 blocks plus 2 bytes, so the block counter
        // must advance correctly across blocks.
        byte[] plaintext = new byte[130];
        Arrays.fill(plaintext, (byte) 'x');
        byte[] aad = {1, 2, 3, 4, 5};
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        cipher.updateAAD(aad);
        // doFinal appends the 16-byte Poly1305 tag, so sealed is 146 bytes long.
        byte[] sealed = cipher.doFinal(plaintext);
        Loader loader = new Loader(key);
        assertArrayEquals(plaintext, loader.decrypt(ByteBuffer.wrap(sealed), nonce, aad));

        // Flipping one bit in the ciphertext must make the tag check fail instead of returning
        // altered plaintext.
        sealed[3] ^= 1;
        assertThrows(AEADBadTagException.class, () -> loader.decrypt(ByteBuffer.wrap(sealed), nonce, aad));
        // 15 bytes cannot even hold the 16-byte tag, so the input is refused with its own message
        // before any tag check.
        GeneralSecurityException shortOne = assertThrows(GeneralSecurityException.class, () -> loader.decrypt(ByteBuffer.allocate(15), nonce, aad));
        assertEquals("ciphertext too short", shortOne.getMessage());
        // An 8-byte nonce is refused, because ChaCha20-Poly1305 takes exactly 12 bytes.
        GeneralSecurityException badNonce = assertThrows(GeneralSecurityException.class, () -> loader.decrypt(ByteBuffer.wrap(sealed), new byte[8], aad));
        assertTrue(badNonce.getMessage(), badNonce.getMessage().contains("The nonce length (in bytes) must be 12"));
    }

    @Test
    public void registerReceiverKeepsOneReceiverThatReportsChanges() {
        Loader loader = new Loader(new ContextHolder(context, null));
        loader.registerReceiver();
        // The second call must not add another receiver: one broadcast then yields one change, not
        // two.
        loader.registerReceiver();
        context.sendBroadcast(new Intent("app.MODULE_CHANGED"));
        // Broadcasts are delivered on the main looper, so it is drained before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loader.changes);
        // After the empty filter is swapped in and registerReceiver runs again, the old action no
        // longer reaches onChanged, so the earlier receiver was replaced and not kept alongside
        // the new one.
        loader.filter = new IntentFilter();
        loader.registerReceiver();
        context.sendBroadcast(new Intent("app.MODULE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loader.changes);
    }

    @Test
    public void getCreatorNeedsPlayServicesAndKeepsTheCreator() throws Exception {
        Loader loader = new Loader(Creator.class.getName());
        // While the com.google.android.gms package is not installed, getCreator throws
        // LoadException.
        assertThrows(LoadException.class, () -> loader.getCreator(context));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        // Once that package is present, the named class is instantiated, and later calls return
        // the same object.
        Object creator = loader.getCreator(context);
        assertTrue(creator instanceof Creator);
        assertSame(creator, loader.getCreator(context));
    }

    @Test
    public void operationRulesFollowViewStatesAndSignals() {
        View view = new View(context);
        // With 2 as the f1_2 argument, the result follows the view: true while it is visible and
        // false once it is GONE.
        assertTrue(new Loader(new f1_2(2, view), null).isCompatible());
        view.setVisibility(View.GONE);
        assertFalse(new Loader(new f1_2(2, view), null).isCompatible());
        // With 4, the result is true whether the view is GONE or visible with alpha 0.
        assertTrue(new Loader(new f1_2(4, view), null).isCompatible());
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        assertTrue(new Loader(new f1_2(4, view), null).isCompatible());

        f1_2 operation = new f1_2(2, view);
        CancelSignal first = new CancelSignal();
        CancelSignal second = new CancelSignal();
        operation.e.add(first);
        operation.e.add(second);
        // Both signals are registered, so removing only the first leaves d at 0. Removing the
        // second raises d to 1, and repeating that removal does not raise it again.
        new Loader(operation, first).removeObserver();
        assertEquals(0, operation.d);
        new Loader(operation, second).removeObserver();
        new Loader(operation, second).removeObserver();
        assertEquals(1, operation.d);
    }

    @Test
    public void failReachesCountAndCallbacks() {
        Loader loader = new Loader();
        us request = new us();
        Object[] heard = new Object[2];
        loader.addCallback(request, (r, error) -> {
            heard[0] = r;
            heard[1] = error;
        });
        assertEquals(0, loader.getCount());
        // fail runs twice but getCount only reaches 1, so a repeated failure is not counted. The
        // callback receives the registered request together with an Exception.
        loader.fail();
        loader.fail();
        assertEquals(1, loader.getCount());
        assertSame(request, heard[0]);
        assertTrue(heard[1] instanceof Exception);
    }
}
