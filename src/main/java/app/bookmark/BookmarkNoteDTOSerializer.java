/*
 * Converts BookmarkNoteDTO to and from kotlinx.serialization encoders and decoders through a
 * one-element descriptor whose only element, at index 0, is the required string note. Decoding
 * reads that element either directly or by looping over element indices, records what it saw in a
 * bit mask, and leaves it to the DTO's mask constructor to reject a missing note. Encoding writes
 * the same index 0 between beginStructure and endStructure.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BookmarkNoteDTOSerializer implements GeneratedSerializer {
   public static final BookmarkNoteDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      BookmarkNoteDTOSerializer serializer = new BookmarkNoteDTOSerializer();
      INSTANCE = serializer;
      // The element count 1 matches the single addElement call below. The false flag marks note as
      // not optional, which is why decoding demands bit 0.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.bookmark.BookmarkRequests.BookmarkNoteDTO", serializer, 1);
      serialDescriptor.addElement("note", false);
      descriptor = serialDescriptor;
   }

   private BookmarkNoteDTOSerializer() {
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The array follows element index order, so index 0 (note) is encoded as a plain string.
      KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final BookmarkNoteDTO deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      int seenMask;
      String note;
      // When the format promises elements in declared order, note is read straight from index 0
      // and marked seen, with no index loop.
      if (compositeDecoder.decodeSequentially()) {
         note = compositeDecoder.decodeStringElement(serialDescriptor, 0);
         seenMask = 1;
      } else {
         seenMask = 0;
         note = null;
         boolean reading = true;

         while(reading) {
            // -1 ends the structure and stops the loop. Any index other than 0 is not in the
            // descriptor and throws. If note arrives twice, the later value overwrites the earlier
            // one.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               note = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               seenMask |= 1;
            } else {
               reading = false;
            }
         }
      }

      // The structure is closed only after all elements are consumed. The mask constructor then
      // throws if note never appeared; empty input leaves seenMask at 0.
      compositeDecoder.endStructure(serialDescriptor);
      return new BookmarkNoteDTO(seenMask, note);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // This untyped entry point is required by the interface. It casts and delegates, so a value
      // of any other type fails with ClassCastException.
      serialize(encoder, (BookmarkNoteDTO)value);
   }

   public final void serialize(Encoder encoder, BookmarkNoteDTO value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      compositeEncoder.encodeStringElement(serialDescriptor, 0, value.note);
      compositeEncoder.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
