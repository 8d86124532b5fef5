/*
 * Holds four optional string values as a Thrift struct that can be copied, compared, and written
 * to or read from either a Thrift protocol or a JSONObject. A field counts as set exactly when its
 * reference is non-null, so every isSet, unset and setXIsSet method works through that null check
 * and no separate flags exist. Both serializers walk the same four fields in id order (1, 2, 10,
 * 20). The protocol form matches fields by numeric id, while the JSON form keys each value by its
 * descriptor's name(). validate runs around each read and write but checks nothing.
 */
package com.an.analytics.event;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

/**
 * Implements the raw TBase interface, so compareTo receives a plain Object and must check the
 * runtime class itself before casting.
 */
public class ClientInfo implements TBase  {
    private static final TStruct structDesc = new TStruct("");

    /**
     * field descriptors
     */
    public static final TField userIdField = new TField(
            "EB9E5E46237556C40CCB8846096A2FE4", TType.STRING,
            (short) 1, CryptoHolder.getInstance());
    /**
     * A null value means unset: both write methods skip it, and isEqualTo and compareTo treat it
     * as absent.
     */
    private String userId;

    /**
     * Binds id 2 to the STRING type; read's case 2 accepts a value only when both the id and the
     * type match this descriptor.
     */
    public static final TField sessionIdField = new TField(
            "72FB8215717934B6C6D3588AC4C56554", TType.STRING,
            (short) 2, CryptoHolder.getInstance());
    private String sessionId;

    /**
     * The ids are not contiguous (1, 2, 10, 20); read's case labels must keep matching them, since
     * any other id falls to the default branch and is skipped.
     */
    public static final TField deviceIdField = new TField(
            "2021653F7D7EBB34622EC50F83B1A8DC", TType.STRING,
            (short) 10, CryptoHolder.getInstance());
    private String deviceId;

    public static final TField tokenField = new TField(
            "B8B0ED755C001E79D5364ECDC83721A6", TType.STRING,
            (short) 20, CryptoHolder.getInstance());
    private String token;

    /**
     * All four references start null, so every field starts unset.
     */
    public ClientInfo(){
    }

    /**
     * Each argument is stored as given, and a null argument leaves that field unset.
     */
    public ClientInfo(
            final String userId,
            final String sessionId,
            final String deviceId,
            final String token) {
        this();
        this.userId = userId;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.token = token;
    }

    /**
     * Performs a deep, fast-copy.
     */
    public ClientInfo(final ClientInfo other) {
        // Strings are immutable, so sharing the references gives an independent copy. The isSet
        // checks copy only non-null values, and a fresh instance already holds null, so the result
        // matches other field by field. A null other throws NullPointerException at the first
        // check.
        if (other.isSetUserId()) {
            this.userId = other.userId;
        }
        if (other.isSetSessionId()) {
            this.sessionId = other.sessionId;
        }
        if (other.isSetDeviceId()) {
            this.deviceId = other.deviceId;
        }
        if (other.isSetToken()) {
            this.token = other.token;
        }
    }

    public ClientInfo copy() {
        return new ClientInfo(this);
    }

    /**
     * Returns the object to the state the no-arg constructor produces.
     */
    public void clear() {
        this.userId = null;
        this.sessionId = null;
        this.deviceId = null;
        this.token = null;

    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Passing null here has the same effect as unsetUserId.
     */
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void unsetUserId() {
        this.userId = null;
    }

    /**
     * Returns true if field userId is set (has been asigned a value) and false otherwise
     */
    public boolean isSetUserId() {
        return this.userId != null;
    }

    /**
     * Set-ness is derived from the value, so true cannot mark a null field as set and does
     * nothing. Only false changes state, by clearing the value. The same rule holds for the other
     * three setXIsSet methods.
     */
    public void setUserIdIsSet(final boolean value) {
        if (!value) {
            this.userId = null;
        }
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public void unsetSessionId() {
        this.sessionId = null;
    }

    /**
     * Returns true if field sessionId is set (has been asigned a value) and false otherwise
     */
    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    public void setSessionIdIsSet(final boolean value) {
        if (!value) {
            this.sessionId = null;
        }
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void unsetDeviceId() {
        this.deviceId = null;
    }

    /**
     * Returns true if field deviceId is set (has been asigned a value) and false otherwise
     */
    public boolean isSetDeviceId() {
        return this.deviceId != null;
    }

    public void setDeviceIdIsSet(final boolean value) {
        if (!value) {
            this.deviceId = null;
        }
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void unsetToken() {
        this.token = null;
    }

    /**
     * Returns true if field token is set (has been asigned a value) and false otherwise
     */
    public boolean isSetToken() {
        return this.token != null;
    }

    public void setTokenIsSet(final boolean value) {
        if (!value) {
            this.token = null;
        }
    }

    @Override
    public boolean equals(final Object that) {
        // Any argument that is not a ClientInfo compares unequal; the field-by-field work is
        // delegated to isEqualTo.
        if (that == null) {
            return false;
        }
        if (that instanceof ClientInfo) {
            return this.isEqualTo((ClientInfo) that);
        }
        return false;
    }

    /**
     * Walks the fields in id order and stops at the first difference. If both sides are unset,
     * they are equal so far; if only one is set, the result is false; if both are set,
     * String.equals decides. Example: userId "a" vs "a", then sessionId null vs "s", returns false
     * at the session check without looking at deviceId or token.
     */
    public boolean isEqualTo(final ClientInfo that) {
        if (that == null) {
            return false;
        }

        boolean this_present_userId = this.isSetUserId();
        boolean that_present_userId = that.isSetUserId();
        // Entered only when at least one side is set; the inner check rejects the one-sided case
        // before equals could dereference a null.
        if (this_present_userId || that_present_userId) {
            if (!(this_present_userId && that_present_userId)) {
                return false;
            }
            if (!this.userId.equals(that.userId)) {
                return false;
            }
        }

        boolean this_present_sessionId = this.isSetSessionId();
        boolean that_present_sessionId = that.isSetSessionId();
        if (this_present_sessionId || that_present_sessionId) {
            if (!(this_present_sessionId && that_present_sessionId)) {
                return false;
            }
            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            }
        }

        boolean this_present_deviceId = this.isSetDeviceId();
        boolean that_present_deviceId = that.isSetDeviceId();
        if (this_present_deviceId || that_present_deviceId) {
            if (!(this_present_deviceId && that_present_deviceId)) {
                return false;
            }
            if (!this.deviceId.equals(that.deviceId)) {
                return false;
            }
        }

        boolean this_present_token = this.isSetToken();
        boolean that_present_token = that.isSetToken();
        if (this_present_token || that_present_token) {
            if (!(this_present_token && that_present_token)) {
                return false;
            }
            if (!this.token.equals(that.token)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, which keeps hashCode consistent with equals for
        // any pair.
        return 0;
    }

    @Override
    public int compareTo(final Object o) {
        // Objects of another class are ordered by class name; a null o throws NullPointerException
        // here.
        if (!this.getClass().equals(o.getClass())) {
            return this.getClass().getName().compareTo(o.getClass().getName());
        }

        int lastComparison = 0;
        final ClientInfo typedOther = (ClientInfo) o;

        // Presence is compared before value, and TBaseHelper orders false before true. So an
        // instance with a null userId sorts before one whose userId is set, and the value
        // comparison runs only when both sides agree.
        lastComparison = TBaseHelper.compareTo(this.isSetUserId(),
                typedOther.isSetUserId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Presence is already equal here, so both values are non-null and string ordering decides.
        if (this.isSetUserId()) {
            lastComparison = TBaseHelper.compareTo(this.userId,
                    typedOther.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.isSetSessionId(),
                typedOther.isSetSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.sessionId,
                    typedOther.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.isSetDeviceId(),
                typedOther.isSetDeviceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetDeviceId()) {
            lastComparison = TBaseHelper.compareTo(this.deviceId,
                    typedOther.deviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.isSetToken(),
                typedOther.isSetToken());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetToken()) {
            lastComparison = TBaseHelper.compareTo(this.token,
                    typedOther.token);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(final TProtocol iprot) throws TException {
        TField field;
        // Reads field headers until the STOP marker that write ends with. Fields may arrive in any
        // order, and each one overwrites the current value.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // A known id carrying an unexpected type is skipped rather than read, so the protocol
            // position stays aligned with the next field header.
            switch (field.id) {
                case 1: // USERID
                    if (field.type == TType.STRING) {
                        this.userId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // SESSIONID
                    if (field.type == TType.STRING) {
                        this.sessionId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10: // DEVICEID
                    if (field.type == TType.STRING) {
                        this.deviceId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20: // TOKEN
                    if (field.type == TType.STRING) {
                        this.token = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are consumed and discarded, so input with extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        this.validate();

        oprot.writeStructBegin(structDesc);
        // A null field produces no header at all, so a reader keeps its own value for it.
        if (this.userId != null) {
            oprot.writeFieldBegin(userIdField);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.sessionId != null) {
            oprot.writeFieldBegin(sessionIdField);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.deviceId != null) {
            oprot.writeFieldBegin(deviceIdField);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        if (this.token != null) {
            oprot.writeFieldBegin(tokenField);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list; read's loop relies on it to terminate.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        // no required fields to check
    }

    @Override
    public void read(final JSONObject iprot) throws TException {
        // Only keys present in the object are read, so absent keys leave the current values in
        // place. optString stores a non-string value, such as a number, as its text.
        this.validate();
        try {
            if (iprot.has(userIdField.name()))
                this.userId = iprot.optString(userIdField.name());
            if (iprot.has(sessionIdField.name()))
                this.sessionId = iprot.optString(sessionIdField.name());
            if (iprot.has(deviceIdField.name()))
                this.deviceId = iprot.optString(deviceIdField.name());
            if (iprot.has(tokenField.name()))
                this.token = iprot.optString(tokenField.name());
        } catch (Exception e) {
            // Wraps any JSON failure so callers see only TException, as with protocol reads.
            throw new TException(e);
        }
    }

    @Override
    public void write(final JSONObject oprot) throws TException {
        // Adds one key per non-null field to the caller's object and leaves any keys it already
        // holds alone.
        this.validate();
        try {
            if (this.userId != null) {
                oprot.put(userIdField.name(), this.userId);
            }
            if (this.sessionId != null) {
                oprot.put(sessionIdField.name(), this.sessionId);
            }
            if (this.deviceId != null) {
                oprot.put(deviceIdField.name(), this.deviceId);
            }
            if (this.token != null) {
                oprot.put(tokenField.name(), this.token);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

}
