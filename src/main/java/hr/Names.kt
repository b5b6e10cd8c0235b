package hr

typealias ServiceLocator = org.koin.core.Koin
typealias a_2 = org.koin.core.Koin
