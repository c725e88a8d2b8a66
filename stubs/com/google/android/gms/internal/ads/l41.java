// Stand-in for the crypto library's ChaCha20 (IETF) cipher: c is 0, the 12-byte nonce kind.
package com.google.android.gms.internal.ads;

import java.security.InvalidKeyException;

public class l41 extends m41 {
    public final int c = 0;

    public l41(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }
}
