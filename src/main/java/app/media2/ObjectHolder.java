/*
 * Packs many unrelated roles into one class: an integer kind plus three untyped slots, first,
 * second and third, that each constructor fills with its own arguments. Each method casts the
 * slots to the types its role expects and does not look at kind, so it works only on an instance
 * built by the matching constructor; otherwise it fails with ClassCastException or
 * NullPointerException. The roles include a media sample reader, an extractor chooser, a token
 * builder, an encoder front end, cast callbacks, an SQL span wrapper and three-map registries.
 * Some roles need calls in order: init before consume, and prepare before getPosition reports a
 * real position.
 */
package app.media2;

import android.content.SharedPreferences;
import android.database.CrossProcessCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import app.api.ApiClient;
import app.api.BaseClient;
import app.binder.BinderProxy;
import app.calls.CallbackRegistrar;
import app.calls.TaskSource;
import app.cast.model.LaunchOptions;
import app.cast.model.StatusNotifier;
import app.channel.ConnectedChannel;
import app.channel.RemoteService;
import app.channel.Session;
import app.channel.StringUtils;
import app.collect.Defaults;
import app.core.Container;
import app.descriptors.ClassifierDescriptor;
import app.dispatch.Dispatcher;
import app.dsl.Module;
import app.encoders.EncoderRegistry;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.error4.Format;
import app.error4.FormatBuilder;
import app.extractor.DefaultExtractorInput;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.ExtractorProvider;
import app.extractor.PurchaseWithCreditsContinuation;
import kotlin.jvm.functions.Function0;
import app.futures.Completer;
import app.futures.TaskPoster;
import app.ids.IdGenerator;
import app.instance.Factory;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.logs.Logger2;
import app.parameters.Options;
import app.player.ParserException;
import app.proto.ObjectEncoderContext;
import app.reflect.ArgumentRange;
import app.report.Payload;
import app.router.RouteInfo;
import app.routing.RouteTask;
import app.scheduling.Scheduler;
import app.scope.Scope;
import app.state2.Assertions;
import app.tasks.OutputInitializer;
import app.token.TokenResult;
import app.token.TokenSource;
import app.ts.ResultHandler;
import app.ts.SampleContext;
import app.upstream.DataSource;
import app.util.Clock;
import app.util.ParsableBuffer;
import app.util.PurchaseRedeemerContinuation;

import com.google.android.gms.internal.cast.y0_2;
import com.google.android.gms.internal.cast.z0_2;

import io.sentry.d3_2;
import io.sentry.k0;
import io.sentry.n4_2;
import io.sentry.r3_2;
import io.sentry.v0_2;
import io.sentry.v4_2;
import io.sentry.x4_2;
import io.sentry.y4_2;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ObjectHolder implements ResultHandler, OutputInitializer, TaskPoster, CallbackRegistrar {
    /**
     * Read only by clone and by the int constructor; the other constructors set their own fixed
     * value, such as 1, 2, 3, 6, 10, 18, 19 or 22 to 26.
     */
    public int kind;
    /**
     * The meaning of first, second and third depends on which constructor filled them, and every
     * method casts them without checking that they match.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Fills every slot as given, with no checks, so the caller must pick values that fit the
     * methods it will call.
     */
    public ObjectHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The query is read from second and the fragment from third. Each is passed to the span only
     * when it is non-null, and nothing happens when the span is null.
     */
    public final void applyUrlParts(v0_2 span) {
        if (span != null) {
            String query = (String) this.second;
            if (query != null) {
                span.A(query, "http.query");
            }
            String fragment = (String) this.third;
            if (fragment != null) {
                span.A(fragment, "http.fragment");
            }
        }
    }

    /**
     * Must run before consume, because it stores the clock in second and keeps the track output in
     * third. The track is requested with type 5, and the starting Format from first is sent to it.
     */
    @Override // app.ts.ResultHandler
    public final void init(Clock clock, ExtractorOutput extractorOutput, SampleContext trackOutput) {
        this.second = clock;
        trackOutput.checkInitialized();
        trackOutput.generateNewId();
        PurchaseWithCreditsContinuation output = extractorOutput.track(trackOutput.trackId, 5);
        this.third = output;
        output.format((Format) this.first);
    }

    @Override // app.ts.ResultHandler
    public final void consume(ParsableBuffer parsableBuffer) {
        // Fails here if init has not stored a clock yet.
        Assertions.checkNotNull((Clock) this.second);
        int sdk = PurchaseRedeemerContinuation.sdkVersion;
        Clock clock = (Clock) this.second;
        long timestamp;
        // Both clock fields are read under the clock's lock so they come from the same update. For
        // example, a lastTimestamp of 1000 and a timestampOffset of 500 give 1500. While
        // lastTimestamp is still the unset value, -9223372036854775807 (Long.MIN_VALUE + 1), the
        // clock's first sample timestamp is used instead.
        synchronized (clock) {
            long lastTimestamp = clock.lastTimestamp;
            timestamp = lastTimestamp != -9223372036854775807L ? lastTimestamp + clock.timestampOffset : clock.firstSampleTimestamp();
        }
        long offset = ((Clock) this.second).currentOffset();
        // The sample is dropped when either the time or the offset is still unset, and the buffer
        // is left unread.
        if (timestamp == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.first;
        // A changed offset is sent to the output as a rebuilt Format before the sample is written,
        // and first keeps that Format so the next call compares against it.
        if (offset != format.offsetUs) {
            FormatBuilder formatBuilder = format.buildUpon();
            formatBuilder.offsetUs = offset;
            Format updatedFormat = new Format(formatBuilder);
            this.first = updatedFormat;
            ((PurchaseWithCreditsContinuation) this.third).format(updatedFormat);
        }
        // All remaining bytes are written as one sample with flags 1, the same bit that
        // SampleIndex.nextSyncSampleIndex treats as a sync sample.
        int size = parsableBuffer.bytesLeft();
        ((PurchaseWithCreditsContinuation) this.third).writeSampleData(size, parsableBuffer);
        ((PurchaseWithCreditsContinuation) this.third).sampleMetadata(timestamp, 1, size, 0, null);
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // Kind 10 makes a deep copy: the copy is built from a clone of first, so its second is a
        // fresh clone of that value rather than of this.second. Every other kind falls back to
        // Object.clone.
        switch (this.kind) {
            case 10:
                ObjectHolder copy = new ObjectHolder((com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) this.first).clone());
                // Each list element is cloned into the copy's own list, so the two holders do not
                // share elements.
                for (Object item : (List) this.third) {
                    ((List) copy.third).add((com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) item).clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }

    public final TokenResult build() {
        // Only the expiration timestamp in second is required; the token string in first and the
        // source in third may be null. A null second gives the message "Missing required
        // properties: tokenExpirationTimestamp".
        String missing = ((Long) this.second) == null ? " tokenExpirationTimestamp" : "";
        if (missing.isEmpty()) {
            return new TokenResult((String) this.first, (Long) this.second, (TokenSource) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final void encode(Payload payload, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map map = (Map) this.first;
        // The context gets both maps and the registry, so nested values can find their own
        // encoders; only the Payload encoder is looked up here.
        ObjectEncoderContext objectEncoderContext = new ObjectEncoderContext(byteArrayOutputStream, map, (Map) this.second, (EncoderRegistry) this.third);
        ObjectEncoder objectEncoder = (ObjectEncoder) map.get(Payload.class);
        // Fails with EncodingException before anything is written when first has no encoder keyed
        // by Payload.class.
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(Payload.class));
        }
        objectEncoder.encode(payload, objectEncoderContext);
    }

    /**
     * The result must be a Bundle. A listener built from the preferences, module, bundle and
     * session key is added to the module's list and run on the module's scheduler. A callback that
     * wraps the listener is registered only when the module's router field is non-null.
     */
    @Override // app.tasks.OutputInitializer
    public final void onSuccess(Object result) {
        com.google.android.gms.internal.cast.c0_2 castModule = (com.google.android.gms.internal.cast.c0_2) this.first;
        String sessionKey = (String) this.second;
        SharedPreferences preferences = (SharedPreferences) this.third;
        Bundle bundle = (Bundle) result;
        Scheduler scheduler = castModule.a;
        com.bumptech.glide.e_2.z(scheduler);
        z0_2 listener = new z0_2(preferences, castModule, bundle, sessionKey);
        castModule.c.d.add(listener.c);
        scheduler.execute(new Dispatcher(3, listener));
        com.google.android.gms.internal.cast.t_2 router = castModule.b;
        if (router != null) {
            y0_2 callback = new y0_2(listener);
            Object[] args = {callback};
            com.google.android.gms.internal.cast.t_2.i.b("register callback = %s", args);
            com.bumptech.glide.e_2.u("Must be called from the main thread.");
            router.b.add(callback);
        }
    }

    /**
     * Combines the helper, both routes and the completer into one RouteTask and returns whatever
     * posting that task returns.
     */
    @Override // app.futures.TaskPoster
    public final Object attach(Completer completer) {
        com.google.android.gms.internal.cast.p_2 castHelper = (com.google.android.gms.internal.cast.p_2) this.first;
        RouteInfo route = (RouteInfo) this.second;
        RouteInfo otherRoute = (RouteInfo) this.third;
        return castHelper.b.post(new RouteTask(castHelper, route, otherRoute, completer));
    }

    /**
     * Sends the application id and launch options to the connected service as a one-way
     * transaction with code 13. It then records the task source as the pending launch.
     */
    @Override // app.calls.CallbackRegistrar
    public final void accept(ApiClient client, Object taskSource) {
        StatusNotifier notifier = (StatusNotifier) this.first;
        String applicationId = (String) this.second;
        LaunchOptions launchOptions = (LaunchOptions) this.third;
        BaseClient channel = (ConnectedChannel) client;
        TaskSource source = (TaskSource) taskSource;
        // The condition checked here is that the notifier's connectionState equals 2.
        com.bumptech.glide.e_2.C("Not connected to device", notifier.connectionState == 2);
        BinderProxy service = (RemoteService) channel.getService();
        // The string is written before the launch options; the order of the writes is the order in
        // which the data is sent.
        Parcel parcel = service.obtainData();
        parcel.writeString(applicationId);
        com.google.android.gms.internal.cast.u_2.c(parcel, launchOptions);
        service.transactOneWay(parcel, 13);
        // Under the notifier's lock, any launch that is already pending is failed with status 2477
        // before the new source replaces it, so at most one launch waits at a time.
        synchronized (notifier.lock) {
            if (notifier.pendingLaunch != null) {
                notifier.failPendingLaunch(2477);
            }
            notifier.pendingLaunch = source;
        }
    }

    /**
     * Returns -1 until prepare has stored an input in third.
     */
    public final long getPosition() {
        Object input = this.third;
        if (((ExtractorInput) input) != null) {
            return ((ExtractorInput) input).getPosition();
        }
        return -1L;
    }

    /**
     * Joins first and second with a dash and adds "-1" or "-0" when third holds a Boolean. For
     * example, "abc", "def" and true give "abc-def-1", and a null third gives "abc-def".
     */
    public final String toHeaderValue() {
        if (((Boolean) this.third) != null) {
            return String.format("%s-%s-%s", (io.sentry.protocol.t_2) this.first, (x4_2) this.second, ((Boolean) this.third).booleanValue() ? "1" : "0");
        }
        return String.format("%s-%s", (io.sentry.protocol.t_2) this.first, (x4_2) this.second);
    }

    /**
     * Makes a new input for the given range on every call and keeps it in third for getPosition.
     * An extractor is chosen only once, and it is initialized with the output only on the call
     * that chooses it.
     */
    public final void prepare(DataSource dataSource, Uri uri, Map map, long position, long length, ExtractorOutput extractorOutput) throws IOException {
        DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataSource, position, length);
        this.third = extractorInput;
        // An extractor chosen by an earlier call is reused without sniffing and is not initialized
        // again.
        if (((Extractor) this.second) != null) {
            return;
        }
        Extractor[] extractors = ((ExtractorProvider) this.first).createExtractors(uri, map);
        // When there is only one candidate, it is taken without sniffing the stream.
        if (extractors.length == 1) {
            this.second = extractors[0];
        } else {
            for (Extractor extractor : extractors) {
                try {
                    // Candidates are tried in the order the provider returned them, and the first
                    // one whose sniff succeeds wins. An EOFException only moves on to the next
                    // candidate.
                    if (extractor.sniff(extractorInput)) {
                        this.second = extractor;
                        break;
                    }
                } catch (EOFException ignored) {
                    // Not enough data for this extractor; the next one is tried.
                } finally {
                    // Sniffing may only peek: unless an extractor was found, the read position
                    // must still equal the start position. The peek position is then reset so the
                    // next candidate starts from the beginning.
                    Assertions.checkState(((Extractor) this.second) != null || extractorInput.position == position);
                    extractorInput.peekPosition = 0;
                }
            }
            // For example, two failing candidates A and B give "None of the available extractors
            // (A, B) could read the stream." An empty candidate array gives "()".
            if (((Extractor) this.second) == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int sdk = PurchaseRedeemerContinuation.sdkVersion;
                StringBuilder names = new StringBuilder();
                for (int index = 0; index < extractors.length; index++) {
                    names.append(extractors[index].getClass().getSimpleName());
                    if (index < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String message = sb.append(names.toString()).append(") could read the stream.").toString();
                uri.getClass();
                throw new ParserException(message, null, false, 1);
            }
        }
        ((Extractor) this.second).init(extractorOutput);
    }

    /**
     * Runs the operation and returns its result. A cursor result is wrapped so it can be tracked
     * later. Any other result, or a throw, is recorded as a "db.sql.query" span, which is created
     * only when a parent span exists.
     */
    public final Object performSql(String str, Function0 operation) {
        Intrinsics.checkNotNullParameter(str, "sql");
        // The start time is taken before the operation runs, so the span covers how long the
        // operation took.
        d3_2 startTimestamp = ((k0) this.first).y().getDateProvider().a();
        v0_2 span = null;
        try {
            Object result = operation.invoke();
            // A CrossProcessCursor is returned wrapped, together with this holder and the SQL
            // text. No span is made here, so the finally block does nothing on this path.
            if (result instanceof CrossProcessCursor) {
                return new io.sentry.android.sqlite.SentryCrossProcessCursor((CrossProcessCursor) result, this, str);
            }
            v0_2 parent = ((k0) this.first).o();
            // The span's status is OK when the operation returns. Its context is tagged
            // auto.db.sqlite.
            span = parent != null ? parent.y("db.sql.query", str, startTimestamp, io.sentry.z0_2.SENTRY) : null;
            v4_2 spanContext = span != null ? span.q() : null;
            if (spanContext != null) {
                spanContext.Z = "auto.db.sqlite";
            }
            if (span != null) {
                span.e(y4_2.OK);
            }
            return result;
        } catch (Throwable th) {
            v0_2 parent = ((k0) this.first).o();
            span = parent != null ? parent.y("db.sql.query", str, startTimestamp, io.sentry.z0_2.SENTRY) : null;
            v4_2 spanContext = span != null ? span.q() : null;
            if (spanContext != null) {
                spanContext.Z = "auto.db.sqlite";
            }
            if (span != null) {
                span.e(y4_2.INTERNAL_ERROR);
            }
            if (span != null) {
                span.p(th);
            }
            throw sneakyThrow(th);
        } finally {
            // The blocked_main_thread flag is always attached, and a call stack only when that
            // flag is true. With a database name in second, db.system is sqlite and db.name is
            // set; without one, db.system is in-memory.
            if (span != null) {
                boolean blocked = ((k0) this.first).y().getMainThreadChecker().a();
                span.A(blocked, "blocked_main_thread");
                if (blocked) {
                    span.A(((n4_2) this.third).b(), "call_stack");
                }
                String databaseName = (String) this.second;
                if (databaseName != null) {
                    span.A("sqlite", "db.system");
                    span.A(databaseName, "db.name");
                } else {
                    span.A("in-memory", "db.system");
                }
                span.z();
            }
        }
    }

    /**
     * Fills three maps from one call: key to value, value back to key, and key to number.
     * Repeating a key overwrites the entries. For example, register("a", 1, "x") followed by
     * register("a", 2, "y") leaves {a=y}, {x=a, y=a} and {a=2}.
     */
    public final void register(String str, int i, String str2) {
        ((Map) this.first).put(str, str2);
        ((Map) this.second).put(str2, str);
        ((Map) this.third).put(str, Integer.valueOf(i));
    }

    /**
     * Kind 10 gets two empty values and a list. Kinds 12 and 15 leave every slot null. Kind 13
     * fills only first.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        if (kind == 10) {
            this.first = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
            this.second = new com.google.android.gms.internal.measurement.c_2("", 0L, null);
            this.third = new ArrayList();
        } else if (kind != 15 && kind != 12) {
            if (kind == 13) {
                this.first = Defaults.create();
            } else {
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
            }
        }
    }

    /**
     * Kind 6 stores the string in third, the session in first and the logger in second.
     */
    public ObjectHolder(String str, Session session, Logger2 logger2) {
        this.kind = 6;
        this.third = str;
        this.first = session;
        this.second = logger2;
    }

    public ObjectHolder(IdGenerator idGenerator) {
        this.kind = 3;
        this.third = idGenerator;
        // The counter starts at a random multiple of 10000, between 0 and 655350000, because the
        // low 16 bits of a random long range from 0 to 65535.
        this.second = new AtomicLong((StringUtils.random.nextLong() & 65535) * 10000);
    }

    public ObjectHolder(com.google.android.gms.internal.measurement.c_2 measurementValue) {
        this.kind = 10;
        this.first = measurementValue;
        // Second starts as a clone of first, and third starts as an empty list.
        this.second = (com.google.android.gms.internal.measurement.c_2) measurementValue.clone();
        this.third = new ArrayList();
    }

    public ObjectHolder(k0 hub, String str) {
        this.kind = 19;
        Intrinsics.checkNotNullParameter(hub, "hub");
        this.first = hub;
        this.second = str;
        // The object kept in third is built from the hub's options and is read by performSql only
        // when the main thread was blocked.
        this.third = new n4_2(hub.y());
        r3_2.r().d("SQLite");
    }

    public ObjectHolder(String str, int i) {
        // Delegates with a fixed static hub as the first argument; the int argument is not read.
        this(io.sentry.e0_2.a, str);
    }

    /**
     * Kind 24 gets a fresh ConcurrentHashMap in third.
     */
    public ObjectHolder(Module module, Factory factory) {
        this.kind = 24;
        this.first = module;
        this.second = factory;
        this.third = new ConcurrentHashMap();
    }

    /**
     * Leaves the options as null.
     */
    public ObjectHolder(Logger logger, Scope scope) {
        this(logger, scope, null);
    }

    public ObjectHolder(Logger logger, Scope scope, Options options) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.first = logger;
        this.second = scope;
        this.third = options;
    }

    /**
     * Kind 26 gets a ConcurrentHashMap in second and a HashMap in third.
     */
    public ObjectHolder(Container container) {
        this.kind = 26;
        Intrinsics.checkNotNullParameter(container, "_koin");
        this.first = container;
        this.second = new ConcurrentHashMap();
        this.third = new HashMap();
    }

    /**
     * Kind 1 starts with a Format that has only its sample MIME type set; init and consume use
     * this Format from first.
     */
    public ObjectHolder(String str) {
        this.kind = 1;
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.sampleMimeType = str;
        this.first = new Format(formatBuilder);
    }

    /**
     * Kind 2 sets only the provider; prepare fills second and third later.
     */
    public ObjectHolder(ExtractorProvider extractorProvider) {
        this.kind = 2;
        this.first = extractorProvider;
    }

    /**
     * Only the descriptor and the argument list are checked for null; the third argument may be
     * null.
     */
    public ObjectHolder(ClassifierDescriptor descriptor, List list, ObjectHolder enhancedClassifierDescriptor) {
        this.kind = 23;
        Intrinsics.checkNotNullParameter(descriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        this.first = descriptor;
        this.second = list;
        this.third = enhancedClassifierDescriptor;
    }

    /**
     * Only the argument range is checked for null; the lists and the method are stored unchecked.
     */
    public ObjectHolder(ArgumentRange argumentRange, List[] argumentLists, Method method) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(argumentRange, "argumentRange");
        this.first = argumentRange;
        this.second = argumentLists;
        this.third = method;
    }

    /**
     * Kind 18 without bytes leaves second and third null.
     */
    public ObjectHolder(io.sentry.android.core.x_2 options) {
        this.kind = 18;
        this.first = options;
        this.second = null;
        this.third = null;
    }

    public ObjectHolder(io.sentry.android.core.x_2 options, byte[] bytes) {
        this.kind = 18;
        this.first = options;
        this.second = bytes;
        this.third = null;
    }

    /**
     * Equivalent to kind 12, which leaves every slot null.
     */
    public ObjectHolder() {
        this(12);
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the original throwable propagates whether it is
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t) so the compiler sees that branch end.
        throw (E) thrown;
    }
}
