/*
 * Converts GetTrackDownloadUrlResponse to and from a kotlinx.serialization structure with one
 * required string element, url, at index 0. A static descriptor built at class load defines that
 * element. deserialize collects url and a seen bitmask, which the response constructor then
 * checks. serialize writes the single element between beginStructure and endStructure.
 */
package app.track3;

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

public final class GetTrackDownloadUrlResponseSerializer implements GeneratedSerializer {
   public static final GetTrackDownloadUrlResponseSerializer INSTANCE = new GetTrackDownloadUrlResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // INSTANCE is already assigned at this point because static initialisers run in textual
      // order, and the descriptor declares exactly one element.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.track.TrackRequests.GetTrackDownloadUrlResponse", INSTANCE, 1);
      // false marks url as not optional, so input without it ends in a missing-field exception.
      generated.addElement("url", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The array order matches the descriptor indices: index 0 is a plain string.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Bridges the untyped interface method to the typed overload. A value of any other type
      // raises ClassCastException.
      this.serialize(encoder, (GetTrackDownloadUrlResponse)value);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public final GetTrackDownloadUrlResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = GetTrackDownloadUrlResponseSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen;
      String url;
      // In sequential mode the format supplies elements in index order, so url is read directly
      // and marked seen without asking for an index.
      if (composite.decodeSequentially()) {
         url = composite.decodeStringElement(descriptor, 0);
         seen = 1;
      } else {
         boolean reading = true;
         seen = 0;
         url = null;

         while (reading) {
            // -1 signals the end of the structure, and any index other than 0 is rejected with
            // UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
               reading = false;
            } else {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               url = composite.decodeStringElement(descriptor, 0);
               // Sets bit 1 so the constructor knows url was present. If the key never arrives,
               // seen stays 0 and construction throws.
               seen |= 1;
            }
         }
      }

      // The structure is closed only after every element has been read, and before the object is
      // built.
      composite.endStructure(descriptor);
      return new GetTrackDownloadUrlResponse(seen, url);
   }

   public final void serialize(Encoder encoder, GetTrackDownloadUrlResponse value) {
      SerialDescriptor descriptor = GetTrackDownloadUrlResponseSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, value.url);
      composite.endStructure(descriptor);
   }

   private GetTrackDownloadUrlResponseSerializer() {
   }
}
