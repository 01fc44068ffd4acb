/*
 * Holds map settings as a Thrift struct and converts it to and from Thrift protocols. The struct
 * has four optional strings, three required booleans and an optional double. A string field counts
 * as set when it is non-null. The primitive fields record whether they are set in a shared bit
 * mask, which the setters, unset methods, equality, ordering and both wire schemes consult. read
 * and write pick a scheme by the protocol's scheme class: the standard scheme writes tagged fields
 * and rejects input missing a required boolean, while the tuple scheme writes the booleans, a
 * presence bitset and the set optionals in a fixed order. Java serialization is routed through the
 * compact protocol.
 */
package com.drarorio.api.v3.definition.services;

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

/**
 * MapFeature describes the configuration for the Map feature
 */
public class MapFeature implements Serializable, Cloneable, Comparable<MapFeature>, TBase<MapFeature, MapFeature._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header at all.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MapFeature");

  /**
   * Each descriptor pairs a field name with its wire type and id; the id must match the _Fields
   * constant and the case label in the standard scheme's read switch, or a written field would be
   * skipped on read.
   */
  private static final TField MAP_BOX_API_TOKEN_FIELD_DESC = new TField("mapBoxApiToken", TType.STRING, (short)1);
  private static final TField MAP_BOX_NORMAL_VIEW_API_KEY_FIELD_DESC = new TField("mapBoxNormalViewApiKey", TType.STRING, (short)2);
  private static final TField MAP_BOX_SATELLITE_VIEW_API_KEY_FIELD_DESC = new TField("mapBoxSatelliteViewApiKey", TType.STRING, (short)3);
  private static final TField GOOGLE_MAP_TOKEN_FIELD_DESC = new TField("googleMapToken", TType.STRING, (short)4);
  private static final TField LOCATE_VEHICLE_FIELD_DESC = new TField("locateVehicle", TType.BOOL, (short)5);
  private static final TField SHOW_MAP_FIELD_DESC = new TField("showMap", TType.BOOL, (short)6);
  private static final TField SHOW_EVENTS_FIELD_DESC = new TField("showEvents", TType.BOOL, (short)7);
  private static final TField MAP_MAX_ZOOM_LEVEL_FIELD_DESC = new TField("mapMaxZoomLevel", TType.DOUBLE, (short)8);

  /**
   * Maps a protocol's scheme class to the factory for this struct; read and write look up here,
   * and only the standard and tuple entries exist, so a protocol reporting any other scheme class
   * gets null from the lookup and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  static {
    schemes.put(StandardScheme.class, new MapFeatureStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MapFeatureTupleSchemeFactory());
  }

  /**
   * The four string fields use null to mean unset; no bit in __isset_bitfield backs them.
   */
  public String mapBoxApiToken; // optional
  public String mapBoxNormalViewApiKey; // optional
  public String mapBoxSatelliteViewApiKey; // optional
  public String googleMapToken; // optional
  /**
   * A primitive cannot be null, so whether these three and mapMaxZoomLevel were assigned is kept
   * in __isset_bitfield; the value alone cannot tell an explicit false or 0.0 from the default.
   */
  public boolean locateVehicle; // required
  public boolean showMap; // required
  public boolean showEvents; // required
  public double mapMaxZoomLevel; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Constants are declared in id order 1 to 8; findByThriftId maps ids to them with an explicit
     * switch, not by ordinal.
     */
    MAP_BOX_API_TOKEN((short)1, "mapBoxApiToken"),
    MAP_BOX_NORMAL_VIEW_API_KEY((short)2, "mapBoxNormalViewApiKey"),
    MAP_BOX_SATELLITE_VIEW_API_KEY((short)3, "mapBoxSatelliteViewApiKey"),
    GOOGLE_MAP_TOKEN((short)4, "googleMapToken"),
    LOCATE_VEHICLE((short)5, "locateVehicle"),
    SHOW_MAP((short)6, "showMap"),
    SHOW_EVENTS((short)7, "showEvents"),
    MAP_MAX_ZOOM_LEVEL((short)8, "mapMaxZoomLevel");

    /**
     * Filled once by the static block below from every constant's field name, so findByName
     * returns null for any name other than the eight listed.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id outside 1 to 8 falls to the default and yields null; for example 9 gives null,
      // which lets fieldForId report an unknown field without throwing.
      switch(fieldId) {
        case 1: // MAP_BOX_API_TOKEN
          return MAP_BOX_API_TOKEN;
        case 2: // MAP_BOX_NORMAL_VIEW_API_KEY
          return MAP_BOX_NORMAL_VIEW_API_KEY;
        case 3: // MAP_BOX_SATELLITE_VIEW_API_KEY
          return MAP_BOX_SATELLITE_VIEW_API_KEY;
        case 4: // GOOGLE_MAP_TOKEN
          return GOOGLE_MAP_TOKEN;
        case 5: // LOCATE_VEHICLE
          return LOCATE_VEHICLE;
        case 6: // SHOW_MAP
          return SHOW_MAP;
        case 7: // SHOW_EVENTS
          return SHOW_EVENTS;
        case 8: // MAP_MAX_ZOOM_LEVEL
          return MAP_MAX_ZOOM_LEVEL;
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
      // For example, id 9 produces the message "Field 9 doesn't exist!".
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __LOCATEVEHICLE_ISSET_ID = 0;
  private static final int __SHOWMAP_ISSET_ID = 1;
  private static final int __SHOWEVENTS_ISSET_ID = 2;
  private static final int __MAPMAXZOOMLEVEL_ISSET_ID = 3;
  /**
   * Bit i holds the set flag of the primitive field with isset id i: bit 0 locateVehicle, 1
   * showMap, 2 showEvents, 3 mapMaxZoomLevel. Example: on a fresh object, setShowMap(true) then
   * setMapMaxZoomLevel(5.0) leaves the mask at binary 1010, which is 10.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MAP_BOX_API_TOKEN,_Fields.MAP_BOX_NORMAL_VIEW_API_KEY,_Fields.MAP_BOX_SATELLITE_VIEW_API_KEY,_Fields.GOOGLE_MAP_TOKEN,_Fields.MAP_MAX_ZOOM_LEVEL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields order; the map is wrapped unmodifiable and then
    // registered under MapFeature.class in FieldMetaData's global table.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MAP_BOX_API_TOKEN, new FieldMetaData("mapBoxApiToken", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MAP_BOX_NORMAL_VIEW_API_KEY, new FieldMetaData("mapBoxNormalViewApiKey", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MAP_BOX_SATELLITE_VIEW_API_KEY, new FieldMetaData("mapBoxSatelliteViewApiKey", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GOOGLE_MAP_TOKEN, new FieldMetaData("googleMapToken", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LOCATE_VEHICLE, new FieldMetaData("locateVehicle", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SHOW_MAP, new FieldMetaData("showMap", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SHOW_EVENTS, new FieldMetaData("showEvents", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.MAP_MAX_ZOOM_LEVEL, new FieldMetaData("mapMaxZoomLevel", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MapFeature.class, metaDataMap);
  }

  /**
   * Leaves every string null, the booleans false, the zoom level 0.0 and the mask 0, so isSet
   * reports false for all eight fields until something assigns them.
   */
  public MapFeature() {
  }

  public MapFeature(
    boolean locateVehicle,
    boolean showMap,
    boolean showEvents)
  {
    // Assigns the three required booleans and flags each as set; the optional fields stay unset.
    this();
    this.locateVehicle = locateVehicle;
    setLocateVehicleIsSet(true);
    this.showMap = showMap;
    setShowMapIsSet(true);
    this.showEvents = showEvents;
    setShowEventsIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MapFeature(MapFeature other) {
    // Copying the mask first carries over which primitives were set, so the four primitive values
    // copied below keep their exact set state. Strings are immutable, so sharing the references
    // still yields an independent object.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetMapBoxApiToken()) {
      this.mapBoxApiToken = other.mapBoxApiToken;
    }
    if (other.isSetMapBoxNormalViewApiKey()) {
      this.mapBoxNormalViewApiKey = other.mapBoxNormalViewApiKey;
    }
    if (other.isSetMapBoxSatelliteViewApiKey()) {
      this.mapBoxSatelliteViewApiKey = other.mapBoxSatelliteViewApiKey;
    }
    if (other.isSetGoogleMapToken()) {
      this.googleMapToken = other.googleMapToken;
    }
    this.locateVehicle = other.locateVehicle;
    this.showMap = other.showMap;
    this.showEvents = other.showEvents;
    this.mapMaxZoomLevel = other.mapMaxZoomLevel;
  }

  public MapFeature deepCopy() {
    // Changes made to the returned copy leave this object untouched.
    return new MapFeature(this);
  }

  @Override
  public void clear() {
    // Returns to the no-arg constructor's state: strings null, primitives at their defaults with
    // their bits cleared, so isSet is false for every field afterwards.
    this.mapBoxApiToken = null;
    this.mapBoxNormalViewApiKey = null;
    this.mapBoxSatelliteViewApiKey = null;
    this.googleMapToken = null;
    setLocateVehicleIsSet(false);
    this.locateVehicle = false;
    setShowMapIsSet(false);
    this.showMap = false;
    setShowEventsIsSet(false);
    this.showEvents = false;
    setMapMaxZoomLevelIsSet(false);
    this.mapMaxZoomLevel = 0.0;
  }

  public String getMapBoxApiToken() {
    return this.mapBoxApiToken;
  }

  /**
   * Passing null here leaves the field unset, because set-ness for strings is only the null check.
   */
  public MapFeature setMapBoxApiToken(String mapBoxApiToken) {
    this.mapBoxApiToken = mapBoxApiToken;
    return this;
  }

  public void unsetMapBoxApiToken() {
    this.mapBoxApiToken = null;
  }

  /** Returns true if field mapBoxApiToken is set (has been assigned a value) and false otherwise */
  public boolean isSetMapBoxApiToken() {
    return this.mapBoxApiToken != null;
  }

  /**
   * Only false has an effect: it nulls the field. true changes nothing, because a string counts as
   * set only once it holds a non-null value, and the scheme readers assign the value before
   * calling this.
   */
  public void setMapBoxApiTokenIsSet(boolean value) {
    if (!value) {
      this.mapBoxApiToken = null;
    }
  }

  public String getMapBoxNormalViewApiKey() {
    return this.mapBoxNormalViewApiKey;
  }

  public MapFeature setMapBoxNormalViewApiKey(String mapBoxNormalViewApiKey) {
    this.mapBoxNormalViewApiKey = mapBoxNormalViewApiKey;
    return this;
  }

  public void unsetMapBoxNormalViewApiKey() {
    this.mapBoxNormalViewApiKey = null;
  }

  /** Returns true if field mapBoxNormalViewApiKey is set (has been assigned a value) and false otherwise */
  public boolean isSetMapBoxNormalViewApiKey() {
    return this.mapBoxNormalViewApiKey != null;
  }

  public void setMapBoxNormalViewApiKeyIsSet(boolean value) {
    if (!value) {
      this.mapBoxNormalViewApiKey = null;
    }
  }

  public String getMapBoxSatelliteViewApiKey() {
    return this.mapBoxSatelliteViewApiKey;
  }

  public MapFeature setMapBoxSatelliteViewApiKey(String mapBoxSatelliteViewApiKey) {
    this.mapBoxSatelliteViewApiKey = mapBoxSatelliteViewApiKey;
    return this;
  }

  public void unsetMapBoxSatelliteViewApiKey() {
    this.mapBoxSatelliteViewApiKey = null;
  }

  /** Returns true if field mapBoxSatelliteViewApiKey is set (has been assigned a value) and false otherwise */
  public boolean isSetMapBoxSatelliteViewApiKey() {
    return this.mapBoxSatelliteViewApiKey != null;
  }

  public void setMapBoxSatelliteViewApiKeyIsSet(boolean value) {
    if (!value) {
      this.mapBoxSatelliteViewApiKey = null;
    }
  }

  public String getGoogleMapToken() {
    return this.googleMapToken;
  }

  public MapFeature setGoogleMapToken(String googleMapToken) {
    this.googleMapToken = googleMapToken;
    return this;
  }

  public void unsetGoogleMapToken() {
    this.googleMapToken = null;
  }

  /** Returns true if field googleMapToken is set (has been assigned a value) and false otherwise */
  public boolean isSetGoogleMapToken() {
    return this.googleMapToken != null;
  }

  public void setGoogleMapTokenIsSet(boolean value) {
    if (!value) {
      this.googleMapToken = null;
    }
  }

  /**
   * public boolean locateVehicle
   */
  public boolean isLocateVehicle() {
    return this.locateVehicle;
  }

  /**
   * public boolean locateVehicle
   */
  public MapFeature setLocateVehicle(boolean locateVehicle) {
    // Setting the value also raises bit 0, so even setLocateVehicle(false) marks the field as set;
    // that flag is what separates an explicit false from the default.
    this.locateVehicle = locateVehicle;
    setLocateVehicleIsSet(true);
    return this;
  }

  public void unsetLocateVehicle() {
    // Clears only the flag; the boolean keeps its last value, and equals, hashCode and toString
    // still use it because they treat this field as always present.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LOCATEVEHICLE_ISSET_ID);
  }

  /** Returns true if field locateVehicle is set (has been assigned a value) and false otherwise */
  public boolean isSetLocateVehicle() {
    return EncodingUtils.testBit(__isset_bitfield, __LOCATEVEHICLE_ISSET_ID);
  }

  public void setLocateVehicleIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit 0 according to value and returns the new mask, which
    // must be assigned back since the byte is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOCATEVEHICLE_ISSET_ID, value);
  }

  /**
   * public boolean showMap
   */
  public boolean isShowMap() {
    return this.showMap;
  }

  /**
   * public boolean showMap
   */
  public MapFeature setShowMap(boolean showMap) {
    this.showMap = showMap;
    setShowMapIsSet(true);
    return this;
  }

  public void unsetShowMap() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SHOWMAP_ISSET_ID);
  }

  /** Returns true if field showMap is set (has been assigned a value) and false otherwise */
  public boolean isSetShowMap() {
    return EncodingUtils.testBit(__isset_bitfield, __SHOWMAP_ISSET_ID);
  }

  public void setShowMapIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHOWMAP_ISSET_ID, value);
  }

  /**
   * public boolean showEvents
   */
  public boolean isShowEvents() {
    return this.showEvents;
  }

  /**
   * public boolean showEvents
   */
  public MapFeature setShowEvents(boolean showEvents) {
    this.showEvents = showEvents;
    setShowEventsIsSet(true);
    return this;
  }

  public void unsetShowEvents() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SHOWEVENTS_ISSET_ID);
  }

  /** Returns true if field showEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetShowEvents() {
    return EncodingUtils.testBit(__isset_bitfield, __SHOWEVENTS_ISSET_ID);
  }

  public void setShowEventsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHOWEVENTS_ISSET_ID, value);
  }

  /**
   * public double mapMaxZoomLevel
   */
  public double getMapMaxZoomLevel() {
    return this.mapMaxZoomLevel;
  }

  /**
   * public double mapMaxZoomLevel
   */
  public MapFeature setMapMaxZoomLevel(double mapMaxZoomLevel) {
    // Zoom level presence is visible only through bit 3, so raising it here is what makes the
    // standard and tuple writers send the value.
    this.mapMaxZoomLevel = mapMaxZoomLevel;
    setMapMaxZoomLevelIsSet(true);
    return this;
  }

  public void unsetMapMaxZoomLevel() {
    // Clears bit 3 only; afterwards both schemes omit the field and equals ignores the stored
    // double.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAPMAXZOOMLEVEL_ISSET_ID);
  }

  /** Returns true if field mapMaxZoomLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetMapMaxZoomLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __MAPMAXZOOMLEVEL_ISSET_ID);
  }

  public void setMapMaxZoomLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAPMAXZOOMLEVEL_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
   * field's boxed type, so passing an Integer for MAP_MAX_ZOOM_LEVEL throws ClassCastException. A
   * null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MAP_BOX_API_TOKEN:
      if (value == null) {
        unsetMapBoxApiToken();
      } else {
        setMapBoxApiToken((String)value);
      }
      break;

    case MAP_BOX_NORMAL_VIEW_API_KEY:
      if (value == null) {
        unsetMapBoxNormalViewApiKey();
      } else {
        setMapBoxNormalViewApiKey((String)value);
      }
      break;

    case MAP_BOX_SATELLITE_VIEW_API_KEY:
      if (value == null) {
        unsetMapBoxSatelliteViewApiKey();
      } else {
        setMapBoxSatelliteViewApiKey((String)value);
      }
      break;

    case GOOGLE_MAP_TOKEN:
      if (value == null) {
        unsetGoogleMapToken();
      } else {
        setGoogleMapToken((String)value);
      }
      break;

    case LOCATE_VEHICLE:
      if (value == null) {
        unsetLocateVehicle();
      } else {
        // The Boolean is unboxed into the typed setter, which also marks the field as set.
        setLocateVehicle((Boolean)value);
      }
      break;

    case SHOW_MAP:
      if (value == null) {
        unsetShowMap();
      } else {
        setShowMap((Boolean)value);
      }
      break;

    case SHOW_EVENTS:
      if (value == null) {
        unsetShowEvents();
      } else {
        setShowEvents((Boolean)value);
      }
      break;

    case MAP_MAX_ZOOM_LEVEL:
      if (value == null) {
        unsetMapMaxZoomLevel();
      } else {
        setMapMaxZoomLevel((Double)value);
      }
      break;

    }
  }

  /**
   * Primitive values come back boxed and are returned whether or not their bit is set, so an unset
   * zoom level reads as 0.0. The throw after the switch is reached only if a constant were missing
   * from it.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MAP_BOX_API_TOKEN:
      return getMapBoxApiToken();

    case MAP_BOX_NORMAL_VIEW_API_KEY:
      return getMapBoxNormalViewApiKey();

    case MAP_BOX_SATELLITE_VIEW_API_KEY:
      return getMapBoxSatelliteViewApiKey();

    case GOOGLE_MAP_TOKEN:
      return getGoogleMapToken();

    case LOCATE_VEHICLE:
      return isLocateVehicle();

    case SHOW_MAP:
      return isShowMap();

    case SHOW_EVENTS:
      return isShowEvents();

    case MAP_MAX_ZOOM_LEVEL:
      return getMapMaxZoomLevel();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects a null field with IllegalArgumentException; without this check the switch on null
    // would throw NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MAP_BOX_API_TOKEN:
      return isSetMapBoxApiToken();
    case MAP_BOX_NORMAL_VIEW_API_KEY:
      return isSetMapBoxNormalViewApiKey();
    case MAP_BOX_SATELLITE_VIEW_API_KEY:
      return isSetMapBoxSatelliteViewApiKey();
    case GOOGLE_MAP_TOKEN:
      return isSetGoogleMapToken();
    case LOCATE_VEHICLE:
      return isSetLocateVehicle();
    case SHOW_MAP:
      return isSetShowMap();
    case SHOW_EVENTS:
      return isSetShowEvents();
    case MAP_MAX_ZOOM_LEVEL:
      return isSetMapMaxZoomLevel();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MapFeature)
      return this.equals((MapFeature)that);
    return false;
  }

  /**
   * For each field: present on one side only means unequal, and present on both means the values
   * must match. The three required booleans are always treated as present, so only their values
   * are compared.
   */
  public boolean equals(MapFeature that) {
    if (that == null)
      return false;

    // The leading true has no effect; presence here is just the null check.
    boolean this_present_mapBoxApiToken = true && this.isSetMapBoxApiToken();
    boolean that_present_mapBoxApiToken = true && that.isSetMapBoxApiToken();
    if (this_present_mapBoxApiToken || that_present_mapBoxApiToken) {
      if (!(this_present_mapBoxApiToken && that_present_mapBoxApiToken))
        return false;
      // Both sides are present at this point, so neither string is null and calling equals on it
      // cannot fail.
      if (!this.mapBoxApiToken.equals(that.mapBoxApiToken))
        return false;
    }

    boolean this_present_mapBoxNormalViewApiKey = true && this.isSetMapBoxNormalViewApiKey();
    boolean that_present_mapBoxNormalViewApiKey = true && that.isSetMapBoxNormalViewApiKey();
    if (this_present_mapBoxNormalViewApiKey || that_present_mapBoxNormalViewApiKey) {
      if (!(this_present_mapBoxNormalViewApiKey && that_present_mapBoxNormalViewApiKey))
        return false;
      if (!this.mapBoxNormalViewApiKey.equals(that.mapBoxNormalViewApiKey))
        return false;
    }

    boolean this_present_mapBoxSatelliteViewApiKey = true && this.isSetMapBoxSatelliteViewApiKey();
    boolean that_present_mapBoxSatelliteViewApiKey = true && that.isSetMapBoxSatelliteViewApiKey();
    if (this_present_mapBoxSatelliteViewApiKey || that_present_mapBoxSatelliteViewApiKey) {
      if (!(this_present_mapBoxSatelliteViewApiKey && that_present_mapBoxSatelliteViewApiKey))
        return false;
      if (!this.mapBoxSatelliteViewApiKey.equals(that.mapBoxSatelliteViewApiKey))
        return false;
    }

    boolean this_present_googleMapToken = true && this.isSetGoogleMapToken();
    boolean that_present_googleMapToken = true && that.isSetGoogleMapToken();
    if (this_present_googleMapToken || that_present_googleMapToken) {
      if (!(this_present_googleMapToken && that_present_googleMapToken))
        return false;
      if (!this.googleMapToken.equals(that.googleMapToken))
        return false;
    }

    // Required fields are hard-coded as present, so two objects that differ only in whether
    // locateVehicle's bit is set still compare equal.
    boolean this_present_locateVehicle = true;
    boolean that_present_locateVehicle = true;
    if (this_present_locateVehicle || that_present_locateVehicle) {
      if (!(this_present_locateVehicle && that_present_locateVehicle))
        return false;
      if (this.locateVehicle != that.locateVehicle)
        return false;
    }

    boolean this_present_showMap = true;
    boolean that_present_showMap = true;
    if (this_present_showMap || that_present_showMap) {
      if (!(this_present_showMap && that_present_showMap))
        return false;
      if (this.showMap != that.showMap)
        return false;
    }

    boolean this_present_showEvents = true;
    boolean that_present_showEvents = true;
    if (this_present_showEvents || that_present_showEvents) {
      if (!(this_present_showEvents && that_present_showEvents))
        return false;
      if (this.showEvents != that.showEvents)
        return false;
    }

    // Compared only when at least one side has bit 3 set; two objects with unset zoom levels are
    // equal even if their stored doubles differ.
    boolean this_present_mapMaxZoomLevel = true && this.isSetMapMaxZoomLevel();
    boolean that_present_mapMaxZoomLevel = true && that.isSetMapMaxZoomLevel();
    if (this_present_mapMaxZoomLevel || that_present_mapMaxZoomLevel) {
      if (!(this_present_mapMaxZoomLevel && that_present_mapMaxZoomLevel))
        return false;
      if (this.mapMaxZoomLevel != that.mapMaxZoomLevel)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value when present, in id
    // order, and returns the List hash. The flag keeps a set field from hashing like an unset one,
    // and unset values never enter the hash, matching equals. Example: a default object yields
    // [false, false, false, false, true, false, true, false, true, false, false].
    List<Object> list = new ArrayList<>();

    boolean present_mapBoxApiToken = true && (isSetMapBoxApiToken());
    list.add(present_mapBoxApiToken);
    if (present_mapBoxApiToken)
      list.add(mapBoxApiToken);

    boolean present_mapBoxNormalViewApiKey = true && (isSetMapBoxNormalViewApiKey());
    list.add(present_mapBoxNormalViewApiKey);
    if (present_mapBoxNormalViewApiKey)
      list.add(mapBoxNormalViewApiKey);

    boolean present_mapBoxSatelliteViewApiKey = true && (isSetMapBoxSatelliteViewApiKey());
    list.add(present_mapBoxSatelliteViewApiKey);
    if (present_mapBoxSatelliteViewApiKey)
      list.add(mapBoxSatelliteViewApiKey);

    boolean present_googleMapToken = true && (isSetGoogleMapToken());
    list.add(present_googleMapToken);
    if (present_googleMapToken)
      list.add(googleMapToken);

    // present is always true for the required booleans, so their values always join the list.
    boolean present_locateVehicle = true;
    list.add(present_locateVehicle);
    if (present_locateVehicle)
      list.add(locateVehicle);

    boolean present_showMap = true;
    list.add(present_showMap);
    if (present_showMap)
      list.add(showMap);

    boolean present_showEvents = true;
    list.add(present_showEvents);
    if (present_showEvents)
      list.add(showEvents);

    boolean present_mapMaxZoomLevel = true && (isSetMapMaxZoomLevel());
    list.add(present_mapMaxZoomLevel);
    if (present_mapMaxZoomLevel)
      list.add(mapMaxZoomLevel);

    return list.hashCode();
  }

  /**
   * Compares field by field in id order: first by presence, where unset sorts before set because
   * Boolean false is less than true, then by value when both are set. The first nonzero result
   * wins. Example: if a has mapBoxApiToken unset and b has it set, a sorts before b whatever the
   * later fields hold.
   */
  @Override
  public int compareTo(MapFeature other) {
    // When the runtime classes differ, they are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo returns -1, 0 or 1 here, and any nonzero value ends the comparison
    // immediately.
    lastComparison = Boolean.valueOf(isSetMapBoxApiToken()).compareTo(other.isSetMapBoxApiToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMapBoxApiToken()) {
      lastComparison = TBaseHelper.compareTo(this.mapBoxApiToken, other.mapBoxApiToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMapBoxNormalViewApiKey()).compareTo(other.isSetMapBoxNormalViewApiKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMapBoxNormalViewApiKey()) {
      lastComparison = TBaseHelper.compareTo(this.mapBoxNormalViewApiKey, other.mapBoxNormalViewApiKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMapBoxSatelliteViewApiKey()).compareTo(other.isSetMapBoxSatelliteViewApiKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMapBoxSatelliteViewApiKey()) {
      lastComparison = TBaseHelper.compareTo(this.mapBoxSatelliteViewApiKey, other.mapBoxSatelliteViewApiKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGoogleMapToken()).compareTo(other.isSetGoogleMapToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoogleMapToken()) {
      lastComparison = TBaseHelper.compareTo(this.googleMapToken, other.googleMapToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLocateVehicle()).compareTo(other.isSetLocateVehicle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocateVehicle()) {
      lastComparison = TBaseHelper.compareTo(this.locateVehicle, other.locateVehicle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowMap()).compareTo(other.isSetShowMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowMap()) {
      lastComparison = TBaseHelper.compareTo(this.showMap, other.showMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowEvents()).compareTo(other.isSetShowEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowEvents()) {
      lastComparison = TBaseHelper.compareTo(this.showEvents, other.showEvents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMapMaxZoomLevel()).compareTo(other.isSetMapMaxZoomLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMapMaxZoomLevel()) {
      lastComparison = TBaseHelper.compareTo(this.mapMaxZoomLevel, other.mapMaxZoomLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, exactly as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The chosen scheme fills this object in place, so fields absent from the input keep whatever
    // values they already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // The standard scheme calls validate before writing; the tuple scheme writes directly.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The first flag puts ", " only between entries. String fields and the zoom level appear only
    // when set, while the three booleans always appear. Example: an object built with (true,
    // false, true) prints MapFeature(locateVehicle:true, showMap:false, showEvents:true).
    StringBuilder sb = new StringBuilder("MapFeature(");
    boolean first = true;

    if (isSetMapBoxApiToken()) {
      sb.append("mapBoxApiToken:");
      if (this.mapBoxApiToken == null) {
        sb.append("null");
      } else {
        sb.append(this.mapBoxApiToken);
      }
      first = false;
    }
    if (isSetMapBoxNormalViewApiKey()) {
      if (!first) sb.append(", ");
      sb.append("mapBoxNormalViewApiKey:");
      if (this.mapBoxNormalViewApiKey == null) {
        sb.append("null");
      } else {
        sb.append(this.mapBoxNormalViewApiKey);
      }
      first = false;
    }
    if (isSetMapBoxSatelliteViewApiKey()) {
      if (!first) sb.append(", ");
      sb.append("mapBoxSatelliteViewApiKey:");
      if (this.mapBoxSatelliteViewApiKey == null) {
        sb.append("null");
      } else {
        sb.append(this.mapBoxSatelliteViewApiKey);
      }
      first = false;
    }
    if (isSetGoogleMapToken()) {
      if (!first) sb.append(", ");
      sb.append("googleMapToken:");
      if (this.googleMapToken == null) {
        sb.append("null");
      } else {
        sb.append(this.googleMapToken);
      }
      first = false;
    }
    // first is still true when no string field was set, so no separator is added before
    // locateVehicle.
    if (!first) sb.append(", ");
    sb.append("locateVehicle:");
    sb.append(this.locateVehicle);
    first = false;
    if (!first) sb.append(", ");
    sb.append("showMap:");
    sb.append(this.showMap);
    first = false;
    if (!first) sb.append(", ");
    sb.append("showEvents:");
    sb.append(this.showEvents);
    first = false;
    if (isSetMapMaxZoomLevel()) {
      if (!first) sb.append(", ");
      sb.append("mapMaxZoomLevel:");
      sb.append(this.mapMaxZoomLevel);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, because required primitives cannot be checked from their values; the standard scheme's
   * read checks their bits itself.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct through the compact protocol instead of default field
   * serialization; a TException is wrapped in IOException because writeObject may only throw
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Must mirror writeObject, using the same compact protocol over the stream so the bytes are
      // read back with the same scheme that wrote them.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme instance on each call; the schemes map stores factories, not schemes.
   */
  private static class MapFeatureStandardSchemeFactory implements SchemeFactory {
    public MapFeatureStandardScheme getScheme() {
      return new MapFeatureStandardScheme();
    }
  }

  private static class MapFeatureStandardScheme extends StandardScheme<MapFeature> {

    /**
     * Reads field headers until STOP. A known id is accepted only with its expected wire type, and
     * a mismatched type or an unknown id is skipped whole with TProtocolUtil.skip rather than
     * failing.
     */
    public void read(TProtocol iprot, MapFeature struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        // readFieldBegin yields the next field's id and type; a STOP type marks the end of the
        // struct's fields.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // MAP_BOX_API_TOKEN
            if (schemeField.type == TType.STRING) {
              struct.mapBoxApiToken = iprot.readString();
              // For a string field this call does nothing, because the assignment above already
              // made the field non-null.
              struct.setMapBoxApiTokenIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MAP_BOX_NORMAL_VIEW_API_KEY
            if (schemeField.type == TType.STRING) {
              struct.mapBoxNormalViewApiKey = iprot.readString();
              struct.setMapBoxNormalViewApiKeyIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MAP_BOX_SATELLITE_VIEW_API_KEY
            if (schemeField.type == TType.STRING) {
              struct.mapBoxSatelliteViewApiKey = iprot.readString();
              struct.setMapBoxSatelliteViewApiKeyIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GOOGLE_MAP_TOKEN
            if (schemeField.type == TType.STRING) {
              struct.googleMapToken = iprot.readString();
              struct.setGoogleMapTokenIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LOCATE_VEHICLE
            if (schemeField.type == TType.BOOL) {
              struct.locateVehicle = iprot.readBool();
              struct.setLocateVehicleIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SHOW_MAP
            if (schemeField.type == TType.BOOL) {
              struct.showMap = iprot.readBool();
              struct.setShowMapIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SHOW_EVENTS
            if (schemeField.type == TType.BOOL) {
              struct.showEvents = iprot.readBool();
              struct.setShowEventsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MAP_MAX_ZOOM_LEVEL
            if (schemeField.type == TType.DOUBLE) {
              struct.mapMaxZoomLevel = iprot.readDouble();
              struct.setMapMaxZoomLevelIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // An unknown id, for example 9, is consumed and dropped so the stream stays aligned for
          // the next header.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Once the struct ends, a missing required boolean raises TProtocolException; the optional
      // fields may be absent.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetLocateVehicle()) {
        throw new TProtocolException("Required field 'locateVehicle' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetShowMap()) {
        throw new TProtocolException("Required field 'showMap' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetShowEvents()) {
        throw new TProtocolException("Required field 'showEvents' was not found in serialized data! Struct: " + toString());
      }
      // validate runs last, after every field is read and the required checks have passed.
      struct.validate();
    }

    public void write(TProtocol oprot, MapFeature struct) throws TException {
      // Validating before any output means a failure writes nothing to the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A string goes out only when non-null; the nested isSet check tests the same condition.
      if (struct.mapBoxApiToken != null) {
        if (struct.isSetMapBoxApiToken()) {
          oprot.writeFieldBegin(MAP_BOX_API_TOKEN_FIELD_DESC);
          oprot.writeString(struct.mapBoxApiToken);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mapBoxNormalViewApiKey != null) {
        if (struct.isSetMapBoxNormalViewApiKey()) {
          oprot.writeFieldBegin(MAP_BOX_NORMAL_VIEW_API_KEY_FIELD_DESC);
          oprot.writeString(struct.mapBoxNormalViewApiKey);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mapBoxSatelliteViewApiKey != null) {
        if (struct.isSetMapBoxSatelliteViewApiKey()) {
          oprot.writeFieldBegin(MAP_BOX_SATELLITE_VIEW_API_KEY_FIELD_DESC);
          oprot.writeString(struct.mapBoxSatelliteViewApiKey);
          oprot.writeFieldEnd();
        }
      }
      if (struct.googleMapToken != null) {
        if (struct.isSetGoogleMapToken()) {
          oprot.writeFieldBegin(GOOGLE_MAP_TOKEN_FIELD_DESC);
          oprot.writeString(struct.googleMapToken);
          oprot.writeFieldEnd();
        }
      }
      // The required booleans are written every time, whatever their bits say.
      oprot.writeFieldBegin(LOCATE_VEHICLE_FIELD_DESC);
      oprot.writeBool(struct.locateVehicle);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SHOW_MAP_FIELD_DESC);
      oprot.writeBool(struct.showMap);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SHOW_EVENTS_FIELD_DESC);
      oprot.writeBool(struct.showEvents);
      oprot.writeFieldEnd();
      // The double is sent only when bit 3 is set, since a primitive has no null to test.
      if (struct.isSetMapMaxZoomLevel()) {
        oprot.writeFieldBegin(MAP_MAX_ZOOM_LEVEL_FIELD_DESC);
        oprot.writeDouble(struct.mapMaxZoomLevel);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list and is what makes the reader's loop exit.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MapFeatureTupleSchemeFactory implements SchemeFactory {
    public MapFeatureTupleScheme getScheme() {
      return new MapFeatureTupleScheme();
    }
  }

  private static class MapFeatureTupleScheme extends TupleScheme<MapFeature> {

    @Override
    public void write(TProtocol prot, MapFeature struct) throws TException {
      // Tuple encoding carries no field ids or types, so reader and writer must keep this exact
      // order: three booleans, a five-bit presence set, then the set optional values.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeBool(struct.locateVehicle);
      oprot.writeBool(struct.showMap);
      oprot.writeBool(struct.showEvents);
      // Bit positions 0 to 4 follow the optional fields in id order: 0 mapBoxApiToken, 1
      // mapBoxNormalViewApiKey, 2 mapBoxSatelliteViewApiKey, 3 googleMapToken, 4 mapMaxZoomLevel.
      // Example: with only googleMapToken and the zoom level set, bits 3 and 4 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetMapBoxApiToken()) {
        optionals.set(0);
      }
      if (struct.isSetMapBoxNormalViewApiKey()) {
        optionals.set(1);
      }
      if (struct.isSetMapBoxSatelliteViewApiKey()) {
        optionals.set(2);
      }
      if (struct.isSetGoogleMapToken()) {
        optionals.set(3);
      }
      if (struct.isSetMapMaxZoomLevel()) {
        optionals.set(4);
      }
      // The reader passes the same width of 5 to readBitSet, so both sides agree on how much of
      // the stream the presence set takes.
      oprot.writeBitSet(optionals, 5);
      // Values follow in the same order as the bits; in the example, the googleMapToken string is
      // written first and then the double.
      if (struct.isSetMapBoxApiToken()) {
        oprot.writeString(struct.mapBoxApiToken);
      }
      if (struct.isSetMapBoxNormalViewApiKey()) {
        oprot.writeString(struct.mapBoxNormalViewApiKey);
      }
      if (struct.isSetMapBoxSatelliteViewApiKey()) {
        oprot.writeString(struct.mapBoxSatelliteViewApiKey);
      }
      if (struct.isSetGoogleMapToken()) {
        oprot.writeString(struct.googleMapToken);
      }
      if (struct.isSetMapMaxZoomLevel()) {
        oprot.writeDouble(struct.mapMaxZoomLevel);
      }
    }

    @Override
    public void read(TProtocol prot, MapFeature struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The booleans are read unconditionally and flagged as set, since the writer always sends
      // them first.
      struct.locateVehicle = iprot.readBool();
      struct.setLocateVehicleIsSet(true);
      struct.showMap = iprot.readBool();
      struct.setShowMapIsSet(true);
      struct.showEvents = iprot.readBool();
      struct.setShowEventsIsSet(true);
      // Each set bit means the matching value follows in the stream; checking the bits in the
      // writer's order keeps each read aligned with the bytes.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.mapBoxApiToken = iprot.readString();
        struct.setMapBoxApiTokenIsSet(true);
      }
      if (incoming.get(1)) {
        struct.mapBoxNormalViewApiKey = iprot.readString();
        struct.setMapBoxNormalViewApiKeyIsSet(true);
      }
      if (incoming.get(2)) {
        struct.mapBoxSatelliteViewApiKey = iprot.readString();
        struct.setMapBoxSatelliteViewApiKeyIsSet(true);
      }
      if (incoming.get(3)) {
        struct.googleMapToken = iprot.readString();
        struct.setGoogleMapTokenIsSet(true);
      }
      if (incoming.get(4)) {
        struct.mapMaxZoomLevel = iprot.readDouble();
        struct.setMapMaxZoomLevelIsSet(true);
      }
    }
  }

}
