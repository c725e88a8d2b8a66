/*
 * Stores an int kind that selects which app context value a version component reads.
 */
package extract;

/**
 * Names which value of the app's context a version component reads: 12 target SDK, 13 min SDK,
 * 14 device kind, any other the installer.
 */
public final class ValueExtractor {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
