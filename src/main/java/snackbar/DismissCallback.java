package snackbar;

/** A caller's listener for a bar's dismissal, as SnackbarUtils.show takes it. */
public interface DismissCallback {
    /** The bar is gone; event says why (1 action, 2 timeout, 4 replaced by the next). */
    void onDismissed(int event);
}
