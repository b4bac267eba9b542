/*
 * Holds typed references to the views of the fragment_filter layout: two bars, an exit control, a
 * save text, image and loading containers, an image, two RecyclerViews and an
 * AVLoadingIndicatorView. inflate builds the tree and passes its root to bind. bind searches for
 * ten child ids in a fixed order and takes the root itself as containerRoot. It constructs the
 * binding only when every search succeeds; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout bottombar;
    @NonNull
    public final LinearLayoutCompat btnFilterExit;
    @NonNull
    public final TextView btnFilterSave;
    /**
     * Same object as rootView; bind takes it from the root instead of searching for an id.
     */
    @NonNull
    public final RelativeLayout containerRoot;
    @NonNull
    public final RelativeLayout containerImg;
    @NonNull
    public final RelativeLayout containerLoading;
    @NonNull
    public final ImageView imgFilter;
    @NonNull
    public final RecyclerView recycleFilter;
    @NonNull
    public final RecyclerView recycleTitleFilter;
    @NonNull
    public final RelativeLayout topbarFilter;
    @NonNull
    public final AVLoadingIndicatorView indicator;

    /**
     * Parameters run in a different order from the field declarations: containerImg,
     * containerLoading and containerRoot come together, and indicator sits between imgFilter and
     * recycleFilter. bind passes its locals in exactly this order, so any change here must be
     * mirrored there.
     */
    public FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottombar,
            @NonNull LinearLayoutCompat btnFilterExit, @NonNull TextView btnFilterSave,
            @NonNull RelativeLayout containerImg, @NonNull RelativeLayout containerLoading,
            @NonNull RelativeLayout containerRoot, @NonNull ImageView imgFilter,
            @NonNull AVLoadingIndicatorView indicator, @NonNull RecyclerView recycleFilter,
            @NonNull RecyclerView recycleTitleFilter, @NonNull RelativeLayout topbarFilter) {
        this.rootView = rootView;
        this.bottombar = bottombar;
        this.btnFilterExit = btnFilterExit;
        this.btnFilterSave = btnFilterSave;
        this.containerImg = containerImg;
        this.containerLoading = containerLoading;
        this.containerRoot = containerRoot;
        this.imgFilter = imgFilter;
        this.indicator = indicator;
        this.recycleFilter = recycleFilter;
        this.recycleTitleFilter = recycleTitleFilter;
        this.topbarFilter = topbarFilter;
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
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean reference) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. addView below attaches it only when reference is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_filter, viewGroup, false);
        if (reference) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that was not found.
        int id;
        // Order of checks: bottombar, btn_filter_exit, btn_filter_save, container_img,
        // container_loading, img_filter, indicator, recycle_filter_2, recycle_title_filter,
        // topbar_filter.
        missingId: {
            id = R.id.bottombar;
            RelativeLayout bottombar = ViewBindings.findChildViewById(rootView, id);
            if (bottombar == null) {
                break missingId;
            }

            id = R.id.btn_filter_exit;
            LinearLayoutCompat btnFilterExit = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterExit == null) {
                break missingId;
            }

            id = R.id.btn_filter_save;
            TextView btnFilterSave = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterSave == null) {
                break missingId;
            }

            id = R.id.container_img;
            RelativeLayout containerImg = ViewBindings.findChildViewById(rootView, id);
            if (containerImg == null) {
                break missingId;
            }

            id = R.id.container_loading;
            RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
            if (containerLoading == null) {
                break missingId;
            }

            // This step does no lookup. The cast runs before img_filter is searched, so a root
            // that is not a RelativeLayout throws ClassCastException here even if later views are
            // also missing.
            RelativeLayout containerRoot = (RelativeLayout) rootView;

            id = R.id.img_filter;
            ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.indicator;
            AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The field recycleFilter is filled from the id recycle_filter_2.
            id = R.id.recycle_filter_2;
            RecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
            if (recycleFilter == null) {
                break missingId;
            }

            id = R.id.recycle_title_filter;
            RecyclerView recycleTitleFilter = ViewBindings.findChildViewById(rootView, id);
            if (recycleTitleFilter == null) {
                break missingId;
            }

            id = R.id.topbar_filter;
            RelativeLayout topbarFilter = ViewBindings.findChildViewById(rootView, id);
            if (topbarFilter == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already held as containerRoot.
            return new FragmentFilterBinding((RelativeLayout) rootView, bottombar, btnFilterExit,
                    btnFilterSave, containerImg, containerLoading, containerRoot, imgFilter, indicator,
                    recycleFilter, recycleTitleFilter, topbarFilter);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
