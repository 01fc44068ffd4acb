/*
 * Holds a request that carries exactly one of two alternatives: an EmptyRequest under field id 1,
 * or a list of driver id strings under field id 2. The Thrift union base class keeps the chosen
 * field and its value, and this class supplies type checks, field descriptors and per-field read
 * and write logic for both the standard and tuple protocol schemes. Callers build an instance
 * through a static factory or a setter, then check which alternative is present with the isSet
 * methods before calling the matching getter. Java serialization is routed through the Thrift
 * compact protocol.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.EmptyRequest;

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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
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

public class GetDriverProfileRequest
        extends TUnion<GetDriverProfileRequest, GetDriverProfileRequest._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("GetDriverProfileRequest");
    /**
     * The wire type here is also used on read to reject a field whose id matches but whose type
     * does not.
     */
    private static final TField GET_DRIVER_PROFILE_FIELD_DESC = new TField("getDriverProfile", TType.STRUCT, (short)1);
    private static final TField DRIVER_IDS_FIELD_DESC = new TField("driverIds", TType.LIST, (short)2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Metadata is keyed by the field enum, then frozen and registered globally so that generic
        // Thrift code can look up this union's field types by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.GET_DRIVER_PROFILE,
                new FieldMetaData("getDriverProfile", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, EmptyRequest.class)));
        tmpMap.put(_Fields.DRIVER_IDS,
                new FieldMetaData("driverIds", TFieldRequirementType.DEFAULT, new ListMetaData(TType.LIST, new FieldValueMetaData(TType.STRING))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetDriverProfileRequest.class, metaDataMap);
    }

    public GetDriverProfileRequest() {
    }

    /**
     * The base class validates the pair through checkType before storing it, so a value whose type
     * does not match the field is rejected here.
     */
    public GetDriverProfileRequest(_Fields setField, Object value) {
        super(setField, value);
    }

    public GetDriverProfileRequest(GetDriverProfileRequest other) {
        super(other);
    }

    public GetDriverProfileRequest deepCopy() {
        return new GetDriverProfileRequest(this);
    }

    /**
     * Static factories give a one-line way to build a union with one alternative already chosen;
     * each goes through the null-rejecting setter.
     */
    public static GetDriverProfileRequest getDriverProfile(EmptyRequest value) {
        GetDriverProfileRequest x = new GetDriverProfileRequest();
        x.setGetDriverProfile(value);
        return x;
    }

    public static GetDriverProfileRequest driverIds(List<String> value) {
        GetDriverProfileRequest x = new GetDriverProfileRequest();
        x.setDriverIds(value);
        return x;
    }

    /**
     * Only the outer type is checked for driverIds: any List passes, whatever its element type,
     * because generics are erased at runtime.
     */
    protected void checkType(_Fields setField, Object value) {
        switch (setField) {
            case GET_DRIVER_PROFILE:
                if (!(value instanceof EmptyRequest)) {
                    throw new ClassCastException("Was expecting value of type com.drarorio.api.v3.definition.data.EmptyRequest for field 'getDriverProfile', but got " + value.getClass().getSimpleName());
                }
                break;
            case DRIVER_IDS:
                if (!(value instanceof List)) {
                    throw new ClassCastException("Was expecting value of type List<String> for field 'driverIds', but got " + value.getClass().getSimpleName());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }

    }

    /**
     * A field is read only when both its id and its wire type match what is expected; an unknown
     * id or a mismatched type is skipped and null is returned, so the base class can treat the
     * field as absent instead of failing.
     */
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            Object value;
            TList list;
            switch (setField) {
                case GET_DRIVER_PROFILE:
                    if (field.type == GET_DRIVER_PROFILE_FIELD_DESC.type) {
                        EmptyRequest getDriverProfile;
                        getDriverProfile = new EmptyRequest();
                        getDriverProfile.read(iprot);
                        value = getDriverProfile;
                        return value;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                case DRIVER_IDS:
                    if (field.type == DRIVER_IDS_FIELD_DESC.type) {
                        List<String> driverIds;
                        list = iprot.readListBegin();
                        // The list header's declared size sets the initial capacity and the exact
                        // number of strings read; a size of zero gives an empty list.
                        driverIds = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            String driverId;
                            driverId = iprot.readString();
                            driverIds.add(driverId);
                        }

                        iprot.readListEnd();
                        value = driverIds;
                        return value;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    /**
     * Writes only the value; the field header is written around it by the base class using
     * getFieldDesc.
     */
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case GET_DRIVER_PROFILE:
                EmptyRequest getDriverProfile = (EmptyRequest)value_;
                getDriverProfile.write(oprot);
                return;
            case DRIVER_IDS:
                List<String> driverIds = (List)value_;
                // The element type and count go in the list header before the strings, which lets
                // readers pre-size their list; for ["d1","d2"] the header says STRING with 2
                // elements.
                oprot.writeListBegin(new TList(TType.STRING, driverIds.size()));

                for(String driverId : driverIds) {
                    oprot.writeString(driverId);
                }

                oprot.writeListEnd();
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    /**
     * The tuple scheme sends no wire type, so the value is decoded purely from the field id, and
     * an unknown id cannot be skipped and so throws.
     */
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            Object value;
            switch (setField) {
                case GET_DRIVER_PROFILE:
                    EmptyRequest getDriverProfile;
                    getDriverProfile = new EmptyRequest();
                    getDriverProfile.read(iprot);
                    value = getDriverProfile;
                    break;
                case DRIVER_IDS:
                    List<String> driverIds;
                    TList list = iprot.readListBegin();
                    driverIds = new ArrayList(list.size);

                    for(int i = 0; i < list.size; ++i) {
                        String driverId;
                        driverId = iprot.readString();
                        driverIds.add(driverId);
                    }

                    iprot.readListEnd();
                    value = driverIds;
                    break;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }

            return value;
        } else {
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
    }

    /**
     * Emits the same bytes as the standard scheme's value writer; the two schemes differ only in
     * how the field header is framed by the base class.
     */
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case GET_DRIVER_PROFILE:
                EmptyRequest getDriverProfile = (EmptyRequest)value_;
                getDriverProfile.write(oprot);
                return;
            case DRIVER_IDS:
                List<String> driverIds = (List)value_;
                oprot.writeListBegin(new TList(TType.STRING, driverIds.size()));

                for(String driverId : driverIds) {
                    oprot.writeString(driverId);
                }

                oprot.writeListEnd();
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    /**
     * Maps a field to its descriptor; the getters below also use this to name the currently set
     * field in their error messages.
     */
    protected TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case GET_DRIVER_PROFILE:
                return GET_DRIVER_PROFILE_FIELD_DESC;
            case DRIVER_IDS:
                return DRIVER_IDS_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    /**
     * Used by the base class where an unknown id must fail; fieldForId below returns null for the
     * same input instead.
     */
    protected _Fields enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Throws instead of returning null when the other alternative is set, so callers should check
     * isSetGetDriverProfile first.
     */
    public EmptyRequest getGetDriverProfile() {
        if (this.getSetField() == _Fields.GET_DRIVER_PROFILE) {
            return (EmptyRequest)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'getDriverProfile' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * Setting a value switches the union to this alternative and drops whatever the other
     * alternative held; null is refused because an empty union has nothing to write.
     */
    public void setGetDriverProfile(EmptyRequest value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.setField_ = _Fields.GET_DRIVER_PROFILE;
            this.value_ = value;
        }
    }

    public List<String> getDriverIds() {
        if (this.getSetField() == _Fields.DRIVER_IDS) {
            // The list is returned as stored, so changes a caller makes to it show up in this
            // union.
            return (List)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'driverIds' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setDriverIds(List<String> value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.setField_ = _Fields.DRIVER_IDS;
            this.value_ = value;
        }
    }

    public boolean isSetGetDriverProfile() {
        return this.setField_ == _Fields.GET_DRIVER_PROFILE;
    }

    public boolean isSetDriverIds() {
        return this.setField_ == _Fields.DRIVER_IDS;
    }

    public boolean equals(Object other) {
        return other instanceof GetDriverProfileRequest ? this.equals((GetDriverProfileRequest)other) : false;
    }

    public boolean equals(GetDriverProfileRequest other) {
        // Two unions are equal only when they set the same field and their values are equal; a
        // driverIds union never equals a getDriverProfile union even if both values look empty.
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    public int compareTo(GetDriverProfileRequest other) {
        // Orders first by which field is set and only then by the value, so every union of one
        // alternative sorts together.
        int lastComparison = TBaseHelper.compareTo(this.getSetField(), other.getSetField());
        return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()) : lastComparison;
    }

    public int hashCode() {
        // Builds the hash from the class name, the set field's id and its value; for driverIds
        // ["a"] the list hashed is the class name, 2 and ["a"]. A TEnum value is replaced by its
        // integer value.
        List<Object> list = new ArrayList();
        list.add(this.getClass().getName());
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            list.add(setField.getThriftFieldId());
            Object value = this.getFieldValue();
            if (value instanceof TEnum) {
                list.add(((TEnum)this.getFieldValue()).getValue());
            } else {
                list.add(value);
            }
        }

        return list.hashCode();
    }

    /**
     * Java serialization writes the union in Thrift compact form, so the byte stream matches what
     * readObject expects; Thrift errors are rethrown as IOException.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Rebuilds the set field and value by reading the compact-protocol bytes that writeObject
     * produced.
     */
    private void readObject(ObjectInputStream ois) throws IOException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Ties each alternative to its Thrift field id and wire name; the ids must match the
     * descriptors declared at the top of the class.
     */
    public static enum _Fields implements TFieldIdEnum {
        GET_DRIVER_PROFILE((short)1, "getDriverProfile"),
        DRIVER_IDS((short)2, "driverIds");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1 or 2, which the standard-scheme reader relies on to
         * skip unknown fields.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return GET_DRIVER_PROFILE;
                case 2:
                    return DRIVER_IDS;
                default:
                    return null;
            }
        }

        /**
         * Wraps findByThriftId for callers that must not continue with an unknown id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by the wire name such as "driverIds"; an unknown name gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // The name map is filled in this static block, which runs after the enum constants
            // exist, so findByName works once the class has loaded.
            for(_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
