/*
 * A named feature whose toString returns its name unchanged.
 */
package features;

/**
 * A named API feature that a service may lack; it reads as its name.
 */
public final class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
