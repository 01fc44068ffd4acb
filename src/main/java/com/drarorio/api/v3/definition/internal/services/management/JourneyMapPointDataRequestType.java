/*
 * Holds a Thrift union whose single member is a string named journeyClientId with field id 1, so
 * an instance either carries that string or has no member set. The inherited TUnion read and write
 * logic calls the protected hooks defined here. getFieldDesc and getStructDesc supply the wire
 * descriptors, the standard-scheme pair handles the tagged encoding, and the tuple-scheme pair
 * handles the form keyed only by field id. checkType guards values passed to the two-argument
 * constructor, while setJourneyClientId rejects null itself. Java serialization is routed through
 * Thrift compact encoding, and the static block registers field metadata.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class JourneyMapPointDataRequestType extends TUnion<JourneyMapPointDataRequestType, JourneyMapPointDataRequestType._Fields> {
    /**
     * These are the struct and field descriptors used on the wire. The STRING type and id 1 must
     * match the _Fields entry and the metadata, because standardSchemeReadValue compares the
     * incoming type against this descriptor.
     */
    private static final TStruct STRUCT_DESC = new TStruct("JourneyMapPointDataRequestType");
    private static final TField JOURNEY_CLIENT_ID_FIELD_DESC = new TField("journeyClientId", TType.STRING, (short)1);

    /**
     * Creates a union with no member set; getJourneyClientId throws until a setter or a read fills
     * it.
     */
    public JourneyMapPointDataRequestType() {
    }

    /**
     * Hands the pair to TUnion, which checks it through checkType, so a non-String value for
     * JOURNEY_CLIENT_ID fails with ClassCastException.
     */
    public JourneyMapPointDataRequestType(_Fields setField, Object value) {
        super(setField, value);
    }

    /**
     * Copy constructor used by deepCopy; TUnion copies the held value.
     */
    public JourneyMapPointDataRequestType(JourneyMapPointDataRequestType other) {
        super(other);
    }

    public JourneyMapPointDataRequestType deepCopy() {
        return new JourneyMapPointDataRequestType(this);
    }

    /**
     * Static factory: journeyClientId("abc") returns a union whose set member is JOURNEY_CLIENT_ID
     * holding "abc". Passing null throws NullPointerException from the setter.
     */
    public static JourneyMapPointDataRequestType journeyClientId(String value) {
        JourneyMapPointDataRequestType x = new JourneyMapPointDataRequestType();
        x.setJourneyClientId(value);
        return x;
    }

    /**
     * With only one member, a String is the only accepted value; any other class raises
     * ClassCastException naming the class actually received.
     */
    protected void checkType(_Fields setField, Object value) {
        switch (setField) {
            case JOURNEY_CLIENT_ID:
                if (value instanceof String) {
                    return;
                } else {
                    throw new ClassCastException("Was expecting value of type String for field 'journeyClientId', but got " + value.getClass().getSimpleName());
                }
            default:
                throw new IllegalArgumentException("Unknown field id " + (Object)setField);
        }
    }

    /**
     * Reads one tagged value after the base class has read the field header. A known id with the
     * expected STRING type yields the string. A known id with another wire type, or an unknown id,
     * has its bytes skipped and null returned, so the read does not abort on fields it cannot use.
     */
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        Object value = null;
        _Fields setField = _Fields.findByThriftId(field.id);
        if(setField != null) {
            switch (setField) {
                case JOURNEY_CLIENT_ID:
                    if(field.type == JOURNEY_CLIENT_ID_FIELD_DESC.type) {
                        value = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    throw new IllegalStateException("setField wasn\'t null, but didn\'t match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
        }

        return value;
    }

    /**
     * Writes only the payload; the base class emits the field header using getFieldDesc. Reaching
     * default means the set member is not one this union defines.
     */
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch (this.setField_) {
            case JOURNEY_CLIENT_ID:
                String journeyClientId = (String)this.value_;
                oprot.writeString(journeyClientId);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * Only the field id precedes the value in this form and no wire type travels with it, so there
     * is nothing to skip by. An unknown id therefore raises TProtocolException instead of
     * returning null as the standard scheme does.
     */
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        Object value = null;
        _Fields setField = _Fields.findByThriftId(fieldID);
        if(setField != null) {
            switch (setField) {
                case JOURNEY_CLIENT_ID:
                    String journeyClientId = iprot.readString();
                    value = journeyClientId;
                    break;
                default:
                    throw new IllegalStateException("setField wasn\'t null, but didn\'t match any of the case statements!");
            }
        } else {
            throw new TProtocolException("Couldn\'t find a field with field id " + fieldID);
        }

        return value;
    }

    /**
     * Mirrors tupleSchemeReadValue: both sides must use the same encoding for the member, here a
     * plain string.
     */
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch (this.setField_) {
            case JOURNEY_CLIENT_ID:
                String journeyClientId = (String)this.value_;
                oprot.writeString(journeyClientId);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * Maps the set member to its descriptor so the base class can write the field header and
     * getJourneyClientId can name the current member in its error.
     */
    protected TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case JOURNEY_CLIENT_ID:
                return JOURNEY_CLIENT_ID_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + (Object)setField);
        }
    }

    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    /**
     * enumForId throws on unknown ids, while fieldForId returns null for them. For example, id 1
     * gives JOURNEY_CLIENT_ID from both, and id 2 throws in the first and returns null in the
     * second.
     */
    protected _Fields enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Throws rather than returning null when the union holds a different member.
     */
    public String getJourneyClientId() {
        if(this.getSetField() == _Fields.JOURNEY_CLIENT_ID) {
            return (String)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field \'journeyClientId\' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * Rejecting null keeps a set member paired with a value. A new call replaces whatever the
     * union held.
     */
    public void setJourneyClientId(String value) {
        if(value == null) {
            throw new NullPointerException();
        } else {
            this.setField_ = _Fields.JOURNEY_CLIENT_ID;
            this.value_ = value;
        }
    }

    public boolean isSetJourneyClientId() {
        return this.setField_ == _Fields.JOURNEY_CLIENT_ID;
    }

    public boolean equals(Object other) {
        return other instanceof JourneyMapPointDataRequestType && this.equals((JourneyMapPointDataRequestType)other);
    }

    /**
     * Two unions are equal when the same member is set and the held values are equal by
     * String.equals.
     */
    public boolean equals(JourneyMapPointDataRequestType other) {
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    /**
     * Orders first by which member is set, then by the held value; two set instances compare by
     * their strings, so "a" sorts before "b".
     */
    public int compareTo(JourneyMapPointDataRequestType other) {
        int lastComparison = TBaseHelper.compareTo((Comparable)this.getSetField(), (Comparable)other.getSetField());
        return lastComparison == 0?TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()):lastComparison;
    }

    /**
     * Hashes a list built from the class name, the set member's id and its value, with enum values
     * replaced by their integer. For example, journeyClientId "x" hashes [class name, 1, "x"], and
     * an unset union hashes only [class name].
     */
    public int hashCode() {
        ArrayList list = new ArrayList();
        list.add(this.getClass().getName());
        TFieldIdEnum setField = this.getSetField();
        if(setField != null) {
            list.add(Short.valueOf(setField.getThriftFieldId()));
            Object value = this.getFieldValue();
            if(value instanceof TEnum) {
                list.add(Integer.valueOf(((TEnum)this.getFieldValue()).getValue()));
            } else {
                list.add(value);
            }
        }

        return list.hashCode();
    }

    /**
     * Java serialization writes the union in Thrift compact encoding over the object stream and
     * wraps TException in IOException; readObject does the reverse.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field ids and names for the union. findByThriftId returns null for unknown ids,
     * findByThriftIdOrThrow raises instead, and findByName uses the name map filled when the enum
     * loads.
     */
    public static enum _Fields implements TFieldIdEnum {
        JOURNEY_CLIENT_ID((short)1, "journeyClientId");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return JOURNEY_CLIENT_ID;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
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

    /**
     * Metadata marks the member as an OPTIONAL string and is registered with FieldMetaData under
     * this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.JOURNEY_CLIENT_ID, new FieldMetaData("journeyClientId", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(JourneyMapPointDataRequestType.class, metaDataMap);
    }
}
