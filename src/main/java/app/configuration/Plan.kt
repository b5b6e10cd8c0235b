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
 * The flavor of this build. The package is com.dorvevia.unlimited and Build2.appFlavor is fixed to
 * Unlimited, so this is Unlimited too.
 */
fun currentPlan(): Plan = Plan.Unlimited
