/*
 * Binds item_vip_plan: a constraint-layout root with a selection image and four texts for plan
 * name, plan price, price and discount. bind finds each child in the order iv_select,
 * tv_plan_discount, tv_plan_name, tv_plan_price, tv_price, and returns an instance only if all
 * five exist. The inflate overloads just build the root and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPlanDiscount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the six views unchecked; bind is what guarantees they are present.
   */
  public VipPlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvPlanDiscount, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPlanDiscount = tvPlanDiscount;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Typed as ConstraintLayout; this is the same object getRoot returns.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static VipPlanItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_select;
      // The search covers only the descendants of rootView, so an id set on the root itself is not
      // found.
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_plan_discount;
      TextView tvPlanDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        // If only tv_price is missing, the four earlier checks pass, id ends as R.id.tv_price, and
        // that name is reported below.
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new VipPlanItemBinding((ConstraintLayout) rootView, ivSelect, tvPlanDiscount,
          tvPlanName, tvPlanPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VipPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root rather than parent. The flag is then
    // honoured by the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
