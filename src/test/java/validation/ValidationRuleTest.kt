package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The field rules the account forms validate with (ModuleConfigLambda builds them per field). */
class ValidationRuleTest {

    @Test
    fun lengthRulesAcceptTheirBoundsAndNameTheField() {
        val minimum = ValidationRule(8, 2)
        assertTrue(minimum.validate("12345678", "Password"))
        val tooShort = ValidationRule(8, 2)
        assertFalse(tooShort.validate("1234567", "Password"))
        assertEquals("The Password input was not long enough. Expected 8 characters but has 7 characters", tooShort.message)

        assertTrue(ValidationRule(100, 1).validate("a".repeat(100), "Email"))
        assertFalse(ValidationRule(100, 1).validate("a".repeat(101), "Email"))
    }

    @Test
    fun characterClassRulesCount() {
        assertFalse(ValidationRule(1, 0).validate("12345678", "Password"))
        assertTrue(ValidationRule(1, 0).validate("1234567a", "Password"))
        assertFalse(ValidationRule(2, 3).validate("abc1", "Password"))
        assertTrue(ValidationRule(1, 4, null).validate("abc!", "Password"))
        // The two-argument constructor turns an unknown mode into the letter rule.
        assertFalse(ValidationRule(1, 7).validate("1234!", "Password"))
        assertTrue(ValidationRule(1, 7, null).validate("1234!", "Password"))
    }

    @Test
    fun emailRuleNeedsAtAndDot() {
        assertTrue(EmailRule().validate("reader@example.com", "Email"))
        val rule = EmailRule()
        assertFalse(rule.validate("reader.example.com", "Email"))
        assertEquals("Email input is not a valid email address", rule.message)
        assertFalse(EmailRule().validate("reader@example", "Email"))
    }
}
