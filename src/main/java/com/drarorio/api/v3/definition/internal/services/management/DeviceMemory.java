/*
 * Holds four optional 64-bit values (areaLogSize, usedSize, sentAndAcknowledged, lastUpdated) and
 * tracks, per field, whether each one has been assigned, then converts the struct to and from
 * Apache Thrift protocols. One presence byte drives every part: the setters and unsetters change
 * it, and equals, hashCode, compareTo, toString and both wire formats read it to decide which
 * values count. read and write look up a scheme by the protocol's scheme class. The standard
 * scheme writes tagged fields followed by a stop marker, and the tuple scheme writes a presence
 * bitset followed by bare values. Java serialization goes through the compact protocol.
 */
package com.drarorio.api.v3.definition.internal.services.management;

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

public class DeviceMemory implements Serializable, Cloneable, Comparable<DeviceMemory>, TBase<DeviceMemory, DeviceMemory._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeviceMemory");

  /**
   * Each descriptor pairs a wire name with type I64 and a numeric id. The standard reader matches
   * incoming fields by id, not name, so ids 1 to 4 must stay in step with the _Fields constants
   * and the reader's cases.
   */
  private static final TField AREA_LOG_SIZE_FIELD_DESC = new TField("areaLogSize", TType.I64, (short)1);
  private static final TField USED_SIZE_FIELD_DESC = new TField("usedSize", TType.I64, (short)2);
  private static final TField SENT_AND_ACKNOWLEDGED_FIELD_DESC = new TField("sentAndAcknowledged", TType.I64, (short)3);
  private static final TField LAST_UPDATED_FIELD_DESC = new TField("lastUpdated", TType.I64, (short)4);

  /**
   * Keyed by scheme class. read and write index it with the protocol's getScheme() result, and
   * both entries are added in the static block, so they exist before any instance can be read or
   * written.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DeviceMemoryStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DeviceMemoryTupleSchemeFactory());
  }

  /**
   * These fields are public, so code can assign them directly, but a bare assignment leaves the
   * presence bit unchanged. The value is then omitted by both writers and ignored by equals,
   * hashCode and toString until the matching set...IsSet(true) is called.
   */
  public long areaLogSize; // optional
  public long usedSize; // optional
  public long sentAndAcknowledged; // optional
  public long lastUpdated; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    AREA_LOG_SIZE((short)1, "areaLogSize"),
    USED_SIZE((short)2, "usedSize"),
    SENT_AND_ACKNOWLEDGED((short)3, "sentAndAcknowledged"),
    LAST_UPDATED((short)4, "lastUpdated");

    /**
     * Filled once from every constant, keyed by wire name. findByName therefore returns null for
     * any name outside the four listed.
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
      // Maps the numeric ids 1 to 4 onto their constants. Any other id, such as 0 or 5, yields
      // null, which fieldForId passes straight through to its caller.
      switch(fieldId) {
        case 1: // AREA_LOG_SIZE
          return AREA_LOG_SIZE;
        case 2: // USED_SIZE
          return USED_SIZE;
        case 3: // SENT_AND_ACKNOWLEDGED
          return SENT_AND_ACKNOWLEDGED;
        case 4: // LAST_UPDATED
          return LAST_UPDATED;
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
      // Turns the null from findByThriftId into an exception naming the missing id, for callers
      // that cannot handle an absent field.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Wire id and wire name given by each constant's declaration. getThriftFieldId and
     * getFieldName return them unchanged.
     */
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

  // isset id assignments
  private static final int __AREALOGSIZE_ISSET_ID = 0;
  private static final int __USEDSIZE_ISSET_ID = 1;
  private static final int __SENTANDACKNOWLEDGED_ISSET_ID = 2;
  private static final int __LASTUPDATED_ISSET_ID = 3;
  /**
   * Bit i records whether the field with isset id i has been assigned. Example: after setUsedSize
   * and setLastUpdated on a fresh object, bits 1 and 3 are on, so the byte holds 10 (binary 1010).
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.AREA_LOG_SIZE,_Fields.USED_SIZE,_Fields.SENT_AND_ACKNOWLEDGED,_Fields.LAST_UPDATED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields, with one entry per field, each marked OPTIONAL with value type
    // I64.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.AREA_LOG_SIZE, new FieldMetaData("areaLogSize", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.USED_SIZE, new FieldMetaData("usedSize", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SENT_AND_ACKNOWLEDGED, new FieldMetaData("sentAndAcknowledged", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.LAST_UPDATED, new FieldMetaData("lastUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    // Wrapped read-only, then registered with FieldMetaData so library code that has only the
    // class can look up these entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DeviceMemory.class, metaDataMap);
  }

  public DeviceMemory() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DeviceMemory(DeviceMemory other) {
    // Every piece of state is a primitive, so copying the presence byte and the four longs gives a
    // copy that shares nothing with other.
    __isset_bitfield = other.__isset_bitfield;
    this.areaLogSize = other.areaLogSize;
    this.usedSize = other.usedSize;
    this.sentAndAcknowledged = other.sentAndAcknowledged;
    this.lastUpdated = other.lastUpdated;
  }

  public DeviceMemory deepCopy() {
    return new DeviceMemory(this);
  }

  @Override
  public void clear() {
    // Unlike the unset methods, clear zeroes the stored value as well as clearing the flag.
    setAreaLogSizeIsSet(false);
    this.areaLogSize = 0;
    setUsedSizeIsSet(false);
    this.usedSize = 0;
    setSentAndAcknowledgedIsSet(false);
    this.sentAndAcknowledged = 0;
    setLastUpdatedIsSet(false);
    this.lastUpdated = 0;
  }

  public long getAreaLogSize() {
    return this.areaLogSize;
  }

  /**
   * Stores the value, then marks it present. It returns this, so calls can be chained, for example
   * new DeviceMemory().setUsedSize(5).setLastUpdated(9).
   */
  public DeviceMemory setAreaLogSize(long areaLogSize) {
    this.areaLogSize = areaLogSize;
    setAreaLogSizeIsSet(true);
    return this;
  }

  public void unsetAreaLogSize() {
    // Clears only the presence bit and leaves the stored number in place. getAreaLogSize still
    // returns that number, but equals, hashCode, toString and both writers treat the field as
    // absent.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AREALOGSIZE_ISSET_ID);
  }

  /** Returns true if field areaLogSize is set (has been assigned a value) and false otherwise */
  public boolean isSetAreaLogSize() {
    return EncodingUtils.testBit(__isset_bitfield, __AREALOGSIZE_ISSET_ID);
  }

  /**
   * Passing true marks the field present without touching its value, which is needed after
   * assigning the public field directly.
   */
  public void setAreaLogSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AREALOGSIZE_ISSET_ID, value);
  }

  public long getUsedSize() {
    return this.usedSize;
  }

  public DeviceMemory setUsedSize(long usedSize) {
    this.usedSize = usedSize;
    setUsedSizeIsSet(true);
    return this;
  }

  public void unsetUsedSize() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USEDSIZE_ISSET_ID);
  }

  /** Returns true if field usedSize is set (has been assigned a value) and false otherwise */
  public boolean isSetUsedSize() {
    return EncodingUtils.testBit(__isset_bitfield, __USEDSIZE_ISSET_ID);
  }

  public void setUsedSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USEDSIZE_ISSET_ID, value);
  }

  public long getSentAndAcknowledged() {
    return this.sentAndAcknowledged;
  }

  public DeviceMemory setSentAndAcknowledged(long sentAndAcknowledged) {
    this.sentAndAcknowledged = sentAndAcknowledged;
    setSentAndAcknowledgedIsSet(true);
    return this;
  }

  public void unsetSentAndAcknowledged() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENTANDACKNOWLEDGED_ISSET_ID);
  }

  /** Returns true if field sentAndAcknowledged is set (has been assigned a value) and false otherwise */
  public boolean isSetSentAndAcknowledged() {
    return EncodingUtils.testBit(__isset_bitfield, __SENTANDACKNOWLEDGED_ISSET_ID);
  }

  public void setSentAndAcknowledgedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENTANDACKNOWLEDGED_ISSET_ID, value);
  }

  public long getLastUpdated() {
    return this.lastUpdated;
  }

  public DeviceMemory setLastUpdated(long lastUpdated) {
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
   * A null value unsets the field. Any other value is cast to Long and unboxed, so passing an
   * Integer or another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AREA_LOG_SIZE:
      if (value == null) {
        unsetAreaLogSize();
      } else {
        setAreaLogSize((Long)value);
      }
      break;

    case USED_SIZE:
      if (value == null) {
        unsetUsedSize();
      } else {
        setUsedSize((Long)value);
      }
      break;

    case SENT_AND_ACKNOWLEDGED:
      if (value == null) {
        unsetSentAndAcknowledged();
      } else {
        setSentAndAcknowledged((Long)value);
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
   * Boxes whatever is stored, whether or not the field is set. An unset field returns its stale
   * value, or 0 after construction or clear, so check isSet first when presence matters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AREA_LOG_SIZE:
      return Long.valueOf(getAreaLogSize());

    case USED_SIZE:
      return Long.valueOf(getUsedSize());

    case SENT_AND_ACKNOWLEDGED:
      return Long.valueOf(getSentAndAcknowledged());

    case LAST_UPDATED:
      return Long.valueOf(getLastUpdated());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected here with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case AREA_LOG_SIZE:
      return isSetAreaLogSize();
    case USED_SIZE:
      return isSetUsedSize();
    case SENT_AND_ACKNOWLEDGED:
      return isSetSentAndAcknowledged();
    case LAST_UPDATED:
      return isSetLastUpdated();
    }
    // Reached only if a constant has no case above. Each of the four current constants returns
    // earlier.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only DeviceMemory instances reach the field-by-field comparison. Everything else, null
    // included, is unequal.
    if (that == null)
      return false;
    if (that instanceof DeviceMemory)
      return this.equals((DeviceMemory)that);
    return false;
  }

  public boolean equals(DeviceMemory that) {
    if (that == null)
      return false;

    // For each field, two objects agree if both leave it unset, or if both set it to the same
    // value. If only one side sets it, they are unequal, and stored values of unset fields are
    // ignored. Example: usedSize unset with a stored 7 on one side and unset with 0 on the other
    // still matches.
    boolean this_present_areaLogSize = true && this.isSetAreaLogSize();
    boolean that_present_areaLogSize = true && that.isSetAreaLogSize();
    if (this_present_areaLogSize || that_present_areaLogSize) {
      if (!(this_present_areaLogSize && that_present_areaLogSize))
        return false;
      if (this.areaLogSize != that.areaLogSize)
        return false;
    }

    boolean this_present_usedSize = true && this.isSetUsedSize();
    boolean that_present_usedSize = true && that.isSetUsedSize();
    if (this_present_usedSize || that_present_usedSize) {
      if (!(this_present_usedSize && that_present_usedSize))
        return false;
      if (this.usedSize != that.usedSize)
        return false;
    }

    boolean this_present_sentAndAcknowledged = true && this.isSetSentAndAcknowledged();
    boolean that_present_sentAndAcknowledged = true && that.isSetSentAndAcknowledged();
    if (this_present_sentAndAcknowledged || that_present_sentAndAcknowledged) {
      if (!(this_present_sentAndAcknowledged && that_present_sentAndAcknowledged))
        return false;
      if (this.sentAndAcknowledged != that.sentAndAcknowledged)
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
    // Builds a list of each presence flag, followed by the value only when that flag is true, so
    // objects that equals considers equal give equal lists and hash codes. Example: only usedSize
    // = 5 gives [false, true, 5, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_areaLogSize = true && (isSetAreaLogSize());
    list.add(present_areaLogSize);
    if (present_areaLogSize)
      list.add(areaLogSize);

    boolean present_usedSize = true && (isSetUsedSize());
    list.add(present_usedSize);
    if (present_usedSize)
      list.add(usedSize);

    boolean present_sentAndAcknowledged = true && (isSetSentAndAcknowledged());
    list.add(present_sentAndAcknowledged);
    if (present_sentAndAcknowledged)
      list.add(sentAndAcknowledged);

    boolean present_lastUpdated = true && (isSetLastUpdated());
    list.add(present_lastUpdated);
    if (present_lastUpdated)
      list.add(lastUpdated);

    return list.hashCode();
  }

  @Override
  public int compareTo(DeviceMemory other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, and the first difference decides. Presence is checked
    // before value, and false sorts before true, so an object missing areaLogSize sorts before one
    // that has it (result -1). Values are compared only when both sides set the field.
    lastComparison = Boolean.valueOf(isSetAreaLogSize()).compareTo(other.isSetAreaLogSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAreaLogSize()) {
      lastComparison = TBaseHelper.compareTo(this.areaLogSize, other.areaLogSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsedSize()).compareTo(other.isSetUsedSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsedSize()) {
      lastComparison = TBaseHelper.compareTo(this.usedSize, other.usedSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSentAndAcknowledged()).compareTo(other.isSetSentAndAcknowledged());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSentAndAcknowledged()) {
      lastComparison = TBaseHelper.compareTo(this.sentAndAcknowledged, other.sentAndAcknowledged);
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

  public _Fields fieldForId(int fieldId) {
    // Returns null for ids outside 1 to 4, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Creates a fresh scheme from the factory matching the protocol's scheme class, then fills
    // this object from the stream.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, in id order. The first flag keeps a comma from leading the list.
    // Example: usedSize = 5 and lastUpdated = 9 give DeviceMemory(usedSize:5, lastUpdated:9).
    StringBuilder sb = new StringBuilder("DeviceMemory(");
    boolean first = true;

    if (isSetAreaLogSize()) {
      sb.append("areaLogSize:");
      sb.append(this.areaLogSize);
      first = false;
    }
    if (isSetUsedSize()) {
      if (!first) sb.append(", ");
      sb.append("usedSize:");
      sb.append(this.usedSize);
      first = false;
    }
    if (isSetSentAndAcknowledged()) {
      if (!first) sb.append(", ");
      sb.append("sentAndAcknowledged:");
      sb.append(this.sentAndAcknowledged);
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
   * Every field is optional, so there is nothing to check. The standard scheme still calls this
   * after each read and before each write.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the struct in the compact protocol onto the object stream, and
      // any TException is rethrown wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // Decodes the compact bytes written by writeObject into this freshly reset object.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DeviceMemoryStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme instance.
     */
    public DeviceMemoryStandardScheme getScheme() {
      return new DeviceMemoryStandardScheme();
    }
  }

  private static class DeviceMemoryStandardScheme extends StandardScheme<DeviceMemory> {

    public void read(TProtocol iprot, DeviceMemory struct) throws TException {
      TField schemeField;
      // Reads field headers until a STOP header arrives. Fields missing from the input keep their
      // existing values and presence bits, because nothing is cleared first.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // AREA_LOG_SIZE
            // A field whose id matches but whose type is not I64 is skipped, not misread, and its
            // presence bit stays as it was.
            if (schemeField.type == TType.I64) {
              struct.areaLogSize = iprot.readI64();
              struct.setAreaLogSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USED_SIZE
            if (schemeField.type == TType.I64) {
              struct.usedSize = iprot.readI64();
              struct.setUsedSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SENT_AND_ACKNOWLEDGED
            if (schemeField.type == TType.I64) {
              struct.sentAndAcknowledged = iprot.readI64();
              struct.setSentAndAcknowledgedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // LAST_UPDATED
            if (schemeField.type == TType.I64) {
              struct.lastUpdated = iprot.readI64();
              struct.setLastUpdatedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, so input carrying extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field's end is consumed before the next header is read, whichever branch ran.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, DeviceMemory struct) throws TException {
      // Validation runs before anything is written to the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only set fields are written. An unset field leaves no header or value in the output.
      if (struct.isSetAreaLogSize()) {
        oprot.writeFieldBegin(AREA_LOG_SIZE_FIELD_DESC);
        oprot.writeI64(struct.areaLogSize);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUsedSize()) {
        oprot.writeFieldBegin(USED_SIZE_FIELD_DESC);
        oprot.writeI64(struct.usedSize);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSentAndAcknowledged()) {
        oprot.writeFieldBegin(SENT_AND_ACKNOWLEDGED_FIELD_DESC);
        oprot.writeI64(struct.sentAndAcknowledged);
        oprot.writeFieldEnd();
      }
      if (struct.isSetLastUpdated()) {
        oprot.writeFieldBegin(LAST_UPDATED_FIELD_DESC);
        oprot.writeI64(struct.lastUpdated);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct, and the standard read loop relies on it to stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DeviceMemoryTupleSchemeFactory implements SchemeFactory {
    public DeviceMemoryTupleScheme getScheme() {
      return new DeviceMemoryTupleScheme();
    }
  }

  private static class DeviceMemoryTupleScheme extends TupleScheme<DeviceMemory> {

    @Override
    public void write(TProtocol prot, DeviceMemory struct) throws TException {
      // This scheme works only with a TTupleProtocol. The cast fails for any other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field in id order. Example: only usedSize and lastUpdated set gives bits 1 and
      // 3.
      BitSet optionals = new BitSet();
      if (struct.isSetAreaLogSize()) {
        optionals.set(0);
      }
      if (struct.isSetUsedSize()) {
        optionals.set(1);
      }
      if (struct.isSetSentAndAcknowledged()) {
        optionals.set(2);
      }
      if (struct.isSetLastUpdated()) {
        optionals.set(3);
      }
      // Writes exactly four presence bits, followed by the set values in id order with no headers.
      // Positions are implicit, so reader and writer must list the fields in the same order.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetAreaLogSize()) {
        oprot.writeI64(struct.areaLogSize);
      }
      if (struct.isSetUsedSize()) {
        oprot.writeI64(struct.usedSize);
      }
      if (struct.isSetSentAndAcknowledged()) {
        oprot.writeI64(struct.sentAndAcknowledged);
      }
      if (struct.isSetLastUpdated()) {
        oprot.writeI64(struct.lastUpdated);
      }
    }

    @Override
    public void read(TProtocol prot, DeviceMemory struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same four bits, then consumes one long for each bit that is on, in the same
      // order write used. Fields whose bits are off keep their existing values and flags.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.areaLogSize = iprot.readI64();
        struct.setAreaLogSizeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.usedSize = iprot.readI64();
        struct.setUsedSizeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.sentAndAcknowledged = iprot.readI64();
        struct.setSentAndAcknowledgedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.lastUpdated = iprot.readI64();
        struct.setLastUpdatedIsSet(true);
      }
    }
  }

}
