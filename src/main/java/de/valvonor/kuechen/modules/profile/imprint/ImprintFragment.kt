/*
 * Shows the imprint as a vertical list. In onViewCreated it puts a LinearLayoutManager and the
 * fragment's BaseListAdapter on the layout's RecyclerView. It then builds one header and one body
 * paragraph from string resources. LegalInformationRVItemsFactory turns these into list items,
 * which are submitted to the adapter.
 */
package de.valvonor.kuechen.modules.profile.imprint

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformation
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationBody
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationHeader
import de.valvonor.kuechen.databinding.FragmentLegalInformationBinding
import de.valvonor.kuechen.modules.common.rvitems.LegalInformationRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter

class ImprintFragment : BaseFragment<FragmentLegalInformationBinding>(
  R.layout.fragment_legal_information,
  FragmentLegalInformationBinding::bind
) {

  /**
   * Created once per fragment instance and attached again on each onViewCreated, so the same
   * adapter outlives a recreated view.
   */
  private val adapter = BaseListAdapter()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // If binding is null, the RecyclerView setup is skipped, but the list below is still built and
    // submitted to the adapter.
    binding?.apply {
      rvLegalInformation.layoutManager = LinearLayoutManager(requireContext())
      rvLegalInformation.adapter = adapter
    }

    val legalInformations = listOf<LegalInformation>(
      LegalInformationHeader(R.string.screen_imprint_para_1_header),
      LegalInformationBody(R.string.screen_imprint_para_1_body)
    )

    val uiItems = LegalInformationRVItemsFactory.createLayout(legalInformations)
    adapter.submitNewList(uiItems)
  }
}
