/*
 * Models a search request that picks exactly one of four search kinds (device ids, trigger ids,
 * trigger event ids, or trigger plus vehicle ids) as an Apache Thrift union, holding the chosen
 * field and its value in the TUnion base state setField_ and value_. Callers build one through a
 * static factory or setter, and Thrift's protocol code drives serialization by calling the scheme
 * read and write hooks, getFieldDesc, getStructDesc and enumForId. Both schemes write the held
 * struct by delegating to its own write method, and reading builds a fresh struct and lets it read
 * itself. Java serialization is routed through the same Thrift encoding.
 */
package com.drarorio.api.v3.definition.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TriggerEventSearchType extends TUnion<TriggerEventSearchType, TriggerEventSearchType._Fields> {
	/**
	 * Struct name sent by protocols that write struct headers, returned from getStructDesc.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("TriggerEventSearchType");
	/**
	 * Wire descriptors give each choice a field id from 1 to 4, and all four have type STRUCT; the
	 * standard-scheme reader compares an incoming field type against these before decoding.
	 */
	private static final TField DEVICE_IDS_FIELD_DESC = new TField("deviceIds", TType.STRUCT, (short) 1);
	private static final TField TRIGGER_IDS_FIELD_DESC = new TField("triggerIds", TType.STRUCT, (short) 2);
	private static final TField TRIGGER_EVENT_IDS_FIELD_DESC = new TField("triggerEventIds", TType.STRUCT, (short) 3);
	private static final TField TRIGGER_AND_VEHICLE_IDS_FIELD_DESC = new TField("triggerAndVehicleIds", TType.STRUCT,
			(short) 4);

	/**
	 * The set of fields this struct contains, along with convenience methods for
	 * finding and manipulating them.
	 */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * Ids here must match the wire descriptors above and the cases in findByThriftId, or a
		 * field written under one id would be read back as another.
		 */
		DEVICE_IDS((short) 1, "deviceIds"), TRIGGER_IDS((short) 2, "triggerIds"), TRIGGER_EVENT_IDS((short) 3,
				"triggerEventIds"), TRIGGER_AND_VEHICLE_IDS((short) 4, "triggerAndVehicleIds");

		/**
		 * Name lookup table filled once when the enum class loads, keyed by the wire field name
		 * such as "triggerIds".
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Maps a numeric wire id to its constant, for example 3 gives TRIGGER_EVENT_IDS, while any
		 * id outside 1 to 4, such as 5 or 0, gives null rather than throwing.
		 */
		public static _Fields findByThriftId(int fieldId) {
			_Fields fields;

			switch (fieldId) {
			case 1: // DEVICE_IDS
				fields = DEVICE_IDS;
				break;
			case 2: // TRIGGER_IDS
				fields = TRIGGER_IDS;
				break;
			case 3: // TRIGGER_EVENT_IDS
				fields = TRIGGER_EVENT_IDS;
				break;
			case 4: // TRIGGER_AND_VEHICLE_IDS
				fields = TRIGGER_AND_VEHICLE_IDS;
				break;
			default:
				fields = null;
			}
			return fields;
		}

		/**
		 * Strict variant used where an unknown id is an error, for example 7 throws
		 * IllegalArgumentException "Field 7 doesn't exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}

			return fields;
		}

		/**
		 * Returns null for a name not in the table, including names that differ only in case.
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

		@Override
		public final short getThriftFieldId() {
			return _thriftId;
		}

		@Override
		public final String getFieldName() {
			return _fieldName;
		}
	}

	/**
	 * Per-field metadata, all four marked DEFAULT requirement and typed as their search struct,
	 * exposed read-only.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.DEVICE_IDS, new FieldMetaData("deviceIds", TFieldRequirementType.DEFAULT,
				new StructMetaData(TType.STRUCT, TriggerEventsByDeviceIdsSearch.class)));
		tmpMap.put(_Fields.TRIGGER_IDS, new FieldMetaData("triggerIds", TFieldRequirementType.DEFAULT,
				new StructMetaData(TType.STRUCT, TriggerEventsByTriggerIdSearch.class)));
		tmpMap.put(_Fields.TRIGGER_EVENT_IDS, new FieldMetaData("triggerEventIds", TFieldRequirementType.DEFAULT,
				new StructMetaData(TType.STRUCT, TriggerEventsByTriggerEventIdSearch.class)));
		tmpMap.put(_Fields.TRIGGER_AND_VEHICLE_IDS, new FieldMetaData("triggerAndVehicleIds",
				TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, TriggerEventsByTriggerAndVehicleId.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the metadata globally under this class so Thrift utilities can look up field
		// information by class.
		FieldMetaData.addStructMetaDataMap(TriggerEventSearchType.class, metaDataMap);
	}

	/**
	 * Creates an empty union with no field set; a setter or factory must be called before writing
	 * or reading a getter.
	 */
	public TriggerEventSearchType() {
		super();
	}

	/**
	 * Base constructor validates the pair through checkType, so a mismatched value type fails
	 * here.
	 */
	public TriggerEventSearchType(_Fields setField, Object value) {
		super(setField, value);
	}

	/**
	 * Copy constructor; deepCopy relies on the base class to copy the other union's held value.
	 */
	public TriggerEventSearchType(TriggerEventSearchType other) {
		super(other);
	}

	@Override
	public TriggerEventSearchType deepCopy() {
		return new TriggerEventSearchType(this);
	}

	/**
	 * Factory methods pair a fresh empty union with one setter, so the result always has exactly
	 * that field chosen.
	 */
	public static TriggerEventSearchType deviceIds(TriggerEventsByDeviceIdsSearch value) {
		TriggerEventSearchType x = new TriggerEventSearchType();
		x.setDeviceIds(value);
		return x;
	}

	public static TriggerEventSearchType triggerIds(TriggerEventsByTriggerIdSearch value) {
		TriggerEventSearchType x = new TriggerEventSearchType();
		x.setTriggerIds(value);
		return x;
	}

	public static TriggerEventSearchType triggerEventIds(TriggerEventsByTriggerEventIdSearch value) {
		TriggerEventSearchType x = new TriggerEventSearchType();
		x.setTriggerEventIds(value);
		return x;
	}

	public static TriggerEventSearchType triggerAndVehicleIds(TriggerEventsByTriggerAndVehicleId value) {
		TriggerEventSearchType x = new TriggerEventSearchType();
		x.setTriggerAndVehicleIds(value);
		return x;
	}

	@Override
	protected void checkType(_Fields setField, Object value) throws ClassCastException {
		switch (setField) {
		case DEVICE_IDS:
			if (value instanceof TriggerEventsByDeviceIdsSearch) {
				break;
			}
			// A null value reaches value.getClass() here and fails with NullPointerException
			// instead of ClassCastException.
			throw new ClassCastException("Was expecting value of type TriggerEventsByDeviceIdsSearch for field 'deviceIds', but got "
					+ value.getClass().getSimpleName());
		case TRIGGER_IDS:
			if (value instanceof TriggerEventsByTriggerIdSearch) {
				break;
			}
			throw new ClassCastException("Was expecting value of type TriggerEventsByTriggerIdSearch for field 'triggerIds', but got "
					+ value.getClass().getSimpleName());
		case TRIGGER_EVENT_IDS:
			if (value instanceof TriggerEventsByTriggerEventIdSearch) {
				break;
			}
			throw new ClassCastException("Was expecting value of type TriggerEventsByTriggerEventIdSearch for field 'triggerEventIds', but got "
					+ value.getClass().getSimpleName());
		case TRIGGER_AND_VEHICLE_IDS:
			if (value instanceof TriggerEventsByTriggerAndVehicleId) {
				break;
			}
			throw new ClassCastException("Was expecting value of type TriggerEventsByTriggerAndVehicleId for field 'triggerAndVehicleIds', but got "
					+ value.getClass().getSimpleName());
		default:
			throw new IllegalArgumentException("Unknown field id " + setField);
		}
	}

	@Override
	protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
		// Standard-scheme read of one field header: an unknown id or a known id with a non-STRUCT
		// type is skipped on the stream and null returned, so readers tolerate fields added later.
		_Fields setField = _Fields.findByThriftId(field.id);
		if (setField != null) {
			switch (setField) {
			case DEVICE_IDS:
				if (field.type == DEVICE_IDS_FIELD_DESC.type) {
					TriggerEventsByDeviceIdsSearch deviceIds;
					deviceIds = new TriggerEventsByDeviceIdsSearch();
					deviceIds.read(iprot);
					return deviceIds;
				} else {
					// Skipping consumes the field's bytes so the stream stays aligned for whatever
					// follows.
					TProtocolUtil.skip(iprot, field.type);
					return null;
				}
			case TRIGGER_IDS:
				if (field.type == TRIGGER_IDS_FIELD_DESC.type) {
					TriggerEventsByTriggerIdSearch triggerIds;
					triggerIds = new TriggerEventsByTriggerIdSearch();
					triggerIds.read(iprot);
					return triggerIds;
				} else {
					TProtocolUtil.skip(iprot, field.type);
					return null;
				}
			case TRIGGER_EVENT_IDS:
				if (field.type == TRIGGER_EVENT_IDS_FIELD_DESC.type) {
					TriggerEventsByTriggerEventIdSearch triggerEventIds;
					triggerEventIds = new TriggerEventsByTriggerEventIdSearch();
					triggerEventIds.read(iprot);
					return triggerEventIds;
				} else {
					TProtocolUtil.skip(iprot, field.type);
					return null;
				}
			case TRIGGER_AND_VEHICLE_IDS:
				if (field.type == TRIGGER_AND_VEHICLE_IDS_FIELD_DESC.type) {
					TriggerEventsByTriggerAndVehicleId triggerAndVehicleIds;
					triggerAndVehicleIds = new TriggerEventsByTriggerAndVehicleId();
					triggerAndVehicleIds.read(iprot);
					return triggerAndVehicleIds;
				} else {
					TProtocolUtil.skip(iprot, field.type);
					return null;
				}
			default:
				throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
			}
		} else {
			TProtocolUtil.skip(iprot, field.type);
			return null;
		}
	}

	@Override
	protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
		// Writes only the value body, since the base class writes the field header from
		// getFieldDesc before this call; the cast relies on setters and checkType having stored a
		// matching type.
		switch (setField_) {
		case DEVICE_IDS:
			TriggerEventsByDeviceIdsSearch deviceIds = (TriggerEventsByDeviceIdsSearch) value_;
			deviceIds.write(oprot);
			return;
		case TRIGGER_IDS:
			TriggerEventsByTriggerIdSearch triggerIds = (TriggerEventsByTriggerIdSearch) value_;
			triggerIds.write(oprot);
			return;
		case TRIGGER_EVENT_IDS:
			TriggerEventsByTriggerEventIdSearch triggerEventIds = (TriggerEventsByTriggerEventIdSearch) value_;
			triggerEventIds.write(oprot);
			return;
		case TRIGGER_AND_VEHICLE_IDS:
			TriggerEventsByTriggerAndVehicleId triggerAndVehicleIds = (TriggerEventsByTriggerAndVehicleId) value_;
			triggerAndVehicleIds.write(oprot);
			return;
		default:
			// Reached when no field is set, so an empty union cannot be written.
			throw new IllegalStateException("Cannot write union with unknown field " + setField_);
		}
	}

	@Override
	protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
		// Tuple scheme has no per-field type on the wire, so the id alone decides which struct to
		// decode.
		_Fields setField = _Fields.findByThriftId(fieldID);
		if (setField != null) {
			switch (setField) {
			case DEVICE_IDS:
				TriggerEventsByDeviceIdsSearch deviceIds;
				deviceIds = new TriggerEventsByDeviceIdsSearch();
				deviceIds.read(iprot);
				return deviceIds;
			case TRIGGER_IDS:
				TriggerEventsByTriggerIdSearch triggerIds;
				triggerIds = new TriggerEventsByTriggerIdSearch();
				triggerIds.read(iprot);
				return triggerIds;
			case TRIGGER_EVENT_IDS:
				TriggerEventsByTriggerEventIdSearch triggerEventIds;
				triggerEventIds = new TriggerEventsByTriggerEventIdSearch();
				triggerEventIds.read(iprot);
				return triggerEventIds;
			case TRIGGER_AND_VEHICLE_IDS:
				TriggerEventsByTriggerAndVehicleId triggerAndVehicleIds;
				triggerAndVehicleIds = new TriggerEventsByTriggerAndVehicleId();
				triggerAndVehicleIds.read(iprot);
				return triggerAndVehicleIds;
			default:
				throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
			}
		} else {
			// Unlike the standard scheme, an unknown id here cannot be skipped because its length
			// is unknown, so reading stops with a protocol error.
			throw new TProtocolException("Couldn't find a field with field id " + fieldID);
		}
	}

	@Override
	protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
		switch (setField_) {
		case DEVICE_IDS:
			TriggerEventsByDeviceIdsSearch deviceIds = (TriggerEventsByDeviceIdsSearch) value_;
			deviceIds.write(oprot);
			return;
		case TRIGGER_IDS:
			TriggerEventsByTriggerIdSearch triggerIds = (TriggerEventsByTriggerIdSearch) value_;
			triggerIds.write(oprot);
			return;
		case TRIGGER_EVENT_IDS:
			TriggerEventsByTriggerEventIdSearch triggerEventIds = (TriggerEventsByTriggerEventIdSearch) value_;
			triggerEventIds.write(oprot);
			return;
		case TRIGGER_AND_VEHICLE_IDS:
			TriggerEventsByTriggerAndVehicleId triggerAndVehicleIds = (TriggerEventsByTriggerAndVehicleId) value_;
			triggerAndVehicleIds.write(oprot);
			return;
		default:
			throw new IllegalStateException("Cannot write union with unknown field " + setField_);
		}
	}

	@Override
	protected TField getFieldDesc(_Fields setField) {
		switch (setField) {
		case DEVICE_IDS:
			return DEVICE_IDS_FIELD_DESC;
		case TRIGGER_IDS:
			return TRIGGER_IDS_FIELD_DESC;
		case TRIGGER_EVENT_IDS:
			return TRIGGER_EVENT_IDS_FIELD_DESC;
		case TRIGGER_AND_VEHICLE_IDS:
			return TRIGGER_AND_VEHICLE_IDS_FIELD_DESC;
		default:
			throw new IllegalArgumentException("Unknown field id " + setField);
		}
	}

	@Override
	protected TStruct getStructDesc() {
		return STRUCT_DESC;
	}

	@Override
	protected _Fields enumForId(short id) {
		// Base-class lookup path that must not receive an unknown id, so it uses the throwing
		// variant.
		return _Fields.findByThriftIdOrThrow(id);
	}

	@Override
	public _Fields fieldForId(int fieldId) {
		// Public lookup returns null for unknown ids, for example fieldForId(9) is null.
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Getters return the value only when that field is the one chosen; otherwise they throw naming
	 * the field that is set, for example asking for deviceIds on a triggerIds union reports
	 * "triggerIds".
	 */
	public TriggerEventsByDeviceIdsSearch getDeviceIds() {
		if (getSetField() == _Fields.DEVICE_IDS) {
			return (TriggerEventsByDeviceIdsSearch) getFieldValue();
		} else {
			throw new RuntimeException("Cannot get field 'deviceIds' because union is currently set to "
					+ getFieldDesc(getSetField()).name);
		}
	}

	/**
	 * Setters reject null and then replace whatever field was chosen before, so setting triggerIds
	 * after deviceIds leaves only triggerIds.
	 */
	public void setDeviceIds(TriggerEventsByDeviceIdsSearch value) {
		if (value == null) {
			throw new NullPointerException();
		}
		setField_ = _Fields.DEVICE_IDS;
		value_ = value;
	}

	public TriggerEventsByTriggerIdSearch getTriggerIds() {
		if (getSetField() == _Fields.TRIGGER_IDS) {
			return (TriggerEventsByTriggerIdSearch) getFieldValue();
		} else {
			throw new RuntimeException("Cannot get field 'triggerIds' because union is currently set to "
					+ getFieldDesc(getSetField()).name);
		}
	}

	public void setTriggerIds(TriggerEventsByTriggerIdSearch value) {
		if (value == null) {
			throw new NullPointerException();
		}
		setField_ = _Fields.TRIGGER_IDS;
		value_ = value;
	}

	public TriggerEventsByTriggerEventIdSearch getTriggerEventIds() {
		if (getSetField() == _Fields.TRIGGER_EVENT_IDS) {
			return (TriggerEventsByTriggerEventIdSearch) getFieldValue();
		} else {
			throw new RuntimeException("Cannot get field 'triggerEventIds' because union is currently set to "
					+ getFieldDesc(getSetField()).name);
		}
	}

	public void setTriggerEventIds(TriggerEventsByTriggerEventIdSearch value) {
		if (value == null) {
			throw new NullPointerException();
		}
		setField_ = _Fields.TRIGGER_EVENT_IDS;
		value_ = value;
	}

	public TriggerEventsByTriggerAndVehicleId getTriggerAndVehicleIds() {
		if (getSetField() == _Fields.TRIGGER_AND_VEHICLE_IDS) {
			return (TriggerEventsByTriggerAndVehicleId) getFieldValue();
		} else {
			throw new RuntimeException("Cannot get field 'triggerAndVehicleIds' because union is currently set to "
					+ getFieldDesc(getSetField()).name);
		}
	}

	public void setTriggerAndVehicleIds(TriggerEventsByTriggerAndVehicleId value) {
		if (value == null) {
			throw new NullPointerException();
		}
		setField_ = _Fields.TRIGGER_AND_VEHICLE_IDS;
		value_ = value;
	}

	/**
	 * Membership checks compare the chosen field only and say nothing about the contents of the
	 * value.
	 */
	public boolean isSetDeviceIds() {
		return setField_ == _Fields.DEVICE_IDS;
	}

	public boolean isSetTriggerIds() {
		return setField_ == _Fields.TRIGGER_IDS;
	}

	public boolean isSetTriggerEventIds() {
		return setField_ == _Fields.TRIGGER_EVENT_IDS;
	}

	public boolean isSetTriggerAndVehicleIds() {
		return setField_ == _Fields.TRIGGER_AND_VEHICLE_IDS;
	}

	@Override
	public boolean equals(Object other) {
		// Any non-union argument, including null, is simply unequal.
		if (other instanceof TriggerEventSearchType) {
			return equals((TriggerEventSearchType) other);
		} else {
			return false;
		}
	}

	public boolean equals(TriggerEventSearchType other) {
		// Two unions are equal only when the same field is chosen and the held structs are equal
		// by their own equals.
		return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
	}

	@Override
	public int compareTo(TriggerEventSearchType other) {
		// Orders first by chosen field in enum declaration order, so a DEVICE_IDS union sorts
		// before any TRIGGER_IDS union whatever their contents, and only ties fall through to
		// comparing the held values.
		int lastComparison = TBaseHelper.compareTo(getSetField(), other.getSetField());
		if (lastComparison == 0) {
			return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
		}
		return lastComparison;
	}

	@Override
	public int hashCode() {
		// Hash mixes class name, wire field id and value, matching equals: equal unions share
		// field and value and so hash alike.
		List<Object> list = new ArrayList<Object>();
		list.add(this.getClass().getName());
		TFieldIdEnum setField = getSetField();
		if (setField != null) {
			list.add(setField.getThriftFieldId());
			Object value = getFieldValue();
			if (value instanceof TEnum) {
				list.add(((TEnum) getFieldValue()).getValue());
			} else {
				list.add(value);
			}
		}
		return list.hashCode();
	}

	/**
	 * Write the object out using java serialization.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		try {
			// Java serialization writes the Thrift compact encoding into the object stream instead
			// of default field serialization, so serialized bytes follow the Thrift field ids
			// above.
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			// Thrift errors are wrapped so callers of Java serialization see the IOException its
			// contract expects.
			throw new java.io.IOException(te);
		}
	}

	/**
	 * Read the object using java serialization.
	 */
	private void readObject(java.io.ObjectInputStream in)
			throws java.io.IOException {
		try {
			// Reads back the compact encoding written by writeObject; both sides must use the same
			// protocol or the bytes will not decode.
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new java.io.IOException(te);
		}
	}

}
