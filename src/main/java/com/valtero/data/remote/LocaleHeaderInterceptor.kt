/*
 * Adds an Accept-Language header holding the language code of the first configured locale, but
 * only when the request does not already set that header.
 */
package com.valtero.data.remote

import android.app.Application

import okhttp3.Interceptor
import okhttp3.Response

class LocaleHeaderInterceptor(private val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Read on every request, so a locale change applies to the next call. Locale.getLanguage
        // gives only the language part, for example "en" for en_US.
        val locale = application.resources.configuration.locales.get(0)

        locale.run {
            if (request.headers["Accept-Language"] == null) {
                request = request.newBuilder()
                    .addHeader("Accept-Language", language)
                    .build()
            }
        }

        return chain.proceed(request)
    }
}
