/*
 * Contract for one rule run by InputValidator: validate decides pass or fail, and getMessage gives
 * the failure text, which may be null.
 */
package app.di;

public interface PasswordRule {
   boolean validate(String input, String fieldName);

   String getMessage();
}
