/*
 * Lets one Object carry either a value or a failure: createFailure wraps the exception in a
 * Failure, and throwOnFailure at the receiving side rethrows it while passing any other value
 * untouched.
 */
package results;

/**
 * Results that carry a failure in place of a value, as resumeWith takes them.
 */
public final class Results {

    /**
     * A failed outcome; the resumed call rethrows its exception.
     */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ")";
        }
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /**
     * Throws the exception of a failure, unchanged even when it is checked; any other result
     * passes.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            Results.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so no throws clause is needed, while the
     * erased cast leaves the real exception as it is: an IOException leaves as an IOException, not
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
