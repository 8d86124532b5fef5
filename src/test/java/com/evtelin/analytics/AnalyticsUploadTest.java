/*
 * Checks that tracked events reach an upload server started in the test, and that an upload the
 * server refuses is sent again later. The server is created once, with the key and IV from
 * ThriftFieldNames, and its address is published through a system property before any upload. Each
 * test tracks events through Analytics2, asks AnalyticsUploader to upload now and polls the
 * server. awaitEvent decodes each sessions report into a SessionBatch to find the named event.
 */
package com.evtelin.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.ThriftFieldNames;
import com.an.analytics.model.event.SessionBatch;
import com.an.analytics.server.AnalyticsUploadServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {
    /**
     * Static and created only while null, so tests that share this class's statics reuse one
     * server and its published address.
     */
    private static AnalyticsUploadServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new AnalyticsUploadServer(ThriftFieldNames.ENCRYPTION_KEY, ThriftFieldNames.ENCRYPTION_IV);
            System.setProperty(Analytics.ENDPOINT_PROPERTY, server.start());
        }
        // Each test starts with the server accepting, whatever the previous test left it doing.
        server.setRefusing(false);
        app = RuntimeEnvironment.getApplication();
        // Analytics2 gets the test application before any event is tracked.
        Analytics2.setContext(app);
    }

    @Test
    public void trackedEventReachesTheUploadServerWithItsParameters() throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mode", "pdf");
        Analytics2.trackEvent("scan_done", "camera", 2L, params);
        AnalyticsUploader.scheduleUploadNow(app, "test");

        SessionEvent event = awaitEvent("scan_done");
        assertEquals("camera", event.getLabel());
        assertEquals(2, event.getCount());
        assertEquals("pdf", new JSONObject(event.getSource()).getString("mode"));
    }

    @Test
    public void refusedUploadKeepsTheEventForTheNextPass() throws Exception {
        server.setRefusing(true);
        Analytics2.trackEvent("file_share");
        // Records the refusal count first; the loop below waits up to 10 seconds for it to grow,
        // which shows that an upload was tried and turned away.
        int refused = server.refusedCount();
        AnalyticsUploader.scheduleUploadNow(app, "test");
        long end = System.currentTimeMillis() + 10000;
        while (server.refusedCount() == refused && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(server.refusedCount() > refused);

        // The second upload must still carry file_share, so the refused upload did not drop the
        // stored event.
        server.setRefusing(false);
        AnalyticsUploader.scheduleUploadNow(app, "test");
        assertEquals("file_share", awaitEvent("file_share").getAction());
    }

    /** Waits for a sessions report carrying the named event. */
    private static SessionEvent awaitEvent(String name) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JSONObject envelope : server.received()) {
                // Only envelopes whose PAYLOAD_APP_ID field equals REPORT_SESSIONS are decoded;
                // all others are skipped.
                if (!ThriftFieldNames.REPORT_SESSIONS.equals(envelope.getString(ThriftFieldNames.PAYLOAD_APP_ID))) continue;
                SessionBatch batch = new SessionBatch();
                // The PAYLOAD_EVENTS object is read into a SessionBatch, whose items are cast to
                // SessionEvent.
                batch.read(envelope.getJSONObject(ThriftFieldNames.PAYLOAD_EVENTS));
                for (Object item : batch.getItems()) {
                    if (name.equals(((SessionEvent) item).getEventName())) return (SessionEvent) item;
                }
            }
            Thread.sleep(20);
        }
        // Reached after 10 seconds of polling every 20 ms with no match.
        throw new AssertionError("no " + name + " event at the server");
    }
}
