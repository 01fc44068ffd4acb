/*
 * Holds a crash description made of three optional lists of crash records and two optional bearing
 * values, and moves it to and from Apache Thrift protocols. Callers fill it through the fluent
 * setters or the generic setFieldValue, and read it back through the getters, getFieldValue or
 * isSet. A list field counts as present when it is non-null, while the two doubles record presence
 * in a shared bit field. read and write pick a scheme by the protocol's scheme class: the standard
 * scheme writes tagged fields ended by a stop marker, and the tuple scheme writes a five-bit
 * presence mask followed by the present values in a fixed order. Java serialization goes through
 * the compact protocol, so serialized objects use the same tagged layout.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Container for all the information about a crash
 */
@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection", "unused"})
public class CrashDetailsResponse
        implements
        java.io.Serializable, Cloneable,
        org.apache.thrift.TBase<CrashDetailsResponse, CrashDetailsResponse._Fields>, Comparable<CrashDetailsResponse> {
    // Struct name passed to writeStructBegin by the standard scheme when it writes this object.
    private static final TStruct STRUCT_DESC =
            new TStruct("CrashDetailsResponse");

    // Each descriptor pairs a field name with its wire type and numeric id. Ids 1 to 5 must match
    // the _Fields constants and the case labels in the standard scheme's read, or the reader would
    // skip the field as unknown.
    private static final TField CRASH_POSITIONS_FIELD_DESC =
            new TField("crashPositions",
                    TType.LIST, (short) 1);
    private static final TField CRASH_POINTS_FIELD_DESC =
            new TField("crashPoints",
                    TType.LIST, (short) 2);
    private static final TField BEARING_FIELD_DESC =
            new TField("bearing",
                    TType.DOUBLE, (short) 3);
    private static final TField IMPACT_BEARING_FIELD_DESC =
            new TField("impactBearing",
                    TType.DOUBLE, (short) 4);
    private static final TField SMOOTHED_CRASH_POINTS_FIELD_DESC =
            new TField("smoothedCrashPoints",
                    TType.LIST, (short) 5);

    // Maps a protocol's scheme class to the factory that read and write use. Only the standard and
    // tuple schemes are registered here, so read and write support only protocols that report one
    // of these two scheme classes.
    private static final java.util.Map<Class<? extends IScheme>, SchemeFactory> schemes
            = new java.util.HashMap<>();

    static {
        schemes.put(StandardScheme.class, new CrashDetailsResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CrashDetailsResponseTupleSchemeFactory());
    }
    // List fields carry no separate flag: null means absent, so passing null to a setter also
    // unsets the field.
    public java.util.List<CrashPosition> crashPositions; // optional
    public java.util.List<CrashPoint> crashPoints; // optional
    // A primitive double cannot be null, so its presence lives in __isset_bitfield. A value of 0.0
    // with the bit clear counts as absent, while 0.0 with the bit set is a real value that gets
    // written.
    public double bearing; // optional
    public double impactBearing; // optional


    public java.util.List<CrashPoint> smoothedCrashPoints; // optional
    private static final _Fields optionals[] = {
            _Fields.CRASH_POSITIONS,
            _Fields.CRASH_POINTS,
            _Fields.BEARING,
            _Fields.IMPACT_BEARING,
            _Fields.SMOOTHED_CRASH_POINTS
    };
    // Read-only description of each field's requirement level and value type, filled by the static
    // block near the end of the class and registered with FieldMetaData.
    public static final java.util.Map<_Fields, FieldMetaData> metaDataMap;

    // Leaves every list null and the bit field zero, so no field counts as set.
    public CrashDetailsResponse() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     *
     * @param other
     */
    public CrashDetailsResponse(CrashDetailsResponse other) {
        // Copying the bit field carries over the presence of both doubles in one step; the double
        // values themselves are copied below whether or not their bits are set.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetCrashPositions()) {
            // Each element is rebuilt with new CrashPosition(element), so the copy holds its own
            // element objects. A list that is absent in other stays null here rather than becoming
            // empty.
            java.util.List<CrashPosition> __this__crashPositions = new java.util.ArrayList<>(other.crashPositions.size());
            for (CrashPosition other_element : other.crashPositions) {
                __this__crashPositions.add(new CrashPosition(other_element));
            }
            this.crashPositions = __this__crashPositions;
        }
        if (other.isSetCrashPoints()) {
            // Same element-by-element rebuild as for crashPositions, using new
            // CrashPoint(element).
            java.util.List<CrashPoint> __this__crashPoints = new java.util.ArrayList<>(other.crashPoints.size());
            for (CrashPoint other_element : other.crashPoints) {
                __this__crashPoints.add(new CrashPoint(other_element));
            }
            this.crashPoints = __this__crashPoints;
        }
        this.bearing = other.bearing;
        this.impactBearing = other.impactBearing;
        if (other.isSetSmoothedCrashPoints()) {
            // Same rebuild for the smoothed list; it creates CrashPoint objects that are separate
            // from those in crashPoints.
            java.util.List<CrashPoint> __this__smoothedCrashPoints = new java.util.ArrayList<>(other.smoothedCrashPoints.size());
            for (CrashPoint other_element : other.smoothedCrashPoints) {
                __this__smoothedCrashPoints.add(new CrashPoint(other_element));
            }
            this.smoothedCrashPoints = __this__smoothedCrashPoints;
        }
    }

    // Same result as the copy constructor; the TBase interface requires this method.
    public CrashDetailsResponse deepCopy() {
        return new CrashDetailsResponse(this);
    }

    // Returns the object to the state of a freshly built one: the lists become null, both presence
    // bits are cleared, and the doubles are set to zero.
    public void clear() {
        this.crashPositions = null;
        this.crashPoints = null;
        setBearingIsSet(false);
        this.bearing = 0.0d;

        setImpactBearingIsSet(false);
        this.impactBearing = 0.0d;

        this.smoothedCrashPoints = null;
    }

    // Treats an absent list as empty and returns 0. getCrashPositionsIterator, by contrast,
    // returns null for the same case, so callers must check for null before iterating.
    public int getCrashPositionsSize() {
        return (this.crashPositions == null) ? 0 : this.crashPositions.size();
    }

    // Returns null, not an empty iterator, when the list is absent.
    public java.util.Iterator<CrashPosition> getCrashPositionsIterator() {
        return (this.crashPositions == null) ? null : this.crashPositions.iterator();
    }

    // Creates the list on first use, so adding the first element also makes the field count as
    // set. A null elem is stored as it is.
    public void addToCrashPositions(CrashPosition elem) {
        if (this.crashPositions == null) {
            this.crashPositions = new java.util.ArrayList<>();
        }
        this.crashPositions.add(elem);
    }

    // Returns the live list, not a copy, so changes made through it change this object.
    public java.util.List<CrashPosition> getCrashPositions() {
        return this.crashPositions;
    }

    // Stores the caller's list by reference and returns this for chaining. Passing null unsets the
    // field.
    public CrashDetailsResponse setCrashPositions(java.util.List<CrashPosition> crashPositions) {
        this.crashPositions = crashPositions;
        return this;
    }

    public void unsetCrashPositions() {
        this.crashPositions = null;
    }

    /**
     * Returns true if field crashPositions is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetCrashPositions() {
        return this.crashPositions != null;
    }

    // Only false has an effect, and it nulls the list. True cannot mark a list as present without
    // a value, which is why read assigns the list before it calls this.
    public void setCrashPositionsIsSet(boolean value) {
        if (!value) {
            this.crashPositions = null;
        }
    }

    // Returns 0 when the list is absent, in the same way as getCrashPositionsSize.
    public int getCrashPointsSize() {
        return (this.crashPoints == null) ? 0 : this.crashPoints.size();
    }

    public java.util.Iterator<CrashPoint> getCrashPointsIterator() {
        return (this.crashPoints == null) ? null : this.crashPoints.iterator();
    }

    // Creates the list on first use, just as addToCrashPositions does.
    public void addToCrashPoints(CrashPoint elem) {
        if (this.crashPoints == null) {
            this.crashPoints = new java.util.ArrayList<>();
        }
        this.crashPoints.add(elem);
    }

    public java.util.List<CrashPoint> getCrashPoints() {
        return this.crashPoints;
    }

    // Stores the list by reference; null unsets the field.
    public CrashDetailsResponse setCrashPoints(java.util.List<CrashPoint> crashPoints) {
        this.crashPoints = crashPoints;
        return this;
    }

    public void unsetCrashPoints() {
        this.crashPoints = null;
    }

    /**
     * Returns true if field crashPoints is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetCrashPoints() {
        return this.crashPoints != null;
    }

    public void setCrashPointsIsSet(boolean value) {
        if (!value) {
            this.crashPoints = null;
        }
    }

    public double getBearing() {
        return this.bearing;
    }

    // Sets the value and its presence bit together. Assigning the public field directly leaves the
    // bit unchanged, and then both schemes would leave the value out when writing.
    public CrashDetailsResponse setBearing(double bearing) {
        this.bearing = bearing;
        setBearingIsSet(true);
        return this;
    }

    // Clears only the presence bit. getBearing still returns the old number, but equals, hashCode,
    // compareTo, toString and both schemes all ignore it.
    public void unsetBearing() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __BEARING_ISSET_ID);
    }

    /**
     * Returns true if field bearing is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetBearing() {
        // Tests bit 0 of __isset_bitfield, the position given by __BEARING_ISSET_ID.
        return EncodingUtils.testBit(this.__isset_bitfield, __BEARING_ISSET_ID);
    }

    public void setBearingIsSet(boolean value) {
        // EncodingUtils.setBit returns the updated byte rather than changing it in place, so the
        // result must be stored back.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __BEARING_ISSET_ID, value);
    }

    public double getImpactBearing() {
        return this.impactBearing;
    }

    // Same pairing of value and presence bit as setBearing, but using bit 1.
    public CrashDetailsResponse setImpactBearing(double impactBearing) {
        this.impactBearing = impactBearing;
        setImpactBearingIsSet(true);
        return this;
    }

    // Clears bit 1 only; the stale value stays in impactBearing and getImpactBearing still returns
    // it.
    public void unsetImpactBearing() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __IMPACTBEARING_ISSET_ID);
    }

    /**
     * Returns true if field impactBearing is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetImpactBearing() {
        return EncodingUtils.testBit(this.__isset_bitfield, __IMPACTBEARING_ISSET_ID);
    }

    public void setImpactBearingIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __IMPACTBEARING_ISSET_ID, value);
    }

    // Returns 0 when the list is absent, in the same way as the other list size getters.
    public int getSmoothedCrashPointsSize() {
        return (this.smoothedCrashPoints == null) ? 0 : this.smoothedCrashPoints.size();
    }

    public java.util.Iterator<CrashPoint> getSmoothedCrashPointsIterator() {
        return (this.smoothedCrashPoints == null) ? null : this.smoothedCrashPoints.iterator();
    }

    // Creates the list on first use, so the first add also makes the field count as present.
    public void addToSmoothedCrashPoints(CrashPoint elem) {
        if (this.smoothedCrashPoints == null) {
            this.smoothedCrashPoints = new java.util.ArrayList<>();
        }
        this.smoothedCrashPoints.add(elem);
    }

    public java.util.List<CrashPoint> getSmoothedCrashPoints() {
        return this.smoothedCrashPoints;
    }

    // Stores the list by reference; null unsets the field.
    public CrashDetailsResponse setSmoothedCrashPoints(java.util.List<CrashPoint> smoothedCrashPoints) {
        this.smoothedCrashPoints = smoothedCrashPoints;
        return this;
    }

    public void unsetSmoothedCrashPoints() {
        this.smoothedCrashPoints = null;
    }

    /**
     * Returns true if field smoothedCrashPoints is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetSmoothedCrashPoints() {
        return this.smoothedCrashPoints != null;
    }

    public void setSmoothedCrashPointsIsSet(boolean value) {
        if (!value) {
            this.smoothedCrashPoints = null;
        }
    }

    // Generic setter keyed by _Fields. A null value unsets the field, and any other value is cast
    // to the field's type, so a value of the wrong type throws ClassCastException. The double
    // cases cast to Double, so an Integer such as 5 also fails the cast instead of being widened.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CRASH_POSITIONS:
                if (value == null) {
                    unsetCrashPositions();
                } else {
                    this.setCrashPositions((java.util.List<CrashPosition>) value);
                }
                break;

            case CRASH_POINTS:
                if (value == null) {
                    unsetCrashPoints();
                } else {
                    this.setCrashPoints((java.util.List<CrashPoint>) value);
                }
                break;

            case BEARING:
                if (value == null) {
                    unsetBearing();
                } else {
                    this.setBearing((Double) value);
                }
                break;

            case IMPACT_BEARING:
                if (value == null) {
                    unsetImpactBearing();
                } else {
                    this.setImpactBearing((Double) value);
                }
                break;

            case SMOOTHED_CRASH_POINTS:
                if (value == null) {
                    unsetSmoothedCrashPoints();
                } else {
                    this.setSmoothedCrashPoints((java.util.List<CrashPoint>) value);
                }
                break;

        }
    }

    // Doubles come back boxed even when they are unset, so the result is 0.0 or a stale value
    // rather than null; use isSet to detect absence. A null field throws NullPointerException at
    // the switch.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CRASH_POSITIONS:
                return this.getCrashPositions();

            case CRASH_POINTS:
                return this.getCrashPoints();

            case BEARING:
                return this.getBearing();

            case IMPACT_BEARING:
                return this.getImpactBearing();

            case SMOOTHED_CRASH_POINTS:
                return this.getSmoothedCrashPoints();

        }
        // Not reached with the five current constants, because every one of them returns above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue and setFieldValue, this method rejects a null field with
        // IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case CRASH_POSITIONS:
                return isSetCrashPositions();
            case CRASH_POINTS:
                return isSetCrashPoints();
            case BEARING:
                return isSetBearing();
            case IMPACT_BEARING:
                return isSetImpactBearing();
            case SMOOTHED_CRASH_POINTS:
                return isSetSmoothedCrashPoints();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        // Returns false for null and for any object that is not a CrashDetailsResponse, because
        // instanceof fails in both cases.
        return (that instanceof CrashDetailsResponse) && this.equals((CrashDetailsResponse) that);
    }

    public boolean equals(CrashDetailsResponse that) {
        if (that == null) {
            return false;
        }

        // Each block returns false when exactly one side has the field and compares values only
        // when both sides have it, so a field absent on both sides counts as equal.
        boolean this_present_crashPositions = true && this.isSetCrashPositions();
        boolean that_present_crashPositions = true && that.isSetCrashPositions();
        if (this_present_crashPositions || that_present_crashPositions) {
            if (!(this_present_crashPositions && that_present_crashPositions)) {
                return false;
            }
            // List equality checks the elements in order, so the result depends on
            // CrashPosition.equals, and the same elements in a different order compare unequal.
            if (!this.crashPositions.equals(that.crashPositions)) {
                return false;
            }
        }

        boolean this_present_crashPoints = true && this.isSetCrashPoints();
        boolean that_present_crashPoints = true && that.isSetCrashPoints();
        if (this_present_crashPoints || that_present_crashPoints) {
            if (!(this_present_crashPoints && that_present_crashPoints)) {
                return false;
            }
            if (!this.crashPoints.equals(that.crashPoints)) {
                return false;
            }
        }

        boolean this_present_bearing = true && this.isSetBearing();
        boolean that_present_bearing = true && that.isSetBearing();
        if (this_present_bearing || that_present_bearing) {
            if (!(this_present_bearing && that_present_bearing)) {
                return false;
            }
            // Uses primitive comparison, so a NaN bearing never matches itself, while 0.0 and -0.0
            // compare as equal.
            if (this.bearing != that.bearing) {
                return false;
            }
        }

        boolean this_present_impactBearing = true && this.isSetImpactBearing();
        boolean that_present_impactBearing = true && that.isSetImpactBearing();
        if (this_present_impactBearing || that_present_impactBearing) {
            if (!(this_present_impactBearing && that_present_impactBearing)) {
                return false;
            }
            if (this.impactBearing != that.impactBearing) {
                return false;
            }
        }

        boolean this_present_smoothedCrashPoints = true && this.isSetSmoothedCrashPoints();
        boolean that_present_smoothedCrashPoints = true && that.isSetSmoothedCrashPoints();
        if (this_present_smoothedCrashPoints || that_present_smoothedCrashPoints) {
            if (!(this_present_smoothedCrashPoints && that_present_smoothedCrashPoints)) {
                return false;
            }
            if (!this.smoothedCrashPoints.equals(that.smoothedCrashPoints)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Hashes a list of presence flags, each followed by its value when the field is present.
        // For example, with only bearing set to 1.5 the list is [false, false, true, 1.5, false,
        // false].
        java.util.List<Object> list = new java.util.ArrayList<>();

        boolean present_crashPositions = true && (isSetCrashPositions());
        list.add(present_crashPositions);
        if (present_crashPositions) {
            list.add(crashPositions);
        }

        boolean present_crashPoints = true && (isSetCrashPoints());
        list.add(present_crashPoints);
        if (present_crashPoints) {
            list.add(crashPoints);
        }

        boolean present_bearing = true && (isSetBearing());
        list.add(present_bearing);
        if (present_bearing) {
            list.add(bearing);
        }

        boolean present_impactBearing = true && (isSetImpactBearing());
        list.add(present_impactBearing);
        if (present_impactBearing) {
            list.add(impactBearing);
        }

        boolean present_smoothedCrashPoints = true && (isSetSmoothedCrashPoints());
        list.add(present_smoothedCrashPoints);
        if (present_smoothedCrashPoints) {
            list.add(smoothedCrashPoints);
        }

        return list.hashCode();
    }

    // Orders the objects field by field in id order. For each field, an object without it sorts
    // before one with it (Boolean false is less than true), and the values are compared only when
    // both objects have the field. The first difference decides the result. other must not be
    // null.
    public int compareTo(CrashDetailsResponse other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = java.lang.Boolean.valueOf(isSetCrashPositions()).compareTo(other.isSetCrashPositions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCrashPositions()) {
            // TBaseHelper compares the lists first by size and then element by element.
            lastComparison = TBaseHelper.compareTo(this.crashPositions, other.crashPositions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetCrashPoints()).compareTo(other.isSetCrashPoints());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCrashPoints()) {
            lastComparison = TBaseHelper.compareTo(this.crashPoints, other.crashPoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetBearing()).compareTo(other.isSetBearing());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBearing()) {
            // Compares the two bearing values numerically through TBaseHelper; this comparison is
            // reached only when both objects have bearing set.
            lastComparison = TBaseHelper.compareTo(this.bearing, other.bearing);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetImpactBearing()).compareTo(other.isSetImpactBearing());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImpactBearing()) {
            lastComparison = TBaseHelper.compareTo(this.impactBearing, other.impactBearing);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = java.lang.Boolean.valueOf(isSetSmoothedCrashPoints()).compareTo(other.isSetSmoothedCrashPoints());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSmoothedCrashPoints()) {
            lastComparison = TBaseHelper.compareTo(this.smoothedCrashPoints, other.smoothedCrashPoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Returns null for any id other than 1 to 5.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen from the protocol: a TTupleProtocol reports TupleScheme, and
        // protocols such as the binary or compact ones report StandardScheme. The matching factory
        // builds a new scheme object on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // Lists only the fields that are present, separated by commas. For example, with just the
    // doubles set to 90 and 45 it prints CrashDetailsResponse(bearing:90.0, impactBearing:45.0),
    // and with nothing set it prints CrashDetailsResponse().
    public String toString() {
        StringBuilder sb = new StringBuilder("CrashDetailsResponse(");
        boolean first = true;

        if (isSetCrashPositions()) {
            sb.append("crashPositions:");
            if (this.crashPositions == null) {
                sb.append("null");
            } else {
                sb.append(this.crashPositions);
            }
            first = false;
        }
        if (isSetCrashPoints()) {
            if (!first) sb.append(", ");
            sb.append("crashPoints:");
            if (this.crashPoints == null) {
                sb.append("null");
            } else {
                sb.append(this.crashPoints);
            }
            first = false;
        }
        if (isSetBearing()) {
            if (!first) sb.append(", ");
            sb.append("bearing:");
            sb.append(this.bearing);
            first = false;
        }
        if (isSetImpactBearing()) {
            if (!first) sb.append(", ");
            sb.append("impactBearing:");
            sb.append(this.impactBearing);
            first = false;
        }
        if (isSetSmoothedCrashPoints()) {
            if (!first) sb.append(", ");
            sb.append("smoothedCrashPoints:");
            if (this.smoothedCrashPoints == null) {
                sb.append("null");
            } else {
                sb.append(this.smoothedCrashPoints);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    // Has no body because every field is optional; both schemes still call it after reading and
    // before writing.
    public void validate() {
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The ids and names here must stay in step with the FIELD_DESC constants above and with
         * the metadata map.
         */
        CRASH_POSITIONS((short) 1, "crashPositions"),
        CRASH_POINTS((short) 2, "crashPoints"),
        BEARING((short) 3, "bearing"),
        IMPACT_BEARING((short) 4, "impactBearing"),
        SMOOTHED_CRASH_POINTS((short) 5, "smoothedCrashPoints");

        /**
         * Filled once from each constant's field name when the enum class is initialised, so
         * findByName needs the wire name, such as "impactBearing", and not the constant name
         * IMPACT_BEARING.
         */
        private static final java.util.Map<String, _Fields> byName = new java.util.HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // CRASH_POSITIONS
                    return CRASH_POSITIONS;
                case 2: // CRASH_POINTS
                    return CRASH_POINTS;
                case 3: // BEARING
                    return BEARING;
                case 4: // IMPACT_BEARING
                    return IMPACT_BEARING;
                case 5: // SMOOTHED_CRASH_POINTS
                    return SMOOTHED_CRASH_POINTS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Performs the same lookup as findByThriftId, but an unknown id such as 9 throws
            // IllegalArgumentException with the message "Field 9 doesn't exist!".
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // Returns a new scheme on each call. The scheme class has no fields, so successive reads and
    // writes share nothing.
    private static class CrashDetailsResponseStandardSchemeFactory implements SchemeFactory {
        public CrashDetailsResponseStandardScheme getScheme() {
            return new CrashDetailsResponseStandardScheme();
        }
    }

    private static class CrashDetailsResponseStandardScheme extends StandardScheme<CrashDetailsResponse> {
        /**
         * Reads tagged fields in whatever order they arrive until the stop marker. A known id with
         * an unexpected wire type is skipped with TProtocolUtil.skip, and so is any unknown id, so
         * input with extra or mistyped fields still parses and leaves those fields unset. The
         * struct is not cleared first, so fields missing from the input keep their earlier values.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, CrashDetailsResponse struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CRASH_POSITIONS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList positionList = iprot.readListBegin();
                                // Sizes the new list from the declared element count and replaces
                                // any earlier list rather than appending to it. Each element reads
                                // itself from the same protocol in turn, so the loop must consume
                                // exactly that count of elements before readListEnd.
                                struct.crashPositions = new java.util.ArrayList<>(positionList.size);
                                CrashPosition position;
                                for (int i = 0; i < positionList.size; ++i) {
                                    position = new CrashPosition();
                                    position.read(iprot);
                                    struct.crashPositions.add(position);
                                }
                                iprot.readListEnd();
                            }
                            struct.setCrashPositionsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CRASH_POINTS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList pointList = iprot.readListBegin();
                                struct.crashPoints = new java.util.ArrayList<>(pointList.size);
                                CrashPoint point;
                                for (int i = 0; i < pointList.size; ++i) {
                                    point = new CrashPoint();
                                    point.read(iprot);
                                    struct.crashPoints.add(point);
                                }
                                iprot.readListEnd();
                            }
                            struct.setCrashPointsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // BEARING
                        if (schemeField.type == TType.DOUBLE) {
                            // Assigning the field directly does not mark it as present, so the bit
                            // is set explicitly afterwards.
                            struct.bearing = iprot.readDouble();
                            struct.setBearingIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // IMPACT_BEARING
                        if (schemeField.type == TType.DOUBLE) {
                            struct.impactBearing = iprot.readDouble();
                            struct.setImpactBearingIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // SMOOTHED_CRASH_POINTS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList smoothedList = iprot.readListBegin();
                                // Builds a fresh list of separate CrashPoint objects, independent
                                // of crashPoints even when both lists hold the same data.
                                struct.smoothedCrashPoints = new java.util.ArrayList<>(smoothedList.size);
                                CrashPoint point;
                                for (int i = 0; i < smoothedList.size; ++i) {
                                    point = new CrashPoint();
                                    point.read(iprot);
                                    struct.smoothedCrashPoints.add(point);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSmoothedCrashPointsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // An unknown field id is skipped by its wire type, so its whole value,
                    // including any nested lists or structs, is consumed.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field must be closed, whether it was read or skipped, before the next
                // readFieldBegin.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after the stop marker, once all fields have been read.
            struct.validate();
        }

        /**
         * Writes only the fields that are present, in id order, each as a typed header followed by
         * its value, then a stop marker that ends the reader's loop.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, CrashDetailsResponse struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.crashPositions != null) {
                if (struct.isSetCrashPositions()) {
                    oprot.writeFieldBegin(CRASH_POSITIONS_FIELD_DESC);
                    {
                        // The list header declares the element type as STRUCT and gives the size
                        // up front, so the list must not change size while its elements are being
                        // written.
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.crashPositions.size()));
                        for (CrashPosition position : struct.crashPositions) {
                            position.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.crashPoints != null) {
                if (struct.isSetCrashPoints()) {
                    oprot.writeFieldBegin(CRASH_POINTS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.crashPoints.size()));
                        for (CrashPoint point : struct.crashPoints) {
                            point.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // An unset double is left out entirely rather than written as 0.0, so the reader
            // leaves that field unset.
            if (struct.isSetBearing()) {
                oprot.writeFieldBegin(BEARING_FIELD_DESC);
                oprot.writeDouble(struct.bearing);
                oprot.writeFieldEnd();
            }
            if (struct.isSetImpactBearing()) {
                oprot.writeFieldBegin(IMPACT_BEARING_FIELD_DESC);
                oprot.writeDouble(struct.impactBearing);
                oprot.writeFieldEnd();
            }
            if (struct.smoothedCrashPoints != null) {
                if (struct.isSetSmoothedCrashPoints()) {
                    oprot.writeFieldBegin(SMOOTHED_CRASH_POINTS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.smoothedCrashPoints.size()));
                        for (CrashPoint point : struct.smoothedCrashPoints) {
                            point.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Without this marker the reader's loop would not find the end of the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Returns a new tuple scheme on each call; like the standard scheme, it holds no state.
    private static class CrashDetailsResponseTupleSchemeFactory implements SchemeFactory {
        public CrashDetailsResponseTupleScheme getScheme() {
            return new CrashDetailsResponseTupleScheme();
        }
    }

    // Compact layout for TTupleProtocol that puts no field ids or types on the wire, so both sides
    // must agree on the field order and the bit positions. Reordering either the bits or the value
    // writes would break decoding.
    private static class CrashDetailsResponseTupleScheme extends TupleScheme<CrashDetailsResponse> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, CrashDetailsResponse struct) throws TException {
            // The cast relies on scheme selection in read and write, which chooses this scheme
            // only for a protocol that reports TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present. For example, with bearing and
            // smoothedCrashPoints set, bits 2 and 4 are on.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetCrashPositions()) {
                optionals.set(0);
            }
            if (struct.isSetCrashPoints()) {
                optionals.set(1);
            }
            if (struct.isSetBearing()) {
                optionals.set(2);
            }
            if (struct.isSetImpactBearing()) {
                optionals.set(3);
            }
            if (struct.isSetSmoothedCrashPoints()) {
                optionals.set(4);
            }
            // Writes a fixed width of 5 bits, which the reader must request with the same count.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetCrashPositions()) {
                {
                    // A list goes out as a bare 32-bit count followed by its elements, with no
                    // element-type header.
                    oprot.writeI32(struct.crashPositions.size());
                    for (CrashPosition position : struct.crashPositions) {
                        position.write(oprot);
                    }
                }
            }
            if (struct.isSetCrashPoints()) {
                {
                    oprot.writeI32(struct.crashPoints.size());
                    for (CrashPoint point : struct.crashPoints) {
                        point.write(oprot);
                    }
                }
            }
            // Doubles follow the lists in field-id order, and each is written only when its bit is
            // set in the mask.
            if (struct.isSetBearing()) {
                oprot.writeDouble(struct.bearing);
            }
            if (struct.isSetImpactBearing()) {
                oprot.writeDouble(struct.impactBearing);
            }
            if (struct.isSetSmoothedCrashPoints()) {
                {
                    oprot.writeI32(struct.smoothedCrashPoints.size());
                    for (CrashPoint point : struct.smoothedCrashPoints) {
                        point.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, CrashDetailsResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 5-bit width that the writer used; each set bit means the matching
            // value follows in the stream.
            java.util.BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                {
                    // The element type is fixed here because the wire carries only the count. A
                    // negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    TList positionList = new TList(TType.STRUCT, iprot.readI32());
                    struct.crashPositions = new java.util.ArrayList<>(positionList.size);
                    CrashPosition position;
                    for (int i = 0; i < positionList.size; ++i) {
                        position = new CrashPosition();
                        position.read(iprot);
                        struct.crashPositions.add(position);
                    }
                }
                struct.setCrashPositionsIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    TList pointList = new TList(TType.STRUCT, iprot.readI32());
                    struct.crashPoints = new java.util.ArrayList<>(pointList.size);
                    CrashPoint point;
                    for (int i = 0; i < pointList.size; ++i) {
                        point = new CrashPoint();
                        point.read(iprot);
                        struct.crashPoints.add(point);
                    }
                }
                struct.setCrashPointsIsSet(true);
            }
            // Values are read in the same order the writer emitted them, with bits checked from 0
            // upward.
            if (incoming.get(2)) {
                struct.bearing = iprot.readDouble();
                struct.setBearingIsSet(true);
            }
            if (incoming.get(3)) {
                struct.impactBearing = iprot.readDouble();
                struct.setImpactBearingIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    // Reads the smoothed list in the same way as crashPoints, as a bare count
                    // followed by CrashPoint structs.
                    TList smoothedList = new TList(TType.STRUCT, iprot.readI32());
                    struct.smoothedCrashPoints = new java.util.ArrayList<>(smoothedList.size);
                    CrashPoint point;
                    for (int i = 0; i < smoothedList.size; ++i) {
                        point = new CrashPoint();
                        point.read(iprot);
                        struct.smoothedCrashPoints.add(point);
                    }
                }
                struct.setSmoothedCrashPointsIsSet(true);
            }
        }
    }


    // Bit positions within __isset_bitfield; a byte leaves room for eight such flags.
    private static final int __BEARING_ISSET_ID = 0;
    private static final int __IMPACTBEARING_ISSET_ID = 1;
    static {
        // An EnumMap keeps its entries in _Fields declaration order, and it is wrapped read-only
        // before it is published.
        java.util.Map<_Fields, FieldMetaData> tmpMap = new java.util.EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.CRASH_POSITIONS, new FieldMetaData("crashPositions", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, CrashPosition.class))));
        tmpMap.put(_Fields.CRASH_POINTS, new FieldMetaData("crashPoints", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, CrashPoint.class))));
        tmpMap.put(_Fields.BEARING, new FieldMetaData("bearing", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.IMPACT_BEARING, new FieldMetaData("impactBearing", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.SMOOTHED_CRASH_POINTS, new FieldMetaData("smoothedCrashPoints", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, CrashPoint.class))));
        metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so that FieldMetaData.getStructMetaDataMap can look
        // it up by class.
        FieldMetaData.addStructMetaDataMap(CrashDetailsResponse.class, metaDataMap);
    }
    // Holds the presence bits for the two doubles only; the lists use null instead.
    private byte __isset_bitfield = 0;

    // Java serialization writes the object in Thrift compact encoding instead of using default
    // field serialization, so the stream follows the standard scheme's tagged layout.
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Reads into the newly allocated instance, so fields absent from the stream stay null
            // or unset.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            // A Thrift failure surfaces as an IOException that wraps the original TException.
            throw new java.io.IOException(te);
        }
    }

}
