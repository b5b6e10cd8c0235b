/*
 * Holds the single url field of a download-URL response read by
 * GetTrackDownloadUrlResponseSerializer. Equality, hashing and the readable string form all depend
 * on url alone.
 */
package app.track3;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GetTrackDownloadUrlResponse {
   /**
    * The Companion gives callers the serializer for this type without naming the serializer class
    * directly.
    */
   public static final GetTrackDownloadUrlResponseCompanion Companion = new GetTrackDownloadUrlResponseCompanion();
   public final String url;

   /**
    * seen is the bitmask of properties the decoder found, and bit 1 stands for url. For example,
    * seen = 0 throws a missing-field exception built from the serializer's descriptor, while seen
    * = 1 lets construction proceed.
    */
   public GetTrackDownloadUrlResponse(int seen, String url) {
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, GetTrackDownloadUrlResponseSerializer.INSTANCE.getDescriptor());
      }

      this.url = url;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetTrackDownloadUrlResponse)) {
         return false;
      } else {
         GetTrackDownloadUrlResponse that = (GetTrackDownloadUrlResponse)other;
         if (!mm.h_2.d(this.url, that.url)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Agrees with equals, because both look only at url.
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return android.support.v4.media.d_2.n(new StringBuilder("GetTrackDownloadUrlResponse(url="), this.url, ")");
   }
}
