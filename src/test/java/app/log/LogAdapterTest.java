/*
 * Checks LogAdapter's level gating and its {} placeholder formatting, reading back what reached
 * android.util.Log through ShadowLog.
 */
package app.log;

import static org.junit.Assert.*;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogAdapterTest {
    private static String msg(List<ShadowLog.LogItem> logs, int i) {
        return logs.get(i).msg;
    }

    @Test
    public void logsUnderTagWhenLevelIsLoggable() {
        // With INFO loggable for the tag, the debug call is dropped.
        ShadowLog.setLoggable("dns", Log.INFO);
        LogAdapter log = new LogAdapter("dns");
        log.debug("hidden {}", 1);
        log.logInvalidDnsName("a..b");
        // The Object[] is one of two arguments, so it stays a single value and prints deeply.
        log.info("got {} from {}", 1, new Object[] {"x", new int[] {2, 3}});
        assertFalse(log.isVerboseEnabled());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("dns");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("DNSJavaNameService: invalid a..b", msg(logs, 0));
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("got 1 from [x, [2, 3]]", msg(logs, 1));
    }

    @Test
    public void placeholderRules() {
        ShadowLog.setLoggable("t", Log.VERBOSE);
        LogAdapter log = new LogAdapter("t");
        // A backslash before {} prints the braces and uses no argument; a doubled backslash prints
        // one backslash and keeps the placeholder.
        log.verbose("\\{} is {}", 1);
        log.verbose("\\\\{} and {}", 1, 2);
        // Extra arguments are ignored, as they are by a message with no placeholder; a placeholder
        // with no argument left stays as {}.
        log.debug("a {}", 1, 2);
        log.debug("plain", 1);
        log.debug("x {} {}", 1);
        // A trailing throwable fills no placeholder, even when it is the only argument; its stack
        // trace follows the message after a newline.
        log.warn("x {} {}", "dns", new IOException("boom"));
        log.warn("y {}", (Object) new IOException("bare"));
        // A null argument array leaves the message as written.
        log.error("no {} here", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("t");
        assertEquals("{} is 1", msg(logs, 0));
        assertEquals("\\1 and 2", msg(logs, 1));
        assertEquals("a 1", msg(logs, 2));
        assertEquals("plain", msg(logs, 3));
        assertEquals("x 1 {}", msg(logs, 4));
        assertTrue(msg(logs, 5), msg(logs, 5).startsWith("x dns {}\njava.io.IOException: boom\n\tat "));
        assertTrue(msg(logs, 6), msg(logs, 6).startsWith("y {}\njava.io.IOException: bare"));
        assertEquals("no {} here", msg(logs, 7));
    }
}
