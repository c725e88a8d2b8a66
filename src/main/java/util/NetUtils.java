package util;

/** Network settings shared by the app's receivers. */
public final class NetUtils {
    /** The network mode in use. */
    public static int mode;
}
