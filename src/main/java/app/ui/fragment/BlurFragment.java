/*
 * Lets the user choose a blur strength with a seek bar and optionally replace the image through a
 * gallery picker, handing the current bitmap and strength to a BlurListener. newInstance sets
 * savedIndex and originalBitmap directly, and initViews copies them into the working strength and
 * blurredBitmap. The seek bar and the picker result then update those working values. The fragment
 * applies no blur itself: each callback receives the working bitmap plus a strength. Accepting
 * copies the working pair back into originalBitmap and savedIndex.
 */
package app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import app.util2.AppUtils;
import app.util2.BitmapLoader;

import java.io.File;
import java.util.ArrayList;

import app.base.BaseFragment;
import app.collage.fragments.ToastHelper;

public class BlurFragment extends BaseFragment {

    /**
     * onActivityResult handles only results that arrive with this request code.
     */
    public static final int REQUEST_CODE_PICK = 384; //chon anh tu gallery

    public int savedIndex = 0; //cuong Do blur cua ảnh duoc dua vao fragment
    public Bitmap originalBitmap = null;

    /**
     * Working image passed to the listener; it starts as originalBitmap and is replaced when a
     * picked image loads.
     */
    public Bitmap blurredBitmap = null;
    public int strength = 0;

    public interface BlurListener {
        void onAccept(Bitmap blurredBitmap, int blurStrength);
        void onCancel();
        void onStrengthChanged(Bitmap blurredBitmap, int blurStrength);
        void onImagePicked(Bitmap pickedBitmap, int defaultStrength2);
    }

    public static BlurFragment newInstance(int savedStrength, Bitmap originalBitmap) {
        BlurFragment fragment = new BlurFragment();
        fragment.savedIndex = savedStrength;
        fragment.originalBitmap = originalBitmap;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blur_free, container, false);
    }

    public ImageView imgBitmap;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        // Resetting the working values from the saved ones each time the view is built discards
        // any seek bar or image change that was not accepted.
        this.strength = savedIndex;
        this.blurredBitmap = originalBitmap;

        View btnAccept = view.findViewById(R.id.img_accept);
        View btnCancel = view.findViewById(R.id.img_cancel);
        View btnPick = view.findViewById(R.id.pick_image);
        imgBitmap = view.findViewById(R.id.img_bitmap);
        SeekBar seekSize = view.findViewById(R.id.seek_bar);

        // Set before the change listener is attached below, so restoring the progress does not
        // fire onStrengthChanged.
        seekSize.setProgress(savedIndex);
        if (originalBitmap != null) {
            Glide.with(hostActivity)
                    .load(originalBitmap)
                    .into(imgBitmap);
        }
        btnCancel.setOnClickListener(this::onCancelClick);
        btnAccept.setOnClickListener(this::onAcceptClick);
        btnPick.setOnClickListener(this::launchImagePickerClick);

        seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // strength follows progress from user drags and programmatic changes alike, but
                // the listener is told only while a bitmap is present.
                strength = progress;
                if (listener != null && blurredBitmap != null) {
                    listener.onStrengthChanged(blurredBitmap, progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the picker request code, a non-null intent and RESULT_OK; a cancelled pick
        // leaves the current image and strength untouched.
        if (requestCode == REQUEST_CODE_PICK && data != null && android.app.Activity.RESULT_OK == resultCode) {
            ArrayList<PhotoModel> changedPhotos = data.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
            if (changedPhotos == null || changedPhotos.size() == 0) return;

            // Only the first returned photo is used, matching the single photo requested from the
            // picker.
            String path = changedPhotos.get(0).imagePath;
            if (null == path) return;
            File imgFile = new File(path);
            if (!imgFile.exists()) {
                ToastHelper.showToast(hostActivity, R.string.error_file, hostActivity, Toast.LENGTH_SHORT);
                return;
            }

            DisplayMetrics dm = new DisplayMetrics();
            hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            BitmapLoader bitmapLoader = new BitmapLoader(hostActivity);
            // The screen's pixel width and height are passed as the box for loading the picked
            // file; a null result drops the change without a message.
            Bitmap bitmap = bitmapLoader.loadBitmapInBox(path, dm.widthPixels, dm.heightPixels);
            if (bitmap == null) return;

            blurredBitmap = bitmap;
            Glide.with(hostActivity)
                    .load(bitmap)
                    .into(imgBitmap);

            if (listener != null) {
                // Reports the newly picked bitmap with the strength currently on the seek bar, not
                // savedIndex.
                listener.onImagePicked(bitmap, this.strength);
            }
        }
    }

    private void onAcceptClick(View v) {
        Bitmap finalBlurred = blurredBitmap;
        int finalStrength = strength;
        // Storing the accepted pair means a rebuilt view restores this image and strength instead
        // of the ones given to newInstance.
        originalBitmap = finalBlurred;
        savedIndex = finalStrength;
        if (listener != null) {
            listener.onAccept(finalBlurred, finalStrength);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void launchImagePickerClick(View v) {
        launchImagePicker();
    }

    public final void launchImagePicker() {
        Intent intent = new Intent(hostActivity, SelectImageActivity.class);
        intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", 0);
        intent.putExtra("EXTRA_NUM_OF_PHOTOS", 1);
        intent.putExtra("EXTRA_PHOTO_STYPE", 4);

        ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();
        // The list carries one null entry, matching the EXTRA_NUM_OF_PHOTOS value of 1 sent above.
        selectedPhotos.add(null);
        intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", selectedPhotos);

        startActivityForResult(intent, REQUEST_CODE_PICK);
        // Runs right after the picker activity is started, so it happens before any result comes
        // back.
        AppUtils.showInterstitial(getActivity());
    }

    public BlurListener listener = null;

    public BlurFragment setListener(BlurListener listener) {
        this.listener = listener;
        return BlurFragment.this;
    }
}
