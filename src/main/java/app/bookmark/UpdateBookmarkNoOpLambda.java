/*
 * A shared, stateless header-builder block. It only checks that its receiver is a non-null
 * HeadersBuilder, returns Unit, and adds no headers.
 */
package app.bookmark;

import io.ktor.http.HeadersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Builder block that leaves its receiver unchanged.
public final class UpdateBookmarkNoOpLambda implements Function1 {
   public static final UpdateBookmarkNoOpLambda INSTANCE = new UpdateBookmarkNoOpLambda();

   @Override
   public final Object invoke(Object receiver) {
      Intrinsics.checkNotNullParameter((HeadersBuilder)receiver, "<this>");
      return Unit.INSTANCE;
   }
}
