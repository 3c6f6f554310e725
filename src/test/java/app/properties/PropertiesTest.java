/*
 * Checks that set keeps a value readable through getData, and that a null value throws
 * NullPointerException and leaves the earlier value in place.
 */
package app.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PropertiesTest {

    @Test
    public void setStoresAndRejectsNull() {
        Properties properties = new Properties();
        properties.set("level", 3);
        assertEquals(3, properties.getData().get("level"));
        assertThrows(NullPointerException.class, () -> properties.set("level", null));
        assertEquals(3, properties.getData().get("level"));
    }
}
