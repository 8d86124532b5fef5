/*
 * Holds one string key and one string value, and moves them in and out of Thrift protocols and
 * JSON objects. Each field counts as set exactly when it is non-null, so the set and unset
 * methods, the copy constructor, equality and ordering all rest on null checks rather than on
 * separate flags. The same two field descriptors drive both encodings: their ids and type codes
 * frame the binary fields, and what their name() returns becomes the JSON key. A read fills only
 * the fields it finds in the input and leaves the others as they were.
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

/*
 * An attribute: a key and the value stored under it.
 */
public class Attribute
    implements TBase
{
	
    /**
     * Descriptor handed to writeStructBegin when the struct is framed for output.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Key field descriptor: type code 11 is the Thrift string type, and id 1 is what the protocol
     * read matches on; name() of this same descriptor is the JSON key.
     */
    public static final TField KEY_FIELD_DESC = new TField("C5EA8CCB00C6C4DAEA12308D58B416DA", (byte)11, (short)1, CryptoHolder.getInstance());
    /**
     * Value field descriptor with string type 11 under id 2, used by the protocol read and write
     * and by both JSON methods.
     */
    public static final TField VALUE_FIELD_DESC = new TField("4B92D10807C8AE9178C9EC94006B6975", (byte)11, (short)2, CryptoHolder.getInstance());
    private String key;
    private String value;

    public Attribute()
    {
    }

    /**
     * Stores both references as given; a null argument leaves that field unset.
     */
    public Attribute(String key, String value)
    {
        this();
        this.key = key;
        this.value = value;
    }

    /**
     * Strings are immutable, so sharing the references gives an independent copy, and a null field
     * in other stays null here; other itself must not be null.
     */
    public Attribute(Attribute other)
    {
        if(other.isKeySet())
            key = other.key;
        if(other.isValueSet())
            value = other.value;
    }

    public Attribute copy()
    {
        return new Attribute(this);
    }

    public void clear()
    {
        key = null;
        value = null;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public void unsetKey()
    {
        key = null;
    }

    public boolean isKeySet()
    {
        return key != null;
    }

    /**
     * Passing true changes nothing, because a field only becomes set when a non-null string is
     * assigned; false clears the field.
     */
    public void setKeySet(boolean set)
    {
        if(!set)
            key = null;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void unsetValue()
    {
        value = null;
    }

    public boolean isValueSet()
    {
        return value != null;
    }

    public void setValueSet(boolean set)
    {
        if(!set)
            value = null;
    }

    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof Attribute)
            return isEqualTo((Attribute)that);
        else
            return false;
    }

    /**
     * A field matches when it is null on both sides or holds equal strings on both; a null on one
     * side only fails. For example, key "a" with value null against key "a" with value "b" passes
     * the key check and fails at the value check.
     */
    public boolean isEqualTo(Attribute that)
    {
        if(that == null)
            return false;
        boolean this_present_key = isKeySet();
        boolean that_present_key = that.isKeySet();
        if(this_present_key || that_present_key)
        {
            if(!this_present_key || !that_present_key)
                return false;
            if(!key.equals(that.key))
                return false;
        }
        boolean this_present_value = isValueSet();
        boolean that_present_value = that.isValueSet();
        if(this_present_value || that_present_value)
        {
            if(!this_present_value || !that_present_value)
                return false;
            if(!value.equals(that.value))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Objects of different classes are ordered by class name, and that must not be null. Otherwise
     * the key is compared before the value, and for each field the set flags are compared before
     * the strings, so a record with a key and one without are ordered by the flag alone.
     */
    public int compareTo(Object that)
    {
        if(!getClass().equals(that.getClass()))
            return getClass().getName().compareTo(that.getClass().getName());
        Attribute other = (Attribute)that;
        int lastComparison = TBaseHelper.compareTo(isKeySet(), other.isKeySet());
        if(lastComparison != 0)
            return lastComparison;
        if(isKeySet())
        {
            lastComparison = TBaseHelper.compareTo(key, other.key);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(isValueSet(), other.isValueSet());
        if(lastComparison != 0)
            return lastComparison;
        if(isValueSet())
        {
            lastComparison = TBaseHelper.compareTo(value, other.value);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * Loops over the incoming fields until the stop marker. Ids 1 and 2 are taken only with string
     * type 11; any other id or a mismatched type is skipped with TProtocolUtil.skip, so extra
     * fields don't upset the stream.
     */
    public void read(TProtocol iprot)
        throws TException
    {
        iprot.readStructBegin();
        do
        {
            TField field = iprot.readFieldBegin();
            // Type 0 marks the stop field that ends the struct.
            if(field.type == 0)
                break;
            switch(field.id)
            {
            case 1: // '\001'
                if(field.type == 11)
                    key = iprot.readString();
                else
                    TProtocolUtil.skip(iprot, field.type);
                break;

            case 2: // '\002'
                if(field.type == 11)
                    value = iprot.readString();
                else
                    TProtocolUtil.skip(iprot, field.type);
                break;

            default:
                TProtocolUtil.skip(iprot, field.type);
                break;
            }
            // Each field, skipped ones included, must be closed so the protocol stays in step for
            // the next readFieldBegin.
            iprot.readFieldEnd();
        } while(true);
        iprot.readStructEnd();
        validate();
    }

    /**
     * Writes only the non-null fields, so a record with both fields null goes out as a struct that
     * holds just the stop marker.
     */
    public void write(TProtocol oprot)
        throws TException
    {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if(key != null)
        {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            oprot.writeString(key);
            oprot.writeFieldEnd();
        }
        if(value != null)
        {
            oprot.writeFieldBegin(VALUE_FIELD_DESC);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }
        // The stop field is what ends the reading loop on the other side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Only keys present in the object are applied; fields whose keys are absent keep their earlier
     * values. Any exception thrown while reading is wrapped in a TException.
     */
    public void read(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
        	if(jsonobject.has(KEY_FIELD_DESC.name()))
        	{
	            key = jsonobject.optString(KEY_FIELD_DESC.name());
	        }
	    	if(jsonobject.has(VALUE_FIELD_DESC.name()))
	        {
	            value = jsonobject.optString(VALUE_FIELD_DESC.name());
	        }
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
    }

    /**
     * Null fields are left out instead of being written as JSON null, so reading the object back
     * leaves those fields untouched.
     */
    public void write(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
            if(key != null)
                jsonobject.put(KEY_FIELD_DESC.name(), key);
            if(value != null)
                jsonobject.put(VALUE_FIELD_DESC.name(), value);
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
    }

    /**
     * The body is empty, so no field is required, although every read and write calls it.
     */
    public void validate()
        throws TException
    {
    }
}
