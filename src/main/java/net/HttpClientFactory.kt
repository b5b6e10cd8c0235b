/*
 * Builds a new media DataSource per call: an HTTP source with 8-second connect and read timeouts
 * and cross-protocol redirects allowed, carrying headers looked up from the service locator,
 * wrapped in a DefaultDataSource for non-HTTP URIs.
 */
package net

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import locator.ServiceLocator
import org.koin.core.qualifier.StringQualifier
import java.util.concurrent.atomic.AtomicReference

class HttpClientFactory(val serviceLocator: ServiceLocator) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        val defaultRequestProperties = HttpDataSource.RequestProperties()

        val userAgent = System.getProperty("http.agent")
        val appContext = serviceLocator.get<Context>().applicationContext
        val client = DefaultHttpDataSource(
            userAgent,
            8000,
            8000,
            true,
            defaultRequestProperties
        )

        // inject api-key
        val apiKey = serviceLocator.get<AtomicReference<String?>>(qualifier = StringQualifier("appApiKey")).get()
        // The key is read from the AtomicReference on every call, so a key set later reaches new
        // sources; while it is null the header is omitted.
        if (apiKey != null) {
            client.setRequestProperty("X-API-KEY", apiKey)
        }

        // inject store-code
        val storeCode = serviceLocator.get<String>(qualifier = StringQualifier("store_code"))
        client.setRequestProperty("X-API-STORE-CODE", storeCode)

        return DefaultDataSource(appContext, client)
    }
}
