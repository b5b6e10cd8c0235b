/*
 * Converts UpdateBookmarkDTO to and from kotlinx.serialization formats using a four-element
 * descriptor: trackSystemName (0), trackPositionInSeconds (1), createdAt (2) and note (3), all
 * required. createdAt uses the ISO-8601 Instant serializer from slot 2 of
 * UpdateBookmarkDTO.serializers in both directions. deserialize fills locals plus a bit mask and
 * hands both to the DTO's mask constructor, which rejects incomplete input. serialize writes the
 * four elements in index order.
 */
package app.bookmark;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateBookmarkDTOSerializer implements GeneratedSerializer {
   public static final UpdateBookmarkDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      UpdateBookmarkDTOSerializer serializer = new UpdateBookmarkDTOSerializer();
      INSTANCE = serializer;
      // The four element slots match the four addElement calls. Their order fixes the indices used
      // by encoding, decoding and the mask bits.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.bookmark.BookmarkRequests.UpdateBookmarkDTO", serializer, 4);
      serialDescriptor.addElement("trackSystemName", false);
      serialDescriptor.addElement("trackPositionInSeconds", false);
      serialDescriptor.addElement("createdAt", false);
      serialDescriptor.addElement("note", false);
      descriptor = serialDescriptor;
   }

   private UpdateBookmarkDTOSerializer() {
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] fieldSerializers = UpdateBookmarkDTO.serializers;
      // These serializers are in index order. createdAt's serializer is taken from the DTO's
      // array, so the descriptor's children agree with what encode and decode use.
      KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, fieldSerializers[2], StringSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final UpdateBookmarkDTO deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      KSerializer[] fieldSerializers = UpdateBookmarkDTO.serializers;
      int seenMask;
      String trackSystemName = null;
      double trackPositionInSeconds;
      Instant createdAt;
      String note;
      // In-order formats deliver every element at its own index, so all four are read once and the
      // mask is set to 15 directly.
      if (compositeDecoder.decodeSequentially()) {
         trackSystemName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
         trackPositionInSeconds = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
         createdAt = (Instant)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, fieldSerializers[2], null);
         note = compositeDecoder.decodeStringElement(serialDescriptor, 3);
         seenMask = 15;
      } else {
         // These defaults remain until their element arrives. If an element is missing, the mask
         // constructor throws before a leftover 0.0 or null can end up in a DTO.
         trackPositionInSeconds = 0.0;
         seenMask = 0;
         createdAt = null;
         note = null;
         boolean reading = true;

         while(reading) {
            // Each index decodes one element and sets its bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8. -1
            // ends the loop, and any other index throws UnknownFieldException. Input holding only
            // createdAt and note ends with mask 12 (binary 1100).
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
               reading = false;
            } else if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     // The current createdAt is passed as the previous value, so a repeated
                     // element can take the earlier one into account. Repeated strings and doubles
                     // are simply overwritten.
                     createdAt = (Instant)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, fieldSerializers[2], createdAt);
                     seenMask |= 4;
                  } else {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     note = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                     seenMask |= 8;
                  }
               } else {
                  trackPositionInSeconds = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                  seenMask |= 2;
               }
            } else {
               trackSystemName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               seenMask |= 1;
            }
         }
      }

      // The structure is closed before construction, and the constructor then compares the mask
      // with 15.
      compositeDecoder.endStructure(serialDescriptor);
      return new UpdateBookmarkDTO(seenMask, trackSystemName, trackPositionInSeconds, createdAt, note);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (UpdateBookmarkDTO)value);
   }

   public final void serialize(Encoder encoder, UpdateBookmarkDTO value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      compositeEncoder.encodeStringElement(serialDescriptor, 0, value.trackSystemName);
      compositeEncoder.encodeDoubleElement(serialDescriptor, 1, value.trackPositionInSeconds);
      // Uses the same slot-2 serializer as decoding, so createdAt round-trips in the same ISO-8601
      // form.
      compositeEncoder.encodeSerializableElement(serialDescriptor, 2, UpdateBookmarkDTO.serializers[2], value.createdAt);
      compositeEncoder.encodeStringElement(serialDescriptor, 3, value.note);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
