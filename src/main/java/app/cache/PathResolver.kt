package app.cache

/**
 * Where the download cache keeps its files. FileStorage, the implementation bound in Koin, lays
 * them out under the app's files directory; its users reach the files through it.
 */
interface PathResolver
