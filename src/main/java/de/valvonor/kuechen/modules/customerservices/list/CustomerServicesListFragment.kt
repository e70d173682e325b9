/*
 * Lists the customer's services and opens a service's event details when its row is tapped.
 * onViewCreated gives the list a LinearLayoutManager. Each time customerServicesLD in the view
 * model emits, the observer has the factory turn the list into rows and shows them through a new
 * adapter. Each row's click handler navigates with that service's eventId and
 * openCustomerServiceId.
 */
package de.valvonor.kuechen.modules.customerservices.list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.databinding.FragmentCustomerServicesListBinding
import de.valvonor.kuechen.modules.customerservices.list.items.CustomerServicesListRVItemsFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerServicesListFragment :
    BaseFragment<FragmentCustomerServicesListBinding>(
        R.layout.fragment_customer_services_list,
        FragmentCustomerServicesListBinding::bind
    ) {

    private val viewmodel: CustomerServicesListViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinearLayoutManager with only a context lays rows out vertically; the binding is
        // nullable, so the call is skipped if there is no view.
        binding?.rvItems?.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        // Observing with viewLifecycleOwner ends updates when the view is destroyed; the safe
        // calls on binding also skip an emission that arrives with no view.
        viewmodel.customerServicesLD.observe(viewLifecycleOwner) { customerServices ->
            binding?.rvItems?.run {
                // A new adapter replaces the old one on every emission, so the list shows only
                // rows built from the latest data.
                adapter = BaseRecyclerViewAdapter().apply {
                    addItemsWithDiffCheck(
                        CustomerServicesListRVItemsFactory.createCustomerServices(customerServices) { customerService ->
                            navigate {
                                CustomerServicesListFragmentDirections.actionCustomerServicesListFragmentToEventDetailsFragment2(
                                    customerService.eventId,
                                    customerService.openCustomerServiceId
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
