/*
 * Encodes SimpleRequestData as a seven-element structure in field order and decodes it back. URL,
 * method, headers and priority go to their own serializers, while the two byte counts and the
 * display name are read as primitives. Decoding either reads all elements sequentially or loops
 * over the element indices the decoder returns, recording each one in a bit mask. The mask and the
 * collected values go to SimpleRequestData's deserializing constructor, which throws if any of the
 * seven bits is missing. The method and headers serializers come from
 * SimpleRequestData.serializers, so encoding and decoding use the same instances.
 */
package app.network;

import app.progress.Url;
import app.progress.UrlSerializer;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SimpleRequestDataSerializer implements GeneratedSerializer {
    public static final SimpleRequestDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SimpleRequestDataSerializer simpleRequestDataSerializer = new SimpleRequestDataSerializer();
        INSTANCE = simpleRequestDataSerializer;
        // The order of addElement calls defines indices 0 to 6, which serialize, deserialize and
        // childSerializers all use; the three must stay in step.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.framework.SimpleRequestData", simpleRequestDataSerializer, 7);
        // Each element is added with false, meaning not optional, so none may be left out of
        // input.
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("method", false);
        pluginGeneratedSerialDescriptor.addElement("headers", false);
        pluginGeneratedSerialDescriptor.addElement("priority", false);
        pluginGeneratedSerialDescriptor.addElement("expectedNumberOfBytesSent", false);
        pluginGeneratedSerialDescriptor.addElement("expectedNumberOfBytesReceived", false);
        pluginGeneratedSerialDescriptor.addElement("userFacingName", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SimpleRequestDataSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = SimpleRequestData.serializers;
        // Listed in element order. Slots 1 and 2 are shared with SimpleRequestData, so method and
        // headers use one enum serializer and one map serializer throughout.
        return new KSerializer[]{UrlSerializer.INSTANCE, serializers[1], serializers[2], PrioritySerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (SimpleRequestData) value);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public final void serialize(Encoder encoder, SimpleRequestData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Elements are written in index order 0 to 6, matching the descriptor.
        output.encodeSerializableElement(desc, 0, UrlSerializer.INSTANCE, value.url);
        KSerializer[] childSerializers = SimpleRequestData.serializers;
        output.encodeSerializableElement(desc, 1, childSerializers[1], value.method);
        output.encodeSerializableElement(desc, 2, childSerializers[2], value.headers);
        output.encodeSerializableElement(desc, 3, PrioritySerializer.INSTANCE, value.priority);
        output.encodeLongElement(desc, 4, value.expectedNumberOfBytesSent);
        output.encodeLongElement(desc, 5, value.expectedNumberOfBytesReceived);
        output.encodeStringElement(desc, 6, value.userFacingName);
        output.endStructure(desc);
    }

    @Override
    public final SimpleRequestData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] childSerializers = SimpleRequestData.serializers;
        boolean decodeSequentially = input.decodeSequentially();
        // url starts as null because each loop decode passes the previous value back to its child
        // serializer; the other locals are set in each branch below.
        Url url = null;
        Map headers;
        HttpMethod method;
        Priority priority;
        String userFacingName;
        long expectedNumberOfBytesSent;
        long expectedNumberOfBytesReceived;
        // bit mask of the elements that were read
        int seen;
        // Sequential mode reads all seven elements in order and sets the mask to 127 without
        // checking individual bits.
        if (decodeSequentially) {
            url = (Url) input.decodeSerializableElement(desc, 0, UrlSerializer.INSTANCE, null);
            method = (HttpMethod) input.decodeSerializableElement(desc, 1, childSerializers[1], null);
            headers = (Map) input.decodeSerializableElement(desc, 2, childSerializers[2], null);
            priority = (Priority) input.decodeSerializableElement(desc, 3, PrioritySerializer.INSTANCE, null);
            expectedNumberOfBytesSent = input.decodeLongElement(desc, 4);
            expectedNumberOfBytesReceived = input.decodeLongElement(desc, 5);
            userFacingName = input.decodeStringElement(desc, 6);
            seen = 127;
        } else {
            // These defaults take effect only when an element never arrives, and in that case the
            // constructor's mask check rejects the result.
            expectedNumberOfBytesSent = 0L;
            priority = null;
            method = null;
            headers = null;
            userFacingName = null;
            expectedNumberOfBytesReceived = 0L;
            seen = 0;
            boolean flag = true;
            while (flag) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 from decodeElementIndex means no elements remain.
                    case -1: {
                        flag = false;
                        break;
                    }
                    case 0: {
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated element goes through the child serializer again with that
                        // value.
                        url = (Url) input.decodeSerializableElement(desc, 0, UrlSerializer.INSTANCE, url);
                        // Bits 1, 2, 4 and so on up to 64 mark elements 0 to 6; for example,
                        // reading only url and method leaves seen at 3.
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        method = (HttpMethod) input.decodeSerializableElement(desc, 1, childSerializers[1], method);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        headers = (Map) input.decodeSerializableElement(desc, 2, childSerializers[2], headers);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        priority = (Priority) input.decodeSerializableElement(desc, 3, PrioritySerializer.INSTANCE, priority);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        expectedNumberOfBytesSent = input.decodeLongElement(desc, 4);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        expectedNumberOfBytesReceived = input.decodeLongElement(desc, 5);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        userFacingName = input.decodeStringElement(desc, 6);
                        seen |= 64;
                        break;
                    }
                    default: {
                        // Any index outside -1 to 6 is an unknown field and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        // The structure is closed before the object is built, so a missing-field error is thrown
        // only after the input has been fully read.
        input.endStructure(desc);
        return new SimpleRequestData(seen, url, method, headers, priority, expectedNumberOfBytesSent, expectedNumberOfBytesReceived, userFacingName);
    }
}
