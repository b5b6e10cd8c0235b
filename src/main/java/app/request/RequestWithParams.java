/*
 * Use case that keeps a settings repository in field request and a session repository in field
 * params, passing its shared dependencies to UseCase.
 */
package app.request;

import app.auth.SessionRepository;
import app.settings.SettingsRepository;
import app.usecase.UseCase;
import app.usecase.UseCaseDependencies;

public final class RequestWithParams extends UseCase {
    public RequestWithParams(SettingsRepository request, SessionRepository params, UseCaseDependencies dependencies) {
        super(dependencies);
        this.request = request;
        this.params = params;
    }

    public final SettingsRepository request;
    public final SessionRepository params;
}
