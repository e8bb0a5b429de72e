/*
 * Shows a magnetic-field meter that runs only after the user is allowed to start it. Start taps
 * and a back result from another screen both set isStartedMSF on the view model. A lifecycle-bound
 * collector of isStartedSF waits for true, then hides the start button, shows the comments group
 * and registers for magnetic-field readings. Each reading becomes a 0 to 100 value, shown as text
 * and as the rotation of a dial arrow, and the listener is removed in onStop.
 */
package com.valtero.ui.home.detector

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.FragmentDetectorBinding
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.sqrt

@AndroidEntryPoint
class DetectorFragment : Hilt_DetectorFragment(R.layout.fragment_detector), SensorEventListener {

    private lateinit var binding: FragmentDetectorBinding

    lateinit var sensorManager: SensorManager

    val viewModel: DetectorVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDetectorBinding.bind(view)

        (activity as? MainActivity)?.log("view_magnetic_screen")

        with(binding) {

            ibClose.addSystemWindowInsetToMargin(top = true)
            btnStart.addSystemWindowInsetToMargin(bottom = true)
            svContent.addSystemWindowInsetToMargin(bottom = true)

            ibClose.setOnClickListener { findNavController().popBackStack() }

            ibQuestion.setOnClickListener { findNavController().navigate(R.id.actionThisToDetectorInfo) }

            btnStart.setOnClickListener {
                if (viewModel.premiumStatusProvider.isPremium()) {
                    viewModel.isStartedMSF.value = true
                } else {
                    findNavController().navigate(R.id.actionThisToOpenAccess)
                }
            }

            sensorManager = ContextCompat.getSystemService(requireContext(), SensorManager::class.java) as SensorManager

            // A true BACK_EVENT_BUNDLE_KEY in a result posted under this key starts the meter
            // without checking premium status here.
            setFragmentResultListener("DETECTOR_FRAGMENT_LISTENER_KEY") { _, bundle ->
                if (bundle.getBoolean("BACK_EVENT_BUNDLE_KEY")) {
                    viewModel.isStartedMSF.value = true
                }
            }

            // flowWithLifecycle stops collecting below STARTED and collects again each time the
            // view returns to STARTED, so a fresh true emission registers the sensor listener
            // again after onStop removed it.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isStartedSF
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collectLatest { isStarted ->
                        if (isStarted) {
                            btnStart.visibility = View.GONE
                            gComments.visibility = View.VISIBLE
                            sensorManager.registerListener(
                                this@DetectorFragment,
                                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                                SensorManager.SENSOR_DELAY_UI
                            )
                        }
                    }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering the fragment as a listener removes it from every sensor it was registered
        // for.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            if (sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Each axis is rounded to a whole microtesla before squaring, so the magnitude is
                // computed from integers.
                val x = values[0].roundToInt()
                val y = values[1].roundToInt()
                val z = values[2].roundToInt()
                // Field strength as a percentage of 300 µT, clamped to 0..100
                val magFieldPer = (sqrt((x * x + y * y + z * z).toDouble()) / 300) * 100
                // Example: axes 30, 40 and 0 give a magnitude of 50 and 16.67 percent, shown as 17
                // with the arrow at 30 degrees; a magnitude of 600 gives 200 percent, which is
                // clamped to 100 and 180 degrees.
                val magFieldValue = when {
                    magFieldPer < 0 -> 0.0
                    magFieldPer > 100 -> 100.0
                    else -> magFieldPer
                }
                binding.tvValue.text = magFieldValue.roundToInt().toString()
                // 1.8 degrees per percent turns the arrow across a 180 degree dial
                binding.ivSpeedArrow.rotation = (1.8 * magFieldValue).toFloat()
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
