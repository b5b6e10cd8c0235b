/*
 * Exception for a failed use case or listener, whose message names the kind of component and its
 * fully qualified class name.
 */
package app.usecase;

import app.error5.CancelableException;
import kotlin.reflect.KClass;

public final class UseCaseFailedException extends CancelableException {
    // Kind 1 is a cron, 2 an on-app-started listener, 3 an asynchronous event listener, 4 an asynchronous multi event listener, anything else a use case.
    private static String buildMessage(int n, KClass type) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        mm.h_2.w(type, "useCasesType");
                        // Any kind outside 1 to 4, such as 0 or 5, reaches this generic use-case
                        // message; for example, n = 2 takes the on-app-started branch instead.
                        return android.support.v4.media.d_2.k("Use case '", type.getQualifiedName(), "' failed.");
                    }
                    mm.h_2.w(type, "listenerType");
                    return android.support.v4.media.d_2.k("Asynchronous multi event listener '", type.getQualifiedName(), "' failed.");
                }
                mm.h_2.w(type, "listenerType");
                return android.support.v4.media.d_2.k("Asynchronous event listener '", type.getQualifiedName(), "' failed.");
            }
            mm.h_2.w(type, "onAppStartedListener");
            return android.support.v4.media.d_2.k("On app started listener '", type.getQualifiedName(), "' failed.");
        }
        mm.h_2.w(type, "cronType");
        // getQualifiedName is null for local or anonymous classes, so in those cases the message
        // receives null in place of a name.
        return android.support.v4.media.d_2.k("Cron '", type.getQualifiedName(), "' failed.");
    }

    public UseCaseFailedException(int n, KClass type) {
        // The message is built by a static helper because code before the super call cannot use
        // instance members.
        super(UseCaseFailedException.buildMessage(n, type));
    }
}
