/*
 * Holds up to eleven optional string values and moves them between an in-memory object and either
 * a Thrift protocol stream or a JSON object. A value counts as present only when its field is
 * non-null, and that one rule drives the isSet checks, copying, equality, ordering and both
 * writers. Each field has a fixed wire id: 1, 2, 3, 4, 10, 12, 13, 15, 17, 18 and 20 for first
 * through eleventh. Its descriptor's name doubles as its JSON key. The protocol read and write
 * mirror each other: write emits only non-null fields in ascending id order followed by a stop
 * marker, and read takes fields in any order until it meets that marker.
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

/**
 * The class implements TBase without type parameters, which is why compareTo takes a plain Object;
 * the annotation keeps the compiler from warning about that raw use.
 */
@SuppressWarnings("rawtypes")
public class EventRecord2 implements TBase {
    /**
     * Passed to writeStructBegin on every write; the read side ignores whatever struct header
     * readStructBegin returns, so this name plays no part in reading.
     */
    private static final TStruct structDesc = new TStruct("");

    /**
     * Each descriptor pairs a wire id with type 11, Thrift's string type. write sends it ahead of
     * the matching value, and the JSON methods use its name() as the key. The ids in read's switch
     * must match these, because read skips any id it does not handle, so a mismatch would drop
     * that value.
     */
    public static final TField field1Desc = new TField("A9DE87C07FF91FE3EABB5DE01B2F0EBA", (byte) 11, (short) 1, CryptoHolder.getInstance());
    public static final TField field2Desc = new TField("985FD62BFEF7259A0E187763020F02DA", (byte) 11, (short) 2, CryptoHolder.getInstance());
    public static final TField field3Desc = new TField("DAF0411BB25B451FBF1A1EB4295FD661", (byte) 11, (short) 3, CryptoHolder.getInstance());
    public static final TField field4Desc = new TField("095879E35660B67EE060AA2F80611425", (byte) 11, (short) 4, CryptoHolder.getInstance());
    /**
     * Descriptor names follow the wire id, while field names follow position, so field10Desc
     * carries fifth and field20Desc carries eleventh.
     */
    public static final TField field10Desc = new TField("B8B0ED755C001E79D5364ECDC83721A6", (byte) 11, (short) 10, CryptoHolder.getInstance());
    public static final TField field12Desc = new TField("C1E78AA69172742E00E5D3BFC8087B93", (byte) 11, (short) 12, CryptoHolder.getInstance());
    public static final TField field13Desc = new TField("47246B1A3907F9567A5478B9B61FDC58", (byte) 11, (short) 13, CryptoHolder.getInstance());
    public static final TField field15Desc = new TField("9A20C9149429B4D66E465BD362986BDF", (byte) 11, (short) 15, CryptoHolder.getInstance());
    public static final TField field17Desc = new TField("24E2D75209B9BDE084452BE682C1EA89", (byte) 11, (short) 17, CryptoHolder.getInstance());
    public static final TField field18Desc = new TField("AF5A85ED29939A8472F36F25A98617C4", (byte) 11, (short) 18, CryptoHolder.getInstance());
    public static final TField field20Desc = new TField("8CC167C7058AFAB37B0428B85B7B181E", (byte) 11, (short) 20, CryptoHolder.getInstance());

    /**
     * null is the only marker of absence and there are no separate isset flags, so any non-null
     * string, even an empty one, counts as set and gets serialized.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;
    private String eleventh;

    /**
     * Leaves every field null, so a fresh record is fully unset; the eleven-argument constructor
     * runs it first through this().
     */
    public EventRecord2() {
    }

    /**
     * Arguments are taken in position order and stored as given; passing null for any of them
     * leaves that field unset.
     */
    public EventRecord2(String first, String second, String third, String fourth, String fifth, String sixth,
            String seventh, String eighth, String ninth, String tenth, String eleventh) {
        this();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    /**
     * Copies only fields that are set, since the others are already null in the new object.
     * Sharing the String references is enough because Java strings are immutable. A null argument
     * throws NullPointerException at the first isSetFirst call.
     */
    public EventRecord2(EventRecord2 other) {
        if (other.isSetFirst()) {
            this.first = other.first;
        }
        if (other.isSetSecond()) {
            this.second = other.second;
        }
        if (other.isSetThird()) {
            this.third = other.third;
        }
        if (other.isSetFourth()) {
            this.fourth = other.fourth;
        }
        if (other.isSetFifth()) {
            this.fifth = other.fifth;
        }
        if (other.isSetSixth()) {
            this.sixth = other.sixth;
        }
        if (other.isSetSeventh()) {
            this.seventh = other.seventh;
        }
        if (other.isSetEighth()) {
            this.eighth = other.eighth;
        }
        if (other.isSetNinth()) {
            this.ninth = other.ninth;
        }
        if (other.isSetTenth()) {
            this.tenth = other.tenth;
        }
        if (other.isSetEleventh()) {
            this.eleventh = other.eleventh;
        }
    }

    /**
     * Returns an independent record; later setter calls on either object do not affect the other,
     * because each has its own field slots.
     */
    public EventRecord2 copy() {
        return new EventRecord2(this);
    }

    /**
     * Returns the record to the state of the no-argument constructor. Afterwards every isSet
     * method returns false, and write emits only the stop marker.
     */
    public void clear() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
        this.sixth = null;
        this.seventh = null;
        this.eighth = null;
        this.ninth = null;
        this.tenth = null;
        this.eleventh = null;
    }

    public String getFirst() {
        return this.first;
    }

    /**
     * Passing null here has the same effect as unsetFirst.
     */
    public void setFirst(String first) {
        this.first = first;
    }

    public void unsetFirst() {
        this.first = null;
    }

    /**
     * This presence test, like its ten siblings below, is what copy, deepEquals and compareTo
     * consult before touching the value.
     */
    public boolean isSetFirst() {
        return this.first != null;
    }

    /**
     * Passing true does nothing, because a field cannot be made present without a value; only
     * false changes state, by clearing the field.
     */
    public void setFirstIsSet(boolean value) {
        if (!value) {
            this.first = null;
        }
    }

    /**
     * The accessors for second through eleventh follow the same pattern as first, and each touches
     * only its own field.
     */
    public String getSecond() {
        return this.second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void unsetSecond() {
        this.second = null;
    }

    public boolean isSetSecond() {
        return this.second != null;
    }

    public void setSecondIsSet(boolean value) {
        if (!value) {
            this.second = null;
        }
    }

    public String getThird() {
        return this.third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void unsetThird() {
        this.third = null;
    }

    public boolean isSetThird() {
        return this.third != null;
    }

    public void setThirdIsSet(boolean value) {
        if (!value) {
            this.third = null;
        }
    }

    public String getFourth() {
        return this.fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void unsetFourth() {
        this.fourth = null;
    }

    public boolean isSetFourth() {
        return this.fourth != null;
    }

    public void setFourthIsSet(boolean value) {
        if (!value) {
            this.fourth = null;
        }
    }

    /**
     * fifth travels under wire id 10 and is written with field10Desc.
     */
    public String getFifth() {
        return this.fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void unsetFifth() {
        this.fifth = null;
    }

    public boolean isSetFifth() {
        return this.fifth != null;
    }

    public void setFifthIsSet(boolean value) {
        if (!value) {
            this.fifth = null;
        }
    }

    /**
     * sixth travels under wire id 12 and is written with field12Desc.
     */
    public String getSixth() {
        return this.sixth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public void unsetSixth() {
        this.sixth = null;
    }

    public boolean isSetSixth() {
        return this.sixth != null;
    }

    public void setSixthIsSet(boolean value) {
        if (!value) {
            this.sixth = null;
        }
    }

    /**
     * seventh travels under wire id 13 and is written with field13Desc.
     */
    public String getSeventh() {
        return this.seventh;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public void unsetSeventh() {
        this.seventh = null;
    }

    public boolean isSetSeventh() {
        return this.seventh != null;
    }

    public void setSeventhIsSet(boolean value) {
        if (!value) {
            this.seventh = null;
        }
    }

    /**
     * eighth travels under wire id 15 and is written with field15Desc.
     */
    public String getEighth() {
        return this.eighth;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public void unsetEighth() {
        this.eighth = null;
    }

    public boolean isSetEighth() {
        return this.eighth != null;
    }

    public void setEighthIsSet(boolean value) {
        if (!value) {
            this.eighth = null;
        }
    }

    /**
     * ninth travels under wire id 17 and is written with field17Desc.
     */
    public String getNinth() {
        return this.ninth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public void unsetNinth() {
        this.ninth = null;
    }

    public boolean isSetNinth() {
        return this.ninth != null;
    }

    public void setNinthIsSet(boolean value) {
        if (!value) {
            this.ninth = null;
        }
    }

    /**
     * tenth travels under wire id 18 and is written with field18Desc.
     */
    public String getTenth() {
        return this.tenth;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public void unsetTenth() {
        this.tenth = null;
    }

    public boolean isSetTenth() {
        return this.tenth != null;
    }

    public void setTenthIsSet(boolean value) {
        if (!value) {
            this.tenth = null;
        }
    }

    /**
     * eleventh travels under wire id 20 and is written with field20Desc.
     */
    public String getEleventh() {
        return this.eleventh;
    }

    public void setEleventh(String eleventh) {
        this.eleventh = eleventh;
    }

    public void unsetEleventh() {
        this.eleventh = null;
    }

    public boolean isSetEleventh() {
        return this.eleventh != null;
    }

    public void setEleventhIsSet(boolean value) {
        if (!value) {
            this.eleventh = null;
        }
    }

    /**
     * Returns false for null and for any object that is not an EventRecord2; otherwise it defers
     * to the field-by-field comparison in deepEquals.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if ((that instanceof EventRecord2)) {
            return deepEquals((EventRecord2) that);
        }
        return false;
    }

    /**
     * For each field in turn, two unset values match and checking moves on, a field set on only
     * one side returns false, and two set values must be equal by String.equals. For example,
     * first "a" against first null returns false at once, while null against null moves on to
     * second. The method stops at the first field that differs.
     */
    public boolean deepEquals(EventRecord2 that) {
        if (that == null) {
            return false;
        }

        boolean this_present_first = isSetFirst();
        boolean that_present_first = that.isSetFirst();
        // Both null passes this block untouched; past the inner check both values are non-null, so
        // calling equals on this.first cannot throw.
        if ((this_present_first) || (that_present_first)) {
            if ((!this_present_first) || (!that_present_first)) {
                return false;
            }
            if (!this.first.equals(that.first)) {
                return false;
            }
        }

        boolean this_present_second = isSetSecond();
        boolean that_present_second = that.isSetSecond();
        if ((this_present_second) || (that_present_second)) {
            if ((!this_present_second) || (!that_present_second)) {
                return false;
            }
            if (!this.second.equals(that.second)) {
                return false;
            }
        }

        boolean this_present_third = isSetThird();
        boolean that_present_third = that.isSetThird();
        if ((this_present_third) || (that_present_third)) {
            if ((!this_present_third) || (!that_present_third)) {
                return false;
            }
            if (!this.third.equals(that.third)) {
                return false;
            }
        }

        boolean this_present_fourth = isSetFourth();
        boolean that_present_fourth = that.isSetFourth();
        if ((this_present_fourth) || (that_present_fourth)) {
            if ((!this_present_fourth) || (!that_present_fourth)) {
                return false;
            }
            if (!this.fourth.equals(that.fourth)) {
                return false;
            }
        }

        boolean this_present_fifth = isSetFifth();
        boolean that_present_fifth = that.isSetFifth();
        if ((this_present_fifth) || (that_present_fifth)) {
            if ((!this_present_fifth) || (!that_present_fifth)) {
                return false;
            }
            if (!this.fifth.equals(that.fifth)) {
                return false;
            }
        }

        boolean this_present_sixth = isSetSixth();
        boolean that_present_sixth = that.isSetSixth();
        if ((this_present_sixth) || (that_present_sixth)) {
            if ((!this_present_sixth) || (!that_present_sixth)) {
                return false;
            }
            if (!this.sixth.equals(that.sixth)) {
                return false;
            }
        }

        boolean this_present_seventh = isSetSeventh();
        boolean that_present_seventh = that.isSetSeventh();
        if ((this_present_seventh) || (that_present_seventh)) {
            if ((!this_present_seventh) || (!that_present_seventh)) {
                return false;
            }
            if (!this.seventh.equals(that.seventh)) {
                return false;
            }
        }

        boolean this_present_eighth = isSetEighth();
        boolean that_present_eighth = that.isSetEighth();
        if ((this_present_eighth) || (that_present_eighth)) {
            if ((!this_present_eighth) || (!that_present_eighth)) {
                return false;
            }
            if (!this.eighth.equals(that.eighth)) {
                return false;
            }
        }

        boolean this_present_ninth = isSetNinth();
        boolean that_present_ninth = that.isSetNinth();
        if ((this_present_ninth) || (that_present_ninth)) {
            if ((!this_present_ninth) || (!that_present_ninth)) {
                return false;
            }
            if (!this.ninth.equals(that.ninth)) {
                return false;
            }
        }

        boolean this_present_tenth = isSetTenth();
        boolean that_present_tenth = that.isSetTenth();
        if ((this_present_tenth) || (that_present_tenth)) {
            if ((!this_present_tenth) || (!that_present_tenth)) {
                return false;
            }
            if (!this.tenth.equals(that.tenth)) {
                return false;
            }
        }

        boolean this_present_eleventh = isSetEleventh();
        boolean that_present_eleventh = that.isSetEleventh();
        if ((this_present_eleventh) || (that_present_eleventh)) {
            if ((!this_present_eleventh) || (!that_present_eleventh)) {
                return false;
            }
            if (!this.eleventh.equals(that.eleventh)) {
                return false;
            }
        }

        // Reached only when all eleven fields agree in presence and content.
        return true;
    }

    /**
     * Returns the same value for every instance, so two records that deepEquals calls equal always
     * share a hash code, whatever their fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Records of different classes are ordered by fully qualified class name. A null argument
     * throws NullPointerException from getClass.
     */
    @Override
    public int compareTo(Object otherObject) {
        if (getClass().equals(otherObject.getClass()) == false) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        EventRecord2 other = (EventRecord2) otherObject;
        int lastComparison = 0;

        // Fields are compared in ascending wire-id order, presence first. TBaseHelper compares the
        // booleans so that unset sorts before set, and then set values are compared
        // lexicographically as strings. Example: this.first null against other.first "x" gives a
        // negative result; "b" against "a" gives a positive one. The first non-zero result is
        // returned.
        lastComparison = TBaseHelper.compareTo(isSetFirst(), other.isSetFirst());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Checking only this side is enough, because the presence comparison above has already
        // returned unless both sides match.
        if (isSetFirst()) {
            lastComparison = TBaseHelper.compareTo(this.first, other.first);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetSecond(), other.isSetSecond());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSecond()) {
            lastComparison = TBaseHelper.compareTo(this.second, other.second);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetThird(), other.isSetThird());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetThird()) {
            lastComparison = TBaseHelper.compareTo(this.third, other.third);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetFourth(), other.isSetFourth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFourth()) {
            lastComparison = TBaseHelper.compareTo(this.fourth, other.fourth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetFifth(), other.isSetFifth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFifth()) {
            lastComparison = TBaseHelper.compareTo(this.fifth, other.fifth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetSixth(), other.isSetSixth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSixth()) {
            lastComparison = TBaseHelper.compareTo(this.sixth, other.sixth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetSeventh(), other.isSetSeventh());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSeventh()) {
            lastComparison = TBaseHelper.compareTo(this.seventh, other.seventh);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetEighth(), other.isSetEighth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEighth()) {
            lastComparison = TBaseHelper.compareTo(this.eighth, other.eighth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetNinth(), other.isSetNinth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNinth()) {
            lastComparison = TBaseHelper.compareTo(this.ninth, other.ninth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetTenth(), other.isSetTenth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTenth()) {
            lastComparison = TBaseHelper.compareTo(this.tenth, other.tenth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = TBaseHelper.compareTo(isSetEleventh(), other.isSetEleventh());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEleventh()) {
            lastComparison = TBaseHelper.compareTo(this.eleventh, other.eleventh);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // For two EventRecord2 instances, zero means every field matches in presence and value,
        // which agrees with deepEquals.
        return 0;
    }

    /**
     * Reads field headers until the stop marker and assigns each string by its wire id. Fields
     * missing from the stream keep whatever this object already held, because nothing is cleared
     * first; call clear beforehand when reusing an instance.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker that write emits last. Without this break the loop
            // would never end.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id arriving with a type other than string is skipped rather than
                    // rejected, so the field keeps its previous value.
                    if (field.type == 11) {
                        this.first = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.second = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.third = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.fourth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        this.fifth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == 11) {
                        this.eighth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Cases match on the id's value, so their order inside the switch does not matter.
                case 20:
                    if (field.type == 11) {
                        this.eleventh = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == 11) {
                        this.sixth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 11) {
                        this.seventh = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 17:
                    if (field.type == 11) {
                        this.ninth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 18:
                    if (field.type == 11) {
                        this.tenth = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped along with their payload, so a stream carrying extra
                // fields still reads, and the extra fields are dropped.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            // Called after every field, including skipped ones, so the protocol stays aligned for
            // the next header.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        // validate's body is empty, so no field is required after reading.
        validate();
    }

    /**
     * Null fields are left out of the stream entirely rather than written as empty values, so a
     * reader sees them as unset. Fields go out in ascending wire-id order.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(structDesc);
        if (this.first != null) {
            oprot.writeFieldBegin(field1Desc);
            oprot.writeString(this.first);
            oprot.writeFieldEnd();
        }
        if (this.second != null) {
            oprot.writeFieldBegin(field2Desc);
            oprot.writeString(this.second);
            oprot.writeFieldEnd();
        }
        if (this.third != null) {
            oprot.writeFieldBegin(field3Desc);
            oprot.writeString(this.third);
            oprot.writeFieldEnd();
        }
        if (this.fourth != null) {
            oprot.writeFieldBegin(field4Desc);
            oprot.writeString(this.fourth);
            oprot.writeFieldEnd();
        }
        if (this.fifth != null) {
            oprot.writeFieldBegin(field10Desc);
            oprot.writeString(this.fifth);
            oprot.writeFieldEnd();
        }
        if (this.sixth != null) {
            oprot.writeFieldBegin(field12Desc);
            oprot.writeString(this.sixth);
            oprot.writeFieldEnd();
        }
        if (this.seventh != null) {
            oprot.writeFieldBegin(field13Desc);
            oprot.writeString(this.seventh);
            oprot.writeFieldEnd();
        }
        if (this.eighth != null) {
            oprot.writeFieldBegin(field15Desc);
            oprot.writeString(this.eighth);
            oprot.writeFieldEnd();
        }
        if (this.ninth != null) {
            oprot.writeFieldBegin(field17Desc);
            oprot.writeString(this.ninth);
            oprot.writeFieldEnd();
        }
        if (this.tenth != null) {
            oprot.writeFieldBegin(field18Desc);
            oprot.writeString(this.tenth);
            oprot.writeFieldEnd();
        }
        if (this.eleventh != null) {
            oprot.writeFieldBegin(field20Desc);
            oprot.writeString(this.eleventh);
            oprot.writeFieldEnd();
        }
        // Emits the type-0 marker that the read loop waits for; leaving it out would make read run
        // on into whatever follows in the stream.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Looks up each field under its descriptor name. Only keys that are present are assigned, and
     * the rest keep their current values. optString turns a non-string JSON value into its text
     * form. Any exception from the JSON calls is wrapped in a TException. validate runs here
     * before the fields are read.
     */
    @Override
    public void read(JSONObject jsonObject) throws TException {
        validate();
        try {
            if (jsonObject.has(field1Desc.name())) {
                this.first = jsonObject.optString(field1Desc.name());
            }

            if (jsonObject.has(field2Desc.name())) {
                this.second = jsonObject.optString(field2Desc.name());
            }

            if (jsonObject.has(field3Desc.name())) {
                this.third = jsonObject.optString(field3Desc.name());
            }

            if (jsonObject.has(field4Desc.name())) {
                this.fourth = jsonObject.optString(field4Desc.name());
            }

            if (jsonObject.has(field10Desc.name())) {
                this.fifth = jsonObject.optString(field10Desc.name());
            }

            if (jsonObject.has(field12Desc.name())) {
                this.sixth = jsonObject.optString(field12Desc.name());
            }

            if (jsonObject.has(field13Desc.name())) {
                this.seventh = jsonObject.optString(field13Desc.name());
            }

            if (jsonObject.has(field15Desc.name())) {
                this.eighth = jsonObject.optString(field15Desc.name());
            }

            if (jsonObject.has(field17Desc.name())) {
                this.ninth = jsonObject.optString(field17Desc.name());
            }

            if (jsonObject.has(field18Desc.name())) {
                this.tenth = jsonObject.optString(field18Desc.name());
            }

            if (jsonObject.has(field20Desc.name())) {
                this.eleventh = jsonObject.optString(field20Desc.name());
            }

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Adds each non-null field to the caller's object under its descriptor name, so the object is
     * changed in place rather than replaced. JSONObject.put replaces any existing entry with the
     * same key. Unset fields add no key, which read(JSONObject) treats as leaving the value alone.
     */
    @Override
    public void write(JSONObject jsonObject) throws TException {
        validate();
        try {
            if (this.first != null) {
                jsonObject.put(field1Desc.name(), this.first);
            }
            if (this.second != null) {
                jsonObject.put(field2Desc.name(), this.second);
            }
            if (this.third != null) {
                jsonObject.put(field3Desc.name(), this.third);
            }
            if (this.fourth != null) {
                jsonObject.put(field4Desc.name(), this.fourth);
            }
            if (this.fifth != null) {
                jsonObject.put(field10Desc.name(), this.fifth);
            }
            if (this.sixth != null) {
                jsonObject.put(field12Desc.name(), this.sixth);
            }
            if (this.seventh != null) {
                jsonObject.put(field13Desc.name(), this.seventh);
            }
            if (this.eighth != null) {
                jsonObject.put(field15Desc.name(), this.eighth);
            }
            if (this.ninth != null) {
                jsonObject.put(field17Desc.name(), this.ninth);
            }
            if (this.tenth != null) {
                jsonObject.put(field18Desc.name(), this.tenth);
            }
            if (this.eleventh != null) {
                jsonObject.put(field20Desc.name(), this.eleventh);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * The body is empty. Both protocol methods and both JSON methods call it, so any check placed
     * here would apply to both formats in both directions.
     */
    public void validate() throws TException {
    }
}
