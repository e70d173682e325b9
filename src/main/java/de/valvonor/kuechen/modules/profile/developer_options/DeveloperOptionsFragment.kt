/*
 * Developer settings screen where onViewCreated wires three controls to DeveloperOptionsViewModel:
 * an HTTP log visibility switch, a reset-all-data button and an environment picker. Each setup
 * step works through the nullable binding and does nothing when it is null. The environment
 * section is hidden but still fully configured.
 */
package de.valvonor.kuechen.modules.profile.developer_options

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.core.view.isGone

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.common.AppConfigData
import de.valvonor.kuechen.databinding.FragmentDeveloperOptionsBinding
import de.valvonor.kuechen.utils.extensions.setOnClickListenerWithThrottle

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeveloperOptionsFragment :
    BaseFragment<FragmentDeveloperOptionsBinding>(
        R.layout.fragment_developer_options,
        FragmentDeveloperOptionsBinding::bind
    ) {

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModel: DeveloperOptionsViewModel by viewModel(owner = { ViewModelOwner.from(this, this) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDeveloperLogs()
        setupResetAllData()
        setupEnvironmentSelection()
    }

    private fun setupDeveloperLogs() {
        binding?.apply {
            // The switch is set before its listener is attached; in the other order the initial
            // assignment would fire the listener and write a new timestamp. Turning the switch on
            // stores the current DateTime as a string, and turning it off stores null.
            btnExportHttpLogs.isChecked = viewModel.getChuckerVisibilityEnabled()
            btnExportHttpLogs.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setChuckerVisibilityEnabled(
                    if (isChecked) DateTime.now().toString() else null
                )
            }
        }
    }

    private fun setupResetAllData() {
        binding?.btnResetAllData?.setOnClickListenerWithThrottle {
            viewModel.resetAllData()
        }
    }

    private fun setupEnvironmentSelection() {
        binding?.apply {
            // Hidden here, yet the spinner and apply button below are still set up.
            llEnvironment.isGone = true
            spinnerEnvironment.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                AppConfigData.AppEnvironment.values().map { it.name })
            // Selecting by ordinal works because the adapter entries come from values() in the
            // same order, so ordinal equals list position.
            spinnerEnvironment.setSelection(viewModel.appConfig.getAppConfigData().getAppEnvironment().ordinal)

            btnApplyEnvironment.setOnClickListenerWithThrottle {
                // valueOf succeeds because every spinner entry is exactly an enum constant name.
                val appEnv = AppConfigData.AppEnvironment.valueOf(
                    spinnerEnvironment.selectedItem as String
                )
                viewModel.setEnvironment(environment = appEnv)
            }
        }
    }

}
