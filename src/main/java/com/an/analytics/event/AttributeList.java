/*
 * Wraps a Vector of Attribute elements as a single list field and carries it through Thrift
 * protocols and JSON. The list counts as set when the Vector reference is non-null, so an empty
 * Vector is set but holds no items, while null means absent. Serialization is left to Attribute:
 * each element reads and writes itself inside the list framing built here, and the JSON form is an
 * array with one object per attribute. addAttribute creates a Vector when none exists, while
 * setAttributes and the Vector constructor take the caller's Vector as it is.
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

/*
 * Holds a list of attributes.
 */
public class AttributeList
    implements TBase
{

    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * List field descriptor: type code 15 is the Thrift list type, and id 1 is the only id the
     * protocol read accepts; name() gives the JSON array key.
     */
    public static final TField ATTRIBUTES_FIELD_DESC = new TField("6ED28E37699EF226EEFB8FF1F09E6411", (byte)15, (short)1, CryptoHolder.getInstance());
    /**
     * Raw Vector that must hold only Attribute instances, because copying and writing cast each
     * element to Attribute.
     */
    private Vector attributes;

    public AttributeList()
    {
    }

    /**
     * Keeps the given Vector itself rather than a copy, so later changes to it show through here.
     */
    public AttributeList(Vector attributes)
    {
        this();
        this.attributes = attributes;
    }

    /**
     * Deep copy: each element is passed through Attribute's copy constructor into a new Vector, so
     * changes to either list or its attributes don't reach the other.
     */
    public AttributeList(AttributeList other)
    {
        if(other.isAttributesSet())
        {
            Vector copiedAttributes = new Vector();
            Attribute other_element;
            // The update clause appends the copy after the body has fetched the element, so each
            // element is copied once and in order.
            for(Enumeration other_element_iterator = other.attributes.elements(); other_element_iterator.hasMoreElements(); copiedAttributes.addElement(new Attribute(other_element)))
                other_element = (Attribute)other_element_iterator.nextElement();

            attributes = copiedAttributes;
        }
    }

    public AttributeList copy()
    {
        return new AttributeList(this);
    }

    public void clearAttributes()
    {
        attributes = null;
    }

    /**
     * Returns 0 both for an unset list and for an empty one.
     */
    public int getAttributeCount()
    {
        return attributes != null ? attributes.size() : 0;
    }

    /**
     * Returns null rather than an empty enumeration when the list is unset, so callers must check
     * before iterating.
     */
    public Enumeration elements()
    {
        return attributes != null ? attributes.elements() : null;
    }

    /**
     * Creating the Vector here also marks the list as set.
     */
    public void addAttribute(Attribute elem)
    {
        if(attributes == null)
            attributes = new Vector();
        attributes.addElement(elem);
    }

    public Vector getAttributes()
    {
        return attributes;
    }

    public void setAttributes(Vector attributes)
    {
        this.attributes = attributes;
    }

    public void unsetAttributes()
    {
        attributes = null;
    }

    public boolean isAttributesSet()
    {
        return attributes != null;
    }

    public void setAttributesSet(boolean set)
    {
        if(!set)
            attributes = null;
    }

    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof AttributeList)
            return isEqualTo((AttributeList)that);
        else
            return false;
    }

    /**
     * Both unset counts as equal and one unset as unequal; otherwise Vector.equals compares sizes
     * and then the elements pairwise in order, using Attribute.equals.
     */
    public boolean isEqualTo(AttributeList that)
    {
        if(that == null)
            return false;
        boolean this_present_attributes = isAttributesSet();
        boolean that_present_attributes = that.isAttributesSet();
        if(this_present_attributes || that_present_attributes)
        {
            if(!this_present_attributes || !that_present_attributes)
                return false;
            if(!attributes.equals(that.attributes))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Objects of different classes are ordered by class name. Otherwise the set flags are compared
     * first, and the contents are compared only when both lists are set, with that comparison left
     * to TBaseHelper.
     */
    public int compareTo(Object that)
    {
        if(!getClass().equals(that.getClass()))
            return getClass().getName().compareTo(that.getClass().getName());
        AttributeList other = (AttributeList)that;
        int lastComparison = TBaseHelper.compareTo(isAttributesSet(), other.isAttributesSet());
        if(lastComparison != 0)
            return lastComparison;
        if(isAttributesSet())
        {
            lastComparison = TBaseHelper.compareTo(attributes, other.attributes);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * Accepts id 1 only with list type 15 and skips every other field. Each element is a fresh
     * Attribute that reads its own nested struct from the same stream.
     */
    public void read(TProtocol iprot)
        throws TException
    {
        iprot.readStructBegin();
        do
        {
            TField field = iprot.readFieldBegin();
            if(field.type == 0)
                break;
            switch(field.id)
            {
            case 1: // '\001'
                if(field.type == 15)
                {
                    TList element = iprot.readListBegin();
                    // A new Vector replaces any earlier list, so a read never merges with
                    // attributes already held.
                    attributes = new Vector(element.size);
                    for(int i = 0; i < element.size; i++)
                    {
                        Attribute attribute = new Attribute();
                        attribute.read(iprot);
                        attributes.addElement(attribute);
                    }

                    // Closes the list framing before the field itself is closed below.
                    iprot.readListEnd();
                }
                else
                {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;

            default:
                TProtocolUtil.skip(iprot, field.type);
                break;
            }
            iprot.readFieldEnd();
        } while(true);
        iprot.readStructEnd();
        validate();
    }

    /**
     * Writes the list only when it is set. An empty Vector still produces a list header with count
     * 0, so it reads back as set and empty.
     */
    public void write(TProtocol oprot)
        throws TException
    {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if(attributes != null)
        {
            oprot.writeFieldBegin(ATTRIBUTES_FIELD_DESC);
            // Element type 12 is the Thrift struct type, because each Attribute is written as a
            // nested struct.
            oprot.writeListBegin(new TList((byte)12, attributes.size()));
            Attribute attribute;
            // The update clause writes the element that the body has just cast, so elements go out
            // in Vector order.
            for(Enumeration iterator = attributes.elements(); iterator.hasMoreElements(); attribute.write(oprot))
                attribute = (Attribute)iterator.nextElement();

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * When the key is present, builds a new Vector from the array, and each Attribute reads its
     * own object.
     */
    public void read(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
        	if(jsonobject.has(ATTRIBUTES_FIELD_DESC.name()))
        	{
	            // If the key holds something other than an array, optJSONArray returns null and
	            // the length call throws; the catch below turns that into a TException.
	            JSONArray jsonarray = jsonobject.optJSONArray(ATTRIBUTES_FIELD_DESC.name());
	            attributes = new Vector(jsonarray.length());
	            for(int i = 0; i < jsonarray.length(); i++)
	            {
	                Attribute attribute = new Attribute();
	                attribute.read(jsonarray.optJSONObject(i));
	                attributes.addElement(attribute);
	            } 
	        }
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
    }

    /**
     * Each attribute writes into its own new JSONObject, and these objects are gathered in Vector
     * order into one array under the list key; an unset list writes nothing.
     */
    public void write(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
            if(attributes != null)
            {
                JSONArray jsonarray = new JSONArray();
                for(Enumeration iterator = attributes.elements(); iterator.hasMoreElements(); )
                {
                    Attribute attribute = (Attribute)iterator.nextElement();
                    JSONObject attributeJson = new JSONObject();
                    attribute.write(attributeJson);
                    jsonarray.put(attributeJson);
                }

                jsonobject.put(ATTRIBUTES_FIELD_DESC.name(), jsonarray);
            }
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
    }

    /**
     * The body is empty, so nothing is checked before reading or writing.
     */
    public void validate()
        throws TException
    {
    }
}
