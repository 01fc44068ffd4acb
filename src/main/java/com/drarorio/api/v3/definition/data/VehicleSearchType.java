/*
 * A Thrift union that holds exactly one way of searching for vehicles: a car registration string,
 * a vehicle id string, a DeletedVehicles struct, a list of vehicle ids or a list of policy ids.
 * Callers build one through a static factory or a setter, each of which records the chosen _Fields
 * constant in setField_ and the payload in value_. The TUnion base drives serialization and calls
 * back into the standard-scheme and tuple-scheme read and write hooks here, which switch on that
 * constant to encode or decode the single payload. The _Fields enum maps wire ids 1 to 5 to names,
 * and metaDataMap registers the type description of each field with Thrift.
 */
package com.drarorio.api.v3.definition.data;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class VehicleSearchType extends TUnion<VehicleSearchType, VehicleSearchType._Fields> {
  /**
   * Struct name written by the standard scheme; getStructDesc returns it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("VehicleSearchType");
  /**
   * Each descriptor pairs a field name with its wire type and id; the ids 1 to 5 must agree with
   * _Fields, and the type byte is what standardSchemeReadValue compares incoming headers against.
   */
  private static final TField CAR_REGISTRATION_FIELD_DESC = new TField("carRegistration", TType.STRING, (short)1);
  private static final TField VEHICLE_ID_FIELD_DESC = new TField("vehicleId", TType.STRING, (short)2);
  private static final TField DELETED_FIELD_DESC = new TField("deleted", TType.STRUCT, (short)3);
  private static final TField VEHICLE_IDS_FIELD_DESC = new TField("vehicleIds", TType.LIST, (short)4);
  private static final TField POLICY_IDS_FIELD_DESC = new TField("policyIds", TType.LIST, (short)5);

  /**
   * Creates a union with no field chosen; a setter must run before get, write, equals or hashCode
   * are used meaningfully.
   */
  public VehicleSearchType() {
    super();
  }

  /**
   * The setField and value pair is passed to the base constructor.
   */
  public VehicleSearchType(_Fields setField, Object value) {
    super(setField, value);
  }

  /**
   * Copying is delegated to the base copy constructor.
   */
  public VehicleSearchType(VehicleSearchType other) {
    super(other);
  }
  public VehicleSearchType deepCopy() {
    return new VehicleSearchType(this);
  }

  /**
   * Each factory starts from an empty union and goes through the matching setter, so a null
   * argument throws NullPointerException instead of building an empty union.
   */
  public static VehicleSearchType carRegistration(String value) {
    VehicleSearchType x = new VehicleSearchType();
    x.setCarRegistration(value);
    return x;
  }

  public static VehicleSearchType vehicleId(String value) {
    VehicleSearchType x = new VehicleSearchType();
    x.setVehicleId(value);
    return x;
  }

  public static VehicleSearchType deleted(DeletedVehicles value) {
    VehicleSearchType x = new VehicleSearchType();
    x.setDeleted(value);
    return x;
  }

  public static VehicleSearchType vehicleIds(List<String> value) {
    VehicleSearchType x = new VehicleSearchType();
    x.setVehicleIds(value);
    return x;
  }

  public static VehicleSearchType policyIds(List<String> value) {
    VehicleSearchType x = new VehicleSearchType();
    x.setPolicyIds(value);
    return x;
  }


  @Override
  protected void checkType(_Fields setField, Object value) throws ClassCastException {
    switch (setField) {
      case CAR_REGISTRATION:
        if (value instanceof String) {
          break;
        }
        throw new ClassCastException("Was expecting value of type String for field 'carRegistration', but got " + value.getClass().getSimpleName());
      case VEHICLE_ID:
        if (value instanceof String) {
          break;
        }
        throw new ClassCastException("Was expecting value of type String for field 'vehicleId', but got " + value.getClass().getSimpleName());
      case DELETED:
        if (value instanceof DeletedVehicles) {
          break;
        }
        throw new ClassCastException("Was expecting value of type DeletedVehicles for field 'deleted', but got " + value.getClass().getSimpleName());
      case VEHICLE_IDS:
        if (value instanceof List) {
          break;
        }
        throw new ClassCastException("Was expecting value of type List<String> for field 'vehicleIds', but got " + value.getClass().getSimpleName());
      case POLICY_IDS:
        if (value instanceof List) {
          break;
        }
        throw new ClassCastException("Was expecting value of type List<String> for field 'policyIds', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case CAR_REGISTRATION:
          // For example, id 1 arriving as TType.STRING is read as the registration, while id 1
          // arriving as a LIST is skipped whole.
          if (field.type == CAR_REGISTRATION_FIELD_DESC.type) {
            String carRegistration;
            carRegistration = iprot.readString();
            return carRegistration;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case VEHICLE_ID:
          if (field.type == VEHICLE_ID_FIELD_DESC.type) {
            String vehicleId;
            vehicleId = iprot.readString();
            return vehicleId;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case DELETED:
          if (field.type == DELETED_FIELD_DESC.type) {
            DeletedVehicles deleted;
            // The nested struct decodes itself from the same protocol, consuming its own fields
            // and stop marker.
            deleted = new DeletedVehicles();
            deleted.read(iprot);
            return deleted;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case VEHICLE_IDS:
          if (field.type == VEHICLE_IDS_FIELD_DESC.type) {
            List<String> vehicleIds;
              {
                // The list header gives the element count up front, so the ArrayList is sized to
                // it and exactly that many strings are read before readListEnd closes the list.
                TList tlist = iprot.readListBegin();
                vehicleIds = new ArrayList<String>(tlist.size);
                for (int i = 0; i < tlist.size; ++i) {
                  String element;
                  element = iprot.readString();
                  vehicleIds.add(element);
                }
                iprot.readListEnd();
              }
            return vehicleIds;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case POLICY_IDS:
          if (field.type == POLICY_IDS_FIELD_DESC.type) {
            List<String> policyIds;
              {
                TList tlist = iprot.readListBegin();
                policyIds = new ArrayList<String>(tlist.size);
                for (int i = 0; i < tlist.size; ++i) {
                  String element;
                  element = iprot.readString();
                  policyIds.add(element);
                }
                iprot.readListEnd();
              }
            return policyIds;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      // Ids outside 1 to 5 come from a newer or different schema; skipping rather than failing
      // lets the read continue.
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
    switch (setField_) {
      case CAR_REGISTRATION:
        String carRegistration = (String)value_;
        oprot.writeString(carRegistration);
        return;
      case VEHICLE_ID:
        String vehicleId = (String)value_;
        oprot.writeString(vehicleId);
        return;
      case DELETED:
        DeletedVehicles deleted = (DeletedVehicles)value_;
        deleted.write(oprot);
        return;
      case VEHICLE_IDS:
        // A list is written as a header carrying the STRING element type and its size, then each
        // element in iteration order; a list of three ids produces one header with size 3 followed
        // by three strings.
        List<String> vehicleIds = (List<String>)value_;
        {
          oprot.writeListBegin(new TList(TType.STRING, vehicleIds.size()));
          for (String item : vehicleIds) {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        return;
      case POLICY_IDS:
        List<String> policyIds = (List<String>)value_;
        {
          oprot.writeListBegin(new TList(TType.STRING, policyIds.size()));
          for (String item : policyIds) {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case CAR_REGISTRATION:
          String carRegistration;
          carRegistration = iprot.readString();
          return carRegistration;
        case VEHICLE_ID:
          String vehicleId;
          vehicleId = iprot.readString();
          return vehicleId;
        case DELETED:
          DeletedVehicles deleted;
          deleted = new DeletedVehicles();
          deleted.read(iprot);
          return deleted;
        case VEHICLE_IDS:
          List<String> vehicleIds;
            {
              TList tlist = iprot.readListBegin();
              vehicleIds = new ArrayList<String>(tlist.size);
              for (int i = 0; i < tlist.size; ++i) {
                String element;
                element = iprot.readString();
                vehicleIds.add(element);
              }
              iprot.readListEnd();
            }
          return vehicleIds;
        case POLICY_IDS:
          List<String> policyIds;
            {
              TList tlist = iprot.readListBegin();
              policyIds = new ArrayList<String>(tlist.size);
              for (int i = 0; i < tlist.size; ++i) {
                String element;
                element = iprot.readString();
                policyIds.add(element);
              }
              iprot.readListEnd();
            }
          return policyIds;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    switch (setField_) {
      case CAR_REGISTRATION:
        String carRegistration = (String)value_;
        oprot.writeString(carRegistration);
        return;
      case VEHICLE_ID:
        String vehicleId = (String)value_;
        oprot.writeString(vehicleId);
        return;
      case DELETED:
        DeletedVehicles deleted = (DeletedVehicles)value_;
        deleted.write(oprot);
        return;
      case VEHICLE_IDS:
        List<String> vehicleIds = (List<String>)value_;
        {
          oprot.writeListBegin(new TList(TType.STRING, vehicleIds.size()));
          for (String item : vehicleIds) {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        return;
      case POLICY_IDS:
        List<String> policyIds = (List<String>)value_;
        {
          oprot.writeListBegin(new TList(TType.STRING, policyIds.size()));
          for (String item : policyIds) {
            oprot.writeString(item);
          }
          oprot.writeListEnd();
        }
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case CAR_REGISTRATION:
        return CAR_REGISTRATION_FIELD_DESC;
      case VEHICLE_ID:
        return VEHICLE_ID_FIELD_DESC;
      case DELETED:
        return DELETED_FIELD_DESC;
      case VEHICLE_IDS:
        return VEHICLE_IDS_FIELD_DESC;
      case POLICY_IDS:
        return POLICY_IDS_FIELD_DESC;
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
    return _Fields.findByThriftIdOrThrow(id);
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }


  /**
   * Returns the registration only while that field is the one set; with any other field chosen it
   * throws RuntimeException naming the field actually held.
   */
  public String getCarRegistration() {
    if (getSetField() == _Fields.CAR_REGISTRATION) {
      return (String)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'carRegistration' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  /**
   * Setting any field replaces whichever field was held before, because setField_ and value_ are
   * shared by all five; null is rejected first so a set field never holds null.
   */
  public void setCarRegistration(String value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.CAR_REGISTRATION;
    value_ = value;
  }

  public String getVehicleId() {
    if (getSetField() == _Fields.VEHICLE_ID) {
      return (String)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'vehicleId' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setVehicleId(String value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.VEHICLE_ID;
    value_ = value;
  }

  public DeletedVehicles getDeleted() {
    if (getSetField() == _Fields.DELETED) {
      return (DeletedVehicles)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'deleted' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setDeleted(DeletedVehicles value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.DELETED;
    value_ = value;
  }

  public List<String> getVehicleIds() {
    if (getSetField() == _Fields.VEHICLE_IDS) {
      return (List<String>)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'vehicleIds' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  /**
   * The list is stored by reference, not copied, so later changes to the caller's list show in
   * this union and in what it writes.
   */
  public void setVehicleIds(List<String> value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.VEHICLE_IDS;
    value_ = value;
  }

  public List<String> getPolicyIds() {
    if (getSetField() == _Fields.POLICY_IDS) {
      return (List<String>)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'policyIds' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setPolicyIds(List<String> value) {
    if (value == null) throw new NullPointerException();
    setField_ = _Fields.POLICY_IDS;
    value_ = value;
  }

  /**
   * True only while this is the chosen field; setting another field turns it false.
   */
  public boolean isSetCarRegistration() {
    return setField_ == _Fields.CAR_REGISTRATION;
  }


  public boolean isSetVehicleId() {
    return setField_ == _Fields.VEHICLE_ID;
  }


  public boolean isSetDeleted() {
    return setField_ == _Fields.DELETED;
  }


  public boolean isSetVehicleIds() {
    return setField_ == _Fields.VEHICLE_IDS;
  }


  public boolean isSetPolicyIds() {
    return setField_ == _Fields.POLICY_IDS;
  }


  /**
   * Any non-union argument, including null, gives false; union arguments go to the typed overload.
   */
  public boolean equals(Object other) {
    if (other instanceof VehicleSearchType) {
      return equals((VehicleSearchType)other);
    } else {
      return false;
    }
  }

  public boolean equals(VehicleSearchType other) {
    // Two unions are equal only when they hold the same field and equal values; a registration and
    // a vehicle id with the same text differ because their set fields differ.
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  @Override
  public int compareTo(VehicleSearchType other) {
    int lastComparison = org.apache.thrift.TBaseHelper.compareTo(getSetField(), other.getSetField());
    if (lastComparison == 0) {
      return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public int hashCode() {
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
   * Java serialization is routed through Thrift: the union is written with the compact protocol
   * straight onto the object stream, and any TException is rethrown as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject; it must use the same compact protocol or the bytes written there would
   * not decode here.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * The set of fields this union contains, with lookups by id and by name.
   */
  public enum _Fields implements TFieldIdEnum {
    CAR_REGISTRATION((short)1, "carRegistration"),
    VEHICLE_ID((short)2, "vehicleId"),
    DELETED((short)3, "deleted"),
    VEHICLE_IDS((short)4, "vehicleIds"),
    POLICY_IDS((short)5, "policyIds");

    /**
     * Filled once in the static block below from every constant's field name; findByName depends
     * on it.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    private final short _thriftId;
    private final String _fieldName;

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }


    /**
     * Returns null for any id other than 1 to 5, which the standard-scheme reader turns into a
     * skip.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return CAR_REGISTRATION;
        case 2:
          return VEHICLE_ID;
        case 3:
          return DELETED;
        case 4:
          return VEHICLE_IDS;
        case 5:
          return POLICY_IDS;
        default:
          return null;
      }
    }

    /**
     * For example, id 7 throws IllegalArgumentException with the message "Field 7 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Case-sensitive lookup by the names given to the constants; an unknown name yields null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Read-only description of each field's name, requirement and value type, with the two lists
   * recorded as lists of STRING and deleted as a DeletedVehicles struct.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CAR_REGISTRATION, new FieldMetaData("carRegistration", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.VEHICLE_ID, new FieldMetaData("vehicleId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DELETED, new FieldMetaData("deleted", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, DeletedVehicles.class)));
    tmpMap.put(_Fields.VEHICLE_IDS, new FieldMetaData("vehicleIds", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.POLICY_IDS, new FieldMetaData("policyIds", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift under this class so generic metadata lookups by class can find
    // it.
    FieldMetaData.addStructMetaDataMap(VehicleSearchType.class, metaDataMap);
  }

}
