/*
 * isOnline is a cold flow: each collector registers its own default-network callback, gets the
 * current state at once and again on every available or lost event, and unregisters when
 * collection stops. distinctUntilChanged drops repeated values.
 */
package com.valtero.data.repository

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports whether the device has a network with internet access.
 */
class NetworkMonitor(app: Application) {

    private val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isOnline: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(isCurrentlyConnected())
            }

            override fun onLost(network: Network) {
                // Re-checks the active network instead of assuming offline.
                trySend(isCurrentlyConnected())
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        trySend(isCurrentlyConnected())
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /**
     * No active network or no capabilities gives null, and null == true is false.
     */
    fun isCurrentlyConnected(): Boolean = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
