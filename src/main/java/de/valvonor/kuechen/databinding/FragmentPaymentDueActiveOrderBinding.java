/*
 * Binds the fragment_payment_due_active_order layout: a ConstraintLayout root with cash and
 * retainer text inputs, two constraint Groups, a reason list, a tab bar, a progress bar, headers,
 * amount texts and two plain Views. inflate creates the tree and passes it to bind. bind resolves
 * all twenty children by ID, in the order the fields are declared, before constructing the
 * instance. The constructor therefore never receives null, and the first absent ID aborts bind
 * with an exception that names it.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvonor.kuechen.R;

public final class FragmentPaymentDueActiveOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * etCash and tilCash are separate views. Text is entered in the TextInputEditText, while the
     * TextInputLayout carries decorations such as hint and error text, so each must be addressed
     * on its own object.
     */
    @NonNull
    public final TextInputEditText etCash;

    @NonNull
    public final TextInputEditText etRetainer;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references, so each Group shows or hides a whole set of views in one call.
     */
    @NonNull
    public final Group gRemaining;

    @NonNull
    public final Group gRetainer;

    @NonNull
    public final LinearLayout llRemainingAmount;

    /**
     * ContentLoadingProgressBar delays showing itself and stays up for a minimum time once shown.
     * A quick show then hide may never become visible.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * A RecyclerView lays out no rows until the caller gives it a layout manager and an adapter.
     * Binding alone leaves it empty.
     */
    @NonNull
    public final RecyclerView rvReasons;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextInputLayout tilCash;

    @NonNull
    public final TextInputLayout tilRetainer;

    @NonNull
    public final TextView tvCashSectionHeader;

    @NonNull
    public final TextView tvPaymentDue;

    @NonNull
    public final TextView tvPaymentDueSectionHeader;

    @NonNull
    public final TextView tvPaymentDueTitle;

    @NonNull
    public final TextView tvRemainingAmount;

    @NonNull
    public final TextView tvRemainingAmountTitle;

    @NonNull
    public final TextView tvRetainerReasonSectionHeader;

    @NonNull
    public final TextView tvRetainerSectionHeader;

    /**
     * Both vBottomShadow and vPaymentDueDivider are typed only as View, so the lookup accepts any
     * view class under their IDs.
     */
    @NonNull
    public final View vBottomShadow;

    @NonNull
    public final View vPaymentDueDivider;

    /**
     * Takes twenty-one arguments: the root plus the twenty children, in the same order bind finds
     * them. Many share the TextView or View type, so swapping two arguments would still compile
     * but store views in the wrong fields.
     */
    private FragmentPaymentDueActiveOrderBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextInputEditText etCash, @NonNull TextInputEditText etRetainer,
                                                 @NonNull Group gRemaining, @NonNull Group gRetainer,
                                                 @NonNull LinearLayout llRemainingAmount,
                                                 @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView rvReasons,
                                                 @NonNull TabLayout tabLayout, @NonNull TextInputLayout tilCash,
                                                 @NonNull TextInputLayout tilRetainer, @NonNull TextView tvCashSectionHeader,
                                                 @NonNull TextView tvPaymentDue, @NonNull TextView tvPaymentDueSectionHeader,
                                                 @NonNull TextView tvPaymentDueTitle, @NonNull TextView tvRemainingAmount,
                                                 @NonNull TextView tvRemainingAmountTitle,
                                                 @NonNull TextView tvRetainerReasonSectionHeader,
                                                 @NonNull TextView tvRetainerSectionHeader,
                                                 @NonNull View vBottomShadow, @NonNull View vPaymentDueDivider) {
        this.rootView = rootView;
        this.etCash = etCash;
        this.etRetainer = etRetainer;
        this.gRemaining = gRemaining;
        this.gRetainer = gRetainer;
        this.llRemainingAmount = llRemainingAmount;
        this.progressBar = progressBar;
        this.rvReasons = rvReasons;
        this.tabLayout = tabLayout;
        this.tilCash = tilCash;
        this.tilRetainer = tilRetainer;
        this.tvCashSectionHeader = tvCashSectionHeader;
        this.tvPaymentDue = tvPaymentDue;
        this.tvPaymentDueSectionHeader = tvPaymentDueSectionHeader;
        this.tvPaymentDueTitle = tvPaymentDueTitle;
        this.tvRemainingAmount = tvRemainingAmount;
        this.tvRemainingAmountTitle = tvRemainingAmountTitle;
        this.tvRetainerReasonSectionHeader = tvRetainerReasonSectionHeader;
        this.tvRetainerSectionHeader = tvRetainerSectionHeader;
        this.vBottomShadow = vBottomShadow;
        this.vPaymentDueDivider = vPaymentDueDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentDueActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentDueActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for the root's layout params. addView attaches the view,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_due_active_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentDueActiveOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are missing. Only the
            // earliest failing one, starting from etCash, ever reaches the message.
            id = R.id.etCash;
            TextInputEditText etCash = rootView.findViewById(id);
            if (etCash == null) {
                break missingId;
            }

            id = R.id.etRetainer;
            TextInputEditText etRetainer = rootView.findViewById(id);
            if (etRetainer == null) {
                break missingId;
            }

            // A Group is a ConstraintHelper but still a View with an ID, so findViewById finds it
            // like any other child.
            id = R.id.gRemaining;
            Group gRemaining = rootView.findViewById(id);
            if (gRemaining == null) {
                break missingId;
            }

            id = R.id.gRetainer;
            Group gRetainer = rootView.findViewById(id);
            if (gRetainer == null) {
                break missingId;
            }

            id = R.id.llRemainingAmount;
            LinearLayout llRemainingAmount = rootView.findViewById(id);
            if (llRemainingAmount == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvReasons;
            RecyclerView rvReasons = rootView.findViewById(id);
            if (rvReasons == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The TextInputLayout lookups come after tabLayout, matching field order rather than
            // the pairing with etCash and etRetainer above.
            id = R.id.tilCash;
            TextInputLayout tilCash = rootView.findViewById(id);
            if (tilCash == null) {
                break missingId;
            }

            id = R.id.tilRetainer;
            TextInputLayout tilRetainer = rootView.findViewById(id);
            if (tilRetainer == null) {
                break missingId;
            }

            id = R.id.tvCashSectionHeader;
            TextView tvCashSectionHeader = rootView.findViewById(id);
            if (tvCashSectionHeader == null) {
                break missingId;
            }

            id = R.id.tvPaymentDue;
            TextView tvPaymentDue = rootView.findViewById(id);
            if (tvPaymentDue == null) {
                break missingId;
            }

            id = R.id.tvPaymentDueSectionHeader;
            TextView tvPaymentDueSectionHeader = rootView.findViewById(id);
            if (tvPaymentDueSectionHeader == null) {
                break missingId;
            }

            id = R.id.tvPaymentDueTitle;
            TextView tvPaymentDueTitle = rootView.findViewById(id);
            if (tvPaymentDueTitle == null) {
                break missingId;
            }

            id = R.id.tvRemainingAmount;
            TextView tvRemainingAmount = rootView.findViewById(id);
            if (tvRemainingAmount == null) {
                break missingId;
            }

            id = R.id.tvRemainingAmountTitle;
            TextView tvRemainingAmountTitle = rootView.findViewById(id);
            if (tvRemainingAmountTitle == null) {
                break missingId;
            }

            id = R.id.tvRetainerReasonSectionHeader;
            TextView tvRetainerReasonSectionHeader = rootView.findViewById(id);
            if (tvRetainerReasonSectionHeader == null) {
                break missingId;
            }

            id = R.id.tvRetainerSectionHeader;
            TextView tvRetainerSectionHeader = rootView.findViewById(id);
            if (tvRetainerSectionHeader == null) {
                break missingId;
            }

            id = R.id.vBottomShadow;
            View vBottomShadow = rootView.findViewById(id);
            if (vBottomShadow == null) {
                break missingId;
            }

            id = R.id.vPaymentDueDivider;
            View vPaymentDueDivider = rootView.findViewById(id);
            if (vPaymentDueDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all twenty lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException, never the missing-ID exception.
            return new FragmentPaymentDueActiveOrderBinding((ConstraintLayout) rootView, etCash,
                    etRetainer, gRemaining, gRetainer, llRemainingAmount, progressBar, rvReasons,
                    tabLayout, tilCash, tilRetainer, tvCashSectionHeader, tvPaymentDue,
                    tvPaymentDueSectionHeader, tvPaymentDueTitle, tvRemainingAmount,
                    tvRemainingAmountTitle, tvRetainerReasonSectionHeader, tvRetainerSectionHeader,
                    vBottomShadow, vPaymentDueDivider);
        }
        // For example, for a layout lacking both tvPaymentDue and vBottomShadow, the scan stops at
        // tvPaymentDue after eleven successful lookups. Only that ID is named, and vBottomShadow
        // would be reported only once tvPaymentDue exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
