/*
 * Holds a device's position as six optional fields and turns it into Thrift protocol data and
 * back: a GPS point, two satellite counts (gps and glonass), a fix struct, a time-valid flag and a
 * last-updated long. The four primitive fields record whether they are present in a shared byte
 * bitfield, while gpsPoint and fix count as present when they are non-null. read and write pick a
 * scheme from the static schemes map by the protocol's scheme class: the standard scheme tags
 * every field with its id and type, and the tuple scheme writes a presence bitset followed by bare
 * values. equals, hashCode, compareTo and toString look only at fields that are present. Java
 * serialization goes through the compact protocol.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.GpsPoint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DevicePosition implements Serializable, Cloneable, Comparable<DevicePosition>, TBase<DevicePosition,DevicePosition._Fields> {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("DevicePosition");

	/**
	 * Each descriptor pairs a field name with its wire type and id; ids 1 to 6 must stay in step
	 * with _Fields and with the case labels in the standard scheme's read switch.
	 */
	private static final TField GPS_POINT_FIELD_DESC = new TField("gpsPoint", TType.STRUCT, (short)1);
	private static final TField GPS_FIELD_DESC = new TField("gps", TType.I32, (short)2);
	private static final TField GLONASS_FIELD_DESC = new TField("glonass", TType.I32, (short)3);
	private static final TField FIX_FIELD_DESC = new TField("fix", TType.STRUCT, (short)4);
	private static final TField TIME_VALID_FIELD_DESC = new TField("timeValid", TType.BOOL, (short)5);
	private static final TField LAST_UPDATED_FIELD_DESC = new TField("lastUpdated", TType.I64, (short)6);

	/**
	 * Keyed by scheme class, because read and write look up the factory using the protocol's
	 * getScheme(); a TTupleProtocol reports TupleScheme and the other protocols report
	 * StandardScheme.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new DevicePositionStandardSchemeFactory());
		schemes.put(TupleScheme.class, new DevicePositionTupleSchemeFactory());
	}

	/**
	 * Bit positions in __isset_bitfield for the primitive fields; gpsPoint and fix need no bit
	 * because null already means unset. For example, with gps and lastUpdated set, bits 0 and 3
	 * are on and the byte is 9.
	 */
	private static final int __GPS_ISSET_ID = 0;
	private static final int __GLONASS_ISSET_ID = 1;
	private static final int __TIMEVALID_ISSET_ID = 2;
	private static final int __LASTUPDATED_ISSET_ID = 3;
	/**
	 * One byte holds up to eight flags and four are used; copied as a whole by the copy
	 * constructor and zeroed before Java deserialization.
	 */
	private byte __isset_bitfield = 0;
	private static final _Fields optionals[] = {_Fields.GPS_POINT,_Fields.GPS,_Fields.GLONASS,_Fields.FIX,_Fields.TIME_VALID,_Fields.LAST_UPDATED};
	/**
	 * The fields are public, but assigning gps, glonass, timeValid or lastUpdated directly leaves
	 * its flag off, so isSet, equals and both write schemes treat the value as absent; use the
	 * setters or the matching IsSet method.
	 */
	public GpsPoint gpsPoint; // optional
	public int gps; // optional
	public int glonass; // optional
	public DeviceFix fix; // optional
	public boolean timeValid; // optional
	public long lastUpdated; // optional

	/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * Each constant carries the wire id and the field name; findByThriftId and the byName map
		 * both resolve to these.
		 */
		GPS_POINT((short)1, "gpsPoint"),GPS((short)2, "gps"),GLONASS((short)3, "glonass"),FIX((short)4, "fix"),TIME_VALID((short)5, "timeValid"),LAST_UPDATED((short)6, "lastUpdated");

		/**
		 * Filled once in the static block below from every constant's field name, so findByName
		 * answers "gps" with GPS and any unknown name with null.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, or null if its not found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Any id outside 1 to 6 gives null; fieldForId passes this result through unchanged.
			_Fields fields;
			switch(fieldId) {
				case 1: // GPS_POINT
					fields = GPS_POINT;
					break;
				case 2: // GPS
					fields = GPS;
					break;
				case 3: // GLONASS
					fields = GLONASS;
					break;
				case 4: // FIX
					fields = FIX;
					break;
				case 5: // TIME_VALID
					fields = TIME_VALID;
					break;
				case 6: // LAST_UPDATED
					fields = LAST_UPDATED;
					break;
				default:
					fields = null;
					break;
			}
			return fields;
		}

		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Same lookup as findByThriftId, but an id such as 7 raises IllegalArgumentException
			// instead of returning null.
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not found.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private final short _thriftId;
		private final String _fieldName;

		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public final short getThriftFieldId() {
			return _thriftId;
		}

		public final String getFieldName() {
			return _fieldName;
		}
	}

	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		// An EnumMap keeps entries in enum order; gps and glonass carry the typedef name
		// "SatelliteCount", and the finished unmodifiable map is registered with FieldMetaData
		// under this class.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.GPS_POINT, new FieldMetaData("gpsPoint", TFieldRequirementType.OPTIONAL, 
				new StructMetaData(TType.STRUCT, GpsPoint.class)));
		tmpMap.put(_Fields.GPS, new FieldMetaData("gps", TFieldRequirementType.OPTIONAL, 
				new FieldValueMetaData(TType.I32, "SatelliteCount")));
		tmpMap.put(_Fields.GLONASS, new FieldMetaData("glonass", TFieldRequirementType.OPTIONAL, 
				new FieldValueMetaData(TType.I32, "SatelliteCount")));
		tmpMap.put(_Fields.FIX, new FieldMetaData("fix", TFieldRequirementType.OPTIONAL, 
				new StructMetaData(TType.STRUCT, DeviceFix.class)));
		tmpMap.put(_Fields.TIME_VALID, new FieldMetaData("timeValid", TFieldRequirementType.OPTIONAL, 
				new FieldValueMetaData(TType.BOOL)));
		tmpMap.put(_Fields.LAST_UPDATED, new FieldMetaData("lastUpdated", TFieldRequirementType.OPTIONAL, 
				new FieldValueMetaData(TType.I64)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(DevicePosition.class, metaDataMap);
	}

	/**
	 * Starts with every field unset: the bitfield is 0 and both struct references are null.
	 */
	public DevicePosition() {
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public DevicePosition(DevicePosition other) {
		// The bitfield is copied first so the copy's presence flags match other's; the primitive
		// values are copied whatever their flags, and only non-null structs are rebuilt through
		// their own copy constructors so neither object shares them.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetGpsPoint()) {
			this.gpsPoint = new GpsPoint(other.gpsPoint);
		}
		this.gps = other.gps;
		this.glonass = other.glonass;
		if (other.isSetFix()) {
			this.fix = new DeviceFix(other.fix);
		}
		this.timeValid = other.timeValid;
		this.lastUpdated = other.lastUpdated;
	}

	public DevicePosition deepCopy() {
		return new DevicePosition(this);
	}

	@Override
	public void clear() {
		// Puts each struct field back to null and each primitive back to its flag off and default
		// value, which leaves the object equal to a newly built one.
		this.gpsPoint = null;
		setGpsIsSet(false);
		this.gps = 0;
		setGlonassIsSet(false);
		this.glonass = 0;
		this.fix = null;
		setTimeValidIsSet(false);
		this.timeValid = false;
		setLastUpdatedIsSet(false);
		this.lastUpdated = 0;
	}

	public GpsPoint getGpsPoint() {
		return this.gpsPoint;
	}

	/**
	 * Presence follows the reference, so passing null here has the same effect as unsetGpsPoint;
	 * returns this so calls can be chained.
	 */
	public DevicePosition setGpsPoint(GpsPoint gpsPoint) {
		this.gpsPoint = gpsPoint;
		return this;
	}

	public void unsetGpsPoint() {
		this.gpsPoint = null;
	}

	/** Returns true if field gpsPoint is set (has been assigned a value) and false otherwise */
	public boolean isSetGpsPoint() {
		return this.gpsPoint != null;
	}

	/**
	 * Only false has an effect, and it nulls the reference; true leaves the field as it is because
	 * a non-null gpsPoint already counts as set.
	 */
	public void setGpsPointIsSet(boolean value) {
		if (!value) {
			this.gpsPoint = null;
		}
	}

	public int getGps() {
		return this.gps;
	}

	/**
	 * Stores the value and then turns on bit 0, so the count is written and compared from then on;
	 * returns this for chaining.
	 */
	public DevicePosition setGps(int gps) {
		this.gps = gps;
		setGpsIsSet(true);
		return this;
	}

	public void unsetGps() {
		// Only the flag is cleared; gps keeps its old number, but equals, hashCode, toString and
		// both write paths ignore it while the flag is off.
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GPS_ISSET_ID);
	}

	/** Returns true if field gps is set (has been assigned a value) and false otherwise */
	public boolean isSetGps() {
		return EncodingUtils.testBit(__isset_bitfield, __GPS_ISSET_ID);
	}

	public void setGpsIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GPS_ISSET_ID, value);
	}

	public int getGlonass() {
		return this.glonass;
	}

	/**
	 * Turns on bit 1 along with the value; returns this for chaining.
	 */
	public DevicePosition setGlonass(int glonass) {
		this.glonass = glonass;
		setGlonassIsSet(true);
		return this;
	}

	public void unsetGlonass() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GLONASS_ISSET_ID);
	}

	/** Returns true if field glonass is set (has been assigned a value) and false otherwise */
	public boolean isSetGlonass() {
		return EncodingUtils.testBit(__isset_bitfield, __GLONASS_ISSET_ID);
	}

	public void setGlonassIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GLONASS_ISSET_ID, value);
	}

	public DeviceFix getFix() {
		return this.fix;
	}

	/**
	 * Passing null leaves fix unset, since presence is taken from the reference.
	 */
	public DevicePosition setFix(DeviceFix fix) {
		this.fix = fix;
		return this;
	}

	public void unsetFix() {
		this.fix = null;
	}

	/** Returns true if field fix is set (has been assigned a value) and false otherwise */
	public boolean isSetFix() {
		return this.fix != null;
	}

	public void setFixIsSet(boolean value) {
		if (!value) {
			this.fix = null;
		}
	}

	public boolean isTimeValid() {
		return this.timeValid;
	}

	/**
	 * Needs the flag at bit 2 because false is both a real value and the default, so the boolean
	 * alone cannot show whether it was set.
	 */
	public DevicePosition setTimeValid(boolean timeValid) {
		this.timeValid = timeValid;
		setTimeValidIsSet(true);
		return this;
	}

	public void unsetTimeValid() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TIMEVALID_ISSET_ID);
	}

	/** Returns true if field timeValid is set (has been assigned a value) and false otherwise */
	public boolean isSetTimeValid() {
		return EncodingUtils.testBit(__isset_bitfield, __TIMEVALID_ISSET_ID);
	}

	public void setTimeValidIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TIMEVALID_ISSET_ID, value);
	}

	public long getLastUpdated() {
		return this.lastUpdated;
	}

	/**
	 * Turns on bit 3; a timestamp of 0 set this way still counts as present.
	 */
	public DevicePosition setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
		setLastUpdatedIsSet(true);
		return this;
	}

	public void unsetLastUpdated() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LASTUPDATED_ISSET_ID);
	}

	/** Returns true if field lastUpdated is set (has been assigned a value) and false otherwise */
	public boolean isSetLastUpdated() {
		return EncodingUtils.testBit(__isset_bitfield, __LASTUPDATED_ISSET_ID);
	}

	public void setLastUpdatedIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LASTUPDATED_ISSET_ID, value);
	}

	/**
	 * Generic setter keyed by field: null unsets the field, and any other value is cast to the
	 * field's type (Integer, Long, Boolean or a struct) and sent to its typed setter, so a value
	 * of the wrong type fails with ClassCastException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
			case GPS_POINT:
				if (value == null) {
					unsetGpsPoint();
				} else {
					setGpsPoint((GpsPoint)value);
				}
				break;

			case GPS:
				if (value == null) {
					unsetGps();
				} else {
					setGps((Integer)value);
				}
				break;

			case GLONASS:
				if (value == null) {
					unsetGlonass();
				} else {
					setGlonass((Integer)value);
				}
				break;

			case FIX:
				if (value == null) {
					unsetFix();
				} else {
					setFix((DeviceFix)value);
				}
				break;

			case TIME_VALID:
				if (value == null) {
					unsetTimeValid();
				} else {
					setTimeValid((Boolean)value);
				}
				break;

			case LAST_UPDATED:
				if (value == null) {
					unsetLastUpdated();
				} else {
					setLastUpdated((Long)value);
				}
				break;

		}
	}

	/**
	 * Returns the stored value whether or not the field is set, boxing primitives, so an unset gps
	 * gives 0 or whatever value it last held; use isSet to tell the two apart.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
			case GPS_POINT:
				return getGpsPoint();

			case GPS:
				return getGps();

			case GLONASS:
				return getGlonass();

			case FIX:
				return getFix();

			case TIME_VALID:
				return isTimeValid();

			case LAST_UPDATED:
				return getLastUpdated();

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		// A null field is rejected with IllegalArgumentException before the switch.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
			case GPS_POINT:
				return isSetGpsPoint();
			case GPS:
				return isSetGps();
			case GLONASS:
				return isSetGlonass();
			case FIX:
				return isSetFix();
			case TIME_VALID:
				return isSetTimeValid();
			case LAST_UPDATED:
				return isSetLastUpdated();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		// Anything that is not a DevicePosition, null included, is unequal; otherwise the typed
		// overload below decides.
		if (that == null)
			return false;
		if (that instanceof DevicePosition)
			return this.equals((DevicePosition)that);
		return false;
	}

	public boolean equals(DevicePosition that) {
		if (that == null)
			return false;

		// The same three-way rule holds for each field: if both are unset the field is skipped, if
		// only one is set the objects differ, and if both are set their values are compared. So an
		// unset gps holding an old 5 still equals an unset gps holding 0.
		boolean this_present_gpsPoint = true && this.isSetGpsPoint();
		boolean that_present_gpsPoint = true && that.isSetGpsPoint();
		if (this_present_gpsPoint || that_present_gpsPoint) {
			if (!(this_present_gpsPoint && that_present_gpsPoint))
				return false;
			if (!this.gpsPoint.equals(that.gpsPoint))
				return false;
		}

		boolean this_present_gps = true && this.isSetGps();
		boolean that_present_gps = true && that.isSetGps();
		if (this_present_gps || that_present_gps) {
			if (!(this_present_gps && that_present_gps))
				return false;
			if (this.gps != that.gps)
				return false;
		}

		boolean this_present_glonass = true && this.isSetGlonass();
		boolean that_present_glonass = true && that.isSetGlonass();
		if (this_present_glonass || that_present_glonass) {
			if (!(this_present_glonass && that_present_glonass))
				return false;
			if (this.glonass != that.glonass)
				return false;
		}

		boolean this_present_fix = true && this.isSetFix();
		boolean that_present_fix = true && that.isSetFix();
		if (this_present_fix || that_present_fix) {
			if (!(this_present_fix && that_present_fix))
				return false;
			if (!this.fix.equals(that.fix))
				return false;
		}

		boolean this_present_timeValid = true && this.isSetTimeValid();
		boolean that_present_timeValid = true && that.isSetTimeValid();
		if (this_present_timeValid || that_present_timeValid) {
			if (!(this_present_timeValid && that_present_timeValid))
				return false;
			if (this.timeValid != that.timeValid)
				return false;
		}

		boolean this_present_lastUpdated = true && this.isSetLastUpdated();
		boolean that_present_lastUpdated = true && that.isSetLastUpdated();
		if (this_present_lastUpdated || that_present_lastUpdated) {
			if (!(this_present_lastUpdated && that_present_lastUpdated))
				return false;
			if (this.lastUpdated != that.lastUpdated)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Builds a list with a presence flag for each field and the value only for set fields, so
		// unset values never affect the hash, just as in equals. With only gps set to 3 the list
		// is [false, true, 3, false, false, false, false].
		List<Object> list = new ArrayList<Object>();

		boolean present_gpsPoint = true && (isSetGpsPoint());
		list.add(present_gpsPoint);
		if (present_gpsPoint)
			list.add(gpsPoint);

		boolean present_gps = true && (isSetGps());
		list.add(present_gps);
		if (present_gps)
			list.add(gps);

		boolean present_glonass = true && (isSetGlonass());
		list.add(present_glonass);
		if (present_glonass)
			list.add(glonass);

		boolean present_fix = true && (isSetFix());
		list.add(present_fix);
		if (present_fix)
			list.add(fix);

		boolean present_timeValid = true && (isSetTimeValid());
		list.add(present_timeValid);
		if (present_timeValid)
			list.add(timeValid);

		boolean present_lastUpdated = true && (isSetLastUpdated());
		list.add(present_lastUpdated);
		if (present_lastUpdated)
			list.add(lastUpdated);

		return list.hashCode();
	}

	@Override
	public int compareTo(DevicePosition other) {
		// Objects of different runtime classes are ordered by class name; otherwise fields are
		// compared in id order and the first difference decides.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean order puts unset before set, so a position without gpsPoint sorts before one
		// that has it, whatever follows.
		lastComparison = Boolean.valueOf(isSetGpsPoint()).compareTo(other.isSetGpsPoint());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGpsPoint()) {
			// Runs only when both have a gpsPoint, since the presence comparison above has already
			// returned for any mismatch.
			lastComparison = TBaseHelper.compareTo(this.gpsPoint, other.gpsPoint);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGps()).compareTo(other.isSetGps());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGps()) {
			lastComparison = TBaseHelper.compareTo(this.gps, other.gps);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGlonass()).compareTo(other.isSetGlonass());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGlonass()) {
			lastComparison = TBaseHelper.compareTo(this.glonass, other.glonass);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetFix()).compareTo(other.isSetFix());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFix()) {
			lastComparison = TBaseHelper.compareTo(this.fix, other.fix);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTimeValid()).compareTo(other.isSetTimeValid());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTimeValid()) {
			lastComparison = TBaseHelper.compareTo(this.timeValid, other.timeValid);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLastUpdated()).compareTo(other.isSetLastUpdated());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastUpdated()) {
			lastComparison = TBaseHelper.compareTo(this.lastUpdated, other.lastUpdated);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Resolves a wire id to its _Fields constant, or null for ids outside 1 to 6.
	 */
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		// The scheme is chosen by the protocol at run time, so the same object reads from
		// field-tagged and tuple encodings.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Only set fields appear, separated by ", " through the first flag; with gps 7 and
		// timeValid true the result is "DevicePosition(gps:7, timeValid:true)".
		StringBuilder sb = new StringBuilder("DevicePosition(");
		boolean first = true;

		if (isSetGpsPoint()) {
			sb.append("gpsPoint:");
			if (this.gpsPoint == null) {
				sb.append("null");
			} else {
				sb.append(this.gpsPoint);
			}
			first = false;
		}
		if (isSetGps()) {
			if (!first) sb.append(", ");
			sb.append("gps:");
			sb.append(this.gps);
			first = false;
		}
		if (isSetGlonass()) {
			if (!first) sb.append(", ");
			sb.append("glonass:");
			sb.append(this.glonass);
			first = false;
		}
		if (isSetFix()) {
			if (!first) sb.append(", ");
			sb.append("fix:");
			if (this.fix == null) {
				sb.append("null");
			} else {
				sb.append(this.fix);
			}
			first = false;
		}
		if (isSetTimeValid()) {
			if (!first) sb.append(", ");
			sb.append("timeValid:");
			sb.append(this.timeValid);
			first = false;
		}
		if (isSetLastUpdated()) {
			if (!first) sb.append(", ");
			sb.append("lastUpdated:");
			sb.append(this.lastUpdated);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * No field is required, so validation only recurses into the sub-structs that are present;
	 * both schemes' write paths and the standard read path call it.
	 */
	public void validate() throws TException {
		// check for sub-struct validity
		if (gpsPoint != null) {
			gpsPoint.validate();
		}
		if (fix != null) {
			fix.validate();
		}
	}

	/**
	 * Java serialization writes the object as compact-protocol bytes on the object stream, and
	 * TException comes out as IOException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Must mirror writeObject: the same compact protocol reads the bytes back through the scheme
	 * lookup in read.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// Java deserialization doesn't call the default constructor, so reset the isset flags here.
			__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class DevicePositionStandardSchemeFactory implements SchemeFactory {
		public DevicePositionStandardScheme getScheme() {
			return new DevicePositionStandardScheme();
		}
	}

	private static class DevicePositionStandardScheme extends StandardScheme<DevicePosition> {

		/**
		 * Reads fields until STOP. A known id with the expected type is stored and flagged, while
		 * a wrong type or an unknown id is skipped, so data with extra or changed fields still
		 * loads. Fields missing from the stream keep their current values and flags, because
		 * nothing is cleared first.
		 */
		public void read(TProtocol iprot, DevicePosition struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true)
			{
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) { 
					break;
				}
				switch (schemeField.id) {
					case 1: // GPS_POINT
						if (schemeField.type == TType.STRUCT) {
							// A new GpsPoint replaces any previous one and is filled from the
							// stream before the field counts as set.
							struct.gpsPoint = new GpsPoint();
							struct.gpsPoint.read(iprot);
							struct.setGpsPointIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // GPS
						if (schemeField.type == TType.I32) {
							struct.gps = iprot.readI32();
							struct.setGpsIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3: // GLONASS
						if (schemeField.type == TType.I32) {
							struct.glonass = iprot.readI32();
							struct.setGlonassIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 4: // FIX
						if (schemeField.type == TType.STRUCT) {
							struct.fix = new DeviceFix();
							struct.fix.read(iprot);
							struct.setFixIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 5: // TIME_VALID
						if (schemeField.type == TType.BOOL) {
							struct.timeValid = iprot.readBool();
							struct.setTimeValidIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 6: // LAST_UPDATED
						if (schemeField.type == TType.I64) {
							struct.lastUpdated = iprot.readI64();
							struct.setLastUpdatedIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Called after every field, whether it was stored or skipped, so the protocol
				// stays in step with the field boundaries.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Runs after the whole struct is consumed, so any nested struct failing validation
			// makes the read throw.
			struct.validate();
		}

		public void write(TProtocol oprot, DevicePosition struct) throws TException {
			// Validates before writing anything. After that only set fields are written, in id
			// order, each framed by its descriptor.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.gpsPoint != null) {
				if (struct.isSetGpsPoint()) {
					oprot.writeFieldBegin(GPS_POINT_FIELD_DESC);
					struct.gpsPoint.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetGps()) {
				oprot.writeFieldBegin(GPS_FIELD_DESC);
				oprot.writeI32(struct.gps);
				oprot.writeFieldEnd();
			}
			if (struct.isSetGlonass()) {
				oprot.writeFieldBegin(GLONASS_FIELD_DESC);
				oprot.writeI32(struct.glonass);
				oprot.writeFieldEnd();
			}
			if (struct.fix != null) {
				if (struct.isSetFix()) {
					oprot.writeFieldBegin(FIX_FIELD_DESC);
					struct.fix.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetTimeValid()) {
				oprot.writeFieldBegin(TIME_VALID_FIELD_DESC);
				oprot.writeBool(struct.timeValid);
				oprot.writeFieldEnd();
			}
			if (struct.isSetLastUpdated()) {
				oprot.writeFieldBegin(LAST_UPDATED_FIELD_DESC);
				oprot.writeI64(struct.lastUpdated);
				oprot.writeFieldEnd();
			}
			// The stop marker is what ends the reader's loop; without it the standard read would
			// go on past this struct.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class DevicePositionTupleSchemeFactory implements SchemeFactory {
		public DevicePositionTupleScheme getScheme() {
			return new DevicePositionTupleScheme();
		}
	}

	private static class DevicePositionTupleScheme extends TupleScheme<DevicePosition> {

		@Override
		public void write(TProtocol prot, DevicePosition struct) throws TException {
			// The tuple layout has no ids or types: bit i of the bitset marks field id i+1, and
			// the values follow in the same order. With gps and lastUpdated set, bits 1 and 5 are
			// on and only an i32 and an i64 follow.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetGpsPoint()) {
				optionals.set(0);
			}
			if (struct.isSetGps()) {
				optionals.set(1);
			}
			if (struct.isSetGlonass()) {
				optionals.set(2);
			}
			if (struct.isSetFix()) {
				optionals.set(3);
			}
			if (struct.isSetTimeValid()) {
				optionals.set(4);
			}
			if (struct.isSetLastUpdated()) {
				optionals.set(5);
			}
			// The width of 6 must equal the field count and must match readBitSet(6) on the read
			// side; adding a field means changing both.
			oprot.writeBitSet(optionals, 6);
			if (struct.isSetGpsPoint()) {
				struct.gpsPoint.write(oprot);
			}
			if (struct.isSetGps()) {
				oprot.writeI32(struct.gps);
			}
			if (struct.isSetGlonass()) {
				oprot.writeI32(struct.glonass);
			}
			if (struct.isSetFix()) {
				struct.fix.write(oprot);
			}
			if (struct.isSetTimeValid()) {
				oprot.writeBool(struct.timeValid);
			}
			if (struct.isSetLastUpdated()) {
				oprot.writeI64(struct.lastUpdated);
			}
		}

		@Override
		public void read(TProtocol prot, DevicePosition struct) throws TException {
			// Reads the six-bit presence set and then each flagged value in id order. There are no
			// type checks or skipping here and no validate call, so both sides must agree exactly
			// on the field list and its order.
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(6);
			if (incoming.get(0)) {
				// A new DeviceFix-style replacement happens here for gpsPoint: a fresh GpsPoint is
				// read in place of any previous one.
				struct.gpsPoint = new GpsPoint();
				struct.gpsPoint.read(iprot);
				struct.setGpsPointIsSet(true);
			}
			if (incoming.get(1)) {
				struct.gps = iprot.readI32();
				struct.setGpsIsSet(true);
			}
			if (incoming.get(2)) {
				struct.glonass = iprot.readI32();
				struct.setGlonassIsSet(true);
			}
			if (incoming.get(3)) {
				// A fresh DeviceFix replaces any previous fix before its fields are read from the
				// tuple stream.
				struct.fix = new DeviceFix();
				struct.fix.read(iprot);
				struct.setFixIsSet(true);
			}
			if (incoming.get(4)) {
				struct.timeValid = iprot.readBool();
				struct.setTimeValidIsSet(true);
			}
			if (incoming.get(5)) {
				struct.lastUpdated = iprot.readI64();
				struct.setLastUpdatedIsSet(true);
			}
		}
	}

}
