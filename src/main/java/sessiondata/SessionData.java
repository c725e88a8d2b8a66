package sessiondata;

/**
 * The app, OS and device data a native session opens with; the native component reads it.
 */
public class SessionData {
}
