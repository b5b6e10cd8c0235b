/*
 * Converts the top-level Configuration to and from kotlinx.serialization formats as an
 * eleven-element structure, delegating each element to its own section serializer. Elements 1, 4,
 * 7 and 9 are marked required and the rest optional. deserialize gathers whichever sections arrive
 * and records them in an eleven-bit mask. It passes the mask and the values to the Configuration
 * constructor, which decides what missing sections become. serialize always writes the required
 * sections. It writes each optional one only when the format asks for defaults or mm.h_2.d returns
 * false for the value and a freshly built default section.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls;

public final class ConfigurationSerializer implements GeneratedSerializer {

  public static final ConfigurationSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    // INSTANCE is assigned first because the descriptor below is given it to reach
    // childSerializers.
    INSTANCE = new ConfigurationSerializer();
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
    // The count 11 must equal the number of addElement calls, and each call's position is the
    // index used in childSerializers, deserialize and serialize.
    pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvevia.domain.configuration.Configuration", INSTANCE, 11);
    // Moving an element shifts both its index and its mask bit; bookmarks, for example, is index 2
    // and bit 4.
    pluginGeneratedSerialDescriptor.addElement("rateApp", true);
    pluginGeneratedSerialDescriptor.addElement("bookDownloading", false);
    pluginGeneratedSerialDescriptor.addElement("bookmarks", true);
    pluginGeneratedSerialDescriptor.addElement("userBook", true);
    pluginGeneratedSerialDescriptor.addElement("user", false);
    pluginGeneratedSerialDescriptor.addElement("tracks", true);
    pluginGeneratedSerialDescriptor.addElement("system", true);
    pluginGeneratedSerialDescriptor.addElement("rest", false);
    pluginGeneratedSerialDescriptor.addElement("database", true);
    pluginGeneratedSerialDescriptor.addElement("logging", false);
    pluginGeneratedSerialDescriptor.addElement("featureFlags", true);
    descriptor = pluginGeneratedSerialDescriptor;

  }

  private ConfigurationSerializer() {
  }

  @Override
  public KSerializer[] childSerializers() {
    // Same order as the descriptor; a new section needs a matching addElement, a decode case and
    // an encode step.
    return new KSerializer[]{
            RateAppSerializer.INSTANCE,
            BookDownloadingSerializer.INSTANCE,
            BookmarksSerializer.INSTANCE,
            UserBookSerializer.INSTANCE,
            UserSerializer.INSTANCE,
            TracksSerializer.INSTANCE,
            SystemSerializer.INSTANCE,
            RestSerializer.INSTANCE,
            DatabaseSerializer.INSTANCE,
            LoggingSerializer.INSTANCE,
            FeatureFlagsSerializer.INSTANCE
    };
  }

  @Override
  public Configuration deserialize(Decoder decoder) {
    SerialDescriptor descriptor = getDescriptor();
    CompositeDecoder composite = decoder.beginStructure(descriptor);
    // Sections start as null and stay null if never decoded; their bits stay clear, so the
    // constructor receives both the gap and the mask.
    Object rateApp = null;
    Object bookDownloading = null;
    Object bookmarks = null;
    Object userBook = null;
    Object user = null;
    Object tracks = null;
    // Bit i is set once element i has been decoded.
    int bitMask = 0;
    Object system = null;
    Object rest = null;
    Object database = null;
    Object logging = null;
    Object featureFlags = null;

    boolean decoding;

    // Sequential input supplies all eleven sections in order, so the mask ends at 2047 with every
    // bit set.
    if (composite.decodeSequentially()) {
      rateApp = composite.decodeSerializableElement(descriptor, 0, RateAppSerializer.INSTANCE, null);
      bitMask |= 1;

      bookDownloading = composite.decodeSerializableElement(descriptor, 1, BookDownloadingSerializer.INSTANCE, null);
      bitMask |= 2;

      bookmarks = composite.decodeSerializableElement(descriptor, 2, BookmarksSerializer.INSTANCE, null);
      bitMask |= 4;

      userBook = composite.decodeSerializableElement(descriptor, 3, UserBookSerializer.INSTANCE, null);
      bitMask |= 8;

      user = composite.decodeSerializableElement(descriptor, 4, UserSerializer.INSTANCE, null);
      bitMask |= 16;

      tracks = composite.decodeSerializableElement(descriptor, 5, TracksSerializer.INSTANCE, null);
      bitMask |= 32;

      system = composite.decodeSerializableElement(descriptor, 6, SystemSerializer.INSTANCE, null);
      bitMask |= 64;

      rest = composite.decodeSerializableElement(descriptor, 7, RestSerializer.INSTANCE, null);
      bitMask |= 128;

      database = composite.decodeSerializableElement(descriptor, 8, DatabaseSerializer.INSTANCE, null);
      bitMask |= 256;

      logging = composite.decodeSerializableElement(descriptor, 9, LoggingSerializer.INSTANCE, null);
      bitMask |= 512;

      featureFlags = composite.decodeSerializableElement(descriptor, 10, FeatureFlagsSerializer.INSTANCE, null);
      bitMask |= 1024;
    } else {
      decoding = true;

      while (decoding) {
        // -1 ends decoding; sections may arrive in any order, and an index above 10 throws
        // UnknownFieldException.
        int index = composite.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            decoding = false;
            break;
          case 0:
            // Bit i belongs to element i: index 0 sets 1 and index 10 sets 1024.
            rateApp = composite.decodeSerializableElement(descriptor, 0, RateAppSerializer.INSTANCE, rateApp);
            bitMask |= 1;
            break;
          case 1:
            bookDownloading = composite.decodeSerializableElement(descriptor, 1, BookDownloadingSerializer.INSTANCE, bookDownloading);
            bitMask |= 2;
            break;
          case 2:
            bookmarks = composite.decodeSerializableElement(descriptor, 2, BookmarksSerializer.INSTANCE, bookmarks);
            bitMask |= 4;
            break;
          case 3:
            userBook = composite.decodeSerializableElement(descriptor, 3, UserBookSerializer.INSTANCE, userBook);
            bitMask |= 8;
            break;
          case 4:
            user = composite.decodeSerializableElement(descriptor, 4, UserSerializer.INSTANCE, user);
            bitMask |= 16;
            break;
          case 5:
            tracks = composite.decodeSerializableElement(descriptor, 5, TracksSerializer.INSTANCE, tracks);
            bitMask |= 32;
            break;
          case 6:
            system = composite.decodeSerializableElement(descriptor, 6, SystemSerializer.INSTANCE, system);
            bitMask |= 64;
            break;
          case 7:
            rest = composite.decodeSerializableElement(descriptor, 7, RestSerializer.INSTANCE, rest);
            bitMask |= 128;
            break;
          case 8:
            database = composite.decodeSerializableElement(descriptor, 8, DatabaseSerializer.INSTANCE, database);
            bitMask |= 256;
            break;
          case 9:
            logging = composite.decodeSerializableElement(descriptor, 9, LoggingSerializer.INSTANCE, logging);
            bitMask |= 512;
            break;
          case 10:
            featureFlags = composite.decodeSerializableElement(descriptor, 10, FeatureFlagsSerializer.INSTANCE, featureFlags);
            bitMask |= 1024;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
    }

    composite.endStructure(descriptor);
    // Each cast matches the serializer used for that index, so reordering a decode case without
    // its cast fails here with a ClassCastException.
    return new Configuration(
    bitMask,
            (RateApp) rateApp,
            (BookDownloading) bookDownloading,
            (Bookmarks) bookmarks,
            (UserBook) userBook,
            (User) user,
            (Tracks) tracks,
            (System) system,
            (Rest) rest,
            (Database) database,
            (LoggingConfiguration) logging,
            (FeatureFlags) featureFlags
    );
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public void serialize(Encoder encoder, Configuration value) {
    SerialDescriptor descriptor = getDescriptor();
    // The structure is opened before any element and closed after the last, whichever optional
    // elements are skipped.
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // Optional elements are written only when they differ from their defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || !mm.h_2.d(value.rateApp, new RateApp())) {
      // A fresh RateApp is built on every serialize call just for this check.
      output.encodeSerializableElement(descriptor, 0, RateAppSerializer.INSTANCE, value.rateApp);
    }

    // bookDownloading is required, so it is written with no default check; user, rest and logging
    // are treated the same way.
    output.encodeSerializableElement(descriptor, 1, BookDownloadingSerializer.INSTANCE, value.bookDownloading);
    if (output.shouldEncodeElementDefault(descriptor, 2) || !mm.h_2.d(value.bookmarks, new Bookmarks())) {
      output.encodeSerializableElement(descriptor, 2, BookmarksSerializer.INSTANCE, value.bookmarks);
    }

    if (output.shouldEncodeElementDefault(descriptor, 3) || !mm.h_2.d(value.userBook, new UserBook())) {
      output.encodeSerializableElement(descriptor, 3, UserBookSerializer.INSTANCE, value.userBook);
    }

    output.encodeSerializableElement(descriptor, 4, UserSerializer.INSTANCE, value.user);
    if (output.shouldEncodeElementDefault(descriptor, 5) || !mm.h_2.d(value.tracks, new Tracks())) {
      output.encodeSerializableElement(descriptor, 5, TracksSerializer.INSTANCE, value.tracks);
    }

    if (output.shouldEncodeElementDefault(descriptor, 6) || !mm.h_2.d(value.system, new System())) {
      output.encodeSerializableElement(descriptor, 6, SystemSerializer.INSTANCE, value.system);
    }

    output.encodeSerializableElement(descriptor, 7, RestSerializer.INSTANCE, value.rest);
    // The default database compared against is built from a zero duration and the constant 7, so a
    // database equal to that is skipped when defaults are not encoded.
    if (output.shouldEncodeElementDefault(descriptor, 8) || !mm.h_2.d(value.database, new Database(time.DurationCalls.box(0L), 7))) {
      output.encodeSerializableElement(descriptor, 8, DatabaseSerializer.INSTANCE, value.database);
    }

    output.encodeSerializableElement(descriptor, 9, LoggingSerializer.INSTANCE, value.logging);
    if (output.shouldEncodeElementDefault(descriptor, 10) || !mm.h_2.d(value.featureFlags, new FeatureFlags())) {
      output.encodeSerializableElement(descriptor, 10, FeatureFlagsSerializer.INSTANCE, value.featureFlags);
    }

    output.endStructure(descriptor);
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    return DefaultImpls.typeParametersSerializers(this);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Entry point from the untyped KSerializer interface; a non-Configuration argument fails the
    // cast.
    serialize(encoder, (Configuration) value);
  }
}
