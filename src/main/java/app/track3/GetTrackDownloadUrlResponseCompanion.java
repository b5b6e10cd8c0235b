/*
 * Returns the shared GetTrackDownloadUrlResponseSerializer singleton wherever a KSerializer for
 * the response is asked for.
 */
package app.track3;

import kotlinx.serialization.KSerializer;

public final class GetTrackDownloadUrlResponseCompanion {
   public final KSerializer serializer() {
      return GetTrackDownloadUrlResponseSerializer.INSTANCE;
   }
}
