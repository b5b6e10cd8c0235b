package app.network

/**
 * The method of a download request ([SimpleRequestData.method]); serialized by name as
 * "com.dorvevia.infrastructure.rest.framework.SimpleRequestData.HttpMethod". Downloads only GET.
 */
enum class HttpMethod { Get }
