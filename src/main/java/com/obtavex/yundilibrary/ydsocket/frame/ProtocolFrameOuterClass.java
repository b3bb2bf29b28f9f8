/*
 * Defines the ProtocolFrame protobuf message with three proto3 fields: a string type_name (1), an
 * int32 sequence (2) and bytes data (3). It also holds the message's Builder, its parser and its
 * descriptor setup. Frames are made with newBuilder, setters and build, written by writeTo sized
 * by getSerializedSize, and read back by the parseFrom family. Every parseFrom goes through the
 * single PARSER into the private stream constructor. The static block at the end builds the file
 * descriptor and the reflection accessor table, which getDescriptor and
 * internalGetFieldAccessorTable rely on. Fields holding default values are left off the wire.
 */
package com.obtavex.yundilibrary.ydsocket.frame;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class ProtocolFrameOuterClass {
  /**
   * The private constructor means only the static members and nested types are used.
   */
  private ProtocolFrameOuterClass() {}
  /**
   * This is empty because the message declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Both ProtocolFrame and its Builder implement this read-only view, so callers can read fields
   * from a finished frame or one still being built.
   */
  public interface ProtocolFrameOrBuilder extends
      // @@protoc_insertion_point(interface_extends:yd.frame.ProtocolFrame)
      MessageOrBuilder {

    /**
     * <pre>
     * 数据类型名称，其值就是Type annotation注解的值
     * 用于switch-case分发消息
     * </pre>
     *
     * <code>string type_name = 1;</code>
     */
    String getTypeName();
    /**
     * <pre>
     * 数据类型名称，其值就是Type annotation注解的值
     * 用于switch-case分发消息
     * </pre>
     *
     * <code>string type_name = 1;</code>
     */
    ByteString
        getTypeNameBytes();

    /**
     * <pre>
     * 相同的帧序号可以表明这是同一个会话的数据帧
     * </pre>
     *
     * <code>int32 sequence = 2;</code>
     */
    int getSequence();

    /**
     * <pre>
     * 数据索引
     * </pre>
     *
     * <code>bytes data = 3;</code>
     */
    ByteString getData();
  }
  /**
   * <pre>
   * 数据帧
   * </pre>
   *
   * Protobuf type {@code yd.frame.ProtocolFrame}
   */
  public  static final class ProtocolFrame extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:yd.frame.ProtocolFrame)
      ProtocolFrameOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ProtocolFrame.newBuilder() to construct.
    private ProtocolFrame(GeneratedMessage.Builder<?> builder) {
      // Builder.buildPartial uses this constructor and then copies the three field values itself.
      super(builder);
    }
    /**
     * Sets the proto3 defaults. DEFAULT_INSTANCE uses this, and it is the starting state of the
     * parsing constructor.
     */
    private ProtocolFrame() {
      typeName_ = "";
      sequence_ = 0;
      data_ = ByteString.EMPTY;
    }

    /**
     * No unknown fields are stored, because the parsing constructor skips unrecognised tags, so
     * this always reports an empty set.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until tag 0 (end of input) or until skipField returns false. Each tag is the
     * field number shifted left three bits, ORed with the wire type.
     */
    private ProtocolFrame(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)  {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Fields with any other tag are read past and discarded.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, meaning field 1, length-delimited. The text must be valid UTF-8,
            // or InvalidProtocolBufferException is thrown.
            case 10: {
              String s = input.readStringRequireUtf8();

              typeName_ = s;
              break;
            }
            // 16 = (2 << 3) | 0, meaning field 2 as a varint.
            case 16: {

              sequence_ = input.readInt32();
              break;
            }
            // 26 = (3 << 3) | 2, meaning field 3 as length-delimited bytes. A field number that
            // appears twice overwrites the earlier value, so the last one wins.
            case 26: {

              data_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A constructor cannot throw the checked parse error through the parser, so it is wrapped
        // here and PARSER.parsePartialFrom unwraps it again. The partly filled frame is attached
        // so callers can recover what was read.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Plain I/O errors become InvalidProtocolBufferException with the same message before
        // being wrapped.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // This step runs even when parsing fails.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return protocolFrameDescriptor;
    }

    /**
     * ensureFieldAccessorsInitialized completes the accessor table on first use, binding the
     * reflection names to ProtocolFrame and Builder methods.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return fieldAccessorTable.ensureFieldAccessorsInitialized(
              ProtocolFrame.class, Builder.class);
    }

    public static final int TYPE_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters convert lazily and cache the converted
     * form, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object typeName_;
    /**
     * <pre>
     * 数据类型名称，其值就是Type annotation注解的值
     * 用于switch-case分发消息
     * </pre>
     *
     * <code>string type_name = 1;</code>
     */
    public String getTypeName() {
      Object ref = typeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // A ByteString from parsing is decoded once and replaced by the String, so later calls
        // skip decoding.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        typeName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 数据类型名称，其值就是Type annotation注解的值
     * 用于switch-case分发消息
     * </pre>
     *
     * <code>string type_name = 1;</code>
     */
    public ByteString
        getTypeNameBytes() {
      Object ref = typeName_;
      if (ref instanceof String) {
        // The UTF-8 bytes are encoded once and cached. writeTo and getSerializedSize both call
        // this, so serializing reuses them.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        typeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SEQUENCE_FIELD_NUMBER = 2;
    private int sequence_;
    /**
     * <pre>
     * 相同的帧序号可以表明这是同一个会话的数据帧
     * </pre>
     *
     * <code>int32 sequence = 2;</code>
     */
    public int getSequence() {
      return sequence_;
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;
    /**
     * <pre>
     * 数据索引
     * </pre>
     *
     * <code>bytes data = 3;</code>
     */
    public ByteString getData() {
      return data_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not. With no required fields, the
     * first call stores 1 and every later call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // proto3 leaves default values off the wire, so an empty name, a zero sequence and empty
      // data are not written. A default frame serializes to zero bytes.
      if (!getTypeNameBytes().isEmpty()) {
        writeString(output, 1, typeName_);
      }
      if (sequence_ != 0) {
        output.writeInt32(2, sequence_);
      }
      if (!data_.isEmpty()) {
        output.writeBytes(3, data_);
      }
    }

    @Override
    public int getSerializedSize() {
      // Any value other than -1 is the size cached by an earlier call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Must skip exactly the defaults that writeTo skips, or the computed size would not match
      // the bytes written. For example, sequence 5 alone costs 2 bytes: one tag byte and one
      // varint byte.
      if (!getTypeNameBytes().isEmpty()) {
        size += computeStringSize(1, typeName_);
      }
      if (sequence_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, sequence_);
      }
      if (!data_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(3, data_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload delegates to PARSER. A registry argument is passed through, but the
     * parsing constructor never reads it.
     */
    public static ProtocolFrame parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtocolFrame parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtocolFrame parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtocolFrame parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtocolFrame parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtocolFrame parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several frames written one after another can be read
     * back from one stream.
     */
    public static ProtocolFrame parseDelimitedFrom(
        InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtocolFrame parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtocolFrame parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtocolFrame parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The default instance's toBuilder returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProtocolFrame prototype) {
      // Starts from the defaults and merges prototype, so only its non-default fields are copied.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any frame other than the default is copied into the new builder through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is handed to the base builder, which reports changes to it through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 数据帧
     * </pre>
     *
     * Protobuf type {@code yd.frame.ProtocolFrame}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:yd.frame.ProtocolFrame)
        ProtocolFrameOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return protocolFrameDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return fieldAccessorTable.ensureFieldAccessorsInitialized(
                ProtocolFrame.class, Builder.class);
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
       * Does nothing, since the message has no sub-message fields that need field builders.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets the fields to the same defaults the no-arg ProtocolFrame constructor sets.
        super.clear();
        typeName_ = "";

        sequence_ = 0;

        data_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtocolFrameOuterClass.protocolFrameDescriptor;
      }

      @Override
      public ProtocolFrame getDefaultInstanceForType() {
        return ProtocolFrame.getDefaultInstance();
      }

      @Override
      public ProtocolFrame build() {
        ProtocolFrame result = buildPartial();
        // Never throws here, because isInitialized is always true for a message without required
        // fields.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ProtocolFrame buildPartial() {
        // The frame takes the builder's current values. String and ByteString are immutable, so
        // later setter calls on the builder leave frames already built unchanged.
        ProtocolFrame result = new ProtocolFrame(this);
        result.typeName_ = typeName_;
        result.sequence_ = sequence_;
        result.data_ = data_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Another ProtocolFrame takes the typed path below. Any other Message goes to the base
        // class's reflective merge.
        if (other instanceof ProtocolFrame) {
          return mergeFrom((ProtocolFrame)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ProtocolFrame other) {
        // Merging the default instance changes nothing. Otherwise only non-default fields of other
        // overwrite this builder's: merging {sequence 7} into {type_name "a", sequence 3} gives
        // {"a", 7}.
        if (other == ProtocolFrame.getDefaultInstance()) return this;
        if (!other.getTypeName().isEmpty()) {
          // Copies the raw field object, whether String or ByteString, so no conversion is needed.
          typeName_ = other.typeName_;
          onChanged();
        }
        if (other.getSequence() != 0) {
          setSequence(other.getSequence());
        }
        if (other.getData() != ByteString.EMPTY) {
          setData(other.getData());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parsed fields are merged even when parsing fails, because the finally block merges the
       * partial frame attached to the exception before it propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProtocolFrame parsedMessage = null;
        try {
          // parsePartialFrom builds the frame without the isInitialized check that build performs.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProtocolFrame) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Holds a String or a ByteString, with the same lazy conversion as the message's field.
       */
      private Object typeName_ = "";
      /**
       * <pre>
       * 数据类型名称，其值就是Type annotation注解的值
       * 用于switch-case分发消息
       * </pre>
       *
       * <code>string type_name = 1;</code>
       */
      public String getTypeName() {
        Object ref = typeName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          typeName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 数据类型名称，其值就是Type annotation注解的值
       * 用于switch-case分发消息
       * </pre>
       *
       * <code>string type_name = 1;</code>
       */
      public ByteString
          getTypeNameBytes() {
        Object ref = typeName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          typeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 数据类型名称，其值就是Type annotation注解的值
       * 用于switch-case分发消息
       * </pre>
       *
       * <code>string type_name = 1;</code>
       */
      public Builder setTypeName(
          String value) {
        // null is rejected; use clearTypeName to reset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        typeName_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 数据类型名称，其值就是Type annotation注解的值
       * 用于switch-case分发消息
       * </pre>
       *
       * <code>string type_name = 1;</code>
       */
      public Builder clearTypeName() {
        
        // Restores the default value by reading it from the default instance.
        typeName_ = getDefaultInstance().getTypeName();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 数据类型名称，其值就是Type annotation注解的值
       * 用于switch-case分发消息
       * </pre>
       *
       * <code>string type_name = 1;</code>
       */
      public Builder setTypeNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // type_name is a proto3 string, so the bytes must be valid UTF-8, and checkByteStringIsUtf8
  // throws if they are not.
  checkByteStringIsUtf8(value);
        
        typeName_ = value;
        onChanged();
        return this;
      }

      private int sequence_ ;
      /**
       * <pre>
       * 相同的帧序号可以表明这是同一个会话的数据帧
       * </pre>
       *
       * <code>int32 sequence = 2;</code>
       */
      public int getSequence() {
        return sequence_;
      }
      /**
       * <pre>
       * 相同的帧序号可以表明这是同一个会话的数据帧
       * </pre>
       *
       * <code>int32 sequence = 2;</code>
       */
      public Builder setSequence(int value) {
        
        // Any int is accepted. 0 is the default, and writeTo does not write it.
        sequence_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 相同的帧序号可以表明这是同一个会话的数据帧
       * </pre>
       *
       * <code>int32 sequence = 2;</code>
       */
      public Builder clearSequence() {
        
        sequence_ = 0;
        onChanged();
        return this;
      }

      private ByteString data_ = ByteString.EMPTY;
      /**
       * <pre>
       * 数据索引
       * </pre>
       *
       * <code>bytes data = 3;</code>
       */
      public ByteString getData() {
        return data_;
      }
      /**
       * <pre>
       * 数据索引
       * </pre>
       *
       * <code>bytes data = 3;</code>
       */
      public Builder setData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given, with no copy, since ByteString is immutable.
        data_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 数据索引
       * </pre>
       *
       * <code>bytes data = 3;</code>
       */
      public Builder clearData() {
        
        data_ = getDefaultInstance().getData();
        onChanged();
        return this;
      }
      /**
       * Both unknown-field overrides ignore their argument, which matches the message's
       * always-empty getUnknownFields.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:yd.frame.ProtocolFrame)
    }

    // @@protoc_insertion_point(class_scope:yd.frame.ProtocolFrame)
    private static final ProtocolFrame DEFAULT_INSTANCE;
    static {
      // Made with the no-arg constructor, so every field holds its default. toBuilder and
      // mergeFrom compare against this exact instance.
      DEFAULT_INSTANCE = new ProtocolFrame();
    }

    public static ProtocolFrame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * This single parser serves every parseFrom and the builder's stream merge.
     */
    private static final Parser<ProtocolFrame>
        PARSER = new AbstractParser<ProtocolFrame>() {
      @Override
      public ProtocolFrame parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new ProtocolFrame(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Unwraps the exception the constructor wrapped, so callers receive
          // InvalidProtocolBufferException. Other runtime errors pass through unchanged.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<ProtocolFrame> parser() {
      return PARSER;
    }

    @Override
    public Parser<ProtocolFrame> getParserForType() {
      return PARSER;
    }

    @Override
    public ProtocolFrame getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The static block below sets this, together with fieldAccessorTable and fileDescriptor.
   */
  private static Descriptors.Descriptor
    protocolFrameDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // The serialized file descriptor for the message definition. It must stay consistent with the
    // field numbers and accessor names used above.
    String[] descriptorData = {
      "\n\024protocol_frame.proto\022\010yd.frame\"B\n\rProt" +
      "ocolFrame\022\021\n\ttype_name\030\001 \001(\t\022\020\n\010sequenc" +
      "e\030\002 \001(\005\022\014\n\004data\030\003 \001(\014b\006proto3"
    };
    // The assigner only stores the built root in fileDescriptor and returns null, so no extension
    // registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // The empty array means no dependency descriptors are passed.
    Descriptors.FileDescriptor
    .internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
      }, assigner);
    // ProtocolFrame's descriptor is taken as the file's first message type, which the
    // getDescriptor methods return.
    protocolFrameDescriptor =  getDescriptor().getMessageTypes().get(0);
    // Each name is the stem that reflection uses for the getters and setters, so "TypeName" maps
    // to getTypeName and setTypeName. The names must follow field order 1, 2, 3.
    fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        protocolFrameDescriptor,
        new String[] {  "TypeName",   "Sequence",   "Data"
      });
  }
}
