/*
 * Collects a new account's details in a scrolling form whose values all live in remembered local
 * state and are read only when Create Account is pressed. The library text drives the suggestion
 * list. Tapping a suggestion stores the library, fills the text with its name and builds one input
 * per required field. Typing in the field or clearing it drops all three back to empty. The names,
 * e-mail and passwords are independent of the library part, and nothing leaves the form until the
 * button hands the current values to the callback.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.model.RequiredFields
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSATextInput
import com.dorvevia.ui.components.widgets.autocomplete.AutoCompleteFormInput
import com.dorvevia.ui.components.widgets.autocomplete.LibraryAutoComplete
import com.dorvevia.ui.theme.DownpourTheme
import input.InputValue

/**
 * Set on every suggestion row, so a test can find and tap a library by this tag.
 */
const val CREATE_ACCOUNT_LIBRARY_ITEM_TEST_TAG = "create-account-library-item"
const val CREATE_ACCOUNT_BUTTON_TEST_TAG = "create-account-button"

/**
 * The sign-up form: first and last name, the library (a picker that filters [libraries] as the
 * user types; choosing one adds an input for each field that library requires), e-mail, password
 * and its repetition. Create Account hands everything to [onCreateAccount] in the order
 * (firstName, lastName, libraryId, requiredFields, email, password, confirmPass); the library id is
 * null while none is chosen. [isLoading] shows the button's progress and blocks a second submit.
 */
@Composable
fun CreateAccountView(
    isLoading: Boolean,
    libraries: List<LibraryAutoComplete>,
    onCreateAccount: (
        firstName: String,
        lastName: String,
        libraryId: Long?,
        requiredFields: List<Pair<RequiredFields, InputValue>>,
        email: String,
        password: String,
        confirmPass: String,
    ) -> Unit,
) {
    // remember keeps these values across recompositions only; if the composition is recreated,
    // every field starts empty again.
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var libraryQuery by remember { mutableStateOf("") }
    // Stays null until a suggestion is tapped, and its id is what the callback receives, so typed
    // text that matches a library but was never tapped still sends null.
    var selectedLibrary by remember { mutableStateOf<LibraryAutoComplete?>(null) }
    // Empty until a library is chosen; then it holds one pair per field that library requires,
    // each pair with its own holder for the typed text.
    var requiredInputs by remember { mutableStateOf(emptyList<Pair<RequiredFields, InputValue>>()) }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirmPass by remember { mutableStateOf("") }

    // Suggestions show while the user types and no library is chosen yet.
    val suggestions =
        if (selectedLibrary == null && libraryQuery.isNotEmpty()) libraries.filter { it.filter(libraryQuery) } else emptyList()

    // A lazy list, so the changing number of suggestion rows and required-field inputs sit in one
    // scrolling column with the fixed fields.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Spacer(modifier = Modifier.height(20.dp))
            Text("Create Account", color = DownpourTheme.colors.textPrimary, style = MaterialTheme.typography.h4)
            Spacer(modifier = Modifier.height(20.dp))
        }
        item {
            BSATextInput(
                value = firstName,
                onValueChange = { firstName = it },
                placeholder = "First Name",
                icon = { Icon(Icons.Filled.Person, "Person Icon") },
            )
        }
        item {
            BSATextInput(
                value = lastName,
                onValueChange = { lastName = it },
                placeholder = "Last Name",
                icon = { Icon(Icons.Filled.Person, "Person Icon") },
            )
        }
        // This field feeds libraryQuery, and the suggestions above are recomputed from it on each
        // recomposition.
        item {
            AutoCompleteFormInput(
                modifier = Modifier.fillMaxWidth(),
                value = libraryQuery,
                label = "Library",
                onClearClick = {
                    libraryQuery = ""
                    selectedLibrary = null
                    requiredInputs = emptyList()
                },
                onValueChanged = {
                    // Typing again drops the chosen library and its extra fields.
                    libraryQuery = it
                    selectedLibrary = null
                    requiredInputs = emptyList()
                },
            )
        }
        // Example: with query "sp" and no selection, each library whose filter accepts "sp" gets a
        // row; once one is tapped the selection is non-null and every row vanishes.
        items(suggestions) { library ->
            Text(
                text = library.libraryName,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(CREATE_ACCOUNT_LIBRARY_ITEM_TEST_TAG)
                    .clickable {
                        selectedLibrary = library
                        // Setting the state directly does not go through onValueChanged, so
                        // filling in the name here does not clear the selection just made.
                        libraryQuery = library.libraryName
                        // A new list is built on each choice, so choosing another library discards
                        // any text typed for the previous library's fields.
                        requiredInputs = library.requiredFields.map { field ->
                            field to mutableStateOf(TextFieldValue(""))
                        }
                    }
                    .padding(vertical = 10.dp),
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.body1,
            )
        }
        // Typing writes to the pair's own holder, not to requiredInputs, so the list keeps the
        // same pairs and the callback reads their current text.
        items(requiredInputs) { (field, input) ->
            BSATextInput(
                value = input.value,
                onValueChange = { input.value = it },
                placeholder = field.fieldDisplay,
            )
        }
        item {
            BSATextInput(
                value = email,
                onValueChange = { email = it },
                placeholder = "Email",
                icon = { Icon(Icons.Filled.Email, "Email Icon") },
            )
        }
        item {
            BSATextInput(
                value = password,
                onValueChange = { password = it },
                placeholder = "Password",
                icon = { Icon(Icons.Filled.Lock, "Lock Icon") },
                passwordField = true,
            )
        }
        item {
            BSATextInput(
                value = confirmPass,
                onValueChange = { confirmPass = it },
                placeholder = "Confirm Password",
                icon = { Icon(Icons.Filled.Lock, "Lock Icon") },
                passwordField = true,
            )
        }
        item {
            Spacer(modifier = Modifier.height(20.dp))
            // No check runs here: empty names, a null library id or two passwords that differ are
            // all passed on as they stand.
            BSAActionButton(
                onClick = {
                    onCreateAccount(firstName, lastName, selectedLibrary?.id, requiredInputs, email, password, confirmPass)
                },
                text = "Create Account",
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .testTag(CREATE_ACCOUNT_BUTTON_TEST_TAG),
                isLoading = isLoading,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
