/*
 * Holds a request made of a device id, a start time, an optional battery reading and a PauseType,
 * and moves it to and from Apache Thrift protocols. The primitives startTime and startBattery
 * record whether they are set in a shared bit field, while deviceId and type count as set whenever
 * they are non-null. read and write look up a scheme in a static map by the protocol's scheme
 * class: the standard scheme writes tagged fields and skips ones it does not know, and the tuple
 * scheme writes the required fields in a fixed order followed by a one-bit mask for startBattery.
 * Java serialization goes through the same read and write using the compact protocol. validate
 * requires deviceId and type, and the standard read also requires startTime's bit.
 */
package com.drarorio.api.v3.definition.services;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({ "unused", "serial", "resource", "rawtypes", "unchecked" })
public class StartPauseRequestType implements Serializable, Cloneable, Comparable<StartPauseRequestType>,
		TBase<StartPauseRequestType, StartPauseRequestType._Fields> {
	// Names, wire types and ids used by the standard scheme's write; each id must match the
	// _Fields constants and the case labels in the standard read.
	private static final TStruct STRUCT_DESC = new TStruct("StartPauseRequestType");
	private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", TType.STRING, (short) 1);
	private static final TField START_TIME_FIELD_DESC = new TField("startTime", TType.I64, (short) 2);
	private static final TField START_BATTERY_FIELD_DESC = new TField("startBattery", TType.DOUBLE, (short) 3);
	private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 4);
	// Filled in the static block; read and write index it by the protocol's scheme class, so a
	// protocol reporting any other scheme class gets null here and fails with a
	// NullPointerException.
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
	// Bit positions inside __isset_bitfield; the accessors below use the literals 0 and 1, which
	// must stay equal to these.
	private static final int __STARTTIME_ISSET_ID = 0;
	private static final int __STARTBATTERY_ISSET_ID = 1;
	private byte __isset_bitfield = 0;
	// Only START_BATTERY is optional, matching the metadata and the single bit written by the
	// tuple scheme.
	private static final _Fields[] optionals;
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	public String deviceId;
	public long startTime;
	public double startBattery;
	public PauseType type;

	public StartPauseRequestType() {
	}

	// The bit field is copied as a whole, so the set flags of both primitives carry over even
	// though their values are copied unconditionally.
	public StartPauseRequestType(StartPauseRequestType other) {
		this.__isset_bitfield = other.__isset_bitfield;
		if (other.isSetDeviceId())
			this.deviceId = other.deviceId;
		this.startTime = other.startTime;
		this.startBattery = other.startBattery;
		if (other.isSetType())
			this.type = other.type;
	}

	// Sets the three required fields and marks startTime set; startBattery stays unset until
	// setStartBattery is called.
	public StartPauseRequestType(String deviceId, long startTime, PauseType type) {
		this();
		this.deviceId = deviceId;
		this.startTime = startTime;
		setStartTimeIsSet(true);
		this.type = type;
	}

	public StartPauseRequestType deepCopy() {
		return new StartPauseRequestType(this);
	}

	// Both bits are cleared and both references nulled, so a cleared object fails validate until
	// deviceId and type are set again.
	public void clear() {
		this.deviceId = null;
		setStartTimeIsSet(false);
		this.startTime = 0;
		setStartBatteryIsSet(false);
		this.startBattery = 0;
		this.type = null;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public StartPauseRequestType setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public void unsetDeviceId() {
		this.deviceId = null;
	}

	public boolean isSetDeviceId() {
		return this.deviceId != null;
	}

	// Passing true does nothing, since deviceId counts as set only by being non-null.
	public void setDeviceIdIsSet(boolean value) {
		if (!value)
			this.deviceId = null;
	}

	public long getStartTime() {
		return this.startTime;
	}

	public StartPauseRequestType setStartTime(long startTime) {
		this.startTime = startTime;
		setStartTimeIsSet(true);
		return this;
	}

	// Only the bit is cleared; getStartTime still returns the old value.
	public void unsetStartTime() {
		this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
	}

	public boolean isSetStartTime() {
		return EncodingUtils.testBit(this.__isset_bitfield, 0);
	}

	public void setStartTimeIsSet(boolean value) {
		this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
	}

	public double getStartBattery() {
		return this.startBattery;
	}

	public StartPauseRequestType setStartBattery(double startBattery) {
		this.startBattery = startBattery;
		setStartBatteryIsSet(true);
		return this;
	}

	public void unsetStartBattery() {
		this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
	}

	public boolean isSetStartBattery() {
		return EncodingUtils.testBit(this.__isset_bitfield, 1);
	}

	public void setStartBatteryIsSet(boolean value) {
		this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
	}

	public PauseType getType() {
		return this.type;
	}

	public StartPauseRequestType setType(PauseType type) {
		this.type = type;
		return this;
	}

	public void unsetType() {
		this.type = null;
	}

	public boolean isSetType() {
		return this.type != null;
	}

	public void setTypeIsSet(boolean value) {
		if (!value)
			this.type = null;
	}

	// A null value unsets the field; otherwise the value is cast to the field's type, so a value
	// of the wrong class throws ClassCastException, and START_TIME and START_BATTERY are unboxed
	// from Long and Double.
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case DEVICE_ID:
			if (value == null)
				unsetDeviceId();
			else
				setDeviceId((String) value);
			break;
		case START_TIME:
			if (value == null)
				unsetStartTime();
			else
				setStartTime(((Long) value));
			break;
		case START_BATTERY:
			if (value == null)
				unsetStartBattery();
			else
				setStartBattery((Double) value);
			break;
		case TYPE:
			if (value == null)
				unsetType();
			else
				setType((PauseType) value);
			break;
		default:
			break;
		}
	}

	// Primitives come back boxed and are returned even when unset, for example 0 for a startTime
	// whose bit is clear.
	public Object getFieldValue(_Fields field) {
		Object retVal;
		switch (field) {
		case DEVICE_ID:
			retVal = getDeviceId();
			break;
		case START_TIME:
			retVal = getStartTime();
			break;
		case START_BATTERY:
			retVal = getStartBattery();
			break;
		case TYPE:
			retVal = getType();
			break;
		default:
			throw new IllegalStateException();
		}
		return retVal;
	}

	// Answers from the same presence rules as the per-field isSet methods: non-null for
	// references, the bit for primitives.
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		boolean retVal;
		switch (field) {
		case DEVICE_ID:
			retVal = isSetDeviceId();
			break;
		case START_TIME:
			retVal = isSetStartTime();
			break;
		case START_BATTERY:
			retVal = isSetStartBattery();
			break;
		case TYPE:
			retVal = isSetType();
			break;
		default:
			throw new IllegalStateException();
		}
		return retVal;
	}

	public boolean equals(Object that) {
		return (that != null) && ((that instanceof StartPauseRequestType)) && (equals((StartPauseRequestType) that));
	}

	// For each field, both absent counts as equal, one present and one absent as unequal, and both
	// present compares the values.
	public boolean equals(StartPauseRequestType that) {
		boolean result;
		result = false;
		if (that == null) {
			return false;
		}
		boolean this_present_deviceId = isSetDeviceId();
		boolean that_present_deviceId = that.isSetDeviceId();
		if (((this_present_deviceId) || (that_present_deviceId))
				&& ((!this_present_deviceId) || (!that_present_deviceId)
						|| (!(this.deviceId.equals(that.deviceId)))))
			return false;

		// startTime is treated as always present, so only the two values are compared and its bit
		// plays no part.
		boolean this_present_startTime = true;
		boolean that_present_startTime = true;
		if ((this_present_startTime) || (that_present_startTime)) {
			if ((!this_present_startTime) || (!that_present_startTime)
					|| (this.startTime != that.startTime)) {
				return false;
			}
		}
		boolean this_present_startBattery = isSetStartBattery();
		boolean that_present_startBattery = that.isSetStartBattery();
		if ((this_present_startBattery) || (that_present_startBattery)) {
			if ((!this_present_startBattery) || (!that_present_startBattery)
					|| (this.startBattery != that.startBattery)) {
				return false;
			}
		}
		boolean this_present_type = isSetType();
		boolean that_present_type = that.isSetType();
		if (((this_present_type) || (that_present_type))
				&& ((!this_present_type) || (!that_present_type) || (!(this.type
						.equals(that.type)))))
			return false;

		result = true;
		return result;
	}

	// Builds a list of a presence flag per field followed by the value when present, then hashes
	// the list; type contributes its integer from getValue.
	public int hashCode() {
		List list = new ArrayList();

		boolean present_deviceId = true && isSetDeviceId();
		list.add(Boolean.valueOf(present_deviceId));
		if (present_deviceId) {
			list.add(this.deviceId);
		}
		// startTime is always counted as present, as in equals, so two objects equal by equals
		// hash the same.
		boolean present_startTime = true;
		list.add(Boolean.valueOf(present_startTime));
		if (present_startTime) {
			list.add(Long.valueOf(this.startTime));
		}
		boolean present_startBattery = true && isSetStartBattery();
		list.add(Boolean.valueOf(present_startBattery));
		if (present_startBattery) {
			list.add(Double.valueOf(this.startBattery));
		}
		boolean present_type = true && isSetType();
		list.add(Boolean.valueOf(present_type));
		if (present_type) {
			list.add(Integer.valueOf(this.type.getValue()));
		}
		return list.hashCode();
	}

	// Orders by class name first, then field by field in id order; for each field an unset value
	// sorts before a set one, since false compares below true, and only when both are set are the
	// values compared.
	public int compareTo(StartPauseRequestType other) {
		int lastComparison;
		if (!(getClass().equals(other.getClass())))
			return getClass().getName().compareTo(other.getClass().getName());

		lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(Boolean.valueOf(other.isSetDeviceId()));

		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeviceId()) {
			lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(Boolean.valueOf(other.isSetStartTime()));

		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStartTime()) {
			lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStartBattery()).compareTo(
				Boolean.valueOf(other.isSetStartBattery()));

		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStartBattery()) {
			lastComparison = TBaseHelper.compareTo(this.startBattery, other.startBattery);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));

		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetType()) {
			lastComparison = TBaseHelper.compareTo(this.type, other.type);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	// The scheme is picked per call from the protocol, so the same object reads from either a
	// standard or a tuple protocol.
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	// startBattery is printed only when its bit is set, while startTime is always printed, even
	// when unset.
	public String toString() {
		StringBuilder sb = new StringBuilder("StartPauseRequestType(");
		sb.append("deviceId:");
		if (this.deviceId == null)
			sb.append("null");
		else {
			sb.append(this.deviceId);
		}
		sb.append(", ");
		sb.append("startTime:");
		sb.append(this.startTime);
		if (isSetStartBattery()) {
			sb.append(", ");
			sb.append("startBattery:");
			sb.append(this.startBattery);
		}
		sb.append(", ");
		sb.append("type:");
		if (this.type == null)
			sb.append("null");
		else {
			sb.append(this.type);
		}
		sb.append(")");
		return sb.toString();
	}

	// Only the reference fields can be checked here; a primitive has no null, so startTime's
	// presence is checked by the standard read instead.
	public void validate() throws TException {
		if (this.deviceId == null)
			throw new TProtocolException(
					new StringBuilder()
							.append("Required field 'deviceId' was not present! Struct: ")
							.append(toString()).toString());
		if (this.type != null)
			return;
		throw new TProtocolException(new StringBuilder()
				.append("Required field 'type' was not present! Struct: ")
				.append(toString()).toString());
	}

	// Java serialization writes the struct with the compact protocol over the object stream; a
	// TException is wrapped in an IOException.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException {
		try {
			// Java deserialization does not run this class's field initializers, so the bit field
			// is cleared explicitly before reading.
			this.__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	static {
		// Both scheme classes map to a factory that creates a new scheme for each lookup.
		schemes.put(StandardScheme.class, new StartPauseRequestTypeStandardSchemeFactory());

		schemes.put(TupleScheme.class, new StartPauseRequestTypeTupleSchemeFactory());

		_Fields[] optionalFields = new _Fields[1];
		optionalFields[0] = _Fields.START_BATTERY;
		optionals = optionalFields;

		// Marks deviceId, startTime and type as required and startBattery as optional; the map is
		// made unmodifiable and registered under this class so Thrift can look it up.
		Map fieldMetaData = new EnumMap(_Fields.class);
		fieldMetaData.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId",
				TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
		fieldMetaData.put(_Fields.START_TIME, new FieldMetaData("startTime",
				TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
		fieldMetaData.put(_Fields.START_BATTERY, new FieldMetaData("startBattery",
				TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.DOUBLE)));
		fieldMetaData.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.REQUIRED, new EnumMetaData(TType.ENUM, PauseType.class)));
		metaDataMap = Collections.unmodifiableMap(fieldMetaData);
		FieldMetaData.addStructMetaDataMap(StartPauseRequestType.class, metaDataMap);
	}

	// Links each field's numeric id and its name to a constant, used by fieldForId, setFieldValue,
	// getFieldValue and isSet.
	public static enum _Fields implements TFieldIdEnum {
		DEVICE_ID((short) 1, "deviceId"), START_TIME((short) 2, "startTime"), START_BATTERY(
				(short) 3, "startBattery"), TYPE((short) 4, "type");

		private static final Map<String, _Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Returns null for an id outside 1 to 4; findByThriftIdOrThrow turns that into an
		 * exception.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return DEVICE_ID;
			case 2:
				return START_TIME;
			case 3:
				return START_BATTERY;
			case 4:
				return TYPE;
			}
			return null;
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException(new StringBuilder()
						.append("Field ").append(fieldId)
						.append(" doesn't exist!").toString());
			}
			return fields;
		}

		/**
		 * Returns null for an unknown name; the lookup table is filled once the constants exist.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		public short getThriftFieldId() {
			return this._thriftId;
		}

		public String getFieldName() {
			return this._fieldName;
		}

		static {
			// Runs after all constants are built, so every constant's name is in byName before any
			// lookup.
			_Fields[] allFields = values();
			int count = allFields.length;
			for (int i = 0; i < count; ++i) {
				_Fields field = allFields[i];
				byName.put(field.getFieldName(), field);
			}
		}
	}

	// Writes no field headers, so writer and reader must use the same order: deviceId, startTime,
	// type, then the optional mask and startBattery.
	private static class StartPauseRequestTypeTupleScheme extends
			TupleScheme<StartPauseRequestType> {
		public void write(TProtocol prot, StartPauseRequestType struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			oprot.writeString(struct.deviceId);
			oprot.writeI64(struct.startTime);
			// type is written without a null check, so the tuple form expects the required fields
			// to be present.
			oprot.writeI32(struct.type.getValue());
			// Bit 0 of a one-bit set flags startBattery; the reader reads the same one-bit set in
			// the same position.
			BitSet optionals = new BitSet();
			if (struct.isSetStartBattery()) {
				optionals.set(0);
			}
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetStartBattery())
				oprot.writeDouble(struct.startBattery);
		}

		public void read(TProtocol prot, StartPauseRequestType struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			struct.deviceId = iprot.readString();
			// Passing true has no effect; deviceId counts as set because the string just read is
			// non-null.
			struct.setDeviceIdIsSet(true);
			struct.startTime = iprot.readI64();
			struct.setStartTimeIsSet(true);
			// The stored type is whatever PauseType.findByValue gives for the integer read.
			struct.type = PauseType.findByValue(iprot.readI32());
			struct.setTypeIsSet(true);
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				struct.startBattery = iprot.readDouble();
				struct.setStartBatteryIsSet(true);
			}
		}
	}

	private static class StartPauseRequestTypeTupleSchemeFactory implements SchemeFactory {
		public StartPauseRequestType.StartPauseRequestTypeTupleScheme getScheme() {
			return new StartPauseRequestType.StartPauseRequestTypeTupleScheme();
		}
	}

	private static class StartPauseRequestTypeStandardScheme extends
			StandardScheme<StartPauseRequestType> {
		/**
		 * Reads field headers until the stop marker, whose type is 0; a known id with the wrong
		 * type, or any unknown id, is skipped, so data with extra fields still reads.
		 */
		public void read(TProtocol iprot, StartPauseRequestType struct) throws TException {
			iprot.readStructBegin();

			while (true) {
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// The type codes 11, 10, 4 and 8 are Thrift's STRING, I64, DOUBLE and I32,
					// matching each field's descriptor.
					if (schemeField.type == 11) {
						struct.deviceId = iprot.readString();
						struct.setDeviceIdIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}

					break;
				case 2:
					if (schemeField.type == 10) {
						struct.startTime = iprot.readI64();
						struct.setStartTimeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}

					break;
				case 3:
					if (schemeField.type == 4) {
						struct.startBattery = iprot.readDouble();
						struct.setStartBatteryIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}

					break;
				case 4:
					if (schemeField.type == 8) {
						struct.type = PauseType.findByValue(iprot.readI32());
						struct.setTypeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}

					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				iprot.readFieldEnd();
			}

			iprot.readStructEnd();

			// A missing startTime would otherwise read as 0, so its set bit is checked here;
			// validate then checks deviceId and type.
			if (!(struct.isSetStartTime())) {
				throw new TProtocolException(new StringBuilder()
						.append("Required field 'startTime' was not found in serialized data! Struct: ")
						.append(toString()).toString());
			}
			struct.validate();
		}

		public void write(TProtocol oprot, StartPauseRequestType struct) throws TException {
			// Validating first makes an object with a missing deviceId or type fail before any
			// bytes are written.
			struct.validate();

			oprot.writeStructBegin(StartPauseRequestType.STRUCT_DESC);
			if (struct.deviceId != null) {
				oprot.writeFieldBegin(StartPauseRequestType.DEVICE_ID_FIELD_DESC);
				oprot.writeString(struct.deviceId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(StartPauseRequestType.START_TIME_FIELD_DESC);
			oprot.writeI64(struct.startTime);
			oprot.writeFieldEnd();
			// The optional battery reading is written only when its bit is set, so an unset value
			// is absent on the wire instead of 0.
			if (struct.isSetStartBattery()) {
				oprot.writeFieldBegin(StartPauseRequestType.START_BATTERY_FIELD_DESC);
				oprot.writeDouble(struct.startBattery);
				oprot.writeFieldEnd();
			}
			if (struct.type != null) {
				oprot.writeFieldBegin(StartPauseRequestType.TYPE_FIELD_DESC);
				oprot.writeI32(struct.type.getValue());
				oprot.writeFieldEnd();
			}
			// The stop marker ends the field loop in the standard read.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class StartPauseRequestTypeStandardSchemeFactory implements SchemeFactory {
		public StartPauseRequestType.StartPauseRequestTypeStandardScheme getScheme() {
			return new StartPauseRequestType.StartPauseRequestTypeStandardScheme();
		}
	}
}
