/*
 * Binds the fragment_setting layout, whose root is a ScrollView, to eleven required children: two
 * ImageViews, six LinearLayouts, a ConstraintLayout and two TextViews. Both inflate overloads
 * produce the tree and call bind, which resolves the ids in field order and either builds the
 * binding with every field set or throws naming the first id it could not find. The root is held
 * in rootScroll rather than a field called rootView, and getRoot returns it typed as ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class SettingBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, not from an id lookup.
     */
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final ImageView btnBack;

    /**
     * A LinearLayout, not a Button; clicks reach it through the listener methods every View has.
     */
    @NonNull
    public final LinearLayout btnTryItNow;

    @NonNull
    public final LinearLayout feedback;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final LinearLayout language;

    @NonNull
    public final ConstraintLayout layoutVip;

    @NonNull
    public final LinearLayout policy;

    @NonNull
    public final LinearLayout rateUs;

    @NonNull
    public final LinearLayout shareUs;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvUpgradeVip;

    /**
     * Takes views already resolved; callers going around bind must supply the right views, since
     * the NonNull annotations are not enforced at run time and nothing else is checked here.
     */
    public SettingBinding(@NonNull ScrollView rootScroll, @NonNull ImageView btnBack,
            @NonNull LinearLayout btnTryItNow, @NonNull LinearLayout feedback,
            @NonNull ImageView ivCrown, @NonNull LinearLayout language,
            @NonNull ConstraintLayout layoutVip, @NonNull LinearLayout policy,
            @NonNull LinearLayout rateUs, @NonNull LinearLayout shareUs, @NonNull TextView tvAppName,
            @NonNull TextView tvUpgradeVip) {
        this.rootScroll = rootScroll;
        this.btnBack = btnBack;
        this.btnTryItNow = btnTryItNow;
        this.feedback = feedback;
        this.ivCrown = ivCrown;
        this.language = language;
        this.layoutVip = layoutVip;
        this.policy = policy;
        this.rateUs = rateUs;
        this.shareUs = shareUs;
        this.tvAppName = tvAppName;
        this.tvUpgradeVip = tvUpgradeVip;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_setting, whose name differs from this class; parent is passed only for
        // LayoutParams, and the addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // On a missing child, break out and report the id that was looked up last.
        int id;
        missingId: {
            // Eleven lookups follow in the order of the constructor's parameters; the first one
            // that returns null decides the reported id, e.g. if feedback and policy are both
            // absent, feedback is named.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_try_it_now;
            LinearLayout btnTryItNow = ViewBindings.findChildViewById(rootView, id);
            if (btnTryItNow == null) {
                break missingId;
            }

            id = R.id.feedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.language;
            LinearLayout language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.layout_vip;
            // Typed lookup: the view at layout_vip must be a ConstraintLayout, or this assignment
            // throws ClassCastException.
            ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.policy;
            LinearLayout policy = ViewBindings.findChildViewById(rootView, id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.rate_us;
            LinearLayout rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.share_us;
            LinearLayout shareUs = ViewBindings.findChildViewById(rootView, id);
            if (shareUs == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_vip;
            TextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeVip == null) {
                break missingId;
            }

            // The ScrollView cast fails with ClassCastException if the layout's root is some other
            // type.
            return new SettingBinding((ScrollView) rootView, btnBack, btnTryItNow, feedback, ivCrown, language, layoutVip, policy, rateUs, shareUs, tvAppName, tvUpgradeVip);
        }
        // Resource names come back as package:id/name, e.g. ending in id/tv_upgrade_vip when the
        // last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
