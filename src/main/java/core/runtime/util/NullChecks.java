/*
 * Throws NullPointerException with the given name in its message when a value is null;
 * checkNotNullArg only delegates, so both behave alike.
 */
package core.runtime.util;

/**
 * Null checks for values that must not be null.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullArg(Object value, String name) {
        checkNotNull(value, name);
    }
}
