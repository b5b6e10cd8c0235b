package app.configuration

/** The app configuration (rest, database, logging ...) is one class; callers also name it Configuration2. */
typealias Configuration2 = Configuration

/** Build2.java is the decompiled copy of Build (its constructor arguments fixed by the shrinker). */
typealias Build2 = Build
