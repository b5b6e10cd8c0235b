/*
 * Converts IsFinishedDTO to and from any kotlinx.serialization format as a structure with one
 * required boolean element at index 0. Encoding writes that element between beginStructure and
 * endStructure. Decoding reads it either in one sequential pass or by element index. It tracks in
 * a bit mask whether the field appeared, and the DTO constructor then checks that mask.
 */
package app.rest;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

import kotlin.jvm.internal.Intrinsics;

public final class IsFinishedDTOSerializer
implements GeneratedSerializer {
    public static final IsFinishedDTOSerializer INSTANCE = new IsFinishedDTOSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor declares one element. The false argument marks isFinished as not
        // optional, so input must contain it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.BookRequests.IsFinishedDTO", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("isFinished", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private IsFinishedDTOSerializer() {
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // Untyped entry point required by the serializer interface. It casts and delegates to the
        // typed overload, so a value of another type throws ClassCastException.
        this.serialize(encoder, (IsFinishedDTO)object);
    }

    public KSerializer[] typeParametersSerializers() {
        return DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public IsFinishedDTO deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // bit mask of the fields that were read
        int seenFields = 1;
        boolean isFinished;
        if (compositeDecoder.decodeSequentially()) {
            isFinished = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
        } else {
            isFinished = false;
            seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 means no elements remain. Index 0 is isFinished, and any other index is
                // rejected with UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    isFinished = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    // If the field is repeated, the last value wins and the mask stays 1.
                    seenFields |= 1;
                    continue;
                }
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If isFinished never appeared, seenFields is still 0 and the constructor throws a
        // missing-field exception.
        return new IsFinishedDTO(seenFields, isFinished);
    }

    public void serialize(Encoder encoder, IsFinishedDTO isFinishedDTO) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(isFinishedDTO, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, isFinishedDTO.isFinished);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
