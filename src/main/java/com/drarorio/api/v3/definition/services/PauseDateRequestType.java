/*
 * Holds a request made of two required 64-bit values, fromDate and toDate, plus an optional list
 * of device id strings and an optional SortDirection, and converts it to and from Thrift
 * encodings. The two required longs cannot be null, so their presence is tracked in a bit field;
 * the optional fields count as present exactly when they are non-null. read and write choose a
 * scheme from the protocol in use: the standard scheme tags each field with its id and type, while
 * the tuple scheme writes values by position behind a presence bitset. Java serialization runs
 * through the compact protocol, and equals, hashCode and compareTo walk the four fields in id
 * order.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.SortDirection;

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
import java.util.Iterator;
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class PauseDateRequestType implements Serializable, Cloneable, Comparable<PauseDateRequestType>, TBase<PauseDateRequestType, PauseDateRequestType._Fields> {
   /**
    * The wire name, type and id in each descriptor are what the standard scheme writes. The ids 1
    * to 4 must stay in step with _Fields and with the cases in the standard scheme's read switch.
    */
   private static final TStruct STRUCT_DESC = new TStruct("PauseDateRequestType");
   private static final TField FROM_DATE_FIELD_DESC = new TField("fromDate", TType.I64, (short)1);
   private static final TField TO_DATE_FIELD_DESC = new TField("toDate", TType.I64, (short)2);
   private static final TField DEVICE_IDS_FIELD_DESC = new TField("deviceIds", TType.LIST, (short)3);
   private static final TField SORT_FIELD_DESC = new TField("sort", TType.I32, (short)4);
   /**
    * Filled in the static block with exactly two entries, keyed by StandardScheme and TupleScheme.
    * read and write look up the key returned by the protocol's getScheme().
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
   public long fromDate;
   public long toDate;
   public List<String> deviceIds;
   public SortDirection sort;
   /**
    * Bit positions inside __isset_bitfield. unset, isSet and setIsSet for both dates use the
    * literals 0 and 1 rather than these constants, so those literals must match.
    */
   private static final int __FROMDATE_ISSET_ID = 0;
   private static final int __TODATE_ISSET_ID = 1;
   /**
    * Bit 0 marks fromDate as set and bit 1 marks toDate. For example, the value 3 means both are
    * set and 2 means only toDate is set.
    */
   private byte __isset_bitfield = 0;
   private static final PauseDateRequestType._Fields[] optionals = new PauseDateRequestType._Fields[]{PauseDateRequestType._Fields.DEVICE_IDS, PauseDateRequestType._Fields.SORT};
   /**
    * Unmodifiable EnumMap built in the static block. It records each field's requirement level and
    * value type.
    */
   public static final Map<PauseDateRequestType._Fields, FieldMetaData> metaDataMap;

   public PauseDateRequestType() {
   }

   /**
    * Sets both presence bits along with the values, so an object built this way passes the
    * standard scheme's required-field check on read.
    */
   public PauseDateRequestType(long fromDate, long toDate) {
      this();
      this.fromDate = fromDate;
      this.setFromDateIsSet(true);
      this.toDate = toDate;
      this.setToDateIsSet(true);
   }

   /**
    * Copies the presence bits as a whole byte. The device id list is put into a new ArrayList, so
    * later adds or removes on either object do not affect the other, although the String elements
    * themselves are shared.
    */
   public PauseDateRequestType(PauseDateRequestType other) {
      this.__isset_bitfield = other.__isset_bitfield;
      this.fromDate = other.fromDate;
      this.toDate = other.toDate;
      if (other.isSetDeviceIds()) {
         this.deviceIds = new ArrayList(other.deviceIds);
      }

      if (other.isSetSort()) {
         this.sort = other.sort;
      }

   }

   public PauseDateRequestType deepCopy() {
      return new PauseDateRequestType(this);
   }

   /**
    * Resets every field to its default and clears both presence bits. After this, write still
    * emits 0 for both dates, because the schemes write the required longs without checking their
    * flags.
    */
   public void clear() {
      this.setFromDateIsSet(false);
      this.fromDate = 0L;
      this.setToDateIsSet(false);
      this.toDate = 0L;
      this.deviceIds = null;
      this.sort = null;
   }

   public long getFromDate() {
      return this.fromDate;
   }

   public PauseDateRequestType setFromDate(long fromDate) {
      this.fromDate = fromDate;
      this.setFromDateIsSet(true);
      return this;
   }

   /**
    * Clears only the flag. The stored long is kept, so getFromDate keeps returning the old value.
    */
   public void unsetFromDate() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
   }

   public boolean isSetFromDate() {
      return EncodingUtils.testBit(this.__isset_bitfield, 0);
   }

   public void setFromDateIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
   }

   public long getToDate() {
      return this.toDate;
   }

   public PauseDateRequestType setToDate(long toDate) {
      this.toDate = toDate;
      this.setToDateIsSet(true);
      return this;
   }

   public void unsetToDate() {
      this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
   }

   public boolean isSetToDate() {
      return EncodingUtils.testBit(this.__isset_bitfield, 1);
   }

   public void setToDateIsSet(boolean value) {
      this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
   }

   /**
    * Reports 0 both when the list is absent and when it is empty.
    */
   public int getDeviceIdsSize() {
      return this.deviceIds == null ? 0 : this.deviceIds.size();
   }

   /**
    * Returns null rather than an empty iterator when the list is absent, so callers must check for
    * null first.
    */
   public Iterator<String> getDeviceIdsIterator() {
      return this.deviceIds == null ? null : this.deviceIds.iterator();
   }

   /**
    * Creates the list on first use, which also marks the field as set.
    */
   public void addToDeviceIds(String elem) {
      if (this.deviceIds == null) {
         this.deviceIds = new ArrayList();
      }

      this.deviceIds.add(elem);
   }

   public List<String> getDeviceIds() {
      return this.deviceIds;
   }

   /**
    * Stores the caller's list reference as is. Passing null unsets the field.
    */
   public PauseDateRequestType setDeviceIds(List<String> deviceIds) {
      this.deviceIds = deviceIds;
      return this;
   }

   public void unsetDeviceIds() {
      this.deviceIds = null;
   }

   public boolean isSetDeviceIds() {
      return this.deviceIds != null;
   }

   /**
    * Passing true has no effect, because presence here is simply non-null; only false changes
    * state, by dropping the list.
    */
   public void setDeviceIdsIsSet(boolean value) {
      if (!value) {
         this.deviceIds = null;
      }

   }

   public SortDirection getSort() {
      return this.sort;
   }

   public PauseDateRequestType setSort(SortDirection sort) {
      this.sort = sort;
      return this;
   }

   public void unsetSort() {
      this.sort = null;
   }

   public boolean isSetSort() {
      return this.sort != null;
   }

   public void setSortIsSet(boolean value) {
      if (!value) {
         this.sort = null;
      }

   }

   /**
    * A null value unsets the field; otherwise the value is cast to the field's type. A value of
    * the wrong type fails with ClassCastException. The date values are unboxed from Long.
    */
   public void setFieldValue(PauseDateRequestType._Fields field, Object value) {
      switch(field) {
      case FROM_DATE:
         if (value == null) {
            this.unsetFromDate();
         } else {
            this.setFromDate((Long)value);
         }
         break;
      case TO_DATE:
         if (value == null) {
            this.unsetToDate();
         } else {
            this.setToDate((Long)value);
         }
         break;
      case DEVICE_IDS:
         if (value == null) {
            this.unsetDeviceIds();
         } else {
            this.setDeviceIds((List)value);
         }
         break;
      case SORT:
         if (value == null) {
            this.unsetSort();
         } else {
            this.setSort((SortDirection)value);
         }
      }

   }

   /**
    * Returns the dates boxed as Long even when their flags are clear, and returns null for an
    * absent list or sort.
    */
   public Object getFieldValue(PauseDateRequestType._Fields field) {
      switch(field) {
      case FROM_DATE:
         return this.getFromDate();
      case TO_DATE:
         return this.getToDate();
      case DEVICE_IDS:
         return this.getDeviceIds();
      case SORT:
         return this.getSort();
      default:
         throw new IllegalStateException();
      }
   }

   /**
    * A null field is rejected with IllegalArgumentException before the switch is reached.
    */
   public boolean isSet(PauseDateRequestType._Fields field) {
      if (field == null) {
         throw new IllegalArgumentException();
      } else {
         switch(field) {
         case FROM_DATE:
            return this.isSetFromDate();
         case TO_DATE:
            return this.isSetToDate();
         case DEVICE_IDS:
            return this.isSetDeviceIds();
         case SORT:
            return this.isSetSort();
         default:
            throw new IllegalStateException();
         }
      }
   }

   public boolean equals(Object that) {
      return that != null && that instanceof PauseDateRequestType ? this.equals((PauseDateRequestType)that) : false;
   }

   /**
    * Both dates are compared by value whatever their flags say. The list and sort must be either
    * absent on both sides, or present on both and equal.
    */
   public boolean equals(PauseDateRequestType that) {
      if (that == null) {
         return false;
      } else {
         boolean this_present_fromDate = true;
         boolean that_present_fromDate = true;
         if (this_present_fromDate || that_present_fromDate) {
            if (!this_present_fromDate || !that_present_fromDate) {
               return false;
            }

            if (this.fromDate != that.fromDate) {
               return false;
            }
         }

         boolean this_present_toDate = true;
         boolean that_present_toDate = true;
         if (this_present_toDate || that_present_toDate) {
            if (!this_present_toDate || !that_present_toDate) {
               return false;
            }

            if (this.toDate != that.toDate) {
               return false;
            }
         }

         boolean this_present_deviceIds = this.isSetDeviceIds();
         boolean that_present_deviceIds = that.isSetDeviceIds();
         if (this_present_deviceIds || that_present_deviceIds) {
            if (!this_present_deviceIds || !that_present_deviceIds) {
               return false;
            }

            if (!this.deviceIds.equals(that.deviceIds)) {
               return false;
            }
         }

         boolean this_present_sort = this.isSetSort();
         boolean that_present_sort = that.isSetSort();
         if (this_present_sort || that_present_sort) {
            if (!this_present_sort || !that_present_sort) {
               return false;
            }

            if (!this.sort.equals(that.sort)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Builds a list holding a presence flag followed by each present value, then hashes that list.
    * Sort is added by its integer value, so objects that equals treats as equal produce equal
    * lists.
    */
   public int hashCode() {
      List<Object> list = new ArrayList();
      boolean present_fromDate = true;
      list.add(present_fromDate);
      if (present_fromDate) {
         list.add(this.fromDate);
      }

      boolean present_toDate = true;
      list.add(present_toDate);
      if (present_toDate) {
         list.add(this.toDate);
      }

      boolean present_deviceIds = this.isSetDeviceIds();
      list.add(present_deviceIds);
      if (present_deviceIds) {
         list.add(this.deviceIds);
      }

      boolean present_sort = this.isSetSort();
      list.add(present_sort);
      if (present_sort) {
         list.add(this.sort.getValue());
      }

      return list.hashCode();
   }

   /**
    * Objects of different classes are ordered by class name. Within the same class, each field is
    * compared first by presence and then by value. For example, if this has no device ids and
    * other has some, Boolean false compared with true gives -1, so this sorts first.
    */
   public int compareTo(PauseDateRequestType other) {
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetFromDate()).compareTo(other.isSetFromDate());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetFromDate()) {
               lastComparison = TBaseHelper.compareTo(this.fromDate, other.fromDate);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetToDate()).compareTo(other.isSetToDate());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetToDate()) {
                  lastComparison = TBaseHelper.compareTo(this.toDate, other.toDate);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetDeviceIds()).compareTo(other.isSetDeviceIds());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetDeviceIds()) {
                     lastComparison = TBaseHelper.compareTo(this.deviceIds, other.deviceIds);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetSort()).compareTo(other.isSetSort());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetSort()) {
                        lastComparison = TBaseHelper.compareTo(this.sort, other.sort);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     return 0;
                  }
               }
            }
         }
      }
   }

   /**
    * Returns null for ids outside 1 to 4.
    */
   public PauseDateRequestType._Fields fieldForId(int fieldId) {
      return PauseDateRequestType._Fields.findByThriftId(fieldId);
   }

   /**
    * Only the two registered scheme classes have entries in schemes.
    */
   public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Both dates are always printed. The list and sort appear only when they are present.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("PauseDateRequestType(");
      boolean first = true;
      sb.append("fromDate:");
      sb.append(this.fromDate);
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("toDate:");
      sb.append(this.toDate);
      first = false;
      if (this.isSetDeviceIds()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("deviceIds:");
         if (this.deviceIds == null) {
            sb.append("null");
         } else {
            sb.append(this.deviceIds);
         }

         first = false;
      }

      if (this.isSetSort()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("sort:");
         if (this.sort == null) {
            sb.append("null");
         } else {
            sb.append(this.sort);
         }

         first = false;
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Performs no checks. The required-date check happens only while reading with the standard
    * scheme.
    */
   public void validate() throws TException {
   }

   /**
    * Java serialization writes the compact Thrift encoding straight into the object stream. A
    * TException is wrapped in an IOException.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Starts with both flags cleared, so only dates actually read from the stream end up
         // marked as set.
         this.__isset_bitfield = 0;
         this.read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers one factory per scheme; both factories create a new scheme object on every call.
      schemes.put(StandardScheme.class, new PauseDateRequestType.PauseDateRequestTypeStandardSchemeFactory());
      schemes.put(TupleScheme.class, new PauseDateRequestType.PauseDateRequestTypeTupleSchemeFactory());
      Map<PauseDateRequestType._Fields, FieldMetaData> tmpMap = new EnumMap(PauseDateRequestType._Fields.class);
      // The two dates are marked REQUIRED and the other two fields OPTIONAL, matching how the two
      // schemes treat them.
      tmpMap.put(PauseDateRequestType._Fields.FROM_DATE, new FieldMetaData("fromDate", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
      tmpMap.put(PauseDateRequestType._Fields.TO_DATE, new FieldMetaData("toDate", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
      tmpMap.put(PauseDateRequestType._Fields.DEVICE_IDS, new FieldMetaData("deviceIds", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST, new FieldValueMetaData(TType.STRING))));
      tmpMap.put(PauseDateRequestType._Fields.SORT, new FieldMetaData("sort", TFieldRequirementType.OPTIONAL, new EnumMetaData(TType.ENUM, SortDirection.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes this field metadata under this class through FieldMetaData's static registry.
      FieldMetaData.addStructMetaDataMap(PauseDateRequestType.class, metaDataMap);
   }

   /**
    * Links each field's Thrift id with its wire name; the schemes rely on these ids when they
    * read.
    */
   public static enum _Fields implements TFieldIdEnum {
      FROM_DATE((short)1, "fromDate"),
      TO_DATE((short)2, "toDate"),
      DEVICE_IDS((short)3, "deviceIds"),
      SORT((short)4, "sort");

      /**
       * Filled by the static block with one entry per constant, keyed by the exact wire name.
       */
      private static final Map<String, PauseDateRequestType._Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for unknown ids instead of throwing.
       */
      public static PauseDateRequestType._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return FROM_DATE;
         case 2:
            return TO_DATE;
         case 3:
            return DEVICE_IDS;
         case 4:
            return SORT;
         default:
            return null;
         }
      }

      public static PauseDateRequestType._Fields findByThriftIdOrThrow(int fieldId) {
         PauseDateRequestType._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Matching is exact and case-sensitive, and an unknown name gives null.
       */
      public static PauseDateRequestType._Fields findByName(String name) {
         return (PauseDateRequestType._Fields)byName.get(name);
      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      public final short getThriftFieldId() {
         return this._thriftId;
      }

      public final String getFieldName() {
         return this._fieldName;
      }

      static {
         Iterator fieldIterator = EnumSet.allOf(PauseDateRequestType._Fields.class).iterator();

         while(fieldIterator.hasNext()) {
            PauseDateRequestType._Fields field = (PauseDateRequestType._Fields)fieldIterator.next();
            byName.put(field.getFieldName(), field);
         }

      }
   }

   private static class PauseDateRequestTypeTupleSchemeFactory implements SchemeFactory {
      private PauseDateRequestTypeTupleSchemeFactory() {
      }

      public PauseDateRequestType.PauseDateRequestTypeTupleScheme getScheme() {
         return new PauseDateRequestType.PauseDateRequestTypeTupleScheme();
      }
   }

   /**
    * Writes no field headers: the two longs come first, then a two-bit presence set, then only the
    * optional values that are present. Reader and writer must agree on this exact order.
    */
   private static class PauseDateRequestTypeTupleScheme extends TupleScheme<PauseDateRequestType> {
      private PauseDateRequestTypeTupleScheme() {
      }

      public void write(TProtocol prot, PauseDateRequestType struct) throws TException {
         TTupleProtocol oprot = (TTupleProtocol)prot;
         oprot.writeI64(struct.fromDate);
         oprot.writeI64(struct.toDate);
         // Bit 0 stands for deviceIds and bit 1 for sort. For example, with only sort set the
         // bitset is {1}, and the only value that follows it is sort's integer.
         BitSet optionals = new BitSet();
         if (struct.isSetDeviceIds()) {
            optionals.set(0);
         }

         if (struct.isSetSort()) {
            optionals.set(1);
         }

         oprot.writeBitSet(optionals, 2);
         if (struct.isSetDeviceIds()) {
            // Writes the element count ahead of the strings, so the reader knows how many strings
            // to read.
            oprot.writeI32(struct.deviceIds.size());
            Iterator deviceIdIterator = struct.deviceIds.iterator();

            while(deviceIdIterator.hasNext()) {
               String deviceId = (String)deviceIdIterator.next();
               oprot.writeString(deviceId);
            }
         }

         if (struct.isSetSort()) {
            // The enum goes on the wire as its integer value.
            oprot.writeI32(struct.sort.getValue());
         }

      }

      public void read(TProtocol prot, PauseDateRequestType struct) throws TException {
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Both dates are read unconditionally and marked set, mirroring the writer, which always
         // emits them.
         struct.fromDate = iprot.readI64();
         struct.setFromDateIsSet(true);
         struct.toDate = iprot.readI64();
         struct.setToDateIsSet(true);
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            // The TList is used here only to hold the count just read.
            TList deviceIdList = new TList(TType.STRING, iprot.readI32());
            struct.deviceIds = new ArrayList(deviceIdList.size);

            for(int i = 0; i < deviceIdList.size; ++i) {
               String deviceId = iprot.readString();
               struct.deviceIds.add(deviceId);
            }

            // The list is already non-null at this point, so this call changes nothing.
            struct.setDeviceIdsIsSet(true);
         }

         if (incoming.get(1)) {
            struct.sort = SortDirection.findByValue(iprot.readI32());
            struct.setSortIsSet(true);
         }

      }
   }

   private static class PauseDateRequestTypeStandardSchemeFactory implements SchemeFactory {
      private PauseDateRequestTypeStandardSchemeFactory() {
      }

      public PauseDateRequestType.PauseDateRequestTypeStandardScheme getScheme() {
         return new PauseDateRequestType.PauseDateRequestTypeStandardScheme();
      }
   }

   /**
    * Each field is tagged with its id and type, so fields may arrive in any order and unknown ones
    * can be skipped.
    */
   private static class PauseDateRequestTypeStandardScheme extends StandardScheme<PauseDateRequestType> {
      private PauseDateRequestTypeStandardScheme() {
      }

      public void read(TProtocol iprot, PauseDateRequestType struct) throws TException {
         iprot.readStructBegin();

         // Loops until the STOP marker. Presence of the required fields is checked only once the
         // struct has ended.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // 0 is TType.STOP, which ends the struct.
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               if (!struct.isSetFromDate()) {
                  // For example, input holding only field 2 reaches this check with bit 0 clear
                  // and fails here.
                  throw new TProtocolException("Required field 'fromDate' was not found in serialized data! Struct: " + this.toString());
               }

               if (!struct.isSetToDate()) {
                  throw new TProtocolException("Required field 'toDate' was not found in serialized data! Struct: " + this.toString());
               }

               struct.validate();
               return;
            }

            // A known id arriving with an unexpected type is skipped rather than rejected, and
            // unknown ids are skipped too.
            switch(schemeField.id) {
            case 1:
               // 10 is TType.I64, matching FROM_DATE_FIELD_DESC.
               if (schemeField.type == 10) {
                  struct.fromDate = iprot.readI64();
                  struct.setFromDateIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 10) {
                  struct.toDate = iprot.readI64();
                  struct.setToDateIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               // 15 is TType.LIST. The list is pre-sized to the count declared in the header.
               if (schemeField.type == 15) {
                  TList deviceIdList = iprot.readListBegin();
                  struct.deviceIds = new ArrayList(deviceIdList.size);

                  for(int i = 0; i < deviceIdList.size; ++i) {
                     String deviceId = iprot.readString();
                     struct.deviceIds.add(deviceId);
                  }

                  iprot.readListEnd();
                  struct.setDeviceIdsIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 4:
               // 8 is TType.I32, the type in which sort is written.
               if (schemeField.type == 8) {
                  struct.sort = SortDirection.findByValue(iprot.readI32());
                  struct.setSortIsSet(true);
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            iprot.readFieldEnd();
         }
      }

      /**
       * Fields are written in id order. Both dates are always written, while the list and sort are
       * written only when non-null, and a field-stop marker closes the struct.
       */
      public void write(TProtocol oprot, PauseDateRequestType struct) throws TException {
         struct.validate();
         oprot.writeStructBegin(PauseDateRequestType.STRUCT_DESC);
         oprot.writeFieldBegin(PauseDateRequestType.FROM_DATE_FIELD_DESC);
         oprot.writeI64(struct.fromDate);
         oprot.writeFieldEnd();
         oprot.writeFieldBegin(PauseDateRequestType.TO_DATE_FIELD_DESC);
         oprot.writeI64(struct.toDate);
         oprot.writeFieldEnd();
         if (struct.deviceIds != null && struct.isSetDeviceIds()) {
            oprot.writeFieldBegin(PauseDateRequestType.DEVICE_IDS_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRING, struct.deviceIds.size()));
            Iterator deviceIdIterator = struct.deviceIds.iterator();

            while(deviceIdIterator.hasNext()) {
               String deviceId = (String)deviceIdIterator.next();
               oprot.writeString(deviceId);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         if (struct.sort != null && struct.isSetSort()) {
            oprot.writeFieldBegin(PauseDateRequestType.SORT_FIELD_DESC);
            oprot.writeI32(struct.sort.getValue());
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }
}
