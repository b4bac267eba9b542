/*
 * Binds the fragment_edit_sticker layout, which has the same shape as the edit-photo one: a
 * RelativeLayout root, an ImageView at img_hide and a RecyclerView at rvEditSticker. Both inflate
 * overloads funnel into bind, and bind returns only after both children are found.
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

public final class FragmentEditStickerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHide;

    @NonNull
    public final RecyclerView rvEditSticker;

    public FragmentEditStickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHide,
            @NonNull RecyclerView rvEditSticker) {
        this.rootView = rootView;
        this.imgHide = imgHide;
        this.rvEditSticker = rvEditSticker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent and no attaching, so the caller adds the root wherever
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is split from inflating so parent can give LayoutParams without being joined;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_edit_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditStickerBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            id = R.id.img_hide;
            ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
            if (imgHide == null) {
                break missingId;
            }

            // Runs only after img_hide resolved; a missing rvEditSticker leaves its id in id for
            // the message.
            id = R.id.rvEditSticker;
            RecyclerView rvEditSticker = ViewBindings.findChildViewById(rootView, id);
            if (rvEditSticker == null) {
                break missingId;
            }

            // ClassCastException if the inflated root is not a RelativeLayout.
            return new FragmentEditStickerBinding((RelativeLayout) rootView, imgHide, rvEditSticker);
        }
        // Turns the last looked-up id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
