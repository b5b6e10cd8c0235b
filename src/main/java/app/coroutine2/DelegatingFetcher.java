/*
 * Use case that keeps a SessionRepository in source and passes its UseCaseDependencies straight to
 * the UseCase base constructor.
 */
package app.coroutine2;

import app.auth.SessionRepository;
import app.usecase.UseCase;
import app.usecase.UseCaseDependencies;

public final class DelegatingFetcher extends UseCase {
    public final SessionRepository source;

    public DelegatingFetcher(SessionRepository delegateFetcher, UseCaseDependencies dependencies) {
        super(dependencies);
        this.source = delegateFetcher;
    }
}
