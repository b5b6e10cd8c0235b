/*
 * One function class with two behaviours chosen by kind. Kind 0 configures an HTTP client builder:
 * it sets two flags and installs two plugins, one configured by a PluginConfigurer over the
 * downloader's configuration and one by a kind-1 instance of this class. Any other kind sets the
 * logging level from the downloader's configuration.
 */
package app.download2;

import app.configuration.Configuration;
import http.PluginConfigurer;

public final class HttpClientConfigurer implements fn.k_2 {
    public final int kind;
    public final RangedDownloader downloader;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                kl.f_2 clientConfig = (kl.f_2) obj;
                mm.h_2.w(clientConfig, "$this$HttpClient");
                clientConfig.e = true;
                clientConfig.g = true;
                Configuration configuration = this.downloader.configuration;
                mm.h_2.w(configuration, "configuration");
                clientConfig.a(ql.p0_2.d, new PluginConfigurer(configuration, 0));
                // The nested instance shares this downloader, so the logging setting it reads is
                // the same configuration.
                clientConfig.a(sl.o_2.e, new HttpClientConfigurer(this.downloader, 1));
                return unit;
            default:
                sl.k_2 loggingConfig = (sl.k_2) obj;
                mm.h_2.w(loggingConfig, "$this$install");
                // The level is picked on each call: logNetworkRequests true gives 2, false gives
                // 5.
                loggingConfig.c = this.downloader.configuration.logging.logNetworkRequests ? 2 : 5;
                return unit;
        }
    }

    public HttpClientConfigurer(RangedDownloader rangedDownloader, int kind) {
        this.kind = kind;
        this.downloader = rangedDownloader;
    }
}
