package dispatch;

/** The receiver of airplane-mode and connectivity broadcasts (ActionReceiver's default kind). */
public class NetworkDispatcher {
}
