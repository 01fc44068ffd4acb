/*
 * Holds one search criterion for device alarms as a Thrift union: a date-range search struct, a
 * device-ids search struct, or a single alarm id string. The TUnion base keeps the chosen member
 * in setField_ and its value in value_. The static factories and setters fill both together, and
 * the getters check setField_ before casting value_. Reading and writing run through the base
 * class, which calls back into the standard-scheme or tuple-scheme hooks here to encode only the
 * set member. Java serialization is routed through the Thrift compact protocol.
 */
package com.drarorio.api.v3.definition.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class DeviceAlarmSearchType extends TUnion<DeviceAlarmSearchType, DeviceAlarmSearchType._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("DeviceAlarmSearchType");
  /**
   * Field ids 1 to 3 and their wire types; the standard-scheme reader compares an incoming field's
   * type against these before decoding it.
   */
  private static final TField RANGE_SEARCH_FIELD_DESC = new TField("rangeSearch", TType.STRUCT, (short)1);
  private static final TField DEVICE_IDS_SEARCH_FIELD_DESC = new TField("deviceIdsSearch", TType.STRUCT, (short)2);
  private static final TField DEVICE_ALARM_ID_FIELD_DESC = new TField("deviceAlarmId", TType.STRING, (short)3);

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RANGE_SEARCH((short)1, "rangeSearch"),
    DEVICE_IDS_SEARCH((short)2, "deviceIdsSearch"),
    DEVICE_ALARM_ID((short)3, "deviceAlarmId");

    /**
     * Filled once by the static block below, keyed by each constant's wire name such as
     * "rangeSearch".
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
      // Ids 1, 2 and 3 map to the three members; any other id returns null, so readers can
      // recognise and skip unknown fields.
      switch(fieldId) {
        case 1: // RANGE_SEARCH
          return RANGE_SEARCH;
        case 2: // DEVICE_IDS_SEARCH
          return DEVICE_IDS_SEARCH;
        case 3: // DEVICE_ALARM_ID
          return DEVICE_ALARM_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, id 4 is unknown, so findByThriftId returns null and this throws "Field 4
      // doesn't exist!".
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

    @Override
    public final short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public final String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in member order; it is then wrapped read-only and registered with
    // FieldMetaData so the field names and types can be looked up by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RANGE_SEARCH, new FieldMetaData("rangeSearch", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, AlarmDateRangeSearch.class)));
    tmpMap.put(_Fields.DEVICE_IDS_SEARCH, new FieldMetaData("deviceIdsSearch", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, DeviceIdsSearch.class)));
    tmpMap.put(_Fields.DEVICE_ALARM_ID, new FieldMetaData("deviceAlarmId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeviceAlarmSearchType.class, metaDataMap);
  }

  /**
   * Leaves no member set until a setter, factory or read fills one.
   */
  public DeviceAlarmSearchType() {
    super();
  }

  /**
   * The TUnion base checks the pair through checkType, so a value of the wrong Java type is
   * rejected here.
   */
  public DeviceAlarmSearchType(_Fields setField, Object value) {
    super(setField, value);
  }

  public DeviceAlarmSearchType(DeviceAlarmSearchType other) {
    super(other);
  }
  @Override
  public DeviceAlarmSearchType deepCopy() {
    return new DeviceAlarmSearchType(this);
  }

  public static DeviceAlarmSearchType rangeSearch(AlarmDateRangeSearch value) {
    // Each factory starts from an empty union and sets one member, so the result has exactly that
    // member set.
    DeviceAlarmSearchType x = new DeviceAlarmSearchType();
    x.setRangeSearch(value);
    return x;
  }

  public static DeviceAlarmSearchType deviceIdsSearch(DeviceIdsSearch value) {
    DeviceAlarmSearchType x = new DeviceAlarmSearchType();
    x.setDeviceIdsSearch(value);
    return x;
  }

  public static DeviceAlarmSearchType deviceAlarmId(String value) {
    DeviceAlarmSearchType x = new DeviceAlarmSearchType();
    x.setDeviceAlarmId(value);
    return x;
  }


  @Override
  protected void checkType(_Fields setField, Object value) throws ClassCastException {
    // Each member accepts only its declared Java type; passing an Integer for DEVICE_ALARM_ID, for
    // example, throws a ClassCastException naming Integer.
    switch (setField) {
      case RANGE_SEARCH:
        if (value instanceof AlarmDateRangeSearch) {
          break;
        }
        throw new ClassCastException("Was expecting value of type AlarmDateRangeSearch for field 'rangeSearch', but got " + value.getClass().getSimpleName());
      case DEVICE_IDS_SEARCH:
        if (value instanceof DeviceIdsSearch) {
          break;
        }
        throw new ClassCastException("Was expecting value of type DeviceIdsSearch for field 'deviceIdsSearch', but got " + value.getClass().getSimpleName());
      case DEVICE_ALARM_ID:
        if (value instanceof String) {
          break;
        }
        throw new ClassCastException("Was expecting value of type String for field 'deviceAlarmId', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // Returns the decoded value for a known id whose wire type matches. An unknown id or a
    // mismatched type makes it skip that field's bytes and return null, so the protocol stays
    // aligned for whatever follows.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case RANGE_SEARCH:
          // For example, field id 1 arriving as TType.STRING does not match STRUCT, so it is
          // skipped and null is returned.
          if (field.type == RANGE_SEARCH_FIELD_DESC.type) {
            AlarmDateRangeSearch rangeSearch;
            rangeSearch = new AlarmDateRangeSearch();
            rangeSearch.read(iprot);
            return rangeSearch;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case DEVICE_IDS_SEARCH:
          if (field.type == DEVICE_IDS_SEARCH_FIELD_DESC.type) {
            DeviceIdsSearch deviceIdsSearch;
            deviceIdsSearch = new DeviceIdsSearch();
            deviceIdsSearch.read(iprot);
            return deviceIdsSearch;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case DEVICE_ALARM_ID:
          if (field.type == DEVICE_ALARM_ID_FIELD_DESC.type) {
            String deviceAlarmId;
            deviceAlarmId = iprot.readString();
            return deviceAlarmId;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          // Not reached while the switch lists every _Fields constant.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Writes only the value; the field header comes from the base class through getFieldDesc. The
    // casts hold because checkType and the typed setters keep value_ matched to setField_.
    switch (setField_) {
      case RANGE_SEARCH:
        AlarmDateRangeSearch rangeSearch = (AlarmDateRangeSearch)value_;
        rangeSearch.write(oprot);
        return;
      case DEVICE_IDS_SEARCH:
        DeviceIdsSearch deviceIdsSearch = (DeviceIdsSearch)value_;
        deviceIdsSearch.write(oprot);
        return;
      case DEVICE_ALARM_ID:
        String deviceAlarmId = (String)value_;
        oprot.writeString(deviceAlarmId);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    // Tuple encoding carries no wire type to compare, so the value is decoded directly. An unknown
    // id cannot be skipped without its type, so it throws TProtocolException.
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case RANGE_SEARCH:
          AlarmDateRangeSearch rangeSearch;
          rangeSearch = new AlarmDateRangeSearch();
          rangeSearch.read(iprot);
          return rangeSearch;
        case DEVICE_IDS_SEARCH:
          DeviceIdsSearch deviceIdsSearch;
          deviceIdsSearch = new DeviceIdsSearch();
          deviceIdsSearch.read(iprot);
          return deviceIdsSearch;
        case DEVICE_ALARM_ID:
          String deviceAlarmId;
          deviceAlarmId = iprot.readString();
          return deviceAlarmId;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    // Encodes the value the same way as the standard scheme; only the framing the base class adds
    // around it differs.
    switch (setField_) {
      case RANGE_SEARCH:
        AlarmDateRangeSearch rangeSearch = (AlarmDateRangeSearch)value_;
        rangeSearch.write(oprot);
        return;
      case DEVICE_IDS_SEARCH:
        DeviceIdsSearch deviceIdsSearch = (DeviceIdsSearch)value_;
        deviceIdsSearch.write(oprot);
        return;
      case DEVICE_ALARM_ID:
        String deviceAlarmId = (String)value_;
        oprot.writeString(deviceAlarmId);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected TField getFieldDesc(_Fields setField) {
    // Supplies the header used when writing and the member name shown in the getters' error
    // messages.
    switch (setField) {
      case RANGE_SEARCH:
        return RANGE_SEARCH_FIELD_DESC;
      case DEVICE_IDS_SEARCH:
        return DEVICE_IDS_SEARCH_FIELD_DESC;
      case DEVICE_ALARM_ID:
        return DEVICE_ALARM_ID_FIELD_DESC;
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
    // Strict lookup that throws on unknown ids, whereas fieldForId below returns null.
    return _Fields.findByThriftIdOrThrow(id);
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }


  public AlarmDateRangeSearch getRangeSearch() {
    // Casts only when this member is the set one; otherwise it throws a RuntimeException naming
    // the member that is currently set.
    if (getSetField() == _Fields.RANGE_SEARCH) {
      return (AlarmDateRangeSearch)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'rangeSearch' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setRangeSearch(AlarmDateRangeSearch value) {
    // Null is refused, so after any setter value_ is non-null and setField_ names its member; the
    // tag and the value change together.
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.RANGE_SEARCH;
    value_ = value;
  }

  public DeviceIdsSearch getDeviceIdsSearch() {
    if (getSetField() == _Fields.DEVICE_IDS_SEARCH) {
      return (DeviceIdsSearch)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'deviceIdsSearch' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setDeviceIdsSearch(DeviceIdsSearch value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.DEVICE_IDS_SEARCH;
    value_ = value;
  }

  public String getDeviceAlarmId() {
    if (getSetField() == _Fields.DEVICE_ALARM_ID) {
      return (String)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'deviceAlarmId' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setDeviceAlarmId(String value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.DEVICE_ALARM_ID;
    value_ = value;
  }

  public boolean isSetRangeSearch() {
    // The isSet checks compare only the tag held in setField_.
    return setField_ == _Fields.RANGE_SEARCH;
  }


  public boolean isSetDeviceIdsSearch() {
    return setField_ == _Fields.DEVICE_IDS_SEARCH;
  }


  public boolean isSetDeviceAlarmId() {
    return setField_ == _Fields.DEVICE_ALARM_ID;
  }


  @Override
  public boolean equals(Object other) {
    if (other instanceof DeviceAlarmSearchType) {
      return equals((DeviceAlarmSearchType)other);
    } else {
      return false;
    }
  }

  public boolean equals(DeviceAlarmSearchType other) {
    // Two unions are equal only when the same member is set and the two values are equal.
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  @Override
  public int compareTo(DeviceAlarmSearchType other) {
    // Orders first by which member is set, then by value within the same member, so a rangeSearch
    // union sorts before a deviceAlarmId one.
    int lastComparison = org.apache.thrift.TBaseHelper.compareTo(getSetField(), other.getSetField());
    if (lastComparison == 0) {
      return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public int hashCode() {
    // The hash combines the class name, the set member's field id and its value; a TEnum value is
    // hashed by its numeric value. An unset union hashes only the class name.
    List<Object> list = new ArrayList<Object>();
    list.add(this.getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      list.add(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        list.add(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        list.add(value);
      }
    }
    return list.hashCode();
  }
  /**
   * Write the object to a Version-Tolerant stream
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    try {
      // Java serialization writes the union in Thrift compact form over the object stream,
      // wrapping any TException in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(oos)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Read the object from a Version-Tolerant stream
   */
  private void readObject(ObjectInputStream ois) throws IOException {
    try {
      // Mirrors writeObject, reading the compact form back into this instance and wrapping a
      // TException in an IOException.
      read(new TCompactProtocol(new TIOStreamTransport(ois)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }
}
