/*
 * Holds typed references to the list_studio_adapter layout: an ImageFilterView, two ImageViews,
 * two TextViews and a plain View under a RelativeLayout root. inflate builds the tree and passes
 * the root to bind. bind looks up the six ids in declaration order and constructs the binding only
 * when all are found. Otherwise the first missing id is named in a thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListStudioAdapterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageFilterView imgAvatar;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ImageView imgSelectPhoto;
    @NonNull
    public final TextView tvPathPhoto;
    @NonNull
    public final TextView tvTitlePhoto;
    /**
     * Typed as View, so a view of any class carrying the id viewSelected satisfies bind.
     */
    @NonNull
    public final View viewSelected;

    public ListStudioAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageFilterView imgAvatar, @NonNull ImageView imgMore,
            @NonNull ImageView imgSelectPhoto, @NonNull TextView tvPathPhoto,
            @NonNull TextView tvTitlePhoto, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgMore = imgMore;
        this.imgSelectPhoto = imgSelectPhoto;
        this.tvPathPhoto = tvPathPhoto;
        this.tvTitlePhoto = tvTitlePhoto;
        this.viewSelected = viewSelected;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to build the root's layout params from, and the
     * view is attached nowhere.
     */
    @NonNull
    public static ListStudioAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListStudioAdapterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.list_studio_adapter, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListStudioAdapterBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // Ids are checked top to bottom. If both imgMore and tvTitlePhoto were missing, the
        // message names only imgMore, the earlier of the two.
        missingId: {
            id = R.id.imgAvatar;
            ImageFilterView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.imgSelectPhoto;
            ImageView imgSelectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectPhoto == null) {
                break missingId;
            }

            id = R.id.tvPathPhoto;
            TextView tvPathPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPathPhoto == null) {
                break missingId;
            }

            id = R.id.tvTitlePhoto;
            TextView tvTitlePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePhoto == null) {
                break missingId;
            }

            id = R.id.viewSelected;
            View viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ListStudioAdapterBinding((RelativeLayout) rootView, imgAvatar, imgMore,
                    imgSelectPhoto, tvPathPhoto, tvTitlePhoto, viewSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
