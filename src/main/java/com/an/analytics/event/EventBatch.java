/*
 * Holds one batch of analytics data, an optional Config session and an optional Vector of
 * EventRecord objects, and converts it both to Thrift protocol form and to a JSONObject. A field
 * counts as present only when its reference is non-null, so the set and unset methods just assign
 * or clear references and no flag array is kept. The Thrift read and write go field by field and
 * nest into Config and into each EventRecord. The JSON forms use each TField's name() as the key.
 * Copying is deep: the copy constructor rebuilds the session and every record through their own
 * copy constructors.
 */
package com.an.analytics.event;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONArray;
import org.json.JSONObject;

public class EventBatch implements TBase {

    private Config session;
    /**
     * Descriptor for the session with Thrift type 12 (struct) and field id 1; the name string is
     * passed as given, together with the CryptoHolder instance, to this TField constructor.
     */
    public static final TField FIELD_SESSION = new TField(
            "516056564CE3BBD0A92CD48CD3F2C4E2", (byte) 12, (short) 1,
            CryptoHolder.getInstance());

    private Vector events;
    /**
     * Thrift type 15 (list) with field id 10; read() switches on these exact ids, so changing an
     * id here without changing the case labels breaks round trips.
     */
    public static final TField FIELD_EVENTS = new TField(
            "A1AA31719A1415C6BDDF767ABFA67D64", (byte) 15, (short) 10,
            CryptoHolder.getInstance());

    private static final TStruct STRUCT_DESC = new TStruct("");

    public EventBatch() {

    }

    /**
     * Stores the given references without copying, so later changes to the caller's Vector show up
     * in this batch.
     */
    public EventBatch(Config session, Vector events) {
        this();
        this.session = session;
        this.events = events;
    }

    /**
     * Deep copy in which each element is cast to EventRecord and cloned, so a Vector holding any
     * other type throws ClassCastException; fields unset in other stay null here.
     */
    public EventBatch(EventBatch other) {
        if (other.isSessionSet()) {
            this.session = new Config(other.session);
        }
        if (other.isEventsSet()) {
            Vector __this__events = new Vector();
            for (Enumeration other_element_enumeration = other.events
                    .elements(); other_element_enumeration.hasMoreElements(); ) {
                EventRecord other_element_element = (EventRecord) other_element_enumeration
                        .nextElement();
                __this__events.addElement(new EventRecord(other_element_element));
            }
            this.events = __this__events;
        }
    }

    public EventBatch copy() {
        return new EventBatch(this);
    }

    /**
     * Unsets both fields, after which write() emits only the field STOP marker.
     */
    public void clear() {
        this.session = null;
        this.events = null;
    }

    public Config getSession() {
        return this.session;
    }

    public void setSession(Config session) {
        this.session = session;
    }

    public void unsetSession() {
        this.session = null;
    }

    public boolean isSessionSet() {
        return (this.session != null);
    }

    /**
     * Passing true does nothing, because presence is just a non-null reference; only false has an
     * effect, which is to clear the session.
     */
    public void setSessionSet(boolean setValue) {
        if (!setValue) {
            this.session = null;
        }
    }

    /**
     * Returns 0 when events is null, so size alone can't tell an unset list from an empty one.
     */
    public int getEventsSize() {
        return this.events == null ? 0 : this.events.size();
    }

    /**
     * Returns null rather than an empty enumeration when the list is unset, so callers must check
     * for null.
     */
    public Enumeration getEventsIterator() {
        return this.events == null ? null : this.events.elements();
    }

    /**
     * Creates the Vector on first use, so the first add turns an unset list into a set one.
     */
    public void addEvent(EventRecord elem) {
        if (this.events == null) {
            this.events = new Vector();
        }
        this.events.addElement(elem);
    }

    public Vector getEvents() {
        return this.events;
    }

    public void setEvents(Vector events) {
        this.events = events;
    }

    public void unsetEvents() {
        this.events = null;
    }

    public boolean isEventsSet() {
        return (this.events != null);
    }

    public void setEventsSet(boolean setValue) {
        if (!setValue) {
            this.events = null;
        }
    }

    /**
     * Reads fields until a STOP marker (type 0). Ids 1 and 10 are decoded only when their wire
     * type matches (12 struct, 15 list); anything else is skipped, so data carrying extra or
     * differently typed fields still parses.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        // A fresh Config replaces any earlier session, so if id 1 appears twice
                        // the last one wins.
                        this.session = new Config();
                        this.session.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 15) {
                        // The element type in the list header is not checked; every element is
                        // read as an EventRecord struct.
                        TList _list = iprot.readListBegin();
                        // Presized to the declared count; for example, a header size of 3 gives
                        // exactly three EventRecord reads before readListEnd.
                        this.events = new Vector(_list.size);
                        for (int _i = 0; _i < _list.size; _i++) {
                            EventRecord _elem;
                            _elem = new EventRecord();
                            _elem.read(iprot);
                            this.events.addElement(_elem);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Closes every field, skipped ones included, so begin and end calls on the protocol
            // stay paired.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * Writes only non-null fields, session before events, then a field STOP so that a reader's
     * loop ends; an unset field is absent on the wire, not written empty.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (this.session != null) {
            oprot.writeFieldBegin(FIELD_SESSION);
            this.session.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.events != null) {
            oprot.writeFieldBegin(FIELD_EVENTS);
            // Declares element type 12 (struct) and the current size; every element must be an
            // EventRecord or the cast below throws.
            oprot.writeListBegin(new TList((byte) 12, this.events.size()));
            for (Enumeration _iter = this.events.elements(); _iter
                    .hasMoreElements(); ) {
                EventRecord _iter_element = (EventRecord) _iter
                        .nextElement();
                _iter_element.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if ((that instanceof EventBatch)) {
            return isEqualTo((EventBatch) that);
        }
        return false;
    }

    /**
     * Both unset counts as equal and one set as unequal. Sessions compare through
     * Config.isEqualTo, events through Vector.equals, which is order-sensitive and calls
     * EventRecord.equals on each pair of elements.
     */
    public boolean isEqualTo(EventBatch that) {
        if (that == null) {
            return false;
        }
        boolean this_present_session = isSessionSet();
        boolean that_present_session = that.isSessionSet();
        if (this_present_session || that_present_session) {
            if (!this_present_session || !that_present_session) {
                return false;
            }
            if (!this.session.isEqualTo(that.session)) {
                return false;
            }
        }
        boolean this_present_events = isEventsSet();
        boolean that_present_events = that.isEventsSet();
        if (this_present_events || that_present_events) {
            if (!this_present_events || !that_present_events) {
                return false;
            }
            if (!this.events.equals(that.events)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * For another class, orders by class name (a null argument throws NullPointerException).
     * Otherwise it compares each field in declaration order, first by whether it is set and then
     * by value, and returns at the first non-zero result.
     */
    public int compareTo(Object o) {
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }

        EventBatch typedOther = (EventBatch) o;
        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSessionSet(),
                typedOther.isSessionSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSessionSet()) {
            lastComparison = this.session.compareTo(typedOther.session);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isEventsSet(), typedOther.isEventsSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isEventsSet()) {
            lastComparison = TBaseHelper.compareTo(this.events, typedOther.events);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Each field is read only when its key is present, so an absent key leaves the existing value
     * untouched.
     */
    public void read(JSONObject iprot) throws TException {
        validate();

        try {
            TField checkValue = null;
            checkValue = FIELD_SESSION;
            if (iprot.has(checkValue.name())) {
                this.session = new Config();
                this.session.read(iprot.optJSONObject(checkValue.name()));
            }
            checkValue = EventBatch.FIELD_EVENTS;
            {
                if (iprot.has(checkValue.name())) {
                    // If the key holds something other than an array, optJSONArray gives null and
                    // length() throws; the catch below rewraps that as a TException.
                    JSONArray _list = iprot.optJSONArray(checkValue.name());
                    this.events = new Vector(_list.length());
                    for (int _i = 0; _i < _list.length(); _i++) {
                        EventRecord _elem;
                        _elem = new EventRecord();
                        // A non-object element gives null here, and EventRecord.read then fails on
                        // has() with a NullPointerException, which is also wrapped as a
                        // TException.
                        _elem.read(_list.optJSONObject(_i));
                        this.events.addElement(_elem);
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure, runtime exceptions included, reaches the caller as a TException with
            // the cause attached.
            throw new TException(ex);
        }
    }

    /**
     * Adds keys to the caller's JSONObject rather than to a new one, so existing keys with the
     * same names are overwritten; null fields add no key.
     */
    public void write(JSONObject oprot) throws TException {
        validate();
        try {
            if (this.session != null) {
                JSONObject jsonObject = new JSONObject();
                this.session.write(jsonObject);
                oprot.put(FIELD_SESSION.name(), jsonObject);
            }

            if (this.events != null) {
                // Each record is written into its own JSONObject and appended in Vector order, so
                // element order survives a JSON write and read.
                JSONArray _list = new JSONArray();
                for (Enumeration _iter = this.events.elements(); _iter
                        .hasMoreElements(); ) {
                    EventRecord _iter_element = (EventRecord) _iter
                            .nextElement();
                    JSONObject jsonObject = new JSONObject();
                    _iter_element.write(jsonObject);
                    _list.put(jsonObject);
                }
                oprot.put(FIELD_EVENTS.name(), _list);
            }
        } catch (Exception ex) {
            throw new TException(ex);
        }
    }
}
