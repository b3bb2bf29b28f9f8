/*
 * A hand-written protobuf-lite message for the socket login request. Its eight fields are stored
 * on the message and written only when they differ from their proto3 default. A builder fills an
 * internal instance; buildPartial hands that instance out and keeps a copy, so the builder stays
 * usable after building. Parsing goes through PARSER, which runs the builder's tag loop. writeTo,
 * getSerializedSize and mergeFrom must use the same field numbers and wire types, or round-trips
 * break.
 */
package com.obtavex.yundilibrary.ydsocket.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * socket 协议（protobuf，proto3）的消息，帧里 type_name 为消息类名（见 SocketFactory）。
 * <pre>
 * enum ServiceType { UNKNOWN_SERVICE = 0; SERVICE_1 = 1; SERVICE_2 = 2; SERVICE_3 = 3; }
 * message ApLoginRequest {
 *   int32 type = 1; int32 client_type = 2; int32 user_type = 3; int32 userid = 4;
 *   string phone = 5; string sig = 6; string token = 7; ServiceType service_type = 8;
 * }
 * </pre>
 */
public final class YdApi {

    private YdApi() {
    }

    /**
     * 登录的业务类型（数值由服务端约定，登录默认 3）
     */
    public enum ServiceType {
        UNKNOWN_SERVICE(0),
        SERVICE_1(1),
        SERVICE_2(2),
        SERVICE_3(3);

        /**
         * The number written on the wire for field 8.
         */
        private final int value;

        ServiceType(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        /**
         * 未知的数值返回 null
         */
        public static ServiceType valueOf(int value) {
            // A linear scan over the constants; a number with no constant, such as 7, gives null.
            for (ServiceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * socket 登录请求
     */
    public static final class ApLoginRequest extends AbstractMessageLite {

        /**
         * Every field at its proto3 default, 0 or the empty string.
         */
        private static final ApLoginRequest DEFAULT_INSTANCE = new ApLoginRequest();

        /**
         * Used by parseFrom and getParserForType; each parse builds into a fresh Builder.
         */
        private static final Parser<ApLoginRequest> PARSER = new AbstractParser<ApLoginRequest>() {
            @Override
            public ApLoginRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Already the protobuf exception type, so it is rethrown unchanged rather than
                    // wrapped again.
                    throw e;
                } catch (IOException e) {
                    // Other IO failures become the checked protobuf exception that
                    // parsePartialFrom declares; only the message text is kept.
                    throw new InvalidProtocolBufferException(e.getMessage());
                }
                // buildPartial is enough because proto3 has no required fields to check.
                return builder.buildPartial();
            }
        };

        private int type;
        private int clientType;
        private int userType;
        private int userid;
        /**
         * Strings start non-null and the setters reject null, so the isEmpty checks in writeTo and
         * getSerializedSize never meet null.
         */
        private String phone = "";
        private String sig = "";
        private String token = "";
        /**
         * Kept as the raw number, so values without a constant survive parsing and
         * re-serialization; getServiceType maps it.
         */
        private int serviceType;

        private ApLoginRequest() {
        }

        public int getType() {
            return type;
        }

        public int getClientType() {
            return clientType;
        }

        public int getUserType() {
            return userType;
        }

        public int getUserid() {
            return userid;
        }

        public String getPhone() {
            return phone;
        }

        public String getSig() {
            return sig;
        }

        public String getToken() {
            return token;
        }

        public ServiceType getServiceType() {
            // Returns null for numbers without a constant, while the raw number is kept.
            return ServiceType.valueOf(serviceType);
        }

        public static ApLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException for malformed bytes or invalid UTF-8 in the
            // string fields.
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ApLoginRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Default values are omitted; type 0 writes nothing, while type 1 writes tag byte 8
            // and then 1.
            if (type != 0) output.writeInt32(1, type);
            if (clientType != 0) output.writeInt32(2, clientType);
            if (userType != 0) output.writeInt32(3, userType);
            if (userid != 0) output.writeInt32(4, userid);
            if (!phone.isEmpty()) output.writeString(5, phone);
            if (!sig.isEmpty()) output.writeString(6, sig);
            if (!token.isEmpty()) output.writeString(7, token);
            if (serviceType != 0) output.writeEnum(8, serviceType);
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            // Must skip the same fields that writeTo skips; an 11-character ASCII phone adds 1 tag
            // byte + 1 length byte + 11 = 13.
            if (type != 0) size += CodedOutputStream.computeInt32Size(1, type);
            if (clientType != 0) size += CodedOutputStream.computeInt32Size(2, clientType);
            if (userType != 0) size += CodedOutputStream.computeInt32Size(3, userType);
            if (userid != 0) size += CodedOutputStream.computeInt32Size(4, userid);
            if (!phone.isEmpty()) size += CodedOutputStream.computeStringSize(5, phone);
            if (!sig.isEmpty()) size += CodedOutputStream.computeStringSize(6, sig);
            if (!token.isEmpty()) size += CodedOutputStream.computeStringSize(7, token);
            if (serviceType != 0) size += CodedOutputStream.computeEnumSize(8, serviceType);
            return size;
        }

        @Override
        public Parser<ApLoginRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The new builder gets this message's non-default fields.
            return newBuilder().mergeFrom(this);
        }

        @Override
        public ApLoginRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean isInitialized() {
            // proto3 has no required fields, so the message is always initialized.
            return true;
        }

        public static final class Builder extends AbstractMessageLite.Builder<Builder> {
            /**
             * The draft under construction; it is replaced by clear and after each build.
             */
            private ApLoginRequest result = new ApLoginRequest();

            private Builder() {
            }

            public Builder setType(int value) {
                result.type = value;
                return this;
            }

            public Builder setClientType(int value) {
                result.clientType = value;
                return this;
            }

            public Builder setUserType(int value) {
                result.userType = value;
                return this;
            }

            public Builder setUserid(int value) {
                result.userid = value;
                return this;
            }

            public Builder setPhone(String value) {
                // Null is rejected so the string fields stay non-null.
                if (value == null) throw new NullPointerException();
                result.phone = value;
                return this;
            }

            public Builder setSig(String value) {
                if (value == null) throw new NullPointerException();
                result.sig = value;
                return this;
            }

            public Builder setToken(String value) {
                if (value == null) throw new NullPointerException();
                result.token = value;
                return this;
            }

            public Builder setServiceType(ServiceType value) {
                if (value == null) throw new NullPointerException();
                // Stores the enum's number, not the constant.
                result.serviceType = value.getNumber();
                return this;
            }

            /**
             * Only non-default values in other overwrite the draft, so merging cannot reset a
             * field to 0 or the empty string.
             */
            public Builder mergeFrom(ApLoginRequest other) {
                if (other.type != 0) result.type = other.type;
                if (other.clientType != 0) result.clientType = other.clientType;
                if (other.userType != 0) result.userType = other.userType;
                if (other.userid != 0) result.userid = other.userid;
                if (!other.phone.isEmpty()) result.phone = other.phone;
                if (!other.sig.isEmpty()) result.sig = other.sig;
                if (!other.token.isEmpty()) result.token = other.token;
                if (other.serviceType != 0) result.serviceType = other.serviceType;
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    // A tag is the field number shifted left 3, ORed with the wire type. 8, 16,
                    // 24, 32 and 64 are varints for fields 1–4 and 8; 42, 50 and 58 are
                    // length-delimited (type 2) for fields 5–7.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Tag 0 means the end of input.
                            return this;
                        case 8:
                            result.type = input.readInt32();
                            break;
                        case 16:
                            result.clientType = input.readInt32();
                            break;
                        case 24:
                            result.userType = input.readInt32();
                            break;
                        case 32:
                            result.userid = input.readInt32();
                            break;
                        case 42:
                            // Rejects invalid UTF-8, as proto3 requires for string fields.
                            result.phone = input.readStringRequireUtf8();
                            break;
                        case 50:
                            result.sig = input.readStringRequireUtf8();
                            break;
                        case 58:
                            result.token = input.readStringRequireUtf8();
                            break;
                        case 64:
                            result.serviceType = input.readEnum();
                            break;
                        default:
                            // Unknown fields are skipped, not kept; skipField returns false for an
                            // end-group tag, which also ends the message.
                            if (!input.skipField(tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            @Override
            public Builder clear() {
                // Drops the draft and starts again from all defaults.
                result = new ApLoginRequest();
                return this;
            }

            @Override
            public ApLoginRequest build() {
                // There is no required-field check, so this is the same as buildPartial.
                return buildPartial();
            }

            @Override
            public ApLoginRequest buildPartial() {
                // The returned message is the draft itself; the builder switches to a copy so
                // later setters do not change what was returned.
                ApLoginRequest built = result;
                result = new ApLoginRequest().copyFrom(built);
                return built;
            }

            @Override
            public Builder clone() {
                // The merge skips only default values, which a fresh builder already has, so the
                // clone matches the draft.
                return new Builder().mergeFrom(result);
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public ApLoginRequest getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Copies every field, including zeros; String is immutable, so sharing the references is
         * enough.
         */
        private ApLoginRequest copyFrom(ApLoginRequest other) {
            type = other.type;
            clientType = other.clientType;
            userType = other.userType;
            userid = other.userid;
            phone = other.phone;
            sig = other.sig;
            token = other.token;
            serviceType = other.serviceType;
            return this;
        }
    }
}
