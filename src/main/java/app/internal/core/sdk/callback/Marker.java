package app.internal.core.sdk.callback;

/**
 * Marker interface
 */
public interface Marker {
}
