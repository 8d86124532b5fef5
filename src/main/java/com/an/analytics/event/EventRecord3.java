/*
 * Carries one event, made of two optional strings and four 64-bit values, and converts it to and
 * from a Thrift protocol and org.json objects. The strings count as present when non-null. The
 * longs cannot be null, so __isset_vector keeps one flag for each of them. Setters raise a flag,
 * the unset methods lower it, and both readers raise it for each long they find. Both writers emit
 * all four longs whatever their flags, and isEqualTo compares raw values, so only compareTo and
 * the is...Set methods see the flags.
 */
package com.an.analytics.event;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

public class EventRecord3 implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Type 11 is Thrift's string. Ids 1 and 2 carry the name and label and must match the cases in
     * read.
     */
    public static final TField EVENT_NAME_FIELD = new TField("411638C22912FD4145C7891BB62D04EA", (byte) 11, (short) 1, CryptoHolder.getInstance());
    public static final TField EVENT_LABEL_FIELD = new TField("7ED400ADFD253C0C901525652EBC6105", (byte) 11, (short) 2, CryptoHolder.getInstance());
    /**
     * Type 10 is Thrift's i64. Ids 3 to 6 must match the cases in read.
     */
    public static final TField START_TIME_FIELD = new TField("EABA9169DD7371F779F25038AE1A5FDA", (byte) 10, (short) 3, CryptoHolder.getInstance());
    public static final TField END_TIME_FIELD = new TField("2102BBFF556E140509AC2F9E68423624", (byte) 10, (short) 4, CryptoHolder.getInstance());
    public static final TField SEQUENCE_FIELD = new TField("268CFDD468FC498069BBC09B8A0FDA1E", (byte) 10, (short) 5, CryptoHolder.getInstance());
    public static final TField BYTE_COUNT_FIELD = new TField("5A21A0FDEFDD604772293F2593AB3BB7", (byte) 10, (short) 6, CryptoHolder.getInstance());
    private static final int __START_TIME_ISSET_ID = 0;
    private static final int __END_TIME_ISSET_ID = 1;
    private static final int __SEQUENCE_ISSET_ID = 2;
    private static final int __BYTECOUNT_ISSET_ID = 3;
    /**
     * Indices 0 to 3 hold the flags for startTime, endTime, sequence and byteCount in that order;
     * the accessors below index it with literals.
     */
    private boolean __isset_vector[];
    private String eventName;
    private String eventLabel;
    private long startTime;
    private long endTime;
    private long sequence;
    private long byteCount;

    public EventRecord3() {
        // A fresh record has every flag false, every long 0 and both strings null.
        __isset_vector = new boolean[4];
    }

    /**
     * Copies the flags first so the copy reports the same presence. The String references are
     * shared, and since String is immutable the result is independent of the source.
     */
    public EventRecord3(EventRecord3 eventRecord3) {
        __isset_vector = new boolean[4];
        System.arraycopy(eventRecord3.__isset_vector, 0, __isset_vector, 0, eventRecord3.__isset_vector.length);
        if (eventRecord3.hasEventName())
            eventName = eventRecord3.eventName;
        if (eventRecord3.hasEventLabel())
            eventLabel = eventRecord3.eventLabel;
        startTime = eventRecord3.startTime;
        endTime = eventRecord3.endTime;
        sequence = eventRecord3.sequence;
        byteCount = eventRecord3.byteCount;
    }

    /**
     * All four longs are marked set even when zero. A null name or label stays absent, because
     * string presence is just non-null.
     */
    public EventRecord3(String eventName, String eventLabel, long startTime, long endTime, long sequence, long byteCount) {
        this();
        this.eventName = eventName;
        this.eventLabel = eventLabel;
        this.startTime = startTime;
        setStartTimeSet(true);
        this.endTime = endTime;
        setEndTimeSet(true);
        this.sequence = sequence;
        setSequenceSet(true);
        this.byteCount = byteCount;
        setByteCountSet(true);
    }

    public EventRecord3 copy() {
        return new EventRecord3(this);
    }

    /**
     * Returns the record to its newly constructed state: strings null, all flags down and longs
     * zero.
     */
    public void clear() {
        eventName = null;
        eventLabel = null;
        setStartTimeSet(false);
        startTime = 0L;
        setEndTimeSet(false);
        endTime = 0L;
        setSequenceSet(false);
        sequence = 0L;
        setByteCountSet(false);
        byteCount = 0L;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String s) {
        eventName = s;
    }

    public void clearEventName() {
        eventName = null;
    }

    public boolean hasEventName() {
        return eventName != null;
    }

    /**
     * As with the other string ...Set(boolean) methods, true has no effect; only false clears the
     * value.
     */
    public void setEventNameSet(boolean flag) {
        if (!flag)
            eventName = null;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public void setEventLabel(String s) {
        eventLabel = s;
    }

    public void clearEventLabel() {
        eventLabel = null;
    }

    public boolean hasEventLabel() {
        return eventLabel != null;
    }

    public void setEventLabelSet(boolean flag) {
        if (!flag)
            eventLabel = null;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Storing a value always raises its flag, so a start time of 0 set here can be told apart from
     * one that was never set.
     */
    public void setStartTime(long l) {
        startTime = l;
        setStartTimeSet(true);
    }

    /**
     * Lowers the flag only. startTime keeps its value, which getStartTime still returns and both
     * writers still emit.
     */
    public void unsetStartTime() {
        __isset_vector[0] = false;
    }

    public boolean isStartTimeSet() {
        return __isset_vector[0];
    }

    public void setStartTimeSet(boolean flag) {
        __isset_vector[0] = flag;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long l) {
        endTime = l;
        setEndTimeSet(true);
    }

    /**
     * As with unsetStartTime, the stored value is kept.
     */
    public void unsetEndTime() {
        __isset_vector[1] = false;
    }

    public boolean isEndTimeSet() {
        return __isset_vector[1];
    }

    public void setEndTimeSet(boolean flag) {
        __isset_vector[1] = flag;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long l) {
        sequence = l;
        setSequenceSet(true);
    }

    public void unsetSequence() {
        __isset_vector[2] = false;
    }

    public boolean isSequenceSet() {
        return __isset_vector[2];
    }

    public void setSequenceSet(boolean flag) {
        __isset_vector[2] = flag;
    }

    public long getByteCount() {
        return byteCount;
    }

    public void setByteCount(long l) {
        byteCount = l;
        setByteCountSet(true);
    }

    public void unsetByteCount() {
        __isset_vector[3] = false;
    }

    public boolean isByteCountSet() {
        return __isset_vector[3];
    }

    public void setByteCountSet(boolean flag) {
        __isset_vector[3] = flag;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof EventRecord3)
            return isEqualTo((EventRecord3) obj);
        else
            return false;
    }

    /**
     * The strings follow the present/absent rule: both absent counts as equal and one absent as
     * unequal. The four longs are compared by value only. For example, a record whose startTime
     * was never set (0, flag down) equals one on which setStartTime(0) was called, yet compareTo
     * orders the first one earlier.
     */
    public boolean isEqualTo(EventRecord3 other) {
        if (other == null)
            return false;
        boolean flag = hasEventName();
        boolean flag1 = other.hasEventName();
        if (flag || flag1) {
            if (!flag || !flag1)
                return false;
            if (!eventName.equals(other.eventName))
                return false;
        }
        flag = hasEventLabel();
        flag1 = other.hasEventLabel();
        if (flag || flag1) {
            if (!flag || !flag1)
                return false;
            if (!eventLabel.equals(other.eventLabel))
                return false;
        }
        if (startTime != other.startTime)
            return false;
        if (endTime != other.endTime)
            return false;
        if (sequence != other.sequence)
            return false;
        return byteCount == other.byteCount;
    }

    /**
     * Every record hashes to 0, which agrees with isEqualTo for any contents.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. For each
     * field, an absent or unset value sorts before a present one, and values are compared only
     * when both are present. Another class is ordered by class name, and null throws
     * NullPointerException.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass()))
            return getClass().getName().compareTo(obj.getClass().getName());
        EventRecord3 other = (EventRecord3) obj;
        int i = TBaseHelper.compareTo(hasEventName(), other.hasEventName());
        if (i != 0)
            return i;
        if (hasEventName()) {
            i = TBaseHelper.compareTo(eventName, other.eventName);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(hasEventLabel(), other.hasEventLabel());
        if (i != 0)
            return i;
        if (hasEventLabel()) {
            i = TBaseHelper.compareTo(eventLabel, other.eventLabel);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(isStartTimeSet(), other.isStartTimeSet());
        if (i != 0)
            return i;
        if (isStartTimeSet()) {
            i = TBaseHelper.compareTo(startTime, other.startTime);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(isEndTimeSet(), other.isEndTimeSet());
        if (i != 0)
            return i;
        if (isEndTimeSet()) {
            i = TBaseHelper.compareTo(endTime, other.endTime);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(isSequenceSet(), other.isSequenceSet());
        if (i != 0)
            return i;
        if (isSequenceSet()) {
            i = TBaseHelper.compareTo(sequence, other.sequence);
            if (i != 0)
                return i;
        }
        i = TBaseHelper.compareTo(isByteCountSet(), other.isByteCountSet());
        if (i != 0)
            return i;
        if (isByteCountSet()) {
            i = TBaseHelper.compareTo(byteCount, other.byteCount);
            if (i != 0)
                return i;
        }
        return 0;
    }

    /**
     * Consumes fields until STOP (type 0) and keeps old values for fields missing from the input.
     * Each long that is read also raises its flag, so after reading a record produced by write all
     * four flags are set.
     */
    public void read(TProtocol tprotocol) throws TException {
        tprotocol.readStructBegin();
        do {
            TField tfield = tprotocol.readFieldBegin();
            if (tfield.type == 0)
                break;
            switch (tfield.id) {
                case 1: // '\001'
                    // A known id with an unexpected type is skipped, as is any unknown id. This
                    // keeps the stream position right for the next field header.
                    if (tfield.type == 11) {
                        eventName = tprotocol.readString();
                        // This break leaves the switch, so the skip below runs only on a type
                        // mismatch.
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 2: // '\002'
                    if (tfield.type == 11) {
                        eventLabel = tprotocol.readString();
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 3: // '\003'
                    if (tfield.type == 10) {
                        startTime = tprotocol.readI64();
                        setStartTimeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 4: // '\004'
                    if (tfield.type == 10) {
                        endTime = tprotocol.readI64();
                        setEndTimeSet(true);
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 5: // '\005'
                    if (tfield.type == 10) {
                        sequence = tprotocol.readI64();
                        setSequenceSet(true);
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;

                case 6: // '\006'
                    if (tfield.type == 10) {
                        byteCount = tprotocol.readI64();
                        setByteCountSet(true);
                        break;
                    }
                    TProtocolUtil.skip(tprotocol, tfield.type);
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
     * Name and label are written only when non-null, but the four longs are written every time. An
     * unset field goes out as its stored value, which is 0 unless it was set before being unset.
     */
    public void write(TProtocol tprotocol) throws TException {
        validate();
        tprotocol.writeStructBegin(STRUCT_DESC);
        if (eventName != null) {
            tprotocol.writeFieldBegin(EVENT_NAME_FIELD);
            tprotocol.writeString(eventName);
            tprotocol.writeFieldEnd();
        }
        if (eventLabel != null) {
            tprotocol.writeFieldBegin(EVENT_LABEL_FIELD);
            tprotocol.writeString(eventLabel);
            tprotocol.writeFieldEnd();
        }
        tprotocol.writeFieldBegin(START_TIME_FIELD);
        tprotocol.writeI64(startTime);
        tprotocol.writeFieldEnd();
        tprotocol.writeFieldBegin(END_TIME_FIELD);
        tprotocol.writeI64(endTime);
        tprotocol.writeFieldEnd();
        tprotocol.writeFieldBegin(SEQUENCE_FIELD);
        tprotocol.writeI64(sequence);
        tprotocol.writeFieldEnd();
        tprotocol.writeFieldBegin(BYTE_COUNT_FIELD);
        tprotocol.writeI64(byteCount);
        tprotocol.writeFieldEnd();
        // The STOP marker ends the struct for the reader's loop.
        tprotocol.writeFieldStop();
        tprotocol.writeStructEnd();
    }

    /**
     * Applies only the keys the object contains. optString and optLong convert values, so a
     * numeric name becomes its text form and a long given as non-numeric text becomes 0. In that
     * case the flag is still raised, because the key exists.
     */
    public void read(JSONObject jsonobject) throws TException {
        validate();
        try {
            TField tfield = EVENT_NAME_FIELD;
            if (jsonobject.has(tfield.name()))
                eventName = jsonobject.optString(tfield.name());
            tfield = EVENT_LABEL_FIELD;
            if (jsonobject.has(tfield.name()))
                eventLabel = jsonobject.optString(tfield.name());
            tfield = START_TIME_FIELD;
            if (jsonobject.has(tfield.name())) {
                startTime = jsonobject.optLong(tfield.name());
                setStartTimeSet(true);
            }
            tfield = END_TIME_FIELD;
            if (jsonobject.has(tfield.name())) {
                endTime = jsonobject.optLong(tfield.name());
                setEndTimeSet(true);
            }
            tfield = SEQUENCE_FIELD;
            if (jsonobject.has(tfield.name())) {
                sequence = jsonobject.optLong(tfield.name());
                setSequenceSet(true);
            }
            tfield = BYTE_COUNT_FIELD;
            if (jsonobject.has(tfield.name())) {
                byteCount = jsonobject.optLong(tfield.name());
                setByteCountSet(true);
            }
        } catch (Exception exception) {
            throw new TException(exception);
        }
    }

    /**
     * Writes name and label only when non-null and always writes all four longs, mirroring
     * write(TProtocol). Reading the result back therefore sets all four flags.
     */
    public void write(JSONObject jsonobject) throws TException {
        validate();
        try {
            if (eventName != null)
                jsonobject.put(EVENT_NAME_FIELD.name(), eventName);
            if (eventLabel != null)
                jsonobject.put(EVENT_LABEL_FIELD.name(), eventLabel);
            jsonobject.put(START_TIME_FIELD.name(), startTime);
            jsonobject.put(END_TIME_FIELD.name(), endTime);
            jsonobject.put(SEQUENCE_FIELD.name(), sequence);
            jsonobject.put(BYTE_COUNT_FIELD.name(), byteCount);
        } catch (Exception exception) {
            throw new TException(exception);
        }
    }

    // No required fields to check.
    public void validate()
        throws TException {
    }
}
