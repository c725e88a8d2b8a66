/*
 * A checked exception wrapping a Status; the message is status.x, then ": ", then status.y, or an
 * empty string when y is null.
 */
package app.result;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.x + ": " + (status.y == null ? "" : status.y));
        this.status = status;
    }
}
