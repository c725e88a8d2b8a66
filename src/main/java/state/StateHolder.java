package state;

/**
 * The state a result contract creates for itself (ResultContract.createState); subclasses keep
 * what they need in it.
 */
public class StateHolder {
}
