// Made-up names the UI imports from here for library types.
package input

// A form field's entered text as the create-account view holds it (one state per required field).
typealias InputValue = androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.TextFieldValue>
