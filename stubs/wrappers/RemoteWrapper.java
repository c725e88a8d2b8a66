// Stand-in for the SDK's wrapper that carries an object to the remote side; the stand-in's
// remote calls are local and use nothing from it.
package wrappers;

public final class RemoteWrapper {
    public RemoteWrapper(Object object) {
    }
}
