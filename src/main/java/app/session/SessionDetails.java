/*
 * A value type for one session id. The constructor passes the id to Checks.checkNotNull before
 * storing it, and equals, hashCode and toString use only sessionId, so instances with the same id
 * are interchangeable.
 */
package app.session;

import checks.Checks;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        Checks.checkNotNull(str, "sessionId");
        this.sessionId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionDetails) && Checks.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override
    public final int hashCode() {
        // Uses the id's own hash, so equal ids give equal hashes, consistent with equals.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
