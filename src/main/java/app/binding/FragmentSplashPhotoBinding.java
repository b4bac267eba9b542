/*
 * Binds the fragment_splash_photo layout: a RelativeLayout root with seven required children,
 * among them a FrameLayout container, a LinearLayoutCompat stored as imgBack, two ImageViews, an
 * inner RelativeLayout, a RecyclerView and a TextView. inflate builds the tree and passes it to
 * bind, which looks up each id in turn and either returns a binding with every field set or throws
 * naming the first id it could not find. Fields are final and filled once, so a binding keeps
 * referring to the tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentSplashPhotoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerSplash;

    /**
     * Held as a LinearLayoutCompat, so ImageView methods are not available on it.
     */
    @NonNull
    public final LinearLayoutCompat imgBack;

    @NonNull
    public final ImageView imgChange;

    @NonNull
    public final ImageView imgStyle;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RecyclerView rvSplash;

    @NonNull
    public final TextView tvSave;

    public FragmentSplashPhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout containerSplash, @NonNull LinearLayoutCompat imgBack,
            @NonNull ImageView imgChange, @NonNull ImageView imgStyle,
            @NonNull RelativeLayout layoutTop, @NonNull RecyclerView rvSplash,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.containerSplash = containerSplash;
        this.imgBack = imgBack;
        this.imgChange = imgChange;
        this.imgStyle = imgStyle;
        this.layoutTop = layoutTop;
        this.rvSplash = rvSplash;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for LayoutParams; adding to it happens below when
        // requested, and then it must not be null.
        View root = inflater.inflate(R.layout.fragment_splash_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashPhotoBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Ids are checked in field order; e.g. with both img_style and tv_save absent,
            // img_style is the one reported, since the search stops there.
            id = R.id.container_splash;
            FrameLayout containerSplash = ViewBindings.findChildViewById(rootView, id);
            if (containerSplash == null) {
                break missingId;
            }

            id = R.id.img_back;
            // The generic lookup infers LinearLayoutCompat from the variable, so a view of another
            // type at img_back would fail on this assignment with ClassCastException.
            LinearLayoutCompat imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_change;
            ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
            if (imgChange == null) {
                break missingId;
            }

            id = R.id.img_style;
            ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.rv_splash;
            RecyclerView rvSplash = ViewBindings.findChildViewById(rootView, id);
            if (rvSplash == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Root must be a RelativeLayout or this cast throws.
            return new FragmentSplashPhotoBinding((RelativeLayout) rootView, containerSplash,
                    imgBack, imgChange, imgStyle, layoutTop, rvSplash, tvSave);
        }
        // The message carries the resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
