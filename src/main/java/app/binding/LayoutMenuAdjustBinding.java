/*
 * Binds the layout_menu_adjust layout, whose root is a HorizontalScrollView holding seven
 * LinearLayout entries, one per id from adjust_brightness to adjust_warmth. inflate creates the
 * tree and passes it to bind. bind fetches each entry by id, in alphabetical order of the ids, and
 * builds the binding only when all seven exist. Any absent entry stops the lookups and throws a
 * NullPointerException naming that entry.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.framestudio.familyframecollage.R;

public final class LayoutMenuAdjustBinding implements ViewBinding {
  /**
   * Because the root is typed as HorizontalScrollView, bind requires the layout's top-level
   * element to be that class or a subclass.
   */
  @NonNull
  public final HorizontalScrollView root;

  @NonNull
  public final LinearLayout adjustBrightness;

  @NonNull
  public final LinearLayout adjustContrast;

  @NonNull
  public final LinearLayout adjustFade;

  @NonNull
  public final LinearLayout adjustHue;

  @NonNull
  public final LinearLayout adjustTone;

  @NonNull
  public final LinearLayout adjustVignette;

  @NonNull
  public final LinearLayout adjustWarmth;

  /**
   * Assigns the seven entries in the order bind passes them. Swapping two arguments still
   * compiles, since all share one type, but it wires the wrong view to a field.
   */
  public LayoutMenuAdjustBinding(@NonNull HorizontalScrollView root,
      @NonNull LinearLayout adjustBrightness, @NonNull LinearLayout adjustContrast,
      @NonNull LinearLayout adjustFade, @NonNull LinearLayout adjustHue,
      @NonNull LinearLayout adjustTone, @NonNull LinearLayout adjustVignette,
      @NonNull LinearLayout adjustWarmth) {
    this.root = root;
    this.adjustBrightness = adjustBrightness;
    this.adjustContrast = adjustContrast;
    this.adjustFade = adjustFade;
    this.adjustHue = adjustHue;
    this.adjustTone = adjustTone;
    this.adjustVignette = adjustVignette;
    this.adjustWarmth = adjustWarmth;
  }

  @NonNull
  public HorizontalScrollView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMenuAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root suitable layout params and keeps
    // the inflated root as the return value. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_menu_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if adjust_hue and adjust_warmth are both missing, brightness, contrast and fade
    // are found, the hue lookup breaks out first, and only adjust_hue is reported.
    missingId: {
      id = R.id.adjust_brightness;
      LinearLayout adjustBrightness = ViewBindings.findChildViewById(rootView, id);
      if (adjustBrightness == null) {
        break missingId;
      }

      id = R.id.adjust_contrast;
      LinearLayout adjustContrast = ViewBindings.findChildViewById(rootView, id);
      if (adjustContrast == null) {
        break missingId;
      }

      id = R.id.adjust_fade;
      LinearLayout adjustFade = ViewBindings.findChildViewById(rootView, id);
      if (adjustFade == null) {
        break missingId;
      }

      id = R.id.adjust_hue;
      LinearLayout adjustHue = ViewBindings.findChildViewById(rootView, id);
      if (adjustHue == null) {
        break missingId;
      }

      id = R.id.adjust_tone;
      LinearLayout adjustTone = ViewBindings.findChildViewById(rootView, id);
      if (adjustTone == null) {
        break missingId;
      }

      id = R.id.adjust_vignette;
      LinearLayout adjustVignette = ViewBindings.findChildViewById(rootView, id);
      if (adjustVignette == null) {
        break missingId;
      }

      id = R.id.adjust_warmth;
      LinearLayout adjustWarmth = ViewBindings.findChildViewById(rootView, id);
      if (adjustWarmth == null) {
        break missingId;
      }

      return new LayoutMenuAdjustBinding((HorizontalScrollView) rootView, adjustBrightness,
          adjustContrast, adjustFade, adjustHue, adjustTone, adjustVignette, adjustWarmth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
