package pr

typealias a_2 = org.koin.core.parameter.ParametersHolder
