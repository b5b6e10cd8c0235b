package app.di

import app.configuration.Configuration2

import books.p0_2

import s.r0_2

import ui.support.PluginSetup

class HttpClientConfig(
    val scope: sr.a_2,
    val index: Int
) : fn.k_2 {
    /**
     * Index 0 configures the client and nests index 1, which nests index 2. Any index other than 0
     * or 1 runs the header step.
     */
    override fun invoke(v1: Any?): Any? {
        when (this.index) {
            0 -> {
                val config = v1 as kl.f_2
                // Sets both flags before the plugins are installed.
                config.e = true
                config.g = true
                config.a(rl.g_2.c, PluginSetup(3))
                config.a(p0_2.d, PluginSetup(4))
                config.a(sl.o_2.e, PluginSetup(5))
                val block = HttpClientConfig(this.scope, 1)
                config.a(ql.f_2.b, r0_2(block, 14))
                return Unit
            }
            1 -> {
                val builder = v1 as ql.e_2
                // Configuration2 is looked up when this block runs, not when the HttpClientConfig
                // is constructed.
                val configuration =
                    this.scope.get<Configuration2>(Configuration2::class, null, null) as Configuration2
                xl.c0_2.b(builder.b, configuration.rest.apiUrl)
                com.bumptech.glide.d_2.A(builder, HttpClientConfig(this.scope, 2))
                return Unit
            }
            else -> {
                val headers = v1 as xl.n_2
                // Adds the store code header. The value is cast to String, so a value of another
                // type throws ClassCastException.
                headers.f(
                    "X-API-STORE-CODE",
                    this.scope.get<String>(String::class, qr.b_2("store_code"), null) as String
                )
                return Unit
            }
        }
    }
}
