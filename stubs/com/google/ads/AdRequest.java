/*
 * Stand-in for the old AdMob SDK's AdRequest, which no registry serves. Ads are not rebuilt: it
 * only keeps the test devices added to it and makes no network call.
 */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects test device ids in a set; addTestDevice returns this request for chaining.
 */
public class AdRequest {

    /** Marks the emulator as a test device. */
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private final Set<String> mTestDevices = new HashSet<String>();

    public AdRequest addTestDevice(String testDevice) {
        mTestDevices.add(testDevice);
        return this;
    }

    public Set<String> getTestDevices() {
        return mTestDevices;
    }
}
