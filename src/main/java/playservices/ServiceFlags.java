package playservices;

import java.util.concurrent.atomic.AtomicBoolean;

/** Play services checks shared by the app. */
public final class ServiceFlags {
    /** Whether Play services has been checked. */
    public static final AtomicBoolean checked = new AtomicBoolean();
}
