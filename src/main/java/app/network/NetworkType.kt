package app.network

/** Which connections the user allows downloads over: any, or unmetered (Wi-Fi) only. */
enum class NetworkType { Any, Unmetered }
