package app.core

/** The server environment a build talks to. */
enum class Environment { production, development }

/** The environment of the running build, set by startKoin from Build.environment. */
lateinit var currentEnvironment: Environment
