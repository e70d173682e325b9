/*
 * Wraps one inflated list-item layout that holds four image views and four content-loading
 * progress bars, so callers reach them as typed fields instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view to bind.
 * Both paths end in bind, which looks up every child by id and builds an instance only when all
 * eight are found. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of the single root it was created from.
 */
package de.valvonor.kuechen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.valvonor.kuechen.R;

public final class RvItemRecordServiceImageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot with the ConstraintLayout type rather than
     * as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFirstImage;

    @NonNull
    public final ImageView ivFourthImage;

    @NonNull
    public final ImageView ivSecondImage;

    @NonNull
    public final ImageView ivThirdImage;

    @NonNull
    public final ContentLoadingProgressBar pgFirst;

    @NonNull
    public final ContentLoadingProgressBar pgFourth;

    @NonNull
    public final ContentLoadingProgressBar pgSecond;

    @NonNull
    public final ContentLoadingProgressBar pgThird;

    private RvItemRecordServiceImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFirstImage, @NonNull ImageView ivFourthImage,
            @NonNull ImageView ivSecondImage, @NonNull ImageView ivThirdImage,
            @NonNull ContentLoadingProgressBar pgFirst,
            @NonNull ContentLoadingProgressBar pgFourth,
            @NonNull ContentLoadingProgressBar pgSecond,
            @NonNull ContentLoadingProgressBar pgThird) {
        this.rootView = rootView;
        this.ivFirstImage = ivFirstImage;
        this.ivFourthImage = ivFourthImage;
        this.ivSecondImage = ivSecondImage;
        this.ivThirdImage = ivThirdImage;
        this.pgFirst = pgFirst;
        this.pgFourth = pgFourth;
        this.pgSecond = pgSecond;
        this.pgThird = pgThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemRecordServiceImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemRecordServiceImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, which is what bind needs; a non-null parent still supplies layout params for
        // that root.
        View root = inflater.inflate(R.layout.rv_item_record_service_image, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemRecordServiceImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves the block with exactly the
        // id that failed. The lookups run in a fixed order, so if both ivSecondImage and pgFirst
        // are missing, only ivSecondImage is reported.
        missingId: {
            id = R.id.ivFirstImage;
            ImageView ivFirstImage = rootView.findViewById(id);
            if (ivFirstImage == null) {
                break missingId;
            }

            id = R.id.ivFourthImage;
            ImageView ivFourthImage = rootView.findViewById(id);
            if (ivFourthImage == null) {
                break missingId;
            }

            id = R.id.ivSecondImage;
            ImageView ivSecondImage = rootView.findViewById(id);
            if (ivSecondImage == null) {
                break missingId;
            }

            id = R.id.ivThirdImage;
            ImageView ivThirdImage = rootView.findViewById(id);
            if (ivThirdImage == null) {
                break missingId;
            }

            id = R.id.pgFirst;
            ContentLoadingProgressBar pgFirst = rootView.findViewById(id);
            if (pgFirst == null) {
                break missingId;
            }

            id = R.id.pgFourth;
            ContentLoadingProgressBar pgFourth = rootView.findViewById(id);
            if (pgFourth == null) {
                break missingId;
            }

            id = R.id.pgSecond;
            ContentLoadingProgressBar pgSecond = rootView.findViewById(id);
            if (pgSecond == null) {
                break missingId;
            }

            id = R.id.pgThird;
            ContentLoadingProgressBar pgThird = rootView.findViewById(id);
            if (pgThird == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new RvItemRecordServiceImageBinding((ConstraintLayout) rootView, ivFirstImage,
                    ivFourthImage, ivSecondImage, ivThirdImage, pgFirst, pgFourth, pgSecond, pgThird
            );
        }
        // getResourceName turns the numeric id left in id into its name in package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view becomes an exception rather than a null field, so every public field is
        // non-null once bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
