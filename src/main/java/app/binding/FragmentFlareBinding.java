/*
 * Holds typed references to the views of the fragment_flare layout under a RelativeLayout root: a
 * container, a TagImageView, a FlareView, a back control, a top bar, a RecyclerView, a SeekBar and
 * a done text. inflate builds the tree from the layout and hands its root to bind. bind finds the
 * eight children by id in declaration order and calls the constructor only after all are found. A
 * missing id makes bind throw a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.ui.view.flares.FlareView;
import com.soltara.cyrevio.ui.view.flares.TagImageView;
import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFlareBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout containerFlares;
    @NonNull
    public final TagImageView flareImage;
    @NonNull
    public final FlareView flareView;
    @NonNull
    public final LinearLayoutCompat imgBackFlare;
    @NonNull
    public final RelativeLayout layoutTopFlare;
    @NonNull
    public final RecyclerView rvFlares;
    @NonNull
    public final SeekBar seekbarFlare;
    @NonNull
    public final TextView tvDoneFlare;

    /**
     * Stores the views exactly as passed. bind supplies them in this parameter order after
     * checking each one for null.
     */
    public FragmentFlareBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerFlares, @NonNull TagImageView flareImage,
            @NonNull FlareView flareView, @NonNull LinearLayoutCompat imgBackFlare,
            @NonNull RelativeLayout layoutTopFlare, @NonNull RecyclerView rvFlares,
            @NonNull SeekBar seekbarFlare, @NonNull TextView tvDoneFlare) {
        this.rootView = rootView;
        this.containerFlares = containerFlares;
        this.flareImage = flareImage;
        this.flareView = flareView;
        this.imgBackFlare = imgBackFlare;
        this.layoutTopFlare = layoutTopFlare;
        this.rvFlares = rvFlares;
        this.seekbarFlare = seekbarFlare;
        this.tvDoneFlare = tvDoneFlare;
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
    public static FragmentFlareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFlareBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_flare, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlareBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // Ids are checked top to bottom. If both flare_view and rvFlares were missing, the message
        // names only flare_view, the earlier of the two.
        missingId: {
            id = R.id.container_flares;
            RelativeLayout containerFlares = ViewBindings.findChildViewById(rootView, id);
            if (containerFlares == null) {
                break missingId;
            }

            id = R.id.flare_image;
            TagImageView flareImage = ViewBindings.findChildViewById(rootView, id);
            if (flareImage == null) {
                break missingId;
            }

            id = R.id.flare_view;
            FlareView flareView = ViewBindings.findChildViewById(rootView, id);
            if (flareView == null) {
                break missingId;
            }

            id = R.id.imgBackFlare;
            LinearLayoutCompat imgBackFlare = ViewBindings.findChildViewById(rootView, id);
            if (imgBackFlare == null) {
                break missingId;
            }

            id = R.id.layoutTopFlare;
            RelativeLayout layoutTopFlare = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopFlare == null) {
                break missingId;
            }

            id = R.id.rvFlares;
            RecyclerView rvFlares = ViewBindings.findChildViewById(rootView, id);
            if (rvFlares == null) {
                break missingId;
            }

            id = R.id.seekbarFlare;
            SeekBar seekbarFlare = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFlare == null) {
                break missingId;
            }

            id = R.id.tvDoneFlare;
            TextView tvDoneFlare = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneFlare == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentFlareBinding((RelativeLayout) rootView, containerFlares, flareImage,
                    flareView, imgBackFlare, layoutTopFlare, rvFlares, seekbarFlare, tvDoneFlare);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
