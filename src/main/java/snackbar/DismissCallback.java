package snackbar;

/**
 * A caller's listener for a bar's dismissal, as SnackbarUtils.show takes it. The given show()
 * registers it nowhere, so it has no member of its own here.
 */
public interface DismissCallback {
}
