/*
 * Holds a set of cloud-service connection settings as a struct that Apache Thrift can encode and
 * decode: five required strings, three required 64-bit numbers and two optional strings. A string
 * counts as present when it is non-null. Each long has a bit in a one-byte field that records
 * whether it is present. The getters, setters, unset and isSet methods, equals, hashCode,
 * compareTo and both encoders all rely on these two presence rules. The read and write methods
 * choose one of two nested schemes from the protocol's scheme class: a tagged field-by-field form
 * that checks required fields, and a positional form that flags only the two optional strings.
 * Java serialization goes through the same read and write methods using the compact protocol.
 */
package com.drarorio.api.v3.definition.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is public and no method takes a lock, so threads that share one instance must
 * coordinate among themselves; the accessors, copy constructor and schemes below all read and
 * write the same public fields directly.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked", "unused" })
public class ApiConfiguration implements org.apache.thrift.TBase<ApiConfiguration, ApiConfiguration._Fields>,
        java.io.Serializable, Cloneable, Comparable<ApiConfiguration> {
    // Passed to writeStructBegin by the tagged writer; it is the struct name that a protocol may
    // put on the wire.
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "ApiConfiguration");

    // Each descriptor pairs a wire name, a Thrift type code and a numeric id. The tagged writer
    // emits these as field headers, so ids 1 to 10 must stay in step with the cases in
    // _Fields.findByThriftId and in the tagged reader, or fields written here would be skipped
    // when read back.
    private static final org.apache.thrift.protocol.TField AWS_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "awsKey", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField AWS_SECRET_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "awsSecret", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField SNS_ARN_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "snsArn", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField S3_BUCKET_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "s3Bucket", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField AWS_TOKEN_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "awsToken", org.apache.thrift.protocol.TType.STRING, (short) 5);
    // Ids 6 to 8 carry the I64 type code; the tagged reader accepts these three fields only when
    // the incoming header also says I64, and skips them otherwise.
    private static final org.apache.thrift.protocol.TField CREATED_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "created", org.apache.thrift.protocol.TType.I64, (short) 6);
    private static final org.apache.thrift.protocol.TField EXPIRATION_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "expiration", org.apache.thrift.protocol.TType.I64, (short) 7);
    private static final org.apache.thrift.protocol.TField EXPIRES_IN_MILLIS_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "expiresInMillis", org.apache.thrift.protocol.TType.I64, (short) 8);
    // Ids 9 and 10 are the two optional strings; the tagged writer emits their headers only when
    // the value is non-null.
    private static final org.apache.thrift.protocol.TField S3_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "s3Url", org.apache.thrift.protocol.TType.STRING, (short) 9);
    private static final org.apache.thrift.protocol.TField SNS_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "snsUrl", org.apache.thrift.protocol.TType.STRING, (short) 10);

    // Keyed by scheme class, because read and write look up iprot.getScheme() here. A protocol
    // that reports any other class gets null from get, and the chained getScheme call then throws
    // NullPointerException. The map is filled once in the static block below and never changed
    // afterwards.
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        // Selected for protocols that report StandardScheme, which covers the compact protocol
        // used by writeObject and readObject below.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new ApiConfigurationStandardSchemeFactory());
        // Selected only for protocols that report TupleScheme; the tuple scheme casts its protocol
        // to TTupleProtocol and would fail on any other protocol.
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new ApiConfigurationTupleSchemeFactory());
    }

    // For the five required strings, presence simply means non-null. The setters accept null
    // without complaint, and only validate and the readers reject a null value.
    public String awsKey; // required
    public String awsSecret; // required
    public String snsArn; // required
    public String s3Bucket; // required
    public String awsToken; // required
    // The three longs default to 0, and their presence lives in __isset_bitfield. A getter
    // returning 0 therefore cannot tell a field never set apart from one set to 0; isSetCreated
    // and its siblings answer that.
    public long created; // required
    public long expiration; // required
    public long expiresInMillis; // required
    // May be null at any time. Both encoders leave them out when null, and validate does not check
    // them.
    public String s3Url; // optional
    public String snsUrl; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant pairs a wire id with a wire name. The name strings, not the constant
         * names, become the keys of byName, and the ids drive findByThriftId.
         */
        AWS_KEY((short) 1, "awsKey"), AWS_SECRET((short) 2, "awsSecret"), SNS_ARN((short) 3, "snsArn"), S3_BUCKET(
                (short) 4, "s3Bucket"), AWS_TOKEN((short) 5, "awsToken"), CREATED((short) 6, "created"), EXPIRATION(
                (short) 7, "expiration"), EXPIRES_IN_MILLIS((short) 8, "expiresInMillis"), S3_URL((short) 9, "s3Url"), SNS_URL(
                (short) 10, "snsUrl");

        /**
         * Built once from every constant, so lookups are exact, case-sensitive matches on the
         * field names; an unknown name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            // Iterating all constants means a new constant is found by name with no change here,
            // but findByThriftId still needs a matching case.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Example: 6 returns CREATED, while 0 or 11 fall through to the default and give null.
            switch (fieldId) {
                case 1: // AWS_KEY
                    return AWS_KEY;
                case 2: // AWS_SECRET
                    return AWS_SECRET;
                case 3: // SNS_ARN
                    return SNS_ARN;
                case 4: // S3_BUCKET
                    return S3_BUCKET;
                case 5: // AWS_TOKEN
                    return AWS_TOKEN;
                case 6: // CREATED
                    return CREATED;
                case 7: // EXPIRATION
                    return EXPIRATION;
                case 8: // EXPIRES_IN_MILLIS
                    return EXPIRES_IN_MILLIS;
                case 9: // S3_URL
                    return S3_URL;
                case 10: // SNS_URL
                    return SNS_URL;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: an id of 11 finds nothing, so this throws IllegalArgumentException with the
            // message "Field 11 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Example: "s3Url" returns S3_URL, but "S3_URL" returns null, because the keys are the
            // field names and not the constant names.
            return byName.get(name);
        }

        /**
         * Kept as a short to match the short ids given to the TField descriptors above.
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
    private static final int __CREATED_ISSET_ID = 0;
    // Bit indexes into __isset_bitfield: 0 is created, 1 is expiration and 2 is expiresInMillis.
    private static final int __EXPIRATION_ISSET_ID = 1;
    private static final int __EXPIRESINMILLIS_ISSET_ID = 2;
    // Only the three low bits are used. Example: setCreated followed by setExpiresInMillis leaves
    // binary 101, which is 5; a later unsetCreated leaves 4. Starting at 0 means none of the longs
    // is present on a new instance.
    private byte __isset_bitfield = 0;
    // A read-only view keyed by _Fields, describing each field's name, requirement level and wire
    // type.
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps its entries in enum declaration order, so iterating this map visits the
        // fields in id order, 1 to 10.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
                _Fields.class);
        // Ids 1 to 8 are registered as REQUIRED, matching the null checks in validate and the bit
        // checks in the tagged reader.
        tmpMap.put(_Fields.AWS_KEY, new org.apache.thrift.meta_data.FieldMetaData("awsKey",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.AWS_SECRET, new org.apache.thrift.meta_data.FieldMetaData("awsSecret",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SNS_ARN, new org.apache.thrift.meta_data.FieldMetaData("snsArn",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.S3_BUCKET, new org.apache.thrift.meta_data.FieldMetaData("s3Bucket",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.AWS_TOKEN, new org.apache.thrift.meta_data.FieldMetaData("awsToken",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CREATED, new org.apache.thrift.meta_data.FieldMetaData("created",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.EXPIRATION, new org.apache.thrift.meta_data.FieldMetaData("expiration",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.EXPIRES_IN_MILLIS, new org.apache.thrift.meta_data.FieldMetaData("expiresInMillis",
                org.apache.thrift.TFieldRequirementType.REQUIRED, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        // The two optional strings are registered with the DEFAULT requirement level; nothing in
        // this class demands that they be present.
        tmpMap.put(_Fields.S3_URL, new org.apache.thrift.meta_data.FieldMetaData("s3Url",
                org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SNS_URL, new org.apache.thrift.meta_data.FieldMetaData("snsUrl",
                org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
                        org.apache.thrift.protocol.TType.STRING)));
        // The view is wrapped as unmodifiable before it is published, so callers cannot add or
        // replace entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's metadata registry under this class, so library code can
        // find the field descriptions from the class alone.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ApiConfiguration.class, metaDataMap);
    }

    // Leaves every string null, every long 0 and every isset bit clear. validate would fail until
    // the five required strings are set.
    public ApiConfiguration() {
    }

    // Stores the strings exactly as given, null included, and runs no validation. The three longs
    // are marked present even when they are 0.
    public ApiConfiguration(String awsKey, String awsSecret, String snsArn, String s3Bucket, String awsToken,
            long created, long expiration, long expiresInMillis, String s3Url, String snsUrl) {
        this();
        this.awsKey = awsKey;
        this.awsSecret = awsSecret;
        this.snsArn = snsArn;
        this.s3Bucket = s3Bucket;
        this.awsToken = awsToken;
        this.created = created;
        // Assigning the field directly does not touch the bit field, so each long needs this
        // explicit call. Without it, isSetCreated would report false and compareTo would treat the
        // value as absent.
        setCreatedIsSet(true);
        this.expiration = expiration;
        setExpirationIsSet(true);
        this.expiresInMillis = expiresInMillis;
        setExpiresInMillisIsSet(true);
        this.s3Url = s3Url;
        this.snsUrl = snsUrl;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ApiConfiguration(ApiConfiguration other) {
        // Copies all presence bits at once before the fields, so each long here is present exactly
        // when it is in the source.
        __isset_bitfield = other.__isset_bitfield;
        // Strings are immutable, so sharing the reference gives a full copy. The guard keeps an
        // absent string null in the copy.
        if (other.isSetAwsKey()) {
            this.awsKey = other.awsKey;
        }
        if (other.isSetAwsSecret()) {
            this.awsSecret = other.awsSecret;
        }
        if (other.isSetSnsArn()) {
            this.snsArn = other.snsArn;
        }
        if (other.isSetS3Bucket()) {
            this.s3Bucket = other.s3Bucket;
        }
        if (other.isSetAwsToken()) {
            this.awsToken = other.awsToken;
        }
        // The longs are copied without checking their bits, so a long that is unset in the source
        // still carries its stored number.
        this.created = other.created;
        this.expiration = other.expiration;
        this.expiresInMillis = other.expiresInMillis;
        if (other.isSetS3Url()) {
            this.s3Url = other.s3Url;
        }
        if (other.isSetSnsUrl()) {
            this.snsUrl = other.snsUrl;
        }
    }

    // Delegates to the copy constructor, so the copy has its own presence bits and later changes
    // to either object leave the other alone.
    public ApiConfiguration deepCopy() {
        return new ApiConfiguration(this);
    }

    @Override
    public void clear() {
        // Leaves the object in the same state as one built with the no-argument constructor:
        // strings null, bits clear, longs 0.
        this.awsKey = null;
        this.awsSecret = null;
        this.snsArn = null;
        this.s3Bucket = null;
        this.awsToken = null;
        // The bit is cleared and the value is zeroed as well, unlike unsetCreated, which leaves
        // the stored number in place.
        setCreatedIsSet(false);
        this.created = 0;
        setExpirationIsSet(false);
        this.expiration = 0;
        setExpiresInMillisIsSet(false);
        this.expiresInMillis = 0;
        this.s3Url = null;
        this.snsUrl = null;
    }

    public String getAwsKey() {
        return this.awsKey;
    }

    // Returns this so calls can be chained. Passing null has the same effect as unsetAwsKey.
    public ApiConfiguration setAwsKey(String awsKey) {
        this.awsKey = awsKey;
        return this;
    }

    // Presence of a string is just its non-null state, so nulling the field is all that unsetting
    // takes.
    public void unsetAwsKey() {
        this.awsKey = null;
    }

    /** Returns true if field awsKey is set (has been assigned a value) and false otherwise */
    public boolean isSetAwsKey() {
        // An empty string still counts as set here; only null counts as absent.
        return this.awsKey != null;
    }

    // For the string fields, true does nothing, because presence follows the value. The readers'
    // calls with true only confirm an assignment already made, while false nulls the field.
    public void setAwsKeyIsSet(boolean value) {
        if (!value) {
            this.awsKey = null;
        }
    }

    public String getAwsSecret() {
        return this.awsSecret;
    }

    public ApiConfiguration setAwsSecret(String awsSecret) {
        this.awsSecret = awsSecret;
        return this;
    }

    public void unsetAwsSecret() {
        this.awsSecret = null;
    }

    /** Returns true if field awsSecret is set (has been assigned a value) and false otherwise */
    public boolean isSetAwsSecret() {
        return this.awsSecret != null;
    }

    public void setAwsSecretIsSet(boolean value) {
        if (!value) {
            this.awsSecret = null;
        }
    }

    public String getSnsArn() {
        return this.snsArn;
    }

    public ApiConfiguration setSnsArn(String snsArn) {
        this.snsArn = snsArn;
        return this;
    }

    public void unsetSnsArn() {
        this.snsArn = null;
    }

    /** Returns true if field snsArn is set (has been assigned a value) and false otherwise */
    public boolean isSetSnsArn() {
        return this.snsArn != null;
    }

    public void setSnsArnIsSet(boolean value) {
        if (!value) {
            this.snsArn = null;
        }
    }

    public String getS3Bucket() {
        return this.s3Bucket;
    }

    public ApiConfiguration setS3Bucket(String s3Bucket) {
        this.s3Bucket = s3Bucket;
        return this;
    }

    public void unsetS3Bucket() {
        this.s3Bucket = null;
    }

    /** Returns true if field s3Bucket is set (has been assigned a value) and false otherwise */
    public boolean isSetS3Bucket() {
        return this.s3Bucket != null;
    }

    public void setS3BucketIsSet(boolean value) {
        if (!value) {
            this.s3Bucket = null;
        }
    }

    public String getAwsToken() {
        return this.awsToken;
    }

    public ApiConfiguration setAwsToken(String awsToken) {
        this.awsToken = awsToken;
        return this;
    }

    public void unsetAwsToken() {
        this.awsToken = null;
    }

    /** Returns true if field awsToken is set (has been assigned a value) and false otherwise */
    public boolean isSetAwsToken() {
        return this.awsToken != null;
    }

    public void setAwsTokenIsSet(boolean value) {
        if (!value) {
            this.awsToken = null;
        }
    }

    public long getCreated() {
        return this.created;
    }

    // Sets the value and bit 0 together. Example: setCreated(0) makes isSetCreated true even
    // though getCreated still returns 0.
    public ApiConfiguration setCreated(long created) {
        this.created = created;
        setCreatedIsSet(true);
        return this;
    }

    // Clears only the bit. getCreated keeps returning the old number, and equals, hashCode,
    // toString and the tagged writer still use that number.
    public void unsetCreated() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CREATED_ISSET_ID);
    }

    /** Returns true if field created is set (has been assigned a value) and false otherwise */
    public boolean isSetCreated() {
        // Reads bit 0 of the byte; the other two bits have no effect on the result.
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CREATED_ISSET_ID);
    }

    // With true this sets bit 0, and with false it clears it; the other bits are left as they
    // were.
    public void setCreatedIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CREATED_ISSET_ID, value);
    }

    public long getExpiration() {
        return this.expiration;
    }

    // Assigning the value and setting bit 1 together keeps isSetExpiration in step with every
    // write made through the setter.
    public ApiConfiguration setExpiration(long expiration) {
        this.expiration = expiration;
        setExpirationIsSet(true);
        return this;
    }

    // Like unsetCreated, this clears only bit 1 and keeps the stored number.
    public void unsetExpiration() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EXPIRATION_ISSET_ID);
    }

    /** Returns true if field expiration is set (has been assigned a value) and false otherwise */
    public boolean isSetExpiration() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EXPIRATION_ISSET_ID);
    }

    public void setExpirationIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EXPIRATION_ISSET_ID, value);
    }

    public long getExpiresInMillis() {
        return this.expiresInMillis;
    }

    // Sets bit 2 along with the value, so the tagged reader's presence check passes for objects
    // built through this setter.
    public ApiConfiguration setExpiresInMillis(long expiresInMillis) {
        this.expiresInMillis = expiresInMillis;
        setExpiresInMillisIsSet(true);
        return this;
    }

    // Clears bit 2 only; getExpiresInMillis still returns the previous number.
    public void unsetExpiresInMillis() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EXPIRESINMILLIS_ISSET_ID);
    }

    /** Returns true if field expiresInMillis is set (has been assigned a value) and false otherwise */
    public boolean isSetExpiresInMillis() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EXPIRESINMILLIS_ISSET_ID);
    }

    public void setExpiresInMillisIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EXPIRESINMILLIS_ISSET_ID, value);
    }

    public String getS3Url() {
        return this.s3Url;
    }

    // Optional setters behave exactly like the required ones: null makes the field absent, and
    // nothing else is checked.
    public ApiConfiguration setS3Url(String s3Url) {
        this.s3Url = s3Url;
        return this;
    }

    public void unsetS3Url() {
        this.s3Url = null;
    }

    /** Returns true if field s3Url is set (has been assigned a value) and false otherwise */
    public boolean isSetS3Url() {
        return this.s3Url != null;
    }

    // As with the required strings, true has no effect and false nulls the field.
    public void setS3UrlIsSet(boolean value) {
        if (!value) {
            this.s3Url = null;
        }
    }

    public String getSnsUrl() {
        return this.snsUrl;
    }

    public ApiConfiguration setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
        return this;
    }

    public void unsetSnsUrl() {
        this.snsUrl = null;
    }

    /** Returns true if field snsUrl is set (has been assigned a value) and false otherwise */
    public boolean isSetSnsUrl() {
        return this.snsUrl != null;
    }

    public void setSnsUrlIsSet(boolean value) {
        if (!value) {
            this.snsUrl = null;
        }
    }

    // Generic setter keyed by field. A null value unsets the field, and any other value is cast to
    // the field's type. For the long fields the value must be a Long, so passing an Integer throws
    // ClassCastException, and a null field argument throws NullPointerException at the switch.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case AWS_KEY:
                // Checking for null first means a generic caller can clear any field, including a
                // long, whose bit is then cleared.
                if ((value) == null) {
                    unsetAwsKey();
                } else {
                    setAwsKey((String) value);
                }
                break;

            case AWS_SECRET:
                if ((value) == null) {
                    unsetAwsSecret();
                } else {
                    setAwsSecret((String) value);
                }
                break;

            case SNS_ARN:
                if ((value) == null) {
                    unsetSnsArn();
                } else {
                    setSnsArn((String) value);
                }
                break;

            case S3_BUCKET:
                if ((value) == null) {
                    unsetS3Bucket();
                } else {
                    setS3Bucket((String) value);
                }
                break;

            case AWS_TOKEN:
                if ((value) == null) {
                    unsetAwsToken();
                } else {
                    setAwsToken((String) value);
                }
                break;

            case CREATED:
                if ((value) == null) {
                    unsetCreated();
                } else {
                    // The cast yields a Long, which is unboxed to long when setCreated is called;
                    // the call also sets bit 0.
                    setCreated((Long) value);
                }
                break;

            case EXPIRATION:
                if ((value) == null) {
                    unsetExpiration();
                } else {
                    setExpiration((Long) value);
                }
                break;

            case EXPIRES_IN_MILLIS:
                if ((value) == null) {
                    unsetExpiresInMillis();
                } else {
                    setExpiresInMillis((Long) value);
                }
                break;

            case S3_URL:
                if ((value) == null) {
                    unsetS3Url();
                } else {
                    setS3Url((String) value);
                }
                break;

            case SNS_URL:
                if ((value) == null) {
                    unsetSnsUrl();
                } else {
                    setSnsUrl((String) value);
                }
                break;

        }
    }

    // Generic getter keyed by field. Strings come back as stored, possibly null, and longs come
    // back boxed. A null field argument throws NullPointerException at the switch.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case AWS_KEY:
                return getAwsKey();

            case AWS_SECRET:
                return getAwsSecret();

            case SNS_ARN:
                return getSnsArn();

            case S3_BUCKET:
                return getS3Bucket();

            case AWS_TOKEN:
                return getAwsToken();

            // The value is boxed even when bit 0 is clear, so callers that need presence must ask
            // isSet instead.
            case CREATED:
                return Long.valueOf(getCreated());

            case EXPIRATION:
                return Long.valueOf(getExpiration());

            case EXPIRES_IN_MILLIS:
                return Long.valueOf(getExpiresInMillis());

            case S3_URL:
                return getS3Url();

            case SNS_URL:
                return getSnsUrl();

        }
        // Reached only if _Fields gains a constant with no case above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // The explicit check gives IllegalArgumentException for null, where the switch would
        // otherwise throw NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Each case defers to the matching isSet method: non-null for strings, a bit test for
        // longs.
        switch (field) {
            case AWS_KEY:
                return isSetAwsKey();
            case AWS_SECRET:
                return isSetAwsSecret();
            case SNS_ARN:
                return isSetSnsArn();
            case S3_BUCKET:
                return isSetS3Bucket();
            case AWS_TOKEN:
                return isSetAwsToken();
            case CREATED:
                return isSetCreated();
            case EXPIRATION:
                return isSetExpiration();
            case EXPIRES_IN_MILLIS:
                return isSetExpiresInMillis();
            case S3_URL:
                return isSetS3Url();
            case SNS_URL:
                return isSetSnsUrl();
        }
        // Reached only if _Fields gains a constant with no case above.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types compare unequal; instances of subclasses pass the
        // instanceof test and go to the typed overload.
        if (that == null)
            return false;
        // The cast routes to the typed overload below, which compares the fields one by one.
        if (that instanceof ApiConfiguration)
            return this.equals((ApiConfiguration) that);
        return false;
    }

    // For each string field, absent on both sides counts as equal, absent on exactly one side
    // returns false, and otherwise String.equals decides. The three longs are compared by value
    // alone, whatever their bits say. Checks run in id order and stop at the first difference.
    public boolean equals(ApiConfiguration that) {
        if (that == null)
            return false;

        // Example: this awsKey is null and that awsKey is "x". The flags are false and true, so
        // the second test fails and the method returns false before comparing any values.
        boolean this_present_awsKey = true && this.isSetAwsKey();
        boolean that_present_awsKey = true && that.isSetAwsKey();
        if (this_present_awsKey || that_present_awsKey) {
            if (!(this_present_awsKey && that_present_awsKey))
                return false;
            if (!this.awsKey.equals(that.awsKey))
                return false;
        }

        boolean this_present_awsSecret = true && this.isSetAwsSecret();
        boolean that_present_awsSecret = true && that.isSetAwsSecret();
        if (this_present_awsSecret || that_present_awsSecret) {
            if (!(this_present_awsSecret && that_present_awsSecret))
                return false;
            if (!this.awsSecret.equals(that.awsSecret))
                return false;
        }

        boolean this_present_snsArn = true && this.isSetSnsArn();
        boolean that_present_snsArn = true && that.isSetSnsArn();
        if (this_present_snsArn || that_present_snsArn) {
            if (!(this_present_snsArn && that_present_snsArn))
                return false;
            if (!this.snsArn.equals(that.snsArn))
                return false;
        }

        boolean this_present_s3Bucket = true && this.isSetS3Bucket();
        boolean that_present_s3Bucket = true && that.isSetS3Bucket();
        if (this_present_s3Bucket || that_present_s3Bucket) {
            if (!(this_present_s3Bucket && that_present_s3Bucket))
                return false;
            if (!this.s3Bucket.equals(that.s3Bucket))
                return false;
        }

        boolean this_present_awsToken = true && this.isSetAwsToken();
        boolean that_present_awsToken = true && that.isSetAwsToken();
        if (this_present_awsToken || that_present_awsToken) {
            if (!(this_present_awsToken && that_present_awsToken))
                return false;
            if (!this.awsToken.equals(that.awsToken))
                return false;
        }

        // The longs are compared as raw values; the isset bits take no part in this method.
        if (this.created != that.created)
            return false;

        if (this.expiration != that.expiration)
            return false;

        if (this.expiresInMillis != that.expiresInMillis)
            return false;

        boolean this_present_s3Url = true && this.isSetS3Url();
        boolean that_present_s3Url = true && that.isSetS3Url();
        if (this_present_s3Url || that_present_s3Url) {
            if (!(this_present_s3Url && that_present_s3Url))
                return false;
            if (!this.s3Url.equals(that.s3Url))
                return false;
        }

        boolean this_present_snsUrl = true && this.isSetSnsUrl();
        boolean that_present_snsUrl = true && that.isSetSnsUrl();
        if (this_present_snsUrl || that_present_snsUrl) {
            if (!(this_present_snsUrl && that_present_snsUrl))
                return false;
            if (!this.snsUrl.equals(that.snsUrl))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Collects a presence flag for each field, followed by its value when present, in id
        // order, then returns the list's hash. That hash is 31 times the running total plus each
        // element's hash. The same fields and presence rules as equals go in, so equal objects
        // hash alike.
        List<Object> list = new ArrayList<Object>();

        // An absent string adds only a false flag, so two objects whose awsKey is null hash the
        // same at this step.
        boolean present_awsKey = true && (isSetAwsKey());
        list.add(present_awsKey);
        if (present_awsKey)
            list.add(awsKey);

        boolean present_awsSecret = true && (isSetAwsSecret());
        list.add(present_awsSecret);
        if (present_awsSecret)
            list.add(awsSecret);

        boolean present_snsArn = true && (isSetSnsArn());
        list.add(present_snsArn);
        if (present_snsArn)
            list.add(snsArn);

        boolean present_s3Bucket = true && (isSetS3Bucket());
        list.add(present_s3Bucket);
        if (present_s3Bucket)
            list.add(s3Bucket);

        boolean present_awsToken = true && (isSetAwsToken());
        list.add(present_awsToken);
        if (present_awsToken)
            list.add(awsToken);

        // The constant true flag means a long always adds its value, even with its bit clear, in
        // line with equals.
        list.add(true);
        list.add(created);

        list.add(true);
        list.add(expiration);

        list.add(true);
        list.add(expiresInMillis);

        boolean present_s3Url = true && (isSetS3Url());
        list.add(present_s3Url);
        if (present_s3Url)
            list.add(s3Url);

        boolean present_snsUrl = true && (isSetSnsUrl());
        list.add(present_snsUrl);
        if (present_snsUrl)
            list.add(snsUrl);

        // The Boolean flags and the autoboxed Long and String values each add their own hashCode
        // to the list's combined result.
        return list.hashCode();
    }

    // Orders by id, returning the first non-zero result. For each field, presence comes first,
    // with unset before set, then the value through TBaseHelper.compareTo. A null argument throws
    // NullPointerException at other.getClass().
    @Override
    public int compareTo(ApiConfiguration other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Example: this awsKey is null and other's is "a". FALSE compared with TRUE is negative,
        // so this sorts first.
        lastComparison = Boolean.valueOf(isSetAwsKey()).compareTo(other.isSetAwsKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Presence is equal by this point, so checking only this side is enough to know both
        // values are non-null.
        if (isSetAwsKey()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.awsKey, other.awsKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAwsSecret()).compareTo(other.isSetAwsSecret());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAwsSecret()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.awsSecret, other.awsSecret);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSnsArn()).compareTo(other.isSetSnsArn());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSnsArn()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.snsArn, other.snsArn);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetS3Bucket()).compareTo(other.isSetS3Bucket());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetS3Bucket()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.s3Bucket, other.s3Bucket);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAwsToken()).compareTo(other.isSetAwsToken());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAwsToken()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.awsToken, other.awsToken);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Here the long fields are ordered by their isset bits before their values. An instance
        // whose created bit is clear sorts before one where it is set, whatever numbers they hold.
        lastComparison = Boolean.valueOf(isSetCreated()).compareTo(other.isSetCreated());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreated()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.created, other.created);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpiration()).compareTo(other.isSetExpiration());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpiration()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expiration, other.expiration);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpiresInMillis()).compareTo(other.isSetExpiresInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpiresInMillis()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expiresInMillis, other.expiresInMillis);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetS3Url()).compareTo(other.isSetS3Url());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetS3Url()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.s3Url, other.s3Url);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSnsUrl()).compareTo(other.isSetSnsUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSnsUrl()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.snsUrl, other.snsUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Delegates to _Fields.findByThriftId, so an unknown id gives null rather than an exception.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Decodes into this instance without clearing it first. Fields missing from the input keep
    // their earlier values, and the longs keep their earlier bits.
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Encodes through the scheme that matches the protocol; only the tagged scheme calls validate
    // before writing.
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists every field in id order, as in "ApiConfiguration(awsKey:k, ..., s3Url:null,
        // snsUrl:null)". Absent strings print as null, and the longs print their stored value
        // whatever their bits say.
        StringBuilder sb = new StringBuilder("ApiConfiguration(");

        sb.append("awsKey:");
        // The explicit null branch prints the word null; StringBuilder.append of a null String
        // would give the same text.
        if (this.awsKey == null) {
            sb.append("null");
        } else {
            sb.append(this.awsKey);
        }
        sb.append(", ");
        sb.append("awsSecret:");
        if (this.awsSecret == null) {
            sb.append("null");
        } else {
            sb.append(this.awsSecret);
        }
        sb.append(", ");
        sb.append("snsArn:");
        if (this.snsArn == null) {
            sb.append("null");
        } else {
            sb.append(this.snsArn);
        }
        sb.append(", ");
        sb.append("s3Bucket:");
        if (this.s3Bucket == null) {
            sb.append("null");
        } else {
            sb.append(this.s3Bucket);
        }
        sb.append(", ");
        sb.append("awsToken:");
        if (this.awsToken == null) {
            sb.append("null");
        } else {
            sb.append(this.awsToken);
        }
        sb.append(", ");
        sb.append("created:");
        // Longs are appended directly, with no presence marker.
        sb.append(this.created);
        sb.append(", ");
        sb.append("expiration:");
        sb.append(this.expiration);
        sb.append(", ");
        sb.append("expiresInMillis:");
        sb.append(this.expiresInMillis);
        sb.append(", ");
        sb.append("s3Url:");
        if (this.s3Url == null) {
            sb.append("null");
        } else {
            sb.append(this.s3Url);
        }
        sb.append(", ");
        sb.append("snsUrl:");
        if (this.snsUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.snsUrl);
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks only the five required strings, in id order, and throws at the first null. The longs
    // can never be null, so their presence is checked in the tagged reader instead, and the two
    // optional strings are never checked.
    public void validate() throws org.apache.thrift.TException {
        // check for required fields
        if (awsKey == null) {
            throw new org.apache.thrift.protocol.TProtocolException(
                    "Required field 'awsKey' was not present! Struct: " + toString());
        }
        if (awsSecret == null) {
            throw new org.apache.thrift.protocol.TProtocolException(
                    "Required field 'awsSecret' was not present! Struct: " + toString());
        }
        if (snsArn == null) {
            throw new org.apache.thrift.protocol.TProtocolException("Required field 'snsArn' was not present! Struct: "
                    + toString());
        }
        if (s3Bucket == null) {
            throw new org.apache.thrift.protocol.TProtocolException(
                    "Required field 's3Bucket' was not present! Struct: " + toString());
        }
        if (awsToken == null) {
            throw new org.apache.thrift.protocol.TProtocolException(
                    "Required field 'awsToken' was not present! Struct: " + toString());
        }
    }

    // Java serialization hook. It wraps the object stream in a Thrift stream transport and writes
    // with the compact protocol. That protocol selects the tagged scheme, so validate runs, and a
    // missing required string fails serialization as an IOException.
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Only the Thrift-encoded form goes into the stream; no default field serialization
            // runs.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                    out)));
        } catch (org.apache.thrift.TException te) {
            // Wrapping the TException keeps the cause attached while satisfying the IOException
            // signature that Java serialization requires.
            throw new java.io.IOException(te);
        }
    }

    // Deserialization hook that decodes the compact-protocol bytes written by writeObject into
    // this instance.
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // Clearing the bits matters because the tagged reader's checks for created, expiration and
        // expiresInMillis must see only bits set during this read.
        try {
            // reset the isset flags before reading
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    // Hands out a new scheme object on each call; the scheme itself keeps no state between calls.
    private static class ApiConfigurationStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public ApiConfigurationStandardScheme getScheme() {
            // The return type is narrowed to the concrete scheme, which still satisfies the
            // SchemeFactory contract.
            return new ApiConfigurationStandardScheme();
        }
    }

    // Tagged encoding: every field carries its id and type in a header, and a STOP marker ends the
    // struct. The reader therefore tolerates any field order and any unknown ids.
    private static class ApiConfigurationStandardScheme extends
            org.apache.thrift.scheme.StandardScheme<ApiConfiguration> {

        public void read(org.apache.thrift.protocol.TProtocol iprot, ApiConfiguration struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            // Opens the struct on the protocol; it is paired with readStructEnd after the loop.
            iprot.readStructBegin();
            // Reads field headers until a STOP type arrives. If an id appears twice, the later
            // value overwrites the earlier one.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The STOP header carries no field, so the loop exits before the id switch and
                // before readFieldEnd.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // AWS_KEY
                        // The header type must be STRING. Any other type is skipped whole so the
                        // stream stays aligned for the next header.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.awsKey = iprot.readString();
                            // Has no effect for a string field, since the assignment above already
                            // made it non-null.
                            struct.setAwsKeyIsSet(true);
                        } else {
                            // The skip call consumes the value according to its declared type,
                            // leaving awsKey untouched.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // AWS_SECRET
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.awsSecret = iprot.readString();
                            struct.setAwsSecretIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SNS_ARN
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.snsArn = iprot.readString();
                            struct.setSnsArnIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // S3_BUCKET
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.s3Bucket = iprot.readString();
                            struct.setS3BucketIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // AWS_TOKEN
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.awsToken = iprot.readString();
                            struct.setAwsTokenIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // CREATED
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.created = iprot.readI64();
                            // Sets bit 0, which the post-loop check for created depends on.
                            struct.setCreatedIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // EXPIRATION
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.expiration = iprot.readI64();
                            struct.setExpirationIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // EXPIRES_IN_MILLIS
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.expiresInMillis = iprot.readI64();
                            struct.setExpiresInMillisIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // S3_URL
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.s3Url = iprot.readString();
                            struct.setS3UrlIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // SNS_URL
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.snsUrl = iprot.readString();
                            struct.setSnsUrlIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are consumed and ignored. For example, a field 11 written by a
                    // wider schema is skipped, and the next header is read normally.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every field, skipped ones included, so the protocol sees one matching
                // end for each begin.
                iprot.readFieldEnd();
            }
            // Closes the struct opened by readStructBegin; the required-field checks run only
            // after it.
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetCreated()) {
                // Checked in the order created, expiration, expiresInMillis, and the first missing
                // one throws. Example: input with ids 1 to 6 only passes created but fails on
                // expiration.
                throw new org.apache.thrift.protocol.TProtocolException(
                        "Required field 'created' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetExpiration()) {
                throw new org.apache.thrift.protocol.TProtocolException(
                        "Required field 'expiration' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetExpiresInMillis()) {
                throw new org.apache.thrift.protocol.TProtocolException(
                        "Required field 'expiresInMillis' was not found in serialized data! Struct: " + toString());
            }
            // Runs after the long checks, so input missing both awsKey and created is reported as
            // missing created.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, ApiConfiguration struct)
                throws org.apache.thrift.TException {
            // Validation runs before writeStructBegin, so a null required string throws before any
            // bytes reach the protocol.
            struct.validate();

            // From here on, fields are emitted in id order, 1 to 10.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.awsKey != null) {
                oprot.writeFieldBegin(AWS_KEY_FIELD_DESC);
                oprot.writeString(struct.awsKey);
                oprot.writeFieldEnd();
            }
            if (struct.awsSecret != null) {
                oprot.writeFieldBegin(AWS_SECRET_FIELD_DESC);
                oprot.writeString(struct.awsSecret);
                oprot.writeFieldEnd();
            }
            if (struct.snsArn != null) {
                oprot.writeFieldBegin(SNS_ARN_FIELD_DESC);
                oprot.writeString(struct.snsArn);
                oprot.writeFieldEnd();
            }
            if (struct.s3Bucket != null) {
                oprot.writeFieldBegin(S3_BUCKET_FIELD_DESC);
                oprot.writeString(struct.s3Bucket);
                oprot.writeFieldEnd();
            }
            if (struct.awsToken != null) {
                oprot.writeFieldBegin(AWS_TOKEN_FIELD_DESC);
                oprot.writeString(struct.awsToken);
                oprot.writeFieldEnd();
            }
            // The longs are always written, whatever their bits say. An unset long goes out as its
            // stored number, 0 after construction, and the tagged reader then marks it set.
            oprot.writeFieldBegin(CREATED_FIELD_DESC);
            oprot.writeI64(struct.created);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EXPIRATION_FIELD_DESC);
            oprot.writeI64(struct.expiration);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EXPIRES_IN_MILLIS_FIELD_DESC);
            oprot.writeI64(struct.expiresInMillis);
            oprot.writeFieldEnd();
            // Absent optional strings leave no header at all, and the reader then leaves the field
            // untouched.
            if (struct.s3Url != null) {
                oprot.writeFieldBegin(S3_URL_FIELD_DESC);
                oprot.writeString(struct.s3Url);
                oprot.writeFieldEnd();
            }
            if (struct.snsUrl != null) {
                oprot.writeFieldBegin(SNS_URL_FIELD_DESC);
                oprot.writeString(struct.snsUrl);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's header loop; without it the reader would
            // keep consuming the following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Like the tagged factory, it builds a new, stateless scheme on each call.
    private static class ApiConfigurationTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public ApiConfigurationTupleScheme getScheme() {
            return new ApiConfigurationTupleScheme();
        }
    }

    // Positional encoding with no ids or type headers. The writer and reader must use exactly the
    // same field order, and only a TTupleProtocol can carry it.
    private static class ApiConfigurationTupleScheme extends org.apache.thrift.scheme.TupleScheme<ApiConfiguration> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ApiConfiguration struct)
                throws org.apache.thrift.TException {
            // Throws ClassCastException if the protocol is not a TTupleProtocol, even when it
            // reports the TupleScheme class.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // The five strings and three longs are written in id order with no presence check and
            // no validate call; only the two optional strings are flagged.
            oprot.writeString(struct.awsKey);
            oprot.writeString(struct.awsSecret);
            oprot.writeString(struct.snsArn);
            oprot.writeString(struct.s3Bucket);
            oprot.writeString(struct.awsToken);
            oprot.writeI64(struct.created);
            oprot.writeI64(struct.expiration);
            oprot.writeI64(struct.expiresInMillis);
            // Bit 0 marks s3Url and bit 1 marks snsUrl. Example: with only snsUrl set, the set is
            // {1}, and only the snsUrl string follows it.
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetS3Url()) {
                optionals.set(0);
            }
            if (struct.isSetSnsUrl()) {
                optionals.set(1);
            }
            // Written with a fixed width of two bits, which readBitSet(2) in the reader must
            // match.
            oprot.writeBitSet(optionals, 2);
            // Values follow the bit set in bit order, s3Url first, which is the order the reader
            // expects.
            if (struct.isSetS3Url()) {
                oprot.writeString(struct.s3Url);
            }
            if (struct.isSetSnsUrl()) {
                oprot.writeString(struct.snsUrl);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ApiConfiguration struct)
                throws org.apache.thrift.TException {
            // Mirrors the write order exactly; changing the order on either side without the other
            // would misread every later value.
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Required values are read unconditionally, because the positional form has no way to
            // mark them absent. No validate call follows.
            struct.awsKey = iprot.readString();
            struct.setAwsKeyIsSet(true);
            struct.awsSecret = iprot.readString();
            struct.setAwsSecretIsSet(true);
            struct.snsArn = iprot.readString();
            struct.setSnsArnIsSet(true);
            struct.s3Bucket = iprot.readString();
            struct.setS3BucketIsSet(true);
            struct.awsToken = iprot.readString();
            struct.setAwsTokenIsSet(true);
            // Each long gets its isset bit here, since the positional form always carries all
            // three values.
            struct.created = iprot.readI64();
            struct.setCreatedIsSet(true);
            struct.expiration = iprot.readI64();
            struct.setExpirationIsSet(true);
            struct.expiresInMillis = iprot.readI64();
            struct.setExpiresInMillisIsSet(true);
            // Reads the two-bit presence set written by the tuple writer; bit 0 governs s3Url and
            // bit 1 governs snsUrl.
            java.util.BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.s3Url = iprot.readString();
                struct.setS3UrlIsSet(true);
            }
            // When a bit is clear, the field keeps whatever value it held before this read,
            // because the struct is not cleared first.
            if (incoming.get(1)) {
                struct.snsUrl = iprot.readString();
                struct.setSnsUrlIsSet(true);
            }
        }
    }

}
