package app.result

import app.di.InputValidator
import validation.EmailRule
import validation.ValidationRule

/*
 * What the account forms check in each field: the builder an InputValidator runs on itself before
 * it validates (it names the field its messages use and adds the rules, in order). ValidationRule
 * modes: 0 letters, 1 at most this long, 2 at least this long, 3 digits, 4 other characters.
 * The shrinker merged these lambdas with the app's other one-argument lambdas into
 * app.storage.ModuleConfigLambda (indexes 23 to 29, the same rules); the sign-in, sign-up and reset
 * forms build them here, so the account jobs do not wait on that class's Koin module branches.
 */

/** Sign-up first name: 2 to 100 characters (ModuleConfigLambda 23). */
val firstNameField: (InputValidator) -> Unit = {
    it.fieldName = "First name"
    it.rules.add(ValidationRule(2, 2))
    it.rules.add(ValidationRule(100, 1))
}

/** Sign-up last name: 2 to 100 characters (ModuleConfigLambda 24). */
val lastNameField: (InputValidator) -> Unit = {
    it.fieldName = "Last name"
    it.rules.add(ValidationRule(2, 2))
    it.rules.add(ValidationRule(100, 1))
}

/** Sign-up email: 4 to 100 characters and an email address (ModuleConfigLambda 25). */
val emailField: (InputValidator) -> Unit = {
    it.fieldName = "Email"
    it.rules.add(ValidationRule(4, 2))
    it.rules.add(ValidationRule(100, 1))
    it.rules.add(EmailRule())
}

/**
 * Sign-up password: 8 to 100 characters with at least one letter, one digit and one other
 * character (ModuleConfigLambda 26).
 */
val newPasswordField: (InputValidator) -> Unit = {
    it.fieldName = "Password"
    it.rules.add(ValidationRule(8, 2))
    it.rules.add(ValidationRule(100, 1))
    it.rules.add(ValidationRule(1, 0))
    it.rules.add(ValidationRule(1, 3))
    it.rules.add(ValidationRule(1, 4))
}

/** Sign-in user name: 4 to 100 characters and an email address (ModuleConfigLambda 27). */
val signInUserNameField: (InputValidator) -> Unit = {
    it.fieldName = "Username"
    it.rules.add(ValidationRule(4, 2))
    it.rules.add(ValidationRule(100, 1))
    it.rules.add(EmailRule())
}

/**
 * Sign-in password: 5 to 100 characters (ModuleConfigLambda 28). It names no field, so the
 * messages say "field", InputValidator's default.
 */
val signInPasswordField: (InputValidator) -> Unit = {
    it.rules.add(ValidationRule(5, 2))
    it.rules.add(ValidationRule(100, 1))
}

/** Reset-password user name: 5 to 100 characters and an email address (ModuleConfigLambda 29). */
val resetUserNameField: (InputValidator) -> Unit = {
    it.fieldName = "Username"
    it.rules.add(ValidationRule(5, 2))
    it.rules.add(ValidationRule(100, 1))
    it.rules.add(EmailRule())
}
