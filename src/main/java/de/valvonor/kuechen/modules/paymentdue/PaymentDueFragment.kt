/*
 * Shows the amounts due for one event as a list, taking the event id and a toolbar flag from
 * navigation arguments. onViewCreated optionally sets up the toolbar, shows the progress bar and
 * asks the view model to load data for that id. The observer registered in
 * setupViewLifecycleSubscriptions then hides the progress bar and fills the RecyclerView through
 * PaymentDueRVItemsFactory. Loading is started on every view creation, so returning to this screen
 * fetches the data again.
 */
package de.valvonor.kuechen.modules.paymentdue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentPaymentDueBinding
import de.valvonor.kuechen.modules.paymentdue.items.PaymentDueRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentDueFragment : BaseFragment<FragmentPaymentDueBinding>(
    R.layout.fragment_payment_due, FragmentPaymentDueBinding::bind
) {

    companion object {
        const val EXTRA_EVENT_ID = "eventId"
        const val EXTRA_SHOW_TOOLBAR = "showToolbar"
    }

    private val viewModel by viewModel<PaymentDueViewModel>()
    private val fragmentArgs by navArgs<PaymentDueFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar appears only when the caller asks for it. Its title is the label of the
        // current navigation destination, and back navigates up.
        if (fragmentArgs.showToolbar) {
            // getDrawable may return null. The tint is applied only when an icon exists, and a
            // null icon leaves the toolbar without one.
            val navigationIcon = getDrawable(R.drawable.vd_arrow_back)?.also {
                it.setTint(getColor(R.color.onSurface))
            }

            binding?.toolbar?.apply {
                visibility = View.VISIBLE
                title = findNavController().currentDestination?.label
                this.navigationIcon = navigationIcon
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        // The progress bar stays visible until paymentDueLD emits a value.
        binding?.progressBar?.visibility = View.VISIBLE
        viewModel.loadPaymentDue(fragmentArgs.eventId)
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        with(viewModel) {
            // The observer is tied to the view's lifecycle, so updates stop once the view is
            // destroyed, while binding may still be null and is checked.
            paymentDueLD.observe(viewLifecycleOwner) { paymentDue ->
                binding?.run {
                    progressBar.visibility = View.GONE
                    // Each emission replaces both the layout manager and the adapter, rebuilding
                    // the whole list from the newly emitted payment due.
                    rvItems.layoutManager = LinearLayoutManager(requireContext())
                    rvItems.adapter =
                        BaseRecyclerViewAdapter().apply {
                            addItemsWithDiffCheck(PaymentDueRVItemsFactory.createPaymentDue(paymentDue))
                        }
                }
            }
        }
    }
}
