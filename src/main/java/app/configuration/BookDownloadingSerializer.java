/*
 * Converts BookDownloading to and from kotlinx.serialization formats as a two-element structure
 * with both elements marked required. The static block creates the singleton and its descriptor.
 * deserialize reads elements either in fixed order or by index and records which ones arrived in a
 * bit mask. It hands that mask to the BookDownloading constructor, which throws if either element
 * is absent. serialize always writes both elements, the limit through a nullable Int serializer.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

public final class BookDownloadingSerializer implements GeneratedSerializer {

  public static final BookDownloadingSerializer INSTANCE;
  private static final SerialDescriptor descriptor;


  static {
    // INSTANCE is assigned before the descriptor is built because the descriptor is given it to
    // reach childSerializers.
    INSTANCE = new BookDownloadingSerializer();
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
    pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
            "com.dorvevia.domain.configuration.Configuration.BookDownloading",
            INSTANCE,
            2
    );
    // false marks the element as not optional; the order of these calls fixes the indices 0 and 1
    // used by encode and decode.
    pluginGeneratedSerialDescriptor.addElement("numberOfDownloadedBooksLimit", false);
    pluginGeneratedSerialDescriptor.addElement("defaultAutomaticallyStartBookDownloadingSetting", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private BookDownloadingSerializer() {
  }

  @Override
  public KSerializer[] childSerializers() {
    // Order must match the descriptor indices; the Int serializer is wrapped as nullable because
    // the limit may be null.
    return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BooleanSerializer.INSTANCE};
  }

  @Override
  public BookDownloading deserialize(Decoder decoder) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeDecoder composite = decoder.beginStructure(descriptor);
    Object numberOfDownloadedBooksLimit = null;
    boolean defaultAutomaticallyStartBookDownloadingSetting = false;

    // Bit i is set once element i has been decoded.
    int bitMask;
    boolean decoding;
    // Formats that promise every element in declared order are read straight through, so both bits
    // are set without checking.
    if (composite.decodeSequentially()) {
      numberOfDownloadedBooksLimit = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, numberOfDownloadedBooksLimit);
      defaultAutomaticallyStartBookDownloadingSetting = composite.decodeBooleanElement(descriptor, 1);
      bitMask = 3;
    } else {
      decoding = true;
      bitMask = 0;

      while (decoding) {
        // -1 signals the end of the structure; any index other than 0 or 1 is rejected.
        int index = composite.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            decoding = false;
            break;
          case 0:
            // For a plain Int a repeated key ends with its last value, but bit 0 is set either
            // way.
            numberOfDownloadedBooksLimit = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, numberOfDownloadedBooksLimit);
            bitMask |= 1;
            break;
          case 1:
            defaultAutomaticallyStartBookDownloadingSetting = composite.decodeBooleanElement(descriptor, 1);
            bitMask |= 2;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
    }

    composite.endStructure(descriptor);
    // If only the boolean arrived, bitMask is 2 and the constructor throws before any field is
    // stored.
    return new BookDownloading(
    bitMask,
            (Integer) numberOfDownloadedBooksLimit,
            defaultAutomaticallyStartBookDownloadingSetting
    );
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public void serialize(Encoder encoder, BookDownloading value) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, value.numberOfDownloadedBooksLimit);
    output.encodeBooleanElement(descriptor, 1, value.defaultAutomaticallyStartBookDownloadingSetting);
    output.endStructure(descriptor);
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    return DefaultImpls.typeParametersSerializers(this);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Entry point from the untyped KSerializer interface; anything other than a BookDownloading
    // fails the cast.
    serialize(encoder, (BookDownloading) value);
  }
}
