/*
 * Supplies default values and factories as a Function0 whose result depends only on the kind fixed
 * at construction. Kinds 0 to 28 have their own branches, and every other value, negatives
 * included, falls to the default branch. Branches return constants or null, or build serializers,
 * coroutine contexts, crypto providers and random generators, and some throw to signal that a
 * required value was never provided. Any throwable from a branch leaves invoke unchanged through
 * rethrow.
 */
package app.image3;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import runtime.KotlinArrays;
import app.collections.ArrayUtils;
import app.collections.RenderDispatcher;
import app.compose.DynamicLocal;
import app.compose.StaticLocal;
import app.content.ContentDefaults;
import kotlinx.coroutines.Dispatchers;
import app.crypto.CryptoProvider;
import app.crypto.ProviderLoader;
import app.crypto.ProviderRegistry;
import app.crypto.random.RandomDefaults;
import app.crypto.random.SecureRandomGenerator;
import app.di.AppStarter;
import kotlin.jvm.functions.Function0;
import app.locals.LocalDefinitions;
import app.modules.DiModule;
import app.params.ParameterList;
import app.provided.ProvidedObject;
import app.random.DefaultRandom;
import app.random.RandomSource;
import app.random.RandomSourceAdapter;
import app.random.SecureRandomSource;
import app.resources.ResourceLocals;
import results.CoroutineResults;
import app.sequences.PausedOwner;
import app.service.UtilsKt;
import app.text.Radix;

import billing.Partner;

import com.dorvevia.ui.components.widgets.autocomplete.AutoCompleteFormInputKt;
import com.dorvevia.ui.theme.ThemeKt;
import com.dorvevia.ui.utils.BuildCompositionLocalKt;
import com.dorvevia.ui.utils.ConfigurationCompositionLocalKt;
import com.dorvevia.ui.utils.StoreProviderKt;
import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

import java.lang.annotation.Annotation;
import java.security.SecureRandom;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.s_2;

public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return new ProvidedObject();
                case 1:
                    // Kinds 1 and 24 both yield null as their value.
                    return null;
                case 2:
                    DiModule module = AppStarter.defaultModule;
                    // Returns a one-element parameter list holding the name PurchaseHandler, built
                    // with the second argument 2.
                    return new ParameterList(ArrayUtils.asList(new Object[]{"PurchaseHandler"}), 2);
                case 3:
                    return new ParameterList(ArrayUtils.asList(new Object[]{"actions"}), 2);
                case 4:
                    Radix.check(16);
                    // Long.toString(0L, 16) is "0", so this branch returns "0x0" on every call.
                    String hex = Long.toString(0L, 16);
                    KotlinArrays.checkNotNullValue(hex, "toString(...)");
                    return "0x".concat(hex);
                case 5:
                    // Kinds 5, 6 and 7 each return a new one-element list holding null.
                    return new ParameterList(ArrayUtils.asList(new Object[]{null}), 2);
                case 6:
                    return new ParameterList(ArrayUtils.asList(new Object[]{null}), 2);
                case 7:
                    return new ParameterList(ArrayUtils.asList(new Object[]{null}), 2);
                case 8:
                    Partner[] values = Partner.values();
                    String[] names = {"google", "apple"};
                    // The names array is matched to Partner.values() by position, so the first
                    // constant serializes as google and the second as apple; the two null
                    // annotation entries follow the same order.
                    return EnumsKt.createAnnotatedEnumSerializer("com.dorvevia.legacy.domain.book.purchase.Partner",
                            values, names, new Annotation[][]{null, null}, null);
                case 9:
                    // Combines a new empty job with the IO dispatcher into one context for
                    // CoroutineResults.create.
                    return CoroutineResults.create(UtilsKt.createEmptyJob().plus(Dispatchers.getIO()));
                case 10:
                    return ContentDefaults.create();
                case 11:
                    // Maps the current shelf's ordinal to a marker string: 0 gives __PURCHASED__,
                    // 1 gives __BOOK_SHELF__, and any other ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = KotlinArrays.currentShelf().ordinal();
                    if (ordinal == 0) {
                        return "__PURCHASED__";
                    }
                    if (ordinal == 1) {
                        return "__BOOK_SHELF__";
                    }
                    throw new kotlin.NoWhenBranchMatchedException();
                case 12:
                    StaticLocal resourcesLocal = ResourceLocals.LOCAL_RESOURCES;
                    // This branch never returns a value: it throws the checked
                    // IllegalAccessException, which invoke does not declare and which leaves
                    // through rethrow unchanged.
                    throw new IllegalAccessException("Android resource local composition not provided.");
                case 13:
                    // Kinds 13 to 23 each delegate to a UI or view-model helper for their default
                    // value.
                    return AutoCompleteFormInputKt.defaultState();
                case 14:
                    return AutoCompleteFormInputKt.defaultQuery();
                case 15:
                    return ThemeKt.getDefaultColors();
                case 16:
                    return BuildCompositionLocalKt.missingLocalBuild();
                case 17:
                    return ConfigurationCompositionLocalKt.missingLocalConfiguration();
                case 18:
                    return StoreProviderKt.missingStore();
                case 19:
                    return StoreProviderKt.missingLogger();
                case 20:
                    return StoreProviderKt.missingAudioService();
                case 21:
                    return StoreProviderKt.missingAnalyticsService();
                case 22:
                    return StoreProviderKt.missingSamplePlayer();
                case 23:
                    return PlayerViewViewModel.createSleepTimerState();
                case 24:
                    DynamicLocal local = LocalDefinitions.LOCAL;
                    return null;
                case 25:
                    Lazy defaultProvider = CryptoProvider.DEFAULT;
                    // Maps each registered provider through ProviderLoader and takes the first
                    // non-null result; an empty registry or only null results reach the exception
                    // below.
                    Object provider = PausedOwner.firstOrNull(PausedOwner.mapNotNull(
                            RenderDispatcher.asSequence(RenderDispatcher.toList(ProviderRegistry.providers)),
                            ProviderLoader.INSTANCE));
                    if (provider == null) {
                        throw new IllegalStateException("No providers registered. Please provide a dependency or register provider explicitly"
                                .toString());
                    }
                    return (CryptoProvider) provider;
                case 26:
                    Lazy randomDefaults = RandomDefaults.DEFAULT;
                    Lazy providerDefaults = CryptoProvider.DEFAULT;
                    RandomSource source = DefaultRandom.SOURCE;
                    KotlinArrays.checkNotNullParameter(source, "cryptographyRandom");
                    SecureRandom random;
                    // A SecureRandomSource already holds a SecureRandom, which is reused directly;
                    // any other source is wrapped in an adapter, so SecureRandomGenerator receives
                    // a SecureRandom in both cases.
                    if ((Object) source instanceof SecureRandomSource) {
                        random = ((SecureRandomSource) (Object) source).secureRandom;
                    } else {
                        random = new RandomSourceAdapter(source);
                    }
                    KotlinArrays.checkNotNullParameter(random, "secureRandom");
                    return new SecureRandomGenerator(random);
                case 27:
                    return s_2.b();
                case 28:
                    return kotlinx.serialization.json.s_2.f();
                // Any kind outside 0 to 28 ends here rather than in an error.
                default:
                    return kotlinx.serialization.json.s_2.e();
            }
        } catch (Throwable thrown) {
            // The throw keyword is there only for the compiler's flow analysis: rethrow throws on
            // its own, so its return value is never used.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable,
        // checked or not, propagates as it is; the call site infers T as RuntimeException, so
        // invoke needs no throws clause.
        throw (T) thrown;
    }
}
