/*
 * Holds one event record as a Thrift struct: six optional strings plus an int count and two long
 * times, with copy, compare and two serialization forms. A string field is set when it is
 * non-null. The three primitives cannot be null, so their set-ness lives in __isset_bit_vector,
 * indexed by the *_ISSET_BIT constants and changed by their setters, the all-args constructor,
 * clear and both read methods. Both write methods always emit the three numbers regardless of
 * their flags, while null strings are omitted. Field ids 1 to 9 tie the descriptors to read's
 * switch cases.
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

public class SessionEvent implements TBase  {
	/**
	 * Index of count's flag in __isset_bit_vector. The three indexes must stay distinct and below
	 * the array length of 3.
	 */
	private static final int COUNT_ISSET_BIT = 0;
	private static final int START_TIME_ISSET_BIT = 1;
	private static final int END_TIME_ISSET_BIT = 2;
	/**
	 * Passed to writeStructBegin; read matches fields by id and type only and never consults it.
	 */
	private static final TStruct structDesc = new TStruct("");
	
	/**
	 * field descriptors
	 */
	public static final TField accountIdField = new TField(
		"31048278E45330541D7235618DD6CD52", TType.STRING,
		(short) 1, CryptoHolder.getInstance());
	/**
	 * Null means unset for this and the other five string fields, exactly as in ClientInfo.
	 */
	private String accountId;
	
	/**
	 * Id 2 with STRING type. Each string descriptor's id must equal its case label in read, or
	 * incoming values land in the default branch and are dropped.
	 */
	public static final TField eventNameField = new TField(
		"D6037FFE462BCD0DB5B4EB5BC491A65B", TType.STRING,
		(short) 2, CryptoHolder.getInstance());
	private String eventName;
	
	public static final TField categoryField = new TField(
		"21AEA4A77D4FE10F9537E2C2DD559E29", TType.STRING,
		(short) 3, CryptoHolder.getInstance());
	private String category;
	
	public static final TField actionField = new TField(
		"4B92D10807C8AE9178C9EC94006B6975", TType.STRING,
		(short) 4, CryptoHolder.getInstance());
	private String action;
	
	public static final TField labelField = new TField(
		"728171A09836242A6592502D7E743728", TType.STRING,
		(short) 5, CryptoHolder.getInstance());
	private String label;
	
	public static final TField sourceField = new TField(
		"D92E710EC85F22B0D474D3F41FAFAFEA", TType.STRING,
		(short) 6, CryptoHolder.getInstance());
	private String source;
	
	/**
	 * Declares the I32 wire type; read accepts id 7 only when the incoming header carries that
	 * same type.
	 */
	public static final TField countField = new TField(
		"F0A846CA9164FF9AC5822D4B1BEF3EF2738AED4F9DF5BC922BC190F35485BDEC", TType.I32,
		(short) 7, CryptoHolder.getInstance());
	/**
	 * A plain int defaults to 0 and cannot express absence, so whether it was assigned is tracked
	 * by the COUNT_ISSET_BIT flag instead.
	 */
	private int count;
	
	/**
	 * Declares I64; read's case 8 requires this type before it calls readI64.
	 */
	public static final TField startTimeField = new TField(
		"442E7E46CAB432E9B528707CCEC561C6", TType.I64,
		(short) 8, CryptoHolder.getInstance());
	private long startTime;
	
	public static final TField endTimeField = new TField(
		"28CA5EB74B0418F8299BD3DD432D596C", TType.I64,
		(short) 9, CryptoHolder.getInstance());
	private long endTime;
	

	
	/**
	 * One flag per primitive field, all false on construction; its length must cover the largest
	 * *_ISSET_BIT index.
	 */
	private boolean[] __isset_bit_vector = new boolean[3];
	
	/**
	 * Strings stay null and all three flags stay false, so nothing is set.
	 */
	public SessionEvent() {
	}
	
	/**
	 * The three primitives are always marked set here, even when passed 0, whereas a null string
	 * argument still leaves that field unset.
	 */
	public SessionEvent(
		final String accountId,
		final String eventName,
		final String category,
		final String action,
		final String label,
		final String source,
		final int count,
		final long startTime,
		final long endTime
	) {
		this();
		this.accountId = accountId;
		this.eventName = eventName;
		this.category = category;
		this.action = action;
		this.label = label;
		this.source = source;
		this.count = count;
		this.setCountIsSet(true);
		this.startTime = startTime;
		this.setStartTimeIsSet(true);
		this.endTime = endTime;
		this.setEndTimeIsSet(true);
	}
	
	/**
	 * Performs a deep, fast-copy.
	 */
	public SessionEvent(final SessionEvent that) {
		// Flags are copied first and separately, because the primitive values below carry no
		// set-ness of their own.
		System.arraycopy(that.__isset_bit_vector, 0, this.__isset_bit_vector, 0, that.__isset_bit_vector.length);
		if (that.isSetAccountId()) {
			this.accountId = that.accountId;
		}
		if (that.isSetEventName()) {
			this.eventName = that.eventName;
		}
		if (that.isSetCategory()) {
			this.category = that.category;
		}
		if (that.isSetAction()) {
			this.action = that.action;
		}
		if (that.isSetLabel()) {
			this.label = that.label;
		}
		if (that.isSetSource()) {
			this.source = that.source;
		}
		// Primitives are copied whatever their flags say, so an unset count keeps its stored
		// number in the copy too.
		this.count = that.count;
		this.startTime = that.startTime;
		this.endTime = that.endTime;
	}
	
	public SessionEvent copy() {
		return new SessionEvent(this);
	}
	
	/**
	 * Each flag is cleared and its value zeroed, matching a freshly constructed instance.
	 */
	public void clear() {
		this.accountId = null;
		this.eventName = null;
		this.category = null;
		this.action = null;
		this.label = null;
		this.source = null;
		this.setCountIsSet(false);
		this.count = 0;
		this.setStartTimeIsSet(false);
		this.startTime = 0;
		this.setEndTimeIsSet(false);
		this.endTime = 0;
	}
	
	public String getAccountId() {
		return this.accountId;
	}
	
	/**
	 * Passing null has the same effect as unsetAccountId; the same holds for the other five string
	 * setters.
	 */
	public void setAccountId(final String accountId) {
		this.accountId = accountId;
	}
	
	public void unsetAccountId() {
		this.accountId = null;		
	}
	
	/** Returns true if field accountId is set (has been asigned a value) and false otherwise */
	public boolean isSetAccountId() {
		return this.accountId != null;
	}
	
	/**
	 * Set-ness of a string follows from non-null, so true does nothing and only false changes
	 * state, by clearing the value.
	 */
	public void setAccountIdIsSet(final boolean value) {
		if (!value) {
			this.accountId = null;
		}
	}
	
	public String getEventName() {
		return this.eventName;
	}
	
	public void setEventName(final String eventName) {
		this.eventName = eventName;
	}
	
	public void unsetEventName() {
		this.eventName = null;		
	}
	
	/** Returns true if field eventName is set (has been asigned a value) and false otherwise */
	public boolean isSetEventName() {
		return this.eventName != null;
	}
	
	public void setEventNameIsSet(final boolean value) {
		if (!value) {
			this.eventName = null;
		}
	}
	
	public String getCategory() {
		return this.category;
	}
	
	public void setCategory(final String category) {
		this.category = category;
	}
	
	public void unsetCategory() {
		this.category = null;		
	}
	
	/** Returns true if field category is set (has been asigned a value) and false otherwise */
	public boolean isSetCategory() {
		return this.category != null;
	}
	
	public void setCategoryIsSet(final boolean value) {
		if (!value) {
			this.category = null;
		}
	}
	
	public String getAction() {
		return this.action;
	}
	
	public void setAction(final String action) {
		this.action = action;
	}
	
	public void unsetAction() {
		this.action = null;		
	}
	
	/** Returns true if field action is set (has been asigned a value) and false otherwise */
	public boolean isSetAction() {
		return this.action != null;
	}
	
	public void setActionIsSet(final boolean value) {
		if (!value) {
			this.action = null;
		}
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public void setLabel(final String label) {
		this.label = label;
	}
	
	public void unsetLabel() {
		this.label = null;		
	}
	
	/** Returns true if field label is set (has been asigned a value) and false otherwise */
	public boolean isSetLabel() {
		return this.label != null;
	}
	
	public void setLabelIsSet(final boolean value) {
		if (!value) {
			this.label = null;
		}
	}
	
	public String getSource() {
		return this.source;
	}
	
	public void setSource(final String source) {
		this.source = source;
	}
	
	public void unsetSource() {
		this.source = null;		
	}
	
	/** Returns true if field source is set (has been asigned a value) and false otherwise */
	public boolean isSetSource() {
		return this.source != null;
	}
	
	public void setSourceIsSet(final boolean value) {
		if (!value) {
			this.source = null;
		}
	}
	
	public int getCount() {
		return this.count;
	}
	
	/**
	 * Assigning a value always marks it set, so setCount(0) yields a set count of 0.
	 */
	public void setCount(final int count) {
		this.count = count;
		this.setCountIsSet(true);
	}
	
	/**
	 * Only the flag is cleared; the stored number remains, so getCount still returns it and write
	 * still sends it.
	 */
	public void unsetCount() {
		this.__isset_bit_vector[COUNT_ISSET_BIT] = false;
	}
	
	/** Returns true if field count is set (has been asigned a value) and false otherwise */
	public boolean isSetCount() {
		return this.__isset_bit_vector[COUNT_ISSET_BIT];
	}
	
	/**
	 * Passing true marks the current value as set without changing it, for example turning a
	 * default 0 into a set 0.
	 */
	public void setCountIsSet(final boolean value) {
		this.__isset_bit_vector[COUNT_ISSET_BIT] = value;
	}
	
	public long getStartTime() {
		return this.startTime;
	}
	
	/**
	 * Assigning the value and raising its flag happen together, so the field can never hold a new
	 * value while still marked unset.
	 */
	public void setStartTime(final long startTime) {
		this.startTime = startTime;
		this.setStartTimeIsSet(true);
	}
	
	/**
	 * Clears only the flag; startTime keeps its number.
	 */
	public void unsetStartTime() {
		this.__isset_bit_vector[START_TIME_ISSET_BIT] = false;
	}
	
	/** Returns true if field startTime is set (has been asigned a value) and false otherwise */
	public boolean isSetStartTime() {
		return this.__isset_bit_vector[START_TIME_ISSET_BIT];
	}
	
	public void setStartTimeIsSet(final boolean value) {
		this.__isset_bit_vector[START_TIME_ISSET_BIT] = value;
	}
	
	public long getEndTime() {
		return this.endTime;
	}
	
	public void setEndTime(final long endTime) {
		this.endTime = endTime;
		this.setEndTimeIsSet(true);
	}
	
	public void unsetEndTime() {
		this.__isset_bit_vector[END_TIME_ISSET_BIT] = false;
	}
	
	/** Returns true if field endTime is set (has been asigned a value) and false otherwise */
	public boolean isSetEndTime() {
		return this.__isset_bit_vector[END_TIME_ISSET_BIT];
	}
	
	public void setEndTimeIsSet(final boolean value) {
		this.__isset_bit_vector[END_TIME_ISSET_BIT] = value;
	}
	
	@Override
	public boolean equals(final Object that) {
		// Any argument that is not a SessionEvent compares unequal; the comparison itself is in
		// isEqualTo.
		if (that == null) {
			return false;
		}
		if (that instanceof SessionEvent) {
			return this.isEqualTo((SessionEvent)that);
		}
		return false;
	}	 
	
	/**
	 * The strings follow the rule that two unset values are equal, one set value is unequal, and
	 * two set values are compared by equals. The three numbers are then compared by value alone.
	 * Example: identical strings with counts 3 and 4 return false at the count check.
	 */
	public boolean isEqualTo(final SessionEvent that) {
		if (that == null) {
			return false;
		}
		
		boolean this_present_accountId = true && this.isSetAccountId();
		boolean that_present_accountId = true && that.isSetAccountId();
		// Entered only when at least one side is set; the inner check rejects the one-sided case
		// before equals could dereference a null.
		if (this_present_accountId || that_present_accountId) {
			if (!(this_present_accountId && that_present_accountId))
				return false;
			if (!this.accountId.equals(that.accountId))
				return false;
		}
		
		boolean this_present_eventName = true && this.isSetEventName();
		boolean that_present_eventName = true && that.isSetEventName();
		if (this_present_eventName || that_present_eventName) {
			if (!(this_present_eventName && that_present_eventName))
				return false;
			if (!this.eventName.equals(that.eventName))
				return false;
		}
		
		boolean this_present_category = true && this.isSetCategory();
		boolean that_present_category = true && that.isSetCategory();
		if (this_present_category || that_present_category) {
			if (!(this_present_category && that_present_category))
				return false;
			if (!this.category.equals(that.category))
				return false;
		}
		
		boolean this_present_action = true && this.isSetAction();
		boolean that_present_action = true && that.isSetAction();
		if (this_present_action || that_present_action) {
			if (!(this_present_action && that_present_action))
				return false;
			if (!this.action.equals(that.action))
				return false;
		}
		
		boolean this_present_label = true && this.isSetLabel();
		boolean that_present_label = true && that.isSetLabel();
		if (this_present_label || that_present_label) {
			if (!(this_present_label && that_present_label))
				return false;
			if (!this.label.equals(that.label))
				return false;
		}
		
		boolean this_present_source = true && this.isSetSource();
		boolean that_present_source = true && that.isSetSource();
		if (this_present_source || that_present_source) {
			if (!(this_present_source && that_present_source))
				return false;
			if (!this.source.equals(that.source))
				return false;
		}
		
		// The flags are not consulted here, so only the stored numbers decide.
		if (this.count != that.count)
			return false;
		
		if (this.startTime != that.startTime)
			return false;
		
		if (this.endTime != that.endTime)
			return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		// Every instance hashes to the same value, which is consistent with equals for any pair.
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
		final SessionEvent typedOther = (SessionEvent)o;
		
		// Each field compares presence first, with unset before set, then compares values when
		// both sides are set. The first non-zero result ends the walk.
		lastComparison = TBaseHelper.compareTo(this.isSetAccountId(), typedOther.isSetAccountId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetAccountId()) {
			lastComparison = TBaseHelper.compareTo(this.accountId, typedOther.accountId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetEventName(), typedOther.isSetEventName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetEventName()) {
			lastComparison = TBaseHelper.compareTo(this.eventName, typedOther.eventName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetCategory(), typedOther.isSetCategory());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetCategory()) {
			lastComparison = TBaseHelper.compareTo(this.category, typedOther.category);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetAction(), typedOther.isSetAction());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetAction()) {
			lastComparison = TBaseHelper.compareTo(this.action, typedOther.action);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetLabel(), typedOther.isSetLabel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetLabel()) {
			lastComparison = TBaseHelper.compareTo(this.label, typedOther.label);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetSource(), typedOther.isSetSource());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetSource()) {
			lastComparison = TBaseHelper.compareTo(this.source, typedOther.source);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// For the primitives, presence comes from the bit vector rather than a null check.
		// Example: count flagged set against count unset returns a positive result before either
		// number is read.
		lastComparison = TBaseHelper.compareTo(this.isSetCount(), typedOther.isSetCount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetCount()) {
			// Both flags are true here, so numeric order decides: count 2 against 5 gives a
			// negative result.
			lastComparison = TBaseHelper.compareTo(this.count, typedOther.count);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetStartTime(), typedOther.isSetStartTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetStartTime()) {
			lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isSetEndTime(), typedOther.isSetEndTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (this.isSetEndTime()) {
			lastComparison = TBaseHelper.compareTo(this.endTime, typedOther.endTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}		
	
	@Override
	public void read(final TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		// Reads field headers until STOP; each recognised field overwrites the current value, so a
		// repeated id keeps its last occurrence.
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			// A known id with an unexpected type is skipped rather than read, so the protocol
			// position stays aligned for the next header.
			switch (field.id) {
				case 1: // ACCOUNTID
					if (field.type == TType.STRING) {
						this.accountId = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2: // EVENTNAME
					if (field.type == TType.STRING) {
						this.eventName = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3: // CATEGORY
					if (field.type == TType.STRING) {
						this.category = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4: // ACTION
					if (field.type == TType.STRING) {
						this.action = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5: // LABEL
					if (field.type == TType.STRING) {
						this.label = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 6: // SOURCE
					if (field.type == TType.STRING) {
						this.source = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				// Raises the flag only after a successful readI32, so a count skipped for a wrong
				// type keeps its previous flag and value.
				case 7: // COUNT
					if (field.type == TType.I32) {
						this.count = iprot.readI32();
						this.setCountIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 8: // STARTTIME
					if (field.type == TType.I64) {
						this.startTime = iprot.readI64();
						this.setStartTimeIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 9: // ENDTIME
					if (field.type == TType.I64) {
						this.endTime = iprot.readI64();
						this.setEndTimeIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				// Unknown ids are consumed and discarded, letting input with extra fields still
				// parse.
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		
		
		// Runs after the whole struct is consumed, so any check placed in validate sees the final
		// values.
		this.validate();
	}

	@Override
	public void write(final TProtocol oprot) throws TException {
		this.validate();
		
		oprot.writeStructBegin(structDesc);
		// Null strings produce no header, so a reader keeps its own value for them.
		if (this.accountId != null) {
			oprot.writeFieldBegin(accountIdField);
			oprot.writeString(this.accountId);
			oprot.writeFieldEnd();
		}
		if (this.eventName != null) {
			oprot.writeFieldBegin(eventNameField);
			oprot.writeString(this.eventName);
			oprot.writeFieldEnd();
		}
		if (this.category != null) {
			oprot.writeFieldBegin(categoryField);
			oprot.writeString(this.category);
			oprot.writeFieldEnd();
		}
		if (this.action != null) {
			oprot.writeFieldBegin(actionField);
			oprot.writeString(this.action);
			oprot.writeFieldEnd();
		}
		if (this.label != null) {
			oprot.writeFieldBegin(labelField);
			oprot.writeString(this.label);
			oprot.writeFieldEnd();
		}
		if (this.source != null) {
			oprot.writeFieldBegin(sourceField);
			oprot.writeString(this.source);
			oprot.writeFieldEnd();
		}
		// The three numbers are written whatever their flags say; after clear or the no-arg
		// constructor they go out as 0.
		oprot.writeFieldBegin(countField);
		oprot.writeI32(this.count);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(startTimeField);
		oprot.writeI64(this.startTime);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(endTimeField);
		oprot.writeI64(this.endTime);
		oprot.writeFieldEnd();
		
		
		// The stop marker ends the field list; read's loop depends on it to terminate.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void read(final JSONObject iprot) throws TException {
		// Only keys present in the object are read, so missing keys leave current values and flags
		// untouched. optString stores a non-string value as its text.
		this.validate();
		try {
			if (iprot.has(accountIdField.name()))
				this.accountId = iprot.optString(accountIdField.name());
			if (iprot.has(eventNameField.name()))
				this.eventName = iprot.optString(eventNameField.name());
			if (iprot.has(categoryField.name()))
				this.category = iprot.optString(categoryField.name());
			if (iprot.has(actionField.name()))
				this.action = iprot.optString(actionField.name());
			if (iprot.has(labelField.name()))
				this.label = iprot.optString(labelField.name());
			if (iprot.has(sourceField.name()))
				this.source = iprot.optString(sourceField.name());
			// Key presence alone marks count as set. A value that optInt cannot convert reads as 0
			// and still raises the flag.
			if (iprot.has(countField.name())) {
				this.count = iprot.optInt(countField.name());
				this.setCountIsSet(true);
			}
			if (iprot.has(startTimeField.name())) {
				// optLong follows the same rule as optInt above: a present key always marks the
				// field set, even when the value converts to 0.
				this.startTime = iprot.optLong(startTimeField.name());
				this.setStartTimeIsSet(true);
			}
			if (iprot.has(endTimeField.name())) {
				this.endTime = iprot.optLong(endTimeField.name());
				this.setEndTimeIsSet(true);
			}
		} catch (Exception e) {
			// Wraps any JSON failure so callers handle only TException.
			throw new TException(e);
		}
	}

	@Override
	public void write(final JSONObject oprot) throws TException {
		this.validate();
		try {
			// Adds keys to the caller's object and leaves any other keys it already holds in
			// place.
			if (this.accountId != null) {
				oprot.put(accountIdField.name(), this.accountId);
			}
			if (this.eventName != null) {
				oprot.put(eventNameField.name(), this.eventName);
			}
			if (this.category != null) {
				oprot.put(categoryField.name(), this.category);
			}
			if (this.action != null) {
				oprot.put(actionField.name(), this.action);
			}
			if (this.label != null) {
				oprot.put(labelField.name(), this.label);
			}
			if (this.source != null) {
				oprot.put(sourceField.name(), this.source);
			}
			// Numbers are put unconditionally, so the output always carries all three numeric
			// keys.
			oprot.put(countField.name(), this.count);
			oprot.put(startTimeField.name(), this.startTime);
			oprot.put(endTimeField.name(), this.endTime);
		} catch (Exception e) {
			// Any failure from put surfaces as a TException.
			throw new TException(e);
		}
	}

	public void validate() throws TException {
		// no required fields to check
	}
}
