/*
 * Exposes the layout_join_vip layout: a ConstraintLayout root with an AppCompatImageView and a
 * TextView found by id. bind checks the two children in turn and throws for the first one missing.
 * The layout field is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class LayoutJoinVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivCrown;

  /**
   * Holds the same object as root, set from the cast in bind, so it adds no separate view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvJoinVip;

  public LayoutJoinVipBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivCrown,
      @NonNull ConstraintLayout layout, @NonNull TextView tvJoinVip) {
    this.root = root;
    this.ivCrown = ivCrown;
    this.layout = layout;
    this.tvJoinVip = tvJoinVip;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_crown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      // No lookup is done for layout: the root is cast directly. A root of another type throws
      // ClassCastException here, before tv_join_vip is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_join_vip;
      TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      return new LayoutJoinVipBinding((ConstraintLayout) rootView, ivCrown, layout, tvJoinVip);
    }
    // If iv_crown is missing, id is still R.id.iv_crown when the block is left, so the message
    // names that id and tv_join_vip is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
