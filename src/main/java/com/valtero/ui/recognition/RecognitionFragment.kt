/*
 * Runs a full-screen dialog with a back-camera preview, zoom and flash controls and two gallery
 * pickers, then navigates to a pre-crop screen whenever the view model emits a recognition event.
 * Once the root view is laid out it asks the main activity to check camera permission, and the
 * shared activity view model's permission event either binds the preview and capture use cases to
 * the view lifecycle or tears the camera down. Zoom is handled as percentages: the seek bar writes
 * zoomMSF, the zoomSF collector applies the ratio to the camera and syncs the bar, and the bound
 * camera's zoom range sets the bar's bounds. Flash state lives in flashMode and is changed only
 * through setFlashMode.
 */
package com.valtero.ui.recognition

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.TorchState.ON
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valtero.ActivityVM
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentRecognitionBinding
import com.valtero.ui.card.CloseOrGalleryClickListener
import com.valtero.ui.card.DeleteOrFlashClickListener
import com.valtero.collectFlowWhileStarted
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.navigateSafe
import com.valtero.utils.FlashModes
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecognitionFragment : Hilt_RecognitionFragment(R.layout.fragment_recognition) {
    // ViewModel
    val viewModel: RecognitionVM by viewModels()

    /**
     * Injected before the fragment is attached and used only to reset the stored rationale flags
     * when permission is granted.
     */
    @Inject
    lateinit var shPreferences: ShPreferences

    // UI
    private lateinit var binding: FragmentRecognitionBinding

    // Activity result launchers
    val galleryPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            GalleryUriResultCallback(this).onActivityResult(uri)
            // A null uri means the picker was cancelled, so the gallery icon changes only when
            // content was actually returned.
            uri?.let {
                binding.ibGallery.setImageResource(R.drawable.ic_photo_svgrepo_com)
            }
        }
    /**
     * This launcher takes a full Intent and a result code, so the icon changes only on RESULT_OK
     * with a non-null data uri.
     */
    val pickSingleMediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GalleryActivityResultCallback(this).onActivityResult(result)
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let {
                    binding.ibGallery.setImageResource(R.drawable.ic_photo_svgrepo_com)
                }
            }
        }

    // Shared view model
    private val activityVM: ActivityVM by activityViewModels()

    // CameraX
    var imageCapture: ImageCapture? = null
    /**
     * Set together in the camera provider listener and cleared together in tearDownCamera, so both
     * are null whenever no camera is bound; the permission collector relies on this to avoid
     * binding twice.
     */
    var camera: Camera? = null

    // Main activity getter
    val mainActivity: MainActivity? by lazy { activity as? MainActivity }

    // Args
    private val argsLazy by navArgs<RecognitionFragmentArgs>()

    /**
     * This fragment is shown as a dialog, and the theme makes that dialog full screen with a
     * translucent status bar.
     */
    override fun getTheme(): Int = R.style.FullScreenDialogWithTranslucentStatusBarStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, in which case the dialog is returned without the slide
        // animation.
        dialog.window?.attributes?.windowAnimations = R.style.SlideBottomDialogAnimation
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The use cases are already bound to the view lifecycle, but tearing down here also clears
        // the camera fields and hides the view finder.
        tearDownCamera()
    }

    override fun onStart() {
        super.onStart()

        viewModel.apply {
            // Copies the view model's flag into its backToAppAdToggler each time the screen
            // becomes visible again.
            backToAppAdToggler.isBackToAppAdTurnedOn = isBackToAppAdTurnedOn
        }

        // Every start resets flash to auto, which also switches off a torch left on from an
        // earlier torch mode.
        setFlashMode(FlashModes.FLASH_MODE_AUTO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRecognitionBinding.bind(view)

        (activity as? MainActivity)?.log("view_stone_detector_screen")

        binding.apply {
            ibClose.addSystemWindowInsetToMargin(top = true)
            clPhotoBar.addSystemWindowInsetToMargin(bottom = true)

            // The mode nav argument is compared as a raw string, and only "CARD_MODE" switches the
            // texts, hides the header and help button, and routes recognition results to the card
            // pre-crop screen together with the stone id.
            val isCardMode = argsLazy.mode == "CARD_MODE"
            if (isCardMode) {
                tvHeader.visibility = GONE
                ibQuestion.visibility = GONE

                tvWelcome.text = getString(R.string.camera_access_required)
                tvTakePhoto.text = getString(R.string.take_a_photo_to_add_)
            }

            ibClose.setOnClickListener(CloseClickListener(this@RecognitionFragment))

            ibQuestion.setOnClickListener {
                // Opens the how-to screen with a fixed title resource, title text, description and
                // video id; findNavControllerSafe and navigateSafe are null-safe, so nothing
                // happens if no controller is found.
                findNavControllerSafe()?.navigateSafe(
                    RecognitionFragmentDirections.actionThisToHowToFind(
                        R.string.how_to_find_the_stone_on_site,
                        "How to find the stone",
                        desc = "Zoom in on the stone you want to identify to capture a clear photo, then upload a picture from your photo gallery. Make sure the stone is fully visible in your image, in perfect focus, with the best possible light and little background noise.",
                        videoId = "XR4bd1Y8mfQ",
                    )
                )
            }

            btnAllowAccess.setOnClickListener {
                // Lets the user request the permission again after it was denied; this button is
                // shown only while permission is not granted.
                mainActivity?.checkCameraPermission()
            }

            ibMinus.setOnClickListener(ScaleDownClickListener(this@RecognitionFragment))
            ibPlus.setOnClickListener(ScaleUpClickListener(this@RecognitionFragment))

            // The user moved the zoom seek bar
            scaleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Update the zoom level
                    viewModel.zoomMSF.value = progress.toFloat()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            ibGallery.setOnClickListener(CloseOrGalleryClickListener(this@RecognitionFragment, 1))

            ibCapture.setOnClickListener(TakePhotoClickListener(this@RecognitionFragment))

            ibFlash.setOnClickListener(DeleteOrFlashClickListener(this@RecognitionFragment, 1))

            // Check the camera permission right away if the view is already laid-out
            if (root.run { isLaidOut && !isLayoutRequested }) {
                mainActivity?.checkCameraPermission()
            } else {
                // Check the camera permission once the view is laid-out
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // The listener removes itself first, so the permission check runs only on
                        // the first layout pass and not on every later resize.
                        view.removeOnLayoutChangeListener(this)
                        mainActivity?.checkCameraPermission()
                    }
                })
            }

            viewModel.run {
                // Update the zoom level of the camera when requested
                zoomSF.collectFlowWhileStarted(viewLifecycleOwner) {
                    // Converts the percentage back to a ratio: 250 becomes setZoomRatio(2.5); with
                    // no camera bound only the seek bar is updated.
                    camera?.cameraControl?.setZoomRatio(it / 100f)
                    binding.scaleSeekBar.progress = it.toInt()
                }

                // Sync the min zoom-ratio of the camera with the seek bar
                minZoomRatioSF.collectFlowWhileStarted(viewLifecycleOwner) {
                    // With a camera whose zoom range is 1.0 to 8.0, the bar's min becomes 100 and
                    // its max 800, because the bounds are stored as ratio times 100.
                    binding.scaleSeekBar.min = it.toInt()
                }
                maxZoomRatioSF.collectFlowWhileStarted(viewLifecycleOwner) {
                    binding.scaleSeekBar.max = it.toInt()
                }

                recognitionEvent.collectFlowWhileStarted(viewLifecycleOwner) {
                    // Each emitted value is passed as the argument of the pre-crop destination; in
                    // card mode the stone id from the nav args goes with it.
                    if (isCardMode) {
                        findNavControllerSafe()?.navigateSafe(
                            RecognitionFragmentDirections.actionThisToPreCropCard(it, argsLazy.stoneId)
                        )
                    } else {
                        findNavControllerSafe()?.navigateSafe(
                            RecognitionFragmentDirections.actionThisToPreCrop(it)
                        )
                    }
                }
            }

            activityVM.onCameraPermissionGrantedEvent.collectFlowWhileStarted(viewLifecycleOwner) { isGranted ->
                if (isGranted) {
                    // After a grant both stored rationale flags are cleared, so a later denial is
                    // handled as if no rationale had been shown before.
                    shPreferences.apply {
                        // Forget that the user denied the permission after a rationale was shown
                        setCameraPermissionDeniedAfterRationaleRequest(false)

                        // Forget that a rationale was already shown
                        setCameraRationaleRequestShown(false)
                    }
                }

                // Hide and show corresponding UI elements based on the permission state
                binding.tvWelcome.visibility = if (isGranted) GONE else VISIBLE
                binding.tvTakePhoto.visibility = if (isGranted) GONE else VISIBLE
                binding.btnAllowAccess.visibility = if (isGranted) GONE else VISIBLE
                // The focus hint appears only while the camera is allowed and the screen is not in
                // card mode.
                binding.tvFocusOnTheImage.visibility =
                    if (isGranted && argsLazy.mode != "CARD_MODE") VISIBLE else GONE

                // Launch or tear down the camera based on the permission state
                if (isGranted) {
                    // The event can arrive again, for example after the screen is restarted, and
                    // binding a second time would replace a working camera.
                    if (camera != null && imageCapture != null) {
                        // Nothing to do if the camera is already running
                        return@collectFlowWhileStarted
                    }

                    // The view finder is shown before the provider is ready, so its container is
                    // visible when the preview surface is attached.
                    binding.clViewFinder.visibility = VISIBLE
                    // Init camera
                    context?.let { ctx ->
                        ProcessCameraProvider.getInstance(ctx).apply {
                            addListener({
                                // The listener runs only after the provider future completes, so
                                // get() here returns without blocking.
                                val cameraProvider: ProcessCameraProvider = get()
                                // This listener runs later on the main thread; a view finder that
                                // has no display any more belongs to a closed screen.
                                val rotation = binding.viewFinder.display?.rotation ?: return@addListener

                                // Preview
                                val preview = Preview.Builder()
                                    .setTargetRotation(rotation)
                                    .build()

                                // Minimizing capture latency favors a fast shutter over image
                                // quality; flash starts in auto mode at build time.
                                imageCapture = ImageCapture.Builder()
                                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                                    .setTargetRotation(rotation)
                                    .build()

                                // Only the back lens is accepted, so binding fails on a device
                                // without one.
                                val cameraSelector =
                                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                                        .build()

                                // Binding to viewLifecycleOwner stops the camera when the view is
                                // destroyed, even before tearDownCamera's unbind runs.
                                camera = cameraProvider.bindToLifecycle(
                                    viewLifecycleOwner,
                                    cameraSelector,
                                    preview,
                                    imageCapture
                                ).apply {
                                    refreshFlashButton()
                                    // The seek bar's range follows the bound camera's zoom range.
                                    cameraInfo.zoomState.value?.let {
                                        // A null zoom state leaves the previous seek bar bounds in
                                        // place.
                                        viewModel.minZoomRatioMSF.value = it.minZoomRatio * 100
                                        viewModel.maxZoomRatioMSF.value = it.maxZoomRatio * 100
                                    }
                                }

                                // Supply the CameraX preview to the preview view finder
                                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

                            }, ContextCompat.getMainExecutor(ctx))
                        }
                    }
                } else {
                    tearDownCamera()
                }
            }
        }
    }

    /**
     * The setter is private so that every change goes through setFlashMode, which also applies the
     * mode to the camera and the icon.
     */
    var flashMode = FlashModes.FLASH_MODE_AUTO
        private set

    fun setFlashMode(flashMode: FlashModes) {
        this.flashMode = flashMode

        // Outside torch mode, a torch left on by an earlier mode is switched off, and only if the
        // camera reports a flash unit.
        if (flashMode != FlashModes.FLASH_MODE_TORCH) {
            if (camera?.cameraInfo?.hasFlashUnit() == true) {
                // Outside of torch mode the torch must not stay on
                if (camera?.cameraInfo?.torchState?.value == ON) {
                    camera?.cameraControl?.enableTorch(false)
                }
            }
        }

        // Auto sets the capture flash mode and torch turns the torch on; any other mode only
        // switches the torch off and updates the icon.
        when (this.flashMode) {
            FlashModes.FLASH_MODE_AUTO -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
            }

            FlashModes.FLASH_MODE_TORCH -> {
                if (camera?.cameraInfo?.hasFlashUnit() == true) {
                    if (camera?.cameraInfo?.torchState?.value != ON) {
                        camera?.cameraControl?.enableTorch(true)
                    }
                }
            }

            else -> {}
        }

        refreshFlashButton()
    }

    private fun refreshFlashButton() {
        // A missing camera counts the same as a camera without a flash unit, so the button is
        // hidden until a camera with flash is bound.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            with(binding) {
                ibFlash.visibility = VISIBLE
                ibFlash.setImageResource(flashMode.icon)
            }
        } else {
            binding.ibFlash.visibility = GONE
        }
    }

    @SuppressLint("RestrictedApi", "VisibleForTests")
    private fun tearDownCamera() {
        context?.let { ctx ->
            // Tear down the camera
            ProcessCameraProvider.getInstance(ctx).apply {
                // Unbinding happens later on the main thread once the provider is ready, and
                // runCatching discards any failure from unbindAll.
                addListener({
                    get().runCatching {
                        unbindAll()
                    }
                }, ContextCompat.getMainExecutor(ctx))
            }

            // The fields are cleared at once, not in the listener, so a following grant event
            // passes the guard and binds a fresh camera.
            imageCapture = null
            camera = null

            // Hide the view finder
            binding.clViewFinder.visibility = INVISIBLE
        }
    }
}
