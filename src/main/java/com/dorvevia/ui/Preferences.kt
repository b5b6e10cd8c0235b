package com.dorvevia.ui

/**
 * The platform preferences handed to Koin at start (app.di.startKoin registers the instance as a
 * single).
 */
class ConfigurationProvider

typealias Preferences = ConfigurationProvider
