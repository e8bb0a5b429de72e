package com.valtero.recognition

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageView
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.ui.card.CardFragment
import com.valtero.ui.gallery.GalleryFragment
import com.valtero.ui.recognition.BsHowToFind
import com.valtero.ui.recognition.RecognitionFragment
import com.valtero.ui.recognition.aspectRatio.BsAspectRatio
import com.valtero.ui.recognition.crop.CropFragment
import com.valtero.ui.recognition.matches.RecognitionMatchesFragment
import com.valtero.ui.recognition.preCrop.PreCropFragment
import com.valtero.ui.recognition.preCropCard.PreCropCardFragment
import com.valtero.ui.recognition.process.RecognitionProcessFragment
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Recognition (issue 11) as a user reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class RecognitionJobsTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every
     * test new app folders: start each test with the roots of its own folders.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private val repository get() = AppHarness.component.dataRepositoryProvider.get()

    private fun dest() = activity.navController.currentDestination?.id

    private inline fun <reified T : Fragment> shown(): T =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)
    private fun Fragment.click(id: Int) = find<View>(id).performClick()

    /**
     * The cropper asks the GPU for its texture size limit through EGL, which has no natives under
     * Robolectric: give it the fallback it takes when a device answers nothing.
     */
    private fun noGpuTextureLimit() {
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
    }

    private fun waitFor(id: Int) = assertTrue(
        "waiting for ${activity.resources.getResourceEntryName(id)}, stack ${activity.navController.currentBackStack.value.map { activity.resources.getResourceEntryName(it.destination.id) }}",
        AppHarness.idleUntil { dest() == id })

    private fun latestAlert(): AlertDialog {
        assertTrue(AppHarness.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun alertText(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        assertTrue(AppHarness.idleUntil { job.isCompleted })
        return job.getCompleted()
    }

    private fun png(name: String, color: Int): File {
        val file = File(activity.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Launch and get to home, signed in (the way there is not this job). */
    private fun launchToHome() {
        controller = AppHarness.launch()
        activity = controller.get()
        AppHarness.idleUntil { dest() != R.id.splashFragment }
        if (dest() != R.id.homeFragment) activity.navController.navigate(R.id.homeFragment)
        assertTrue(AppHarness.idleUntil { activity.shPreferences.getUserToken() != null && repository.rocksSF.value.isNotEmpty() })
    }

    private fun openRecognitionFromHome() {
        launchToHome()
        activity.findViewById<View>(R.id.clRecognize).performClick()
        waitFor(R.id.recognitionFragment)
    }

    /** The system picker hands back a small picture from the app's cache as a file:// uri. */
    private fun pickFromGallery(color: Int = Color.rgb(120, 40, 160)) {
        val file = png("picked", color)
        shown<RecognitionFragment>().click(R.id.ibGallery)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker started", picker)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun openCard(stoneId: Int) {
        activity.navController.navigate(R.id.cardFragment, bundleOf("mode" to "CARD_MODE", "stoneId" to stoneId))
        waitFor(R.id.cardFragment)
        assertTrue(AppHarness.idleUntil { shown<CardFragment>().viewModel.cardDataSF.value != null })
    }

    private fun serverPhotos(stoneId: Int) =
        await { repository.getRockById(stoneId) }!!.userCollection?.userPhotos?.size ?: 0

    // ---- job: recognition from the gallery ----

    @Test
    fun freeUserCropsAGalleryPhotoAndGetsTheMatches() {
        openRecognitionFromHome()
        pickFromGallery()
        waitFor(R.id.preCropFragment)
        shown<PreCropFragment>().click(R.id.btnCrop)
        noGpuTextureLimit()
        waitFor(R.id.cropFragment)

        val crop = shown<CropFragment>()
        val cropView = crop.find<CropImageView>(R.id.cropImageView)
        assertTrue(AppHarness.idleUntil { cropView.wholeImageRect != null })
        crop.click(R.id.ibRotateRight)
        assertEquals(90, cropView.rotatedDegrees)
        crop.click(R.id.ibUndo)
        assertEquals(0, cropView.rotatedDegrees)
        crop.click(R.id.ibAspectRatio)
        waitFor(R.id.aspectRatioSheet)
        shown<BsAspectRatio>().click(R.id.tvSquare)
        waitFor(R.id.cropFragment)
        assertTrue(AppHarness.idleUntil { cropView.isFixAspectRatio })
        assertEquals(1, cropView.aspectRatio.first)
        assertEquals(1, cropView.aspectRatio.second)

        crop.click(R.id.btnDone)
        waitFor(R.id.recognitionMatchesFragment)
        assertNotNull(repository.postClassificationResponseSF.value)

        // A free user's "show price" offers open access; a quick second tap changes nothing.
        shown<RecognitionMatchesFragment>().run { click(R.id.btnShowPrice); click(R.id.btnShowPrice) }
        waitFor(R.id.openAccess)
    }

    @Test
    fun premiumUserGetsTheCardOfTheBestMatch() {
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        openRecognitionFromHome()
        pickFromGallery()
        waitFor(R.id.preCropFragment)
        shown<PreCropFragment>().click(R.id.btnContinue)
        waitFor(R.id.cardFragment)

        val best = repository.postClassificationResponseSF.value!!.results
            .maxBy { it.chance.removeSuffix("%").toFloat() }
        val card = shown<CardFragment>()
        assertTrue(AppHarness.idleUntil { card.find<TextView>(R.id.tvName).text.toString() == best.stone.name })
    }

    @Test
    fun failedUploadOffersRestartAndClose() {
        openRecognitionFromHome()
        pickFromGallery()
        waitFor(R.id.preCropFragment)
        AppHarness.server.stop()

        shown<PreCropFragment>().click(R.id.btnContinue)
        waitFor(R.id.recognitionProcessFragment)
        var dialog = latestAlert()
        assertEquals(activity.getString(R.string.would_you_like_), alertText(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(R.id.recognitionFragment)

        // Close leaves recognition for the screen it was opened from.
        pickFromGallery()
        waitFor(R.id.preCropFragment)
        shown<PreCropFragment>().click(R.id.btnContinue)
        waitFor(R.id.recognitionProcessFragment)
        dialog = latestAlert()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor(R.id.homeFragment)
    }

    @Test
    fun openingThePickerSkipsTheBackToAppAd() {
        openRecognitionFromHome()
        val toggler = AppHarness.component.backToAppAdTogglerProvider.get()
        shown<RecognitionFragment>().click(R.id.ibGallery)
        assertFalse(toggler.isBackToAppAdTurnedOn)
        // Cancelling the picker processes nothing and turns the flag back on.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        AppHarness.idle(500)
        assertTrue(shown<RecognitionFragment>().viewModel.isBackToAppAdTurnedOn)
        assertEquals(R.id.recognitionFragment, dest())
    }

    // ---- job: recognition with the camera ----

    @Test
    fun cameraPermissionIsAskedWithRationaleAndGrantShowsTheViewFinder() {
        openRecognitionFromHome()
        val recognition = shown<RecognitionFragment>()
        // Opening the screen asks for the camera; Robolectric answers "denied".
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        AppHarness.idle(300)
        assertEquals(View.VISIBLE, recognition.find<View>(R.id.btnAllowAccess).visibility)
        assertEquals(View.VISIBLE, recognition.find<View>(R.id.tvWelcome).visibility)

        // With no camera bound, capture and flash ask for the camera again; zoom stays at 1x.
        for (button in listOf(R.id.ibCapture, R.id.ibFlash)) {
            val before = shadowOf(activity).lastRequestedPermission
            recognition.click(button)
            AppHarness.idle(300)
            assertNotSame(before, shadowOf(activity).lastRequestedPermission)
        }
        recognition.click(R.id.ibPlus)
        assertEquals(100f, recognition.viewModel.zoomSF.value)

        // After a denial the system wants a rationale: "allow access" explains first.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        recognition.click(R.id.btnAllowAccess)
        val rationale = latestAlert()
        assertEquals(activity.getString(R.string.app_would_to_access_your_camera), alertText(rationale))
        shadowOf(AppHarness.app).grantPermissions(Manifest.permission.CAMERA)
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Granted: CameraX binds the back camera, of which Robolectric has none; the capture
        // path ends there.
        val bindFailure = runCatching { AppHarness.idle(3000) }.exceptionOrNull()
        assertTrue("$bindFailure", bindFailure?.message.orEmpty().contains("No available camera"))
        // The prompt is gone and the view finder shows.
        assertEquals(View.GONE, recognition.find<View>(R.id.btnAllowAccess).visibility)
        assertEquals(View.GONE, recognition.find<View>(R.id.tvWelcome).visibility)
        assertEquals(View.VISIBLE, recognition.find<View>(R.id.tvFocusOnTheImage).visibility)
        assertEquals(View.VISIBLE, recognition.find<View>(R.id.clViewFinder).visibility)
    }

    @Test
    fun aCameraPhotoWiderThanTheCropCircleGoesOnToPreCrop() {
        openRecognitionFromHome()
        // What the capture button hands on once CameraX has saved the picture (64x48).
        shown<RecognitionFragment>().viewModel.processPhoto(png("captured", Color.GRAY).absolutePath)
        waitFor(R.id.preCropFragment)
    }

    @Test
    fun closingTheScreenBeforeTheCameraIsReadyLeavesQuietly() {
        openRecognitionFromHome()
        shadowOf(AppHarness.app).grantPermissions(Manifest.permission.CAMERA)
        activity.checkCameraPermission()
        shown<RecognitionFragment>().click(R.id.ibClose)
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.executePendingTransactions()
        AppHarness.idle(3000)
        assertEquals(R.id.homeFragment, dest())
    }

    // ---- job: photo guide and how-to-find ----

    @Test
    fun howToFindAndPhotoGuideOpen() {
        openRecognitionFromHome()
        shown<RecognitionFragment>().click(R.id.ibQuestion)
        waitFor(R.id.howToFind)
        val howToFind = shown<BsHowToFind>()
        assertEquals(activity.getString(R.string.how_to_find_the_stone_on_site), howToFind.find<TextView>(R.id.tvHeader).text.toString())
        assertEquals("How to find the stone", howToFind.find<TextView>(R.id.tvTitle).text.toString())
        howToFind.click(R.id.ibClose)
        waitFor(R.id.recognitionFragment)

        // The photo guide is offered on the recognition process screen.
        pickFromGallery()
        waitFor(R.id.preCropFragment)
        AppHarness.server.stop()
        shown<PreCropFragment>().click(R.id.btnContinue)
        waitFor(R.id.recognitionProcessFragment)
        shown<RecognitionProcessFragment>().click(R.id.ibQuestion)
        waitFor(R.id.photoGuide)
    }

    // ---- job: add a photo to my stone ----

    @Test
    fun photoAddedToMyStoneFromItsCard() {
        launchToHome()
        val stoneId = repository.rocksSF.value.first().id
        openCard(stoneId)
        shown<CardFragment>().click(R.id.btnAddToCollection)
        // The card explains, then opens recognition for this stone.
        assertTrue(AppHarness.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnTakePhoto).performClick()
        waitFor(R.id.recognitionFragment)
        assertEquals(View.GONE, shown<RecognitionFragment>().find<View>(R.id.tvHeader).visibility)

        pickFromGallery()
        waitFor(R.id.preCropCardFragment)
        shown<PreCropCardFragment>().click(R.id.btnContinue)
        assertTrue(AppHarness.idleUntil { dest() == R.id.cardFragment && shown<CardFragment>().argsLazy.stoneAdded })

        val card = shown<CardFragment>()
        assertEquals(stoneId, card.argsLazy.stoneId)
        // A free user's first stone is spent.
        assertTrue(activity.shPreferences.mPrefs.getBoolean("IS_FIRST_STONE_WAS_ADDED_PREF", false))
        assertTrue(AppHarness.idleUntil { card.find<RecyclerView>(R.id.rvInMyCollection).adapter?.itemCount == 1 })
        assertEquals(1, serverPhotos(stoneId))
    }

    /** Recognition for a stone of mine, its photo cropped; returns the crop screen, ready. */
    private fun cropForMyStone(stoneId: Int): CropFragment {
        activity.navController.navigate(R.id.recognitionFragment, bundleOf("mode" to "CARD_MODE", "stoneId" to stoneId))
        waitFor(R.id.recognitionFragment)
        pickFromGallery()
        waitFor(R.id.preCropCardFragment)
        noGpuTextureLimit()
        shown<PreCropCardFragment>().click(R.id.btnCrop)
        waitFor(R.id.cropFragment)
        val crop = shown<CropFragment>()
        assertTrue(AppHarness.idleUntil { crop.find<CropImageView>(R.id.cropImageView).wholeImageRect != null })
        return crop
    }

    @Test
    fun photoAddedToMyStoneThroughCrop() {
        launchToHome()
        val stoneId = repository.rocksSF.value.first().id
        cropForMyStone(stoneId).click(R.id.btnDone)
        assertTrue(AppHarness.idleUntil { dest() == R.id.cardFragment && shown<CardFragment>().argsLazy.stoneAdded })
        assertEquals(1, serverPhotos(stoneId))
    }

    @Test
    fun aFailedUploadFromCropReturnsToTheCardWithoutTheStone() {
        launchToHome()
        val crop = cropForMyStone(repository.rocksSF.value.first().id)
        var card: Bundle? = null
        activity.navController.addOnDestinationChangedListener { _, destination, args -> if (destination.id == R.id.cardFragment) card = args }
        AppHarness.server.stop()
        crop.click(R.id.btnDone)
        assertTrue(AppHarness.idleUntil { card != null })
        assertFalse(card!!.getBoolean("stoneAdded"))
    }

    // ---- job: gallery ----

    @Test
    fun galleryFromTheCardSwipesAndRemovesAPhoto() {
        launchToHome()
        val stoneId = repository.rocksSF.value.first().id
        // Two photos of the stone in the user's collection.
        listOf(Color.RED, Color.BLUE).forEachIndexed { i, color ->
            val uri = Uri.fromFile(png("mine$i", color)).toString()
            await {
                val classification = repository.postClassification(AppHarness.app, uri)!!
                repository.postCollection(stoneId, classification.id)!!
            }
        }
        openCard(stoneId)
        val card = shown<CardFragment>()
        val myPhotos = card.find<RecyclerView>(R.id.rvInMyCollection)
        assertTrue(AppHarness.idleUntil { myPhotos.adapter?.itemCount == 2 && myPhotos.childCount == 2 })
        myPhotos.getChildAt(0).performClick()
        waitFor(R.id.galleryFragment)

        val gallery = shown<GalleryFragment>()
        val pager = gallery.find<ViewPager2>(R.id.viewPager2)
        val count = gallery.find<TextView>(R.id.tvCount)
        assertTrue(AppHarness.idleUntil { pager.adapter?.itemCount == 2 })
        assertEquals("1/2", count.text.toString())
        // A swipe to the left shows the second photo.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        AppHarness.idle(1000)
        assertEquals("2/2", count.text.toString())

        gallery.click(R.id.btnRemove)
        val confirm = latestAlert()
        assertEquals(activity.getString(R.string.stone_will_be_removed_irretrievably_), alertText(confirm))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.idleUntil { count.text.toString() == "1/1" })
        assertTrue(AppHarness.idleUntil { myPhotos.adapter?.itemCount == 1 })
        assertEquals(1, serverPhotos(stoneId))

        // The screen turns: the gallery comes back without the removed photo.
        controller.recreate()
        activity = controller.get()
        waitFor(R.id.galleryFragment)
        assertTrue(AppHarness.idleUntil { shown<GalleryFragment>().find<TextView>(R.id.tvCount).text.toString() == "1/1" })

        // The last photo: another warning, and the gallery closes once it is gone.
        shown<GalleryFragment>().click(R.id.btnRemove)
        val last = latestAlert()
        assertEquals(activity.getString(R.string.removing_the_last_stone_), alertText(last))
        last.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(R.id.cardFragment)
        assertTrue(AppHarness.idleUntil { shown<CardFragment>().find<View>(R.id.rvInMyCollection).visibility == View.GONE })
        assertEquals(0, serverPhotos(stoneId))
    }
}
