/*
 * Starts as unlocked; volatile makes each broadcast's write visible to reads on other threads.
 */
package screen;

/** Whether the device is unlocked, as screen-off and user-present broadcasts tell (ActionReceiver kind 4). */
public class ScreenState {
    public volatile boolean unlocked = true;
}
