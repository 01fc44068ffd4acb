/*
 * Holds ten optional double values, each paired with a presence bit, and moves them through Apache
 * Thrift protocols. Setters store a value and mark it present, while unset only clears the mark.
 * equals, hashCode, compareTo, toString and both serializers look only at marked fields. read and
 * write pick a codec from the protocol's scheme. The standard codec tags each present field with
 * its id and type. The tuple codec writes a ten-bit presence mask and then the present values in
 * id order. Java serialization goes through the same write and read, using a compact protocol.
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

/**
 * Struct of ten doubles whose presence is tracked apart from their values, so a stored 0.0 and an
 * absent field can be told apart. Instances are mutable and have no synchronization, so callers
 * that share one across threads must coordinate access themselves.
 */
public class IOSAutoStartStopConfig implements Serializable, Cloneable, Comparable<IOSAutoStartStopConfig>, TBase<IOSAutoStartStopConfig,IOSAutoStartStopConfig._Fields> {
  /**
   * Struct name that the standard codec passes to writeStructBegin; the tuple codec never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("IOSAutoStartStopConfig");

  /**
   * Each descriptor carries the field name, the wire type DOUBLE and the numeric id that the
   * standard codec writes before the value. Ids 1 to 10 must stay in step with _Fields, the read
   * switch and the isset positions, which are offset by one (id 1 is bit 0).
   */
  private static final TField AVERAGE_START_WINDOW_FIELD_DESC = new TField("AverageStartWindow", TType.DOUBLE, (short)1);
  private static final TField INITIAL_START_WINDOW_FIELD_DESC = new TField("InitialStartWindow", TType.DOUBLE, (short)2);
  private static final TField INITIAL_START_SPEED_FIELD_DESC = new TField("InitialStartSpeed", TType.DOUBLE, (short)3);
  private static final TField AVERAGE_START_SPEED_FIELD_DESC = new TField("AverageStartSpeed", TType.DOUBLE, (short)4);
  private static final TField AVERAGE_STOP_WINDOW_FIELD_DESC = new TField("AverageStopWindow", TType.DOUBLE, (short)5);
  private static final TField AVERAGE_STOP_WINDOW_MANUAL_FIELD_DESC = new TField("AverageStopWindowManual", TType.DOUBLE, (short)6);
  private static final TField AVERAGE_STOP_SPEED_FIELD_DESC = new TField("AverageStopSpeed", TType.DOUBLE, (short)7);
  private static final TField WATCH_POSITION_TIMEOUT_FIELD_DESC = new TField("WatchPositionTimeout", TType.DOUBLE, (short)8);
  private static final TField WATCH_SPEED_TIMEOUT_FIELD_DESC = new TField("WatchSpeedTimeout", TType.DOUBLE, (short)9);
  private static final TField REGION_RADIUS_FIELD_DESC = new TField("RegionRadius", TType.DOUBLE, (short)10);

  /**
   * Maps a protocol's scheme class to the factory for this struct's codec, and read and write look
   * it up with the protocol's getScheme(). Only StandardScheme and TupleScheme are registered, so
   * a protocol reporting any other scheme class gets null back and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IOSAutoStartStopConfigStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IOSAutoStartStopConfigTupleSchemeFactory());
  }

  /**
   * These fields are public, but assigning one directly does not set its presence bit. write,
   * equals, hashCode and toString would then treat the field as absent, so use the setters for any
   * value that must travel.
   */
  public double AverageStartWindow; // optional
  public double InitialStartWindow; // optional
  public double InitialStartSpeed; // optional
  public double AverageStartSpeed; // optional
  public double AverageStopWindow; // optional
  public double AverageStopWindowManual; // optional
  public double AverageStopSpeed; // optional
  public double WatchPositionTimeout; // optional
  public double WatchSpeedTimeout; // optional
  public double RegionRadius; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the field name used by findByName; both must match the
     * descriptors above.
     */
    AVERAGE_START_WINDOW((short)1, "AverageStartWindow"),
    INITIAL_START_WINDOW((short)2, "InitialStartWindow"),
    INITIAL_START_SPEED((short)3, "InitialStartSpeed"),
    AVERAGE_START_SPEED((short)4, "AverageStartSpeed"),
    AVERAGE_STOP_WINDOW((short)5, "AverageStopWindow"),
    AVERAGE_STOP_WINDOW_MANUAL((short)6, "AverageStopWindowManual"),
    AVERAGE_STOP_SPEED((short)7, "AverageStopSpeed"),
    WATCH_POSITION_TIMEOUT((short)8, "WatchPositionTimeout"),
    WATCH_SPEED_TIMEOUT((short)9, "WatchSpeedTimeout"),
    REGION_RADIUS((short)10, "RegionRadius");

    /**
     * Name-to-constant index built once, when the enum class loads. Lookups are exact and
     * case-sensitive: "RegionRadius" finds REGION_RADIUS, but "regionradius" gives null.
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
      // Maps wire ids to constants; any id outside 1 to 10, including 0 or a negative, gives null,
      // which callers such as fieldForId pass on.
      switch(fieldId) {
        case 1: // AVERAGE_START_WINDOW
          return AVERAGE_START_WINDOW;
        case 2: // INITIAL_START_WINDOW
          return INITIAL_START_WINDOW;
        case 3: // INITIAL_START_SPEED
          return INITIAL_START_SPEED;
        case 4: // AVERAGE_START_SPEED
          return AVERAGE_START_SPEED;
        case 5: // AVERAGE_STOP_WINDOW
          return AVERAGE_STOP_WINDOW;
        case 6: // AVERAGE_STOP_WINDOW_MANUAL
          return AVERAGE_STOP_WINDOW_MANUAL;
        case 7: // AVERAGE_STOP_SPEED
          return AVERAGE_STOP_SPEED;
        case 8: // WATCH_POSITION_TIMEOUT
          return WATCH_POSITION_TIMEOUT;
        case 9: // WATCH_SPEED_TIMEOUT
          return WATCH_SPEED_TIMEOUT;
        case 10: // REGION_RADIUS
          return REGION_RADIUS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 11 becomes an
      // IllegalArgumentException instead of null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for an unknown or null-free but misspelled name rather than throwing.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * The id the standard codec writes on the wire ahead of this field's value.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __AVERAGESTARTWINDOW_ISSET_ID = 0;
  private static final int __INITIALSTARTWINDOW_ISSET_ID = 1;
  private static final int __INITIALSTARTSPEED_ISSET_ID = 2;
  private static final int __AVERAGESTARTSPEED_ISSET_ID = 3;
  private static final int __AVERAGESTOPWINDOW_ISSET_ID = 4;
  private static final int __AVERAGESTOPWINDOWMANUAL_ISSET_ID = 5;
  private static final int __AVERAGESTOPSPEED_ISSET_ID = 6;
  private static final int __WATCHPOSITIONTIMEOUT_ISSET_ID = 7;
  private static final int __WATCHSPEEDTIMEOUT_ISSET_ID = 8;
  private static final int __REGIONRADIUS_ISSET_ID = 9;
  /**
   * Presence bits for all ten fields, packed into one short, with bit n for isset id n above; bits
   * 10 to 15 stay unused. For example, after setAverageStartWindow and setRegionRadius the value
   * is 1 + 512 = 513. The copy constructor copies it whole, and readObject clears it before
   * reading.
   */
  private short __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.AVERAGE_START_WINDOW,_Fields.INITIAL_START_WINDOW,_Fields.INITIAL_START_SPEED,_Fields.AVERAGE_START_SPEED,_Fields.AVERAGE_STOP_WINDOW,_Fields.AVERAGE_STOP_WINDOW_MANUAL,_Fields.AVERAGE_STOP_SPEED,_Fields.WATCH_POSITION_TIMEOUT,_Fields.WATCH_SPEED_TIMEOUT,_Fields.REGION_RADIUS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Per-field metadata is kept in an EnumMap, so iteration follows declaration order. Every
    // entry is OPTIONAL with a DOUBLE value type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AVERAGE_START_WINDOW, new FieldMetaData("AverageStartWindow", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.INITIAL_START_WINDOW, new FieldMetaData("InitialStartWindow", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.INITIAL_START_SPEED, new FieldMetaData("InitialStartSpeed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVERAGE_START_SPEED, new FieldMetaData("AverageStartSpeed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVERAGE_STOP_WINDOW, new FieldMetaData("AverageStopWindow", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVERAGE_STOP_WINDOW_MANUAL, new FieldMetaData("AverageStopWindowManual", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVERAGE_STOP_SPEED, new FieldMetaData("AverageStopSpeed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.WATCH_POSITION_TIMEOUT, new FieldMetaData("WatchPositionTimeout", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.WATCH_SPEED_TIMEOUT, new FieldMetaData("WatchSpeedTimeout", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.REGION_RADIUS, new FieldMetaData("RegionRadius", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map globally under this class, so code that inspects Thrift metadata
    // by class can find the field descriptions.
    FieldMetaData.addStructMetaDataMap(IOSAutoStartStopConfig.class, metaDataMap);
  }

  /**
   * Starts with every presence bit clear and every value at 0.0, so write emits an empty struct
   * until setters are called.
   */
  public IOSAutoStartStopConfig() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IOSAutoStartStopConfig(IOSAutoStartStopConfig other) {
    // Copying the bitfield keeps presence identical to the source. Every field is a primitive
    // double, so copying the values is already a full deep copy. A null other throws
    // NullPointerException.
    __isset_bitfield = other.__isset_bitfield;
    this.AverageStartWindow = other.AverageStartWindow;
    this.InitialStartWindow = other.InitialStartWindow;
    this.InitialStartSpeed = other.InitialStartSpeed;
    this.AverageStartSpeed = other.AverageStartSpeed;
    this.AverageStopWindow = other.AverageStopWindow;
    this.AverageStopWindowManual = other.AverageStopWindowManual;
    this.AverageStopSpeed = other.AverageStopSpeed;
    this.WatchPositionTimeout = other.WatchPositionTimeout;
    this.WatchSpeedTimeout = other.WatchSpeedTimeout;
    this.RegionRadius = other.RegionRadius;
  }

  /**
   * Returns an independent instance through the copy constructor; changing the copy never affects
   * this object.
   */
  public IOSAutoStartStopConfig deepCopy() {
    return new IOSAutoStartStopConfig(this);
  }

  @Override
  public void clear() {
    // Clears each presence bit and also zeroes each value, unlike the unset methods, which leave
    // the old value in place.
    setAverageStartWindowIsSet(false);
    this.AverageStartWindow = 0.0;
    setInitialStartWindowIsSet(false);
    this.InitialStartWindow = 0.0;
    setInitialStartSpeedIsSet(false);
    this.InitialStartSpeed = 0.0;
    setAverageStartSpeedIsSet(false);
    this.AverageStartSpeed = 0.0;
    setAverageStopWindowIsSet(false);
    this.AverageStopWindow = 0.0;
    setAverageStopWindowManualIsSet(false);
    this.AverageStopWindowManual = 0.0;
    setAverageStopSpeedIsSet(false);
    this.AverageStopSpeed = 0.0;
    setWatchPositionTimeoutIsSet(false);
    this.WatchPositionTimeout = 0.0;
    setWatchSpeedTimeoutIsSet(false);
    this.WatchSpeedTimeout = 0.0;
    setRegionRadiusIsSet(false);
    this.RegionRadius = 0.0;
  }

  public double getAverageStartWindow() {
    return this.AverageStartWindow;
  }

  /**
   * Stores the value, marks it present and returns this so calls can be chained, e.g. new
   * IOSAutoStartStopConfig().setAverageStartWindow(5.0).setRegionRadius(100.0).
   */
  public IOSAutoStartStopConfig setAverageStartWindow(double AverageStartWindow) {
    this.AverageStartWindow = AverageStartWindow;
    setAverageStartWindowIsSet(true);
    return this;
  }

  /**
   * Only clears the presence bit, so getAverageStartWindow still returns the last stored value.
   * Check isSetAverageStartWindow before trusting it.
   */
  public void unsetAverageStartWindow() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGESTARTWINDOW_ISSET_ID);
  }

  /** Returns true if field AverageStartWindow is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageStartWindow() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGESTARTWINDOW_ISSET_ID);
  }

  /**
   * Sets or clears bit 0 of the bitfield without touching the value; the codecs call this right
   * after assigning the field directly.
   */
  public void setAverageStartWindowIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGESTARTWINDOW_ISSET_ID, value);
  }

  public double getInitialStartWindow() {
    return this.InitialStartWindow;
  }

  public IOSAutoStartStopConfig setInitialStartWindow(double InitialStartWindow) {
    this.InitialStartWindow = InitialStartWindow;
    setInitialStartWindowIsSet(true);
    return this;
  }

  public void unsetInitialStartWindow() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __INITIALSTARTWINDOW_ISSET_ID);
  }

  /** Returns true if field InitialStartWindow is set (has been assigned a value) and false otherwise */
  public boolean isSetInitialStartWindow() {
    return EncodingUtils.testBit(__isset_bitfield, __INITIALSTARTWINDOW_ISSET_ID);
  }

  public void setInitialStartWindowIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INITIALSTARTWINDOW_ISSET_ID, value);
  }

  public double getInitialStartSpeed() {
    return this.InitialStartSpeed;
  }

  public IOSAutoStartStopConfig setInitialStartSpeed(double InitialStartSpeed) {
    this.InitialStartSpeed = InitialStartSpeed;
    setInitialStartSpeedIsSet(true);
    return this;
  }

  public void unsetInitialStartSpeed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __INITIALSTARTSPEED_ISSET_ID);
  }

  /** Returns true if field InitialStartSpeed is set (has been assigned a value) and false otherwise */
  public boolean isSetInitialStartSpeed() {
    return EncodingUtils.testBit(__isset_bitfield, __INITIALSTARTSPEED_ISSET_ID);
  }

  public void setInitialStartSpeedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INITIALSTARTSPEED_ISSET_ID, value);
  }

  public double getAverageStartSpeed() {
    return this.AverageStartSpeed;
  }

  public IOSAutoStartStopConfig setAverageStartSpeed(double AverageStartSpeed) {
    this.AverageStartSpeed = AverageStartSpeed;
    setAverageStartSpeedIsSet(true);
    return this;
  }

  public void unsetAverageStartSpeed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGESTARTSPEED_ISSET_ID);
  }

  /** Returns true if field AverageStartSpeed is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageStartSpeed() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGESTARTSPEED_ISSET_ID);
  }

  public void setAverageStartSpeedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGESTARTSPEED_ISSET_ID, value);
  }

  public double getAverageStopWindow() {
    return this.AverageStopWindow;
  }

  public IOSAutoStartStopConfig setAverageStopWindow(double AverageStopWindow) {
    this.AverageStopWindow = AverageStopWindow;
    setAverageStopWindowIsSet(true);
    return this;
  }

  public void unsetAverageStopWindow() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGESTOPWINDOW_ISSET_ID);
  }

  /** Returns true if field AverageStopWindow is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageStopWindow() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGESTOPWINDOW_ISSET_ID);
  }

  public void setAverageStopWindowIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGESTOPWINDOW_ISSET_ID, value);
  }

  public double getAverageStopWindowManual() {
    return this.AverageStopWindowManual;
  }

  public IOSAutoStartStopConfig setAverageStopWindowManual(double AverageStopWindowManual) {
    this.AverageStopWindowManual = AverageStopWindowManual;
    setAverageStopWindowManualIsSet(true);
    return this;
  }

  public void unsetAverageStopWindowManual() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGESTOPWINDOWMANUAL_ISSET_ID);
  }

  /** Returns true if field AverageStopWindowManual is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageStopWindowManual() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGESTOPWINDOWMANUAL_ISSET_ID);
  }

  public void setAverageStopWindowManualIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGESTOPWINDOWMANUAL_ISSET_ID, value);
  }

  public double getAverageStopSpeed() {
    return this.AverageStopSpeed;
  }

  public IOSAutoStartStopConfig setAverageStopSpeed(double AverageStopSpeed) {
    this.AverageStopSpeed = AverageStopSpeed;
    setAverageStopSpeedIsSet(true);
    return this;
  }

  public void unsetAverageStopSpeed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AVERAGESTOPSPEED_ISSET_ID);
  }

  /** Returns true if field AverageStopSpeed is set (has been assigned a value) and false otherwise */
  public boolean isSetAverageStopSpeed() {
    return EncodingUtils.testBit(__isset_bitfield, __AVERAGESTOPSPEED_ISSET_ID);
  }

  public void setAverageStopSpeedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AVERAGESTOPSPEED_ISSET_ID, value);
  }

  public double getWatchPositionTimeout() {
    return this.WatchPositionTimeout;
  }

  public IOSAutoStartStopConfig setWatchPositionTimeout(double WatchPositionTimeout) {
    this.WatchPositionTimeout = WatchPositionTimeout;
    setWatchPositionTimeoutIsSet(true);
    return this;
  }

  public void unsetWatchPositionTimeout() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WATCHPOSITIONTIMEOUT_ISSET_ID);
  }

  /** Returns true if field WatchPositionTimeout is set (has been assigned a value) and false otherwise */
  public boolean isSetWatchPositionTimeout() {
    return EncodingUtils.testBit(__isset_bitfield, __WATCHPOSITIONTIMEOUT_ISSET_ID);
  }

  public void setWatchPositionTimeoutIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WATCHPOSITIONTIMEOUT_ISSET_ID, value);
  }

  public double getWatchSpeedTimeout() {
    return this.WatchSpeedTimeout;
  }

  public IOSAutoStartStopConfig setWatchSpeedTimeout(double WatchSpeedTimeout) {
    this.WatchSpeedTimeout = WatchSpeedTimeout;
    setWatchSpeedTimeoutIsSet(true);
    return this;
  }

  public void unsetWatchSpeedTimeout() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __WATCHSPEEDTIMEOUT_ISSET_ID);
  }

  /** Returns true if field WatchSpeedTimeout is set (has been assigned a value) and false otherwise */
  public boolean isSetWatchSpeedTimeout() {
    return EncodingUtils.testBit(__isset_bitfield, __WATCHSPEEDTIMEOUT_ISSET_ID);
  }

  public void setWatchSpeedTimeoutIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WATCHSPEEDTIMEOUT_ISSET_ID, value);
  }

  public double getRegionRadius() {
    return this.RegionRadius;
  }

  /**
   * Setter for the field with the highest id, 10, whose presence lives in bit 9; both codecs write
   * and read this value last.
   */
  public IOSAutoStartStopConfig setRegionRadius(double RegionRadius) {
    this.RegionRadius = RegionRadius;
    setRegionRadiusIsSet(true);
    return this;
  }

  public void unsetRegionRadius() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REGIONRADIUS_ISSET_ID);
  }

  /** Returns true if field RegionRadius is set (has been assigned a value) and false otherwise */
  public boolean isSetRegionRadius() {
    return EncodingUtils.testBit(__isset_bitfield, __REGIONRADIUS_ISSET_ID);
  }

  public void setRegionRadiusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REGIONRADIUS_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by constant. A null value unsets the field, and anything else is unboxed
   * through a cast to Double, so an Integer or Float throws ClassCastException instead of being
   * converted. A null field throws NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AVERAGE_START_WINDOW:
      if (value == null) {
        unsetAverageStartWindow();
      } else {
        setAverageStartWindow((Double)value);
      }
      break;

    case INITIAL_START_WINDOW:
      if (value == null) {
        unsetInitialStartWindow();
      } else {
        setInitialStartWindow((Double)value);
      }
      break;

    case INITIAL_START_SPEED:
      if (value == null) {
        unsetInitialStartSpeed();
      } else {
        setInitialStartSpeed((Double)value);
      }
      break;

    case AVERAGE_START_SPEED:
      if (value == null) {
        unsetAverageStartSpeed();
      } else {
        setAverageStartSpeed((Double)value);
      }
      break;

    case AVERAGE_STOP_WINDOW:
      if (value == null) {
        unsetAverageStopWindow();
      } else {
        setAverageStopWindow((Double)value);
      }
      break;

    case AVERAGE_STOP_WINDOW_MANUAL:
      if (value == null) {
        unsetAverageStopWindowManual();
      } else {
        setAverageStopWindowManual((Double)value);
      }
      break;

    case AVERAGE_STOP_SPEED:
      if (value == null) {
        unsetAverageStopSpeed();
      } else {
        setAverageStopSpeed((Double)value);
      }
      break;

    case WATCH_POSITION_TIMEOUT:
      if (value == null) {
        unsetWatchPositionTimeout();
      } else {
        setWatchPositionTimeout((Double)value);
      }
      break;

    case WATCH_SPEED_TIMEOUT:
      if (value == null) {
        unsetWatchSpeedTimeout();
      } else {
        setWatchSpeedTimeout((Double)value);
      }
      break;

    case REGION_RADIUS:
      if (value == null) {
        unsetRegionRadius();
      } else {
        setRegionRadius((Double)value);
      }
      break;

    }
  }

  /**
   * Returns the value boxed as a Double whether or not the field is present, so an unset field
   * yields 0.0 or its last stored value; pair with isSet to tell them apart. A null field throws
   * NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AVERAGE_START_WINDOW:
      return getAverageStartWindow();

    case INITIAL_START_WINDOW:
      return getInitialStartWindow();

    case INITIAL_START_SPEED:
      return getInitialStartSpeed();

    case AVERAGE_START_SPEED:
      return getAverageStartSpeed();

    case AVERAGE_STOP_WINDOW:
      return getAverageStopWindow();

    case AVERAGE_STOP_WINDOW_MANUAL:
      return getAverageStopWindowManual();

    case AVERAGE_STOP_SPEED:
      return getAverageStopSpeed();

    case WATCH_POSITION_TIMEOUT:
      return getWatchPositionTimeout();

    case WATCH_SPEED_TIMEOUT:
      return getWatchSpeedTimeout();

    case REGION_RADIUS:
      return getRegionRadius();

    }
    // Reached only if a constant were added to _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, this rejects a null field explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AVERAGE_START_WINDOW:
      return isSetAverageStartWindow();
    case INITIAL_START_WINDOW:
      return isSetInitialStartWindow();
    case INITIAL_START_SPEED:
      return isSetInitialStartSpeed();
    case AVERAGE_START_SPEED:
      return isSetAverageStartSpeed();
    case AVERAGE_STOP_WINDOW:
      return isSetAverageStopWindow();
    case AVERAGE_STOP_WINDOW_MANUAL:
      return isSetAverageStopWindowManual();
    case AVERAGE_STOP_SPEED:
      return isSetAverageStopSpeed();
    case WATCH_POSITION_TIMEOUT:
      return isSetWatchPositionTimeout();
    case WATCH_SPEED_TIMEOUT:
      return isSetWatchSpeedTimeout();
    case REGION_RADIUS:
      return isSetRegionRadius();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Routes any IOSAutoStartStopConfig to the typed overload; null and objects of other types are
    // unequal.
    if (that == null)
      return false;
    if (that instanceof IOSAutoStartStopConfig)
      return this.equals((IOSAutoStartStopConfig)that);
    return false;
  }

  public boolean equals(IOSAutoStartStopConfig that) {
    if (that == null)
      return false;

    // For each field, presence must match first, and values are compared only when both sides have
    // the field set, so stale values behind cleared bits never affect equality. For example, two
    // instances that both left AverageStartWindow unset are equal there, even if one holds an old
    // 3.0 and the other holds 0.0.
    boolean this_present_AverageStartWindow = true && this.isSetAverageStartWindow();
    boolean that_present_AverageStartWindow = true && that.isSetAverageStartWindow();
    if (this_present_AverageStartWindow || that_present_AverageStartWindow) {
      if (!(this_present_AverageStartWindow && that_present_AverageStartWindow))
        return false;
      if (this.AverageStartWindow != that.AverageStartWindow)
        return false;
    }

    boolean this_present_InitialStartWindow = true && this.isSetInitialStartWindow();
    boolean that_present_InitialStartWindow = true && that.isSetInitialStartWindow();
    if (this_present_InitialStartWindow || that_present_InitialStartWindow) {
      if (!(this_present_InitialStartWindow && that_present_InitialStartWindow))
        return false;
      if (this.InitialStartWindow != that.InitialStartWindow)
        return false;
    }

    boolean this_present_InitialStartSpeed = true && this.isSetInitialStartSpeed();
    boolean that_present_InitialStartSpeed = true && that.isSetInitialStartSpeed();
    if (this_present_InitialStartSpeed || that_present_InitialStartSpeed) {
      if (!(this_present_InitialStartSpeed && that_present_InitialStartSpeed))
        return false;
      if (this.InitialStartSpeed != that.InitialStartSpeed)
        return false;
    }

    boolean this_present_AverageStartSpeed = true && this.isSetAverageStartSpeed();
    boolean that_present_AverageStartSpeed = true && that.isSetAverageStartSpeed();
    if (this_present_AverageStartSpeed || that_present_AverageStartSpeed) {
      if (!(this_present_AverageStartSpeed && that_present_AverageStartSpeed))
        return false;
      if (this.AverageStartSpeed != that.AverageStartSpeed)
        return false;
    }

    boolean this_present_AverageStopWindow = true && this.isSetAverageStopWindow();
    boolean that_present_AverageStopWindow = true && that.isSetAverageStopWindow();
    if (this_present_AverageStopWindow || that_present_AverageStopWindow) {
      if (!(this_present_AverageStopWindow && that_present_AverageStopWindow))
        return false;
      if (this.AverageStopWindow != that.AverageStopWindow)
        return false;
    }

    boolean this_present_AverageStopWindowManual = true && this.isSetAverageStopWindowManual();
    boolean that_present_AverageStopWindowManual = true && that.isSetAverageStopWindowManual();
    if (this_present_AverageStopWindowManual || that_present_AverageStopWindowManual) {
      if (!(this_present_AverageStopWindowManual && that_present_AverageStopWindowManual))
        return false;
      if (this.AverageStopWindowManual != that.AverageStopWindowManual)
        return false;
    }

    boolean this_present_AverageStopSpeed = true && this.isSetAverageStopSpeed();
    boolean that_present_AverageStopSpeed = true && that.isSetAverageStopSpeed();
    if (this_present_AverageStopSpeed || that_present_AverageStopSpeed) {
      if (!(this_present_AverageStopSpeed && that_present_AverageStopSpeed))
        return false;
      if (this.AverageStopSpeed != that.AverageStopSpeed)
        return false;
    }

    boolean this_present_WatchPositionTimeout = true && this.isSetWatchPositionTimeout();
    boolean that_present_WatchPositionTimeout = true && that.isSetWatchPositionTimeout();
    if (this_present_WatchPositionTimeout || that_present_WatchPositionTimeout) {
      if (!(this_present_WatchPositionTimeout && that_present_WatchPositionTimeout))
        return false;
      if (this.WatchPositionTimeout != that.WatchPositionTimeout)
        return false;
    }

    boolean this_present_WatchSpeedTimeout = true && this.isSetWatchSpeedTimeout();
    boolean that_present_WatchSpeedTimeout = true && that.isSetWatchSpeedTimeout();
    if (this_present_WatchSpeedTimeout || that_present_WatchSpeedTimeout) {
      if (!(this_present_WatchSpeedTimeout && that_present_WatchSpeedTimeout))
        return false;
      if (this.WatchSpeedTimeout != that.WatchSpeedTimeout)
        return false;
    }

    boolean this_present_RegionRadius = true && this.isSetRegionRadius();
    boolean that_present_RegionRadius = true && that.isSetRegionRadius();
    if (this_present_RegionRadius || that_present_RegionRadius) {
      if (!(this_present_RegionRadius && that_present_RegionRadius))
        return false;
      if (this.RegionRadius != that.RegionRadius)
        return false;
    }

    // All ten fields matched in presence and, where present, in value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list that holds, per field in id order, its presence flag and, only when present,
    // its boxed value, then returns List.hashCode. Leaving unset values out keeps the hash in line
    // with equals, which also ignores them.
    List<Object> list = new ArrayList<Object>();

    boolean present_AverageStartWindow = true && (isSetAverageStartWindow());
    list.add(present_AverageStartWindow);
    if (present_AverageStartWindow)
      list.add(AverageStartWindow);

    boolean present_InitialStartWindow = true && (isSetInitialStartWindow());
    list.add(present_InitialStartWindow);
    if (present_InitialStartWindow)
      list.add(InitialStartWindow);

    boolean present_InitialStartSpeed = true && (isSetInitialStartSpeed());
    list.add(present_InitialStartSpeed);
    if (present_InitialStartSpeed)
      list.add(InitialStartSpeed);

    boolean present_AverageStartSpeed = true && (isSetAverageStartSpeed());
    list.add(present_AverageStartSpeed);
    if (present_AverageStartSpeed)
      list.add(AverageStartSpeed);

    boolean present_AverageStopWindow = true && (isSetAverageStopWindow());
    list.add(present_AverageStopWindow);
    if (present_AverageStopWindow)
      list.add(AverageStopWindow);

    boolean present_AverageStopWindowManual = true && (isSetAverageStopWindowManual());
    list.add(present_AverageStopWindowManual);
    if (present_AverageStopWindowManual)
      list.add(AverageStopWindowManual);

    boolean present_AverageStopSpeed = true && (isSetAverageStopSpeed());
    list.add(present_AverageStopSpeed);
    if (present_AverageStopSpeed)
      list.add(AverageStopSpeed);

    boolean present_WatchPositionTimeout = true && (isSetWatchPositionTimeout());
    list.add(present_WatchPositionTimeout);
    if (present_WatchPositionTimeout)
      list.add(WatchPositionTimeout);

    boolean present_WatchSpeedTimeout = true && (isSetWatchSpeedTimeout());
    list.add(present_WatchSpeedTimeout);
    if (present_WatchSpeedTimeout)
      list.add(WatchSpeedTimeout);

    boolean present_RegionRadius = true && (isSetRegionRadius());
    list.add(present_RegionRadius);
    if (present_RegionRadius)
      list.add(RegionRadius);

    return list.hashCode();
  }

  @Override
  public int compareTo(IOSAutoStartStopConfig other) {
    // Instances of different runtime classes, such as a subclass, are ordered by class name before
    // any field is looked at. A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are checked in id order, and for each one presence is compared first, with unset
    // sorting before set because Boolean false orders below true. For example, if this lacks
    // AverageStartWindow and other has it, the result is negative at once and no later field is
    // examined.
    lastComparison = Boolean.valueOf(isSetAverageStartWindow()).compareTo(other.isSetAverageStartWindow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageStartWindow()) {
      // Values are compared only when both sides have the field, because the presence check above
      // has already returned otherwise.
      lastComparison = TBaseHelper.compareTo(this.AverageStartWindow, other.AverageStartWindow);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInitialStartWindow()).compareTo(other.isSetInitialStartWindow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInitialStartWindow()) {
      lastComparison = TBaseHelper.compareTo(this.InitialStartWindow, other.InitialStartWindow);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInitialStartSpeed()).compareTo(other.isSetInitialStartSpeed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInitialStartSpeed()) {
      lastComparison = TBaseHelper.compareTo(this.InitialStartSpeed, other.InitialStartSpeed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageStartSpeed()).compareTo(other.isSetAverageStartSpeed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageStartSpeed()) {
      lastComparison = TBaseHelper.compareTo(this.AverageStartSpeed, other.AverageStartSpeed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageStopWindow()).compareTo(other.isSetAverageStopWindow());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageStopWindow()) {
      lastComparison = TBaseHelper.compareTo(this.AverageStopWindow, other.AverageStopWindow);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageStopWindowManual()).compareTo(other.isSetAverageStopWindowManual());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageStopWindowManual()) {
      lastComparison = TBaseHelper.compareTo(this.AverageStopWindowManual, other.AverageStopWindowManual);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAverageStopSpeed()).compareTo(other.isSetAverageStopSpeed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAverageStopSpeed()) {
      lastComparison = TBaseHelper.compareTo(this.AverageStopSpeed, other.AverageStopSpeed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWatchPositionTimeout()).compareTo(other.isSetWatchPositionTimeout());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWatchPositionTimeout()) {
      lastComparison = TBaseHelper.compareTo(this.WatchPositionTimeout, other.WatchPositionTimeout);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWatchSpeedTimeout()).compareTo(other.isSetWatchSpeedTimeout());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWatchSpeedTimeout()) {
      lastComparison = TBaseHelper.compareTo(this.WatchSpeedTimeout, other.WatchSpeedTimeout);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRegionRadius()).compareTo(other.isSetRegionRadius());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRegionRadius()) {
      lastComparison = TBaseHelper.compareTo(this.RegionRadius, other.RegionRadius);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Presence matches on all ten fields and values match wherever present.
    return 0;
  }

  /**
   * Lookup by wire id, used through the TBase interface; unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the codec from the protocol's scheme class and reads into this instance in place.
    // Fields absent from the input keep whatever presence and values they already had.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Picks the codec the same way as read, so the bytes produced depend on which protocol is
    // passed in.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, in id order, as name:value pairs. For example, with
    // InitialStartWindow 2.0 and RegionRadius 50.0 set, the result is
    // IOSAutoStartStopConfig(InitialStartWindow:2.0, RegionRadius:50.0); with nothing set it is
    // IOSAutoStartStopConfig().
    StringBuilder sb = new StringBuilder("IOSAutoStartStopConfig(");
    boolean first = true;

    if (isSetAverageStartWindow()) {
      sb.append("AverageStartWindow:");
      sb.append(this.AverageStartWindow);
      first = false;
    }
    if (isSetInitialStartWindow()) {
      // first records whether anything has been appended yet, so the separator goes only between
      // entries and never before the first.
      if (!first) sb.append(", ");
      sb.append("InitialStartWindow:");
      sb.append(this.InitialStartWindow);
      first = false;
    }
    if (isSetInitialStartSpeed()) {
      if (!first) sb.append(", ");
      sb.append("InitialStartSpeed:");
      sb.append(this.InitialStartSpeed);
      first = false;
    }
    if (isSetAverageStartSpeed()) {
      if (!first) sb.append(", ");
      sb.append("AverageStartSpeed:");
      sb.append(this.AverageStartSpeed);
      first = false;
    }
    if (isSetAverageStopWindow()) {
      if (!first) sb.append(", ");
      sb.append("AverageStopWindow:");
      sb.append(this.AverageStopWindow);
      first = false;
    }
    if (isSetAverageStopWindowManual()) {
      if (!first) sb.append(", ");
      sb.append("AverageStopWindowManual:");
      sb.append(this.AverageStopWindowManual);
      first = false;
    }
    if (isSetAverageStopSpeed()) {
      if (!first) sb.append(", ");
      sb.append("AverageStopSpeed:");
      sb.append(this.AverageStopSpeed);
      first = false;
    }
    if (isSetWatchPositionTimeout()) {
      if (!first) sb.append(", ");
      sb.append("WatchPositionTimeout:");
      sb.append(this.WatchPositionTimeout);
      first = false;
    }
    if (isSetWatchSpeedTimeout()) {
      if (!first) sb.append(", ");
      sb.append("WatchSpeedTimeout:");
      sb.append(this.WatchSpeedTimeout);
      first = false;
    }
    if (isSetRegionRadius()) {
      if (!first) sb.append(", ");
      sb.append("RegionRadius:");
      sb.append(this.RegionRadius);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, since all ten fields are optional. The standard codec calls it after
   * reading and before writing, but the tuple codec does not.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization hook that writes the struct through write with a compact protocol over
      // the object stream. Any TException is wrapped in IOException to fit the hook's signature.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // reset isset flags before reading the serialized fields
      __isset_bitfield = 0;
      // Reads back what writeObject wrote, using the same compact protocol so both sides agree on
      // the encoding; a TException is wrapped the same way.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new standard codec on each call; the codec holds no state of its own.
   */
  private static class IOSAutoStartStopConfigStandardSchemeFactory implements SchemeFactory {
    public IOSAutoStartStopConfigStandardScheme getScheme() {
      return new IOSAutoStartStopConfigStandardScheme();
    }
  }

  /**
   * Field-tagged codec: each present field is written with its id and type, so a reader can skip
   * fields it does not know and fields may arrive in any order.
   */
  private static class IOSAutoStartStopConfigStandardScheme extends StandardScheme<IOSAutoStartStopConfig> {

    public void read(TProtocol iprot, IOSAutoStartStopConfig struct) throws TException {
      TField schemeField;
      // Reads field headers until the STOP marker. Each header's id selects the target field, and
      // its type is checked before the value is read.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AVERAGE_START_WINDOW
            // A field with a known id but a wire type other than DOUBLE is skipped instead of
            // read, leaving that field's value and presence unchanged.
            if (schemeField.type == TType.DOUBLE) {
              struct.AverageStartWindow = iprot.readDouble();
              struct.setAverageStartWindowIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INITIAL_START_WINDOW
            if (schemeField.type == TType.DOUBLE) {
              struct.InitialStartWindow = iprot.readDouble();
              struct.setInitialStartWindowIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INITIAL_START_SPEED
            if (schemeField.type == TType.DOUBLE) {
              struct.InitialStartSpeed = iprot.readDouble();
              struct.setInitialStartSpeedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // AVERAGE_START_SPEED
            if (schemeField.type == TType.DOUBLE) {
              struct.AverageStartSpeed = iprot.readDouble();
              struct.setAverageStartSpeedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // AVERAGE_STOP_WINDOW
            if (schemeField.type == TType.DOUBLE) {
              struct.AverageStopWindow = iprot.readDouble();
              struct.setAverageStopWindowIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // AVERAGE_STOP_WINDOW_MANUAL
            if (schemeField.type == TType.DOUBLE) {
              struct.AverageStopWindowManual = iprot.readDouble();
              struct.setAverageStopWindowManualIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // AVERAGE_STOP_SPEED
            if (schemeField.type == TType.DOUBLE) {
              struct.AverageStopSpeed = iprot.readDouble();
              struct.setAverageStopSpeedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // WATCH_POSITION_TIMEOUT
            if (schemeField.type == TType.DOUBLE) {
              struct.WatchPositionTimeout = iprot.readDouble();
              struct.setWatchPositionTimeoutIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // WATCH_SPEED_TIMEOUT
            if (schemeField.type == TType.DOUBLE) {
              struct.WatchSpeedTimeout = iprot.readDouble();
              struct.setWatchSpeedTimeoutIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REGION_RADIUS
            if (schemeField.type == TType.DOUBLE) {
              struct.RegionRadius = iprot.readDouble();
              struct.setRegionRadiusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, such as 11, are skipped by their declared type, so the rest of the struct
          // still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so checks see the final set of fields.
      struct.validate();
    }

    public void write(TProtocol oprot, IOSAutoStartStopConfig struct) throws TException {
      // Checks run before anything is written, so a failing check leaves the protocol untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Each field is emitted only when present, in id order; an unset field costs nothing on the
      // wire and reads back as unset.
      if (struct.isSetAverageStartWindow()) {
        oprot.writeFieldBegin(AVERAGE_START_WINDOW_FIELD_DESC);
        oprot.writeDouble(struct.AverageStartWindow);
        oprot.writeFieldEnd();
      }
      if (struct.isSetInitialStartWindow()) {
        oprot.writeFieldBegin(INITIAL_START_WINDOW_FIELD_DESC);
        oprot.writeDouble(struct.InitialStartWindow);
        oprot.writeFieldEnd();
      }
      if (struct.isSetInitialStartSpeed()) {
        oprot.writeFieldBegin(INITIAL_START_SPEED_FIELD_DESC);
        oprot.writeDouble(struct.InitialStartSpeed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageStartSpeed()) {
        oprot.writeFieldBegin(AVERAGE_START_SPEED_FIELD_DESC);
        oprot.writeDouble(struct.AverageStartSpeed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageStopWindow()) {
        oprot.writeFieldBegin(AVERAGE_STOP_WINDOW_FIELD_DESC);
        oprot.writeDouble(struct.AverageStopWindow);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageStopWindowManual()) {
        oprot.writeFieldBegin(AVERAGE_STOP_WINDOW_MANUAL_FIELD_DESC);
        oprot.writeDouble(struct.AverageStopWindowManual);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAverageStopSpeed()) {
        oprot.writeFieldBegin(AVERAGE_STOP_SPEED_FIELD_DESC);
        oprot.writeDouble(struct.AverageStopSpeed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetWatchPositionTimeout()) {
        oprot.writeFieldBegin(WATCH_POSITION_TIMEOUT_FIELD_DESC);
        oprot.writeDouble(struct.WatchPositionTimeout);
        oprot.writeFieldEnd();
      }
      if (struct.isSetWatchSpeedTimeout()) {
        oprot.writeFieldBegin(WATCH_SPEED_TIMEOUT_FIELD_DESC);
        oprot.writeDouble(struct.WatchSpeedTimeout);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRegionRadius()) {
        oprot.writeFieldBegin(REGION_RADIUS_FIELD_DESC);
        oprot.writeDouble(struct.RegionRadius);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list, and the read loop above depends on it to terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple codec on each call.
   */
  private static class IOSAutoStartStopConfigTupleSchemeFactory implements SchemeFactory {
    public IOSAutoStartStopConfigTupleScheme getScheme() {
      return new IOSAutoStartStopConfigTupleScheme();
    }
  }

  /**
   * Positional codec with no field ids: a presence mask followed by the present values. Reader and
   * writer must share exactly this field list and order, and unknown fields cannot be skipped.
   */
  private static class IOSAutoStartStopConfigTupleScheme extends TupleScheme<IOSAutoStartStopConfig> {

    @Override
    public void write(TProtocol prot, IOSAutoStartStopConfig struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol that reaches this codec throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n marks the field with wire id n + 1, matching the isset positions.
      BitSet optionals = new BitSet();
      if (struct.isSetAverageStartWindow()) {
        optionals.set(0);
      }
      if (struct.isSetInitialStartWindow()) {
        optionals.set(1);
      }
      if (struct.isSetInitialStartSpeed()) {
        optionals.set(2);
      }
      if (struct.isSetAverageStartSpeed()) {
        optionals.set(3);
      }
      if (struct.isSetAverageStopWindow()) {
        optionals.set(4);
      }
      if (struct.isSetAverageStopWindowManual()) {
        optionals.set(5);
      }
      if (struct.isSetAverageStopSpeed()) {
        optionals.set(6);
      }
      if (struct.isSetWatchPositionTimeout()) {
        optionals.set(7);
      }
      if (struct.isSetWatchSpeedTimeout()) {
        optionals.set(8);
      }
      if (struct.isSetRegionRadius()) {
        optionals.set(9);
      }
      // Writes the mask at a fixed width of 10 bits, and the reader must request the same width.
      oprot.writeBitSet(optionals, 10);
      // Values follow in the same order as the mask bits. For example, with only AverageStopSpeed
      // and RegionRadius set, the mask has bits 6 and 9 and exactly two doubles follow,
      // AverageStopSpeed first.
      if (struct.isSetAverageStartWindow()) {
        oprot.writeDouble(struct.AverageStartWindow);
      }
      if (struct.isSetInitialStartWindow()) {
        oprot.writeDouble(struct.InitialStartWindow);
      }
      if (struct.isSetInitialStartSpeed()) {
        oprot.writeDouble(struct.InitialStartSpeed);
      }
      if (struct.isSetAverageStartSpeed()) {
        oprot.writeDouble(struct.AverageStartSpeed);
      }
      if (struct.isSetAverageStopWindow()) {
        oprot.writeDouble(struct.AverageStopWindow);
      }
      if (struct.isSetAverageStopWindowManual()) {
        oprot.writeDouble(struct.AverageStopWindowManual);
      }
      if (struct.isSetAverageStopSpeed()) {
        oprot.writeDouble(struct.AverageStopSpeed);
      }
      if (struct.isSetWatchPositionTimeout()) {
        oprot.writeDouble(struct.WatchPositionTimeout);
      }
      if (struct.isSetWatchSpeedTimeout()) {
        oprot.writeDouble(struct.WatchSpeedTimeout);
      }
      if (struct.isSetRegionRadius()) {
        oprot.writeDouble(struct.RegionRadius);
      }
    }

    @Override
    public void read(TProtocol prot, IOSAutoStartStopConfig struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 10-bit mask written above; a different width would misalign every value that
      // follows.
      BitSet incoming = iprot.readBitSet(10);
      // Values are read in mask order, and each one marks its field present. Fields whose bit is
      // clear keep their current state in this instance.
      if (incoming.get(0)) {
        struct.AverageStartWindow = iprot.readDouble();
        struct.setAverageStartWindowIsSet(true);
      }
      if (incoming.get(1)) {
        struct.InitialStartWindow = iprot.readDouble();
        struct.setInitialStartWindowIsSet(true);
      }
      if (incoming.get(2)) {
        struct.InitialStartSpeed = iprot.readDouble();
        struct.setInitialStartSpeedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.AverageStartSpeed = iprot.readDouble();
        struct.setAverageStartSpeedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.AverageStopWindow = iprot.readDouble();
        struct.setAverageStopWindowIsSet(true);
      }
      if (incoming.get(5)) {
        struct.AverageStopWindowManual = iprot.readDouble();
        struct.setAverageStopWindowManualIsSet(true);
      }
      if (incoming.get(6)) {
        struct.AverageStopSpeed = iprot.readDouble();
        struct.setAverageStopSpeedIsSet(true);
      }
      if (incoming.get(7)) {
        struct.WatchPositionTimeout = iprot.readDouble();
        struct.setWatchPositionTimeoutIsSet(true);
      }
      if (incoming.get(8)) {
        struct.WatchSpeedTimeout = iprot.readDouble();
        struct.setWatchSpeedTimeoutIsSet(true);
      }
      if (incoming.get(9)) {
        struct.RegionRadius = iprot.readDouble();
        struct.setRegionRadiusIsSet(true);
      }
    }
  }

}
