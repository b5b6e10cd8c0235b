package app.configuration

/** The app flavor: a store of purchased books (Downpour) or a subscription (Unlimited). */
enum class Plan {
    Downpour, Unlimited;

    /** The flavor of the running build, read as Plan.Current.get(). */
    object Current {
        fun get(): Plan = currentPlan()
    }
}

/**
 * The flavor of this build: the appFlavor of the Build that BSAApplication fixes and startKoin
 * binds. Read after Koin has started.
 */
fun currentPlan(): Plan = org.koin.core.context.GlobalContext.get().get<Build>().appFlavor
