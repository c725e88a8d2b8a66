// Stand-in for the Mobile Ads SDK's AdRequest, built from its builder; the stand-in's requests
// carry nothing.
package ads;

import adrequests.AdRequestBuilder;

public final class AdRequestWrapper {
    public AdRequestWrapper(AdRequestBuilder builder) {
    }
}
