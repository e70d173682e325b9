/*
 * Binds the fragment_legal_information layout, whose whole content is a single RecyclerView that
 * is also its root. inflate builds the tree and passes it to bind. bind does no lookups: it
 * rejects null and casts the view, so rootView and rvLegalInformation are the same object.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class FragmentLegalInformationBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvLegalInformation;

    private FragmentLegalInformationBinding(@NonNull RecyclerView rootView,
                                            @NonNull RecyclerView rvLegalInformation) {
        this.rootView = rootView;
        this.rvLegalInformation = rvLegalInformation;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLegalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLegalInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_legal_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLegalInformationBinding bind(@NonNull View rootView) {
        // This check is needed because nothing else here would fail on null. No findViewById call
        // is made, and casting null succeeds in Java, which would yield a binding holding null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any view type other than RecyclerView.
        RecyclerView rvLegalInformation = (RecyclerView) rootView;

        return new FragmentLegalInformationBinding((RecyclerView) rootView, rvLegalInformation);
    }
}
