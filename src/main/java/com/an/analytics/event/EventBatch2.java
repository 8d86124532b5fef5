/*
 * Holds one header Config and an ordered list of EventRecord3 entries, and moves them between
 * memory, a Thrift protocol and org.json objects. A field counts as present when its reference is
 * non-null. The has/clear/...Set methods, the equality and ordering checks and both writers all
 * rely on that single rule. write emits the header as struct field 1 and the events as list field
 * 20; read expects the same ids and types back and skips anything else. The JSON pair uses each
 * descriptor's name() as its key and rethrows any failure as TException.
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

public class EventBatch2 implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Type 12 is Thrift's struct. read matches on id 1 and this type, and the JSON methods use
     * name() as the key.
     */
    public static final TField HEADER_FIELD = new TField("516056564CE3BBD0A92CD48CD3F2C4E2", (byte) 12, (short) 1, CryptoHolder.getInstance());
    /**
     * Type 15 is Thrift's list, and id 20 must match the case in read.
     */
    public static final TField EVENTS_FIELD = new TField("E437B32159D4467E5A109267AA213F0C", (byte) 15, (short) 20, CryptoHolder.getInstance());
    /**
     * Null means absent: every accessor and serializer tests this reference for null instead of
     * keeping a separate flag.
     */
    private Config header;
    /**
     * Elements are expected to be EventRecord3. The copy constructor and both writers cast each
     * element and throw ClassCastException otherwise.
     */
    private Vector events;

    public EventBatch2() {
    }

    public EventBatch2(Config config, Vector vector) {
        this();
        header = config;
        events = vector;
    }

    /**
     * Deep copy: the header goes through Config's copy constructor and each event through
     * EventRecord3's, so changing the copy's records leaves the source untouched. Fields absent in
     * the source stay null here.
     */
    public EventBatch2(EventBatch2 other) {
        if (other.hasHeader())
            header = new Config(other.header);
        if (other.hasEvents()) {
            Vector vector = new Vector();
            // All the work happens in the update clause after each nextElement(), so the loop body
            // is empty. The source elements are copied once each, in order.
            for (Enumeration enumeration = other.events.elements(); enumeration.hasMoreElements(); vector.addElement(new EventRecord3((EventRecord3) enumeration.nextElement())))
                ;
            events = vector;
        }
    }

    public EventBatch2 copy() {
        return new EventBatch2(this);
    }

    public void clear() {
        header = null;
        events = null;
    }

    public Config getHeader() {
        return header;
    }

    public void setHeader(Config config) {
        header = config;
    }

    public void clearHeader() {
        header = null;
    }

    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Passing true does nothing, because presence is only the non-null reference; only false has
     * an effect, dropping the header.
     */
    public void setHeaderSet(boolean flag) {
        if (!flag)
            header = null;
    }

    /**
     * Returns 0 both for an absent list and an empty one. enumerateEvents returns null in the
     * absent case, so callers should check the count or hasEvents before iterating.
     */
    public int getEventCount() {
        return events != null ? events.size() : 0;
    }

    public Enumeration enumerateEvents() {
        return events != null ? events.elements() : null;
    }

    /**
     * Creates the list on first add, so a batch built with the no-arg constructor becomes present
     * as soon as one record is added.
     */
    public void addEvent(EventRecord3 record) {
        if (events == null)
            events = new Vector();
        events.addElement(record);
    }

    /**
     * Returns the live Vector, so changes made through it show up in this batch.
     */
    public Vector getEvents() {
        return events;
    }

    public void setEvents(Vector vector) {
        events = vector;
    }

    public void clearEvents() {
        events = null;
    }

    public boolean hasEvents() {
        return events != null;
    }

    public void setEventsSet(boolean flag) {
        if (!flag)
            events = null;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof EventBatch2)
            return isEqualTo((EventBatch2) obj);
        else
            return false;
    }

    /**
     * Each field is handled in turn: both absent passes, exactly one present fails, and both
     * present compares contents. Events use Vector.equals, which pairs elements in order and
     * compares them through EventRecord3.equals.
     */
    public boolean isEqualTo(EventBatch2 other) {
        if (other == null)
            return false;
        boolean flag = hasHeader();
        boolean flag1 = other.hasHeader();
        if (flag || flag1) {
            if (!flag || !flag1)
                return false;
            if (!header.isEqualTo(other.header))
                return false;
        }
        flag = hasEvents();
        flag1 = other.hasEvents();
        if (flag || flag1) {
            if (!flag || !flag1)
                return false;
            if (!events.equals(other.events))
                return false;
        }
        return true;
    }

    /**
     * Every batch gets the same value, which stays consistent with isEqualTo whatever the
     * contents.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * An object of another class is ordered by class name, and a null argument throws
     * NullPointerException at getClass. Within this class an absent field sorts before a present
     * one, and values are compared only when both are present, header first, then events.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass()))
            return getClass().getName().compareTo(obj.getClass().getName());
        EventBatch2 other = (EventBatch2) obj;
        int i = TBaseHelper.compareTo(hasHeader(), other.hasHeader());
        if (i != 0)
            return i;
        if (hasHeader()) {
            i = header.compareTo(other.header);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(hasEvents(), other.hasEvents());
        if (i != 0)
            return i;
        if (hasEvents()) {
            i = TBaseHelper.compareTo(events, other.events);
            if (i != 0)
                return i;
        }
        return 0;
    }

    /**
     * Reads fields until the STOP marker (type 0). Nothing is cleared first, so fields missing
     * from the input keep this object's earlier values; call clear before reusing an instance.
     */
    public void read(TProtocol tprotocol) throws TException {
        tprotocol.readStructBegin();
        do {
            TField tfield = tprotocol.readFieldBegin();
            if (tfield.type == 0)
                break;
            switch (tfield.id) {
                case 1: // '\001'
                    // A known id with the wrong type is skipped instead of failing, as is any
                    // unknown id in the default branch. This keeps the stream positioned at the
                    // next field header.
                    if (tfield.type == 12) {
                        header = new Config();
                        header.read(tprotocol);
                    } else {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                    }
                    break;

                case 20: // '\024'
                    if (tfield.type == 15) {
                        TList tlist = tprotocol.readListBegin();
                        // The list header's size serves both as the initial capacity and as the
                        // exact number of records to read. The element type it declares is not
                        // checked.
                        events = new Vector(tlist.size);
                        for (int i = 0; i < tlist.size; i++) {
                            EventRecord3 record = new EventRecord3();
                            record.read(tprotocol);
                            events.addElement(record);
                        }

                        tprotocol.readListEnd();
                    } else {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;
            }
            tprotocol.readFieldEnd();
        } while (true);
        tprotocol.readStructEnd();
        validate();
    }

    /**
     * Writes only present fields, then the STOP marker that read's loop looks for. An absent
     * header or list leaves no trace and therefore reads back as absent.
     */
    public void write(TProtocol tprotocol) throws TException {
        validate();
        tprotocol.writeStructBegin(STRUCT_DESC);
        if (header != null) {
            tprotocol.writeFieldBegin(HEADER_FIELD);
            header.write(tprotocol);
            tprotocol.writeFieldEnd();
        }
        if (events != null) {
            tprotocol.writeFieldBegin(EVENTS_FIELD);
            // Element type 12 declares struct elements. The count is taken from the same Vector
            // the loop walks, so it matches the number of records written.
            tprotocol.writeListBegin(new TList((byte) 12, events.size()));
            EventRecord3 record;
            // record is assigned in the body and written in the update clause, so every element is
            // written once, in list order.
            for (Enumeration enumeration = events.elements(); enumeration.hasMoreElements(); record.write(tprotocol)) {
                record = (EventRecord3) enumeration.nextElement();
            }

            tprotocol.writeListEnd();
            tprotocol.writeFieldEnd();
        }
        tprotocol.writeFieldStop();
        tprotocol.writeStructEnd();
    }

    /**
     * Applies only keys that the object contains; other fields keep their current values. If the
     * events value is not an array, optJSONArray returns null, and the resulting
     * NullPointerException is rethrown as TException like any other failure here.
     */
    public void read(JSONObject jsonobject) throws TException {
        validate();
        try {
            TField tfield = HEADER_FIELD;
            if (jsonobject.has(tfield.name())) {
                header = new Config();
                header.read(jsonobject.optJSONObject(tfield.name()));
            }
            tfield = EVENTS_FIELD;
            if (jsonobject.has(tfield.name())) {
                JSONArray jsonarray = jsonobject.optJSONArray(tfield.name());
                events = new Vector(jsonarray.length());
                for (int i = 0; i < jsonarray.length(); i++) {
                    EventRecord3 record = new EventRecord3();
                    record.read(jsonarray.optJSONObject(i));
                    events.addElement(record);
                }

            }
        } catch (Exception exception) {
            throw new TException(exception);
        }
    }

    /**
     * Mirrors read(JSONObject). The header becomes a nested object and the events become an array
     * with one nested object per record, in order; absent fields produce no key.
     */
    public void write(JSONObject jsonobject) throws TException {
        validate();
        try {
            if (header != null) {
                JSONObject jsonobject1 = new JSONObject();
                header.write(jsonobject1);
                jsonobject.put(HEADER_FIELD.name(), jsonobject1);
            }
            if (events != null) {
                JSONArray jsonarray = new JSONArray();
                EventRecord3 record;
                JSONObject jsonobject2;
                for (Enumeration enumeration = events.elements(); enumeration.hasMoreElements(); jsonarray.put(jsonobject2)) {
                    record = (EventRecord3) enumeration.nextElement();
                    jsonobject2 = new JSONObject();
                    record.write(jsonobject2);
                }

                jsonobject.put(EVENTS_FIELD.name(), jsonarray);
            }
        } catch (Exception exception) {
            throw new TException(exception);
        }
    }

    // No required fields to check.
    public void validate()
        throws TException {
    }
}
