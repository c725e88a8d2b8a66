// Stand-in for the component container that component factories are given: a(Class) gives the
// registered instance of that type.
package androidx.appcompat.widget;

public final class o4_2 {
    private final Object[] instances;

    public o4_2(Object... instances) {
        this.instances = instances;
    }

    /** The first registered instance of the type, or null when none is. */
    public Object a(Class type) {
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                return instance;
            }
        }
        return null;
    }
}
