/*
 * Checks that Util.getAdRequest builds a different request for each DebugManager ad mode. The
 * emulator mode lists only the emulator as a test device, the test-device mode lists only the one
 * fixed device id, and the product mode lists none.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdRequest;
import com.quadazo.html5.util.Util;

import org.junit.Test;

import java.util.Collections;

public class AdRequestTest {

    @Test
    public void eachDebugModeMakesItsRequest() {
        assertEquals(Collections.singleton(AdRequest.TEST_EMULATOR),
                Util.getAdRequest(DebugManager.ADMOB_EMULATOR).getTestDevices());
        assertEquals(Collections.singleton("YOUR_TEST_DEVICE_ID"),
                Util.getAdRequest(DebugManager.ADMOB_TEST_DEVICE).getTestDevices());
        assertTrue(Util.getAdRequest(DebugManager.ADMOB_PRODUCT).getTestDevices().isEmpty());
    }
}
