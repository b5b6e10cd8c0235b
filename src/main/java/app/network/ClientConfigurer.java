/*
 * Builds the lambda blocks that configure an HTTP client from one ApiRequester, as a single
 * Function1 whose branch field picks which block runs. The client block (branch 0) sets two flags,
 * installs a plugin block and two module blocks over the requester's settings, and then installs a
 * default-request block. That default-request block (branch 2) sets the base URL from storeCode,
 * nests a header block and fixes Content-Type, and the header block copies storeHeaders. The
 * timeout block (branch 1) is not created by the other branches and reads the REST timeout from
 * settings. Every block returns Unit.
 */
package app.network;

import app.adapters.LambdaAdapter;
import app.configuration.Configuration;
import app.plugins.PluginConfigBlock;
import app.storage.ModuleConfigLambda;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import time.DurationCalls;
import books.m0_2;

/**
 * Configuration blocks for the REST client, selected by {@link #branch}:
 * 0 sets up the client, 1 the request timeout, 2 the default request,
 * any other value the default headers.
 */
public final class ClientConfigurer implements Function1 {
    /**
     * Picks the block that invoke runs. Branch 0 creates a branch 2 block, and branch 2 creates a
     * branch 3 block, which falls into the default case.
     */
    public final int branch;
    /**
     * All blocks spawned from this instance share this requester, which supplies settings,
     * storeCode and storeHeaders.
     */
    public final ApiRequester config;

    public ClientConfigurer(ApiRequester config, int branch) {
        this.branch = branch;
        this.config = config;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int branch = this.branch;
        ApiRequester config = this.config;
        switch (branch) {
            case 0: {
                kl.f_2 clientConfig = (kl.f_2) object;
                Intrinsics.checkNotNullParameter(clientConfig, "$this$HttpClient");
                clientConfig.e = true;
                clientConfig.g = true;
                clientConfig.a(rl.g_2.c, new PluginConfigBlock(11));
                // settings is null-checked each time before a module lambda captures it, so a
                // missing configuration fails while the client block runs.
                Configuration configuration2 = config.settings;
                Intrinsics.checkNotNullParameter(configuration2, "configuration");
                clientConfig.a(ql.p0_2.d, new ModuleConfigLambda(configuration2, 0));
                Configuration configuration22 = config.settings;
                Intrinsics.checkNotNullParameter(configuration22, "configuration");
                clientConfig.a(sl.o_2.e, new ModuleConfigLambda(configuration22, 1));
                // The default-request block reuses the same requester with branch 2 and is wrapped
                // by LambdaAdapter before it is installed.
                ClientConfigurer defaultRequestBlock = new ClientConfigurer(config, 2);
                vr.b_2 ignored = ql.g_2.a;
                clientConfig.a(ql.f_2.b, new LambdaAdapter(defaultRequestBlock, 14));
                return unit;
            }
            case 1: {
                m0_2 timeoutConfig = (m0_2) object;
                Intrinsics.checkNotNullParameter(timeoutConfig, "$this$timeout");
                // Converts the Duration to whole milliseconds; for example, a 30-second timeout
                // gives 30000.
                Long timeoutMillis = DurationCalls.inWholeMilliseconds(config.settings.rest.timeout);
                m0_2.a(timeoutMillis);
                timeoutConfig.a = timeoutMillis;
                return unit;
            }
            case 2: {
                ql.e_2 requestBuilder = (ql.e_2) object;
                Intrinsics.checkNotNullParameter(requestBuilder, "$this$defaultRequest");
                String urlString = config.storeCode;
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                xl.c0_2.b(requestBuilder.b, urlString);
                // The nested header block is a branch 3 instance, so it takes the default case.
                com.bumptech.glide.d_2.A(requestBuilder, new ClientConfigurer(config, 3));
                xl.j_2 type = xl.b_2.a;
                Intrinsics.checkNotNullParameter(type, "type");
                xl.n_2 headers = requestBuilder.a();
                List ignoredHeaders = xl.q_2.a;
                String string = type.toString();
                Intrinsics.checkNotNullParameter(string, "value");
                headers.k(string);
                // The list is cleared before the value is added, so exactly one Content-Type value
                // remains and any value set earlier is replaced.
                List values = headers.h("Content-Type");
                values.clear();
                values.add(string);
                return unit;
            }
            default: {
                cm.r_2 headers = (xl.n_2) object;
                Intrinsics.checkNotNullParameter(headers, "$this$headers");
                // Each store header is added in map iteration order; an empty map adds nothing.
                for (Map.Entry entry : (Set<Map.Entry>) config.storeHeaders.entrySet()) {
                    headers.f((String) entry.getKey(), (String) entry.getValue());
                }
                return unit;
            }
        }
    }
}
