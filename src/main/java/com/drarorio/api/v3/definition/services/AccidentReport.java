/*
 * Holds one crash-report string as a Thrift struct whose only field, id 1, is required and counts
 * as set exactly when it is non-null. read and write look up a scheme factory by the protocol's
 * scheme class in the static map. They then delegate to either the field-tagged standard scheme or
 * the bare tuple scheme. The standard path validates before writing and after reading, so a
 * missing string fails in both directions with a TProtocolException. Java serialization goes
 * through the same write and read over a compact protocol, and equals, hashCode and compareTo all
 * treat an unset field as distinct from any string.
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

@SuppressWarnings({"all", "unchecked", "serial"})
public class AccidentReport
        implements Serializable, Cloneable, Comparable<AccidentReport>, TBase<AccidentReport, AccidentReport._Fields> {
    // The standard scheme writes with these descriptors; the id 1 and STRING type here must match
    // the case the standard reader accepts.
    private static final TStruct STRUCT_DESC = new TStruct("AccidentReport");
    private static final TField JSON_CRASH_DATA_FIELD_DESC = new TField("jsonCrashData", TType.STRING, (short) 1);
    // Keyed by scheme class so read and write can pick the encoding from the protocol's
    // getScheme(); filled once in the static block.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    // Read-only field metadata, also registered with FieldMetaData under this class.
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String jsonCrashData;

    public AccidentReport() {

    }

    public AccidentReport(String jsonCrashData) {
        this();
        this.jsonCrashData = jsonCrashData;
    }

    // deepCopy uses this constructor; sharing the String reference is enough because String is
    // immutable, and an unset source leaves the copy unset.
    public AccidentReport(AccidentReport other) {
        if (other.isSetJsonCrashData()) {
            this.jsonCrashData = other.jsonCrashData;
        }
    }

    public AccidentReport deepCopy() {
        return new AccidentReport(this);
    }

    public void clear() {
        this.jsonCrashData = null;
    }

    public String getJsonCrashData() {
        return this.jsonCrashData;
    }

    // Returns this so setters can be chained; passing null makes the field unset.
    public AccidentReport setJsonCrashData(String jsonCrashData) {
        this.jsonCrashData = jsonCrashData;
        return this;
    }

    public void unsetJsonCrashData() {
        this.jsonCrashData = null;
    }

    public boolean isSetJsonCrashData() {
        return this.jsonCrashData != null;
    }

    // Being set just means non-null, so true leaves the value alone and only false changes
    // anything, by clearing it.
    public void setJsonCrashDataIsSet(boolean value) {
        if (!value) {
            this.jsonCrashData = null;
        }
    }

    // Generic setter keyed by field: null unsets, and any other value is cast to String, throwing
    // ClassCastException if it is not one.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case JSON_CRASH_DATA:
                if (value == null) {
                    unsetJsonCrashData();
                } else {
                    setJsonCrashData((String) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case JSON_CRASH_DATA:
                return getJsonCrashData();
        }
        throw new IllegalStateException();
    }

    // A null field is rejected with IllegalArgumentException before the switch is reached.
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case JSON_CRASH_DATA:
                return isSetJsonCrashData();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        return that != null && that instanceof AccidentReport ? this.equals((AccidentReport) that) : false;
    }

    // Two unset reports are equal, and one set with one unset are not; when both are set,
    // String.equals decides.
    public boolean equals(AccidentReport that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_jsonCrashData = this.isSetJsonCrashData();
            boolean that_present_jsonCrashData = that.isSetJsonCrashData();
            return !this_present_jsonCrashData && !that_present_jsonCrashData
                    ? true
                    : this_present_jsonCrashData && that_present_jsonCrashData &&
                            this.jsonCrashData.equals(that.jsonCrashData);
        }
    }

    // Hashes a list of the presence flag plus the value when set, which keeps it consistent with
    // equals; an unset report gives the list [false], whose hash is 31 + 1237 = 1268.
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();
        boolean present_jsonCrashData = this.isSetJsonCrashData();
        list.add(present_jsonCrashData);
        if (present_jsonCrashData) {
            list.add(this.jsonCrashData);
        }
        return list.hashCode();
    }

    // Orders by class name first, then by presence, where false sorts before true so an unset
    // report comes before any set one, then by the strings themselves.
    public int compareTo(AccidentReport other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetJsonCrashData()).compareTo(Boolean.valueOf(other.isSetJsonCrashData()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetJsonCrashData()) {
                    lastComparison = TBaseHelper.compareTo(this.jsonCrashData, other.jsonCrashData);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    // Returns null for any id other than 1.
    public AccidentReport._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // The protocol chooses the scheme, which then fills this object; writer and reader must use
    // the same protocol type because the tuple form carries no field tags.
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    // An unset field prints as AccidentReport(jsonCrashData:null).
    public String toString() {
        StringBuilder sb = new StringBuilder("AccidentReport(");
        sb.append("jsonCrashData:");
        if (this.jsonCrashData == null) {
            sb.append("null");
        } else {
            sb.append(this.jsonCrashData);
        }
        sb.append(")");
        return sb.toString();
    }

    // The standard scheme calls this before writing and after reading; the message embeds toString
    // so the failing struct shows in the error.
    public void validate() throws TException {
        if (this.jsonCrashData == null) {
            throw new TProtocolException("Required field 'jsonCrashData' was not present! Struct: " + this.toString());
        }
    }

    // Java serialization writes the struct with TCompactProtocol and wraps any TException in an
    // IOException; readObject below must use the same protocol to read it back.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(StandardScheme.class, new AccidentReport.AccidentReportStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AccidentReport.AccidentReportTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.JSON_CRASH_DATA,
                new FieldMetaData("jsonCrashData", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering makes this metadata findable by struct class through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(AccidentReport.class, metaDataMap);
    }

    // Maps field ids and names to the struct's field; findByThriftId and findByName return null
    // for unknown input, while findByThriftIdOrThrow raises IllegalArgumentException instead.
    public static enum _Fields implements TFieldIdEnum {
        JSON_CRASH_DATA((short) 1, "jsonCrashData");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        public static AccidentReport._Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return JSON_CRASH_DATA;
                default:
                    return null;
            }
        }

        public static AccidentReport._Fields findByThriftIdOrThrow(int fieldId) {
            AccidentReport._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static AccidentReport._Fields findByName(String name) {
            return byName.get(name);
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

        static {
            // Runs once the constants exist and fills byName, so findByName("jsonCrashData")
            // returns JSON_CRASH_DATA.
            AccidentReport._Fields[] allFields = EnumSet.allOf(_Fields.class).toArray(new _Fields[EnumSet.allOf(_Fields.class).size()]);
            for (_Fields field : allFields) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    // Compact form that writes only the bare string, with no struct or field markers, so only this
    // class's tuple read can decode it; that read always leaves the field set.
    private static class AccidentReportTupleScheme extends TupleScheme<AccidentReport> {
        private AccidentReportTupleScheme() {
        }

        public void write(TProtocol prot, AccidentReport struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.jsonCrashData);
        }

        public void read(TProtocol prot, AccidentReport struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.jsonCrashData = iprot.readString();
            struct.setJsonCrashDataIsSet(true);
        }
    }

    private static class AccidentReportTupleSchemeFactory implements SchemeFactory {
        private AccidentReportTupleSchemeFactory() {
        }

        public AccidentReport.AccidentReportTupleScheme getScheme() {
            return new AccidentReport.AccidentReportTupleScheme();
        }
    }

    private static class AccidentReportStandardScheme extends StandardScheme<AccidentReport> {
        private AccidentReportStandardScheme() {
        }

        /**
         * Loops over tagged fields until the stop marker (type 0, TType.STOP); id 1 is kept only
         * with type 11, TType.STRING, and any other id or type is skipped rather than failing the
         * read.
         */
        public void read(TProtocol iprot, AccidentReport struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Validation runs only after the stop marker, so a stream that never sent
                    // field 1 fails here instead of yielding an unset report.
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.jsonCrashData = iprot.readString();
                            struct.setJsonCrashDataIsSet(true);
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

        public void write(TProtocol oprot, AccidentReport struct) throws TException {
            // Because validation runs first, a null string throws before any bytes are written,
            // and the null check below always passes.
            struct.validate();
            oprot.writeStructBegin(AccidentReport.STRUCT_DESC);
            if (struct.jsonCrashData != null) {
                oprot.writeFieldBegin(AccidentReport.JSON_CRASH_DATA_FIELD_DESC);
                oprot.writeString(struct.jsonCrashData);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field list; the reader's loop exits only when it sees it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class AccidentReportStandardSchemeFactory implements SchemeFactory {
        private AccidentReportStandardSchemeFactory() {
        }

        public AccidentReport.AccidentReportStandardScheme getScheme() {
            return new AccidentReport.AccidentReportStandardScheme();
        }
    }
}
