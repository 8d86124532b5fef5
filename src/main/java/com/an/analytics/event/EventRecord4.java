/*
 * Carries one event, made of an int id and optional name, category and label strings, through
 * Thrift protocols and JSON. A string counts as set when it is non-null, but an int can't be null,
 * so the id's set state lives in a one-slot boolean array that the setters, the copy constructor,
 * read and compareTo use. The same four field descriptors supply the binary ids and type codes and
 * the JSON keys. Reads apply only the fields found in the input and keep the rest, while writes
 * always emit the id and emit each string only when it is non-null.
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
 * An event record with an id, a name, a category and a label.
 */
public class EventRecord4
    implements TBase
{	
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Event id descriptor: type code 8 is the Thrift 32-bit integer, and id 1 is accepted by read
     * only with that type.
     */
    public static final TField EVENT_ID_FIELD_DESC = new TField("6050F10C1FEA1B7862CF31D444F1B758", (byte)8, (short)1, CryptoHolder.getInstance());
    /**
     * Name, category and label share string type 11 and use ids 2, 3 and 4 in that order, which
     * are the ids read dispatches on.
     */
    public static final TField NAME_FIELD_DESC = new TField("74553E1AD4C90B4C7612B2EA7B1A8918", (byte)11, (short)2, CryptoHolder.getInstance());
    public static final TField CATEGORY_FIELD_DESC = new TField("B89606FD892A7316A0470FEF899F274C", (byte)11, (short)3, CryptoHolder.getInstance());
    public static final TField LABEL_FIELD_DESC = new TField("1DB503B6DE8AB8FD268C7DFB0E96C996", (byte)11, (short)4, CryptoHolder.getInstance());
    
    /**
     * Slot 0 records whether eventId was assigned, since the int itself can't show absence.
     */
    private boolean __isset_vector[];
    
    private int eventId;
    private String name;
    private String category;
    private String label;

    /**
     * A new record has eventId -1 with its flag false, and all three strings null.
     */
    public EventRecord4()
    {
        __isset_vector = new boolean[1];
        eventId = -1;
    }

    /**
     * The flag is set even when -1 is passed, so the flag, not the number, tells an assigned id
     * from the default.
     */
    public EventRecord4(int eventId, String eventName, String category, String label)
    {
        this();
        this.eventId = eventId;
        setEventIdSet(true);
        this.name = eventName;
        this.category = category;
        this.label = label;
    }

    /**
     * Takes the id and its flag together, then shares each non-null string, which is safe to share
     * because strings are immutable; other must not be null.
     */
    public EventRecord4(EventRecord4 other)
    {
        __isset_vector = new boolean[1];
        // Copying into a new array means that changing one record's flag leaves the other's alone.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        eventId = other.eventId;
        if(other.isNameSet())
        	name = other.name;
        
        if(other.isCategorySet())
        	category = other.category;
        
        if(other.isLabelSet())
        	label = other.label;
    }

    public EventRecord4 copy()
    {
        return new EventRecord4(this);
    }

    /**
     * Puts the id back to its starting value of -1 and unsets all three strings.
     */
    public void clear()
    {
        eventId = -1;
        name = null;
        category = null;
        label = null;
    }

    public int getEventId()
    {
        return eventId;
    }

    /**
     * Assigning any number, -1 included, marks the id as set.
     */
    public void setEventId(int eventId)
    {
        this.eventId = eventId;
        setEventIdSet(true);
    }

    /**
     * Clears only the flag; getEventId still returns the number last stored.
     */
    public void unsetEventId()
    {
        __isset_vector[0] = false;
    }

    public boolean isEventIdSet()
    {
        return __isset_vector[0];
    }

    public void setEventIdSet(boolean set)
    {
        __isset_vector[0] = set;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
    	this.name = name;
    }

    public void unsetName()
    {
        name = null;
    }

    public boolean isNameSet()
    {
        return name != null;
    }

    /**
     * Only false has an effect; a string becomes set only when a non-null value is assigned.
     */
    public void setNameSet(boolean set)
    {
        if(!set)
        	name = null;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public void unsetCategory()
    {
        category = null;
    }

    public boolean isCategorySet()
    {
        return category != null;
    }

    public void setCategorySet(boolean isSet)
    {
        if(!isSet)
        	category = null;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void unsetLabel()
    {
       label = null;
    }

    public boolean isLabelSet()
    {
        return label != null;
    }

    public void setLabelSet(boolean isSet)
    {
        if(!isSet)
        	label = null;
    }

    public boolean equals(Object object)
    {
        if(object == null)
            return false;
        if(object instanceof EventRecord4)
            return isEqualTo((EventRecord4)object);
        else
            return false;
    }

    /**
     * The ids are compared by value whatever their flags say; then, for each string, null on both
     * sides matches, null on one side fails, and otherwise String.equals decides. For example, two
     * records with id 7, one named "a" and one with a null name, differ at the name check.
     */
    public boolean isEqualTo(EventRecord4 that)
    {
        if(that == null)
            return false;
        if(eventId != that.eventId)
            return false;
        boolean isSet1 = isNameSet();
        boolean isSet2 = that.isNameSet();
        if(isSet1 || isSet2)
        {
            if(!isSet1 || !isSet2)
                return false;
            if(!name.equals(that.name))
                return false;
        }
        isSet1 = isCategorySet();
        isSet2 = that.isCategorySet();
        if(isSet1 || isSet2)
        {
            if(!isSet1 || !isSet2)
                return false;
            if(!category.equals(that.category))
                return false;
        }
        isSet1 = isLabelSet();
        isSet2 = that.isLabelSet();
        if(isSet1 || isSet2)
        {
            if(!isSet1 || !isSet2)
                return false;
            if(!label.equals(that.label))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * The order is class name, then id, name, category and label. For each field the set flags are
     * compared first and the contents only when set, so two records with unset ids holding 5 and 9
     * tie on the id and are decided by the strings.
     */
    public int compareTo(Object that)
    {
        if(!getClass().equals(that.getClass()))
            return getClass().getName().compareTo(that.getClass().getName());
        EventRecord4 other = (EventRecord4)that;
        int lastComparison = TBaseHelper.compareTo(isEventIdSet(), other.isEventIdSet());
        if(lastComparison != 0)
            return lastComparison;
        if(isEventIdSet())
        {
            lastComparison = TBaseHelper.compareTo(eventId, other.eventId);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(isNameSet(), other.isNameSet());
        if(lastComparison != 0)
            return lastComparison;
        if(isNameSet())
        {
            lastComparison = TBaseHelper.compareTo(name, other.name);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(isCategorySet(), other.isCategorySet());
        if(lastComparison != 0)
            return lastComparison;
        if(isCategorySet())
        {
            lastComparison = TBaseHelper.compareTo(category, other.category);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = TBaseHelper.compareTo(isLabelSet(), other.isLabelSet());
        if(lastComparison != 0)
            return lastComparison;
        if(isLabelSet())
        {
            lastComparison = TBaseHelper.compareTo(label, other.label);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * Reads fields until the stop marker of type 0 and dispatches on ids 1 to 4. Each is taken
     * only with its own type, 8 for the id and 11 for the strings; anything else is skipped.
     * Fields absent from the input keep their earlier values.
     */
    public void read(TProtocol iprot) throws TException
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
	                if(field.type == 8)
	                {
	                    eventId = iprot.readI32();
	                    // Setting the flag here makes compareTo and isEventIdSet treat the id as
	                    // present after a read.
	                    setEventIdSet(true);
	                }
	                else
	                {
	                    TProtocolUtil.skip(iprot, field.type);
	                }
	                break;
	            case 2: 
	            	if(field.type == 11)
	                {
	            		name = iprot.readString();
	                }
	                else
	                {
	                    TProtocolUtil.skip(iprot, field.type);
	                }
	                break;
	            case 3: 
	            	if(field.type == 11)
	                {
	            		category = iprot.readString();
	                }
	                else
	                {
	                    TProtocolUtil.skip(iprot, field.type);
	                }
	                break;
	            case 4: 
	            	if(field.type == 11)
	                {
	            		label = iprot.readString();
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
            // Every field, skipped ones included, is closed so the next readFieldBegin starts at a
            // field boundary.
            iprot.readFieldEnd();
        } while(true);
        iprot.readStructEnd();
        validate();
    }

    /**
     * The id is written whatever its flag says, so a new record goes out with -1, while each
     * string is written only when non-null; the stop field ends the reader's loop.
     */
    public void write(TProtocol oprot)
        throws TException
    {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
        oprot.writeI32(eventId);
        oprot.writeFieldEnd();
        if(name != null)
        {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if(category != null)
        {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }
        if(label != null)
        {
            oprot.writeFieldBegin(LABEL_FIELD_DESC);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Only keys present in the object are applied, and reading the id also sets its flag, as the
     * binary read does. Any exception thrown while reading is wrapped in a TException.
     */
    public void read(JSONObject jsonobject)
        throws TException
    {
        validate();
        try
        {
        	if(jsonobject.has(EVENT_ID_FIELD_DESC.name()))
        	{
	            // optInt falls back to 0 when the value can't be read as a number, and the flag is
	            // still set; for example, an id stored as "x" leaves eventId at 0 and marked as
	            // set.
	            eventId = jsonobject.optInt(EVENT_ID_FIELD_DESC.name());
            		setEventIdSet(true);
	        }
            if(jsonobject.has(NAME_FIELD_DESC.name()))
            {
	            name = jsonobject.optString(NAME_FIELD_DESC.name());
	        }
	        if(jsonobject.has(CATEGORY_FIELD_DESC.name()))
	        {
	            category = jsonobject.optString(CATEGORY_FIELD_DESC.name());
	        }
	        if(jsonobject.has(LABEL_FIELD_DESC.name()))
	        {
	            label = jsonobject.optString(LABEL_FIELD_DESC.name());
	        }
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
        
    }

    /**
     * The id key is always written, so reading this object back always sets the id flag; strings
     * are written only when non-null.
     */
    public void write(JSONObject jsonobject) throws TException
    {
        validate();
        try
        {
            // The int is boxed to an Integer before it is handed to put.
            Integer eventId;
            eventId = this.eventId;
            jsonobject.put(EVENT_ID_FIELD_DESC.name(), eventId);
            if(name != null)
            {
                jsonobject.put(NAME_FIELD_DESC.name(), name);
            }
            if(category != null)
            {
                jsonobject.put(CATEGORY_FIELD_DESC.name(), category);
            }
            if(label != null)
            {
                jsonobject.put(LABEL_FIELD_DESC.name(), label);
            }
        }
        catch(Exception jsonexception)
        {
            throw new TException(jsonexception);
        }
	        
    }

    /**
     * The body is empty, so every field may be absent when reading or writing.
     */
    public void validate() throws TException
    {
    }
    
    private static final int DEFAULT_ORDINAL = 0;
}
