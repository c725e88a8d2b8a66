// Stand-in for Google Play services' API call status: a status code (x) and an optional message (y).
package com.google.android.gms.common.api;

public final class Status {
    public final int x;
    public final String y;

    public Status(int code, String message) {
        this.x = code;
        this.y = message;
    }
}
