/*
 * Factory interface: create builds an instance from the given container.
 */
package component;

import androidx.appcompat.widget.o4_2;

/**
 * Builds a component's instance from the container's registered instances.
 */
public interface ComponentFactory {
    Object create(o4_2 container);
}
