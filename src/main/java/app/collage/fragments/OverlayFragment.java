/*
 * Previews an overlay texture over a bitmap and renders the final result with a GPU filter. Two
 * GPUImageViews show the same source: one carries the overlay filter, and the other is shown while
 * the user holds the original button, for comparison. Each tab reloads the list from an
 * OverlayProvider and selects its first item. A row click rebuilds the filter at the current
 * intensity. Done applies a new filter built from the chosen overlay to the source bitmap through
 * FilterFactory, then hands the result on and closes.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterFactory;
import app.filter.OverlayEffect;
import app.filter.OverlayItem;
import app.filter.OverlayProvider;

import imagefilter.ImageFilter;

import com.soltara.filter.gpu.GPUImageView;
import com.soltara.cyrevio.ui.view.BorderImageView;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class OverlayFragment extends BaseFragment {

    private GPUImageView overlayView;
    private GPUImageView defaultOverlayView;
    private TextView textureTab;
    private OverlayEffect currentOverlay;
    private TextView noiseTab;
    private SeekBar intensitySeekBar;
    private Bitmap sourceBitmap;
    private OverlayAdapter overlayAdapter;
    /**
     * The tab constants are compared with selectedTab to choose the provider argument and the tab
     * text colours.
     */
    private final int TAB_TEXTURE = 0;
    private final int TAB_NOISE = 1;
    private int selectedTab = 0;
    private final ArrayList<OverlayItem> overlays = new ArrayList<>();
    /**
     * Filter strength from 0 to 1, taken from the seek bar as progress / 100, so 40 gives 0.4. Row
     * clicks and Done reuse it.
     */
    private float intensity = 0.4f;
    private int selectedIndex = 0;
    /**
     * True while the original-image button is held; back, tab and Done clicks are ignored until it
     * is released, so the filtered view is never left hidden.
     */
    private boolean touching = false;
    private OverlayListener listener = null;

    private void onBackClicked(View view) {
        if (touching) return;
        activity.onBackPressed();
    }

    private void onTextureTabClicked(View view) {
        if (touching) return;
        selectedTab = TAB_TEXTURE;
        updateTabColors();
        loadOverlays();
    }

    private void updateTabColors() {
        if (selectedTab == TAB_TEXTURE) {
            textureTab.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            noiseTab.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        } else {
            textureTab.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            noiseTab.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }
    }

    private void onNoiseTabClicked(View view) {
        if (touching) return;
        selectedTab = TAB_NOISE;
        updateTabColors();
        loadOverlays();
    }

    /**
     * On press the unfiltered view is shown in place of the filtered one, and on release or cancel
     * they are swapped back.
     */
    private boolean onImageTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                defaultOverlayView.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.INVISIBLE);
                touching = true;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Only restores the views if a press started here, so a stray UP or CANCEL does
                // not change visibility.
                if (touching) {
                    defaultOverlayView.setVisibility(View.INVISIBLE);
                    overlayView.setVisibility(View.VISIBLE);
                    touching = false;
                }
                break;
            }
        }
        // Returning false lets the view's own touch handling run. Because a click listener makes
        // the view clickable, that handling claims ACTION_DOWN, so the later UP or CANCEL still
        // reach this listener.
        return false;
    }

    private void deliverResult(Bitmap bitmap) {
        // Unlike the flare screen, the fragment closes even when no listener is set.
        if (listener != null) listener.onResult(bitmap);
        activity.onBackPressed();
    }

    private void onDoneClicked(View view) {
        if (touching) return;

        // The preview filter is not reused. A new one is built from the current overlay, and the
        // same intensity is applied to the full-size source.
        Bitmap bm = currentOverlay.getBitmap();

        ImageFilter filter = FilterFactory.createFilter(getActivity(), currentOverlay.getFilterType(), bm);

        filter.setIntensity(intensity);

        // Delivery is a callback: deliverResult runs when FilterFactory reports the filtered
        // bitmap, not when this call returns.
        FilterFactory.applyFilter(sourceBitmap, filter, this::deliverResult);
    }

    public static OverlayFragment newInstance(Bitmap bitmap) {
        OverlayFragment f = new OverlayFragment();
        f.sourceBitmap = bitmap;
        return f;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews(@NonNull View view) {
        TextView tvDoneOverlay = (TextView) view.findViewById(R.id.tvDoneOverlay);

        intensitySeekBar = (SeekBar) view.findViewById(R.id.seebarOverlay);

        overlayView = (GPUImageView) view.findViewById(R.id.img_overlay_gpu);
        defaultOverlayView = (GPUImageView) view.findViewById(R.id.img_overlay_gpu_default);

        textureTab = (TextView) view.findViewById(R.id.txt_texture);
        noiseTab = (TextView) view.findViewById(R.id.txt_noise);

        ImageView imgOriginal = (ImageView) view.findViewById(R.id.imgOriginal);
        RecyclerView rvOverlays = (RecyclerView) view.findViewById(R.id.rvOverlay);

        // Both views get the same source; only overlayView receives a filter later, so the other
        // shows the picture as it is.
        if (sourceBitmap != null) {
            defaultOverlayView.setImage(sourceBitmap);
            overlayView.setImage(sourceBitmap);
        }
        // The adapter and seek bar must exist before loadOverlays, which notifies the adapter and
        // sets the bar's progress.
        overlayAdapter = new OverlayAdapter();
        rvOverlays.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvOverlays.setAdapter(overlayAdapter);
        loadOverlays();
        updateTabColors();

        view.findViewById(R.id.imgBackOverlay).setOnClickListener(this::onBackClicked);
        textureTab.setOnClickListener(this::onTextureTabClicked);
        noiseTab.setOnClickListener(this::onNoiseTabClicked);
        // The empty click handler makes the view clickable, which onImageTouch needs to keep
        // receiving the release event.
        imgOriginal.setOnClickListener(OverlayFragment::onPlaceholderClick);
        imgOriginal.setOnTouchListener(this::onImageTouch);
        tvDoneOverlay.setOnClickListener(this::onDoneClicked);

        // This listener is attached after loadOverlays, so its initial setProgress(40) does not
        // reach it and intensity keeps its field value.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (overlayView.getFilter() != null) {
                    // Intensity is only updated while a filter is set on overlayView.
                    intensity = (float) progress / 100.0f;
                    overlayView.getFilter().setIntensity(intensity);
                    overlayView.requestRender();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void loadOverlays() {
        // Every reload restarts the selection at the first item, whatever was chosen on the other
        // tab.
        selectedIndex = 0;

        OverlayProvider provider;

        // The provider argument picks the texture or the noise set; the list is rebuilt from
        // scratch each time.
        if (selectedTab == TAB_TEXTURE) {
            provider = new OverlayProvider(activity, 5);
        } else {
            provider = new OverlayProvider(activity, 6);
        }
        int count = provider.getCount();
        overlays.clear();
        for (int i = 0; i < count; i++) {
            OverlayItem item = provider.getOverlay(i);
            overlays.add(item);
        }

        overlayAdapter.notifyDataSetChanged();
        //select first overlay
        currentOverlay = (OverlayEffect) overlays.get(selectedIndex);
        Bitmap bm = currentOverlay.getBitmap();

        ImageFilter filter = FilterFactory.createFilter(activity, currentOverlay.getFilterType(), bm);
        overlayView.setFilter(filter);
        // A new list always starts at 0.4 intensity. setProgress(40) moves the bar to match; when
        // the bar's value actually changes, the seek listener also sets intensity to 40 / 100 =
        // 0.4.
        overlayView.getFilter().setIntensity(0.4f);
        overlayView.requestRender();
        intensitySeekBar.setProgress(40);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_overlay, container, false);
        return rootView;
    }

    public OverlayFragment setListener(OverlayListener listener) {
        this.listener = listener;
        return this;
    }

    private class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayViewHolder> {
        public class OverlayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ImageView strokeView;
            private final BorderImageView backgroundView;
            private final BorderImageView overlayImage;

            public OverlayViewHolder(View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.img_overlay_bg);
                overlayImage = itemView.findViewById(R.id.img_overlay);
                strokeView = itemView.findViewById(R.id.stroke_item);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A negative position means the holder is detached from the adapter, so the click
                // is dropped; clicking the selected row does nothing.
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0)
                    return;
                if (selectedIndex == pos)
                    return;
                int prevIndex = selectedIndex;
                selectedIndex = pos;
                // Rebinding both rows moves the background and stroke highlight from the old row
                // to the new one.
                notifyItemChanged(pos);
                notifyItemChanged(prevIndex);
                currentOverlay = (OverlayEffect) overlays.get(pos);
                Bitmap bm = currentOverlay.getBitmap();
                ImageFilter filter = FilterFactory.createFilter(getActivity(), currentOverlay.getFilterType(), bm);
                overlayView.setFilter(filter);
                // The new filter takes the current slider intensity, so switching textures keeps
                // the chosen strength.
                overlayView.getFilter().setIntensity(intensity);
                overlayView.requestRender();

            }
        }

        @Override
        public void onBindViewHolder(OverlayViewHolder holder, int position) {
            // The same thumbnail fills both images; the background copy is only shown for the
            // selected row.
            Bitmap bm = overlays.get(position).getThumbnail();

            Glide.with(activity)
                    .asBitmap()
                    .load(bm)
                    .centerCrop()
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                    .into(holder.overlayImage);

            Glide.with(activity)
                    .asBitmap()
                    .load(bm)
                    .centerCrop()
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                    .into(holder.backgroundView);

            // Both branches set visibility, because recycled holders keep the last row's state.
            if (position == selectedIndex){
                holder.backgroundView.setVisibility(View.VISIBLE);
                holder.strokeView.setVisibility(View.VISIBLE);
            } else {
                holder.backgroundView.setVisibility(View.INVISIBLE);
                holder.strokeView.setVisibility(View.INVISIBLE);
            }
        }

        @NonNull
        @Override
        public OverlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.overlay_item, parent, false);
            return new OverlayViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return overlays.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }

    public interface OverlayListener {
        void onResult(@NonNull Bitmap result);
    }

    private static void onPlaceholderClick(View view) {

    }
}
