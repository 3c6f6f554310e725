/*
 * Checks that DebugLog writes nothing while its static enabled flag is false. Once the flag is
 * true, it checks that debug and warn calls reach android.util.Log with their level and text, in
 * call order.
 */
package app.internal.core.sdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    @Test
    public void writesOnlyWhileEnabled() {
        DebugLog.enabled = false;
        DebugLog.debug("T", "a");
        DebugLog.warn("T", "b");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());

        DebugLog.enabled = true;
        DebugLog.debug("T", "c");
        DebugLog.warn("T", "d");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        // Index 0 holds c, not a, because the calls made while disabled left no entries.
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("c", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("d", logs.get(1).msg);
    }
}
