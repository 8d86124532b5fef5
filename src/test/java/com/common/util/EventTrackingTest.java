/*
 * Checks that an event tracked through MyEvent is written to the analytics database with its
 * parameters and the account's VIP state. The test clears the uploader's cached store, starts the
 * app and tracks one event. It then opens the same database by its derived name and polls it,
 * because the write may land later.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.storage.AnalyticsDatabase;
import com.an.analytics.util.ProcessUtil;
import com.common.TestApp;
import com.evtelin.analytics.AnalyticsUploader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    @Test
    public void trackedEventIsStoredWithItsParametersAndTheAccountState() throws Exception {
        // the analytics store is a process singleton; each test runs in a fresh application
        Field cached = AnalyticsUploader.class.getDeclaredField("localStore");
        // setAccessible lets reflection write the private field; the target is null because the
        // field is static.
        cached.setAccessible(true);
        cached.set(null, null);
        Application app = TestApp.start();
        MyEvent.trackEvent("filescan_user_click_share", Collections.singletonMap("format", "pdf"));

        String name = ProcessUtil.getProcessName(app);
        // The database name is the process name, or the package name when that is null or empty,
        // plus an underscore and the store suffix. It has to match the database the app wrote to,
        // or the event is never found.
        if (name == null || name.isEmpty()) name = app.getPackageName();
        AnalyticsDatabase store = new AnalyticsDatabase(app, name + "_" + ThriftFieldNames.STORE_SUFFIX);
        SessionEvent found = null;
        // Polls for up to 10 seconds, every 20 ms, reading at most 100 events per pass; a later
        // matching event overwrites found.
        long end = System.currentTimeMillis() + 10000;
        while (found == null && System.currentTimeMillis() < end) {
            for (SessionEvent event : store.loadEvents(100, new ArrayList<>())) {
                if ("filescan_user_click_share".equals(event.getEventName())) found = event;
            }
            Thread.sleep(20);
        }
        assertNotNull(found);
        JSONObject source = new JSONObject(found.getSource());
        assertEquals("pdf", source.getString("format"));
        // vip_status is not among the tracked parameters, so "normal" must come from the account
        // state at the time of tracking.
        assertEquals("normal", source.getString("vip_status"));
    }
}
