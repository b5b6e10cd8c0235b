package app.state2

/** A form field's validation message, as sign-in and sign-up report it. */
typealias FieldError = ValidationError

/** The "Delete from Library" prompt (MessageHandlerKt) over the books a Return would remove. */
typealias PromptLibraryDelete = DeleteFromLibrary
