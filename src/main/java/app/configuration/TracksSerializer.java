/*
 * Converts Tracks to and from kotlinx.serialization formats as a structure of two optional
 * durations for track download links. The static block creates the singleton and its descriptor.
 * deserialize reads whichever durations arrive, sets one mask bit per element and lets the Tracks
 * constructor resolve what is missing. serialize drops each duration that matches its fixed
 * default, unless the format writes defaults.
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

public final class TracksSerializer implements GeneratedSerializer {

  public static final TracksSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    // INSTANCE is assigned before the descriptor is built because the descriptor is given it to
    // reach childSerializers.
    INSTANCE = new TracksSerializer();
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
    pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration.Tracks", INSTANCE, 2);
    // Both elements are optional, so input with neither still decodes, leaving the mask at 0 and
    // both durations null.
    pluginGeneratedSerialDescriptor.addElement("conservativeTrackDownloadUrlTTL", true);
    pluginGeneratedSerialDescriptor.addElement("refreshTrackDownloadUrlAfter", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private TracksSerializer() {
  }

  @Override
  public KSerializer[] childSerializers() {
    // One DurationSerializer serves both elements; the array order matches indices 0 and 1.
    DurationSerializer durationSerializer = DurationSerializer.INSTANCE;
    return new KSerializer[]{durationSerializer, durationSerializer};
  }

  @Override
  public Tracks deserialize(Decoder decoder) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeDecoder composite = decoder.beginStructure(descriptor);
    Object conservativeTrackDownloadUrlTTL = null;
    Object refreshTrackDownloadUrlAfter = null;
    boolean decoding;
    // Bit i is set once element i has been decoded.
    int bitMask;
    // Sequential formats supply both durations in order, so the mask is set to 3 at once.
    if (composite.decodeSequentially()) {
      conservativeTrackDownloadUrlTTL = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, null);
      refreshTrackDownloadUrlAfter = composite.decodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, null);
      bitMask = 3;
    } else {
      decoding = true;
      bitMask = 0;

      while (decoding) {
        // -1 ends the loop; indices beyond 1 throw UnknownFieldException.
        int index = composite.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            decoding = false;
            break;
          case 0:
            conservativeTrackDownloadUrlTTL = composite.decodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, conservativeTrackDownloadUrlTTL);
            bitMask |= 1;
            break;
          case 1:
            refreshTrackDownloadUrlAfter = composite.decodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, refreshTrackDownloadUrlAfter);
            bitMask |= 2;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
    }

    composite.endStructure(descriptor);
    // Bit 0 marks the first duration and bit 1 the second; input holding only the second gives
    // mask 2 and a null first duration.
    return new Tracks(
    bitMask,
            (Duration) conservativeTrackDownloadUrlTTL,
            (Duration) refreshTrackDownloadUrlAfter
    );
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public void serialize(Encoder encoder, Tracks value) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // Each duration is held as a primitive long and goes through DurationCalls.box only when
    // handed to DurationSerializer.
    long duration = value.conservativeTrackDownloadUrlTTL;
    // Default TTL is 23 hours 50 minutes.
    if (output.shouldEncodeElementDefault(descriptor, 0) || !DurationCalls.equal(duration, DurationCalls.plus(DurationKt.toDuration(23, DurationUnit.HOURS), DurationKt.toDuration(50, DurationUnit.MINUTES)))) {
      output.encodeSerializableElement(descriptor, 0, DurationSerializer.INSTANCE, DurationCalls.box(value.conservativeTrackDownloadUrlTTL));
    }

    duration = value.refreshTrackDownloadUrlAfter;
    // The second default, 23 hours, sits 50 minutes below the first; a refresh value of 23 hours
    // is omitted unless defaults are written, while 22 hours is written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || !DurationCalls.equal(duration, DurationKt.toDuration(23, DurationUnit.HOURS))) {
      output.encodeSerializableElement(descriptor, 1, DurationSerializer.INSTANCE, DurationCalls.box(value.refreshTrackDownloadUrlAfter));
    }

    output.endStructure(descriptor);
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    return DefaultImpls.typeParametersSerializers(this);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Entry point from the untyped KSerializer interface; a non-Tracks argument fails the cast.
    serialize(encoder, (Tracks) value);
  }
}
