/*
 * Holds one analytics event, made of three optional strings (token, kind, source) and a long
 * timestamp, with Thrift and JSON read and write paths that follow the same pattern as EventBatch.
 * A string counts as present when it is non-null. The primitive timestamp needs its own flag, kept
 * in isSetBits[0] and raised by the four-argument constructor, setTimestamp and both readers. Both
 * writers always emit the timestamp even when its flag is down, so a default record serializes
 * with timestamp 0. EventBatch nests these records and clones, compares and serializes them one at
 * a time.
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

public class EventRecord implements TBase {

    private static final int SERIAL_VERSION = 0;

    private String token;
    /**
     * Thrift type 11 (string) with id 1; the other descriptors use ids 2, 3 and 10, and read()
     * switches on those same ids.
     */
    public static final TField FIELD_TOKEN = new TField(
            "4DA3C830304AE5D355DF0739B27E5D64", (byte) 11, (short) 1,
            CryptoHolder.getInstance());

    private String kind;
    public static final TField FIELD_KIND = new TField("3F3224AD12CC0A8C160762C111B85E9C",
            (byte) 11, (short) 2, CryptoHolder.getInstance());

    private String source;
    public static final TField FIELD_SOURCE = new TField(
            "AC62F4A2CD8B04AD697219351B0DD496", (byte) 11, (short) 3,
            CryptoHolder.getInstance());

    private long timestamp;
    /**
     * Type 10 is Thrift i64, which matches the long field and the readI64 and writeI64 calls.
     */
    public static final TField FIELD_TIMESTAMP = new TField(
            "442E7E46CAB432E9B528707CCEC561C6", (byte) 10, (short) 10,
            CryptoHolder.getInstance());

    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * One presence flag per primitive field; index 0 is the timestamp, the only primitive here.
     */
    private boolean[] isSetBits = new boolean[1];

    public EventRecord() {

    }

    /**
     * Copies the flag array first and then the fields; strings are immutable, so sharing their
     * references is enough. The timestamp is copied even when unset.
     */
    public EventRecord(EventRecord other) {
        System.arraycopy(other.isSetBits, 0, this.isSetBits, 0,
                other.isSetBits.length);
        if (other.isTokenSet()) {
            this.token = other.token;
        }
        if (other.isKindSet()) {
            this.kind = other.kind;
        }
        if (other.isSourceSet()) {
            this.source = other.source;
        }
        this.timestamp = other.timestamp;
    }

    /**
     * Marks the timestamp set even when 0 is passed, so isTimestampSet reports true for any value
     * given here.
     */
    public EventRecord(String token, String kind, String source,
                       long timestamp) {
        this();
        this.token = token;
        this.kind = kind;
        this.source = source;
        this.timestamp = timestamp;
        setTimestampSet(true);
    }

    public EventRecord copy() {
        return new EventRecord(this);
    }

    /**
     * Returns the record to its default state: all strings null, the timestamp flag down and its
     * value 0.
     */
    public void clear() {
        this.token = null;
        this.kind = null;
        this.source = null;
        setTimestampSet(false);
        this.timestamp = 0;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void unsetToken() {
        this.token = null;
    }

    public boolean isTokenSet() {
        return (this.token != null);
    }

    /**
     * Only false has an effect, since true has no string value to set.
     */
    public void setTokenSet(boolean setValue) {
        if (!setValue) {
            this.token = null;
        }
    }

    /**
     * Getter for the kind field (id 2); the class has no getKind.
     */
    public String getType() {
        return this.kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void unsetKind() {
        this.kind = null;
    }

    public boolean isKindSet() {
        return (this.kind != null);
    }

    public void setKindSet(boolean setValue) {
        if (!setValue) {
            this.kind = null;
        }
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void unsetSource() {
        this.source = null;
    }

    public boolean isSourceSet() {
        return (this.source != null);
    }

    public void setSourceSet(boolean setValue) {
        if (!setValue) {
            this.source = null;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Setting any value, 0 included, raises the presence flag.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampSet(true);
    }

    /**
     * Clears only the flag; the stored value stays and write() still emits it.
     */
    public void unsetTimestamp() {
        this.isSetBits[0] = false;
    }

    public boolean isTimestampSet() {
        return this.isSetBits[0];
    }

    public void setTimestampSet(boolean setValue) {
        this.isSetBits[0] = setValue;
    }

    /**
     * Same loop as EventBatch.read: it stops at type 0, decodes ids 1 to 3 as strings (type 11)
     * and id 10 as i64 (type 10), and skips mismatched types and unknown ids. Only the timestamp
     * path touches the flag, so a stream without id 10 leaves the flag as it was before the call.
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
                    if (field.type == 11) {
                        this.token = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.kind = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.source = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 10) {
                        this.timestamp = iprot.readI64();
                        setTimestampSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * String fields are written only when non-null. The timestamp is written every time regardless
     * of isTimestampSet, followed by the STOP marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (this.token != null) {
            oprot.writeFieldBegin(FIELD_TOKEN);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (this.kind != null) {
            oprot.writeFieldBegin(FIELD_KIND);
            oprot.writeString(this.kind);
            oprot.writeFieldEnd();
        }
        if (this.source != null) {
            oprot.writeFieldBegin(FIELD_SOURCE);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(FIELD_TIMESTAMP);
        oprot.writeI64(this.timestamp);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if ((that instanceof EventRecord)) {
            return isEqualTo((EventRecord) that);
        }
        return false;
    }

    /**
     * Strings follow the rule that both unset is equal. The timestamp is compared by value only,
     * so its presence flag does not affect equality; for example, two default records, one of them
     * after setTimestamp(0), are equal.
     */
    public boolean isEqualTo(EventRecord that) {
        if (that == null) {
            return false;
        }
        boolean this_present_token = isTokenSet();
        boolean that_present_token = that.isTokenSet();
        if (this_present_token || that_present_token) {
            if (!this_present_token || !that_present_token) {
                return false;
            }
            if (!this.token.equals(that.token)) {
                return false;
            }
        }
        boolean this_present_kind = isKindSet();
        boolean that_present_kind = that.isKindSet();
        if (this_present_kind || that_present_kind) {
            if (!this_present_kind || !that_present_kind) {
                return false;
            }
            if (!this.kind.equals(that.kind)) {
                return false;
            }
        }
        boolean this_present_source = isSourceSet();
        boolean that_present_source = that.isSourceSet();
        if (this_present_source || that_present_source) {
            if (!this_present_source || !that_present_source) {
                return false;
            }
            if (!this.source.equals(that.source)) {
                return false;
            }
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Compares token, kind, source and then timestamp, each first by presence and then by value,
     * stopping at the first non-zero result; the timestamp's presence flag is compared before its
     * value.
     */
    public int compareTo(Object o) {
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }

        EventRecord typedOther = (EventRecord) o;
        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isTokenSet(), typedOther.isTokenSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTokenSet()) {
            lastComparison = TBaseHelper.compareTo(this.token, typedOther.token);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isKindSet(), typedOther.isKindSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isKindSet()) {
            lastComparison = TBaseHelper.compareTo(this.kind, typedOther.kind);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper
                .compareTo(isSourceSet(), typedOther.isSourceSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSourceSet()) {
            lastComparison = TBaseHelper.compareTo(this.source, typedOther.source);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isTimestampSet(),
                typedOther.isTimestampSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTimestampSet()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp,
                    typedOther.timestamp);

            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads each key only if it is present, coercing with optString and optLong; an absent key
     * leaves the current value, and for the timestamp the current flag, untouched.
     */
    public void read(JSONObject iprot) throws TException {
        validate();

        try {
            TField checkValue = null;
            checkValue = FIELD_TOKEN;
            if (iprot.has(checkValue.name())) {
                this.token = iprot.optString(checkValue.name());
            }

            checkValue = EventRecord.FIELD_KIND;
            if (iprot.has(checkValue.name())) {
                this.kind = iprot.optString(checkValue.name());
            }

            checkValue = EventRecord.FIELD_SOURCE;
            if (iprot.has(checkValue.name())) {
                this.source = iprot.optString(checkValue.name());
            }

            checkValue = EventRecord.FIELD_TIMESTAMP;
            if (iprot.has(checkValue.name())) {
                // optLong returns 0 for a value it cannot convert, yet the flag is still raised
                // because the key exists.
                this.timestamp = iprot.optLong(checkValue.name());
                setTimestampSet(true);
            }
        } catch (Exception ex) {
            // Any failure, such as the null iprot that EventBatch passes for a non-object array
            // element, becomes a TException.
            throw new TException(ex);
        }
    }

    /**
     * Puts keys into the caller's object: null strings are left out, and the timestamp key is
     * always written.
     */
    public void write(JSONObject oprot) throws TException {
        validate();
        try {
            if (this.token != null) {
                oprot.put(FIELD_TOKEN.name(), this.token);
            }
            if (this.kind != null) {
                oprot.put(FIELD_KIND.name(), this.kind);
            }
            if (this.source != null) {
                oprot.put(FIELD_SOURCE.name(), this.source);
            }

            // Boxing to Long makes the call resolve to put(String, Object).
            Long mTimestamp = this.timestamp;
            oprot.put(FIELD_TIMESTAMP.name(), mTimestamp);
        } catch (Exception ex) {
            throw new TException(ex);
        }
    }
}
