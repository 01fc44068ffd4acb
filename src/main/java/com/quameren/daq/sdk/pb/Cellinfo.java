/*
 * Defines protocol buffer messages for a packet of cell records. A CellInfoPacket holds a journey
 * ID string, an int index and a repeated list of nested CellInfo entries, each with one int64 and
 * six int32 values. Bytes become immutable messages through each type's PARSER, which drives a
 * private tag-reading constructor; Builders create or edit values, and buildPartial copies their
 * state into a new message. writeTo and getSerializedSize must agree, and both skip values equal
 * to zero or empty. The outer class's static initializer builds the descriptors and accessor
 * tables used by reflection, and unknown fields are skipped on read and never kept.
 */
package com.quameren.daq.sdk.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cellinfo {


  /**
   * The private constructor keeps callers from creating instances; everything here is static.
   */
  private Cellinfo() {
  }

  /**
   * The body is empty, so passing any registry, even null, has no effect.
   */
  public static void registerAllExtensions(
          ExtensionRegistry registry) {
  }

  /**
   * Read-only accessors shared by the CellInfoPacket message and its Builder, so code that only
   * reads fields can accept either one.
   */
  public interface CellInfoPacketOrBuilder extends
          MessageOrBuilder {
    String getJourneyID();
    ByteString getJourneyIDBytes();

    int getIndex();
    List<CellInfoPacket.CellInfo>
    getCellInfoList();

    CellInfoPacket.CellInfo getCellInfo(int index);
    int getCellInfoCount();

    List<? extends CellInfoPacket.CellInfoOrBuilder>
    getCellInfoOrBuilderList();

    CellInfoPacket.CellInfoOrBuilder getCellInfoOrBuilder(
            int index);
  }
  /**
   * Immutable message. Instances come from PARSER, from Builder.buildPartial or from the shared
   * DEFAULT_INSTANCE. Once handed out, a message's fields change only when journeyID_ swaps
   * between its String and ByteString forms.
   */
  public static final class CellInfoPacket extends
          GeneratedMessage implements
          CellInfoPacketOrBuilder {

    /**
     * Leaves the fields at Java defaults; buildPartial assigns them right after this call.
     */
    private CellInfoPacket(GeneratedMessage.Builder<?> builder) {
      super(builder);

    }
    /**
     * Sets the proto3 defaults (empty ID, zero index, empty immutable list), used for
     * DEFAULT_INSTANCE and as the starting point of the parsing constructor.
     */
    private CellInfoPacket() {
      journeyID_ = "";
      index_ = 0;
      cellInfo_ = Collections.emptyList();
    }

    /**
     * Always returns the empty set, so fields the parser skipped cannot be read back or
     * reserialized.
     */
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields until the input ends: tag 0 marks the end, and the loop also stops when
     * skipField returns false for a group-end tag. A tag is field number times 8 plus wire type,
     * so 10 is field 1 length-delimited, 16 is field 2 varint and 26 is field 3 length-delimited.
     * A repeated scalar overwrites the earlier value, and list entries are appended. Errors are
     * wrapped in RuntimeException because this constructor declares no checked exceptions; PARSER
     * unwraps them.
     */
    private CellInfoPacket(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
      this();
      // Bit 0x4 records that cellInfo_ now refers to a list this constructor created and may add
      // to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised fields are consumed and dropped rather than stored.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Invalid UTF-8 raises InvalidProtocolBufferException here instead of producing
              // replacement characters.
              java.lang.String s = input.readStringRequireUtf8();

              journeyID_ = s;
              break;
            }
            case 16: {

              index_ = input.readInt32();
              break;
            }
            case 26: {
              // The first entry replaces the shared empty list from this() with a fresh ArrayList;
              // adding to Collections.emptyList() would throw UnsupportedOperationException.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                cellInfo_ = new ArrayList<CellInfoPacket.CellInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              // Each length-delimited entry is parsed by CellInfo's own parser and appended in
              // wire order.
              cellInfo_.add(input.readMessage(CellInfoPacket.CellInfo.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // setUnfinishedMessage attaches the partly filled message so Builder.mergeFrom can keep
        // whatever was read before the failure.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures become InvalidProtocolBufferException with the same text, so callers
        // see one exception type.
        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and failure alike, so even the unfinished message attached to an
        // exception holds an unmodifiable list.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          cellInfo_ = Collections.unmodifiableList(cellInfo_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Slot filled by the outer class's static initializer, which has run once Cellinfo is loaded.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return Cellinfo.internal_static_CellInfoPacket_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized resolves the table's named entries against accessor methods
     * of these two classes on first use.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return Cellinfo.internal_static_CellInfoPacket_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      CellInfoPacket.class, CellInfoPacket.Builder.class);
    }

    private int bitField0_;
    public static final int JOURNEYID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString. It is volatile so a conversion cached by one
     * getter is seen by other threads reading the same message.
     */
    private volatile Object journeyID_;
    /**
     * Converts a ByteString form to String once and caches it. Parsing stores a String, but
     * buildPartial may copy in a ByteString that came from setJourneyIDBytes.
     */
    public String getJourneyID() {
      Object ref = journeyID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        journeyID_ = s;
        return s;
      }
    }
    /**
     * Reverse of getJourneyID: caches the encoded bytes in place of the String. Alternating calls
     * convert again each time, since each replaces the other form. writeTo and getSerializedSize
     * call this to test for an empty ID.
     */
    public ByteString
    getJourneyIDBytes() {
      Object ref = journeyID_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        journeyID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    private int index_;
    public int getIndex() {
      return index_;
    }

    public static final int CELLINFO_FIELD_NUMBER = 3;
    private List<CellInfoPacket.CellInfo> cellInfo_;
    /**
     * Returns the internal list directly. The parser and buildPartial's list mode both hand over
     * lists that reject changes, and the default instance uses Collections.emptyList().
     */
    public List<CellInfoPacket.CellInfo> getCellInfoList() {
      return cellInfo_;
    }
    public List<? extends CellInfoPacket.CellInfoOrBuilder>
    getCellInfoOrBuilderList() {
      return cellInfo_;
    }
    public int getCellInfoCount() {
      return cellInfo_.size();
    }
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to getCellInfoCount() minus 1.
     */
    public CellInfoPacket.CellInfo getCellInfo(int index) {
      return cellInfo_.get(index);
    }
    public CellInfoPacket.CellInfoOrBuilder getCellInfoOrBuilder(
            int index) {
      return cellInfo_.get(index);
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the first call stores 1 and every call returns true; build() relies
     * on this check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending number order and omits any whose value equals its default. An
     * empty ID or a zero index is not written at all, so a reader cannot tell it apart from an
     * absent field. Each list entry is written separately under field 3, including entries whose
     * own values are all zero.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
      if (!getJourneyIDBytes().isEmpty()) {
        // Passes the raw journeyID_ object, String or ByteString; the library method handles both
        // forms.
        GeneratedMessage.writeString(output, 1, journeyID_);
      }
      if (index_ != 0) {
        output.writeInt32(2, index_);
      }
      for (int i = 0; i < cellInfo_.size(); i++) {
        output.writeMessage(3, cellInfo_.get(i));
      }
    }

    /**
     * Sums the same conditional fields as writeTo and caches the total in the inherited
     * memoizedSize, where -1 means not yet computed; the cache stays valid because the fields do
     * not change after construction. Example: index 300 adds computeInt32Size(2, 300), which is 1
     * tag byte plus 2 varint bytes, 3 in all. A negative index is sign-extended to 10 varint
     * bytes, costing 11.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getJourneyIDBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, journeyID_);
      }
      if (index_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(2, index_);
      }
      for (int i = 0; i < cellInfo_.size(); i++) {
        // Each entry costs its tag, a length varint and the entry's own serialized size.
        size += CodedOutputStream
                .computeMessageSize(3, cellInfo_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * All parseFrom and parseDelimitedFrom overloads delegate to PARSER; the delimited forms first
     * read a varint length, which lets several messages share one stream.
     */
    public static CellInfoPacket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CellInfoPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CellInfoPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CellInfoPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CellInfoPacket parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CellInfoPacket parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CellInfoPacket parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CellInfoPacket parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CellInfoPacket parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CellInfoPacket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders start from the default instance, so a new builder begins empty.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the non-default values of prototype, following Builder.mergeFrom's rules.
     */
    public static Builder newBuilder(CellInfoPacket prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for the default instance since it has nothing to copy; otherwise the builder
     * starts with this message's values and shares its list until the first change copies it.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so its change notifications reach that parent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of CellInfoPacket. The repeated field lives in one of two places: the
     * plain list cellInfo_, or, once getCellInfoFieldBuilder has run, the RepeatedFieldBuilder
     * cellInfoBuilder_. In the second mode cellInfo_ is null and every list operation branches to
     * the field builder.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements CellInfoPacketOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return Cellinfo.internal_static_CellInfoPacket_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return Cellinfo.internal_static_CellInfoPacket_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CellInfoPacket.class, CellInfoPacket.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, switches to field-builder mode at
       * once; otherwise the plain list is used until a nested builder is requested.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCellInfoFieldBuilder();
        }
      }
      /**
       * Resets all fields to their defaults. In field-builder mode the nested builder is cleared
       * and kept rather than dropped.
       */
      public Builder clear() {
        super.clear();
        journeyID_ = "";

        index_ = 0;

        if (cellInfoBuilder_ == null) {
          cellInfo_ = Collections.emptyList();
          // Clearing bit 0x4 marks the list as not owned, so the next write copies it first.
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          cellInfoBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return Cellinfo.internal_static_CellInfoPacket_descriptor;
      }

      public CellInfoPacket getDefaultInstanceForType() {
        return CellInfoPacket.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so build never throws and returns the same as
       * buildPartial.
       */
      public CellInfoPacket build() {
        CellInfoPacket result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the scalar values and hands the list over. In list mode an owned list is wrapped as
       * unmodifiable and the ownership bit is cleared. Message and builder then share the list
       * until the builder's next change makes a fresh copy, so the built message never sees later
       * edits. In field-builder mode the nested builder produces the list.
       */
      public CellInfoPacket buildPartial() {
        CellInfoPacket result = new CellInfoPacket(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The ID is passed in whichever form the builder currently holds, String or ByteString.
        result.journeyID_ = journeyID_;
        result.index_ = index_;
        if (cellInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            cellInfo_ = Collections.unmodifiableList(cellInfo_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.cellInfo_ = cellInfo_;
        } else {
          result.cellInfo_ = cellInfoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed fast path for CellInfoPacket; any other message goes to the base class's
       * descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof CellInfoPacket) {
          return mergeFrom((CellInfoPacket)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A non-empty ID and a non-zero index in other overwrite ours; an empty or zero value leaves
       * ours alone, and list entries are appended after ours. Example: ours has ID A, index 5 and
       * two entries; other has an empty ID, index 7 and three entries. The result has ID A, index
       * 7 and five entries.
       */
      public Builder mergeFrom(CellInfoPacket other) {
        if (other == CellInfoPacket.getDefaultInstance()) return this;
        if (!other.getJourneyID().isEmpty()) {
          // Copies the raw field, keeping other's String or ByteString form without conversion.
          journeyID_ = other.journeyID_;
          onChanged();
        }
        if (other.getIndex() != 0) {
          setIndex(other.getIndex());
        }
        if (cellInfoBuilder_ == null) {
          if (!other.cellInfo_.isEmpty()) {
            // When ours is empty, other's unmodifiable list is adopted by reference instead of
            // copied; clearing bit 0x4 makes the next write copy it.
            if (cellInfo_.isEmpty()) {
              cellInfo_ = other.cellInfo_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureCellInfoIsMutable();
              cellInfo_.addAll(other.cellInfo_);
            }
            onChanged();
          }
        } else {
          if (!other.cellInfo_.isEmpty()) {
            // An empty field builder is discarded so other's list can be adopted by reference as
            // in list mode; the builder is recreated only when field builders are forced.
            if (cellInfoBuilder_.isEmpty()) {
              cellInfoBuilder_.dispose();
              cellInfoBuilder_ = null;
              cellInfo_ = other.cellInfo_;
              bitField0_ = (bitField0_ & ~0x00000004);
              cellInfoBuilder_ =
                      GeneratedMessage.alwaysUseFieldBuilders ?
                              getCellInfoFieldBuilder() : null;
            } else {
              cellInfoBuilder_.addAllMessages(other.cellInfo_);
            }
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder. If parsing fails,
       * the part read before the error is still merged in the finally block before the exception
       * propagates, so the builder may hold partial data afterward.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        CellInfoPacket parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CellInfoPacket) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Same String-or-ByteString cache as in the message, without volatile.
       */
      private Object journeyID_ = "";
      public String getJourneyID() {
        Object ref = journeyID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          journeyID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
      getJourneyIDBytes() {
        Object ref = journeyID_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          journeyID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * A null value throws NullPointerException; a String needs no UTF-8 check because it is
       * already text.
       */
      public Builder setJourneyID(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        journeyID_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the empty ID held by the default instance.
       */
      public Builder clearJourneyID() {

        journeyID_ = getDefaultInstance().getJourneyID();
        onChanged();
        return this;
      }
      /**
       * Rejects bytes that are not valid UTF-8 up front, so the parser's readStringRequireUtf8 can
       * read back what writeTo emits.
       */
      public Builder setJourneyIDBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        journeyID_ = value;
        onChanged();
        return this;
      }

      private int index_ ;
      public int getIndex() {
        return index_;
      }
      /**
       * Zero is accepted but, like the default, is not serialized.
       */
      public Builder setIndex(int value) {

        index_ = value;
        onChanged();
        return this;
      }
      public Builder clearIndex() {

        index_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; bit 0x4 of bitField0_ tells whether this
       * reference is a private ArrayList the builder may change.
       */
      private List<CellInfoPacket.CellInfo> cellInfo_ =
              Collections.emptyList();
      /**
       * Copy-on-write guard called before every list mutation in list mode. It copies a shared or
       * unmodifiable list into a new ArrayList once and sets the bit, so later writes reuse that
       * copy.
       */
      private void ensureCellInfoIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          cellInfo_ = new ArrayList<CellInfoPacket.CellInfo>(cellInfo_);
          bitField0_ |= 0x00000004;
        }
      }

      /**
       * Non-null only in field-builder mode; holds nested CellInfo builders so callers can edit
       * entries in place.
       */
      private RepeatedFieldBuilder<
              CellInfoPacket.CellInfo, CellInfoPacket.CellInfo.Builder, CellInfoPacket.CellInfoOrBuilder> cellInfoBuilder_;

      /**
       * List mode returns an unmodifiable view, so callers cannot change the list behind the
       * copy-on-write bookkeeping.
       */
      public List<CellInfoPacket.CellInfo> getCellInfoList() {
        if (cellInfoBuilder_ == null) {
          return Collections.unmodifiableList(cellInfo_);
        } else {
          return cellInfoBuilder_.getMessageList();
        }
      }
      public int getCellInfoCount() {
        if (cellInfoBuilder_ == null) {
          return cellInfo_.size();
        } else {
          return cellInfoBuilder_.getCount();
        }
      }
      public CellInfoPacket.CellInfo getCellInfo(int index) {
        if (cellInfoBuilder_ == null) {
          return cellInfo_.get(index);
        } else {
          return cellInfoBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the entry at index; in list mode a null value is rejected before the list is
       * touched.
       */
      public Builder setCellInfo(
              int index, CellInfoPacket.CellInfo value) {
        if (cellInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCellInfoIsMutable();
          cellInfo_.set(index, value);
          onChanged();
        } else {
          cellInfoBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * The builder argument is built immediately, so changes made to it afterwards do not reach
       * this list.
       */
      public Builder setCellInfo(
              int index, CellInfoPacket.CellInfo.Builder builderForValue) {
        if (cellInfoBuilder_ == null) {
          ensureCellInfoIsMutable();
          cellInfo_.set(index, builderForValue.build());
          onChanged();
        } else {
          cellInfoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addCellInfo(CellInfoPacket.CellInfo value) {
        if (cellInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCellInfoIsMutable();
          cellInfo_.add(value);
          onChanged();
        } else {
          cellInfoBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later entries right; index may equal the count to append.
       */
      public Builder addCellInfo(
              int index, CellInfoPacket.CellInfo value) {
        if (cellInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCellInfoIsMutable();
          cellInfo_.add(index, value);
          onChanged();
        } else {
          cellInfoBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addCellInfo(
              CellInfoPacket.CellInfo.Builder builderForValue) {
        if (cellInfoBuilder_ == null) {
          ensureCellInfoIsMutable();
          cellInfo_.add(builderForValue.build());
          onChanged();
        } else {
          cellInfoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addCellInfo(
              int index, CellInfoPacket.CellInfo .Builder builderForValue) {
        if (cellInfoBuilder_ == null) {
          ensureCellInfoIsMutable();
          cellInfo_.add(index, builderForValue.build());
          onChanged();
        } else {
          cellInfoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends the elements in iteration order after the existing entries.
       */
      public Builder addAllCellInfo(
              Iterable<? extends CellInfoPacket.CellInfo> values) {
        if (cellInfoBuilder_ == null) {
          ensureCellInfoIsMutable();
          AbstractMessageLite.Builder.addAll(
                  values, cellInfo_);
          onChanged();
        } else {
          cellInfoBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In list mode this drops the reference and returns to the shared empty list instead of
       * clearing in place, since the current list may be shared with a built message.
       */
      public Builder clearCellInfo() {
        if (cellInfoBuilder_ == null) {
          cellInfo_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          cellInfoBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the entry and shifts later ones left; in list mode a shared list is copied first.
       */
      public Builder removeCellInfo(int index) {
        if (cellInfoBuilder_ == null) {
          ensureCellInfoIsMutable();
          cellInfo_.remove(index);
          onChanged();
        } else {
          cellInfoBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches into field-builder mode if needed, then returns an editable builder for the entry
       * at index.
       */
      public CellInfoPacket.CellInfo.Builder getCellInfoBuilder(
              int index) {
        return getCellInfoFieldBuilder().getBuilder(index);
      }
      public CellInfoPacket.CellInfoOrBuilder getCellInfoOrBuilder(
              int index) {
        if (cellInfoBuilder_ == null) {
          return cellInfo_.get(index);  } else {
          return cellInfoBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends CellInfoPacket.CellInfoOrBuilder>
      getCellInfoOrBuilderList() {
        if (cellInfoBuilder_ != null) {
          return cellInfoBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(cellInfo_);
        }
      }
      /**
       * Appends a new entry that starts from CellInfo's default values and returns its builder;
       * edits to that builder show up in this packet's list.
       */
      public CellInfoPacket.CellInfo.Builder addCellInfoBuilder() {
        return getCellInfoFieldBuilder().addBuilder(
                CellInfoPacket.CellInfo.getDefaultInstance());
      }
      public CellInfoPacket.CellInfo.Builder addCellInfoBuilder(
              int index) {
        return getCellInfoFieldBuilder().addBuilder(
                index, CellInfoPacket.CellInfo.getDefaultInstance());
      }
      public List<CellInfoPacket.CellInfo.Builder>
      getCellInfoBuilderList() {
        return getCellInfoFieldBuilder().getBuilderList();
      }
      /**
       * Lazily creates the field builder from the current list. It passes whether the list is
       * owned (bit 0x4), so the field builder knows whether it may change it, along with the
       * parent link and the clean state for change notifications. cellInfo_ is nulled afterward so
       * no code path reads the stale list.
       */
      private RepeatedFieldBuilder<
              CellInfoPacket.CellInfo, CellInfoPacket.CellInfo.Builder, CellInfoPacket.CellInfoOrBuilder>
      getCellInfoFieldBuilder() {
        if (cellInfoBuilder_ == null) {
          cellInfoBuilder_ = new RepeatedFieldBuilder<
                  CellInfoPacket.CellInfo, CellInfoPacket.CellInfo.Builder, CellInfoPacket.CellInfoOrBuilder>(
                  cellInfo_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          cellInfo_ = null;
        }
        return cellInfoBuilder_;
      }
      /**
       * Both unknown-field methods ignore their argument and return this, so unknown fields never
       * reach a built message.
       */
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared empty instance created at class load. newBuilder starts from it, and mergeFrom
     * compares against it by reference to skip work.
     */
    private static final CellInfoPacket DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CellInfoPacket();
    }

    public static CellInfoPacket getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Turns the constructor's wrapped RuntimeException back into the checked
     * InvalidProtocolBufferException that the Parser contract declares; other runtime exceptions
     * pass through unchanged.
     */
    private static final Parser<CellInfoPacket>
            PARSER = new AbstractParser<CellInfoPacket>() {
      public CellInfoPacket parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        try {
          return new CellInfoPacket(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<CellInfoPacket> parser() {
      return PARSER;
    }

    @Override
    public Parser<CellInfoPacket> getParserForType() {
      return PARSER;
    }

    public CellInfoPacket getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Read-only accessors shared by CellInfo and its Builder.
     */
    public interface CellInfoOrBuilder extends
            MessageOrBuilder {
      long getDate();
      int getMcc();
      int getMnc();
      int getCid();
      int getLac();
      int getSignalstrength();
      int getMnctype();
    }
    /**
     * Immutable record of one int64 and six int32 values, all defaulting to zero. It follows the
     * same parse, write, size and builder pattern as CellInfoPacket, without a list or string
     * field.
     */
    public static final class CellInfo extends
            GeneratedMessage implements
            CellInfoOrBuilder {

      private CellInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);

      }
      private CellInfo() {
        date_ = 0L;
        mcc_ = 0;
        mnc_ = 0;
        cid_ = 0;
        lac_ = 0;
        signalstrength_ = 0;
        mnctype_ = 0;
      }

      public final UnknownFieldSet
      getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Tags are field number times 8 plus wire type 0: 8 is field 1 read as int64, and 16 through
       * 56 are fields 2 to 7 read as int32. A repeated tag overwrites the earlier value, and any
       * other tag is skipped and discarded.
       */
      private CellInfo(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry) {
        this();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                date_ = input.readInt64();
                break;
              }
              case 16: {

                mcc_ = input.readInt32();
                break;
              }
              case 24: {

                mnc_ = input.readInt32();
                break;
              }
              case 32: {

                cid_ = input.readInt32();
                break;
              }
              case 40: {

                lac_ = input.readInt32();
                break;
              }
              case 48: {

                signalstrength_ = input.readInt32();
                break;
              }
              case 56: {

                mnctype_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
          // Called on both success and failure, as in the packet parser; with no repeated fields,
          // there is no list to freeze.
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
      getDescriptor() {
        return Cellinfo.internal_static_CellInfoPacket_CellInfo_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return Cellinfo.internal_static_CellInfoPacket_CellInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CellInfo.class, CellInfo.Builder.class);
      }

      public static final int DATE_FIELD_NUMBER = 1;
      private long date_;
      public long getDate() {
        return date_;
      }

      public static final int MCC_FIELD_NUMBER = 2;
      private int mcc_;
      public int getMcc() {
        return mcc_;
      }

      public static final int MNC_FIELD_NUMBER = 3;
      private int mnc_;
      public int getMnc() {
        return mnc_;
      }

      public static final int CID_FIELD_NUMBER = 4;
      private int cid_;
      public int getCid() {
        return cid_;
      }

      public static final int LAC_FIELD_NUMBER = 5;
      private int lac_;
      public int getLac() {
        return lac_;
      }

      public static final int SIGNALSTRENGTH_FIELD_NUMBER = 6;
      private int signalstrength_;
      public int getSignalstrength() {
        return signalstrength_;
      }

      public static final int MNCTYPE_FIELD_NUMBER = 7;
      private int mnctype_;
      public int getMnctype() {
        return mnctype_;
      }

      private byte memoizedIsInitialized = -1;
      /**
       * Memoized as in the packet; with no required fields, it returns true on every call.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes only non-zero fields in field-number order. A record whose values are all zero
       * serializes to zero bytes, and a reader gets back all zeros.
       */
      public void writeTo(CodedOutputStream output)
              throws java.io.IOException {
        if (date_ != 0L) {
          output.writeInt64(1, date_);
        }
        if (mcc_ != 0) {
          output.writeInt32(2, mcc_);
        }
        if (mnc_ != 0) {
          output.writeInt32(3, mnc_);
        }
        if (cid_ != 0) {
          output.writeInt32(4, cid_);
        }
        if (lac_ != 0) {
          output.writeInt32(5, lac_);
        }
        if (signalstrength_ != 0) {
          output.writeInt32(6, signalstrength_);
        }
        if (mnctype_ != 0) {
          output.writeInt32(7, mnctype_);
        }
      }

      /**
       * Must count exactly the fields writeTo writes. Example: date 1 and mcc 460 give
       * computeInt64Size(1, 1) = 2 plus computeInt32Size(2, 460) = 1 + 2 = 3, so 5 in total,
       * cached in memoizedSize. A negative int32 such as -1 costs 10 varint bytes plus its tag.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (date_ != 0L) {
          size += CodedOutputStream
                  .computeInt64Size(1, date_);
        }
        if (mcc_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(2, mcc_);
        }
        if (mnc_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(3, mnc_);
        }
        if (cid_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(4, cid_);
        }
        if (lac_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(5, lac_);
        }
        if (signalstrength_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(6, signalstrength_);
        }
        if (mnctype_ != 0) {
          size += CodedOutputStream
                  .computeInt32Size(7, mnctype_);
        }
        memoizedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      public static CellInfo parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CellInfo parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CellInfo parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CellInfo parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CellInfo parseFrom(java.io.InputStream input)
              throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static CellInfo parseFrom(
              java.io.InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static CellInfo parseDelimitedFrom(java.io.InputStream input)
              throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static CellInfo parseDelimitedFrom(
              java.io.InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static CellInfo parseFrom(
              CodedInputStream input)
              throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static CellInfo parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(CellInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * As in the packet, the default instance yields a fresh builder without merging.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
              BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of CellInfo; each setter stores the value and calls onChanged, so a
       * parent packet builder sees the edit.
       */
      public static final class Builder extends
              GeneratedMessage.Builder<Builder>
              implements CellInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
          return Cellinfo.internal_static_CellInfoPacket_CellInfo_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
          return Cellinfo.internal_static_CellInfoPacket_CellInfo_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                          CellInfo.class, CellInfo.Builder.class);
        }


        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        public Builder clear() {
          super.clear();
          date_ = 0L;

          mcc_ = 0;

          mnc_ = 0;

          cid_ = 0;

          lac_ = 0;

          signalstrength_ = 0;

          mnctype_ = 0;

          return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
          return Cellinfo.internal_static_CellInfoPacket_CellInfo_descriptor;
        }

        public CellInfo getDefaultInstanceForType() {
          return CellInfo.getDefaultInstance();
        }

        public CellInfo build() {
          CellInfo result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies the seven values into a new message. The builder stays usable, and later edits do
         * not affect the result because all fields are primitives.
         */
        public CellInfo buildPartial() {
          CellInfo result = new CellInfo(this);
          result.date_ = date_;
          result.mcc_ = mcc_;
          result.mnc_ = mnc_;
          result.cid_ = cid_;
          result.lac_ = lac_;
          result.signalstrength_ = signalstrength_;
          result.mnctype_ = mnctype_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof CellInfo) {
            return mergeFrom((CellInfo)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies each non-zero value from other and leaves ours where other holds zero, so a merge
         * can never reset a field to zero. Example: ours has mcc 460 and lac 7, other has mcc 0
         * and lac 9; the result has mcc 460 and lac 9.
         */
        public Builder mergeFrom(CellInfo other) {
          if (other == CellInfo.getDefaultInstance()) return this;
          if (other.getDate() != 0L) {
            setDate(other.getDate());
          }
          if (other.getMcc() != 0) {
            setMcc(other.getMcc());
          }
          if (other.getMnc() != 0) {
            setMnc(other.getMnc());
          }
          if (other.getCid() != 0) {
            setCid(other.getCid());
          }
          if (other.getLac() != 0) {
            setLac(other.getLac());
          }
          if (other.getSignalstrength() != 0) {
            setSignalstrength(other.getSignalstrength());
          }
          if (other.getMnctype() != 0) {
            setMnctype(other.getMnctype());
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * On a parse failure, the part read before the error is merged in before the exception
         * propagates, as in the packet builder.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
          CellInfo parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CellInfo) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private long date_ ;
        public long getDate() {
          return date_;
        }
        /**
         * Each setter accepts any value; zero is legal but will not be written by writeTo.
         */
        public Builder setDate(long value) {

          date_ = value;
          onChanged();
          return this;
        }
        public Builder clearDate() {

          date_ = 0L;
          onChanged();
          return this;
        }

        private int mcc_ ;
        public int getMcc() {
          return mcc_;
        }
        public Builder setMcc(int value) {

          mcc_ = value;
          onChanged();
          return this;
        }
        public Builder clearMcc() {

          mcc_ = 0;
          onChanged();
          return this;
        }

        private int mnc_ ;
        public int getMnc() {
          return mnc_;
        }
        public Builder setMnc(int value) {

          mnc_ = value;
          onChanged();
          return this;
        }
        public Builder clearMnc() {

          mnc_ = 0;
          onChanged();
          return this;
        }

        private int cid_ ;
        public int getCid() {
          return cid_;
        }
        public Builder setCid(int value) {

          cid_ = value;
          onChanged();
          return this;
        }
        public Builder clearCid() {

          cid_ = 0;
          onChanged();
          return this;
        }

        private int lac_ ;
        public int getLac() {
          return lac_;
        }
        public Builder setLac(int value) {

          lac_ = value;
          onChanged();
          return this;
        }
        public Builder clearLac() {

          lac_ = 0;
          onChanged();
          return this;
        }

        private int signalstrength_ ;
        public int getSignalstrength() {
          return signalstrength_;
        }
        public Builder setSignalstrength(int value) {

          signalstrength_ = value;
          onChanged();
          return this;
        }
        public Builder clearSignalstrength() {

          signalstrength_ = 0;
          onChanged();
          return this;
        }

        private int mnctype_ ;
        public int getMnctype() {
          return mnctype_;
        }
        public Builder setMnctype(int value) {

          mnctype_ = value;
          onChanged();
          return this;
        }
        public Builder clearMnctype() {

          mnctype_ = 0;
          onChanged();
          return this;
        }
        /**
         * Both unknown-field hooks discard their input, matching getUnknownFields on the message.
         */
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
          return this;
        }

      }

      private static final CellInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new CellInfo();
      }

      public static CellInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Unwraps the constructor's RuntimeException in the same way as the packet parser.
       */
      private static final Parser<CellInfo>
              PARSER = new AbstractParser<CellInfo>() {
        public CellInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          try {
            return new CellInfo(input, extensionRegistry);
          } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
              throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
        }
      };

      public static Parser<CellInfo> parser() {
        return PARSER;
      }

      @Override
      public Parser<CellInfo> getParserForType() {
        return PARSER;
      }

      public CellInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }
  }

  /**
   * Descriptor and accessor-table slots filled once by the static initializer below; the message
   * classes read them for reflection.
   */
  private static final Descriptors.Descriptor
          internal_static_CellInfoPacket_descriptor;
  private static final
  GeneratedMessage.FieldAccessorTable
          internal_static_CellInfoPacket_fieldAccessorTable;
  private static final Descriptors.Descriptor
          internal_static_CellInfoPacket_CellInfo_descriptor;
  private static final
  GeneratedMessage.FieldAccessorTable
          internal_static_CellInfoPacket_CellInfo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Package-private and not final so DescriptorAssigner can store the built descriptor while the
   * static initializer runs.
   */
  static Descriptors.FileDescriptor
          descriptor;
  static {
    // Serialized descriptor of the file, passed to the library as string chunks.
    String[] descriptorData = {
            "\n\016cellinfo.proto\"\325\001\n\016CellInfoPacket\022\021\n\tjo" +
                    "urneyID\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\022*\n\010cellInfo" +
                    "\030\003 \003(\0132\030.CellInfoPacket.CellInfo\032u\n\010Cell" +
                    "Info\022\014\n\004date\030\001 \001(\003\022\013\n\003mcc\030\002 \001(\005\022\013\n\003mnc\030" +
                    "\003 \001(\005\022\013\n\003cid\030\004 \001(\005\022\013\n\003lac\030\005 \001(\005\022\026\n\016sign" +
                    "alstrength\030\006 \001(\005\022\017\n\007mnctype\030\007 \001(\005b\006proto" +
                    "3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new DescriptorAssigner();
    // Builds the descriptor with no dependency files. During this call the assigner sets
    // descriptor, which the next statement reads through getDescriptor(), so these steps must stay
    // in this order.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                    }, assigner);
    // Message types are looked up by position: the first top-level type, then its first nested
    // type, matching the classes that use each slot.
    internal_static_CellInfoPacket_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // Entries are camel-case field names; reflection maps each one to accessor methods such as
    // getJourneyID, so they must match the method names.
    internal_static_CellInfoPacket_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_CellInfoPacket_descriptor,
            new String[] { "JourneyID", "Index", "CellInfo", });
    internal_static_CellInfoPacket_CellInfo_descriptor =
            internal_static_CellInfoPacket_descriptor.getNestedTypes().get(0);
    internal_static_CellInfoPacket_CellInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_CellInfoPacket_CellInfo_descriptor,
            new String[] { "Date", "Mcc", "Mnc", "Cid", "Lac", "Signalstrength", "Mnctype", });
  }

}
