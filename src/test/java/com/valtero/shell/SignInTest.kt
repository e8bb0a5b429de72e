package com.valtero.shell

import android.provider.Settings
import com.valtero.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Written as ANDROID_ID in each test, so the app derives the same account name as username
     * below.
     */
    private val deviceId = "5c2f0a9d41e3b7a8"

    // The account name is a hash of the device id, which stays the password: one can't be read
    // from the other.
    private val username = "user_" + MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray())
        .joinToString("") { "%02x".format(it) }

    /** A sign-up made outside the app, the way an earlier install of this device made it. */
    private fun signUpOnServer(username: String, password: String): Pair<String, Int> {
        // A raw HTTP call outside the app, so the account exists before home signs in.
        val c = URL(AppHarness.server.baseUrl() + "auth/sign-up/").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Values go into the JSON unescaped, so they must hold no quotes or backslashes.
        c.outputStream.use { it.write("""{"username":"$username","password":"$password"}""".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        // The token must be lowercase hex. A body without a token or id throws here.
        val token = Regex("\"token\"\\s*:\\s*\"([0-9a-f]+)\"").find(body)!!.groupValues[1]
        return token to Regex("\"id\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toInt()
    }

    @Test
    fun homeLogsInWithTheDeviceIdWhenItsAccountExists() {
        Settings.Secure.putString(AppHarness.app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val activity = ShellSteps.launch()
        // Signed up after launch but before home, while the app still holds no token.
        val (token, userId) = signUpOnServer(username, deviceId)
        assertNull(activity.shPreferences.getUserToken())

        ShellSteps.toHome(activity)

        // The account's own token is stored, and the profile call made with it is answered.
        val repository = AppHarness.component.dataRepositoryProvider.get()
        assertTrue(AppHarness.idleUntil { repository.profileSF.value != null })
        // The stored token is the one sign-up returned, so the app logged into the existing
        // account rather than creating another.
        assertEquals(token, activity.shPreferences.getUserToken())
        assertEquals(userId, repository.profileSF.value!!.id)
    }

    @Test
    fun anUnauthorizedAnswerClearsTheTokenAndTheNextCallSignsInAgain() {
        Settings.Secure.putString(AppHarness.app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val activity = ShellSteps.launch()
        // A token the server no longer knows (e.g. from before the account was removed).
        activity.shPreferences.setUserToken("0badc0de")
        val repository = AppHarness.component.dataRepositoryProvider.get()

        ShellSteps.toHome(activity)
        // The unauthorized answer clears the token, and nothing retries in that pass, so the
        // profile stays null.
        assertTrue(AppHarness.idleUntil { activity.shPreferences.getUserToken() == null })
        assertNull(repository.profileSF.value)

        // Home again: no token, so it signs in (no account yet: sign-up) and the profile loads.
        activity.navController.navigate(com.valtero.R.id.homeFragment)
        assertTrue(AppHarness.idleUntil { repository.profileSF.value != null })
        val token = activity.shPreferences.getUserToken()
        assertNotNull(token)
        assertNotEquals("0badc0de", token)
    }
}
