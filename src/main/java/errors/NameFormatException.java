package errors;

/** A name is not in its expected form. */
public class NameFormatException extends Exception {
}
