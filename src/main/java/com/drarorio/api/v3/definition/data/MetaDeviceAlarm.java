/*
 * Represents one device alarm as a Thrift union that holds one of twelve alarm structs at a time,
 * or none after the no-argument constructor. The nested _Fields enum ties each alternative's wire
 * id to its name, and the static metaDataMap records the value class of each alternative. Callers
 * pick an alternative through a static factory or a setter, which overwrite the setField_/value_
 * pair inherited from TUnion. Typed getters read that pair back only when their own alternative is
 * the one set. Serialization runs through the TUnion base class, which calls the read and write
 * hooks here for the standard and tuple schemes, and Java serialization reuses the same path over
 * the compact protocol.
 */
package com.drarorio.api.v3.definition.data;

/**
 * Extends TUnion parameterised on itself and its own _Fields enum, so the base class's generic
 * read, write, copy and getSetField logic accepts and returns these concrete types.
 */
@SuppressWarnings("all") public class MetaDeviceAlarm extends org.apache.thrift.TUnion<MetaDeviceAlarm, MetaDeviceAlarm._Fields> {
  /**
   * Struct header that getStructDesc hands to the base writer, which emits it around the single
   * chosen field.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("MetaDeviceAlarm");
  /**
   * Each descriptor pairs a wire name, type STRUCT and an id from 1 to 12. getFieldDesc returns
   * the matching one as the field header for writing, and standardSchemeReadValue compares an
   * incoming field's type with the descriptor's type to decide whether to decode or skip.
   */
  private static final org.apache.thrift.protocol.TField MOVEMENT_WITHOUT_IGNITION_FIELD_DESC = new org.apache.thrift.protocol.TField("movementWithoutIgnition", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField DRIVER_NOT_RECOGNISED_META_ALARM_FIELD_DESC = new org.apache.thrift.protocol.TField("driverNotRecognisedMetaAlarm", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CAR_BATTERY_LOW_LEVEL_META_ALARM_FIELD_DESC = new org.apache.thrift.protocol.TField("carBatteryLowLevelMetaAlarm", org.apache.thrift.protocol.TType.STRUCT, (short)3);
  private static final org.apache.thrift.protocol.TField CAR_BATTARY_DISCONNECTED_FIELD_DESC = new org.apache.thrift.protocol.TField("carBattaryDisconnected", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField INTERNAL_BATTERY_LOW_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("internalBatteryLowLevel", org.apache.thrift.protocol.TType.STRUCT, (short)5);
  private static final org.apache.thrift.protocol.TField INTERNAL_BATTERY_DISCONNECTED_FIELD_DESC = new org.apache.thrift.protocol.TField("internalBatteryDisconnected", org.apache.thrift.protocol.TType.STRUCT, (short)6);
  private static final org.apache.thrift.protocol.TField GSM_ANTENNA_DICONNECTED_FIELD_DESC = new org.apache.thrift.protocol.TField("gsmAntennaDiconnected", org.apache.thrift.protocol.TType.STRUCT, (short)7);
  private static final org.apache.thrift.protocol.TField GPS_ANTENNA_DICONNECTED_FIELD_DESC = new org.apache.thrift.protocol.TField("gpsAntennaDiconnected", org.apache.thrift.protocol.TType.STRUCT, (short)8);
  private static final org.apache.thrift.protocol.TField ID_TAG_BATTERY_LOW_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("idTagBatteryLowLevel", org.apache.thrift.protocol.TType.STRUCT, (short)9);
  private static final org.apache.thrift.protocol.TField SPEED_FIELD_DESC = new org.apache.thrift.protocol.TField("speed", org.apache.thrift.protocol.TType.STRUCT, (short)10);
  private static final org.apache.thrift.protocol.TField GEOFENCE_FIELD_DESC = new org.apache.thrift.protocol.TField("geofence", org.apache.thrift.protocol.TType.STRUCT, (short)11);
  /**
   * Id 12 is the highest id. Ids 1 to 12 are contiguous, which the switch in findByThriftId
   * mirrors case by case.
   */
  private static final org.apache.thrift.protocol.TField EXTERNAL_FIELD_DESC = new org.apache.thrift.protocol.TField("external", org.apache.thrift.protocol.TType.STRUCT, (short)12);

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids here must stay equal to those in the descriptors above and to the cases in
     * findByThriftId. Reading looks alternatives up by id and writing emits the descriptor id, so
     * renumbering one without the others would decode a value into a different alternative.
     */
    MOVEMENT_WITHOUT_IGNITION((short)1, "movementWithoutIgnition"),
    DRIVER_NOT_RECOGNISED_META_ALARM((short)2, "driverNotRecognisedMetaAlarm"),
    CAR_BATTERY_LOW_LEVEL_META_ALARM((short)3, "carBatteryLowLevelMetaAlarm"),
    CAR_BATTARY_DISCONNECTED((short)4, "carBattaryDisconnected"),
    INTERNAL_BATTERY_LOW_LEVEL((short)5, "internalBatteryLowLevel"),
    INTERNAL_BATTERY_DISCONNECTED((short)6, "internalBatteryDisconnected"),
    GSM_ANTENNA_DICONNECTED((short)7, "gsmAntennaDiconnected"),
    GPS_ANTENNA_DICONNECTED((short)8, "gpsAntennaDiconnected"),
    ID_TAG_BATTERY_LOW_LEVEL((short)9, "idTagBatteryLowLevel"),
    SPEED((short)10, "speed"),
    GEOFENCE((short)11, "geofence"),
    EXTERNAL((short)12, "external");

    /**
     * Name-to-constant index for findByName, filled once while the enum class initialises. Each
     * name appears once, so no entry overwrites another.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch over literal ids means any id outside 1 to 12, including 0 and negatives, reaches
      // the default and yields null instead of throwing. For example, 10 gives SPEED and 13 gives
      // null.
      switch(fieldId) {
        case 1: // MOVEMENT_WITHOUT_IGNITION
          return MOVEMENT_WITHOUT_IGNITION;
        case 2: // DRIVER_NOT_RECOGNISED_META_ALARM
          return DRIVER_NOT_RECOGNISED_META_ALARM;
        case 3: // CAR_BATTERY_LOW_LEVEL_META_ALARM
          return CAR_BATTERY_LOW_LEVEL_META_ALARM;
        case 4: // CAR_BATTARY_DISCONNECTED
          return CAR_BATTARY_DISCONNECTED;
        case 5: // INTERNAL_BATTERY_LOW_LEVEL
          return INTERNAL_BATTERY_LOW_LEVEL;
        case 6: // INTERNAL_BATTERY_DISCONNECTED
          return INTERNAL_BATTERY_DISCONNECTED;
        case 7: // GSM_ANTENNA_DICONNECTED
          return GSM_ANTENNA_DICONNECTED;
        case 8: // GPS_ANTENNA_DICONNECTED
          return GPS_ANTENNA_DICONNECTED;
        case 9: // ID_TAG_BATTERY_LOW_LEVEL
          return ID_TAG_BATTERY_LOW_LEVEL;
        case 10: // SPEED
          return SPEED;
        case 11: // GEOFENCE
          return GEOFENCE;
        case 12: // EXTERNAL
          return EXTERNAL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null-returning lookup for callers such as enumForId that must not continue with
      // an unknown id. An id of 13 would raise IllegalArgumentException with the message "Field 13
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      // Lookup uses HashMap key equality, so it is exact and case-sensitive. "speed" finds SPEED,
      // while "Speed" or a null name gives null.
      return byName.get(name);
    }

    /**
     * The id is what getThriftFieldId reports, and hashCode mixes that id in; the name is the key
     * under which the constant sits in byName.
     */
    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Public, read-only map from each alternative to its metadata. All twelve entries have DEFAULT
   * requirement and STRUCT type, and each names the Java class that holds that alternative's
   * value.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, so iterating metaDataMap visits
    // alternatives by ascending id.
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Each entry names the same class that checkType tests with instanceof and that the read
    // methods instantiate. Adding an alternative means extending the descriptors, the enum, this
    // map and every switch below together.
    tmpMap.put(_Fields.MOVEMENT_WITHOUT_IGNITION, new org.apache.thrift.meta_data.FieldMetaData("movementWithoutIgnition", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmMovementWithoutIgnition.class)));
    tmpMap.put(_Fields.DRIVER_NOT_RECOGNISED_META_ALARM, new org.apache.thrift.meta_data.FieldMetaData("driverNotRecognisedMetaAlarm", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmDriverNotRecognised.class)));
    tmpMap.put(_Fields.CAR_BATTERY_LOW_LEVEL_META_ALARM, new org.apache.thrift.meta_data.FieldMetaData("carBatteryLowLevelMetaAlarm", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmCarBatteryLowLevel.class)));
    tmpMap.put(_Fields.CAR_BATTARY_DISCONNECTED, new org.apache.thrift.meta_data.FieldMetaData("carBattaryDisconnected", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmCarBatteryDisconnected.class)));
    tmpMap.put(_Fields.INTERNAL_BATTERY_LOW_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("internalBatteryLowLevel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmInternalBatteryLowLevel.class)));
    tmpMap.put(_Fields.INTERNAL_BATTERY_DISCONNECTED, new org.apache.thrift.meta_data.FieldMetaData("internalBatteryDisconnected", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmInternalBatteryDisconnected.class)));
    tmpMap.put(_Fields.GSM_ANTENNA_DICONNECTED, new org.apache.thrift.meta_data.FieldMetaData("gsmAntennaDiconnected", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmGsmAntennaDiconnected.class)));
    tmpMap.put(_Fields.GPS_ANTENNA_DICONNECTED, new org.apache.thrift.meta_data.FieldMetaData("gpsAntennaDiconnected", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmGpsAntennaDiconnected.class)));
    tmpMap.put(_Fields.ID_TAG_BATTERY_LOW_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("idTagBatteryLowLevel", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmIdTagBatteryLowLevel.class)));
    tmpMap.put(_Fields.SPEED, new org.apache.thrift.meta_data.FieldMetaData("speed", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmSpeed.class)));
    tmpMap.put(_Fields.GEOFENCE, new org.apache.thrift.meta_data.FieldMetaData("geofence", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmGeofence.class)));
    tmpMap.put(_Fields.EXTERNAL, new org.apache.thrift.meta_data.FieldMetaData("external", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, MetaAlarmExternal.class)));
    // The temporary map is reachable only through this unmodifiable view, so once published no
    // caller can add or remove entries.
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global FieldMetaData registry keyed by this class, so code
    // holding only the Class object can obtain the field metadata through
    // FieldMetaData.getStructMetaDataMap.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MetaDeviceAlarm.class, metaDataMap);
  }

  /**
   * Leaves the union with no alternative set, and getSetField returns null until a setter or a
   * read fills it. In this state the typed getters fail with NullPointerException, because their
   * error path calls getFieldDesc with null and switches on it.
   */
  public MetaDeviceAlarm() {
    super();
  }

  /**
   * Takes the alternative and its value as an untyped pair, so the base class validates them
   * through checkType before storing. A value of the wrong class raises ClassCastException.
   */
  public MetaDeviceAlarm(_Fields setField, java.lang.Object value) {
    super(setField, value);
  }

  /**
   * Builds the union from another instance through the base class, which takes over that
   * instance's set field and value; deepCopy relies on this constructor.
   */
  public MetaDeviceAlarm(MetaDeviceAlarm other) {
    super(other);
  }
  /**
   * Returns a new instance built by the copy constructor, so the result is a separate
   * MetaDeviceAlarm object holding the same alternative.
   */
  public MetaDeviceAlarm deepCopy() {
    return new MetaDeviceAlarm(this);
  }

  /**
   * Each static factory builds an empty union and then sets one alternative, so a populated value
   * can be created in one expression. A null argument raises NullPointerException from the setter,
   * so no factory returns an empty union.
   */
  public static MetaDeviceAlarm movementWithoutIgnition(MetaAlarmMovementWithoutIgnition value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setMovementWithoutIgnition(value);
    return x;
  }

  public static MetaDeviceAlarm driverNotRecognisedMetaAlarm(MetaAlarmDriverNotRecognised value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setDriverNotRecognisedMetaAlarm(value);
    return x;
  }

  public static MetaDeviceAlarm carBatteryLowLevelMetaAlarm(MetaAlarmCarBatteryLowLevel value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setCarBatteryLowLevelMetaAlarm(value);
    return x;
  }

  public static MetaDeviceAlarm carBattaryDisconnected(MetaAlarmCarBatteryDisconnected value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setCarBattaryDisconnected(value);
    return x;
  }

  public static MetaDeviceAlarm internalBatteryLowLevel(MetaAlarmInternalBatteryLowLevel value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setInternalBatteryLowLevel(value);
    return x;
  }

  public static MetaDeviceAlarm internalBatteryDisconnected(MetaAlarmInternalBatteryDisconnected value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setInternalBatteryDisconnected(value);
    return x;
  }

  public static MetaDeviceAlarm gsmAntennaDiconnected(MetaAlarmGsmAntennaDiconnected value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setGsmAntennaDiconnected(value);
    return x;
  }

  public static MetaDeviceAlarm gpsAntennaDiconnected(MetaAlarmGpsAntennaDiconnected value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setGpsAntennaDiconnected(value);
    return x;
  }

  public static MetaDeviceAlarm idTagBatteryLowLevel(MetaAlarmIdTagBatteryLowLevel value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setIdTagBatteryLowLevel(value);
    return x;
  }

  public static MetaDeviceAlarm speed(MetaAlarmSpeed value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setSpeed(value);
    return x;
  }

  public static MetaDeviceAlarm geofence(MetaAlarmGeofence value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setGeofence(value);
    return x;
  }

  public static MetaDeviceAlarm external(MetaAlarmExternal value) {
    MetaDeviceAlarm x = new MetaDeviceAlarm();
    x.setExternal(value);
    return x;
  }


  /**
   * Runtime guard for values that arrive as a plain Object, such as those passed to the
   * two-argument constructor. Each alternative accepts only an instance of its own struct class,
   * and subclasses pass instanceof too. A mismatch raises ClassCastException naming both types. A
   * null value also fails: instanceof is false, so value.getClass() in the message throws
   * NullPointerException.
   */
  @Override
  protected void checkType(_Fields setField, java.lang.Object value) throws java.lang.ClassCastException {
    switch (setField) {
      case MOVEMENT_WITHOUT_IGNITION:
        if (value instanceof MetaAlarmMovementWithoutIgnition) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmMovementWithoutIgnition for field 'movementWithoutIgnition', but got " + value.getClass().getSimpleName());
      case DRIVER_NOT_RECOGNISED_META_ALARM:
        if (value instanceof MetaAlarmDriverNotRecognised) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmDriverNotRecognised for field 'driverNotRecognisedMetaAlarm', but got " + value.getClass().getSimpleName());
      case CAR_BATTERY_LOW_LEVEL_META_ALARM:
        if (value instanceof MetaAlarmCarBatteryLowLevel) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmCarBatteryLowLevel for field 'carBatteryLowLevelMetaAlarm', but got " + value.getClass().getSimpleName());
      case CAR_BATTARY_DISCONNECTED:
        if (value instanceof MetaAlarmCarBatteryDisconnected) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmCarBatteryDisconnected for field 'carBattaryDisconnected', but got " + value.getClass().getSimpleName());
      case INTERNAL_BATTERY_LOW_LEVEL:
        if (value instanceof MetaAlarmInternalBatteryLowLevel) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmInternalBatteryLowLevel for field 'internalBatteryLowLevel', but got " + value.getClass().getSimpleName());
      case INTERNAL_BATTERY_DISCONNECTED:
        if (value instanceof MetaAlarmInternalBatteryDisconnected) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmInternalBatteryDisconnected for field 'internalBatteryDisconnected', but got " + value.getClass().getSimpleName());
      case GSM_ANTENNA_DICONNECTED:
        if (value instanceof MetaAlarmGsmAntennaDiconnected) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmGsmAntennaDiconnected for field 'gsmAntennaDiconnected', but got " + value.getClass().getSimpleName());
      case GPS_ANTENNA_DICONNECTED:
        if (value instanceof MetaAlarmGpsAntennaDiconnected) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmGpsAntennaDiconnected for field 'gpsAntennaDiconnected', but got " + value.getClass().getSimpleName());
      case ID_TAG_BATTERY_LOW_LEVEL:
        if (value instanceof MetaAlarmIdTagBatteryLowLevel) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmIdTagBatteryLowLevel for field 'idTagBatteryLowLevel', but got " + value.getClass().getSimpleName());
      case SPEED:
        if (value instanceof MetaAlarmSpeed) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmSpeed for field 'speed', but got " + value.getClass().getSimpleName());
      case GEOFENCE:
        if (value instanceof MetaAlarmGeofence) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmGeofence for field 'geofence', but got " + value.getClass().getSimpleName());
      case EXTERNAL:
        if (value instanceof MetaAlarmExternal) {
          break;
        }
        throw new java.lang.ClassCastException("Was expecting value of type MetaAlarmExternal for field 'external', but got " + value.getClass().getSimpleName());
      // Reached only for a non-null constant not handled above. A null setField fails earlier,
      // when the switch dereferences it.
      default:
        throw new java.lang.IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Called by the base reader after it has read the field header. It decodes and returns the
   * struct for that id. When the id is unknown or the wire type is not STRUCT, it consumes the
   * field's bytes and returns null instead. Skipping rather than failing lets a reader tolerate
   * alternatives it does not know while keeping the protocol positioned at the next token.
   */
  @Override
  protected java.lang.Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
    // The lenient lookup sends an unknown id to the skip branch at the end instead of throwing.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case MOVEMENT_WITHOUT_IGNITION:
          // Comparing with the descriptor's type guards against a sender that used the same id for
          // a different type. For example, id 10 arriving as I32 is skipped rather than parsed as
          // MetaAlarmSpeed.
          if (field.type == MOVEMENT_WITHOUT_IGNITION_FIELD_DESC.type) {
            MetaAlarmMovementWithoutIgnition movementWithoutIgnition;
            // A fresh instance per read means the returned value is never shared with any earlier
            // state of this union.
            movementWithoutIgnition = new MetaAlarmMovementWithoutIgnition();
            movementWithoutIgnition.read(iprot);
            return movementWithoutIgnition;
          } else {
            // skip consumes exactly one value of the announced type, so whatever follows is read
            // from the right position.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case DRIVER_NOT_RECOGNISED_META_ALARM:
          if (field.type == DRIVER_NOT_RECOGNISED_META_ALARM_FIELD_DESC.type) {
            MetaAlarmDriverNotRecognised driverNotRecognisedMetaAlarm;
            driverNotRecognisedMetaAlarm = new MetaAlarmDriverNotRecognised();
            driverNotRecognisedMetaAlarm.read(iprot);
            return driverNotRecognisedMetaAlarm;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case CAR_BATTERY_LOW_LEVEL_META_ALARM:
          if (field.type == CAR_BATTERY_LOW_LEVEL_META_ALARM_FIELD_DESC.type) {
            MetaAlarmCarBatteryLowLevel carBatteryLowLevelMetaAlarm;
            carBatteryLowLevelMetaAlarm = new MetaAlarmCarBatteryLowLevel();
            carBatteryLowLevelMetaAlarm.read(iprot);
            return carBatteryLowLevelMetaAlarm;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case CAR_BATTARY_DISCONNECTED:
          if (field.type == CAR_BATTARY_DISCONNECTED_FIELD_DESC.type) {
            MetaAlarmCarBatteryDisconnected carBattaryDisconnected;
            carBattaryDisconnected = new MetaAlarmCarBatteryDisconnected();
            carBattaryDisconnected.read(iprot);
            return carBattaryDisconnected;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case INTERNAL_BATTERY_LOW_LEVEL:
          if (field.type == INTERNAL_BATTERY_LOW_LEVEL_FIELD_DESC.type) {
            MetaAlarmInternalBatteryLowLevel internalBatteryLowLevel;
            internalBatteryLowLevel = new MetaAlarmInternalBatteryLowLevel();
            internalBatteryLowLevel.read(iprot);
            return internalBatteryLowLevel;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case INTERNAL_BATTERY_DISCONNECTED:
          if (field.type == INTERNAL_BATTERY_DISCONNECTED_FIELD_DESC.type) {
            MetaAlarmInternalBatteryDisconnected internalBatteryDisconnected;
            internalBatteryDisconnected = new MetaAlarmInternalBatteryDisconnected();
            internalBatteryDisconnected.read(iprot);
            return internalBatteryDisconnected;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case GSM_ANTENNA_DICONNECTED:
          if (field.type == GSM_ANTENNA_DICONNECTED_FIELD_DESC.type) {
            MetaAlarmGsmAntennaDiconnected gsmAntennaDiconnected;
            gsmAntennaDiconnected = new MetaAlarmGsmAntennaDiconnected();
            gsmAntennaDiconnected.read(iprot);
            return gsmAntennaDiconnected;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case GPS_ANTENNA_DICONNECTED:
          if (field.type == GPS_ANTENNA_DICONNECTED_FIELD_DESC.type) {
            MetaAlarmGpsAntennaDiconnected gpsAntennaDiconnected;
            gpsAntennaDiconnected = new MetaAlarmGpsAntennaDiconnected();
            gpsAntennaDiconnected.read(iprot);
            return gpsAntennaDiconnected;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case ID_TAG_BATTERY_LOW_LEVEL:
          if (field.type == ID_TAG_BATTERY_LOW_LEVEL_FIELD_DESC.type) {
            MetaAlarmIdTagBatteryLowLevel idTagBatteryLowLevel;
            idTagBatteryLowLevel = new MetaAlarmIdTagBatteryLowLevel();
            idTagBatteryLowLevel.read(iprot);
            return idTagBatteryLowLevel;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case SPEED:
          if (field.type == SPEED_FIELD_DESC.type) {
            MetaAlarmSpeed speed;
            speed = new MetaAlarmSpeed();
            speed.read(iprot);
            return speed;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case GEOFENCE:
          if (field.type == GEOFENCE_FIELD_DESC.type) {
            MetaAlarmGeofence geofence;
            geofence = new MetaAlarmGeofence();
            geofence.read(iprot);
            return geofence;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case EXTERNAL:
          if (field.type == EXTERNAL_FIELD_DESC.type) {
            MetaAlarmExternal external;
            external = new MetaAlarmExternal();
            external.read(iprot);
            return external;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        // Fires only if a constant is added to _Fields without a matching case here, since every
        // current constant is handled above.
        default:
          throw new java.lang.IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      // Unknown ids, such as 13 sent by a peer with a larger schema, are consumed with
      // TProtocolUtil.skip using the type from the header. Returning null means no alternative is
      // chosen from them.
      org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  /**
   * Writes only the body of the set alternative; the field header from getFieldDesc and the
   * surrounding struct framing come from the base writer. The casts hold for values stored through
   * the typed setters or checkType, because both keep value_ matching setField_.
   */
  @Override
  protected void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    switch (setField_) {
      case MOVEMENT_WITHOUT_IGNITION:
        MetaAlarmMovementWithoutIgnition movementWithoutIgnition = (MetaAlarmMovementWithoutIgnition)value_;
        movementWithoutIgnition.write(oprot);
        return;
      case DRIVER_NOT_RECOGNISED_META_ALARM:
        MetaAlarmDriverNotRecognised driverNotRecognisedMetaAlarm = (MetaAlarmDriverNotRecognised)value_;
        driverNotRecognisedMetaAlarm.write(oprot);
        return;
      case CAR_BATTERY_LOW_LEVEL_META_ALARM:
        MetaAlarmCarBatteryLowLevel carBatteryLowLevelMetaAlarm = (MetaAlarmCarBatteryLowLevel)value_;
        carBatteryLowLevelMetaAlarm.write(oprot);
        return;
      case CAR_BATTARY_DISCONNECTED:
        MetaAlarmCarBatteryDisconnected carBattaryDisconnected = (MetaAlarmCarBatteryDisconnected)value_;
        carBattaryDisconnected.write(oprot);
        return;
      case INTERNAL_BATTERY_LOW_LEVEL:
        MetaAlarmInternalBatteryLowLevel internalBatteryLowLevel = (MetaAlarmInternalBatteryLowLevel)value_;
        internalBatteryLowLevel.write(oprot);
        return;
      case INTERNAL_BATTERY_DISCONNECTED:
        MetaAlarmInternalBatteryDisconnected internalBatteryDisconnected = (MetaAlarmInternalBatteryDisconnected)value_;
        internalBatteryDisconnected.write(oprot);
        return;
      case GSM_ANTENNA_DICONNECTED:
        MetaAlarmGsmAntennaDiconnected gsmAntennaDiconnected = (MetaAlarmGsmAntennaDiconnected)value_;
        gsmAntennaDiconnected.write(oprot);
        return;
      case GPS_ANTENNA_DICONNECTED:
        MetaAlarmGpsAntennaDiconnected gpsAntennaDiconnected = (MetaAlarmGpsAntennaDiconnected)value_;
        gpsAntennaDiconnected.write(oprot);
        return;
      case ID_TAG_BATTERY_LOW_LEVEL:
        MetaAlarmIdTagBatteryLowLevel idTagBatteryLowLevel = (MetaAlarmIdTagBatteryLowLevel)value_;
        idTagBatteryLowLevel.write(oprot);
        return;
      case SPEED:
        MetaAlarmSpeed speed = (MetaAlarmSpeed)value_;
        speed.write(oprot);
        return;
      case GEOFENCE:
        MetaAlarmGeofence geofence = (MetaAlarmGeofence)value_;
        geofence.write(oprot);
        return;
      case EXTERNAL:
        MetaAlarmExternal external = (MetaAlarmExternal)value_;
        external.write(oprot);
        return;
      default:
        throw new java.lang.IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Tuple encoding supplies only the field id, with no wire type, so there is no type check here
   * and no type to skip by. An id that findByThriftId does not know makes the method throw
   * TProtocolException, instead of returning null as the standard reader does.
   */
  @Override
  protected java.lang.Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldID) throws org.apache.thrift.TException {
    // The id comes straight from the tuple stream as a short and is widened to int for the lookup.
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case MOVEMENT_WITHOUT_IGNITION:
          MetaAlarmMovementWithoutIgnition movementWithoutIgnition;
          movementWithoutIgnition = new MetaAlarmMovementWithoutIgnition();
          movementWithoutIgnition.read(iprot);
          return movementWithoutIgnition;
        case DRIVER_NOT_RECOGNISED_META_ALARM:
          MetaAlarmDriverNotRecognised driverNotRecognisedMetaAlarm;
          driverNotRecognisedMetaAlarm = new MetaAlarmDriverNotRecognised();
          driverNotRecognisedMetaAlarm.read(iprot);
          return driverNotRecognisedMetaAlarm;
        case CAR_BATTERY_LOW_LEVEL_META_ALARM:
          MetaAlarmCarBatteryLowLevel carBatteryLowLevelMetaAlarm;
          carBatteryLowLevelMetaAlarm = new MetaAlarmCarBatteryLowLevel();
          carBatteryLowLevelMetaAlarm.read(iprot);
          return carBatteryLowLevelMetaAlarm;
        case CAR_BATTARY_DISCONNECTED:
          MetaAlarmCarBatteryDisconnected carBattaryDisconnected;
          carBattaryDisconnected = new MetaAlarmCarBatteryDisconnected();
          carBattaryDisconnected.read(iprot);
          return carBattaryDisconnected;
        case INTERNAL_BATTERY_LOW_LEVEL:
          MetaAlarmInternalBatteryLowLevel internalBatteryLowLevel;
          internalBatteryLowLevel = new MetaAlarmInternalBatteryLowLevel();
          internalBatteryLowLevel.read(iprot);
          return internalBatteryLowLevel;
        case INTERNAL_BATTERY_DISCONNECTED:
          MetaAlarmInternalBatteryDisconnected internalBatteryDisconnected;
          internalBatteryDisconnected = new MetaAlarmInternalBatteryDisconnected();
          internalBatteryDisconnected.read(iprot);
          return internalBatteryDisconnected;
        case GSM_ANTENNA_DICONNECTED:
          MetaAlarmGsmAntennaDiconnected gsmAntennaDiconnected;
          gsmAntennaDiconnected = new MetaAlarmGsmAntennaDiconnected();
          gsmAntennaDiconnected.read(iprot);
          return gsmAntennaDiconnected;
        case GPS_ANTENNA_DICONNECTED:
          MetaAlarmGpsAntennaDiconnected gpsAntennaDiconnected;
          gpsAntennaDiconnected = new MetaAlarmGpsAntennaDiconnected();
          gpsAntennaDiconnected.read(iprot);
          return gpsAntennaDiconnected;
        case ID_TAG_BATTERY_LOW_LEVEL:
          MetaAlarmIdTagBatteryLowLevel idTagBatteryLowLevel;
          idTagBatteryLowLevel = new MetaAlarmIdTagBatteryLowLevel();
          idTagBatteryLowLevel.read(iprot);
          return idTagBatteryLowLevel;
        case SPEED:
          MetaAlarmSpeed speed;
          speed = new MetaAlarmSpeed();
          speed.read(iprot);
          return speed;
        case GEOFENCE:
          MetaAlarmGeofence geofence;
          geofence = new MetaAlarmGeofence();
          geofence.read(iprot);
          return geofence;
        case EXTERNAL:
          MetaAlarmExternal external;
          external = new MetaAlarmExternal();
          external.read(iprot);
          return external;
        default:
          throw new java.lang.IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      // Without a type the size of the following value cannot be known, so continuing would
      // misread the stream; throwing stops the read at this point.
      throw new org.apache.thrift.protocol.TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  /**
   * Same body as standardSchemeWriteValue, because the two schemes differ only in the framing the
   * base writer puts around this call. Both must change together when an alternative is added.
   */
  @Override
  protected void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    switch (setField_) {
      case MOVEMENT_WITHOUT_IGNITION:
        MetaAlarmMovementWithoutIgnition movementWithoutIgnition = (MetaAlarmMovementWithoutIgnition)value_;
        movementWithoutIgnition.write(oprot);
        return;
      case DRIVER_NOT_RECOGNISED_META_ALARM:
        MetaAlarmDriverNotRecognised driverNotRecognisedMetaAlarm = (MetaAlarmDriverNotRecognised)value_;
        driverNotRecognisedMetaAlarm.write(oprot);
        return;
      case CAR_BATTERY_LOW_LEVEL_META_ALARM:
        MetaAlarmCarBatteryLowLevel carBatteryLowLevelMetaAlarm = (MetaAlarmCarBatteryLowLevel)value_;
        carBatteryLowLevelMetaAlarm.write(oprot);
        return;
      case CAR_BATTARY_DISCONNECTED:
        MetaAlarmCarBatteryDisconnected carBattaryDisconnected = (MetaAlarmCarBatteryDisconnected)value_;
        carBattaryDisconnected.write(oprot);
        return;
      case INTERNAL_BATTERY_LOW_LEVEL:
        MetaAlarmInternalBatteryLowLevel internalBatteryLowLevel = (MetaAlarmInternalBatteryLowLevel)value_;
        internalBatteryLowLevel.write(oprot);
        return;
      case INTERNAL_BATTERY_DISCONNECTED:
        MetaAlarmInternalBatteryDisconnected internalBatteryDisconnected = (MetaAlarmInternalBatteryDisconnected)value_;
        internalBatteryDisconnected.write(oprot);
        return;
      case GSM_ANTENNA_DICONNECTED:
        MetaAlarmGsmAntennaDiconnected gsmAntennaDiconnected = (MetaAlarmGsmAntennaDiconnected)value_;
        gsmAntennaDiconnected.write(oprot);
        return;
      case GPS_ANTENNA_DICONNECTED:
        MetaAlarmGpsAntennaDiconnected gpsAntennaDiconnected = (MetaAlarmGpsAntennaDiconnected)value_;
        gpsAntennaDiconnected.write(oprot);
        return;
      case ID_TAG_BATTERY_LOW_LEVEL:
        MetaAlarmIdTagBatteryLowLevel idTagBatteryLowLevel = (MetaAlarmIdTagBatteryLowLevel)value_;
        idTagBatteryLowLevel.write(oprot);
        return;
      case SPEED:
        MetaAlarmSpeed speed = (MetaAlarmSpeed)value_;
        speed.write(oprot);
        return;
      case GEOFENCE:
        MetaAlarmGeofence geofence = (MetaAlarmGeofence)value_;
        geofence.write(oprot);
        return;
      case EXTERNAL:
        MetaAlarmExternal external = (MetaAlarmExternal)value_;
        external.write(oprot);
        return;
      default:
        throw new java.lang.IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Maps an alternative to its descriptor. The base writer uses it for the field header, and the
   * getters use its name in their error messages. Each case must return the descriptor whose id
   * matches the constant.
   */
  @Override
  protected org.apache.thrift.protocol.TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case MOVEMENT_WITHOUT_IGNITION:
        return MOVEMENT_WITHOUT_IGNITION_FIELD_DESC;
      case DRIVER_NOT_RECOGNISED_META_ALARM:
        return DRIVER_NOT_RECOGNISED_META_ALARM_FIELD_DESC;
      case CAR_BATTERY_LOW_LEVEL_META_ALARM:
        return CAR_BATTERY_LOW_LEVEL_META_ALARM_FIELD_DESC;
      case CAR_BATTARY_DISCONNECTED:
        return CAR_BATTARY_DISCONNECTED_FIELD_DESC;
      case INTERNAL_BATTERY_LOW_LEVEL:
        return INTERNAL_BATTERY_LOW_LEVEL_FIELD_DESC;
      case INTERNAL_BATTERY_DISCONNECTED:
        return INTERNAL_BATTERY_DISCONNECTED_FIELD_DESC;
      case GSM_ANTENNA_DICONNECTED:
        return GSM_ANTENNA_DICONNECTED_FIELD_DESC;
      case GPS_ANTENNA_DICONNECTED:
        return GPS_ANTENNA_DICONNECTED_FIELD_DESC;
      case ID_TAG_BATTERY_LOW_LEVEL:
        return ID_TAG_BATTERY_LOW_LEVEL_FIELD_DESC;
      case SPEED:
        return SPEED_FIELD_DESC;
      case GEOFENCE:
        return GEOFENCE_FIELD_DESC;
      case EXTERNAL:
        return EXTERNAL_FIELD_DESC;
      default:
        throw new java.lang.IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Supplies the struct header the base writer emits around the field.
   */
  @Override
  protected org.apache.thrift.protocol.TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  /**
   * Strict lookup the base class uses to turn a read id into the set field. Unlike fieldForId, it
   * throws IllegalArgumentException for an unknown id.
   */
  @Override
  protected _Fields enumForId(short id) {
    return _Fields.findByThriftIdOrThrow(id);
  }

  /**
   * Lenient lookup for callers that want null on an unknown id; for example, fieldForId(0) returns
   * null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }


  /**
   * Each typed getter returns the value only when its own alternative is set. For example,
   * getMovementWithoutIgnition after setGeofence throws RuntimeException naming 'geofence'. On an
   * empty union, the error path throws NullPointerException instead, so the isSet methods are the
   * way to test first.
   */
  public MetaAlarmMovementWithoutIgnition getMovementWithoutIgnition() {
    if (getSetField() == _Fields.MOVEMENT_WITHOUT_IGNITION) {
      return (MetaAlarmMovementWithoutIgnition)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'movementWithoutIgnition' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  /**
   * Setters store the value without calling checkType and rely on the parameter type instead.
   * Setting replaces whichever alternative was there, so after setSpeed and then setExternal only
   * isSetExternal is true.
   */
  public void setMovementWithoutIgnition(MetaAlarmMovementWithoutIgnition value) {
    // Rejecting null keeps value_ non-null whenever setField_ names an alternative. The write
    // methods, equals and hashCode use the value under that assumption.
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.MOVEMENT_WITHOUT_IGNITION;
    value_ = value;
  }

  public MetaAlarmDriverNotRecognised getDriverNotRecognisedMetaAlarm() {
    if (getSetField() == _Fields.DRIVER_NOT_RECOGNISED_META_ALARM) {
      return (MetaAlarmDriverNotRecognised)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'driverNotRecognisedMetaAlarm' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setDriverNotRecognisedMetaAlarm(MetaAlarmDriverNotRecognised value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.DRIVER_NOT_RECOGNISED_META_ALARM;
    value_ = value;
  }

  public MetaAlarmCarBatteryLowLevel getCarBatteryLowLevelMetaAlarm() {
    if (getSetField() == _Fields.CAR_BATTERY_LOW_LEVEL_META_ALARM) {
      return (MetaAlarmCarBatteryLowLevel)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'carBatteryLowLevelMetaAlarm' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setCarBatteryLowLevelMetaAlarm(MetaAlarmCarBatteryLowLevel value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.CAR_BATTERY_LOW_LEVEL_META_ALARM;
    value_ = value;
  }

  public MetaAlarmCarBatteryDisconnected getCarBattaryDisconnected() {
    if (getSetField() == _Fields.CAR_BATTARY_DISCONNECTED) {
      return (MetaAlarmCarBatteryDisconnected)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'carBattaryDisconnected' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setCarBattaryDisconnected(MetaAlarmCarBatteryDisconnected value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.CAR_BATTARY_DISCONNECTED;
    value_ = value;
  }

  public MetaAlarmInternalBatteryLowLevel getInternalBatteryLowLevel() {
    if (getSetField() == _Fields.INTERNAL_BATTERY_LOW_LEVEL) {
      return (MetaAlarmInternalBatteryLowLevel)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'internalBatteryLowLevel' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setInternalBatteryLowLevel(MetaAlarmInternalBatteryLowLevel value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.INTERNAL_BATTERY_LOW_LEVEL;
    value_ = value;
  }

  public MetaAlarmInternalBatteryDisconnected getInternalBatteryDisconnected() {
    if (getSetField() == _Fields.INTERNAL_BATTERY_DISCONNECTED) {
      return (MetaAlarmInternalBatteryDisconnected)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'internalBatteryDisconnected' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setInternalBatteryDisconnected(MetaAlarmInternalBatteryDisconnected value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.INTERNAL_BATTERY_DISCONNECTED;
    value_ = value;
  }

  public MetaAlarmGsmAntennaDiconnected getGsmAntennaDiconnected() {
    if (getSetField() == _Fields.GSM_ANTENNA_DICONNECTED) {
      return (MetaAlarmGsmAntennaDiconnected)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'gsmAntennaDiconnected' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setGsmAntennaDiconnected(MetaAlarmGsmAntennaDiconnected value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.GSM_ANTENNA_DICONNECTED;
    value_ = value;
  }

  public MetaAlarmGpsAntennaDiconnected getGpsAntennaDiconnected() {
    if (getSetField() == _Fields.GPS_ANTENNA_DICONNECTED) {
      return (MetaAlarmGpsAntennaDiconnected)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'gpsAntennaDiconnected' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setGpsAntennaDiconnected(MetaAlarmGpsAntennaDiconnected value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.GPS_ANTENNA_DICONNECTED;
    value_ = value;
  }

  public MetaAlarmIdTagBatteryLowLevel getIdTagBatteryLowLevel() {
    if (getSetField() == _Fields.ID_TAG_BATTERY_LOW_LEVEL) {
      return (MetaAlarmIdTagBatteryLowLevel)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'idTagBatteryLowLevel' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setIdTagBatteryLowLevel(MetaAlarmIdTagBatteryLowLevel value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.ID_TAG_BATTERY_LOW_LEVEL;
    value_ = value;
  }

  public MetaAlarmSpeed getSpeed() {
    if (getSetField() == _Fields.SPEED) {
      return (MetaAlarmSpeed)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'speed' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  /**
   * The speed alternative behaves like every other. Setting it drops any earlier alternative, and
   * getSpeed afterwards returns this same object rather than a copy.
   */
  public void setSpeed(MetaAlarmSpeed value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.SPEED;
    value_ = value;
  }

  public MetaAlarmGeofence getGeofence() {
    if (getSetField() == _Fields.GEOFENCE) {
      return (MetaAlarmGeofence)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'geofence' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setGeofence(MetaAlarmGeofence value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.GEOFENCE;
    value_ = value;
  }

  public MetaAlarmExternal getExternal() {
    if (getSetField() == _Fields.EXTERNAL) {
      return (MetaAlarmExternal)getFieldValue();
    } else {
      throw new java.lang.RuntimeException("Cannot get field 'external' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public void setExternal(MetaAlarmExternal value) {
    if (value == null) throw new java.lang.NullPointerException();
    setField_ = _Fields.EXTERNAL;
    value_ = value;
  }

  /**
   * The isSet methods compare the stored alternative directly and never throw. On an empty union
   * every one of them returns false.
   */
  public boolean isSetMovementWithoutIgnition() {
    return setField_ == _Fields.MOVEMENT_WITHOUT_IGNITION;
  }


  public boolean isSetDriverNotRecognisedMetaAlarm() {
    return setField_ == _Fields.DRIVER_NOT_RECOGNISED_META_ALARM;
  }


  public boolean isSetCarBatteryLowLevelMetaAlarm() {
    return setField_ == _Fields.CAR_BATTERY_LOW_LEVEL_META_ALARM;
  }


  public boolean isSetCarBattaryDisconnected() {
    return setField_ == _Fields.CAR_BATTARY_DISCONNECTED;
  }


  public boolean isSetInternalBatteryLowLevel() {
    return setField_ == _Fields.INTERNAL_BATTERY_LOW_LEVEL;
  }


  public boolean isSetInternalBatteryDisconnected() {
    return setField_ == _Fields.INTERNAL_BATTERY_DISCONNECTED;
  }


  public boolean isSetGsmAntennaDiconnected() {
    return setField_ == _Fields.GSM_ANTENNA_DICONNECTED;
  }


  public boolean isSetGpsAntennaDiconnected() {
    return setField_ == _Fields.GPS_ANTENNA_DICONNECTED;
  }


  public boolean isSetIdTagBatteryLowLevel() {
    return setField_ == _Fields.ID_TAG_BATTERY_LOW_LEVEL;
  }


  public boolean isSetSpeed() {
    return setField_ == _Fields.SPEED;
  }


  public boolean isSetGeofence() {
    return setField_ == _Fields.GEOFENCE;
  }


  public boolean isSetExternal() {
    return setField_ == _Fields.EXTERNAL;
  }


  /**
   * Any object that is not a MetaDeviceAlarm, including null, compares unequal; everything else
   * goes to the typed overload.
   */
  public boolean equals(java.lang.Object other) {
    if (other instanceof MetaDeviceAlarm) {
      return equals((MetaDeviceAlarm)other);
    } else {
      return false;
    }
  }

  public boolean equals(MetaDeviceAlarm other) {
    // Two unions are equal when they hold the same alternative and their values are equal under
    // the value class's own equals. The same struct held under different alternatives therefore
    // never counts as equal.
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  /**
   * Orders first by alternative, then by value. TBaseHelper compares the enum constants by
   * declaration order, which here matches id order. So a union holding speed (id 10) sorts before
   * one holding geofence (id 11), whatever the values.
   */
  @Override
  public int compareTo(MetaDeviceAlarm other) {
    int lastComparison = org.apache.thrift.TBaseHelper.compareTo(getSetField(), other.getSetField());
    if (lastComparison == 0) {
      // Values are compared only when the alternatives match, so both values belong to that
      // alternative's class and are ordered by TBaseHelper's comparison of those objects.
      return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  /**
   * Builds a list of the class name, the alternative's id and the value, then hashes the list.
   * Unions that are equal under equals therefore get equal hashes, as long as the value classes
   * keep equals and hashCode consistent. An empty union hashes only the class name.
   */
  @Override
  public int hashCode() {
    java.util.List<java.lang.Object> list = new java.util.ArrayList<java.lang.Object>();
    // Putting the class name first makes this hash differ from that of another type whose list
    // would otherwise hold the same id and value.
    list.add(this.getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      // The id is added as a boxed Short, so different alternatives contribute different elements
      // even when their values hash alike.
      list.add(setField.getThriftFieldId());
      java.lang.Object value = getFieldValue();
      // A TEnum value contributes its integer code; any other value contributes itself, so its own
      // hashCode is used.
      if (value instanceof org.apache.thrift.TEnum) {
        list.add(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        list.add(value);
      }
    }
    // List.hashCode combines the element hashes in order, and the order here is fixed: name, then
    // id, then value.
    return list.hashCode();
  }
  /**
   * Write this struct to the specified ObjectOutputStream in an efficient format.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    // Java serialization hook that ObjectOutputStream calls privately. It writes the union in
    // Thrift compact protocol over the stream instead of default field-by-field serialization.
    // TException is wrapped because the hook may only throw IOException.
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Read this struct from the specified ObjectInputStream in an efficient format.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    // Mirror of writeObject that reads the compact-protocol bytes back through read. Both hooks
    // must use the same protocol, or deserialization will misparse the stream.
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // As in writeObject, a protocol failure surfaces as IOException with the TException kept as
      // its cause.
      throw new java.io.IOException(te);
    }
  }

}
