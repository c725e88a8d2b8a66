package errors;

/** A name could not be looked up. */
public class NameLookupException extends Exception {
}
