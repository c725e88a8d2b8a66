package signal;

/** One pending reason an operation waits for; the operation completes when none is left. */
public class CancelSignal {
}
