package app.result

import app.configuration.Configuration
import app.core.Environment
import org.koin.core.context.GlobalContext

/**
 * The account the app signs in with when nobody is signed in (DefaultLoginUseCase): the build's
 * configured demo account. Both environments use that one account; the build picks it per plan.
 */
fun defaultUsername(environment: Environment): String =
    GlobalContext.get().get<Configuration>().user.demoAccountUserName
