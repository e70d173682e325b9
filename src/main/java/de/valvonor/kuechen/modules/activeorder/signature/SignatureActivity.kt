/*
 * Hosts the signature pad for either the customer or the forwarder, which is chosen by the
 * isForwarder argument. That argument picks the toolbar title and is passed on to
 * SignatureViewModel.saveFiles. Confirming turns the drawing into a bitmap and hands it to the
 * view model to save under filesDir. When the view model signals closeScreenLD, the screen returns
 * RESULT_OK and finishes. The close icon and back both return RESULT_CANCELED.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.navigation.navArgs

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.BaseActivity
import de.valvonor.kuechen.databinding.ActivitySignatureBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureActivity : BaseActivity() {

    private lateinit var binding: ActivitySignatureBinding

    /**
     * getInstance stores the flag under the key "isForwarder", and these args read it from the
     * intent extras, so the two names must match.
     */
    private val args by navArgs<SignatureActivityArgs>()
    private val viewModel: SignatureViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignatureBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        setupToolbar()
    }

    override fun setupSubscriptions() {
        super.setupSubscriptions()
        viewModel.closeScreenLD.observe(this) {
            // Only content that has not been consumed yet closes the screen with a success result.
            it.getContentIfNotConsumed()?.let {
                setResult(Activity.RESULT_OK)
                finish()
            }

        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, because that call finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun setupToolbar() {
        val closeIcon = ContextCompat.getDrawable(this, R.drawable.vd_close)
        with(binding.toolbar) {
            navigationIcon = closeIcon
            title = if (args.isForwarder) {
                getString(R.string.table_row_seperater_title_signature_delivery)
            } else {
                getString(R.string.table_row_seperater_title_signature_customer)
            }
            // The close icon goes through onBackPressed, so it also reports RESULT_CANCELED.
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        binding.ivConfirm.setOnClickListener {
            val paths = binding.signatureView.points
            // When the pad reports no drawn points, the click is ignored and nothing is saved.
            if (paths?.isEmpty() == true) return@setOnClickListener
            val bitmap = binding.signatureView.signatureBitmap
            viewModel.saveFiles(bitmap, filesDir, args.isForwarder)
        }

    }

    companion object {
        fun getInstance(context: Context, isForwarder: Boolean): Intent {
            val intent = Intent(context, SignatureActivity::class.java)
            intent.putExtra("isForwarder", isForwarder)
            return intent
        }
    }


}
