// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.error

// Maps download and network errors to the dialogs GlobalExceptionHandler shows.
typealias GlobalExceptionHandlerViewModel = app.error2.ErrorViewModel
