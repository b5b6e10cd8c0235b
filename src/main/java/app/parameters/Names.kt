/*
 * Names Koin's ParametersHolder DefinitionParameters for code in this package.
 */
package app.parameters

typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
