package app.state2

/** A form field's validation message, as sign-in and sign-up report it. */
typealias FieldError = ValidationError
