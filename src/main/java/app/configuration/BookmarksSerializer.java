/*
 * Converts Bookmarks to and from kotlinx.serialization formats as a one-element structure holding
 * a debounce duration. deserialize collects the element if it is present and passes a seen bit
 * with it to the Bookmarks constructor, which decides what an absent value becomes. serialize
 * leaves the element out when it equals five seconds, unless the format asks for defaults to be
 * written.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

public final class BookmarksSerializer implements GeneratedSerializer {

  public static final BookmarksSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    // INSTANCE must exist before the descriptor is built, since the descriptor is given it to
    // reach childSerializers.
    INSTANCE = new BookmarksSerializer();
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
    pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.Bookmarks", INSTANCE, 1);
    // true marks the element optional, so input without it is accepted rather than raising a
    // missing-field error.
    pluginGeneratedSerialDescriptor.addElement("fetchDebounceDuration", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private BookmarksSerializer() {
  }

  @Override
  public KSerializer[] childSerializers() {
    return new KSerializer[]{DurationSerializer.INSTANCE};
  }

  @Override
  public Bookmarks deserialize(Decoder decoder) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeDecoder composite = decoder.beginStructure(descriptor);
    Object fetchDebounceDuration = null;
    boolean decoding;
    // Bit 0 is set once the element has been decoded.
    int bitMask;
    // Sequential formats always supply the element, so bit 0 is set directly.
    if (composite.decodeSequentially()) {
      fetchDebounceDuration = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, null);
      bitMask = 1;
    } else {
      bitMask = 0;
      decoding = true;

      while (decoding) {
        // -1 ends the loop; any index other than 0 is rejected.
        int index = composite.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            decoding = false;
            break;
          case 0:
            fetchDebounceDuration = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, fetchDebounceDuration);
            bitMask |= 1;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
    }

    composite.endStructure(descriptor);
    // If the element never arrived, bitMask stays 0 and the duration passed is null.
    return new Bookmarks(
    bitMask,
            (Duration)fetchDebounceDuration
    );
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public void serialize(Encoder encoder, Bookmarks value) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // The field is a primitive long and goes through DurationCalls.box only when handed to
    // DurationSerializer.
    long duration = value.fetchDebounceDuration;
    // With defaults not encoded, a value of five seconds is omitted and six seconds is written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || !DurationCalls.equal(duration,DurationKt.toDuration(5, DurationUnit.SECONDS))) {
      output.encodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, DurationCalls.box(value.fetchDebounceDuration));
    }

    output.endStructure(descriptor);
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    return DefaultImpls.typeParametersSerializers(this);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Entry point from the untyped KSerializer interface; a non-Bookmarks argument fails the cast.
    serialize(encoder, (Bookmarks) value);
  }
}
