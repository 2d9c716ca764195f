/*
 * Checks that the write API base URL follows the EnableTest and EnableStage flags, with
 * EnableStage deciding the result once both are set.
 */
package com.ixsano.b2b;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class AppSettingsTest {
    /**
     * The flags are static, so resetting them keeps their values from leaking into other tests in
     * the same JVM.
     */
    @After
    public void resetFlags() {
        AppSettings.EnableTest = false;
        AppSettings.EnableStage = false;
    }

    @Test
    public void writePhpApiUrlFollowsFlags() {
        assertEquals("https://secure-data.learnhub.example", AppSettings.getWritePHPApiUrl());
        AppSettings.EnableTest = true;
        assertEquals("http://test.learnhub.example", AppSettings.getWritePHPApiUrl());
        AppSettings.EnableStage = true;
        assertEquals("http://secure-data.learnhub.example", AppSettings.getWritePHPApiUrl());
    }
}
