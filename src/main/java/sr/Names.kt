package sr

typealias a_2 = org.koin.core.scope.Scope
