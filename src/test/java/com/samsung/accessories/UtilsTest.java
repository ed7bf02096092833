/*
 * Tests the two country lookups in Utils. The SIM serial lookup falls back to "default". The debug
 * file lookup gives null when the file is absent or unreadable, so the SIM can decide.
 */
package com.samsung.accessories;

import static com.samsung.accessories.SubActivityTest.setSimSerial;
import static com.samsung.accessories.SubActivityTest.writeDebugFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.samsung.accessories.utils.Utils;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void simSerialPicksTheCountryCode() {
        assertEquals("default", Utils.getCountryCodeToString(context));
        setSimSerial("8944000000000000000");
        assertEquals("gb", Utils.getCountryCodeToString(context));
        // The serial must not appear in any log line.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("8944000000000000000"));
        }
        // An unknown code, a non-digit and a serial too short to hold a code all give "default".
        setSimSerial("8912000000000000000");
        assertEquals("default", Utils.getCountryCodeToString(context));
        setSimSerial("89x4000000000000000");
        assertEquals("default", Utils.getCountryCodeToString(context));
        setSimSerial("89");
        assertEquals("default", Utils.getCountryCodeToString(context));
    }

    @Test
    public void debugFilePicksTheCountryCode() throws IOException {
        assertNull(Utils.getTestCountryCodeToString(context));
        writeDebugFile("33");
        assertEquals("fr", Utils.getTestCountryCodeToString(context));
        // A readable but unknown code gives "default", while a code with a trailing newline gives
        // null.
        writeDebugFile("12");
        assertEquals("default", Utils.getTestCountryCodeToString(context));
        writeDebugFile("33\n");
        assertNull(Utils.getTestCountryCodeToString(context));
    }
}
