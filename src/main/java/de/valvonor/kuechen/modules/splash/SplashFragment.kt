/*
 * Shows the splash screen, then either starts login or goes straight to the dashboard, depending
 * on what the view model reports. The route is decided by observing against the fragment
 * lifecycle. Login errors are observed against the view lifecycle. On an error the layout
 * animates, the spinner hides and a retry button appears that repeats the same login call with the
 * hosting activity.
 */
package de.valvonor.kuechen.modules.splash

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.databinding.FragmentSplashBinding
import de.valvonor.kuechen.utils.extensions.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash, FragmentSplashBinding::bind) {

    private val viewModel: SplashFragmentVM by viewModel()

    // region Inherited methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The build label is a fixed literal here and does not follow the installed build.
        binding?.tvBuildNumber?.text = "1.1.6(510)"
    }

    override fun setupFragmentLifecycleSubscriptions() {
        // Observed with the fragment itself as owner rather than its view. True shows the spinner
        // and starts login with the hosting activity, and false navigates to the dashboard.
        viewModel.shouldNavigateToLoginFlowLD.observe(this) {
            if (it) {
                showLoading()
                viewModel.login(requireActivity())
            } else {
                navigateToDashboard()
            }
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.loginErrorLD.observe(viewLifecycleOwner) { errorEvent ->
            val show = errorEvent.contentIfNotConsumed ?: return@observe
            if (!show) return@observe

            binding?.run {
                clStartFragmentRoot.setTransition(R.id.loginAnimation)
                clStartFragmentRoot.transitionToEnd()
                flSplashLoading.isGone = true
                btnLogin.isVisible = true

                btnLogin.setOnClickListener {
                    // Retry first reverses the error transition, then shows the spinner again and
                    // repeats the login call.
                    clStartFragmentRoot.transitionToStart()
                    showLoading()
                    viewModel.login(requireActivity())
                }
            }
        }
    }

    // endregion

    // region Private methods

    private fun navigateToDashboard() = navigate {
        SplashFragmentDirections.actionSplashFragmentToHomeFragment()
    }

    private fun showLoading() {
        binding?.let { binding ->
            binding.flSplashLoading.postDelayed({
                binding.flSplashLoading.isVisible = true
                binding.btnLogin.isGone = true
            }, 200)
        }
    }

    // endregion

}
