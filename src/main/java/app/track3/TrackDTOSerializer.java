/*
 * Converts TrackDTO to and from a kotlinx.serialization structure of eight elements at fixed
 * indices 0 to 7: book, label, md5, name, order, runtime, size and license. The static descriptor
 * lists them, and childSerializers gives each element's serializer in the same index order.
 * deserialize reads the elements into locals and sets one bit per index in a seen mask, while
 * serialize writes every element in index order. TrackDTO's constructor validates the mask, so the
 * descriptor, both methods and the constructor's argument order must keep the same index
 * alignment.
 */
package app.track3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TrackDTOSerializer implements GeneratedSerializer {
   public static final TrackDTOSerializer INSTANCE = new TrackDTOSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The element count 8 must equal the number of addElement calls that follow, or later index
      // lookups fall out of range.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dorvevia.infrastructure.rest.book.track.TrackRequests.TrackDTO", INSTANCE, 8);
      generated.addElement("book", false);
      generated.addElement("label", false);
      generated.addElement("md5", false);
      generated.addElement("name", false);
      generated.addElement("order", false);
      generated.addElement("runtime", false);
      generated.addElement("size", false);
      // license is also marked non-optional: its key must be present, though its value may be
      // null.
      generated.addElement("license", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // Index 7 wraps the string serializer as nullable, which matches the nullable license
      // element.
      return new KSerializer[]{
         string,
         string,
         string,
         string,
         IntSerializer.INSTANCE,
         FloatSerializer.INSTANCE,
         LongSerializer.INSTANCE,
         kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(string)
      };
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Bridges the untyped interface method to the typed overload. A non-TrackDTO value raises
      // ClassCastException.
      this.serialize(encoder, (TrackDTO)value);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public final TrackDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TrackDTOSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      String book;
      String license;
      float runtime;
      String name;
      int order;
      String md5;
      String label;
      long size;
      int seen;
      // Sequential mode reads all eight elements in index order and sets seen to 255 (bits 1
      // through 128) in one step.
      if (composite.decodeSequentially()) {
         book = composite.decodeStringElement(descriptor, 0);
         label = composite.decodeStringElement(descriptor, 1);
         md5 = composite.decodeStringElement(descriptor, 2);
         name = composite.decodeStringElement(descriptor, 3);
         order = composite.decodeIntElement(descriptor, 4);
         runtime = composite.decodeFloatElement(descriptor, 5);
         size = composite.decodeLongElement(descriptor, 6);
         // null is passed as the previous value because no earlier license exists on this path.
         license = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, null);
         seen = 255;
      } else {
         // These are placeholder defaults for elements not yet read. They never reach a built
         // object, because the constructor throws unless every bit of seen is set.
         license = null;
         label = null;
         md5 = null;
         name = null;
         size = 0L;
         seen = 0;
         order = 0;
         boolean reading = true;
         book = null;
         runtime = 0.0F;

         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // Each case stores one element and sets bit 1 << index; for example, index 5 (runtime)
            // sets 32. -1 ends the loop, and an unknown index throws UnknownFieldException.
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  book = composite.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  label = composite.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  md5 = composite.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  name = composite.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  order = composite.decodeIntElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  runtime = composite.decodeFloatElement(descriptor, 5);
                  seen |= 32;
                  break;
               case 6:
                  size = composite.decodeLongElement(descriptor, 6);
                  seen |= 64;
                  break;
               case 7:
                  // The current license is handed over as the previous value, so a repeated key is
                  // decoded with the earlier result available.
                  license = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, license);
                  seen |= 128;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      // The structure is closed before the object is built and its seen mask validated.
      composite.endStructure(descriptor);
      return new TrackDTO(seen, book, label, md5, name, order, runtime, size, license);
   }

   public final void serialize(Encoder encoder, TrackDTO value) {
      SerialDescriptor descriptor = TrackDTOSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, value.book);
      composite.encodeStringElement(descriptor, 1, value.label);
      composite.encodeStringElement(descriptor, 2, value.md5);
      composite.encodeStringElement(descriptor, 3, value.name);
      composite.encodeIntElement(descriptor, 4, value.order);
      composite.encodeFloatElement(descriptor, 5, value.runtime);
      composite.encodeLongElement(descriptor, 6, value.size);
      // license takes the nullable path, so a null value is encoded as null instead of failing.
      composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.license);
      composite.endStructure(descriptor);
   }

   private TrackDTOSerializer() {
   }
}
