package app.http

import io.ktor.http.ParametersBuilder

/**
 * What ApiClient puts into one request: named parts (query parameters of a GET, or the fields of a
 * JSON body) or one explicit [body] object. ApiClient2.buildRequestBody sends the body when there
 * is one, else the parts as a JSON object.
 */
class RequestParams {
    /** The named parts in the order they were put. */
    val parts: MutableList<Pair<String, Any>> = ArrayList()

    /** An object sent as the whole body; it takes precedence over the parts. */
    var body: Any? = null

    fun put(name: String, value: Any) {
        parts.add(name to value)
    }

    /** Adds the parts to a URL's query parameters, each as its string form. */
    fun appendTo(parameters: ParametersBuilder) {
        parts.forEach { (name, value) -> parameters.append(name, value.toString()) }
    }
}
