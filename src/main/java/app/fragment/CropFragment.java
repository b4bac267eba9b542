/*
 * Shows a bitmap in a CropImageView that is fixed to a square ratio and keeps its handles visible.
 * Save passes the cropped bitmap to the CropListener and then leaves through the activity's back
 * press. Back leaves without any result, and rotate turns the image 90 degrees.
 */
package app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.framestudio.familyframecollage.R;
import com.isseiaoki.simplecropview.CropImageView;

public class CropFragment extends BaseFragment implements View.OnClickListener {

    public Bitmap bitmap;
    public CropImageView cropView;
    public CropListener listener = null;

    public interface CropListener {
        void onCropped(Bitmap bitmap);
    }

    public static CropFragment newInstance(Bitmap bitmap) {

        CropFragment fragment = new CropFragment();
        // Keeps an immutable ARGB_8888 copy, so later changes to the caller's bitmap do not reach
        // the crop view. A null argument throws NullPointerException.
        fragment.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        return fragment;
    }

    public CropFragment setListener(CropListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop_input, container, false);
    }

    public final void setupViews(View parentView) {

        parentView.findViewById(R.id.img_back).setOnClickListener(this);
        parentView.findViewById(R.id.tv_save).setOnClickListener(this);
        parentView.findViewById(R.id.img_rotate).setOnClickListener(this);

        // Runs from onViewCreated, so the bitmap copied in newInstance is already present.
        cropView = parentView.findViewById(R.id.cropImageView);
        cropView.setImageBitmap(bitmap);
        cropView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        // A 1 by 1 ratio keeps every crop square.
        cropView.setCustomRatio(1, 1);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.img_back) {
            activity.onBackPressed();

        } else if (id == R.id.tv_save) {
            // The result is delivered before leaving, and the back press happens even when no
            // listener is set.
            if (listener != null) {
                listener.onCropped(cropView.getCroppedBitmap());
            }
            activity.onBackPressed();

        } else if (id == R.id.img_rotate) {
            cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }
}
