/*
 * A bottom sheet that shows the user's profile (avatar, name and location) and lets the user edit
 * and save it, delete the account, or change the avatar from the gallery, the system photo picker
 * or the camera. Profile data arrives through AccountVM's profileSF. Results of saving and
 * deleting come back as profileUpdatedEvent and messageEvent. These either post a refresh flag
 * under "COLLECTION_FRAGMENT_REQUEST_KEY" and pop the sheet, or show a dialog. Avatar changes
 * start from a fragment result sent under "UPDATE_AVATAR_KEY". The back-to-app ad flag is switched
 * off before any outside activity is launched, and each of the three launcher callbacks sets it
 * back to true.
 */
package com.valtero.ui.settings.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.ActivityVM
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.BsAccountBinding
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.toPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * Hilt entry point, so the AccountVM and ActivityVM delegates can be built by Hilt's view model
 * factories.
 */
@AndroidEntryPoint
class BsAccount : Hilt_BsAccount() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BsAccountBinding

    /**
     * AccountVM is scoped to this sheet, while ActivityVM is shared with the host activity and
     * carries its camera-permission result back here.
     */
    private val viewModel: AccountVM by viewModels()
    private val activityVM: ActivityVM by activityViewModels()

    /**
     * Lazy because dialog exists only after the dialog is created; the first access is in
     * onCreateView. The cast throws if the dialog is not a BottomSheetDialog.
     */
    private val behavior: BottomSheetBehavior<*> by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the dialog is created, which is why it sits in onCreate rather than in a
        // later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bs_account, container, false)
        binding = BsAccountBinding.bind(view)

        // Uses the decor view's measured height; the !! throws if the fragment has no activity or
        // window at this point.
        val screenHeight: Int = activity?.window?.decorView?.measuredHeight!!

        // For example, a 2400 px decor view and 60.toPx giving 180 yields a 2220 px sheet.
        val bsHeight: Int = screenHeight - 60.toPx

        // Equal peek and max heights make the sheet open straight at its full height instead of
        // half-expanded.
        behavior.apply {
            maxHeight = bsHeight
            peekHeight = bsHeight
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Copies the view model's flag into the toggler each time the sheet becomes visible,
        // including on return from the camera or picker.
        viewModel.backToAppAdToggler.isBackToAppAdTurnedOn = viewModel.isBackToAppAdTurnedOn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.log("view_account_screen")

        binding.ibClose.setOnClickListener { dismiss() }
        binding.ivAvatar.setOnClickListener { findNavController().navigate(R.id.actionThisToAvatar) }
        binding.tvUploadPhoto.setOnClickListener { findNavController().navigate(R.id.actionThisToAvatar) }
        binding.tvDeleteAccount.setOnClickListener { deleteAccount() }
        binding.btnDone.setOnClickListener { updateProfile() }

        // filterNotNull skips the empty starting value. flowWithLifecycle stops collection below
        // STARTED, and collectLatest drops a half-finished update when a newer profile arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileSF.filterNotNull()
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // Circle-cropped avatar, with the placeholder drawable shown while loading or
                    // when the avatar can't be loaded.
                    Glide
                        .with(requireContext())
                        .load(it.avatar)
                        .placeholder(R.drawable.ic_personal_info)
                        .apply(RequestOptions().apply(RequestOptions.circleCropTransform()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivAvatar)

                    // Each emitted profile overwrites whatever the user has typed into the fields.
                    binding.etUserName.setText(it.fullName)

                    binding.etLocation.setText(it.location)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileUpdatedEvent
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // Tells the listener registered under this key to reload its data before this
                    // sheet closes itself.
                    setFragmentResult(
                            "COLLECTION_FRAGMENT_REQUEST_KEY",
                            bundleOf("REFRESH_DATA_EVENT_KEY" to true)
                    )

                    // Returns null if no controller is found, in which case the sheet stays open.
                    findNavControllerSafe()?.popBackStack()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageEvent
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // The event value is a string resource id; only the deletion message also
                    // triggers the refresh signal, but every message is shown as a dialog.
                    if (it == R.string.profile_deleted) {
                        setFragmentResult(
                                "COLLECTION_FRAGMENT_REQUEST_KEY",
                                bundleOf("REFRESH_DATA_EVENT_KEY" to true)
                        )
                    }

                    // Skipped when the fragment is detached and has no context.
                    context?.let { context ->
                        MaterialAlertDialogBuilder(context).apply {
                            setTitle(it)
                            setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }
                            show()
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            activityVM.onCameraPermissionGrantedEvent
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collectLatest { isCameraPermissionGranted ->
                    if (isCameraPermissionGranted) {
                        // Both copies are cleared, so the toggler is off before the camera app
                        // takes the foreground.
                        viewModel.isBackToAppAdTurnedOn = false
                        viewModel.backToAppAdToggler.isBackToAppAdTurnedOn = false

                        val contextOfThisFragment: Context = requireContext()

                        var uri: Uri?

                        try {
                            // The photo goes into a "my_images/" folder under the external cache
                            // directory; mkdirs creates it on first use.
                            val picturesFolder = File(
                                    contextOfThisFragment.externalCacheDir,
                                    "my_images/"
                            )

                            if (!picturesFolder.exists()) picturesFolder.mkdirs()

                            val timeStamp: Long = System.currentTimeMillis()

                            // Millisecond timestamps give each capture its own name, such as
                            // JPEG_<millis>.jpg.
                            val fileName: String = "JPEG_$timeStamp.jpg"

                            val file = File(
                                    picturesFolder,
                                    fileName
                            )

                            // The authority is "<packageName>.provider", so a FileProvider with
                            // that authority and a path covering this folder must be declared for
                            // the app.
                            uri = FileProvider.getUriForFile(
                                    contextOfThisFragment,
                                    "${contextOfThisFragment.packageName}.provider",
                                    file
                            )
                        } catch (e: IOException) {
                            // With a null URI, EXTRA_OUTPUT is null and the later camera result
                            // skips updateAvatar because extraUri is null.
                            uri = null

                            e.toString()
                        }

                        // Kept in the view model so that cameraResultLauncher can read it once the
                        // camera returns.
                        viewModel.extraUri = uri

                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.extraUri)
                        // Lets the camera app write the photo through the content URI.
                        takePictureIntent.addFlags(
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )

                        cameraResultLauncher.launch(takePictureIntent)
                    }
                }
        }

        // Handles the choice sent back by the avatar screen that the avatar and upload-photo
        // clicks open.
        setFragmentResultListener("UPDATE_AVATAR_KEY") { _, bundle ->
            bundle.getString("UPDATE_AVATAR_BUNDLE_KEY")?.let {
                when (it) {
                    "OPEN_PICKER_EVENT" -> {
                        viewModel.isBackToAppAdTurnedOn = false
                        viewModel.backToAppAdToggler.isBackToAppAdTurnedOn = false

                        // API 33 and higher use the system photo picker through
                        // pickSingleMediaLauncher; older versions use GetContent with an image
                        // MIME filter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                                type = "image/*"
                                pickSingleMediaLauncher.launch(this)
                            }
                        }

                        else galleryPickerLauncher.launch("image/*")
                    }

                    "OPEN_CAMERA_EVENT" -> {
                        (activity as? MainActivity)?.checkCameraPermission()
                    }
                }
            }
        }
    }

    /**
     * Launchers are registered as property initializers so that registration happens before the
     * fragment is started, as the Activity Result API requires.
     */
    private val cameraResultLauncher = registerForActivityResult(

            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera writes to the URI prepared earlier, so only RESULT_OK counts and the
            // intent's data is not read.
            viewModel.extraUri?.let {
                viewModel.updateAvatar(
                        requireContext(),
                        it
                )            }
        }

        // Reset whatever the result, so cancelling the camera also turns the ad flag back on.
        viewModel.isBackToAppAdTurnedOn = true
    }

    private val galleryPickerLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // The URI is null when the user backs out of the picker, and then nothing is uploaded.
            viewModel.updateAvatar(
                    requireContext(),
                    it
            )
        }

        viewModel.isBackToAppAdTurnedOn = true
    }

    private val pickSingleMediaLauncher = registerForActivityResult(

            ActivityResultContracts.StartActivityForResult()
    ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                result.toString()
            }
            else {
                // The photo picker returns the chosen image as the result intent's data URI.
                val selectedImageUri: Uri? = result.data?.data

                selectedImageUri?.let {
                    viewModel.updateAvatar(
                            requireContext(),
                            it
                    )
                }
            }

            // Reset on both the success and the cancel path.
            viewModel.isBackToAppAdTurnedOn = true
    }

    /**
     * Sends the fields' current text as is; success comes back as profileUpdatedEvent, which
     * closes the sheet.
     */
    private fun updateProfile() {
        val newUserName: String = binding.etUserName.text.toString()
        val newLocation: String = binding.etLocation.text.toString()
        viewModel.updateProfile(
            newUserName,
            newLocation
        )
    }

    /**
     * Deletion only starts after the user confirms; the outcome returns through messageEvent, and
     * R.string.profile_deleted there triggers the refresh signal.
     */
    private fun deleteAccount() {
        (activity as? MainActivity)?.log("account_click_delete")

        context?.let { context ->
            MaterialAlertDialogBuilder(context).apply {
                setTitle(R.string.are_you_sure_want_delete_account)
                setMessage(R.string.your_account_all_content_)
                setPositiveButton(
                        R.string.yes
                ) { dialog: DialogInterface, _ ->
                    (activity as? MainActivity)?.log("account_click_delete_modal_yes")

                    // Called before the dialog is dismissed; "No" just closes the dialog without
                    // any call to the view model.
                    viewModel.deleteAccount()
                    dialog.dismiss()
                }
                setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }
}
