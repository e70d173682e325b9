/*
 * Fills a vertical RecyclerView with five header/body pairs of terms text, each given as a string
 * resource id. The ordered list of LegalInformation items is turned into list rows by
 * LegalInformationRVItemsFactory.createLayout and handed to the shared adapter through
 * submitNewList.
 */
package de.valvonor.kuechen.modules.activeorder.signature.termsandconditions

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

class TermsAndConditionsActiveOrderFragment
   :BaseFragment<FragmentLegalInformationBinding>(R.layout.fragment_legal_information, FragmentLegalInformationBinding::bind){

    // Created with the fragment, so the same adapter instance is attached to the RecyclerView and
    // receives the list.
    private val adapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null the RecyclerView is not wired up, but the list below is still
        // submitted to the adapter.
        binding?.apply {
            rvLegalInformation.layoutManager = LinearLayoutManager(requireContext())
            rvLegalInformation.adapter = adapter
        }
        // List order is display order, each header directly followed by its body.
        adapter.submitNewList(
            LegalInformationRVItemsFactory.createLayout(
                listOf<LegalInformation>(
                    LegalInformationHeader(R.string.screen_terms_condition_para_1_header),
                    LegalInformationBody(R.string.screen_terms_condition_para_1_body),

                    LegalInformationHeader(R.string.screen_terms_of_use_para_2_header),
                    LegalInformationBody(R.string.screen_terms_of_use_para_2_body),

                    LegalInformationHeader(R.string.screen_terms_of_use_para_3_header),
                    LegalInformationBody(R.string.screen_terms_of_use_para_3_body),

                    LegalInformationHeader(R.string.screen_terms_of_use_para_4_header),
                    LegalInformationBody(R.string.screen_terms_of_use_para_4_body),

                    LegalInformationHeader(R.string.screen_terms_of_use_para_5_header),
                    LegalInformationBody(R.string.screen_terms_of_use_para_5_body)
                )
            )
        )
    }
}
