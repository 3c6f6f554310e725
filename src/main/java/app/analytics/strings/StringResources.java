/*
 * Loading happens once, while the static instance is built; getString uses the index's decimal
 * text as the key, so 7 reads key "7", and an absent key gives null.
 */
package app.analytics.strings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The library's strings, read by index from strings.properties beside this class.
 */
public final class StringResources {
    public static final StringResources instance = new StringResources();

    private final Properties strings = new Properties();

    private StringResources() {
        try (InputStream in = StringResources.class.getResourceAsStream("strings.properties")) {
            strings.load(in);
        } catch (IOException e) {
            // The failure escapes class initialisation, so the class stays unusable.
            throw new IllegalStateException(e);
        }
    }

    public String getString(int index) {
        return strings.getProperty(String.valueOf(index));
    }
}
