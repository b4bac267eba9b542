/*
 * Lets the user tune a bitmap with seven colour controls, shows the result live on a GPU view, and
 * hands back a filtered bitmap. Each control button sets mode and opens a panel whose single
 * SeekBar drives onProgressChanged. That calls the matching apply method, which finds or adds that
 * control's filter in the shared FilterGroup and redraws. Each control keeps two values: an
 * applied one, set by accept or save, and an edited one, tracked while the panel is open and reset
 * on cancel, back or switching control. Holding the original button swaps in a second view with a
 * single zero-value brightness filter and blocks clicks until release, while Save runs the current
 * filter over the bitmap through FilterTask and passes the result to ResultCallback before
 * leaving.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.filter.gpu.GPUImageView;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.framestudio.familyframecollage.R;

import java.util.LinkedList;
import java.util.List;

import app.filter.FilterTask;
import app.util2.AppUtils;
import imagefilter.FilterGroup;
import imagefilter.ImageFilter;
import app.base.BaseFragment;
import flare.BitmapCallback;
import values.AdjustValues;
import effectfilters.VignetteFilter;
import adjustfilters.AdType;
import adjustfilters.BrightnessFilter;
import adjustfilters.ContrastFilter;
import adjustfilters.HueFilter;
import adjustfilters.SaturationFilter;
import adjustfilters.ToneFilter;
import adjustfilters.WarmthFilter;

/**
 * Color adjust screen with brightness, contrast, hue, tone, warmth, fade and vignette
 * controls backed by a GPUImage filter group.
 */
public class AdjustFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    /**
     * Receives the filtered bitmap when Save finishes; it is set through setResultCallback, and
     * finishWithBitmap skips it when none was set.
     */
    public interface ResultCallback {
        void onBitmapResult(Bitmap bitmap);
    }

    /**
     * Wrapper handed to FilterTask that carries the filter used for the render next to the
     * caller's callback; onBitmap only forwards the bitmap, and the filter field is not read in
     * this class.
     */
    public static class FilteredCallback implements BitmapCallback {
        public final ImageFilter filter;
        public final BitmapCallback callback;

        public FilteredCallback(ImageFilter filter, BitmapCallback callback) {
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void onBitmap(Bitmap bitmap) {
            callback.onBitmap(bitmap);
        }
    }


    /**
     * Source image given to newInstance; setupFilters loads it into both GPU views, and Save
     * renders from it rather than from what the preview view shows.
     */
    public Bitmap bitmap;
    public GPUImageView gpuImage;
    /**
     * Comparison view, kept invisible except while the original button is held.
     */
    public GPUImageView gpuImageOriginal;
    public LinearLayout controlLayout;
    public TextView functionLabel;
    public SeekBar seekBar;
    /**
     * Group shared with the preview view; apply methods append a control's filter the first time
     * that control changes, so the filter order follows first use.
     */
    public FilterGroup filterGroup;

    /**
     * Codes stored in mode. Being final and set from constant expressions, they count as constant
     * variables and can serve as switch case labels even though they are instance fields.
     */
    public final int modeBrightness = 1;
    public final int modeContrast = 2;
    public final int modeHue = 3;
    public final int modeTone = 4;
    public final int modeWarmth = 5;
    public final int modeFade = 6;
    public final int modeVignette = 7;

    // Applied values
    public int brightness = 50;
    /**
     * Each value is a SeekBar progress, not a filter strength; the apply methods convert it
     * through AdjustValues. Warmth runs 0–50, so its default of 50 is the top of its range, while
     * the 0–100 controls start in the middle except fade and vignette, which start at 0.
     */
    public int contrast = 50;
    public int hue = 50;
    public int tone = 50;
    public int warmth = 50;
    public int fade = 0;
    public int vignette = 0;

    // Values being edited in the open panel
    public int savedBrightness = 50;
    /**
     * Written by onProgressChanged on every progress change, copied into the applied fields by
     * commitValues, and overwritten from them by revertValues and bindViews.
     */
    public int savedContrast = 50;
    public int savedHue = 50;
    public int savedTone = 50;
    public int savedWarmth = 50;
    public int savedFade = 0;
    public int savedVignette = 0;

    /**
     * -1 matches no mode code, so until a control is picked, onProgressChanged, commitValues,
     * revertValues and showModeSettings change nothing.
     */
    public int mode = -1;
    /**
     * True while the adjustment panel is shown; decides whether back hides and reverts the panel
     * or leaves the screen.
     */
    public boolean functionLayoutState = false;
    /**
     * Set while the original button is held; onClick ignores every click meanwhile.
     */
    public boolean showingOriginal = false;

    public ResultCallback resultCallback = null;

    
    /**
     * The bitmap is kept only in a field, not in the fragment arguments.
     */
    public static AdjustFragment newInstance(Bitmap bitmap) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.bitmap = bitmap;
        return fragment;
    }

    /**
     * Save callback, run once FilterTask delivers the rendered bitmap: passes it to the result
     * callback, leaves through the activity's back handling, then shows an interstitial.
     */
    private void finishWithBitmap(Bitmap bitmap) {
        if (resultCallback != null) resultCallback.onBitmapResult(bitmap);
        activity.onBackPressed();
        AppUtils.showInterstitial(getActivity());
    }

    /**
     * Closes the adjustment panel and reverts its unapplied changes if it is open,
     * otherwise leaves the screen.
     */
    @Override
    public void handleBack() {
        if (functionLayoutState) {
            // The panel is hidden before reverting; revertValues does not depend on visibility,
            // because mode stays set and the SeekBar listener still redraws the preview.
            setPanelVisible(false);
            revertValues();
        } else {
            ((MainActivity) activity).popFragment();
        }
    }

    /**
     * Copies only the current control's edited value into its applied field; the preview is left
     * alone because it already shows that edited value.
     */
    public final void commitValues() {
        switch (mode) {
            case modeBrightness: brightness = savedBrightness; break;
            case modeContrast:   contrast   = savedContrast;   break;
            case modeHue:        hue        = savedHue;        break;
            case modeTone:       tone       = savedTone;       break;
            case modeWarmth:     warmth     = savedWarmth;     break;
            case modeFade:       fade       = savedFade;       break;
            case modeVignette:   vignette   = savedVignette;   break;
        }
    }

    /**
     * Resets the current control's edited value to its applied value and moves the SeekBar back to
     * it. SeekBar calls onProgressChanged for code-made changes too, so setProgress also redraws
     * the preview; for example brightness applied 50, dragged to 80, then cancel gives
     * setProgress(50), applyBrightness(50) and savedBrightness 50.
     */
    public final void revertValues() {
        switch (mode) {
            case modeBrightness:
                savedBrightness = brightness;
                seekBar.setMax(100);
                seekBar.setProgress(savedBrightness);
                break;
            case modeContrast:
                savedContrast = contrast;
                seekBar.setMax(100);
                seekBar.setProgress(savedContrast);
                break;
            case modeHue:
                savedHue = hue;
                seekBar.setMax(100);
                seekBar.setProgress(savedHue);
                break;
            case modeTone:
                savedTone = tone;
                seekBar.setMax(100);
                seekBar.setProgress(savedTone);
                break;
            case modeWarmth:
                savedWarmth = warmth;
                // Warmth uses a 0–50 range here and in showModeSettings, unlike the 0–100 of the
                // other controls.
                seekBar.setMax(50);
                seekBar.setProgress(savedWarmth);
                break;
            case modeFade:
                savedFade = fade;
                seekBar.setMax(100);
                seekBar.setProgress(savedFade);
                break;
            case modeVignette:
                savedVignette = vignette;
                seekBar.setMax(100);
                seekBar.setProgress(savedVignette);
                break;
        }
    }

    /**
     * Starts the preview with a group holding one brightness filter at 0.0, so getFilter() is a
     * FilterGroup from the start, which the apply methods cast to. The comparison view gets a
     * group of its own, so changes to filterGroup never reach it.
     */
    public final void setupFilters() {
        List<ImageFilter> filters = new LinkedList<>();
        filters.add(new BrightnessFilter(0.0f));
        filterGroup = new FilterGroup(filters);
        gpuImage.setFilter(filterGroup);

        // Without a bitmap, neither view gets an image and the comparison view gets no filter.
        if (bitmap == null) return;

        gpuImage.setImage(bitmap);

        List<ImageFilter> originalFilters = new LinkedList<>();
        originalFilters.add(new BrightnessFilter(0.0f));
        FilterGroup groupOriginal = new FilterGroup(originalFilters);
        gpuImageOriginal.setFilter(groupOriginal);
        gpuImageOriginal.setImage(bitmap);
        // Stays hidden until onTouch shows it on press.
        gpuImageOriginal.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the range and position for the chosen control from its applied value and labels the
     * panel. Max goes before progress: moving from warmth (max 50) to a brightness of 80, setting
     * progress first would clamp it to 50. The resulting progress change runs onProgressChanged,
     * which redraws and copies the value into the edited field.
     */
    public final void showModeSettings() {
        switch (mode) {
            case modeBrightness:
                seekBar.setMax(100);
                seekBar.setProgress(brightness);
                functionLabel.setText(activity.getString(R.string.brightness));
                break;
            case modeContrast:
                seekBar.setMax(100);
                seekBar.setProgress(contrast);
                functionLabel.setText(activity.getString(R.string.contrast));
                break;
            case modeHue:
                seekBar.setMax(100);
                seekBar.setProgress(hue);
                functionLabel.setText(activity.getString(R.string.hue));
                break;
            case modeTone:
                seekBar.setMax(100);
                seekBar.setProgress(tone);
                functionLabel.setText(activity.getString(R.string.tone));
                break;
            case modeWarmth:
                seekBar.setMax(50);
                seekBar.setProgress(warmth);
                functionLabel.setText(activity.getString(R.string.warmth));
                break;
            case modeFade:
                seekBar.setMax(100);
                seekBar.setProgress(fade);
                functionLabel.setText(activity.getString(R.string.fade));
                break;
            case modeVignette:
                seekBar.setMax(100);
                seekBar.setProgress(vignette);
                functionLabel.setText(activity.getString(R.string.vignette));
                break;
        }
    }

    /**
     * Makes every edited value equal to its applied value, wires the click targets and builds the
     * filters. The SeekBar is reset to 50 of 100 before its listener is attached, so that reset
     * changes no filter.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews(View view) {
        savedBrightness = brightness;
        savedContrast = contrast;
        savedHue = hue;
        savedTone = tone;
        savedWarmth = warmth;
        savedFade = fade;
        savedVignette = vignette;

        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.img_cancel).setOnClickListener(this);
        view.findViewById(R.id.img_accept).setOnClickListener(this);
        view.findViewById(R.id.adjust_brightness).setOnClickListener(this);
        view.findViewById(R.id.adjust_contrast).setOnClickListener(this);
        view.findViewById(R.id.adjust_hue).setOnClickListener(this);
        view.findViewById(R.id.adjust_tone).setOnClickListener(this);
        view.findViewById(R.id.adjust_warmth).setOnClickListener(this);
        view.findViewById(R.id.adjust_fade).setOnClickListener(this);
        view.findViewById(R.id.adjust_vignette).setOnClickListener(this);

        controlLayout = view.findViewById(R.id.layout_function_adjust);
        functionLabel = view.findViewById(R.id.tv_function_adjust);
        seekBar       = view.findViewById(R.id.seek_bar);
        gpuImage      = view.findViewById(R.id.img_gpu);
        gpuImageOriginal = view.findViewById(R.id.img_gpu_original);

        // setupFilters needs gpuImage and gpuImageOriginal, so it must run after they are looked
        // up.
        setupFilters();

        seekBar.setMax(100);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(this);

        ImageView imgOriginal = view.findViewById(R.id.img_original_adjust);
        // The original button gets both listeners; onTouch returns false so clicks still reach
        // onClick, which has no case for this id.
        imgOriginal.setOnTouchListener(this);
        imgOriginal.setOnClickListener(this);
    }

    /**
     * Shows the panel only if hidden but always refreshes the SeekBar and label for the current
     * mode, so it also switches controls while the panel is open. Hiding changes no values;
     * callers commit or revert themselves.
     */
    public final void setPanelVisible(boolean visible) {
        if (visible) {
            if (!functionLayoutState) controlLayout.setVisibility(View.VISIBLE);
            showModeSettings();
        } else {
            controlLayout.setVisibility(View.GONE);
        }
        functionLayoutState = visible;
    }


    /**
     * Converts progress through AdjustValues, then updates every BrightnessFilter in the view's
     * group in place; only when none is found does it append a new one and set the group on the
     * view again. Since setupFilters seeds one, brightness normally updates in place.
     * requestRender redraws in either case.
     */
    public final void applyBrightness(int progress) {
        float value = AdjustValues.toBrightness(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof BrightnessFilter) { ((BrightnessFilter) f).setValue(value); applied = true; }
        }
        // The search reads the view's filter while the append goes to filterGroup; setupFilters
        // makes both the same object.
        if (!applied) { filterGroup.addFilter(new BrightnessFilter(value)); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    /**
     * Same find-or-add pattern as applyBrightness; the first contrast change appends a
     * ContrastFilter after the filters already present.
     */
    public final void applyContrast(int progress) {
        float value = AdjustValues.toContrast(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof ContrastFilter) { ((ContrastFilter) f).setValue(value); applied = true; }
        }
        if (!applied) { filterGroup.addFilter(new ContrastFilter(value)); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    /**
     * Same find-or-add pattern for hue.
     */
    public final void applyHue(int progress) {
        float value = AdjustValues.toHue(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof HueFilter) { ((HueFilter) f).setValue(value); applied = true; }
        }
        if (!applied) { filterGroup.addFilter(new HueFilter(value)); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    /**
     * Same find-or-add pattern for tone.
     */
    public final void applyTone(int progress) {
        float value = AdjustValues.toTone(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof ToneFilter) { ((ToneFilter) f).setValue(value); applied = true; }
        }
        if (!applied) { filterGroup.addFilter(new ToneFilter(value)); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    /**
     * Same pattern; a new WarmthFilter takes the converted value plus two fixed 1.0f arguments,
     * and later changes only call setValue.
     */
    public void applyWarmth(int progress) {
        float value = AdjustValues.toWarmth(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof WarmthFilter) { ((WarmthFilter) f).setValue(value); applied = true; }
        }
        if (!applied) { filterGroup.addFilter(new WarmthFilter(value, 1.0f, 1.0f)); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    /**
     * Fade is carried by an AdType filter, created from the converted value and 1f, then updated
     * through setValue.
     */
    public final void applyFade(int progress) {
        float value = AdjustValues.toFade(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof AdType) {
                ((AdType) f).setValue(value);
                applied = true;
            }
        }
        if (!applied) {
            filterGroup.addFilter(new AdType(value, 1f));
            gpuImage.setFilter(filterGroup);
        }
        gpuImage.requestRender();
    }

    /**
     * Same find-or-add pattern for saturation, converted through AdjustValues.toSaturation.
     */
    public final void applySaturation(int progress) {
        float value = AdjustValues.toSaturation(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof SaturationFilter) {
                ((SaturationFilter) f).setValue(value);
                applied = true;
            }
        }
        if (!applied) {
            filterGroup.addFilter(new SaturationFilter(value));
            gpuImage.setFilter(filterGroup);
        }
        gpuImage.requestRender();
    }

    public void applyVignette(int progress) {
        float value = AdjustValues.toVignette(progress);
        FilterGroup group = (FilterGroup) gpuImage.getFilter();
        boolean applied = false;
        for (ImageFilter f : group.getFilters()) {
            if (f instanceof VignetteFilter) { ((VignetteFilter) f).setValue(value); applied = true; }
        }
        // A new vignette filter starts at the converted progress, like the other controls. Later
        // progress changes update it in place.
        if (!applied) { VignetteFilter vignetteFilter = new VignetteFilter(); vignetteFilter.setValue(value); filterGroup.addFilter(vignetteFilter); gpuImage.setFilter(filterGroup); }
        gpuImage.requestRender();
    }

    
    /**
     * Every click is ignored while the original is held. Otherwise, picking a control while the
     * panel is open first reverts the previous control's edit, since revertValues acts on the mode
     * still in force.
     */
    @Override
    public void onClick(View v) {
        if (showingOriginal) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                handleBack();
                break;
            case R.id.tv_save:
                commitValues();
                setPanelVisible(false);
                // commitValues only updates state here; the rendered bitmap comes from the
                // preview's filter group, which already holds the edited values.
                filterAndDeliver(bitmap, gpuImage.getFilter(), this::finishWithBitmap);
                break;
            case R.id.img_cancel:
                // Hides the panel, then restores the current control's applied value on both the
                // SeekBar and the preview.
                setPanelVisible(false);
                revertValues();
                break;
            case R.id.img_accept:
                commitValues();
                setPanelVisible(false);
                break;
            case R.id.adjust_brightness:
                // The revert must come before mode changes; done after, it would reset the newly
                // picked control instead of the one just edited.
                if (functionLayoutState) revertValues();
                mode = modeBrightness;
                setPanelVisible(true);
                break;
            case R.id.adjust_contrast:
                if (functionLayoutState) revertValues();
                mode = modeContrast;
                setPanelVisible(true);
                break;
            case R.id.adjust_fade:
                if (functionLayoutState) revertValues();
                mode = modeFade;
                setPanelVisible(true);
                break;
            case R.id.adjust_hue:
                if (functionLayoutState) revertValues();
                mode = modeHue;
                setPanelVisible(true);
                break;
            case R.id.adjust_tone:
                if (functionLayoutState) revertValues();
                mode = modeTone;
                setPanelVisible(true);
                break;
            case R.id.adjust_vignette:
                if (functionLayoutState) revertValues();
                mode = modeVignette;
                setPanelVisible(true);
                break;
            case R.id.adjust_warmth:
                if (functionLayoutState) revertValues();
                mode = modeWarmth;
                setPanelVisible(true);
                break;
        }
    }

    /**
     * Runs for user drags and code-made setProgress calls alike, since fromUser is not checked;
     * revertValues and showModeSettings reach the preview this way. Each case redraws first, then
     * records the progress as the edited value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case modeBrightness:
                applyBrightness(progress);
                savedBrightness = progress;
                break;
            case modeContrast:
                applyContrast(progress);
                savedContrast = progress;
                break;
            case modeHue:
                applyHue(progress);
                savedHue = progress;
                break;
            case modeTone:
                applyTone(progress);
                savedTone = progress;
                break;
            case modeWarmth:
                applyWarmth(progress);
                savedWarmth = progress;
                break;
            case modeFade:
                applyFade(progress);
                savedFade = progress;
                break;
            case modeVignette:
                applyVignette(progress);
                savedVignette = progress;
                break;
        }
    }

    /**
     * While the original button is held, the comparison view is shown and the preview hidden; up
     * or cancel swaps them back. Returning false lets the button still run its own touch handling
     * and click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.img_original_adjust) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    gpuImageOriginal.setVisibility(View.VISIBLE);
                    gpuImage.setVisibility(View.INVISIBLE);
                    showingOriginal = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    gpuImage.setVisibility(View.VISIBLE);
                    gpuImageOriginal.setVisibility(View.INVISIBLE);
                    showingOriginal = false;
                    break;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has inflated fragment_adjust, so every id looked up in bindViews
        // is from that layout.
        bindViews(view);
    }

    /**
     * Hands the bitmap and filter to FilterTask.launch, wrapping the callback in FilteredCallback
     * so the filter travels with it.
     */
    public final void filterAndDeliver(Bitmap bitmap, ImageFilter filter, BitmapCallback callback) {
        FilterTask.launch(bitmap, filter, new FilteredCallback(filter, callback));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust, container, false);
    }
    /**
     * Returns this so the call can be chained after newInstance.
     */
    public AdjustFragment setResultCallback(ResultCallback callback) { this.resultCallback = callback; return this; }


    /**
     * Only progress changes matter to the filters; touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
