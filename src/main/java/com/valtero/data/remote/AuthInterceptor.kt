/*
 * Adds the stored token to each outgoing request as "Authorization: Token <value>", unless the
 * request already has an Authorization header. When any response comes back with 401, it clears
 * the stored token.
 */
package com.valtero.data.remote

import com.valtero.data.local.ShPreferences

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val shPreferences: ShPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        shPreferences.getUserToken()?.let { accessToken ->
            if (request.headers[AUTHORIZATION_HEADER] == null) {
                request = request.newBuilder()
                    .addHeader(AUTHORIZATION_HEADER, "Token ${accessToken}")
                    .build()
            }
        }

        val response = chain.proceed(request)
        // After the token is cleared, later requests go out without the header until a new token
        // is stored, but this 401 response is still returned to the caller.
        if (response.code == 401) {
            // clean expired token
            shPreferences.setUserToken(null)
        }

        return response
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
