/*
 * Packs many unrelated one-argument lambdas into one class: the constructor stores three captured
 * objects, and type picks which body invoke runs. Type 0 starts the dependency graph by assembling
 * Koin modules in a fixed order and loading them, logging the time at INFO. Type 1 is store
 * middleware that logs analytics events for selected success actions and then forwards the action.
 * Types 2 to 4 wrap a next function into an ActionLambda, and the remaining types pass their
 * captured values and argument on to UI helpers for text input, radio drawing, browse rows,
 * bookmark menus and store subscription.
 */
package app.di;

import analytics.AnalyticsLogger;
import app.analytics.sync.AnalyticsEvent;
import app.analytics.sync.AnalyticsSource;
import app.analytics.sync.SendUserAnalyticsContinuation;
import app.analytics.sync.StoreMiddleware;
import app.configuration.Build;
import app.configuration.Configuration;
import app.core.SwitchFunction;
import app.di2.BookModule;
import app.di2.CoreModule;
import app.di2.LibraryModule;
import app.di2.NetworkModule;
import app.di2.SyncModule;
import app.di2.UserModule;
import app.http.UrlQueryAppender;
import app.jobs.BookmarkViewProjection;
import app.library.BookAboutSuccess;
import app.library.SuccessBook;
import app.library.SuccessSearchHits;
import app.result.DefaultSuccess;
import app.result.UserDataSuccess;
import app.result.UserSettingsSuccess;
import app.service.MapFactory;
import app.storage.ActionLambda;
import app.storage.ModuleConfigLambda;
import com.dorvevia.ui.components.TextInputKt;
import com.dorvevia.ui.components.widgets.RadioButtonKt;
import com.dorvevia.ui.components.widgets.RadioButtonProperties;
import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.book.bookmark.BookmarkListViewKt;
import com.dorvevia.ui.utils.MenuItem;
import com.dorvevia.ui.utils.StoreAsStateKt;
import com.dorvevia.ui.utils.StoreAsStateKt$asState$subscriber$1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import results.CoroutineResults;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import j1.ModuleList;
import j7.Storage;
import app.action.Action;
import store.AppStore;
import kotlin.jvm.internal.Intrinsics;
import n0.f1_2;
import n0.l3_2;
import n0.o0_2;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import ui.support.SupportModule;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the bodies of several one-argument lambdas; type selects which one runs.
 * */
public final class ModuleInitializer implements Function1 {
    /**
     * Chooses the case in invoke: 0 to 8 have their own bodies, and every other value falls
     * through to the store-subscription default.
     */
    public final int     type;
    /**
     * first, second and third hold different types in each case; every case casts them, so the
     * constructor must receive objects that match the type it is given.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from the fields: the three captured objects come first, in first,
     * second, third order, and type comes last.
     */
    public ModuleInitializer(Object object, Object object2, Object object3, int i) {
        this.type   = i;
        this.first  = object;
        this.second = object2;
        this.third  = object3;
    }

    @Override
    public final Object invoke(Object value) {
        Unit                      unit               = Unit.INSTANCE;
        switch (type) {
            case 0:
                Configuration         configuration  = (Configuration) first;
                Build                 sentryConfiguratio = (Build) second;
                Module[]              dependencies       = (Module[]) third;
                KoinApplication       koinApplication    = (KoinApplication) value;

                // A null KoinApplication is rejected here, before any module is built.
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                // The order of the add calls below is the order of the list handed to loadModules,
                // so reordering them changes the load order.
                ModuleList   moduleDefinitionArrayList = new ModuleList(16);
                moduleDefinitionArrayList.add(AppModule.INSTANCE);

                // Each inline module follows one pattern: create an empty non-eager Module, let a
                // configuring lambda register definitions in it, then append it. This Storage
                // instance is captured by SwitchFunction type 2.
                Storage                      base         = new Storage();
                SwitchFunction portalPersistenceLayer = new SwitchFunction(2, base);
                Module databaseModule       = new Module(false);
                portalPersistenceLayer.invoke(databaseModule);
                moduleDefinitionArrayList.add(databaseModule);

                // Preferences receives the Configuration and Build captured in first and second,
                // which is how those values reach the graph.
                Preferences userDataModule            = new Preferences(configuration, 0, sentryConfiguratio);
                Module configurationModule  = new Module(false);

                userDataModule.invoke(configurationModule);
                moduleDefinitionArrayList.add(configurationModule);

                // The ModuleConfigLambda and SupportModule instances are each built with a
                // different number, and the modules they fill are interleaved with the prebuilt
                // CoreModule, NetworkModule, BookModule, LibraryModule, SyncModule and UserModule
                // objects.
                ModuleConfigLambda networkModule                 = new ModuleConfigLambda(13);
                Module    moduleDefinition0             = new Module(false);
                networkModule.invoke(moduleDefinition0);
                moduleDefinitionArrayList.add(moduleDefinition0);
                moduleDefinitionArrayList.add(CoreModule.INSTANCE);

                ModuleConfigLambda      moduleDefinition          = new ModuleConfigLambda(6);
                Module        moduleDefinition2         = new Module(false);
                moduleDefinition.invoke(moduleDefinition2);
                moduleDefinitionArrayList.add(moduleDefinition2);

                moduleDefinitionArrayList.add(NetworkModule.INSTANCE);

                SupportModule moduleDefinition3 = new SupportModule(9);
                Module    moduleDefinition4 = new Module(false);

                moduleDefinition3.invoke(moduleDefinition4);
                moduleDefinitionArrayList.add(moduleDefinition4);

                moduleDefinitionArrayList.add(BookModule.INSTANCE);
                ModuleConfigLambda     syncModule                = new ModuleConfigLambda(5);
                Module core                      = new Module(false);
                syncModule.invoke(core);
                moduleDefinitionArrayList.add(core);

                moduleDefinitionArrayList.add(LibraryModule.INSTANCE);
                ModuleConfigLambda          moduleDefinition1         = new ModuleConfigLambda(10);
                Module        moduleDefinition5         = new Module(false);
                moduleDefinition1.invoke(moduleDefinition5);
                moduleDefinitionArrayList.add(moduleDefinition5);

                moduleDefinitionArrayList.add(SyncModule.INSTANCE);
                ModuleConfigLambda moduleDefinition6         = new ModuleConfigLambda(9);
                Module        moduleDefinition7         = new Module(false);
                moduleDefinition6.invoke(moduleDefinition7);
                moduleDefinitionArrayList.add(moduleDefinition7);

                moduleDefinitionArrayList.add(UserModule.INSTANCE);
                // Caller-supplied modules from third are appended last, after all built-in ones.
                moduleDefinitionArrayList.addAll(dependencies);

                ArrayList moduleList = moduleDefinitionArrayList.list;
                // toArray, sized to the list, copies every module, and ArraysKt.toList turns the
                // array back into the List that loadModules takes.
                Module[] moduleDefinitionArray = (Module[]) moduleList.toArray(new Module[moduleList.size()]);
                Intrinsics.checkNotNullParameter(moduleDefinitionArray, "modules");
                List       list                      = ArraysKt.toList(moduleDefinitionArray);

                Koin                 koin                       = koinApplication.getKoin();
                // Timing runs only when the Koin logger would print INFO messages; otherwise the
                // else branch loads the same list without nanoTime calls or the registry count.
                boolean                 moduleDefinition8         = koin.getLogger().isAt(Level.INFO);

                // The application's allowOverride is passed as the second loadModules argument;
                // the third argument is false in both branches.
                boolean                         isExperimental            = koinApplication.allowOverride;

                if (moduleDefinition8) {
                    long timeInNanoSeconds;
                    timeInNanoSeconds = System.nanoTime();
                    koin.loadModules(list, isExperimental, false);
                    // Elapsed nanoseconds divided by 1E06 give milliseconds: 2,500,000 ns is
                    // reported as 2.5 ms.
                    double moduleDefinition9 = Double.valueOf((System.nanoTime() - timeInNanoSeconds) / 1E06).doubleValue();
                    // The count is the size of the instance registry after loading, so it includes
                    // definitions from every module in the list plus any registered earlier.
                    int sessionWithType = ((Map) koin.getInstanceRegistry().getInstances()).size();
                    String msg = "Started " + sessionWithType + " definitions in " + moduleDefinition9 + " ms";
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    koin.getLogger().info(msg);
                } else {
                    koin.loadModules(list, isExperimental, false);
                }

                return unit;
            case 1:
                // Middleware body: first supplies the analytics source through its payload, second
                // is the next function, and third is the two-argument function handed to the
                // settings upload.
                UrlQueryAppender analyticsService              = (UrlQueryAppender) first;
                Function1                      unaryFunction                        = (Function1) second;
                Function2 unaryFunction2                       = (Function2) third;
                Action                  storeAction                          = (Action) value;

                Intrinsics.checkNotNullParameter(storeAction, "action");

                // Only the first matching class in this chain logs; any other action skips
                // analytics and is just forwarded.
                if (storeAction instanceof UserDataSuccess) {
                    AnalyticsSource source   = (AnalyticsSource) analyticsService.payload;
                    AnalyticsEvent            event         = AnalyticsEvent.LOGIN;
                    String                    id              = ((UserDataSuccess) storeAction).userData.userName;

                    // The login event carries the user's name under the key userName.
                    Map params2               = MapFactory.singleMap(new Pair("userName", id));

                    ((AnalyticsLogger) source).logEvent(event, params2);

                } else if (storeAction instanceof DefaultSuccess) {
                    AnalyticsSource source   = (AnalyticsSource) analyticsService.payload;
                    // Sign-up is logged with no parameters, so logEvent receives null for the map.
                    AnalyticsEvent            event         = AnalyticsEvent.SIGN_UP;

                    ((AnalyticsLogger) source).logEvent(event, null);

                } else if (storeAction instanceof BookAboutSuccess) {
                    AnalyticsSource source   = (AnalyticsSource) analyticsService.payload;
                    AnalyticsEvent            event         = AnalyticsEvent.SELECT_ITEM;
                    String                     id              = ((BookAboutSuccess) storeAction).bookData.bookId;
                    String                    id2                                = ((BookAboutSuccess) storeAction).bookData.title;

                    // Opening a book's about page sends two parameters: the book id under
                    // open_book_about and its title under book_title.
                    Map params2               = MapsKt.mapOf(new Pair[]{new Pair("open_book_about", id), new Pair("book_title", id2)});

                    ((AnalyticsLogger) source).logEvent(event, params2);

                } else if (storeAction instanceof SuccessSearchHits) {
                    AnalyticsSource source   = (AnalyticsSource) analyticsService.payload;
                    AnalyticsEvent            event         = AnalyticsEvent.SEARCH;
                    String                     id            = ((SuccessSearchHits) storeAction).searchQuery;

                    // The search event carries the raw query text under search_query.
                    Map params2               = MapFactory.singleMap(new Pair("search_query", id));

                    ((AnalyticsLogger) source).logEvent(event, params2);

                } else if (storeAction instanceof SuccessBook) {

                    AnalyticsSource source   = (AnalyticsSource) analyticsService.payload;
                    AnalyticsEvent            event         = AnalyticsEvent.VIEW_ITEM;
                    // The logged value is the SKU of the book's active product, so a SuccessBook
                    // reaching here needs a non-null activeProduct.
                    String                     id          = ((SuccessBook) storeAction).bookData.activeProduct.getSku();

                    Map params2               = MapFactory.singleMap(new Pair("set_active_book", id));

                    ((AnalyticsLogger) source).logEvent(event, params2);


                } else if (storeAction instanceof UserSettingsSuccess) {
                    // For settings success, a SendUserAnalyticsContinuation built from third and
                    // first is handed, together with CoroutineResults.defaultScope(), to
                    // com.bumptech.glide.e_2.P0.
                    com.bumptech.glide.e_2.P0(CoroutineResults.defaultScope(), null, null, new SendUserAnalyticsContinuation(unaryFunction2, analyticsService, null), 3);

                }
                // Every action is forwarded to next after any logging, whether or not it matched
                // one of the branches above.
                unaryFunction.invoke(storeAction);

                return unit;
            case 2:
                UrlQueryAppender analyticsService2             = (UrlQueryAppender) first;
                Function2 scope            = (Function2) second;
                Function1     unaryFunction3        = (Function1) third;
                Function1     next                         = (Function1) value;
                Intrinsics.checkNotNullParameter(next, "next");

                // Cases 2 to 4 take next from the argument and return a new ActionLambda with the
                // case number as its type. The argument orders differ: here it is first, next,
                // second, third; case 3 passes first, second, third, next; case 4 passes first,
                // second, third, next with different captured types. Each order must match what
                // ActionLambda expects for that type.
                return new ActionLambda(analyticsService2, next, scope, unaryFunction3, 2);
            case 3:
                StoreMiddleware analyticsMiddleware  = (StoreMiddleware) first;
                Function2 scope3           = (Function2) second;
                Function1     unaryFunction4        = (Function1) third;
                Function1     next2                        = (Function1) value;
                Intrinsics.checkNotNullParameter(next2, "next");

                return new ActionLambda(analyticsMiddleware, scope3, unaryFunction4, next2, 3);
            case 4:
                StoreMiddleware analyticsMiddleware2 = (StoreMiddleware) first;
                Function1     unaryFunction5      = (Function1) second;
                Function2 scope5           = (Function2) third;
                Function1     next3                       = (Function1) value;
                Intrinsics.checkNotNullParameter(next3, "next");

                return new ActionLambda(analyticsMiddleware2, unaryFunction5, scope5, next3, 4);
            case 5:
                // Cases 5 to 8 only cast their inputs and delegate, returning whatever the named
                // helper returns, so their results depend entirely on those helpers.
                Function1           unaryFunction6        = (Function1) first;
                f1_2             location               = (f1_2) second;
                f1_2             state                  = (f1_2) third;
                h2.b0_2          it                     = (h2.b0_2) value;

                return TextInputKt.onTextFieldValueChange(unaryFunction6, location, state, it);
            case 6:
                RadioButtonProperties radioButtonProperties  = (RadioButtonProperties) first;
                l3_2 navigationState           = (l3_2) second;
                l3_2 otherState                = (l3_2) third;
                h1.i_2        drawScope                   = (h1.i_2) value;

                return RadioButtonKt.drawRadioButtonCanvas(radioButtonProperties, navigationState, otherState, drawScope);
            case 7:
                List titleId              = (List) first;
                Function2 scopeSnapshotsList    = (Function2) second;
                Function2 scope8           = (Function2) third;
                y.a0_2     listScope                = (y.a0_2) value;

                return BrowsViewKt.invokeScrollableRowItems(titleId, scopeSnapshotsList, scope8, listScope);
            case 8:
                Function1     unaryFunction7     = (Function1) first;
                BookmarkViewProjection bookmarkViewProjection = (BookmarkViewProjection) second;
                Function1     unaryFunction8     = (Function1) third;
                MenuItem               menuItem             = (MenuItem) value;

                return BookmarkListViewKt.onBookmarkMenuClick(unaryFunction7, bookmarkViewProjection, unaryFunction8, menuItem);
            default:
            // Any type not matched above, including negative values and values over 8, lands here,
            // and first is cast to AppStore; a constructor call with mismatched objects throws
            // ClassCastException at this point.
            AppStore appStore            = (AppStore) first;
            StoreAsStateKt$asState$subscriber$1 subscriber       = (StoreAsStateKt$asState$subscriber$1) second;
            Function1 unaryFunction9 = (Function1) third;
            o0_2 composeState       = (o0_2) value;

            return StoreAsStateKt.subscribeAndDispose(appStore, subscriber, unaryFunction9, composeState);

        }
    }
}
