/*
 * Runs one Sentry report as a coroutine body. invoke uses create to build a fresh copy bound to
 * the given continuation, then runs invokeSuspend with Unit. With no throwable, the extraData text
 * becomes a breadcrumb whose category is event and whose level comes from
 * SentryHelper.scopeFor(reporter). With a throwable, nothing is sent unless reporter is at least
 * helper.minLevel; the exception is then captured, preceded by helper.report when the configured
 * Sentry settings enable sendExceptionChainAsBreadcrumbs. The body never suspends and returns
 * Unit.
 */
package app.di;

import app.configuration.Sentry;

import kotlin.jvm.functions.Function2;

import results.CoroutineResults;

import io.sentry.Breadcrumb;
import io.sentry.protocol.SentryId;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExceptionReporter extends SuspendLambda implements Function2<Object, Object, Object> {
     public final Throwable throwable;
     public final SentryHelper helper;
     /**
      * Severity as an int, compared with helper.minLevel before capture and mapped to a
      * SentryLevel for breadcrumbs.
      */
     public final int reporter;
     public final String extraData;
     public final String event;

    public ExceptionReporter(Throwable throwable, SentryHelper helper, int reporter, String extraData, String event, Continuation c) {
        super(2, c);
        this.throwable = throwable;
        this.helper    = helper;
        this.reporter  = reporter;
        this.extraData  = extraData;
        this.event      = event;
    }

    @Override
    public final Continuation create(Object m, Continuation e) {
        return new ExceptionReporter(this.throwable, this.helper, this.reporter, this.extraData, this.event, e);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExceptionReporter) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object t1) {
        CoroutineResults.throwOnFailure(t1);

        // Without a throwable the message is only recorded as a breadcrumb.
        if (this.throwable == null) {
            int level                        = this.reporter;
            io.sentry.SentryLevel sentryLevel = SentryHelper.scopeFor(level);

            String info = this.extraData;

            String event                     = this.event;

            Breadcrumb breadcrumb = new Breadcrumb();
            breadcrumb.setMessage(info);
            breadcrumb.setType(null);
            breadcrumb.setCategory(event);
            breadcrumb.setLevel(sentryLevel);
            io.sentry.Sentry.addBreadcrumb(breadcrumb);
        }

        Unit           unit         = Unit.INSTANCE;
        // Integer.compare(...) >= 0 lets an equal level through: with minLevel 2, reporter 2 is
        // captured and reporter 1 is dropped with nothing sent.
        if (this.throwable != null && Integer.compare(this.reporter, this.helper.minLevel) >= 0) {
            SentryHelper sentryHelper = this.helper;
            Sentry                 sentry       = sentryHelper.config.logging.sentry;
            // A null sentry section in the logging configuration skips the chain breadcrumbs but
            // still captures the exception below.
            if (sentry != null && sentry.sendExceptionChainAsBreadcrumbs) {
                sentryHelper.report(this.throwable, this.reporter);
            }

            // captureException sends the throwable as a Sentry event and returns the event id.
            SentryId sentryMultiplatform = io.sentry.Sentry.captureException(this.throwable);
            Intrinsics.checkNotNullExpressionValue(sentryMultiplatform, "captureException(...)");
            String name                            = sentryMultiplatform.toString();
            Intrinsics.checkNotNullExpressionValue(name, "toString(...)");


        }
        return unit;
    }
}
