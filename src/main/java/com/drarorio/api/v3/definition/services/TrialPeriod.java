/*
 * Holds two optional 64-bit values, periodStart and periodEnd, and records whether each is present
 * in a separate bit field rather than in the values themselves. Setters store a value and mark it
 * present, and unset methods clear only the mark. read and write pick a serializer by the
 * protocol's scheme class: the standard scheme writes tagged fields, while the tuple scheme writes
 * a two-bit presence set followed by the present values. Java serialization goes through the
 * compact protocol. equals, hashCode, compareTo and toString all look at presence first and ignore
 * the stored value of an absent field.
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct holding the optional start and end of a trial period.
 */
public class TrialPeriod implements Serializable, Cloneable, Comparable<TrialPeriod>, TBase<TrialPeriod, TrialPeriod._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("TrialPeriod");

  /**
   * Field ids 1 and 2 and type I64 here must match the _Fields constants, the cases in
   * findByThriftId and the id and type checks in the standard scheme's read loop.
   */
  private static final TField PERIOD_START_FIELD_DESC = new TField("periodStart", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final TField PERIOD_END_FIELD_DESC = new TField("periodEnd", org.apache.thrift.protocol.TType.I64, (short)2);

  /**
   * Keyed by the scheme class that a protocol reports from getScheme(); read and write look up
   * their serializer here, so a protocol whose scheme class is not a key gets null and the call
   * fails with NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TrialPeriodStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TrialPeriodTupleSchemeFactory());
  }

  /**
   * These public fields can be assigned directly without touching the presence bits; a value
   * assigned that way is not written, compared or hashed until its bit is set.
   */
  public long periodStart;
  public long periodEnd;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PERIOD_START((short)1, "periodStart"),
    PERIOD_END((short)2, "periodEnd");

    /**
     * Filled once by the static block below from each constant's field name; findByName returns
     * null for any name not in it.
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
      switch(fieldId) {
        case 1:
          return PERIOD_START;
        case 2:
          return PERIOD_END;
        default:
          return null;
        }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId, so an id other than 1 or 2 produces the
      // IllegalArgumentException instead of null.
      Object fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return (_Fields)fields;
      }
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public final short getThriftFieldId() {
      return this._thriftId;
    }

    public final String getFieldName() {
      return this._fieldName;
    }
  }

  // isset id assignments
  private static final int __PERIODSTART_ISSET_ID = 0;
  /**
   * Bit 0 tracks periodStart and bit 1 tracks periodEnd, so with both present the byte holds 3 and
   * with only periodEnd present it holds 2; the accessors below use the literals 0 and 1, which
   * must stay equal to these ids.
   */
  private static final int __PERIODEND_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public TrialPeriod() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TrialPeriod(TrialPeriod other) {
    // Copying the bit field keeps presence identical, and both values are primitives, so the copy
    // shares no state with other.
    this.__isset_bitfield = other.__isset_bitfield;
    this.periodStart = other.periodStart;
    this.periodEnd = other.periodEnd;
  }

  public TrialPeriod deepCopy() {
    return new TrialPeriod(this);
  }

  /**
   * Clears both presence bits and zeroes the stored values, leaving the same state as a newly
   * constructed instance.
   */
  public void clear() {
    this.setPeriodStartIsSet(false);
    this.periodStart = 0L;
    this.setPeriodEndIsSet(false);
    this.periodEnd = 0L;
  }

  public long getPeriodStart() {
    return this.periodStart;
  }

  /**
   * Returns this so calls can be chained, for example new
   * TrialPeriod().setPeriodStart(10).setPeriodEnd(20).
   */
  public TrialPeriod setPeriodStart(long periodStart) {
    this.periodStart = periodStart;
    this.setPeriodStartIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; getPeriodStart still returns the old value, but
   * serialization, equals and toString treat the field as absent.
   */
  public void unsetPeriodStart() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  /** Returns true if field periodStart is set (has been assigned a value) and false otherwise */
  public boolean isSetPeriodStart() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setPeriodStartIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public long getPeriodEnd() {
    return this.periodEnd;
  }

  public TrialPeriod setPeriodEnd(long periodEnd) {
    this.periodEnd = periodEnd;
    this.setPeriodEndIsSet(true);
    return this;
  }

  public void unsetPeriodEnd() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  /** Returns true if field periodEnd is set (has been assigned a value) and false otherwise */
  public boolean isSetPeriodEnd() {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setPeriodEndIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  /**
   * A null value unsets the field; any other value is cast to Long, so passing another type throws
   * ClassCastException, and an unmatched constant falls through without effect.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch(field) {
      case PERIOD_START:
        if (value == null) {
          this.unsetPeriodStart();
        } else {
          this.setPeriodStart(((Long)value).longValue());
        }
        return;
      case PERIOD_END:
        if (value == null) {
          this.unsetPeriodEnd();
        } else {
          this.setPeriodEnd(((Long)value).longValue());
        }
        return;
      default:
    }
  }

  /**
   * Returns the boxed stored value whether or not the field is present, so an absent field reads
   * as its last value, or 0 after clear.
   */
  public Object getFieldValue(_Fields field) {
    switch(field) {
      case PERIOD_START:
        return getPeriodStart();
      case PERIOD_END:
        return getPeriodEnd();
      default:
        throw new IllegalStateException();
    }
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch is reached.
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case PERIOD_START:
          return this.isSetPeriodStart();
        case PERIOD_END:
          return this.isSetPeriodEnd();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null?false:(that instanceof TrialPeriod?this.equals((TrialPeriod)that):false);
  }

  public boolean equals(TrialPeriod that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_periodStart = this.isSetPeriodStart();
      boolean that_present_periodStart = that.isSetPeriodStart();
      // If either side has the field, both must have it with equal values; when neither has it the
      // stored values are not compared, so two instances with different hidden values can still be
      // equal.
      if(this_present_periodStart || that_present_periodStart) {
        if(!this_present_periodStart || !that_present_periodStart) {
          return false;
        }

        if(this.periodStart != that.periodStart) {
          return false;
        }
      }

      boolean this_present_periodEnd = this.isSetPeriodEnd();
      boolean that_present_periodEnd = that.isSetPeriodEnd();
      if(this_present_periodEnd || that_present_periodEnd) {
        if(!this_present_periodEnd || !that_present_periodEnd) {
          return false;
        }

        if(this.periodEnd != that.periodEnd) {
          return false;
        }
      }

      return true;
    }
  }

  public int hashCode() {
    // Hashes a list of each presence flag, followed by the value only when present, matching
    // equals; for example only periodStart = 5 present gives [true, 5, false].
    List list = new ArrayList();
    boolean present_periodStart = this.isSetPeriodStart();
    list.add(Boolean.valueOf(present_periodStart));
    if(present_periodStart) {
      list.add(Long.valueOf(this.periodStart));
    }

    boolean present_periodEnd = this.isSetPeriodEnd();
    list.add(Boolean.valueOf(present_periodEnd));
    if(present_periodEnd) {
      list.add(Long.valueOf(this.periodEnd));
    }

    return list.hashCode();
  }

  public int compareTo(TrialPeriod other) {
    // Objects of different runtime classes are ordered by class name instead of by field contents.
    if(!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      // Boolean ordering puts absent before present: if this lacks periodStart and other has it
      // the result is negative, and values are compared only when both have the field.
      int lastComparison = Boolean.valueOf(this.isSetPeriodStart()).compareTo(Boolean.valueOf(other.isSetPeriodStart()));
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        if(this.isSetPeriodStart()) {
          lastComparison = TBaseHelper.compareTo(this.periodStart, other.periodStart);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetPeriodEnd()).compareTo(Boolean.valueOf(other.isSetPeriodEnd()));
        if(lastComparison != 0) {
          return lastComparison;
        } else {
          if(this.isSetPeriodEnd()) {
            lastComparison = TBaseHelper.compareTo(this.periodEnd, other.periodEnd);
            if(lastComparison != 0) {
              return lastComparison;
            }
          }

          return 0;
        }
      }
    }
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme lookup means the same struct is decoded differently by tuple and non-tuple
    // protocols.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    // Absent fields are left out, so only periodEnd = 7 present prints TrialPeriod(periodEnd:7),
    // and nothing present prints TrialPeriod().
    StringBuilder sb = new StringBuilder("TrialPeriod(");
    boolean first = true;
    if(this.isSetPeriodStart()) {
      sb.append("periodStart:");
      sb.append(this.periodStart);
      first = false;
    }

    if(this.isSetPeriodEnd()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("periodEnd:");
      sb.append(this.periodEnd);
      first = false;
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty because both fields are optional, so the calls from the standard scheme's read and write
   * never reject an instance.
   */
  public void validate() {
  }

  /**
   * Java serialization writes the Thrift compact encoding; TCompactProtocol reports the standard
   * scheme, so the tagged field format is used and a TException is rethrown as IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException {
    try {
      // Presence is reset before reading so that only the fields found in the stream end up marked
      // as set.
      this.__isset_bitfield = 0;
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    optionals = new _Fields[]{_Fields.PERIOD_START, _Fields.PERIOD_END};
    Map tmpMap = new EnumMap(_Fields.class);
    // Both fields are declared optional i64; the map is registered with FieldMetaData so that
    // generic Thrift code can look up this struct's field metadata by class.
    tmpMap.put(_Fields.PERIOD_START, new FieldMetaData("periodStart", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.PERIOD_END, new FieldMetaData("periodEnd", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TrialPeriod.class, metaDataMap);
  }

  private static class TrialPeriodTupleScheme extends TupleScheme<TrialPeriod> {
    private TrialPeriodTupleScheme() {
    }

    /**
     * The presence bits go first and then only the present values, in id order; for example only
     * periodEnd present writes bit set {1} followed by one i64.
     */
    public void write(TProtocol prot, TrialPeriod struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if(struct.isSetPeriodStart()) {
        optionals.set(0);
      }

      if(struct.isSetPeriodEnd()) {
        optionals.set(1);
      }

      // The width of 2 must equal the width passed to readBitSet in read, or the two sides will
      // disagree on where the values start.
      oprot.writeBitSet(optionals, 2);
      if(struct.isSetPeriodStart()) {
        oprot.writeI64(struct.periodStart);
      }

      if(struct.isSetPeriodEnd()) {
        oprot.writeI64(struct.periodEnd);
      }

    }

    /**
     * Must consume values in the same order write produced them; a field whose bit is off is left
     * untouched on struct rather than being cleared.
     */
    public void read(TProtocol prot, TrialPeriod struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(2);
      if(incoming.get(0)) {
        struct.periodStart = iprot.readI64();
        struct.setPeriodStartIsSet(true);
      }

      if(incoming.get(1)) {
        struct.periodEnd = iprot.readI64();
        struct.setPeriodEndIsSet(true);
      }

    }
  }

  private static class TrialPeriodTupleSchemeFactory implements SchemeFactory {
    private TrialPeriodTupleSchemeFactory() {
    }

    public TrialPeriod.TrialPeriodTupleScheme getScheme() {
      return new TrialPeriod.TrialPeriodTupleScheme();
    }
  }

  private static class TrialPeriodStandardScheme extends StandardScheme<TrialPeriod> {
    private TrialPeriodStandardScheme() {
    }

    /**
     * Loops over tagged fields until a stop field (type 0); type 10 is I64, and a field with an
     * unknown id or an unexpected type is skipped and ignored rather than stored.
     */
    public void read(TProtocol iprot, TrialPeriod struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        if(schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        switch(schemeField.id) {
          case 1:
            if(schemeField.type == 10) {
              struct.periodStart = iprot.readI64();
              struct.setPeriodStartIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if(schemeField.type == 10) {
              struct.periodEnd = iprot.readI64();
              struct.setPeriodEndIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        // Each field is closed before the next header is read, including fields that were skipped.
        iprot.readFieldEnd();
      }
    }

    /**
     * Only present fields are written, and the closing writeFieldStop is what ends the read loop
     * on the other side.
     */
    public void write(TProtocol oprot, TrialPeriod struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(TrialPeriod.STRUCT_DESC);
      if(struct.isSetPeriodStart()) {
        oprot.writeFieldBegin(TrialPeriod.PERIOD_START_FIELD_DESC);
        oprot.writeI64(struct.periodStart);
        oprot.writeFieldEnd();
      }

      if(struct.isSetPeriodEnd()) {
        oprot.writeFieldBegin(TrialPeriod.PERIOD_END_FIELD_DESC);
        oprot.writeI64(struct.periodEnd);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TrialPeriodStandardSchemeFactory implements SchemeFactory {
    private TrialPeriodStandardSchemeFactory() {
    }

    /**
     * Each call builds a fresh scheme object; it holds no state, so read and write create one per
     * use.
     */
    public TrialPeriod.TrialPeriodStandardScheme getScheme() {
      return new TrialPeriod.TrialPeriodStandardScheme();
    }
  }
}
