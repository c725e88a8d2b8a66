/*
 * A global FIPS-only switch, and a check of whether an algorithm kind may run under it.
 */
package fips;

/** Whether an algorithm may run under the app's FIPS setting. */
public final class FipsStatus {
    /** Set by an app that may use FIPS-approved algorithms only. */
    public static volatile boolean fipsOnly;

    /** Kind 0 is FIPS-approved and always runs; kind 1 (not approved) runs only outside FIPS-only mode. */
    public static boolean isCompatible(int kind) {
        // Any kind other than 0 is treated like kind 1 and is refused while fipsOnly is set.
        return kind == 0 || !fipsOnly;
    }
}
