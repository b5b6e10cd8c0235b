/*
 * Implements many small one-argument functions in one class: invoke casts its argument to the type
 * the chosen index expects, then calls it, registers Koin definitions on it, reads a value from
 * it, or fills it with settings. The file-level Suppress and OptIn let the code reach Koin
 * internals such as _createdAtStart and eagerInstances. Cases 5 and 6 build root-scope singletons
 * whose instance factories are DefinitionLambda objects. Cases 16 to 22 select or test app state
 * and actions, and cases 23 onward configure an InputValidator. Each caller must pass the type its
 * index expects, because a mismatched class makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.storage

import app.booksource.EventBus
import app.inject.Definitions as KoinDefinitions
import org.koin.core.definition.Definition
import app.database.User
import app.di.DefinitionLambda
import app.di.InputValidator
import app.cash.sqldelight.db.SqlCursor as FieldsHolder
import app.library.FailureMessage
import app.library.SuccessOwnedBooks
import app.library.SuccessWishlist
import userstate.UserState
import app.state2.AppState
import app.action.Action
import app.store.StoreScope
import validation.EmailRule
import validation.ValidationRule
import kotlin.jvm.internal.Reflection
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/**
 * Small functions for queries, dependency modules, state selection and form validation,
 * chosen by [index].
 */
class ModuleConfigLambda(val index: Int) : (Any?) -> Any? {
    /**
     * The mapper and selector branches return values that the caller uses, and the others return
     * Unit. The else branch serves every index from 29 up and any negative index.
     */
    override fun invoke(p0: Any?): Any? = when (index) {
        0 -> {
            p0 as (String) -> Unit
            // Passes the fixed string "User" to the callback, and indexes 0 to 4 all do exactly
            // this.
            p0.invoke("User")
            Unit
        }
        1 -> {
            p0 as (String) -> Unit
            p0.invoke("User")
            Unit
        }
        2 -> {
            p0 as (String) -> Unit
            p0.invoke("User")
            Unit
        }
        3 -> {
            p0 as (String) -> Unit
            p0.invoke("User")
            Unit
        }
        4 -> {
            p0 as (String) -> Unit
            p0.invoke("User")
            Unit
        }
        5 -> {
            p0 as Module
            // Builds a singleton definition for EventBus in the root scope with no qualifier,
            // whose instance factory is DefinitionLambda(13), and registers it on the module.
            val bean1 = KoinDefinitions.createSingle(
                BeanDefinition<EventBus>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(EventBus::class.java),
                    null,
                    DefinitionLambda(13) as Definition<EventBus>,
                    Kind.Singleton
                ), p0
            )
            // When the module was declared createdAtStart, the definition is also queued in
            // eagerInstances, so Koin creates it at startup rather than on first request.
            if (p0._createdAtStart) p0.eagerInstances.add(bean1)
            val bean2 = KoinDefinitions.createSingle(
                BeanDefinition<Lazy<*>>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(Lazy::class.java),
                    null,
                    DefinitionLambda(14) as Definition<Lazy<*>>,
                    Kind.Singleton
                ), p0
            )
            if (p0._createdAtStart) p0.eagerInstances.add(bean2)
            Unit
        }
        6 -> {
            p0 as Module
            // All four definitions in this case use the Lazy class, the root scope and a null
            // qualifier, and differ only in their factory, DefinitionLambda 15 to 18.
            val bean1 = KoinDefinitions.createSingle(
                BeanDefinition<Lazy<*>>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(Lazy::class.java),
                    null,
                    DefinitionLambda(15) as Definition<Lazy<*>>,
                    Kind.Singleton
                ), p0
            )
            if (p0._createdAtStart) p0.eagerInstances.add(bean1)
            val bean2 = KoinDefinitions.createSingle(
                BeanDefinition<Lazy<*>>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(Lazy::class.java),
                    null,
                    DefinitionLambda(16) as Definition<Lazy<*>>,
                    Kind.Singleton
                ), p0
            )
            if (p0._createdAtStart) p0.eagerInstances.add(bean2)
            val bean3 = KoinDefinitions.createSingle(
                BeanDefinition<Lazy<*>>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(Lazy::class.java),
                    null,
                    DefinitionLambda(17) as Definition<Lazy<*>>,
                    Kind.Singleton
                ), p0
            )
            if (p0._createdAtStart) p0.eagerInstances.add(bean3)
            val bean4 = KoinDefinitions.createSingle(
                BeanDefinition<Lazy<*>>(
                    ScopeRegistry.rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(Lazy::class.java),
                    null,
                    DefinitionLambda(18) as Definition<Lazy<*>>,
                    Kind.Singleton
                ), p0
            )
            if (p0._createdAtStart) p0.eagerInstances.add(bean4)
            Unit
        }
        7 -> {
            p0 as FieldsHolder
            // Reads column 0 as text, and the !! throws NullPointerException when that column is
            // NULL.
            p0.getString(0)!!
        }
        8 -> {
            p0 as User
            p0.id
        }
        9 -> {
            p0 as Module
            Unit
        }
        10 -> {
            p0 as Module
            Unit
        }
        11 -> {
            p0 as ContentNegotiation.Config
            // Registers kotlinx JSON for content negotiation. Unknown keys in responses are
            // skipped instead of failing decoding, and with explicitNulls off, null properties are
            // left out when encoding and absent nullable fields decode as null.
            p0.json(
                Json {
                    ignoreUnknownKeys = true
                    explicitNulls = false
                })
            Unit
        }
        12 -> {
            p0 as JsonBuilder
            // Applies the same two settings as case 11 to a JsonBuilder for a Json built
            // elsewhere.
            p0.ignoreUnknownKeys = true
            p0.explicitNulls = false
            Unit
        }
        13 -> {
            p0 as Module
            Unit
        }
        14 -> {
            p0 as Boolean
            Unit
        }
        15 -> {
            // Time, then day/month/year
            p0 as kotlinx.datetime.format.DateTimeFormatBuilder.WithDateTime
            // The builder appends components in call order, so these calls must stay in sequence;
            // amPmHour with ZERO padding always writes two digits, 01 to 12.
            p0.amPmHour(kotlinx.datetime.format.Padding.ZERO)
            c7.d_2.x(p0, ':')
            p0.minute()
            c7.d_2.x(p0, ' ')
            // Writes the literal markers AM and PM, independent of locale.
            p0.amPmMarker("AM", "PM")
            c7.d_2.x(p0, ' ')
            p0.dayOfMonth()
            c7.d_2.x(p0, '/')
            p0.monthNumber()
            c7.d_2.x(p0, '/')
            p0.year()
            Unit
        }
        16 -> {
            p0 as StoreScope
            // Selects the user state and narrows it with a predicate over two UserState values,
            // taken from DefinitionLambda(19).
            p0.select { it.userState }.filter(DefinitionLambda(19) as (UserState, UserState) -> Boolean)
        }
        17 -> {
            p0 as AppState
            p0.userState
        }
        18 -> {
            p0 as StoreScope
            p0.select { it.userLibrary }
        }
        19 -> {
            p0 as AppState
            p0.userLibrary
        }
        20 -> {
            // The nullable cast admits null, which gives false, as does every other action. Only a
            // SuccessOwnedBooks whose loading is finished gives true.
            p0 as Action?
            p0 is SuccessOwnedBooks && p0.isFinishedLoading
        }
        21 -> {
            p0 as Action
            // Matches a wishlist success or a failure message, so this test also ends on errors;
            // case 22 is identical.
            p0 is SuccessWishlist || p0 is FailureMessage
        }
        22 -> {
            p0 as Action
            p0 is SuccessWishlist || p0 is FailureMessage
        }
        23 -> {
            p0 as InputValidator
            p0.fieldName = "First name"
            val rules = p0.rules
            // Rules are appended after any already in the validator's list, and the order of the
            // add calls is the order they are stored.
            rules.add(ValidationRule(2, 2))
            rules.add(ValidationRule(100, 1))
            Unit
        }
        24 -> {
            p0 as InputValidator
            p0.fieldName = "Last name"
            val rules = p0.rules
            rules.add(ValidationRule(2, 2))
            rules.add(ValidationRule(100, 1))
            Unit
        }
        25 -> {
            p0 as InputValidator
            p0.fieldName = "Email"
            val rules = p0.rules
            // Email adds an EmailRule after its two ValidationRules.
            rules.add(ValidationRule(4, 2))
            rules.add(ValidationRule(100, 1))
            rules.add(EmailRule())
            Unit
        }
        26 -> {
            p0 as InputValidator
            p0.fieldName = "Password"
            val rules = p0.rules
            // Password gets five ValidationRules and no EmailRule.
            rules.add(ValidationRule(8, 2))
            rules.add(ValidationRule(100, 1))
            rules.add(ValidationRule(1, 0))
            rules.add(ValidationRule(1, 3))
            rules.add(ValidationRule(1, 4))
            Unit
        }
        27 -> {
            p0 as InputValidator
            p0.fieldName = "Username"
            val rules = p0.rules
            rules.add(ValidationRule(4, 2))
            rules.add(ValidationRule(100, 1))
            rules.add(EmailRule())
            Unit
        }
        28 -> {
            p0 as InputValidator
            // This case leaves fieldName as it was and only adds rules.
            val rules = p0.rules
            rules.add(ValidationRule(5, 2))
            rules.add(ValidationRule(100, 1))
            Unit
        }
        else -> {
            // Index 29 and any index not matched above end up here, setting the field name to
            // Username with an EmailRule.
            p0 as InputValidator
            p0.fieldName = "Username"
            val rules = p0.rules
            rules.add(ValidationRule(5, 2))
            rules.add(ValidationRule(100, 1))
            rules.add(EmailRule())
            Unit
        }
    }
}
