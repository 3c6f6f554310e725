package app.internal.core.sdk.exception;

/**
 * A exception to indicate activity missing
 */
public class ActivityMissingException extends IllegalStateException {

    /**
     * Extends IllegalStateException, so handlers catching that type also catch this one.
     */
    public ActivityMissingException() {
        super(" activity did not existence, check your app status before use soulPermission");
    }
}
