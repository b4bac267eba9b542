/*
 * Wraps the dialog_rate_app layout, whose ConstraintLayout root holds two text buttons, an emotion
 * icon and two text views. bind looks up these five children by id, and inflate builds the layout
 * and then hands it to bind. The same root object serves as both rootView and contentLayout, so
 * seven fields expose six distinct views.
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

import com.framestudio.familyframecollage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final AppCompatImageView emotionIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public DialogRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull AppCompatImageView emotionIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.emotionIcon = emotionIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach. Attaching happens by
    // hand and only when asked, and asking with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants and is generic. So a view under this id
      // that is not a TextView fails with ClassCastException at this assignment rather than taking
      // the missing-view path.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.icon_emotion;
      AppCompatImageView emotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (emotionIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself, with no lookup. This cast runs before tv_content is
      // checked, so a root of another type throws ClassCastException even when the later children
      // exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogRateAppBinding((ConstraintLayout) rootView, cancelButton, okButton,
          emotionIcon, contentLayout, contentText, titleText);
    }
    // Only the first missing id in check order is reported; if both btn_ok and tv_title are
    // absent, the message names btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
