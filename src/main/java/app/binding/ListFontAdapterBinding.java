/*
 * Binds the list_font_adapter layout, a RelativeLayout root with one TextView at tvListFont,
 * either by inflating it or by wrapping a given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class ListFontAdapterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvListFont;

    public ListFontAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvListFont) {
        this.rootView = rootView;
        this.tvListFont = tvListFont;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFontAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is neither attached nor given parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFontAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for LayoutParams; when attachToParent is true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.list_font_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFontAdapterBinding bind(@NonNull View rootView) {
        // With one child there is no labeled block: a single lookup, and the throw happens right
        // here if it fails, naming the tvListFont resource.
        int id = R.id.tvListFont;
        TextView tvListFont = ViewBindings.findChildViewById(rootView, id);
        if (tvListFont == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast fails if the root is not a RelativeLayout.
        return new ListFontAdapterBinding((RelativeLayout) rootView, tvListFont);
    }
}
