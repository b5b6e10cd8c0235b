// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.rating

// The rate-app flag RateDialogRoot collects, resets and clears.
typealias RateAppViewModel = app.sync.flows.FlagViewModel
