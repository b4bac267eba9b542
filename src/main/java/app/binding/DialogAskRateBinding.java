/*
 * Binds the views of the dialog_ask_rate layout, whose root is a ConstraintLayout, to final typed
 * fields. inflate builds the view tree and hands it to bind. bind finds each child by id, throws
 * at the first one that is absent, and otherwise constructs the binding. Callers either inflate
 * through this class or pass an already inflated view to bind.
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

public final class DialogAskRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView iconEmotion;

  /**
   * This is the same object as rootView, because bind fills it by casting the passed view rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the views as given without checking them; bind is the path that confirms none is
   * missing before calling this.
   */
  public DialogAskRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull AppCompatImageView iconEmotion,
      @NonNull ConstraintLayout root, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.iconEmotion = iconEmotion;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. So attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_ask_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskRateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.icon_emotion;
      AppCompatImageView iconEmotion = ViewBindings.findChildViewById(rootView, id);
      if (iconEmotion == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, so a root of any other view type throws
      // ClassCastException here, before tv_content is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogAskRateBinding((ConstraintLayout) rootView, btnCancel, btnOk, iconEmotion,
          root, tvContent);
    }
    // Reached only through break, with id holding the first absent view. For example, if btn_ok
    // and tv_content are both missing, the message names btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
