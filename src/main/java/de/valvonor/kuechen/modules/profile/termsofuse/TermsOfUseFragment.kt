/*
 * Shows the terms of use as a vertical list of four header and body paragraph pairs. The text is a
 * fixed list of string resource ids. When the view is created, the RecyclerView gets a linear
 * layout manager and the adapter. LegalInformationRVItemsFactory then turns the list into row
 * items, which are submitted to the adapter.
 */
package de.valvonor.kuechen.modules.profile.termsofuse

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

class TermsOfUseFragment :
    BaseFragment<FragmentLegalInformationBinding>(
        R.layout.fragment_legal_information,
        FragmentLegalInformationBinding::bind,
    ) {

    /**
     * One adapter exists per fragment instance and is attached to each new view, so a recreated
     * view gets the list submitted again.
     */
    private val adapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvLegalInformation?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvLegalInformation?.adapter = adapter

        adapter.submitNewList(LegalInformationRVItemsFactory.createLayout(legalInformation))
    }

    /**
     * This list is built at construction, before onViewCreated can run, even though it is declared
     * below it. List order is display order, with each header directly above its body.
     */
    private val legalInformation = listOf<LegalInformation>(
        LegalInformationHeader(R.string.screen_terms_of_use_para_1_header),
        LegalInformationBody(R.string.screen_terms_of_use_para_1_body),
        LegalInformationHeader(R.string.screen_terms_of_use_para_2_header),
        LegalInformationBody(R.string.screen_terms_of_use_para_2_body),
        LegalInformationHeader(R.string.screen_terms_of_use_para_3_header),
        LegalInformationBody(R.string.screen_terms_of_use_para_3_body),
        LegalInformationHeader(R.string.screen_terms_of_use_para_4_header),
        LegalInformationBody(R.string.screen_terms_of_use_para_4_body),
    )
}
