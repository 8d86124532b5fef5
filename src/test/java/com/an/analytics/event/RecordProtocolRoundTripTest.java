/*
 * Checks that Thrift records write and read back unchanged through MemoryProtocol, a TProtocol
 * that keeps every written header and value in one queue and hands them back in the same order.
 * The first test round-trips three record classes into fresh instances. The second reads an
 * AttributeList's output as an Attribute to see the unknown field skipped. Both end by checking
 * that the queue is empty, which shows reading consumed exactly what writing produced.
 */
package com.an.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.an.analytics.model.event.SessionBatch;

import java.util.ArrayDeque;
import java.util.Vector;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.junit.Test;

public class RecordProtocolRoundTripTest {

    @Test
    public void recordsRoundTripThroughTheProtocol() throws Exception {
        SessionBatch batch = new SessionBatch();
        batch.setIdentity("device-1");
        batch.setStartTime(1000L);
        batch.setEventType(3);
        Vector<SessionEvent> events = new Vector<SessionEvent>();
        events.add(new SessionEvent("device-1", "scan_done", null, "scan_done", "camera", "{\"mode\":\"pdf\"}", 2, 5L, 6L));
        events.add(new SessionEvent("device-1", "file_share", "files", "file_share", null, "{}", 1, 7L, 7L));
        batch.setEvents(events);
        PropertyMap profile = new PropertyMap();
        // MemoryProtocol keeps the String object itself, so no byte encoding is tested here.
        profile.put("city", "Zürich");
        Vector<EventRecord3> items = new Vector<EventRecord3>();
        items.add(new EventRecord3("MainActivity", "session", 10L, 20L, 1L, 0L));
        EventBatch2 itemBatch = new EventBatch2(new Config(), items);

        for (TBase record : new TBase[] {batch, profile, itemBatch}) {
            MemoryProtocol protocol = new MemoryProtocol();
            record.write(protocol);
            // Each record class needs a no-arg constructor; the copy is filled only by read.
            TBase copy = record.getClass().getDeclaredConstructor().newInstance();
            copy.read(protocol);
            // Compares with the record classes' own equals.
            assertEquals(record, copy);
            assertTrue(protocol.items.isEmpty());
        }
    }

    @Test
    public void fieldOfAnotherTypeIsSkipped() throws Exception {
        Vector<Attribute> attributes = new Vector<Attribute>();
        attributes.add(new Attribute("k", "v"));
        MemoryProtocol protocol = new MemoryProtocol();
        new AttributeList(attributes).write(protocol);

        Attribute attribute = new Attribute();
        attribute.read(protocol);
        // A null key shows nothing from the list was taken as the Attribute's key.
        assertNull(attribute.getKey());
        assertTrue(protocol.items.isEmpty());
    }

    /** Keeps written values in order and reads them back. */
    static class MemoryProtocol extends TProtocol {
        final ArrayDeque<Object> items = new ArrayDeque<Object>();

        /**
         * Begin and end calls that carry no data record nothing, so only field, list and map
         * headers, the STOP marker and values travel through the queue.
         */
        public void writeStructBegin(TStruct struct) { }
        public void writeStructEnd() { }
        public void writeFieldBegin(TField field) { items.add(field); }
        public void writeFieldEnd() { }
        /**
         * Readers end a struct on the STOP type; its name and id carry nothing.
         */
        public void writeFieldStop() { items.add(new TField("", TType.STOP, (short) 0)); }
        public void writeListBegin(TList list) { items.add(list); }
        public void writeListEnd() { }
        public void writeMapBegin(TMap map) { items.add(map); }
        public void writeMapEnd() { }
        public void writeI32(int i32) { items.add(i32); }
        public void writeI64(long i64) { items.add(i64); }
        public void writeString(String str) { items.add(str); }
        /**
         * No struct header was written, so a fresh empty one is handed back.
         */
        public TStruct readStructBegin() { return new TStruct(""); }
        public void readStructEnd() { }
        /**
         * Reads past the written data poll null, and the unboxing reads then throw
         * NullPointerException; a read of the wrong kind throws ClassCastException.
         */
        public TField readFieldBegin() { return (TField) items.poll(); }
        public void readFieldEnd() { }
        public TList readListBegin() { return (TList) items.poll(); }
        public void readListEnd() { }
        public TMap readMapBegin() { return (TMap) items.poll(); }
        public void readMapEnd() { }
        public int readI32() { return (Integer) items.poll(); }
        public long readI64() { return (Long) items.poll(); }
        public String readString() { return (String) items.poll(); }
    }
}
