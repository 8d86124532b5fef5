/*
 * Adds two setters to TrackingRecord under the names the session code uses. setIdentity stores the
 * identity through setDeviceId, and setEvents hands the session events to setItems.
 */
package com.an.analytics.model.event;

import com.an.analytics.event.SessionEvent;
import com.an.analytics.event.TrackingRecord;

import java.util.Vector;

/**
 * A session header with its events: TrackingRecord carries Config's field names with id + 100,
 * its id 1 is the identity (Config id 16) and its items are the session events.
 */
public class SessionBatch extends TrackingRecord {
    public void setIdentity(String identity) {
        setDeviceId(identity);
    }

    public void setEvents(Vector<SessionEvent> events) {
        setItems(events);
    }
}
