/*
 * Holds a rank and the size of the population it was ranked in as a two-field Thrift struct, and
 * serializes it through either a tagged standard scheme or a compact tuple scheme. Callers invoke
 * read or write with a protocol, and the protocol's scheme class selects a factory from the static
 * schemes map; that scheme then walks the fields. A byte of presence bits records which of the two
 * int fields has been assigned, and the standard reader rejects input that lacks either one. Java
 * serialization goes through the same Thrift path using the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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

public class RankingInformation implements Serializable, Cloneable, Comparable<RankingInformation>, TBase<RankingInformation, RankingInformation._Fields> {
    /**
     * Bit positions inside __isset_bitfield; the accessor methods below use the literals 0 and 1,
     * which must stay equal to these two constants.
     */
    private static final int __POPULATIONSIZE_ISSET_ID = 1;
    private static final int __SCORERANK_ISSET_ID = 0;
    /**
     * Descriptors written before each value by the standard scheme; readers match on the short ids
     * 1 and 2, so changing them makes existing encoded data decode into the wrong fields or be
     * skipped.
     */
    private static final TField POPULATION_SIZE_FIELD_DESC = new TField("populationSize", TType.I32, (short) 2);
    private static final TField SCORE_RANK_FIELD_DESC = new TField("scoreRank", TType.I32, (short) 1);
    private static final TStruct STRUCT_DESC = new TStruct("RankingInformation");
    /**
     * Keyed by the scheme class a protocol reports, and filled once in the static initializer at
     * the bottom of the class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 is set once scoreRank has been assigned and bit 1 once populationSize has; an instance
     * from the no-argument constructor has neither.
     */
    private byte __isset_bitfield = 0;
    public int populationSize;
    public int scoreRank;

    /**
     * Maps between field ids, field names and the constants used by the generic accessors
     * setFieldValue, getFieldValue and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        SCORE_RANK((short) 1, "scoreRank"),
        POPULATION_SIZE((short) 2, "populationSize");
        
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Indexes every constant by its name once at class load, so findByName is a single map
            // lookup that returns null for an unknown name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id other than 1 or 2; use the OrThrow variant where an unknown id
         * is a caller error.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SCORE_RANK;
                case 2:
                    return POPULATION_SIZE;
                default:
                    return null;
            }
        }

        /**
         * An unknown id such as 3 throws IllegalArgumentException with the message "Field 3
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class RankingInformationStandardSchemeFactory implements SchemeFactory {
        private RankingInformationStandardSchemeFactory() {
        }

        public RankingInformationStandardScheme getScheme() {
            return new RankingInformationStandardScheme();
        }
    }

    private static class RankingInformationStandardScheme extends StandardScheme<RankingInformation> {
        private RankingInformationStandardScheme() {
        }

        /**
         * Reads tagged fields in any order until the STOP marker; a field whose id is unknown or
         * whose type is not I32 is skipped rather than rejected, so input that carries extra
         * fields still parses.
         */
        public void read(TProtocol iprot, RankingInformation struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != TType.STOP) {
                    switch (schemeField.id) {
                        case 1:
                            if (schemeField.type != TType.I32) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            }
                            struct.scoreRank = iprot.readI32();
                            struct.setScoreRankIsSet(true);
                            break;
                        case 2:
                            if (schemeField.type != TType.I32) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            }
                            struct.populationSize = iprot.readI32();
                            struct.setPopulationSizeIsSet(true);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // Both fields are required: input carrying only field 1 ends with the
                    // populationSize error, and input carrying neither reports scoreRank first.
                    if (struct.isSetScoreRank()) {
                        if (struct.isSetPopulationSize()) {
                            struct.validate();
                            return;
                        }
                        throw new TProtocolException("Required field 'populationSize' was not found in serialized data! Struct: " + toString());
                    }
                    throw new TProtocolException("Required field 'scoreRank' was not found in serialized data! Struct: " + toString());
                }
            }
        }

        public void write(TProtocol oprot, RankingInformation struct) throws TException {
            // Writes both fields even if their presence bits are clear, so an unset field goes out
            // as its current int value.
            struct.validate();
            oprot.writeStructBegin(RankingInformation.STRUCT_DESC);
            oprot.writeFieldBegin(RankingInformation.SCORE_RANK_FIELD_DESC);
            oprot.writeI32(struct.scoreRank);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RankingInformation.POPULATION_SIZE_FIELD_DESC);
            oprot.writeI32(struct.populationSize);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class RankingInformationTupleScheme extends TupleScheme<RankingInformation> {
        private RankingInformationTupleScheme() {
        }

        /**
         * The tuple form writes the two ints back to back with no ids or presence bits, so the
         * reader must consume them in the same order, scoreRank then populationSize.
         */
        public void write(TProtocol prot, RankingInformation struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.scoreRank);
            oprot.writeI32(struct.populationSize);
        }

        public void read(TProtocol prot, RankingInformation struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Marks both fields present, because the tuple form carries both of them in every
            // message.
            struct.scoreRank = iprot.readI32();
            struct.setScoreRankIsSet(true);
            struct.populationSize = iprot.readI32();
            struct.setPopulationSizeIsSet(true);
        }
    }

    private static class RankingInformationTupleSchemeFactory implements SchemeFactory {
        private RankingInformationTupleSchemeFactory() {
        }

        public RankingInformationTupleScheme getScheme() {
            return new RankingInformationTupleScheme();
        }
    }

    public RankingInformation() {
    }

    /**
     * Sets both values and both presence bits, so the instance passes the standard reader's
     * required-field check after a round trip.
     */
    public RankingInformation(int scoreRank, int populationSize) {
        this();
        this.scoreRank = scoreRank;
        setScoreRankIsSet(true);
        this.populationSize = populationSize;
        setPopulationSizeIsSet(true);
    }

    /**
     * Copies the presence bits as well as the values, so a field that is unset in the source stays
     * unset in the copy.
     */
    public RankingInformation(RankingInformation other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.scoreRank = other.scoreRank;
        this.populationSize = other.populationSize;
    }

    public RankingInformation deepCopy() {
        return new RankingInformation(this);
    }

    /**
     * Clears both presence bits and zeroes both values, returning the instance to the state the
     * no-argument constructor produces.
     */
    public void clear() {
        setScoreRankIsSet(false);
        this.scoreRank = 0;
        setPopulationSizeIsSet(false);
        this.populationSize = 0;
    }

    public int getScoreRank() {
        return this.scoreRank;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * RankingInformation().setScoreRank(3).setPopulationSize(10).
     */
    public RankingInformation setScoreRank(int scoreRank) {
        this.scoreRank = scoreRank;
        setScoreRankIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored int keeps its old value.
     */
    public void unsetScoreRank() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetScoreRank() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setScoreRankIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getPopulationSize() {
        return this.populationSize;
    }

    public RankingInformation setPopulationSize(int populationSize) {
        this.populationSize = populationSize;
        setPopulationSizeIsSet(true);
        return this;
    }

    public void unsetPopulationSize() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetPopulationSize() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setPopulationSizeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    /**
     * A null value unsets the field; any other value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SCORE_RANK:
                if (value == null) {
                    unsetScoreRank();
                    return;
                } else {
                    setScoreRank(((Integer) value).intValue());
                    return;
                }
            case POPULATION_SIZE:
                if (value == null) {
                    unsetPopulationSize();
                    return;
                } else {
                    setPopulationSize(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the boxed int whether or not the field is set, so an unset field reads as whatever
     * value is stored.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SCORE_RANK:
                return Integer.valueOf(getScoreRank());
            case POPULATION_SIZE:
                return Integer.valueOf(getPopulationSize());
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        // Rejects a null field up front, so callers get IllegalArgumentException instead of the
        // NullPointerException a switch on null would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case SCORE_RANK:
                return isSetScoreRank();
            case POPULATION_SIZE:
                return isSetPopulationSize();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof RankingInformation)) {
            return false;
        }
        return equals((RankingInformation) that);
    }

    /**
     * Compares only the two int values and ignores the presence bits, so a cleared instance equals
     * a fresh one.
     */
    public boolean equals(RankingInformation that) {
        return that != null && this.scoreRank == that.scoreRank && this.populationSize == that.populationSize;
    }

    /**
     * Hashes the list [true, scoreRank, true, populationSize] with List.hashCode. Boolean.TRUE
     * hashes to 1231, so scoreRank 3 and populationSize 10 give 37637296. Only the two ints vary,
     * which keeps this consistent with equals.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.scoreRank));
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.populationSize));
        return list.hashCode();
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise fields are compared in
     * id order: an unset field sorts before a set one, and two set fields compare by value. For
     * example, (scoreRank 2, populationSize 100) sorts before (3, 5) because the first field
     * decides.
     */
    public int compareTo(RankingInformation other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetScoreRank()).compareTo(Boolean.valueOf(other.isSetScoreRank()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetScoreRank()) {
            lastComparison = TBaseHelper.compareTo(this.scoreRank, other.scoreRank);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPopulationSize()).compareTo(Boolean.valueOf(other.isSetPopulationSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPopulationSize()) {
            return TBaseHelper.compareTo(this.populationSize, other.populationSize);
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches on the protocol's scheme class to the standard or tuple implementation registered
     * in the static block.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RankingInformation(");
        sb.append("scoreRank:");
        sb.append(this.scoreRank);
        sb.append(", ");
        sb.append("populationSize:");
        sb.append(this.populationSize);
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
    }

    /**
     * Writes the compact Thrift encoding into the object stream, and wraps any TException in an
     * IOException to fit writeObject's signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // Starts with no presence bits, so the standard reader's required-field check reflects
            // only what this stream supplied.
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers both schemes when the class loads, before any read or write can look them up
        // here.
        schemes.put(StandardScheme.class, new RankingInformationStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RankingInformationTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Both fields are marked REQUIRED with type I32. The map is made unmodifiable and
        // registered with FieldMetaData, so Thrift's generic metadata lookups can find it by
        // class.
        tmpMap.put(_Fields.SCORE_RANK, new FieldMetaData("scoreRank", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.POPULATION_SIZE, new FieldMetaData("populationSize", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RankingInformation.class, metaDataMap);
    }
}
