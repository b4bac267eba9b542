/*
 * Binds the fragment_edit_photo layout: a RelativeLayout root holding an ImageView under img_hide
 * and a RecyclerView under rvEditPhoto. inflate creates the tree and hands it to bind, which
 * checks both ids before building the binding, so a returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentEditPhotoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHide;

    @NonNull
    public final RecyclerView rvEditPhoto;

    public FragmentEditPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHide,
            @NonNull RecyclerView rvEditPhoto) {
        this.rootView = rootView;
        this.imgHide = imgHide;
        this.rvEditPhoto = rvEditPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no LayoutParams come from outside and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is left to the check below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPhotoBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            id = R.id.img_hide;
            ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
            if (imgHide == null) {
                break missingId;
            }

            // Reached only when img_hide was found; if rvEditPhoto is absent, id now holds its
            // value and that name is reported.
            id = R.id.rvEditPhoto;
            RecyclerView rvEditPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvEditPhoto == null) {
                break missingId;
            }

            // Root must be a RelativeLayout for this cast to succeed.
            return new FragmentEditPhotoBinding((RelativeLayout) rootView, imgHide, rvEditPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
