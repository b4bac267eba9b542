/*
 * Lets the user pick a background in one of three ways: a bundled pattern image, a color from an
 * embedded color picker, or a gallery photo that is scaled to the screen and then cropped. Every
 * result goes to the single BackgroundListener set through setListener. For a photo,
 * openImagePicker starts the picker for a result, onActivityResult loads the chosen file and opens
 * a CropFragment with this fragment as its listener, and onCropped forwards the cropped bitmap.
 * onViewCreated calls setupViews, which fills patternPaths before the pattern adapter first reads
 * it.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.collage.fragments.ToastHelper;
import app.util.IntentExtras;
import app.util2.AppUtils;
import app.util2.BitmapLoader;

import colorpicker.ColorChangeListener;
import colorpicker.ColorPickerFragment;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends BaseFragment implements ColorChangeListener, CropFragment.CropListener {

    /**
     * Request code that onActivityResult compares against to recognise the picker's reply.
     */
    public static final int REQUEST_SELECT_IMAGE = 933;
    /**
     * The adapter reads this list by position both to draw each thumbnail and to report which
     * pattern was clicked, so the two always agree.
     */
    public final List<String> patternPaths = new ArrayList<>();
    public BackgroundListener listener = null;
    /**
     * Holds the current color: newInstance seeds it, onColorChanged replaces it, and setupViews
     * hands it to the color picker as its starting value.
     */
    public int patternIndex;

    /**
     * Creates the fragment with an empty arguments bundle and stores defaultColor directly in
     * patternIndex.
     */
    public static BackgroundFragment newInstance(int defaultColor) {

        BackgroundFragment fragment = new BackgroundFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.patternIndex = defaultColor;

        return fragment;
    }

    @Override
    public void onColorChanged(int picked) {

        // Recorded before notifying, so a later setupViews call starts the picker at the color the
        // user last chose.
        patternIndex = picked;

        // With no listener set, the pick is only remembered here and nothing else reacts to it.
        if (listener != null)
            listener.onColorChanged2(picked);
    }

    /**
     * Appends 29 asset paths: index 0 is bg/bg_0.png, indices 1 to 28 are ic_bag_1.jpg to
     * ic_bag_28.jpg. Each call clears the list before appending.
     */
    public final void loadPatterns() {
        patternPaths.clear();
        patternPaths.add("bg/bg_0.png");

        for (int i=0; i < 28; i++) {
            patternPaths.add("text/pattern/ic_bag_" + (i + 1 ) + ".jpg");
        }
    }

    public BackgroundFragment setListener(BackgroundListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_background, container, false);
    }

    /**
     * Launches the picker for exactly one photo: start index 0, a count of 1, style 6, and a
     * one-entry model list whose only element is null. An interstitial is requested right after
     * the launch.
     */
    public final void openImagePicker() {
        Intent pickerActivity = new Intent(activity, SelectImageActivity.class);
        pickerActivity.putExtra(IntentExtras.CURRENT_INDEX, 0);
        pickerActivity.putExtra(IntentExtras.NUM_OF_PHOTOS, 1);
        pickerActivity.putExtra(IntentExtras.PHOTO_STYLE, 6);
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        photoModels.add(null);
        pickerActivity.putParcelableArrayListExtra(IntentExtras.PHOTO_MODEL_LIST, photoModels);
        // The reply comes back through onActivityResult under REQUEST_SELECT_IMAGE.
        startActivityForResult(pickerActivity, REQUEST_SELECT_IMAGE);
        AppUtils.showInterstitial(getActivity());
    }

    private void onPickImageClicked(View ignored) {
        openImagePicker();
    }

    public final void setupViews(View parentView) {
        // Runs before the adapter is attached, so getItemCount sees all 29 paths. Because
        // loadPatterns clears first, a recreated view does not double the list.
        loadPatterns();
        RecyclerView rvTexts = parentView.findViewById(R.id.rv_pattern);
        rvTexts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvTexts.setAdapter(new PatternAdapter());
        
        // A new picker is built on every call, but it is added only when the container holds none.
        int defaultColor = patternIndex;
        ColorPickerFragment colorPickerFragment = ColorPickerFragment
                .newInstance(defaultColor, false)
                .setColorListener(this);
        
        FragmentManager fm = getChildFragmentManager();
        // A picker restored with this fragment stays, and takes this fragment as its listener.
        if (fm.findFragmentById(R.id.fragment_color) == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_color, colorPickerFragment)
                    .commit();
        }

        parentView.findViewById(R.id.img_hide)
                .setOnClickListener(this::onHideClicked);

        parentView.findViewById(R.id.img_pick_image)
                .setOnClickListener(this::onPickImageClicked);
    }

    private void onHideClicked(View ignored) {
        if (listener != null) listener.onHide();
    }

    /**
     * Only REQUEST_SELECT_IMAGE with RESULT_OK and non-null data goes further. An empty or null
     * photo list, a null path, or a bitmap that fails to load ends quietly; only a path that does
     * not exist on disk shows an error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGE && data != null) {
            if (resultCode == Activity.RESULT_OK) {

                ArrayList<PhotoModel> photoModels = data.getParcelableArrayListExtra(IntentExtras.CHANGED_PHOTOS);
                if (photoModels == null || photoModels.isEmpty()) {
                    return;
                }
                String path = photoModels.get(0).imagePath;
                if (path == null) {
                    return;
                }
                if (!new File(path).exists()) {
                    ToastHelper.showToast(activity, R.string.error_file, activity, 0);
                    return;
                }

                // The bitmap is loaded to fit within the screen's pixel size, so a 1080 by 2340
                // screen bounds it to that box before cropping.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                BitmapLoader bitmapLoader = new BitmapLoader(activity);
                Bitmap bitmap = bitmapLoader.loadBitmapInBox(path, displayMetrics.widthPixels, displayMetrics.heightPixels);
                if (bitmap == null) return;

                CropFragment cropFragment = CropFragment.newInstance(bitmap)
                        .setListener(this);

                ((MainActivity)activity).addFragmentAnimated(cropFragment);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * A toast is shown both when the crop produced no bitmap and when no listener is set to
     * receive it.
     */
    @Override
    public void onCropped(Bitmap bitmap) {
        if (bitmap != null && listener != null) {
            listener.onBitmapReady(bitmap);
        } else {
            ToastHelper.showToast(activity, R.string.error, activity, 0);
        }
    }

    /**
     * Callbacks used by the fragment: a pattern's asset path on click, a cropped bitmap, each
     * picked color, and the hide button.
     */
    public interface BackgroundListener {
        void onPatternSelected(String path);
        void onBitmapReady(Bitmap bitmap);
        void onColorChanged2(int color);
        void onHide();
    }

    public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PatternViewHolder holder, int position) {
            String path = new StringBuilder()
                    .append("file:///android_asset/")
                    .append(patternPaths.get(position))
                    .toString();
            Glide.with(activity).asBitmap().load(path).into(holder.imageView);
        }

        @NonNull
        @Override
        public PatternViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            return new PatternViewHolder(layoutInflater.inflate(R.layout.pattern_adapter, parent, false));
        }

        @Override
        public int getItemCount() {
            return patternPaths.size();
        }

        public class PatternViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;

            public PatternViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgPattern);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The clicked row's position indexes patternPaths, the same list used when the row
                // was bound.
                int position = getAbsoluteAdapterPosition();
                if (listener != null) {
                    listener.onPatternSelected(patternPaths.get(position));
                }
            }
        }
    }
}
