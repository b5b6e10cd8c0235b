package qr

typealias a_2 = org.koin.core.qualifier.Qualifier
typealias b_2 = org.koin.core.qualifier.StringQualifier
