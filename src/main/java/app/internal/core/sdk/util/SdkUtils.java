/*
 * Utility class that declares no members and has no behaviour.
 */
package app.internal.core.sdk.util;

public class SdkUtils {
}
