/*
 * Binds the fragment_premium layout under a ConstraintLayout root. inflate builds the views, and
 * bind resolves twelve children: two ImageViews, a ConstraintLayout, three LinearLayouts, a
 * RecyclerView and five TextViews. Lookups run in a fixed order, and the first that finds nothing
 * stops bind with a NullPointerException that names the id. All twelve must be present for an
 * object to be built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

/**
 * Holds references to the root and the twelve child views. The fields are final, so a binding
 * stays tied to the tree it was made from.
 */
public final class PremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final LinearLayout btnVip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RecyclerView rvVipPlan;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvDesTrial;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvIapHint;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures each one exists.
   */
  public PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnFreeTrial, @NonNull LinearLayout btnVip,
      @NonNull ImageView ivBg, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RecyclerView rvVipPlan, @NonNull TextView tvAppName,
      @NonNull TextView tvAutoRenewal, @NonNull TextView tvDesTrial, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvIapHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.btnVip = btnVip;
    this.ivBg = ivBg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.rvVipPlan = rvVipPlan;
    this.tvAppName = tvAppName;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvDesTrial = tvDesTrial;
    this.tvFreeTrial = tvFreeTrial;
    this.tvIapHint = tvIapHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no parent for layout parameters; the caller adds it wherever it
   * belongs.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_premium. The parent only supplies layout parameters, and the
    // root is not attached yet.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the throw below, so the error path runs only on a miss.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free_trial;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      LinearLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Example: with layout_1 missing, btn_close through iv_bg pass, id stays at layout_1, and
      // the seven later lookups are skipped.
      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.rv_vip_plan;
      RecyclerView rvVipPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlan == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_auto_renewal;
      TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tv_des_trial;
      TextView tvDesTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTrial == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // lookups have passed.
      return new PremiumBinding((ConstraintLayout) rootView, btnClose, btnFreeTrial, btnVip, ivBg,
          layout1, layout2, rvVipPlan, tvAppName, tvAutoRenewal, tvDesTrial, tvFreeTrial,
          tvIapHint);
    }
    // getResourceName expands the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
