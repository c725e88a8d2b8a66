/*
 * Pairs a component with the factory that builds its instance.
 */
package component;

/**
 * A component and the factory that builds it.
 */
public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
