package app.configuration

import app.core.Environment

/** How the app was built: release or debug. */
enum class BuildType { Debug, Release }

/** The platform the app runs on. */
enum class Platform { Android, IOS }

/**
 * The build the app runs as, fixed by the Application (BSAApplication) and bound in Koin by
 * startKoin. Its appFlavor is the plan that currentPlan() reads.
 */
data class Build(
    val buildType: BuildType,
    val appFlavor: Plan,
    val platform: Platform,
    val version: Version,
) {
    /** Release builds run against production; debug builds against development. */
    val environment: Environment
        get() = when (buildType) {
            BuildType.Release -> Environment.production
            BuildType.Debug -> Environment.development
        }
}
