/*
 * Tests the account sheet opened from the collection screen: name and location edits are validated
 * and saved to the server, an avatar is uploaded from the gallery or the camera, and account
 * deletion leads to a new sign-in. Each test launches on the collection screen as a premium user.
 * It checks results against the fake server through serverProfile and against dialog titles
 * through dialogTitle. Frames are paused in setup, so screens update only as AppHarness idling
 * moves the clock.
 */
package com.valtero.settings

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    // Frames come only as the test moves the clock on.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private val repository get() = AppHarness.component.dataRepositoryProvider.get()

    /**
     * Blocks the test thread on a direct API call, so each check sees the server's current profile
     * and not a cached copy.
     */
    private fun serverProfile() = runBlocking { repository.apiInterface.getProfile() }

    // The collection screen's avatar opens the account sheet.
    private fun MainActivity.openAccount(): View {
        clickAndWaitFor(R.id.ivAvatar, R.id.accountSheet)
        return sheet()
    }

    /**
     * Returns null unless the newest dialog is an AlertDialog that is showing. Polling this with
     * idleUntil therefore waits until the expected dialog is on screen.
     */
    private fun dialogTitle(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    private fun MainActivity.chooseAvatarFrom(buttonId: Int): ShadowActivity.IntentForResult {
        openAccount().findViewById<View>(R.id.tvUploadPhoto).performClick()
        // The avatar sheet must be the destination before its camera or gallery button can be
        // found.
        assertTrue(AppHarness.idleUntil { navController.currentDestination?.id == R.id.avatarSheet })
        sheet().findViewById<View>(buttonId).performClick()
        var request: ShadowActivity.IntentForResult? = null
        // The polled value is kept in request because nextStartedActivityForResult removes the
        // entry it returns.
        assertTrue(AppHarness.idleUntil { request = shadowOf(this).nextStartedActivityForResult; request != null })
        return request!!
    }

    /**
     * A small solid red picture used as the avatar content.
     */
    private fun picture(): Bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun accountSheetSavesNameAndLocationToTheServer() {
        val activity = launchOnCollection(premium = true)
        val sheet = activity.openAccount()
        sheet.findViewById<EditText>(R.id.etUserName).setText("Ada Lovelace")
        sheet.findViewById<EditText>(R.id.etLocation).setText("London")
        sheet.findViewById<View>(R.id.btnDone).performClick()

        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.collectionFragment })
        // Name and location are compared as a pair, read from the server's profile.
        assertEquals("Ada Lovelace" to "London", serverProfile().let { it.fullName to it.location })
        // The collection screen reloads and shows them.
        assertTrue(AppHarness.idleUntil { activity.findViewById<TextView>(R.id.tvUsername).text.toString() == "Ada Lovelace" })
    }

    @Test
    fun anEmptyNameOrATooLongLocationIsRefusedWithItsMessage() {
        val activity = launchOnCollection(premium = true)
        val sheet = activity.openAccount()
        val name = sheet.findViewById<EditText>(R.id.etUserName)
        val location = sheet.findViewById<EditText>(R.id.etLocation)

        name.setText("")
        location.setText("London")
        sheet.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(AppHarness.idleUntil { dialogTitle() == activity.getString(R.string.name_is_invalid) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        name.setText("Ada")
        // 256 characters are expected to be refused as too long.
        location.setText("x".repeat(256))
        sheet.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(AppHarness.idleUntil { dialogTitle() == activity.getString(R.string.location_is_invalid) })

        assertEquals(R.id.accountSheet, activity.navController.currentDestination?.id)
        // The sheet stays open and the server profile still has empty name and location, so
        // neither attempt was saved.
        assertEquals("" to "", serverProfile().let { it.fullName to it.location })
    }

    @Test
    fun avatarFromTheGalleryIsUploaded() {
        val activity = launchOnCollection(premium = true)
        val request = activity.chooseAvatarFrom(R.id.btnGallery)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)

        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // Both the server's profile and the repository's profile flow must get an avatar.
        assertTrue(AppHarness.idleUntil { serverProfile().avatar != null })
        assertTrue(AppHarness.idleUntil { repository.profileSF.value?.avatar != null })
    }

    @Test
    fun avatarFromTheCameraGoesThroughTheAppsFileProvider() {
        shadowOf(AppHarness.app).grantPermissions(Manifest.permission.CAMERA)
        val activity = launchOnCollection(premium = true)
        val request = activity.chooseAvatarFrom(R.id.btnCamera)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // This getParcelableExtra overload takes the expected class; the !! fails if the intent
        // carries no output uri.
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output uri must be a content uri under the app's own provider authority.
        assertEquals("content://com.valtero.provider", "${output.scheme}://${output.authority}")

        // The camera app writes its photo through the uri, then answers.
        activity.contentResolver.openOutputStream(output)!!.use { picture().compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK is sent with no data, because the photo has already been written through the
        // output uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)

        assertTrue(AppHarness.idleUntil { serverProfile().avatar != null })
    }

    @Test
    fun deletingTheAccountAfterConfirmingSignsInAnew() {
        val activity = launchOnCollection(premium = true)
        val oldToken = activity.shPreferences.getUserToken()
        // Token and profile id are taken before deletion so they can be compared after.
        val oldId = serverProfile().id

        activity.openAccount().findViewById<View>(R.id.tvDeleteAccount).performClick()
        assertTrue(AppHarness.idleUntil { dialogTitle() == activity.getString(R.string.are_you_sure_want_delete_account) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(AppHarness.idleUntil { dialogTitle() == activity.getString(R.string.profile_deleted) })
        val newToken = activity.shPreferences.getUserToken()
        assertNotNull(newToken)
        assertNotEquals(oldToken, newToken)
        // A different token and a different server profile id show that a new account was signed
        // in.
        assertNotEquals(oldId, serverProfile().id)
    }
}
