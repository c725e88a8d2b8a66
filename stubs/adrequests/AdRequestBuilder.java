// Stand-in for the Mobile Ads SDK's AdRequest builder. The code always passes 10, a tag of the
// build's own; the stand-in's requests carry nothing.
package adrequests;

public final class AdRequestBuilder {
    public AdRequestBuilder(int tag) {
    }
}
