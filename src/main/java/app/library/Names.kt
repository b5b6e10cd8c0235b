package app.library

typealias GetAppState = suspend (Any?) -> app.state2.AppState?
typealias Next<T> = (T) -> Unit
typealias Ctx = Map<*, *>
typealias AppKodein = org.koin.core.Koin
