/*
 * Bundles several unrelated helpers that share two untyped slots, config and helper, whose
 * contents depend on which constructor built the instance. Each method casts those slots to the
 * types one constructor stored, so it only works on an instance built that way: the key
 * constructor pairs with decrypt, the ContextHolder one with registerReceiver and
 * unregisterReceiver, the class-name one with getCreator, the f1_2 one with isCompatible and
 * removeObserver, and the no-argument one with getCount, fail and addCallback. Calling a method on
 * an instance built another way can fail with ClassCastException or NullPointerException.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;

import androidx.fragment.app.f1_2;

import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.l41;
import com.google.android.gms.internal.ads.m41;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.x60;

import concurrent.FutureUtils;
import concurrent.ModuleWrapper;

import crypto.CryptoUtil;

import errors.NameFormatException;
import errors.NameLookupException;

import fips.FipsStatus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

import loading.LoadException;

import modules.ModuleSpec;

import playservices.ServiceFlags;

import screen.LoaderSource;

import signal.CancelSignal;

import support.Helpers;

import viewstate.ViewStates;

public abstract class RemoteModuleLoader {
    public Object config;
    public Object helper;

    /**
     * config starts as an ss and helper as a counter at 0 that getCount reads; ex(6, this) is
     * attached to config through FutureUtils.addCallback as soon as the instance exists.
     */
    public RemoteModuleLoader() {
        this.config = new ss();
        this.helper = new AtomicInteger(0);
        FutureUtils.addCallback((ss) this.config, new ex(6, this), qs.f);
    }

    public RemoteModuleLoader(String className) {
        this.config = className;
    }

    public RemoteModuleLoader(f1_2 operation, CancelSignal signal) {
        this.config = operation;
        this.helper = signal;
    }

    public RemoteModuleLoader(x60 source, LoaderSource loaderSource) {
        this.helper = source;
        this.config = loaderSource;
    }

    /**
     * Two ciphers come from the same key: config, with initial counter 1, produces the keystream,
     * and helper, with initial counter 0, supplies the first block that decrypt uses as the MAC
     * key. When FipsStatus.isCompatible(1) is false no cipher is built and construction throws.
     */
    public RemoteModuleLoader(byte[] key) throws GeneralSecurityException {
        if (FipsStatus.isCompatible(1)) {
            this.config = createCipher(1, key);
            this.helper = createCipher(0, key);
            return;
        }
        throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
    }

    public RemoteModuleLoader(ContextHolder contextHolder) {
        this.helper = contextHolder;
    }

    public RemoteModuleLoader(ModuleSpec module) {
        this.config = module;
        this.helper = new ModuleWrapper(module);
    }

    public abstract IntentFilter createFilter();
    public abstract l41 createCipher(int initialCounter, byte[] key) throws InvalidKeyException;
    public abstract Object asInterface(IBinder iBinder);
    public abstract String getName() throws NameLookupException, NameFormatException;
    public abstract int getPriority();
    public abstract void onChanged();

    public final Object getCreator(Context context) throws LoadException {
        Context remoteContext;
        // The creator is resolved once and cached in helper, so later calls return the same object
        // without loading anything again.
        if (this.helper == null) {
            Helpers.checkNotNull(context);
            AtomicBoolean flag = ServiceFlags.checked;
            try {
                // The returned class loader can load code from the Google Play services package.
                remoteContext = context.createPackageContext("com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException ignored) {
                remoteContext = null;
            }
            // A missing package gives a null context and ends in LoadException; each reflective
            // failure below is wrapped in LoadException with its cause kept.
            if (remoteContext == null) {
                throw new LoadException();
            }
            ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                this.helper = asInterface((IBinder) classLoader.loadClass((String) this.config).newInstance());
            } catch (ClassNotFoundException e) {
                throw new LoadException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new LoadException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new LoadException("Could not access creator.", e);
            }
        }
        return this.helper;
    }

    public final boolean isCompatible() {
        int current = ViewStates.of(((f1_2) this.config).c.a0);
        int expected = ((f1_2) this.config).a;
        // Equal values always match; otherwise the pair matches only when neither side is 2. For
        // example, current 1 and expected 3 gives true, while current 2 and expected 1 gives
        // false.
        return current == expected || current != 2 && expected != 2;
    }

    public final void registerReceiver() {
        // Unregistering first clears config, so each call builds a fresh ActionReceiver of kind 0,
        // which calls onChanged on this loader, and no receiver stays registered twice. A null
        // filter or one with no actions leaves nothing registered and config null.
        unregisterReceiver();
        IntentFilter filter = createFilter();
        if (filter != null && filter.countActions() != 0) {
            if (((BroadcastReceiver) this.config) == null) {
                this.config = new ActionReceiver(0, this);
            }
            ((ContextHolder) this.helper).context.registerReceiver((BroadcastReceiver) this.config, filter);
        }
    }

    public final byte[] decrypt(ByteBuffer ciphertext, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        // The input must hold at least the 16-byte tag. The tag is read from the end, then the
        // limit is pulled back 16 bytes so the rest of the method sees only ciphertext.
        if (ciphertext.remaining() >= 16) {
            int position = ciphertext.position();
            byte[] tag = new byte[16];
            ciphertext.position(ciphertext.limit() - 16);
            ciphertext.get(tag);
            ciphertext.position(position);
            ciphertext.limit(ciphertext.limit() - 16);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            // Verify the Poly1305 tag before decrypting
            try {
                ByteBuffer keyBlock = ((m41) this.helper).a(0, nonce);
                byte[] macKey = new byte[32];
                keyBlock.get(macKey);
                // The MAC input is the associated data zero-padded to a multiple of 16, then the
                // ciphertext padded the same way, then both unpadded lengths as little-endian
                // 64-bit values. For 5 bytes of associated data and 20 of ciphertext: 5 pads to
                // 16, 20 pads to 32, macDataLength is 48 and the buffer is 64 bytes.
                int paddedAadLength;
                int aadRemainder = associatedData.length & 15;
                if (aadRemainder == 0) {
                    paddedAadLength = associatedData.length;
                } else {
                    paddedAadLength = (16 - aadRemainder) + associatedData.length;
                }
                int remaining = ciphertext.remaining();
                int ciphertextRemainder = remaining % 16;
                int macDataLength = (ciphertextRemainder == 0 ? remaining : remaining + 16 - ciphertextRemainder) + paddedAadLength;
                ByteBuffer macInput = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN);
                macInput.put(associatedData);
                macInput.position(paddedAadLength);
                macInput.put(ciphertext);
                macInput.position(macDataLength);
                macInput.putLong(associatedData.length);
                macInput.putLong(remaining);
                // MessageDigest.isEqual compares the whole tag rather than stopping at the first
                // differing byte. Any failure while computing or checking the MAC, this mismatch
                // included, surfaces to the caller as AEADBadTagException.
                if (!MessageDigest.isEqual(CryptoUtil.poly1305(macKey, macInput.array()), tag)) {
                    throw new GeneralSecurityException("invalid MAC");
                }
            } catch (GeneralSecurityException e) {
                throw new AEADBadTagException(e.toString());
            }
            // Copying into macInput moved ciphertext to its limit, so the position is rewound
            // before decrypting.
            ciphertext.position(position);
            m41 cipher = (m41) this.config;
            ByteBuffer plaintext = ByteBuffer.allocate(ciphertext.remaining());
            // The nonce must be 12 bytes when the cipher's c is 0 and 24 otherwise; a wrong length
            // throws here, after the MAC check has already run.
            int nonceLength = ((l41) cipher).c == 0 ? 12 : 24;
            if (nonce.length == nonceLength) {
                int remaining = ciphertext.remaining();
                int blockCount = remaining / 64;
                // The loop runs blockCount + 1 times, and the last pass XORs only the leftover
                // bytes, which may be 0. For 150 bytes, passes 0 and 1 cover 64 bytes each and
                // pass 2 covers 22, with keystream blocks taken from cipher.b onward.
                for (int block = 0; block <= blockCount; block++) {
                    ByteBuffer keyStream = cipher.a(cipher.b + block, nonce);
                    if (block == blockCount) {
                        Helpers.xor(plaintext, ciphertext, keyStream, remaining % 64);
                    } else {
                        Helpers.xor(plaintext, ciphertext, keyStream, 64);
                    }
                }
                return plaintext.array();
            }
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceLength);
        } else {
            throw new GeneralSecurityException("ciphertext too short");
        }
    }

    public final int getCount() {
        return ((AtomicInteger) this.helper).get();
    }

    public final void unregisterReceiver() {
        // An IllegalArgumentException from unregistering is swallowed, and config is cleared
        // either way so the next registerReceiver starts fresh.
        if (((BroadcastReceiver) this.config) != null) {
            try {
                ((ContextHolder) this.helper).context.unregisterReceiver((BroadcastReceiver) this.config);
            } catch (IllegalArgumentException ignored) {
            }
            this.config = null;
        }
    }

    public final void fail() {
        ((ss) this.config).c(new Exception());
    }

    public final void addCallback(us request, ts listener) {
        FutureUtils.addCallback((ss) this.config, new b00(request, listener, 16, 0), qs.f);
    }

    public final void removeObserver() {
        f1_2 operation = (f1_2) this.config;
        CancelSignal signal = (CancelSignal) this.helper;
        HashSet pending = operation.e;
        // operation.b runs only when this call removed the signal and left the set empty; an
        // absent signal, or other signals still pending, leave it uncalled.
        if (pending.remove(signal) && pending.isEmpty()) {
            operation.b();
        }
    }
}
