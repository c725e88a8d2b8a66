// Stand-in for the Mobile Ads SDK's LoadAdError, handed to w21.g when a load fails.
package ads;

public final class AdLoadError {
    /** The error's message; the stand-in's is always a String. */
    public final Object message;

    public AdLoadError(Object message) {
        this.message = message;
    }
}
