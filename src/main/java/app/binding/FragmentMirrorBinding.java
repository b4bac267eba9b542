/*
 * Holds nineteen view references for the fragment_mirror layout, two of which are the
 * RelativeLayout root itself under the names rootView and rootView1. inflate inflates the layout
 * without attaching and hands it to bind. bind resolves seventeen children by id in a fixed order
 * and builds the binding only when all are found; otherwise it throws, naming the first id that
 * was absent. The constructor stores its arguments as given and does no checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.framestudio.familyframecollage.R;

public final class FragmentMirrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnMirror2d;

  @NonNull
  public final RelativeLayout btnMirror3d;

  @NonNull
  public final RelativeLayout btnMirrorRatio;

  @NonNull
  public final RelativeLayout containerMirror;

  @NonNull
  public final LinearLayoutCompat imgBack;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutMirror;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBot;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final RecyclerView rvMirror;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txt2d;

  @NonNull
  public final TextView txt3d;

  @NonNull
  public final TextView txtRatio;

  /**
   * Typed as plain View, so bind needs no cast and accepts any view type with id view_line_2d.
   */
  @NonNull
  public final View viewLine2d;

  @NonNull
  public final View viewLine3d;

  @NonNull
  public final View viewLineRatio;

  /**
   * Many parameters share the type RelativeLayout, and the three View parameters accept any view.
   * A reordered argument list therefore still compiles but stores views in the wrong fields; bind,
   * the caller here, passes them in field order.
   */
  public FragmentMirrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnMirror2d, @NonNull RelativeLayout btnMirror3d,
      @NonNull RelativeLayout btnMirrorRatio, @NonNull RelativeLayout containerMirror,
      @NonNull LinearLayoutCompat imgBack, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutMirror, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout layoutTopBot, @NonNull RelativeLayout rootView1,
      @NonNull RecyclerView rvMirror, @NonNull TextView tvSave, @NonNull TextView txt2d,
      @NonNull TextView txt3d, @NonNull TextView txtRatio, @NonNull View viewLine2d,
      @NonNull View viewLine3d, @NonNull View viewLineRatio) {
    this.rootView = rootView;
    this.btnMirror2d = btnMirror2d;
    this.btnMirror3d = btnMirror3d;
    this.btnMirrorRatio = btnMirrorRatio;
    this.containerMirror = containerMirror;
    this.imgBack = imgBack;
    this.layoutBottom = layoutBottom;
    this.layoutMirror = layoutMirror;
    this.layoutTop = layoutTop;
    this.layoutTopBot = layoutTopBot;
    this.rootView1 = rootView1;
    this.rvMirror = rvMirror;
    this.tvSave = tvSave;
    this.txt2d = txt2d;
    this.txt3d = txt3d;
    this.txtRatio = txtRatio;
    this.viewLine2d = viewLine2d;
    this.viewLine3d = viewLine3d;
    this.viewLineRatio = viewLineRatio;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params. The
    // attachToParent branch then adds the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so when a lookup returns null the break leaves id naming that
    // view. With seventeen lookups, the order here decides which id is reported when several are
    // missing; for example, btn_mirror2d is reported before tv_save.
    missingId: {
      id = R.id.btn_mirror2d;
      RelativeLayout btnMirror2d = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMirror2d == null) {
        break missingId;
      }

      id = R.id.btn_mirror3d;
      RelativeLayout btnMirror3d = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMirror3d == null) {
        break missingId;
      }

      id = R.id.btn_mirror_ratio;
      RelativeLayout btnMirrorRatio = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMirrorRatio == null) {
        break missingId;
      }

      id = R.id.container_mirror;
      RelativeLayout containerMirror = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMirror == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayoutCompat imgBack = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_mirror;
      RelativeLayout layoutMirror = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMirror == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_bot;
      LinearLayout layoutTopBot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBot == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in, so this step has no break and
      // fails only by ClassCastException. It sits between lookups without affecting which id a
      // later failure reports.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rv_mirror;
      RecyclerView rvMirror = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMirror == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txt_2d;
      TextView txt2d = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2d == null) {
        break missingId;
      }

      id = R.id.txt_3d;
      TextView txt3d = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt3d == null) {
        break missingId;
      }

      id = R.id.txt_ratio;
      TextView txtRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRatio == null) {
        break missingId;
      }

      id = R.id.view_line_2d;
      // Unlike the typed lookups, there is no cast here, so only a missing id can fail this step.
      View viewLine2d = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2d == null) {
        break missingId;
      }

      id = R.id.view_line_3d;
      View viewLine3d = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3d == null) {
        break missingId;
      }

      id = R.id.view_line_ratio;
      View viewLineRatio = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRatio == null) {
        break missingId;
      }

      // rootView is cast again here and passed both first and as rootView1, which is what makes
      // the two fields the same object.
      return new FragmentMirrorBinding((RelativeLayout) rootView, btnMirror2d, btnMirror3d,
          btnMirrorRatio, containerMirror, imgBack, layoutBottom, layoutMirror, layoutTop,
          layoutTopBot, rootView1, rvMirror, tvSave, txt2d, txt3d, txtRatio, viewLine2d, viewLine3d,
          viewLineRatio);
    }
    // Reached only by a break, so id holds a real lookup id; getResourceName gives the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
