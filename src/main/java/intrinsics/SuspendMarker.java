/*
 * A single marker value, compared by identity, that means a call has suspended.
 */
package intrinsics;

/**
 * Returned by a suspending call that must wait: its caller suspends too, and the call resumes
 * through its continuation later.
 */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
