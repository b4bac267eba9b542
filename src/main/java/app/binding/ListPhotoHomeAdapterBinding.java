/*
 * Wraps the list_photo_home_adapter layout, a RelativeLayout root holding one ImageView with id
 * img_photo. inflate builds the tree, and bind checks for that single id before constructing the
 * binding. If the id is absent, bind throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPhotoHomeAdapterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imgPhoto;

    public ListPhotoHomeAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgPhoto) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPhotoHomeAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListPhotoHomeAdapterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.list_photo_home_adapter, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPhotoHomeAdapterBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        missingId: {
            id = R.id.img_photo;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ListPhotoHomeAdapterBinding((RelativeLayout) rootView, imgPhoto);
        }
        // getResourceName gives the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
