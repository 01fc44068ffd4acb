/*
 * Holds one driver badge record as a Thrift struct, with a required badge type and an optional
 * earned value, and converts it to and from Thrift protocols. The badge type counts as unset when
 * it is null. The primitive earned value instead needs its own bit in __isset_bitfield. Copying,
 * equality, hashing, ordering and writing all check these set-states rather than the raw values.
 * Reading and writing go through the schemes map, which picks a field-tagged standard encoding or
 * a positional tuple encoding by the protocol's scheme class, and Java serialization is routed
 * through the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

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

public class DriverBadge implements java.io.Serializable,
		Cloneable, Comparable<DriverBadge>, TBase<DriverBadge, DriverBadge._Fields> {
	private static final TStruct STRUCT_DESC = new TStruct("DriverBadge");
	/**
	 * These descriptors carry the wire ids 1 and 2 and the wire types that the standard scheme
	 * writes and that its reader checks before accepting a value.
	 */
	private static final TField DRIVER_BADGE_TYPE_FIELD_DESC = new TField("driverBadgeType", TType.I32, (short)1);
	private static final TField EARNED_FIELD_DESC = new TField("earned", TType.I64, (short)2);

	/**
	 * Maps a protocol's scheme class to the factory for this struct's matching scheme. The static
	 * block at the end of the class fills it, and read and write look it up on every call.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

	public DriverBadgeType driverBadgeType;
	/**
	 * This field is primitive, so it cannot be null; bit 0 of __isset_bitfield tracks whether it
	 * holds a real value.
	 */
	public long earned;

	/**
	 * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
	 */
	public enum _Fields implements TFieldIdEnum
	 {
		DRIVER_BADGE_TYPE((short)1, "driverBadgeType"),
		EARNED((short)2, "earned");

		/**
		 * This name-to-constant index is built once when the enum loads, so findByName is a single
		 * map lookup, and an unknown name gives null.
		 */
		private static final Map<String, _Fields> byName = new HashMap();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Find the _Field with the given thrift ID
		 * @param fieldId the thrift ID for the field.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Any id other than 1 or 2 yields null; for example, 3 returns null, which
			// findByThriftIdOrThrow turns into an IllegalArgumentException.
			switch(fieldId) {
				case 1: // DRIVER_BADGE_TYPE
					return DRIVER_BADGE_TYPE;
				case 2: // EARNED
					return EARNED;
				default:
					return null;
			}
		}

		/**
		 * Find the _Field with the given thrift ID, throws if not found.
		 * @param fieldId The thrift ID for the field.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			} else {
				return fields;
			}
		}

		/**
		 * Find the _Field with the given name.
		 * @param fieldName The name of the field in the .thrift file, or the name of the field in its Java binding
		 */
		public static _Fields findByName(String fieldName) {
			return (_Fields)byName.get(fieldName);
		}

		private final short _thriftId;
		private final String _fieldName;

		private _Fields(short fieldId, String fieldName) {
			_thriftId = fieldId;
			_fieldName = fieldName;
		}

		public final short getThriftFieldId() {
			return _thriftId;
		}

		public final String getFieldName() {
			return _fieldName;
		}
	}

	// isset id assignments
	private static final int __EARNED_ISSET_ID = 0;
	/**
	 * Only bit 0 is used, and it records whether earned is set.
	 */
	private byte __isset_bitfield = 0;

	private static final _Fields optionals[] = {_Fields.EARNED};
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		// Declares driverBadgeType as required and earned as optional. The read-only map is also
		// registered under this class with FieldMetaData, so code holding only the class can look
		// it up.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
		tmpMap.put(_Fields.DRIVER_BADGE_TYPE, new FieldMetaData("driverBadgeType", TFieldRequirementType.REQUIRED, 
				new EnumMetaData(TType.ENUM, DriverBadgeType.class)));
		tmpMap.put(_Fields.EARNED, new FieldMetaData("earned", TFieldRequirementType.OPTIONAL, 
				new FieldValueMetaData(TType.I64)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(DriverBadge.class, metaDataMap);
	}

	public DriverBadge() {
	}

	/**
	 * Sets only the required field; earned stays unset, so writes omit it until setEarned is
	 * called.
	 */
	public DriverBadge(
			DriverBadgeType driverBadgeType)
			{
		this();
		this.driverBadgeType = driverBadgeType;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public DriverBadge(DriverBadge other) {
		// Copying the bit field carries over whether earned is set, while earned itself is copied
		// either way, so an unset copy keeps the old number but still reports unset. The enum
		// constant is shared, not duplicated.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetDriverBadgeType()) {
			this.driverBadgeType = other.driverBadgeType;
		}
		this.earned = other.earned;
	}

	public DriverBadge deepCopy() {
		return new DriverBadge(this);
	}

	@Override
	public void clear() {
		this.driverBadgeType = null;
		// Clearing the flag and zeroing the value leaves earned just as the no-arg constructor
		// does.
		setEarnedIsSet(false);
		this.earned = 0;
	}

	public DriverBadgeType getDriverBadgeType() {
		return this.driverBadgeType;
	}

	public DriverBadge setDriverBadgeType(DriverBadgeType driverBadgeType) {
		this.driverBadgeType = driverBadgeType;
		return this;
	}

	public void unsetDriverBadgeType() {
		this.driverBadgeType = null;
	}

	/** Returns true if field driverBadgeType is set (has been assigned a value) and false otherwise */
	public boolean isSetDriverBadgeType() {
		return this.driverBadgeType != null;
	}

	/**
	 * Only false has an effect: true cannot create a value, because a null type is what marks the
	 * field unset.
	 */
	public void setDriverBadgeTypeIsSet(boolean value) {
		if (!value) {
			this.driverBadgeType = null;
		}
	}

	public long getEarned() {
		return this.earned;
	}

	/**
	 * Marks earned as set even for 0, so an explicit zero is written and compared, unlike the
	 * default zero.
	 */
	public DriverBadge setEarned(long earned) {
		this.earned = earned;
		setEarnedIsSet(true);
		return this;
	}

	public void unsetEarned() {
		// Only the flag is cleared; the stored number remains and getEarned still returns it, but
		// equals, hashCode, compareTo, toString and writes ignore it.
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EARNED_ISSET_ID);
	}

	/** Returns true if field earned is set (has been assigned a value) and false otherwise */
	public boolean isSetEarned() {
		return EncodingUtils.testBit(__isset_bitfield, __EARNED_ISSET_ID);
	}

	public void setEarnedIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EARNED_ISSET_ID, value);
	}

	/**
	 * A null value unsets the field; otherwise the value must be a DriverBadgeType or a Long to
	 * match the field, or the cast throws ClassCastException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
			case DRIVER_BADGE_TYPE:
				if (value == null) {
					unsetDriverBadgeType();
				} else {
					setDriverBadgeType((DriverBadgeType)value);
				}
				break;

			case EARNED:
				if (value == null) {
					unsetEarned();
				} else {
					setEarned((Long)value);
				}
				break;

		}
	}

	public Object getFieldValue(_Fields field) {
		switch (field) {
			case DRIVER_BADGE_TYPE:
				return getDriverBadgeType();

			case EARNED:
				// Boxes the stored number even when earned is unset, so an unset field reads as 0
				// here, not null.
				return Long.valueOf(getEarned());

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
			case DRIVER_BADGE_TYPE:
				return isSetDriverBadgeType();
			case EARNED:
				return isSetEarned();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof DriverBadge)
			return this.equals((DriverBadge)that);
		return false;
	}

	public boolean equals(DriverBadge that) {
		if (that == null)
			return false;

		// Two absent fields count as equal, one-sided presence makes the structs differ, and
		// values are compared only when both sides have them. For example, earned unset on both
		// sides with stored numbers 3 and 7 still compares equal.
		boolean this_present_driverBadgeType = true && this.isSetDriverBadgeType();
		boolean that_present_driverBadgeType = true && that.isSetDriverBadgeType();
		if (this_present_driverBadgeType || that_present_driverBadgeType) {
			if (!(this_present_driverBadgeType && that_present_driverBadgeType))
				return false;
			if (!this.driverBadgeType.equals(that.driverBadgeType))
				return false;
		}

		boolean this_present_earned = true && this.isSetEarned();
		boolean that_present_earned = true && that.isSetEarned();
		if (this_present_earned || that_present_earned) {
			if (!(this_present_earned && that_present_earned))
				return false;
			if (this.earned != that.earned)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes presence flags and present values in field order, which keeps it consistent with
		// equals. An unset field adds only false, so a stored but unset number leaves the hash
		// unchanged, and the enum contributes its integer value.
		List<Object> list = new ArrayList<>();

		boolean present_driverBadgeType = true && (isSetDriverBadgeType());
		list.add(Boolean.valueOf(present_driverBadgeType));
		if (present_driverBadgeType)
			list.add(Integer.valueOf(this.driverBadgeType.getValue()));

		boolean present_earned = true && (isSetEarned());
		list.add(Boolean.valueOf(present_earned));
		if (present_earned)
			list.add(Long.valueOf(this.earned));

		return list.hashCode();
	}

	@Override
	public int compareTo(DriverBadge other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		// Fields are compared in id order and the first difference decides. Unset sorts before set
		// because false compares below true: if earned is unset here and set to 5 in other, the
		// result is negative without looking at 5.
		int lastComparison = Boolean.valueOf(isSetDriverBadgeType()).compareTo(Boolean.valueOf(other.isSetDriverBadgeType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDriverBadgeType()) {
			lastComparison = TBaseHelper.compareTo(this.driverBadgeType, other.driverBadgeType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEarned()).compareTo(Boolean.valueOf(other.isSetEarned()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEarned()) {
			lastComparison = TBaseHelper.compareTo(this.earned, other.earned);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		// A tuple protocol reports the tuple scheme class and so gets the positional scheme; other
		// protocols get the field-tagged standard scheme.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// The type is always printed, as null when absent, while earned appears only when set;
		// validate puts this text into its error message.
		StringBuilder sb = new StringBuilder("DriverBadge(");

		sb.append("driverBadgeType:");
		if (this.driverBadgeType == null) {
			sb.append("null");
		} else {
			sb.append(this.driverBadgeType);
		}
		if (isSetEarned()) {
			sb.append(", ");
			sb.append("earned:");
			sb.append(this.earned);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
		// check for required fields
		if (this.driverBadgeType == null) {
			// Earned is optional, so only the type is checked. The standard scheme calls this
			// after reading and before writing, but the tuple scheme does not.
			throw new TProtocolException("Required field 'driverBadgeType' was not present! Struct: " + toString());
		}
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
			// Java serialization stores the struct as compact-protocol bytes instead of default
			// field serialization, and any TException is wrapped in an IOException.
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
		try {
			// it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
			__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

	private static class DriverBadgeStandardSchemeFactory implements SchemeFactory {
		public DriverBadgeStandardScheme getScheme() {
			return new DriverBadgeStandardScheme();
		}
	}

	private static class DriverBadgeStandardScheme extends StandardScheme<DriverBadge> {

		public void read(TProtocol iprot, DriverBadge struct) throws TException {
			iprot.readStructBegin();
			while (true)
			{
				// Fields may arrive in any order until a STOP marker. An unknown id, or a known id
				// with an unexpected wire type, is skipped so the rest of the stream stays
				// aligned.
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) { 
					break;
				}
				switch (schemeField.id) {
					case 1: // DRIVER_BADGE_TYPE
						if (schemeField.type == TType.I32) {
							// An integer with no matching badge type gives null, so the set call
							// below changes nothing and validate then throws TProtocolException.
							struct.driverBadgeType = DriverBadgeType.findByValue(iprot.readI32());
							struct.setDriverBadgeTypeIsSet(true);
						} else { 
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // EARNED
						if (schemeField.type == TType.I64) {
							struct.earned = iprot.readI64();
							struct.setEarnedIsSet(true);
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
			// Runs only after the whole struct has been consumed, so a missing type fails once the
			// stream is already past this struct.
			struct.validate();
		}

		public void write(TProtocol oprot, DriverBadge struct) throws TException {
			// Validating first means a struct without a type throws before any bytes are written.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.driverBadgeType != null) {
				oprot.writeFieldBegin(DRIVER_BADGE_TYPE_FIELD_DESC);
				oprot.writeI32(struct.driverBadgeType.getValue());
				oprot.writeFieldEnd();
			}
			if (struct.isSetEarned()) {
				oprot.writeFieldBegin(EARNED_FIELD_DESC);
				oprot.writeI64(struct.earned);
				oprot.writeFieldEnd();
			}
			// The STOP marker is what ends the reader's field loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class DriverBadgeTupleSchemeFactory implements SchemeFactory {
		public DriverBadgeTupleScheme getScheme() {
			return new DriverBadgeTupleScheme();
		}
	}

	private static class DriverBadgeTupleScheme extends TupleScheme<DriverBadge> {

		@Override
		public void write(TProtocol prot, DriverBadge struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// The tuple format has no ids or types: the required type comes first, then a one-bit
			// set saying whether earned follows, and read must consume values in exactly this
			// order. Nothing validates here, so the type must be set before writing.
			oprot.writeI32(struct.driverBadgeType.getValue());
			BitSet optionals = new BitSet();
			if (struct.isSetEarned()) {
				optionals.set(0);
			}
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetEarned()) {
				oprot.writeI64(struct.earned);
			}
		}

		@Override
		public void read(TProtocol prot, DriverBadge struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// An unknown integer leaves the type null, and unlike the standard scheme nothing
			// checks it afterwards.
			struct.driverBadgeType = DriverBadgeType.findByValue(iprot.readI32());
			struct.setDriverBadgeTypeIsSet(true);
			BitSet incoming = iprot.readBitSet(1);
			// Bit 0 mirrors the writer's optionals bit; when it is clear, earned keeps whatever
			// flag and value the struct already had.
			if (incoming.get(0)) {
				struct.earned = iprot.readI64();
				struct.setEarnedIsSet(true);
			}
		}
	}

	static {
		// Registering both factories lets read and write serve standard and tuple protocols alike.
		schemes.put(StandardScheme.class, new DriverBadgeStandardSchemeFactory());
		schemes.put(TupleScheme.class, new DriverBadgeTupleSchemeFactory());
	}

}
