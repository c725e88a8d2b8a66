package pager;

/**
 * Told by RecyclerViewPager about its paging.
 */
public interface PageListener {
    /**
     * The pager shows another whole page. offset is how far past the page's start it sits, as a
     * fraction of a page: 0, as the pager tells only of pages it has settled on.
     */
    void onPageChanged(float offset, int page);

    /** A drag began. */
    void onStart();

    /** The pager came to rest after a drag. */
    void onStop();
}
