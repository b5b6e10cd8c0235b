/*
 * Accepts input that contains both "@" and "." anywhere, in any order, so "a.b@c" passes and
 * "user@host" fails. The message is built once, on the first validate call, from that call's field
 * name.
 */
package validation;

import app.di.PasswordRule;

import kotlin.text.StringsKt;

public final class EmailRule implements PasswordRule {
    public String message;

    @Override // app.di.PasswordRule
    public String getMessage() {
        return this.message;
    }

    @Override // app.di.PasswordRule
    public boolean validate(String input, String fieldName) {
        if (this.message == null) {
            this.message = fieldName + " input is not a valid email address";
        }
        return StringsKt.contains(input, "@", false) && StringsKt.contains(input, ".", false);
    }
}
