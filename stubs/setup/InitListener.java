// Stand-in for the Mobile Ads SDK's initialization-complete listener.
package setup;

public interface InitListener {
    void onInitializationComplete();
}
