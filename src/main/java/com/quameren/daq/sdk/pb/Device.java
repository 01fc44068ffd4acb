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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Device {
  private Device() {}
  /**
   * The file declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public interface CSDevicePacketOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CSDevicePacket)
      MessageOrBuilder {

    /**
     * <code>optional string journeyID = 1;</code>
     */
    String getJourneyID();
    /**
     * <code>optional string journeyID = 1;</code>
     */
    ByteString
        getJourneyIDBytes();

    /**
     * <code>optional int32 index = 2;</code>
     */
    int getIndex();

    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    java.util.List<CSDevicePacket.CSDeviceState> 
        getStateArrayList();
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    CSDevicePacket.CSDeviceState getStateArray(int index);
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    int getStateArrayCount();
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    java.util.List<? extends CSDevicePacket.CSDeviceStateOrBuilder> 
        getStateArrayOrBuilderList();
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    CSDevicePacket.CSDeviceStateOrBuilder getStateArrayOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code CSDevicePacket}
   */
  public  static final class CSDevicePacket extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:CSDevicePacket)
      CSDevicePacketOrBuilder {
    // Use CSDevicePacket.newBuilder() to construct.
    private CSDevicePacket(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private CSDevicePacket() {
      journeyID_ = "";
      index_ = 0;
      stateArray_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Unknown fields are never kept. Parsing skips them, and the builder's setUnknownFields and
      // mergeUnknownFields ignore their argument. Re-serializing a parsed packet therefore drops
      // any fields not declared here.
      return UnknownFieldSet.getDefaultInstance();
    }
    private CSDevicePacket(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        {
      this();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is what readTag returns at the end of the input or of the enclosing length
            // limit. It ends the loop.
            case 0:
              done = true;
              break;
            // Java matches switch cases by value, so placing default first does not shadow the
            // later cases. Unknown tags are skipped and not kept. skipField returns false on an
            // end-group tag, and that ends this message.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 shifted left by 3 and or-ed with wire type 2 (length-delimited),
            // i.e. (1 << 3) | 2. A journeyID that is not valid UTF-8 fails the parse instead of
            // being stored.
            case 10: {
              String s = input.readStringRequireUtf8();

              journeyID_ = s;
              break;
            }
            // Tag 16 is field 2 with wire type 0 (varint), i.e. (2 << 3) | 0. If index appears
            // twice, the last value read wins.
            case 16: {

              index_ = input.readInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2, i.e. (3 << 3) | 2. Each occurrence adds one more
            // state to the list rather than replacing it.
            case 26: {
              // The first stateArray entry swaps the shared empty list for a private ArrayList.
              // Later entries append to it, and repeated entries keep their wire order.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                stateArray_ = new ArrayList<CSDeviceState>();
                mutable_bitField0_ |= 0x00000004;
              }
              stateArray_.add(input.readMessage(CSDeviceState.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Malformed input leaves this constructor as a RuntimeException that wraps an
        // InvalidProtocolBufferException. The exception carries the partly filled message, so
        // callers can still see the fields read before the failure.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // This runs on success and on failure. If any states were read, the list is frozen, so a
        // partly parsed message never exposes a mutable list. The 0x4 bit means only "stateArray_
        // was replaced by a private ArrayList in this parse".
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          stateArray_ = Collections.unmodifiableList(stateArray_);
        }
        this.makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Device.internal_static_CSDevicePacket_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Device.internal_static_CSDevicePacket_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CSDevicePacket.class, Builder.class);
    }

    private int bitField0_;
    public static final int JOURNEYID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, never anything else. Each getter converts on demand
     * and caches the other form here. The field is volatile, so a racing reader sees a complete
     * object, at worst one that still needs converting again.
     */
    private volatile Object journeyID_;
    /**
     * <code>optional string journeyID = 1;</code>
     */
    public String getJourneyID() {
      Object ref = journeyID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        journeyID_ = s;
        return s;
      }
    }
    /**
     * <code>optional string journeyID = 1;</code>
     */
    public ByteString
        getJourneyIDBytes() {
      // Caches the UTF-8 bytes in place of the String. writeTo and getSerializedSize call this
      // first, so both then pass the same cached ByteString to the encoder.
      Object ref = journeyID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        journeyID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    private int index_;
    /**
     * <code>optional int32 index = 2;</code>
     */
    public int getIndex() {
      return index_;
    }

    public static final int STATEARRAY_FIELD_NUMBER = 3;
    private List<CSDeviceState> stateArray_;
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    public java.util.List<CSDeviceState> getStateArrayList() {
      return stateArray_;
    }
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    public java.util.List<? extends CSDeviceStateOrBuilder> 
        getStateArrayOrBuilderList() {
      return stateArray_;
    }
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    public int getStateArrayCount() {
      return stateArray_.size();
    }
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    public CSDeviceState getStateArray(int index) {
      return stateArray_.get(index);
    }
    /**
     * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
     */
    public CSDeviceStateOrBuilder getStateArrayOrBuilder(
        int index) {
      return stateArray_.get(index);
    }

    /**
     * No field is required, so the check always settles to 1 (true). The 0 branch is never reached
     * by the code shown.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields equal to their defaults are not written: an empty journeyID, index 0 and an empty
      // stateArray produce no bytes. The default instance serializes to zero bytes.
      if (!getJourneyIDBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 1, journeyID_);
      }
      // int32 is written as a varint. index 300 takes 1 tag byte plus 2 value bytes, 3 in total. A
      // negative index is sign-extended to 10 value bytes, so -1 takes 11.
      if (index_ != 0) {
        output.writeInt32(2, index_);
      }
      // Each state is written as tag 26, then its length, then its own bytes. An empty list adds
      // nothing.
      for (int i = 0; i < stateArray_.size(); i++) {
        output.writeMessage(3, stateArray_.get(i));
      }
    }

    public int getSerializedSize() {
      // The size is cached after the first call. That is sound only because a built message never
      // changes. Any field set after construction would have to reset memoizedSize to -1.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getJourneyIDBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(1, journeyID_);
      }
      if (index_ != 0) {
        // This must skip exactly the fields writeTo skips. Otherwise the size would disagree with
        // the bytes actually written.
        size += CodedOutputStream
          .computeInt32Size(2, index_);
      }
      for (int i = 0; i < stateArray_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, stateArray_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static CSDevicePacket parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CSDevicePacket parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CSDevicePacket parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CSDevicePacket parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CSDevicePacket parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CSDevicePacket parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CSDevicePacket parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CSDevicePacket parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CSDevicePacket parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CSDevicePacket parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CSDevicePacket prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has all-empty fields, so a fresh Builder is enough. Every other
      // message is copied into the new builder field by field through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder created with a parent reports its changes to that parent. Nested builders obtained
     * from a packet builder rely on this.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CSDevicePacket}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:CSDevicePacket)
        CSDevicePacketOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Device.internal_static_CSDevicePacket_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Device.internal_static_CSDevicePacket_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CSDevicePacket.class, Builder.class);
      }

      // Construct using CSDevicePacket.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * With alwaysUseFieldBuilders set, the stateArray field builder is created right away. The
       * list-only path is then never used.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getStateArrayFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        journeyID_ = "";

        index_ = 0;

        // Keeps an existing field builder and empties it. The two storage modes are never mixed.
        if (stateArrayBuilder_ == null) {
          stateArray_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          stateArrayBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return Device.internal_static_CSDevicePacket_descriptor;
      }

      public CSDevicePacket getDefaultInstanceForType() {
        return CSDevicePacket.getDefaultInstance();
      }

      public CSDevicePacket build() {
        CSDevicePacket result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public CSDevicePacket buildPartial() {
        // The builder's list is frozen and handed to the result without being copied. Clearing bit
        // 0x4 afterwards makes the next builder mutation copy the list, so later edits never reach
        // a message that is already built.
        CSDevicePacket result = new CSDevicePacket(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.journeyID_ = journeyID_;
        result.index_ = index_;
        if (stateArrayBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            stateArray_ = Collections.unmodifiableList(stateArray_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.stateArray_ = stateArray_;
        } else {
          // Once the field builder is active, the list comes from it. Plain stateArray_ is null at
          // this point.
          result.stateArray_ = stateArrayBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Messages of any other type are merged reflectively by the superclass using the field
        // descriptors.
        if (other instanceof CSDevicePacket) {
          return mergeFrom((CSDevicePacket)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Follows proto3 merge rules. A non-empty journeyID and a non-zero index overwrite the
       * current values. An empty string or 0 in other leaves them as they are. States are appended
       * after the current ones, never replacing them.
       */
      public Builder mergeFrom(CSDevicePacket other) {
        if (other == CSDevicePacket.getDefaultInstance()) return this;
        if (!other.getJourneyID().isEmpty()) {
          journeyID_ = other.journeyID_;
          onChanged();
        }
        if (other.getIndex() != 0) {
          setIndex(other.getIndex());
        }
        if (stateArrayBuilder_ == null) {
          if (!other.stateArray_.isEmpty()) {
            // When this builder's list is empty, it adopts other's immutable list instead of
            // copying it. The 0x4 bit is cleared so that any later add copies the list first.
            if (stateArray_.isEmpty()) {
              stateArray_ = other.stateArray_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureStateArrayIsMutable();
              stateArray_.addAll(other.stateArray_);
            }
            onChanged();
          }
        } else {
          if (!other.stateArray_.isEmpty()) {
            // An empty field builder is dropped so other's list can be adopted the same way
            // without copying. It is rebuilt only when alwaysUseFieldBuilders requires field
            // builders to exist at all times.
            if (stateArrayBuilder_.isEmpty()) {
              stateArrayBuilder_.dispose();
              stateArrayBuilder_ = null;
              stateArray_ = other.stateArray_;
              bitField0_ = (bitField0_ & ~0x00000004);
              stateArrayBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getStateArrayFieldBuilder() : null;
            } else {
              stateArrayBuilder_.addAllMessages(other.stateArray_);
            }
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails with InvalidProtocolBufferException, the fields read so far are still
        // merged here in finally. The exception then propagates, so the builder can end up holding
        // a partial merge.
        CSDevicePacket parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CSDevicePacket) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object journeyID_ = "";
      /**
       * <code>optional string journeyID = 1;</code>
       */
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
      /**
       * <code>optional string journeyID = 1;</code>
       */
      public ByteString
          getJourneyIDBytes() {
        Object ref = journeyID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          journeyID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string journeyID = 1;</code>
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
       * <code>optional string journeyID = 1;</code>
       */
      public Builder clearJourneyID() {
        
        // The default instance's journeyID is the empty string, so this is the same as setting "".
        journeyID_ = getDefaultInstance().getJourneyID();
        onChanged();
        return this;
      }
      /**
       * <code>optional string journeyID = 1;</code>
       */
      public Builder setJourneyIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8. The parser applies the same rule through
  // readStringRequireUtf8, so a journeyID set here always parses back.
  checkByteStringIsUtf8(value);
        
        journeyID_ = value;
        onChanged();
        return this;
      }

      private int index_ ;
      /**
       * <code>optional int32 index = 2;</code>
       */
      public int getIndex() {
        return index_;
      }
      /**
       * <code>optional int32 index = 2;</code>
       */
      public Builder setIndex(int value) {
        
        index_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 index = 2;</code>
       */
      public Builder clearIndex() {
        
        index_ = 0;
        onChanged();
        return this;
      }

      private List<CSDeviceState> stateArray_ =
        Collections.emptyList();
      /**
       * Copy-on-write. The 0x4 bit marks stateArray_ as a private ArrayList. Without it the list
       * may be shared with a built message or another packet, or be the immutable empty list.
       * Every mutating path must call this first.
       */
      private void ensureStateArrayIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          stateArray_ = new ArrayList<CSDeviceState>(stateArray_);
          bitField0_ |= 0x00000004;
         }
      }

      private RepeatedFieldBuilder<
          CSDeviceState, CSDeviceState.Builder, CSDeviceStateOrBuilder> stateArrayBuilder_;

      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public List<CSDeviceState> getStateArrayList() {
        if (stateArrayBuilder_ == null) {
          return Collections.unmodifiableList(stateArray_);
        } else {
          return stateArrayBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public int getStateArrayCount() {
        if (stateArrayBuilder_ == null) {
          return stateArray_.size();
        } else {
          return stateArrayBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public CSDeviceState getStateArray(int index) {
        if (stateArrayBuilder_ == null) {
          return stateArray_.get(index);
        } else {
          return stateArrayBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder setStateArray(
          int index, CSDeviceState value) {
        if (stateArrayBuilder_ == null) {
          // Nulls are rejected here, before the list is touched, so the list never holds a null
          // entry.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateArrayIsMutable();
          stateArray_.set(index, value);
          onChanged();
        } else {
          stateArrayBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder setStateArray(
          int index, CSDeviceState.Builder builderForValue) {
        if (stateArrayBuilder_ == null) {
          ensureStateArrayIsMutable();
          // The passed builder is built now. Changes made to builderForValue after this call do
          // not reach the list.
          stateArray_.set(index, builderForValue.build());
          onChanged();
        } else {
          stateArrayBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder addStateArray(CSDeviceState value) {
        if (stateArrayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateArrayIsMutable();
          stateArray_.add(value);
          onChanged();
        } else {
          stateArrayBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder addStateArray(
          int index, CSDeviceState value) {
        if (stateArrayBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStateArrayIsMutable();
          stateArray_.add(index, value);
          onChanged();
        } else {
          stateArrayBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder addStateArray(
          CSDeviceState.Builder builderForValue) {
        if (stateArrayBuilder_ == null) {
          ensureStateArrayIsMutable();
          stateArray_.add(builderForValue.build());
          onChanged();
        } else {
          stateArrayBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder addStateArray(
          int index, CSDeviceState.Builder builderForValue) {
        if (stateArrayBuilder_ == null) {
          ensureStateArrayIsMutable();
          stateArray_.add(index, builderForValue.build());
          onChanged();
        } else {
          stateArrayBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder addAllStateArray(
          Iterable<? extends CSDeviceState> values) {
        if (stateArrayBuilder_ == null) {
          ensureStateArrayIsMutable();
          // In list mode the values go straight into the private list. Any null among them is
          // rejected by AbstractMessageLite.Builder.addAll.
          AbstractMessageLite.Builder.addAll(
              values, stateArray_);
          onChanged();
        } else {
          stateArrayBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder clearStateArray() {
        if (stateArrayBuilder_ == null) {
          // Goes back to the shared empty list rather than clearing it in place. That list may
          // still belong to a built message.
          stateArray_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          stateArrayBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public Builder removeStateArray(int index) {
        if (stateArrayBuilder_ == null) {
          ensureStateArrayIsMutable();
          stateArray_.remove(index);
          onChanged();
        } else {
          stateArrayBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public CSDeviceState.Builder getStateArrayBuilder(
          int index) {
        // Calling this switches the builder into field-builder mode for the rest of its life.
        return getStateArrayFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public CSDeviceStateOrBuilder getStateArrayOrBuilder(
          int index) {
        if (stateArrayBuilder_ == null) {
          return stateArray_.get(index);  } else {
          return stateArrayBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public java.util.List<? extends CSDeviceStateOrBuilder> 
           getStateArrayOrBuilderList() {
        if (stateArrayBuilder_ != null) {
          return stateArrayBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(stateArray_);
        }
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public CSDeviceState.Builder addStateArrayBuilder() {
        // Appends a default state and returns its builder. Edits made through that builder appear
        // in this packet's list.
        return getStateArrayFieldBuilder().addBuilder(
            CSDeviceState.getDefaultInstance());
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public CSDeviceState.Builder addStateArrayBuilder(
          int index) {
        return getStateArrayFieldBuilder().addBuilder(
            index, CSDeviceState.getDefaultInstance());
      }
      /**
       * <code>repeated .CSDevicePacket.CSDeviceState stateArray = 3;</code>
       */
      public List<CSDeviceState.Builder> 
           getStateArrayBuilderList() {
        return getStateArrayFieldBuilder().getBuilderList();
      }
      /**
       * Creating the field builder moves ownership of the list into it, and stateArray_ is set to
       * null from then on. Every accessor must therefore test stateArrayBuilder_ before touching
       * stateArray_. The ownership flag tells the field builder whether it may modify the list it
       * receives or must copy it first.
       */
      private RepeatedFieldBuilder<
          CSDeviceState, CSDeviceState.Builder, CSDeviceStateOrBuilder> 
          getStateArrayFieldBuilder() {
        if (stateArrayBuilder_ == null) {
          stateArrayBuilder_ = new RepeatedFieldBuilder<
              CSDeviceState, CSDeviceState.Builder, CSDeviceStateOrBuilder>(
                  stateArray_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          stateArray_ = null;
        }
        return stateArrayBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:CSDevicePacket)
    }

    // @@protoc_insertion_point(class_scope:CSDevicePacket)
    private static final CSDevicePacket DEFAULT_INSTANCE;
    static {
      // Built with the private no-arg constructor, so every field holds its proto3 default: "", 0
      // and an empty list.
      DEFAULT_INSTANCE = new CSDevicePacket();
    }

    public static CSDevicePacket getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through this parser, which runs the
     * parsing constructor.
     */
    private static final Parser<CSDevicePacket>
        PARSER = new AbstractParser<CSDevicePacket>() {
      public CSDevicePacket parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new CSDevicePacket(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<CSDevicePacket> parser() {
      return PARSER;
    }

    @Override
    public Parser<CSDevicePacket> getParserForType() {
      return PARSER;
    }

    public CSDevicePacket getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public interface CSDeviceStateOrBuilder extends
        // @@protoc_insertion_point(interface_extends:CSDevicePacket.CSDeviceState)
        MessageOrBuilder {

      /**
       * <code>optional int64 date = 1;</code>
       */
      long getDate();

      /**
       * <code>optional string key = 2;</code>
       */
      String getKey();
      /**
       * <code>optional string key = 2;</code>
       */
      ByteString
          getKeyBytes();

      /**
       * <code>optional string value = 3;</code>
       */
      String getValue();
      /**
       * <code>optional string value = 3;</code>
       */
      ByteString
          getValueBytes();
    }
    /**
     * Protobuf type {@code CSDevicePacket.CSDeviceState}
     */
    public  static final class CSDeviceState extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:CSDevicePacket.CSDeviceState)
        CSDeviceStateOrBuilder {
      // Use CSDeviceState.newBuilder() to construct.
      private CSDeviceState(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      private CSDeviceState() {
        date_ = 0L;
        key_ = "";
        value_ = "";
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
      }
      private CSDeviceState(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          {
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
              // Tag 8 is field 1 with wire type 0 (varint), i.e. (1 << 3) | 0. If date repeats,
              // the last value read wins.
              case 8: {

                date_ = input.readInt64();
                break;
              }
              // Tag 18 is field 2 with wire type 2, i.e. (2 << 3) | 2. Tag 26 below is field 3
              // with the same wire type. Both strings must be valid UTF-8, or the parse fails.
              case 18: {
                String s = input.readStringRequireUtf8();

                key_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                value_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Failures leave this constructor the same way as in the packet: a RuntimeException
          // wrapping an InvalidProtocolBufferException that carries the partly filled state.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
          this.makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Device.internal_static_CSDevicePacket_CSDeviceState_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Device.internal_static_CSDevicePacket_CSDeviceState_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CSDeviceState.class, Builder.class);
      }

      public static final int DATE_FIELD_NUMBER = 1;
      private long date_;
      /**
       * <code>optional int64 date = 1;</code>
       */
      public long getDate() {
        return date_;
      }

      public static final int KEY_FIELD_NUMBER = 2;
      /**
       * Holds a String or a ByteString and caches whichever form was last asked for, as journeyID_
       * does in the packet.
       */
      private volatile Object key_;
      /**
       * <code>optional string key = 2;</code>
       */
      public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          key_ = s;
          return s;
        }
      }
      /**
       * <code>optional string key = 2;</code>
       */
      public ByteString
          getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          key_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int VALUE_FIELD_NUMBER = 3;
      private volatile Object value_;
      /**
       * <code>optional string value = 3;</code>
       */
      public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          value_ = s;
          return s;
        }
      }
      /**
       * <code>optional string value = 3;</code>
       */
      public ByteString
          getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          value_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // A date of 0 and empty key or value strings are not written. date 1 takes 2 bytes: the
        // tag plus a one-byte varint. A negative date takes 11.
        if (date_ != 0L) {
          output.writeInt64(1, date_);
        }
        if (!getKeyBytes().isEmpty()) {
          GeneratedMessage.writeString(output, 2, key_);
        }
        if (!getValueBytes().isEmpty()) {
          GeneratedMessage.writeString(output, 3, value_);
        }
      }

      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (date_ != 0L) {
          size += CodedOutputStream
            .computeInt64Size(1, date_);
        }
        if (!getKeyBytes().isEmpty()) {
          // For a key of "ab": 1 tag byte, plus 1 length byte, plus 2 data bytes, 4 in total.
          size += GeneratedMessage.computeStringSize(2, key_);
        }
        if (!getValueBytes().isEmpty()) {
          size += GeneratedMessage.computeStringSize(3, value_);
        }
        memoizedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      public static CSDeviceState parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CSDeviceState parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CSDeviceState parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static CSDeviceState parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static CSDeviceState parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static CSDeviceState parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static CSDeviceState parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static CSDeviceState parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static CSDeviceState parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static CSDeviceState parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(CSDeviceState prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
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
       * Protobuf type {@code CSDevicePacket.CSDeviceState}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:CSDevicePacket.CSDeviceState)
          CSDeviceStateOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return Device.internal_static_CSDevicePacket_CSDeviceState_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return Device.internal_static_CSDevicePacket_CSDeviceState_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  CSDeviceState.class, Builder.class);
        }

        // Construct using CSDeviceState.newBuilder()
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

          key_ = "";

          value_ = "";

          return this;
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return Device.internal_static_CSDevicePacket_CSDeviceState_descriptor;
        }

        public CSDeviceState getDefaultInstanceForType() {
          return CSDeviceState.getDefaultInstance();
        }

        public CSDeviceState build() {
          CSDeviceState result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public CSDeviceState buildPartial() {
          CSDeviceState result = new CSDeviceState(this);
          result.date_ = date_;
          result.key_ = key_;
          result.value_ = value_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof CSDeviceState) {
            return mergeFrom((CSDeviceState)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * A non-zero date and non-empty key or value overwrite the current values. Zero and empty
         * strings from other are ignored, so merging can never clear a field.
         */
        public Builder mergeFrom(CSDeviceState other) {
          if (other == CSDeviceState.getDefaultInstance()) return this;
          if (other.getDate() != 0L) {
            setDate(other.getDate());
          }
          if (!other.getKey().isEmpty()) {
            key_ = other.key_;
            onChanged();
          }
          if (!other.getValue().isEmpty()) {
            value_ = other.value_;
            onChanged();
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // As in the packet builder, fields read before an InvalidProtocolBufferException are
          // merged before the exception propagates.
          CSDeviceState parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CSDeviceState) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private long date_ ;
        /**
         * <code>optional int64 date = 1;</code>
         */
        public long getDate() {
          return date_;
        }
        /**
         * <code>optional int64 date = 1;</code>
         */
        public Builder setDate(long value) {
          
          date_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional int64 date = 1;</code>
         */
        public Builder clearDate() {
          
          date_ = 0L;
          onChanged();
          return this;
        }

        private Object key_ = "";
        /**
         * <code>optional string key = 2;</code>
         */
        public String getKey() {
          Object ref = key_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            key_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>optional string key = 2;</code>
         */
        public ByteString
            getKeyBytes() {
          Object ref = key_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            key_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>optional string key = 2;</code>
         */
        public Builder setKey(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  
          key_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional string key = 2;</code>
         */
        public Builder clearKey() {
          
          // Resets to the default instance's key, which is the empty string.
          key_ = getDefaultInstance().getKey();
          onChanged();
          return this;
        }
        /**
         * <code>optional string key = 2;</code>
         */
        public Builder setKeyBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected, matching the parser's readStringRequireUtf8.
  checkByteStringIsUtf8(value);
          
          key_ = value;
          onChanged();
          return this;
        }

        private Object value_ = "";
        /**
         * <code>optional string value = 3;</code>
         */
        public String getValue() {
          Object ref = value_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            value_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>optional string value = 3;</code>
         */
        public ByteString
            getValueBytes() {
          Object ref = value_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            value_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>optional string value = 3;</code>
         */
        public Builder setValue(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  
          value_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional string value = 3;</code>
         */
        public Builder clearValue() {
          
          value_ = getDefaultInstance().getValue();
          onChanged();
          return this;
        }
        /**
         * <code>optional string value = 3;</code>
         */
        public Builder setValueBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
          
          value_ = value;
          onChanged();
          return this;
        }
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }


        // @@protoc_insertion_point(builder_scope:CSDevicePacket.CSDeviceState)
      }

      // @@protoc_insertion_point(class_scope:CSDevicePacket.CSDeviceState)
      private static final CSDeviceState DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new CSDeviceState();
      }

      public static CSDeviceState getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final Parser<CSDeviceState>
          PARSER = new AbstractParser<CSDeviceState>() {
        public CSDeviceState parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          try {
            return new CSDeviceState(input, extensionRegistry);
          } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
              throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
        }
      };

      public static Parser<CSDeviceState> parser() {
        return PARSER;
      }

      @Override
      public Parser<CSDeviceState> getParserForType() {
        return PARSER;
      }

      public CSDeviceState getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

  }

  private static Descriptors.Descriptor
    internal_static_CSDevicePacket_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CSDevicePacket_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CSDevicePacket_CSDeviceState_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CSDevicePacket_CSDeviceState_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor for both message types. It must stay consistent with the field numbers
    // and types that the parsing constructors and writeTo use.
    String[] descriptorData = {
      "\n\014device.proto\"\240\001\n\016CSDevicePacket\022\021\n\tjou" +
      "rneyID\030\001 \001(\t\022\r\n\005index\030\002 \001(\005\0221\n\nstateArr" +
      "ay\030\003 \003(\0132\035.CSDevicePacket.CSDeviceState\032" +
      "9\n\rCSDeviceState\022\014\n\004date\030\001 \001(\003\022\013\n\003key\030\002 " +
      "\001(\t\022\r\n\005value\030\003 \001(\tb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The packet type is message type 0 of the file, and the state type is the packet's nested
    // type 0.
    internal_static_CSDevicePacket_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name becomes the accessor suffix that reflection looks up: "JourneyID" for getJourneyID
    // and setJourneyID, and so on. The names are listed in field order. Renaming an accessor
    // without updating this list breaks reflective access.
    internal_static_CSDevicePacket_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_CSDevicePacket_descriptor,
        new String[] { "JourneyID", "Index", "StateArray", });
    internal_static_CSDevicePacket_CSDeviceState_descriptor =
      internal_static_CSDevicePacket_descriptor.getNestedTypes().get(0);
    internal_static_CSDevicePacket_CSDeviceState_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_CSDevicePacket_CSDeviceState_descriptor,
        new String[] { "Date", "Key", "Value", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
