/*
 * Wraps an optional string-to-string table and converts it to and from a Thrift map field and a
 * nested org.json object. The table counts as present when non-null; put creates it on first use,
 * and clear, clearProperties and setPropertiesSet(false) drop it. On the Thrift side the table is
 * field id 1 with string keys and values. In JSON it becomes an object under the descriptor's
 * name(), with one string member per entry.
 */
package com.an.analytics.event;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

public class PropertyMap implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Type 13 is Thrift's map; read matches on id 1 and this type.
     */
    public static final TField PROPERTIES_FIELD = new TField("6ED28E37699EF226EEFB8FF1F09E6411", (byte) 13, (short) 1, CryptoHolder.getInstance());
    private Hashtable properties;

    public PropertyMap() {
    }

    public PropertyMap(Hashtable hashtable) {
        this();
        properties = hashtable;
    }

    /**
     * Copies each entry into a new Hashtable, so later puts on either object leave the other
     * unchanged; the String keys and values themselves are shared. An entry that is not a String
     * throws ClassCastException.
     */
    public PropertyMap(PropertyMap other) {
        if (other.hasProperties()) {
            Hashtable hashtable = new Hashtable();
            for (Enumeration enumeration = other.properties.keys(); enumeration.hasMoreElements();) {
                String s = (String) enumeration.nextElement();
                String s1 = (String) other.properties.get(s);
                hashtable.put(s, s1);
            }

            properties = hashtable;
        }
    }

    public PropertyMap copy() {
        return new PropertyMap(this);
    }

    public void clear() {
        properties = null;
    }

    public int size() {
        return properties != null ? properties.size() : 0;
    }

    /**
     * Hashtable rejects null keys and values, so passing null for either throws
     * NullPointerException. An existing key has its value replaced.
     */
    public void put(String s, String s1) {
        if (properties == null) {
            properties = new Hashtable();
        }
        properties.put(s, s1);
    }

    /**
     * Returns the live table, so changes made through it alter this object.
     */
    public Hashtable getProperties() {
        return properties;
    }

    public void setProperties(Hashtable hashtable) {
        properties = hashtable;
    }

    public void clearProperties() {
        properties = null;
    }

    public boolean hasProperties() {
        return properties != null;
    }

    public void setPropertiesSet(boolean flag) {
        if (!flag)
            properties = null;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof PropertyMap)
            return isEqualTo((PropertyMap) obj);
        else
            return false;
    }

    /**
     * Both absent counts as equal and exactly one absent as unequal, so an empty table and an
     * absent one differ. Otherwise Hashtable.equals compares the entries, and insertion order does
     * not matter.
     */
    public boolean isEqualTo(PropertyMap other) {
        if (other == null)
            return false;
        boolean flag = hasProperties();
        boolean flag1 = other.hasProperties();
        if (flag || flag1) {
            if (!flag || !flag1)
                return false;
            if (!properties.equals(other.properties))
                return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * An absent table sorts before a present one, and two present tables are ordered by
     * TBaseHelper's map comparison.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass()))
            return getClass().getName().compareTo(obj.getClass().getName());
        PropertyMap other = (PropertyMap) obj;
        int i = TBaseHelper.compareTo(hasProperties(), other.hasProperties());
        if (i != 0)
            return i;
        if (hasProperties()) {
            i = TBaseHelper.compareTo(properties, other.properties);
            if (i != 0)
                return i;
        }
        return 0;
    }

    public void read(TProtocol tprotocol) throws TException {
        tprotocol.readStructBegin();
        do {
            TField tfield = tprotocol.readFieldBegin();
            if (tfield.type == 0)
                break;
            switch (tfield.id) {
                case 1: // '\001'
                    if (tfield.type == 13) {
                        TMap tmap = tprotocol.readMapBegin();
                        // A capacity of twice the count keeps the table under Hashtable's default
                        // 0.75 load factor. For 5 entries the capacity is 10 and the resize
                        // threshold is 7, so no rehash occurs. The key and value types declared in
                        // the map header are not checked; every entry is read as two strings.
                        properties = new Hashtable(2 * tmap.size);
                        for (int i = 0; i < tmap.size; i++) {
                            String s = tprotocol.readString();
                            String s1 = tprotocol.readString();
                            // A repeated key overwrites the earlier value, so the table can end
                            // with fewer entries than the header declared.
                            properties.put(s, s1);
                        }

                        tprotocol.readMapEnd();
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

    public void write(TProtocol tprotocol) throws TException {
        validate();
        tprotocol.writeStructBegin(STRUCT_DESC);
        if (properties != null) {
            tprotocol.writeFieldBegin(PROPERTIES_FIELD);
            // The declared count comes from the same table the loop walks, so it matches the
            // number of pairs written. Their order follows Hashtable enumeration, not insertion.
            tprotocol.writeMapBegin(new TMap((byte) 11, (byte) 11, properties.size()));
            String s;
            // The key is written in the body and its value in the update clause, giving the
            // key-then-value sequence a map requires.
            for (Enumeration enumeration = properties.keys(); enumeration.hasMoreElements(); tprotocol.writeString((String) properties.get(s))) {
                s = (String) enumeration.nextElement();
                tprotocol.writeString(s);
            }

            tprotocol.writeMapEnd();
            tprotocol.writeFieldEnd();
        }
        tprotocol.writeFieldStop();
        tprotocol.writeStructEnd();
    }

    /**
     * Replaces any existing table rather than merging into it. If the value is not an object,
     * optJSONObject returns null and the exception from length() is rethrown as TException. Each
     * member goes through optString, so the number 5 is stored as the text 5.
     */
    public void read(JSONObject jsonobject) throws TException {
        validate();
        try {
            TField tfield = PROPERTIES_FIELD;
            if (jsonobject.has(tfield.name())) {
                JSONObject jsonobject1 = jsonobject.optJSONObject(tfield.name());
                properties = new Hashtable(2 * jsonobject1.length());
                Iterator iterator = jsonobject1.keys();
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    String s1 = jsonobject1.optString(s);
                    properties.put(s, s1);
                }
            }
        } catch (Exception exception) {
            throw new TException(exception);
        }
    }

    /**
     * An absent table writes no key, while an empty one writes an empty object, so the two read
     * back differently.
     */
    public void write(JSONObject jsonobject) throws TException {
        validate();
        try {
            if (properties != null) {
                JSONObject jsonobject1 = new JSONObject();
                String s;
                for (Enumeration enumeration = properties.keys(); enumeration.hasMoreElements(); jsonobject1.put(s, (String) properties.get(s)))
                    s = (String) enumeration.nextElement();

                jsonobject.put(PROPERTIES_FIELD.name(), jsonobject1);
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
