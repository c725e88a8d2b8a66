/*
 * Carries the kind of native session info in a single final int.
 */
package config;

/**
 * Session info of a native session; kind 0 is the no-op info given while no native component is
 * there.
 */
public final class NativeSessionInfo {
    public final int kind;

    public NativeSessionInfo(int kind) {
        this.kind = kind;
    }
}
