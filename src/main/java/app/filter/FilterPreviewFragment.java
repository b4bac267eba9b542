/*
 * newInstance hands over the photo and a result listener. onViewCreated makes a preview copy and a
 * thumbnail of the photo and wraps each preset in a FilterEffect that shares the thumbnail. It
 * then wires the preset and category adapters to those effects. A preset tap goes through
 * selectPreset, then selectCategory and showPreview, which filters the preview copy in the
 * background. The static lastFilterIndex and lastFilterStrength are shared by every instance.
 * loadingView's visibility also serves as the busy state that Save checks.
 */
package app.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.util2.BitmapUtils;

/**
 * Preset filter screen: a list of presets shown on thumbnails of the photo, grouped by category,
 * a strength bar and a preview. Save filters the full photo with the picked preset at the picked
 * strength and hands it to the listener. The picked preset and strength stay in lastFilterIndex
 * and lastFilterStrength for the next opening.
 */
public class FilterPreviewFragment extends BaseFragment {

    /**
     * Gets the filtered photo; filtered is false when the original preset was kept.
     */
    public interface FilterResultListener {
        void onFilterResult(Bitmap bitmap, boolean filtered);
    }

    /**
     * The grid collage's names: a filtered photo, or the original kept.
     */
    public interface Listener extends FilterResultListener {
        void onFilterPreview(Bitmap bitmap);

        void onFilterCleared();

        /**
         * Splits the single result call in two: a filtered result goes to onFilterPreview with the
         * bitmap, and an unfiltered save calls onFilterCleared without passing the bitmap on.
         */
        @Override
        default void onFilterResult(Bitmap bitmap, boolean filtered) {
            if (filtered) onFilterPreview(bitmap);
            else onFilterCleared();
        }
    }

    /**
     * The freestyle editor's name for the result.
     */
    public interface FilterListener extends FilterResultListener {
        void onFilterApplied(Bitmap bitmap);

        /**
         * Ignores filtered, so the freestyle editor receives the bitmap even when the original
         * preset was saved.
         */
        @Override
        default void onFilterResult(Bitmap bitmap, boolean filtered) {
            onFilterApplied(bitmap);
        }
    }

    /**
     * Size passed to BitmapUtils.scaleDown for the on-screen copy, so strength changes filter that
     * copy and not the full photo that Save uses.
     */
    public static final int PREVIEW_SIZE = 1024;
    /**
     * Size for the single thumbnail that every preset item is drawn on.
     */
    public static final int THUMB_SIZE = 160;

    /** Position of the picked preset in the list; 0 is the original. */
    public static int lastFilterIndex = 0;
    /** Strength of the picked preset, 0..100. */
    public static int lastFilterStrength = 0;

    /**
     * Full-size photo from newInstance; only Save filters it, and the preview works on
     * previewBitmap.
     */
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public FilterResultListener listener;
    /**
     * One FilterEffect per preset in presets() order, so a list position, lastFilterIndex and an
     * index here all name the same preset.
     */
    public final List<FilterEffect> effects = new ArrayList<>();
    public ImageView imageView;
    public View loadingView;
    public SeekBar strengthBar;
    public RecyclerView presetList;
    public PresetAdapter presetAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Index into the category titles, compared with FilterType.category; the matching title is
     * tinted with the accent colour.
     */
    public int selectedCategory = 0;

    public static FilterPreviewFragment newInstance(Bitmap bitmap, FilterResultListener listener) {
        FilterPreviewFragment fragment = new FilterPreviewFragment();
        fragment.sourceBitmap = bitmap;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.img_filter);
        loadingView = view.findViewById(R.id.container_loading);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The strength bar lies over the bottom of the preview.
        strengthBar = new SeekBar(activity);
        // The parameters are RelativeLayout ones because the bar is added to container_img cast to
        // RelativeLayout; ALIGN_PARENT_BOTTOM pins the bar to that container's bottom edge.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ((RelativeLayout) view.findViewById(R.id.container_img)).addView(strengthBar, barParams);
        presetList = view.findViewById(R.id.recycle_filter_2);
        RecyclerView categoryList = view.findViewById(R.id.recycle_title_filter);
        view.findViewById(R.id.btn_filter_exit).setOnClickListener(v -> activity.onBackPressed());
        view.findViewById(R.id.btn_filter_save).setOnClickListener(this::onSaveClicked);

        // Both copies come from the same source. The thumbnail is one bitmap shared by every
        // FilterEffect, which is why EffectItem.release only drops its reference.
        previewBitmap = BitmapUtils.scaleDown(sourceBitmap, PREVIEW_SIZE);
        Bitmap thumbnail = BitmapUtils.scaleDown(sourceBitmap, THUMB_SIZE);
        // presets() leaves out category -1, so the blend types never appear, and NOFILTER comes
        // first and sits at position 0.
        for (FilterType type : FilterTools.presets()) {
            FilterEffect effect = new FilterEffect();
            effect.context = activity;
            effect.setFilterType(type);
            effect.setBitmap(thumbnail);
            effects.add(effect);
        }
        // lastFilterIndex is static and outlives this fragment; this check keeps it a valid index
        // if the list is shorter than when it was stored.
        if (lastFilterIndex >= effects.size()) lastFilterIndex = 0;
        // Starts on the remembered preset's category; for example, index 5 is ARCTIC, so category
        // 2 starts highlighted.
        selectedCategory = effects.get(lastFilterIndex).getFilterType().category;

        presetAdapter = new PresetAdapter();
        presetList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        presetList.setAdapter(presetAdapter);
        categoryAdapter = new CategoryAdapter(getResources().getStringArray(R.array.filter_categories));
        categoryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(categoryAdapter);

        // The progress is set before the listener is attached, so restoring the stored strength
        // does not write it back.
        strengthBar.setMax(100);
        strengthBar.setProgress(lastFilterStrength);
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move only records the value; the preview is filtered again once, when the
                // drag ends, not on every step.
                lastFilterStrength = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showPreview();
            }
        });

        // The unfiltered preview shows at once and the loading view is hidden before any filtering
        // starts.
        imageView.setImageBitmap(previewBitmap);
        loadingView.setVisibility(View.GONE);
        // Position 0 is the original and needs no pass; any other remembered preset is filtered
        // straight away at the remembered strength.
        if (lastFilterIndex > 0) showPreview();
    }

    /**
     * Picks a preset. A strength of 0 (nothing picked yet) becomes full strength.
     */
    public final void selectPreset(int index) {
        // previous is kept so both the old row and the new row are rebound to move the selection
        // mark.
        int previous = lastFilterIndex;
        lastFilterIndex = index;
        // setProgress(100) fires onProgressChanged, which stores 100 in lastFilterStrength before
        // showPreview reads it. A strength the user already set, for example 40, is kept when
        // switching presets.
        if (lastFilterStrength == 0) strengthBar.setProgress(100);
        presetAdapter.notifyItemChanged(previous);
        presetAdapter.notifyItemChanged(index);
        // Highlights the new preset's category without scrolling, unlike showCategory.
        selectCategory(effects.get(index).getFilterType().category);
        showPreview();
    }

    public final void selectCategory(int category) {
        // Skips the full rebind when the category is unchanged, for example when moving from WARM
        // to GOLDEN, which are both category 1.
        if (category == selectedCategory) return;
        selectedCategory = category;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the preset list to the category's first preset.
     */
    public final void showCategory(int category) {
        selectCategory(category);
        // Presets follow enum order, so each category's presets are contiguous and the first match
        // is where it starts; for example, category 3 scrolls to index 7, MONO. A category with no
        // preset leaves the list where it is.
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getFilterType().category == category) {
                ((LinearLayoutManager) presetList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * The loading view stays up until the callback runs, and Save also reads it as the busy state.
     */
    public final void showPreview() {
        loadingView.setVisibility(View.VISIBLE);
        FilterEffect.applyFilter(activity, previewBitmap, effects.get(lastFilterIndex).getFilterType(), lastFilterStrength, bitmap -> {
            // A result that arrives after the view is destroyed is dropped, so nothing is set on
            // views of a gone layout.
            if (getView() == null) return;
            imageView.setImageBitmap(bitmap);
            loadingView.setVisibility(View.GONE);
        });
    }

    public final void onSaveClicked(View view) {
        // While a preview or an earlier save is still filtering, taps on Save are ignored.
        if (loadingView.getVisibility() == View.VISIBLE) return;
        loadingView.setVisibility(View.VISIBLE);
        // The type is read once here so that the filtered flag matches the preset actually
        // applied.
        FilterType type = effects.get(lastFilterIndex).getFilterType();
        FilterEffect.applyFilter(activity, sourceBitmap, type, lastFilterStrength, bitmap -> {
            if (getView() == null) return;
            // filtered is false only for NOFILTER; saving the original reports false at any
            // strength.
            if (listener != null) listener.onFilterResult(bitmap, type != FilterType.NOFILTER);
            // Closes the screen once the result is handed over; if the view is already gone, the
            // check above skips both the result and the close.
            activity.onBackPressed();
        });
    }

    @Override
    public void onDestroyView() {
        // Releasing drops each effect's reference to the shared thumbnail. Clearing makes a
        // recreated view build a fresh list instead of appending to the old one.
        for (FilterEffect effect : effects) effect.release();
        effects.clear();
        super.onDestroyView();
    }

    public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetHolder> {

        @NonNull
        @Override
        public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PresetHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_preview, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
            FilterEffect effect = effects.get(position);
            // The name is picked by enum ordinal, not list position, so filter_names is indexed in
            // FilterType declaration order.
            String[] names = getResources().getStringArray(R.array.filter_names);
            holder.name.setText(names[effect.getFilterType().ordinal()]);
            holder.selected.setVisibility(position == lastFilterIndex ? View.VISIBLE : View.INVISIBLE);
            // The plain thumbnail shows at once, and requestBitmap later swaps in the filtered
            // one.
            holder.image.setImageBitmap(effect.effectBitmap);
            effect.requestBitmap(bitmap -> {
                // The position check drops a result that arrives after the holder was rebound to
                // another row, which would otherwise show the wrong preset's picture.
                if (bitmap != null && holder.getBindingAdapterPosition() == position) holder.image.setImageBitmap(bitmap);
            });
        }

        @Override
        public int getItemCount() {
            return effects.size();
        }

        public class PresetHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView name;
            public final View selected;

            public PresetHolder(View view) {
                super(view);
                image = view.findViewById(R.id.img_filter_item);
                name = view.findViewById(R.id.txt_filter_item);
                selected = view.findViewById(R.id.view_filter_selected);
                view.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    // position is -1 while the holder is unbound, and a tap on the preset already
                    // picked does nothing.
                    if (position >= 0 && position != lastFilterIndex) selectPreset(position);
                });
            }
        }
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

        public final String[] titles;

        public CategoryAdapter(String[] titles) {
            this.titles = titles;
        }

        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_title, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            holder.title.setText(titles[position]);
            holder.title.setTextColor(ContextCompat.getColor(activity, position == selectedCategory ? R.color.colorAccent : R.color.colorBlack));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            public final TextView title;

            public CategoryHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_filter_title);
                view.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    // A category tap only scrolls to the category's first preset and leaves the
                    // picked preset unchanged.
                    if (position >= 0) showCategory(position);
                });
            }
        }
    }
}
