/*
 * Binds the fragment_sticker layout: a RelativeLayout root holding an ImageView, an inner
 * RelativeLayout, a RecyclerView and a ViewPager, each required. Either inflate overload produces
 * the view tree and passes it to bind; bind resolves the four ids one after another and builds the
 * binding only when all exist, so no field is left null.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class FragmentStickerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgHideSticker;

    @NonNull
    public final RelativeLayout layoutTopSticker;

    @NonNull
    public final RecyclerView rvStickerIcon;

    @NonNull
    public final ViewPager viewPager;

    public FragmentStickerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgHideSticker, @NonNull RelativeLayout layoutTopSticker,
            @NonNull RecyclerView rvStickerIcon, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.imgHideSticker = imgHideSticker;
        this.layoutTopSticker = layoutTopSticker;
        this.rvStickerIcon = rvStickerIcon;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the manual addView keeps attaching optional and needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Order of lookups sets which id the error names: if layout_top_sticker and view_pager
            // are both missing, layout_top_sticker is reported.
            id = R.id.img_hide_sticker;
            ImageView imgHideSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgHideSticker == null) {
                break missingId;
            }

            id = R.id.layout_top_sticker;
            RelativeLayout layoutTopSticker = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopSticker == null) {
                break missingId;
            }

            id = R.id.rv_sticker_icon;
            RecyclerView rvStickerIcon = ViewBindings.findChildViewById(rootView, id);
            if (rvStickerIcon == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // ViewPager from the androidx.viewpager library; a view of another class at view_pager
            // would throw ClassCastException on this assignment.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself is not looked up by id; it is cast, so it must be a RelativeLayout.
            return new FragmentStickerBinding((RelativeLayout) rootView, imgHideSticker,
                    layoutTopSticker, rvStickerIcon, viewPager);
        }
        // getResourceName turns the id into package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
