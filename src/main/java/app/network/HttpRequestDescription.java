/*
 * Value pair of URL and HTTP method that identifies a request, with equality and hashing over both
 * fields and a formatter for error labels. It can be built directly or from a Ktor HttpRequest.
 */
package app.network;

import app.progress.Url;
import io.ktor.client.request.HttpRequest;
import io.ktor.http.HttpMethod;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestDescription {
    public final Url url;
    public final HttpMethod method;

    public HttpRequestDescription(Url url, HttpMethod method) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        this.url = url;
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpRequestDescription)) {
            return false;
        }
        Url otherUrl = ((HttpRequestDescription) other).url;
        if (!Intrinsics.areEqual(this.url, otherUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, ((HttpRequestDescription) other).method)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the method's text hash plus 31 times the hash of the URL's value string, so
        // it covers the same two fields that equals compares.
        return this.method.getValue().hashCode() + this.url.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "HttpRequestDescription(url=" + this.url + ", method=" + this.method + ")";
    }

    public HttpRequestDescription(HttpRequest request) {
        // The request URL is turned into its string form and wrapped in Url, and the request's
        // method is kept as it is.
        this(new Url(request.getUrl().toString()), request.getMethod());
    }

    /**
     * The label request errors carry: a GET request yields "GET: " followed by the URL value.
     */
    public static String formatLabel(HttpRequestDescription description) {
        return description.method.getValue() + ": " + description.url.value;
    }
}
