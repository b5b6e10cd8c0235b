package rr

typealias a_2 = org.koin.core.registry.ScopeRegistry
