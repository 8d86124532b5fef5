/*
 * Saves two configs for the same identity through AnalyticsDatabase on Robolectric's application
 * and expects loadConfig to give back the later one.
 */
package com.an.analytics.storage;

import static org.junit.Assert.assertEquals;

import com.an.analytics.event.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDatabaseTest {

    @Test
    public void lastAcceptedDeviceStateReplacesTheEarlierOne() throws Exception {
        AnalyticsDatabase db = new AnalyticsDatabase(RuntimeEnvironment.getApplication(), "test_store");
        Config first = new Config();
        first.setIdentity("device-1");
        Config second = new Config();
        second.setIdentity("device-1");
        // The language value mixes '#', a space and non-ASCII text, and has to come back unchanged
        // for the equality to hold.
        second.setLanguage("zh_CN_#Hans Zürich");
        db.saveConfig(first);
        db.saveConfig(second);
        assertEquals(second, db.loadConfig());
    }
}
