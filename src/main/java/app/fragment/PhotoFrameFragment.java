package app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.lib.collageview.helpers.svg.SVGItem;

import app.analytics.EventLogger;
import app.base.BaseFragment;
import photo.sticker.BitmapSticker;
import app.util2.BitmapUtils;
import app.filter.FilterPreviewFragment;
import app.listener.StickerEventListener;
import app.photolist.PhotoViewList;
import app.photoview.PhotoView;
import photo.sticker.Sticker;
import app.task.ImageSaveTask;
import photo.sticker.TextSticker;
import app.util.DisplayUtils;
import app.util.StorageUtils;
import app.util2.AppLogger;
import app.util2.AppUtils;
import app.util2.ConfirmDialog;
import app.util2.FrameLoader;
import app.util2.KeyboardUtils;
import app.util2.RemoteConfig;
import app.util2.VipManager;

import app.collage.fragments.AdjustFragment;
import app.collage.fragments.BlurFragment;
import app.collage.fragments.CropFragment;
import app.collage.fragments.CropFragment2;
import app.collage.fragments.FlareFragment;
import app.collage.fragments.MaskFragment;
import app.collage.fragments.OpacityFragment;
import app.collage.fragments.OverlayFragment;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.StickerEditFragment;
import app.collage.fragments.StickerFragment;
import app.collage.fragments.TextEditFragment;
import app.collage.fragments.ToastHelper;

import app.ui.dialog.ImageSourceDialog;
import app.ui.dialog.QuestionDialog;

import app.pellarel.PellaRelFragment;
import app.model.StickerItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements every panel, dialog and CollageView listener itself, so each child panel is created
 * with this fragment as its listener and calls straight back into the methods below.
 */
public class PhotoFrameFragment extends BaseFragment implements View.OnClickListener, StickerEventListener, CollageView.OnCollageListener, FrameSelectFragment.FrameSelectListener, ImageSourceDialog.ImageSourceListener, EditPhotoFragment.EditPhotoListener, FlareFragment.FlareResultListener, CropFragment2.ResultListener, BlurFragment.BlurResultListener, MaskFragment.MaskResultListener, FilterPreviewFragment.FilterResultListener, AdjustFragment.ResultCallback, OverlayFragment.OverlayListener, PatternFragment.PatternListener, BackgroundFragment.BackgroundListener, StickerFragment.OnStickerSelectedListener, StickerEditFragment.StickerListener, OpacityFragment.OpacityListener, TextEditFragment.TextEditListener, ImageSaveTask.SaveListener, CropFragment.OnCropListener, PellaRelFragment.OnFrameSelectedListener {
    /**
     * Written as true in onSaveInstanceState and read back in onViewCreated into restoredFromSave,
     * which selects the renderCollage branch that waits for a measured canvas.
     */
    public static final String SAVE_STATE_KEY = "KEY_BUNDLE_CHECK_SAVE_INSTANCE";
    /**
     * Request code for SelectImageActivity; onActivityResult applies a result only when this code
     * comes back together with RESULT_OK.
     */
    public static final int REQUEST_SELECT_PHOTO = 343;

    public CollageView collageView;
    public View containerView;
    public View progressView;
    public View vipView;
    public EditText textInput;
    /**
     * One entry per frame slot, with null marking an empty slot; an index here is meant to match
     * the same index in the collage's PhotoViewList. Nulled in onDestroyView, and onViewCreated
     * pops the back stack when it finds it null.
     */
    public ArrayList<PhotoModel> photos = new ArrayList<>();
    /**
     * Photos that balancePhotos trimmed off the end when a frame with fewer slots was applied;
     * they are added back when a frame with more slots is applied.
     */
    public ArrayList<PhotoModel> removedPhotos = new ArrayList<>();
    /**
     * Current frame; setupCollage replaces it with one chosen by photo count unless pellaRel is
     * set and a frame was passed in.
     */
    public FrameModel frame = null;
    /**
     * Square or full-container canvas size computed by computeCanvasSize; stays 0 until the
     * container has been measured.
     */
    public int canvasWidth = 0;
    public int canvasHeight = 0;
    public boolean restoredFromSave = false;
    /**
     * One-shot flag set by onPhotoDragStarted; the next menu action 306 or openFramePicker call
     * consumes it, clears the selection and opens nothing.
     */
    public boolean skipNextFrameOpen = false;
    /**
     * Alpha of the current sticker, read in showOpacity and handed to OpacityFragment as its
     * starting value.
     */
    public int opacity = 100;
    /**
     * Set just before confirmTextDialog adds a new text sticker; the next openStickerEditor call
     * clears it and returns without opening a panel.
     */
    public boolean suppressStickerPanel = false;
    /**
     * Color given to every new TextSticker created in confirmTextDialog.
     */
    public final int defaultTextColor = -443060;
    /**
     * Holds a text size, not a color: it is filled from TextSticker.getTextSize in
     * openStickerEditor and from onSizeChanged, and passed to TextEditFragment.
     */
    public int stickerColor = 0;
    /**
     * When true, the frame button opens PellaRelFragment, setupCollage keeps the passed-in frame,
     * and analytics use the hot-frame event names.
     */
    public boolean pellaRel = false;
    /**
     * Passed to PellaRelFragment and updated from its two-argument onFrameSelected callback.
     */
    public int frameIndex = 1;
    /**
     * Sticker whose text the open dialog edits; null when the dialog adds new text.
     * confirmTextDialog changes its text only if it is a TextSticker.
     */
    public Sticker selectedTextSticker = null;
    /**
     * Stops selectPhoto from launching SelectImageActivity a second time; onActivityResult clears
     * it whatever the result.
     */
    public boolean selectingImage = false;
    /**
     * Set by onPhotosSwapped so that the next openFramePicker call returns without opening
     * EditPhotoFragment.
     */
    public boolean ignoreNextReturn = false;
    /**
     * isStopped, pendingPreview, savedPath and savedUri let onImageSaved defer the preview while
     * the fragment is stopped; onResume then shows it with the saved path and Uri.
     */
    public boolean isStopped = false;
    public boolean pendingPreview = false;
    public String savedPath = "";
    public Uri savedUri = null;

    /**
     * Values go into fields, not an arguments Bundle, so an instance created by the system through
     * the no-arg constructor starts with the field initializers: an empty photos list, a null
     * frame, pellaRel false and frameIndex 1.
     */
    public static PhotoFrameFragment newInstance(ArrayList<PhotoModel> list, FrameModel frameModel, boolean z, int i) {
        PhotoFrameFragment photoFrameFragment = new PhotoFrameFragment();
        photoFrameFragment.photos = list;
        photoFrameFragment.frame = frameModel;
        photoFrameFragment.pellaRel = z;
        photoFrameFragment.frameIndex = i;
        return photoFrameFragment;
    }

    /**
     * Wires every toolbar view to onClick, keeps references to the views later methods use, and
     * installs PlaceholderFragment as the base panel that handleBack treats as the "no panel open"
     * state.
     */
    public final void bindViews(View view) {
        this.vipView = view.findViewById(R.id.layout_join_vip);
        this.vipView.setOnClickListener(v -> openPremium(v));
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tree_frame).setOnClickListener(this);
        view.findViewById(R.id.tree_background).setOnClickListener(this);
        view.findViewById(R.id.tree_outer).setOnClickListener(this);
        view.findViewById(R.id.tree_sticker).setOnClickListener(this);
        view.findViewById(R.id.tree_text).setOnClickListener(this);
        view.findViewById(R.id.tree_replace).setOnClickListener(this);
        view.findViewById(R.id.layout_container_collage).setOnClickListener(this);
        this.collageView = (CollageView) view.findViewById(R.id.collageView);
        this.containerView = view.findViewById(R.id.layout_container_collage);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.container_tree);
        this.progressView = view.findViewById(R.id.layout_progress);
        this.collageView.setIsPellaRel(this.pellaRel);
        // Posted so the measurement runs after layout has given containerView a real size; collage
        // setup happens only from there.
        relativeLayout.post(() -> computeCanvasSize());
        // Replace, not add, so the container holds only the placeholder at start; it goes on the
        // back stack under its class name like every other panel.
        replaceCollageFragment(new PlaceholderFragment());
        if (this.pellaRel) {
            EventLogger.logEvent("on_preview_hot_frame");
        } else {
            EventLogger.logEvent("on_preview_family_frame");
        }
    }

    /**
     * Picks the canvas from the container size and then starts collage setup. Example: container
     * 1080x1500 has ratio 0.72, so the canvas is 1080x1500; container 1200x800 has ratio 1.5, so
     * the canvas is the square 800x800. With height 0 and width above 0 the float ratio is
     * infinite, so both sides become 0.
     */
    private void computeCanvasSize() {
        new FrameLayout.LayoutParams(-2, -2).gravity = 17;
        int width = this.containerView.getWidth();
        int height = this.containerView.getHeight();
        Log.d("f\u1ea7gfagahagkha==", "==" + width + ".." + height);
        if ((width * 1.0f) / height > 1.0f) {
            this.canvasHeight = height;
            this.canvasWidth = height;
        } else {
            this.canvasWidth = width;
            this.canvasHeight = height;
        }
        // A NullPointerException from missing layout params is printed and the resize skipped;
        // setupCollage still runs with the computed size.
        try {
            ViewGroup.LayoutParams layoutParams = this.collageView.getLayoutParams();
            layoutParams.width = this.canvasWidth;
            layoutParams.height = this.canvasHeight;
            this.collageView.setLayoutParams(layoutParams);
            this.collageView.invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setupCollage();
    }

    /**
     * Builds two parallel lists covering every slot, its index and its image path (null for an
     * empty slot), so loadPhotos reloads the whole collage. Example: photos [A, null, B] gives
     * indexes [0, 1, 2] and paths [A.path, null, B.path]. The progress view stays up until
     * CollageView calls onPhotosLoaded.
     */
    public final void renderCollage() {
        if (this.photos == null) {
            return;
        }
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        for (int i = 0; i < this.photos.size(); i++) {
            PhotoModel photoModel = this.photos.get(i);
            arrayList2.add(Integer.valueOf(i));
            arrayList3.add(photoModel != null ? photoModel.imagePath : null);
        }
        // After restoration the load happens only when the view exists and the canvas has been
        // measured; otherwise nothing is scheduled and no progress view is shown.
        if (this.restoredFromSave) {
            if (this.collageView != null && this.canvasWidth > 0) {
                showProgress();
                // Delays the load by 100 ms on a Handler bound to the calling thread's looper,
                // after the progress view has been made visible.
                new Handler().postDelayed(() -> renderPhotos(arrayList2, arrayList3), 100L);
            }
        } else {
            showProgress();
            new Handler().postDelayed(() -> applyPhotoChanges(arrayList2, arrayList3), 100L);
        }
    }

    /**
     * Re-checks collageView because the delayed runnable can run after onDestroyView has released
     * and nulled it.
     */
    private void renderPhotos(ArrayList<Integer> arrayList, ArrayList<String> arrayList2) {
        if (this.collageView == null) {
            return;
        }
        this.collageView.loadPhotos(arrayList, arrayList2, this.canvasWidth, this.canvasHeight);
    }

    /**
     * Same load as renderPhotos for the non-restored path, with the same null check against a view
     * destroyed during the delay.
     */
    private void applyPhotoChanges(ArrayList<Integer> arrayList, ArrayList<String> arrayList2) {
        CollageView collageView = this.collageView;
        if (collageView != null) {
            collageView.loadPhotos(arrayList, arrayList2, this.canvasWidth, this.canvasHeight);
        }
    }

    /**
     * Counts non-null photos, lets FrameLoader choose a frame for that count, then resets the
     * collage and applies the frame before rendering. The order matters: applyFrame runs
     * balancePhotos, so photos already has one entry per frame slot when renderCollage builds its
     * index lists. Example: [A, null, B] counts 2.
     */
    public final void setupCollage() {
        int i = 0;
        if (this.photos != null && this.photos.size() > 0) {
            for (int i2 = 0; i2 < this.photos.size(); i2++) {
                if (this.photos.get(i2) != null) {
                    i++;
                }
            }
        }
        if (!this.pellaRel || this.frame == null) {
            this.frame = FrameLoader.loadFrameModel(this.activity, i);
        }
        CollageView collageView = this.collageView;
        if (collageView != null) {
            collageView.setOnCollageListener(this);
            this.collageView.reset();
            applyFrame();
            this.collageView.setStickerListener(this);
            renderCollage();
            this.collageView.invalidate();
        }
    }

    public void showProgress() {
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches CollageView menu codes: 258 opens the sticker edit panel, -1 closes all panels
     * and clears the selection, 290 opens the photo edit panel, and 306 with a selected slot opens
     * the picker for that slot. Other codes do nothing.
     */
    @Override
    public void onMenuAction(int i) {
        if (i == 258) {
            openMainMenu();
        } else if (i == -1) {
            popAllFragments();
            clearSelection();
        } else if (i == 290) {
            openFramePicker();
        } else if (i == 306) {
            int index = this.collageView.getPhotoViewList().getSelectedIndex();
            if (index < 0) {
                return;
            }
            popAllFragments();
            // A drag that just ended sets this flag; here it is consumed and the picker is not
            // opened for the tap that closed the drag.
            if (this.skipNextFrameOpen) {
                this.skipNextFrameOpen = false;
                clearSelection();
                return;
            }
            selectPhoto(index);
        }
    }

    /**
     * Hides the progress view that renderCollage or applyPhotoSelection showed before calling
     * loadPhotos.
     */
    @Override
    public void onPhotosLoaded() {
        hideProgress();
    }

    private void openPremium(View view) {
        startActivity(new Intent(getContext(), PremiumActivity.class));
    }

    /**
     * Removes this screen through MainActivity and then shows an interstitial.
     */
    @Override
    public void onCloseRequested() {
        ((MainActivity) this.activity).popFragment();
        AppUtils.showInterstitial(getActivity());
    }

    /**
     * Opens CropFragment2 on the selected photo's bitmap. The editor callbacks from here to onCrop
     * share this pattern: nothing happens when the view is gone, no slot is selected (index -1),
     * the PhotoView is missing or its bitmap is null; otherwise the bitmap goes to an editor added
     * on MainActivity with this fragment as listener, and the edited bitmap comes back through one
     * of the bitmap callbacks that call replaceSelectedBitmap.
     */
    @Override
    public void onSplash() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            CropFragment2 cropFragment2 = CropFragment2.newInstance(bitmap).setListener(this);
            ((MainActivity) this.activity).addFragmentAnimated(cropFragment2);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Rotates the selected photo inside the collage; does nothing after the view has been
     * destroyed.
     */
    @Override
    public void onPhotoRotateRight() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.rotatePhotoRight();
    }

    @Override
    public void onPhotoFlipHorizontal() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.flipPhotoHorizontal();
    }

    /**
     * Opens FilterPreviewFragment; its result arrives in onFilterResult.
     */
    @Override
    public void onFilter() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            FilterPreviewFragment filterPreviewFragment = FilterPreviewFragment.newInstance(bitmap, this);
            ((MainActivity) this.activity).addFragmentAnimated(filterPreviewFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens AdjustFragment on the selected bitmap with this fragment as its ResultCallback.
     */
    @Override
    public void onAdjust() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            AdjustFragment adjustFragment = AdjustFragment.newInstance(bitmap).setResultCallback(this);
            ((MainActivity) this.activity).addFragmentAnimated(adjustFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens BlurFragment on the selected bitmap; the result arrives in onBlurApplied.
     */
    @Override
    public void onBlur() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            BlurFragment blurFragment = BlurFragment.newInstance(bitmap).setCallback(this);
            ((MainActivity) this.activity).addFragmentAnimated(blurFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens MaskFragment on the selected bitmap; the result arrives in onMaskResult.
     */
    @Override
    public void onMaskClicked() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            MaskFragment maskFragment = MaskFragment.newInstance(bitmap).setListener(this);
            ((MainActivity) this.activity).addFragmentAnimated(maskFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens FlareFragment on the selected bitmap with this fragment as its result listener.
     */
    @Override
    public void onOption13() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            FlareFragment flareFragment = FlareFragment.newInstance(bitmap).setResultListener(this);
            ((MainActivity) this.activity).addFragmentAnimated(flareFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens OverlayFragment on the selected bitmap with this fragment as its listener.
     */
    @Override
    public void onOption14() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            OverlayFragment overlayFragment = OverlayFragment.newInstance(bitmap).setListener(this);
            ((MainActivity) this.activity).addFragmentAnimated(overlayFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * Opens CropFragment on the selected bitmap; the cropped result arrives in onCropped.
     */
    @Override
    public void onCrop() {
        if (this.collageView == null) {
            return;
        }
        PhotoViewList photoViewList = this.collageView.getPhotoViewList();
        if (photoViewList != null && photoViewList.getSelectedIndex() != -1 && photoViewList.get(photoViewList.getSelectedIndex()) != null) {
            Bitmap bitmap = this.collageView.getPhotoViewList().get(photoViewList.getSelectedIndex()).getBitmap();
            if (bitmap == null) {
                return;
            }
            CropFragment cropFragment = CropFragment.newInstance(bitmap).setCropListener(this);
            ((MainActivity) this.activity).addFragmentAnimated(cropFragment);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * The sticker commands from here to onStickerSendToBack act on CollageView's current sticker
     * and do nothing when the view is gone or no sticker is selected.
     */
    @Override
    public void onStickerBringToFront() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.bringToFront();
    }

    @Override
    public void onStickerFlipHorizontal() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.flipHorizontal();
    }

    @Override
    public void onStickerFlipVertical() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.flipVertical();
    }

    @Override
    public void zoomOut() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.zoomOut();
    }

    @Override
    public void rotateLeft() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.rotateLeft();
    }

    @Override
    public void zoomIn() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.zoomIn();
    }

    @Override
    public void rotateRight() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.rotateRight();
    }

    @Override
    public void onStickerSendToBack() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        currentSticker.sendToBack();
    }

    /** Matches the number of photo slots to the frame: surplus photos are parked, missing ones restored or left empty. */
    public final void balancePhotos() {
        ArrayList<PhotoModel> arrayList = this.photos;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        // frame must be set here; every caller reaches this through applyFrame after a frame has
        // been assigned.
        int count = this.frame.getCount();
        // Too many entries: empty slots are dropped first, and only after that are real photos
        // parked. Example: [A, null, B, C] with 2 slots gives surplus 2 and empties [1]; index 1
        // is removed, leaving [A, B, C], then C is parked, leaving [A, B] with removedPhotos [C].
        if (size > count) {
            int i = size - count;
            int[] emptyIndexes = findEmptyPhotoIndexes();
            if (i >= emptyIndexes.length) {
                // Removes from the highest empty index down, so the indexes still to be removed
                // are not shifted by earlier removals.
                for (int length = emptyIndexes.length - 1; length >= 0; length--) {
                    this.photos.remove(emptyIndexes[length]);
                }
                int length2 = i - emptyIndexes.length;
                // Parks real photos from the end of the list; [A, B, C, D] cut to 2 slots parks D
                // and then C, so removedPhotos becomes [D, C].
                for (int i2 = 0; i2 < length2; i2++) {
                    int size2 = this.photos.size() - 1;
                    this.removedPhotos.add(this.photos.get(size2));
                    this.photos.remove(size2);
                }
            } else {
                // More empty slots than surplus: only the last surplus-many empty slots are
                // removed. Example: [null, A, null, null] with 2 slots gives empties [0, 2, 3];
                // indexes 3 and 2 are removed, leaving [null, A].
                for (int length3 = emptyIndexes.length - 1; length3 > (emptyIndexes.length - 1) - i; length3--) {
                    this.photos.remove(emptyIndexes[length3]);
                }
            }
        } else if (size < count) {
            int i4 = count - size;
            if (i4 >= this.removedPhotos.size()) {
                for (int size3 = this.removedPhotos.size() - 1; size3 >= 0; size3--) {
                    this.photos.add(this.removedPhotos.get(size3));
                }
                // Pads with empty slots after the restored photos. Example: [A, B] with
                // removedPhotos [C] and 4 slots gives [A, B, C, null].
                for (int size4 = this.removedPhotos.size() + size; size4 < count; size4++) {
                    this.photos.add(null);
                }
            } else {
                // More parked photos than needed: only the most recently parked ones are added,
                // newest first, and the rest are dropped by the clear below. Example:
                // removedPhotos [C, D, E] with one slot missing adds E.
                for (int size5 = this.removedPhotos.size() - 1; size5 >= this.removedPhotos.size() - i4; size5--) {
                    this.photos.add(this.removedPhotos.get(size5));
                }
            }
            this.removedPhotos.clear();
        }
    }

    /**
     * Two passes over photos, one to size the array and one to fill it, giving the null positions
     * in ascending order; [null, A, null] gives [0, 2], and a list without nulls gives an empty
     * array.
     */
    public final int[] findEmptyPhotoIndexes() {
        int i = 0;
        for (int i2 = 0; i2 < this.photos.size(); i2++) {
            if (this.photos.get(i2) == null) {
                i++;
            }
        }
        int[] iArr = new int[i];
        int i3 = 0;
        for (int i4 = 0; i4 < this.photos.size(); i4++) {
            if (this.photos.get(i4) == null) {
                iArr[i3] = i4;
                i3++;
            }
        }
        return iArr;
    }

    /**
     * Appends the given number of empty slots; selectPhoto uses it so the picker receives one
     * entry per frame slot when photos is empty.
     */
    public final void fillEmptyPhotos(int i) {
        for (int i2 = 0; i2 < i; i2++) {
            this.photos.add(null);
        }
    }

    /**
     * Clears the collage selection and also resets the current index to -1, which the selection
     * checks in the editor callbacks treat as "nothing selected".
     */
    public final void clearSelection() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.clearSelection();
        this.collageView.invalidate();
        this.collageView.setCurrentIndex(-1);
    }

    /**
     * Reads the current sticker's alpha first so the opacity panel opens at that value.
     */
    @Override
    public void showOpacity() {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker == null) {
            return;
        }
        this.opacity = currentSticker.getAlpha();
        openOpacityPanel();
    }

    /**
     * Does nothing when an OpacityFragment is already the top panel, so repeated taps do not stack
     * copies.
     */
    public final void openOpacityPanel() {
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (findFragmentById instanceof OpacityFragment && findFragmentById.isAdded()) {
            return;
        }
        addCollageFragment(OpacityFragment.newInstance(this.opacity).setListener(this));
    }

    /**
     * The photo commands from here to onMoveRight go to CollageView's selected photo; the
     * same-named commands without the "on" prefix below move the current sticker instead.
     */
    @Override
    public void onZoomOut() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.zoomOutPhoto();
    }

    @Override
    public void onZoomIn() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.zoomInPhoto();
    }

    @Override
    public void onMoveUp() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.moveUp();
    }

    @Override
    public void onMoveDown() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.moveDown();
    }

    @Override
    public void onMoveLeft() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.moveLeft();
    }

    @Override
    public void onMoveRight() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.moveRight();
    }

    /**
     * Moves the current sticker; both the view and a selected sticker must exist.
     */
    @Override
    public void moveUp() {
        if (this.collageView == null || this.collageView.getCurrentSticker() == null) {
            return;
        }
        this.collageView.getCurrentSticker().moveUp();
    }

    @Override
    public void moveDown() {
        if (this.collageView == null || this.collageView.getCurrentSticker() == null) {
            return;
        }
        this.collageView.getCurrentSticker().moveDown();
    }

    @Override
    public void moveLeft() {
        if (this.collageView == null || this.collageView.getCurrentSticker() == null) {
            return;
        }
        this.collageView.getCurrentSticker().moveLeft();
    }

    @Override
    public void moveRight() {
        if (this.collageView == null || this.collageView.getCurrentSticker() == null) {
            return;
        }
        this.collageView.getCurrentSticker().moveRight();
    }

    @Override
    public void onPhotoFlipVertical() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.flipPhotoVertical();
    }

    /**
     * Rotates the selected photo to the left.
     */
    @Override
    public void onOption15() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.rotatePhotoLeft();
    }

    /**
     * Flips the selected photo horizontally, the same call that onPhotoFlipHorizontal makes.
     */
    @Override
    public void onFlipHorizontalDone() {
        if (this.collageView == null) {
            return;
        }
        this.collageView.flipPhotoHorizontal();
    }

    /**
     * Applies the panel value plus 20 as the sticker alpha, and only while StickerViewList has a
     * selected index; a value of 0 gives alpha 20 and a value of 80 gives alpha 100.
     */
    @Override
    public void onOpacityChanged(int i) {
        if (this.collageView == null) {
            return;
        }
        if (this.collageView.getStickerViewList().selectedIndex != -1) {
            Sticker currentSticker = this.collageView.getCurrentSticker();
            if (currentSticker == null) {
                return;
            }
            currentSticker.setAlpha(i + 20);
        }
    }

    /**
     * Called after CollageView has swapped two photo views: the photo edit panel is closed, the
     * next openFramePicker is suppressed, and the same two entries are swapped in photos so list
     * indexes keep matching view indexes. Example: swapping 0 and 2 on [A, B, C] gives [C, B, A];
     * negative or out-of-range indexes leave the list unchanged.
     */
    @Override
    public void onPhotosSwapped(int i, int i2) {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof EditPhotoFragment && fragment.isAdded()) {
                removeFragment(fragment);
                break;
            }
        }
        this.ignoreNextReturn = true;
        if (i >= 0 && i2 >= 0 && !this.photos.isEmpty() && i < this.photos.size() && i2 < this.photos.size()) {
            PhotoModel photoModel = this.photos.get(i);
            this.photos.set(i, this.photos.get(i2));
            this.photos.set(i2, photoModel);
        }
    }

    /**
     * Cancel button of the text dialog: closes it and drops the selection without touching any
     * sticker.
     */
    private void cancelTextDialog(Dialog dialog, View view) {
        dialog.dismiss();
        clearSelection();
    }

    /**
     * Confirm button: text that is blank after trimming shows a toast and keeps the dialog open.
     * Otherwise an existing TextSticker gets the new text, or a new sticker is created with the
     * default color and size 50 and centred after it is added to the collage.
     */
    private void confirmTextDialog(Dialog dialog, View view) {
        String trim = this.textInput.getText().toString().trim();
        if (trim.equals("")) {
            ToastHelper.show(this.activity, R.string.text_cannot_blank, this.activity, Toast.LENGTH_SHORT);
            return;
        }
        dialog.dismiss();
        KeyboardUtils.hideKeyboard(this.activity, this.textInput);
        if (!(this.selectedTextSticker instanceof TextSticker)) {
            // Raised before addSticker so that the next openStickerEditor call returns without
            // opening a panel.
            this.suppressStickerPanel = true;
            TextSticker textSticker = new TextSticker(this.collageView);
            textSticker.setColor(this.defaultTextColor);
            textSticker.setText(trim);
            textSticker.setTextSize(50);
            this.collageView.addSticker(textSticker);
            textSticker.placeInCenter();
        } else {
            ((TextSticker) this.selectedTextSticker).setText(trim);
        }
        clearSelection();
    }

    /**
     * Removes the frame picker only when it is the top panel in the container.
     */
    @Override
    public void onFrameHideRequested() {
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (findFragmentById instanceof FrameSelectFragment && findFragmentById.isAdded()) {
            removeFragment(findFragmentById);
        }
    }

    /**
     * Removes the pattern panel only when it is the top panel in the container.
     */
    @Override
    public void onHideRequested() {
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (findFragmentById instanceof PatternFragment && findFragmentById.isAdded()) {
            removeFragment(findFragmentById);
        }
    }

    /**
     * Asset stickers are read through BitmapUtils from the app's resources and others are decoded
     * from a file path; BitmapFactory.decodeFile returns null for a file it cannot decode, and
     * that null is passed to the sticker unchanged.
     */
    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        BitmapSticker bitmapSticker = new BitmapSticker(this.collageView);
        if (stickerItem.isAsset()) {
            bitmapSticker.setBitmap(BitmapUtils.loadAssetBitmap(getResources(), stickerItem.getPath()));
            this.collageView.addSticker(bitmapSticker);
        } else {
            bitmapSticker.setBitmap(BitmapFactory.decodeFile(stickerItem.getPath()));
            this.collageView.addSticker(bitmapSticker);
        }
    }

    /**
     * The boolean argument is ignored; the filtered bitmap simply replaces the selected photo.
     */
    @Override
    public void onFilterResult(Bitmap bitmap, boolean z) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onPatternCategorySelected(int i) {
    }

    /**
     * Back acts only on the top panel: on the base placeholder it asks about leaving through
     * showSaveDialog, otherwise it removes that panel and, for panels tied to a selection, also
     * clears the selection.
     */
    @Override
    public void handleBack() {
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (findFragmentById instanceof PlaceholderFragment) {
            showSaveDialog();
        } else if (findFragmentById instanceof FrameSelectFragment) {
            removeFragment(findFragmentById);
        } else if (findFragmentById instanceof EditPhotoFragment) {
            removeFragment(findFragmentById);
            clearSelection();
        } else if (findFragmentById instanceof PatternFragment) {
            removeFragment(findFragmentById);
        } else if (findFragmentById instanceof BackgroundFragment) {
            removeFragment(findFragmentById);
        } else if (findFragmentById instanceof StickerFragment) {
            removeFragment(findFragmentById);
            clearSelection();
        } else if (findFragmentById instanceof OpacityFragment) {
            removeFragment(findFragmentById);
        } else if (findFragmentById instanceof StickerEditFragment) {
            removeFragment(findFragmentById);
            clearSelection();
        } else if (findFragmentById instanceof TextEditFragment) {
            removeFragment(findFragmentById);
            clearSelection();
        }
    }

    /**
     * Shows ImageSourceDialog on the activity's fragment manager with this fragment as its
     * listener; if showing throws, the screen is popped directly instead.
     */
    public final void showSaveDialog() {
        try {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            ImageSourceDialog.newInstance(this).show(supportFragmentManager, ImageSourceDialog.class.getSimpleName());
        } catch (Exception e) {
            ((MainActivity) this.activity).popFragment();
        }
    }

    /**
     * Clears the selection and closes all panels before exporting. Screens at least 1080 px wide
     * export 1920x1920 and narrower ones 1080x1080, so a 720 px screen gives 1080x1080. The bitmap
     * arrives in onImageExported.
     */
    public final void saveCollage() {
        clearSelection();
        popAllFragments();
        int screenSize = DisplayUtils.getScreenSize(this.activity)[0];
        AppLogger.debug("fafjafjuafafajfa===" + screenSize + ".." + DisplayUtils.getScreenSize(this.activity)[1]);
        if (screenSize >= 1080) {
            this.collageView.exportImage(1920, 1920);
        } else {
            this.collageView.exportImage(1080, 1080);
        }
    }

    /**
     * Hands the exported bitmap to ImageSaveTask with this fragment as listener; the saved path
     * and Uri come back in onImageSaved.
     */
    @Override
    public void onImageExported(Bitmap bitmap) {
        ImageSaveTask imageSaveTask = new ImageSaveTask(this.activity, bitmap);
        imageSaveTask.listener = this;
        imageSaveTask.execute(new Void[0]);
    }

    /**
     * Logs the export, stores the path and Uri, then either adds PreviewFragment over the activity
     * layout R.id.myLayout at once or, while stopped, leaves pendingPreview set for onResume.
     */
    @Override
    public void onImageSaved(String outputPath, Uri uri) {
        if (this.pellaRel) {
            EventLogger.logEvent("on_hot_frame_exported_done");
        }
        EventLogger.logEvent("on_frame_exported_done");
        this.savedPath = outputPath;
        this.savedUri = uri;
        if (!this.isStopped) {
            this.pendingPreview = false;
            if (getActivity() != null) {
                // commitAllowingStateLoss lets the transaction go through even if the activity's
                // state has already been saved by the time the save task finishes.
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit).add(R.id.myLayout, PreviewFragment.newInstance(outputPath, uri, null)).addToBackStack(PreviewFragment.class.getSimpleName()).commitAllowingStateLoss();
                AppUtils.showInterstitial(getActivity());
            }
        } else {
            this.pendingPreview = true;
        }
    }

    /**
     * Color, font and size changes from the text panel apply only when the current sticker is a
     * TextSticker; any other sticker is left as is.
     */
    @Override
    public void onColorChanged(int i) {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setColor(i);
        }
    }

    @Override
    public void onFontChanged(Typeface typeface) {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTypeface(typeface);
        }
    }

    /**
     * A selected text sticker opens, or refreshes, the text edit panel.
     */
    @Override
    public void onTextStickerSelected(int i) {
        AppLogger.debug("fajfoajfafa==== 111");
        openStickerEditor();
    }

    @Override
    public void onStickerClicked(int i) {
        AppLogger.debug("fajfoajfafa==== 111");
    }

    /**
     * The suppress flag is consumed once and nothing opens. When the current sticker is not a
     * TextSticker, the last stored size is reused. Otherwise all panels are closed and a new
     * TextEditFragment starts at the stored size.
     */
    public final void openStickerEditor() {
        if (this.suppressStickerPanel) {
            this.suppressStickerPanel = false;
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            this.stickerColor = ((TextSticker) currentSticker).getTextSize();
        }
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        // If the text edit panel is already showing, only its text size is updated.
        if (findFragmentById instanceof TextEditFragment && findFragmentById.isAdded()) {
            ((TextEditFragment) findFragmentById).applyTextSize(this.stickerColor);
            return;
        }
        popAllFragments();
        addCollageFragment(TextEditFragment.newInstance(this.stickerColor).setListener(this));
    }

    /**
     * Stores the size so the next openStickerEditor starts the panel from it, then applies it to a
     * current text sticker.
     */
    @Override
    public void onSizeChanged(int i) {
        if (this.collageView == null) {
            return;
        }
        this.stickerColor = i;
        Sticker currentSticker = this.collageView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTextSize(i);
        }
    }

    /**
     * The string is used as an asset path: the bitmap loaded from it becomes the text sticker's
     * texture, and refresh redraws the sticker with it.
     */
    @Override
    public void onTextChanged(String str) {
        if (this.collageView == null) {
            return;
        }
        Sticker currentSticker = this.collageView.getCurrentSticker();
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(getResources(), str);
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            textSticker.setTextureBitmap(bitmap);
            textSticker.refresh();
        }
    }

    /**
     * Opens the text dialog for the sticker at that index of StickerViewList.
     */
    @Override
    public void onEditTextSticker(int i) {
        openTextEditor(i);
    }

    /**
     * A negative index means new text with an empty field; an index of 0 or more records that
     * sticker in selectedTextSticker and preloads its text if it is a TextSticker. The dialog is
     * not cancelable, so only its two buttons close it, and textInput is kept in a field so
     * confirmTextDialog and onPause can use it.
     */
    public final void openTextEditor(int i) {
        popAllFragments();
        this.selectedTextSticker = null;
        String str;
        if (i >= 0) {
            Sticker sticker = this.collageView.getStickerViewList().get(i);
            this.selectedTextSticker = sticker;
            if (sticker instanceof TextSticker) {
                str = ((TextSticker) sticker).getText();
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_text_tree);
        dialog.setCancelable(false);
        this.textInput = (EditText) dialog.findViewById(R.id.edtTextFrame);
        TextView textView = (TextView) dialog.findViewById(R.id.tvCancleTextFrame);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tvAddTextFrame);
        this.textInput.setImeOptions(EditorInfo.IME_ACTION_NONE);
        if (!str.equals("")) {
            this.textInput.setText(str);
        }
        this.textInput.requestFocus();
        textView.setOnClickListener(v -> cancelTextDialog(dialog, v));
        textView2.setOnClickListener(v -> confirmTextDialog(dialog, v));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setSoftInputMode(4);
        }
        dialog.show();
    }

    /**
     * Releases the collage and drops the frame and both photo lists; delayed loads and later
     * callbacks then find collageView null and return early, and a recreated view finds photos
     * null in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.collageView != null) {
            this.collageView.release();
            this.collageView = null;
        }
        if (this.frame != null) {
            this.frame = null;
        }
        if (this.photos != null) {
            this.photos.clear();
            this.photos = null;
        }
        if (this.removedPhotos != null) {
            this.removedPhotos.clear();
            this.removedPhotos = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(SAVE_STATE_KEY, true);
    }

    /**
     * Marks the fragment stopped so onImageSaved defers the preview instead of committing it.
     */
    @Override
    public void onStop() {
        this.isStopped = true;
        super.onStop();
    }

    /**
     * Shows a preview deferred by onImageSaved, then clears both flags before the superclass call.
     */
    @Override
    public void onResume() {
        if (this.pendingPreview && this.isStopped) {
            ((MainActivity) this.activity).addFragmentAnimated(PreviewFragment.newInstance(this.savedPath, this.savedUri, null));
        }
        this.isStopped = false;
        this.pendingPreview = false;
        super.onResume();
    }

    /**
     * Hides the soft keyboard if the text dialog was opened at some point.
     */
    @Override
    public void onPause() {
        if (this.textInput != null) {
            KeyboardUtils.hideKeyboard(this.activity, this.textInput);
        }
        super.onPause();
    }

    /**
     * Launches the picker for one slot. Indexes outside 0..count-1 do nothing, so with 4 slots
     * index 4 is ignored. An empty photos list is padded to count nulls first, an open photo edit
     * panel is closed, and selectingImage is set before launch so a second tap cannot start
     * another picker.
     */
    public final void selectPhoto(int i) {
        if (this.selectingImage) {
            return;
        }
        Intent intent = new Intent(this.activity, SelectImageActivity.class);
        int count = this.frame.getCount();
        if (i < count && i >= 0) {
            intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", i);
            intent.putExtra("EXTRA_NUM_OF_PHOTOS", count);
            if (this.photos.isEmpty()) {
                fillEmptyPhotos(count);
            }
            intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", this.photos);
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
            if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
                clearSelection();
                removeFragment(fragment);
            }
            this.selectingImage = true;
            startActivityForResult(intent, REQUEST_SELECT_PHOTO);
            AppUtils.showInterstitial(getActivity());
        }
    }

    /**
     * selectingImage is cleared for every result, including a cancel, so the picker can be opened
     * again; only RESULT_OK (-1) with this request code is applied.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.selectingImage = false;
        if (i == REQUEST_SELECT_PHOTO && i2 == -1) {
            applyPhotoSelection(intent);
        }
    }

    /**
     * Ignores a result with no list or with a different length, then reloads only slots whose
     * photo changed. A slot counts as changed when exactly one side is null or both are present
     * with different trimmed paths. Example: old [A, B, null] and new [A, C, D] reload indexes 1
     * and 2. The new list replaces photos, and the view's current width and height are used for
     * the load.
     */
    public final void applyPhotoSelection(Intent intent) {
        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
        if (parcelableArrayListExtra == null) {
            return;
        }
        ArrayList<PhotoModel> arrayList = this.photos;
        if (arrayList == null) {
            return;
        }
        if (arrayList.size() != parcelableArrayListExtra.size()) {
            return;
        }
        int size = parcelableArrayListExtra.size();
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PhotoModel photoModel = (PhotoModel) parcelableArrayListExtra.get(i);
            PhotoModel photoModel2 = this.photos.get(i);
            if ((photoModel != null || photoModel2 != null) && ((photoModel == null || photoModel2 == null || !photoModel.imagePath.trim().equals(photoModel2.imagePath.trim())) && (photoModel == null || photoModel2 == null || !photoModel.imagePath.trim().equals(photoModel2.imagePath.trim()) || this.collageView.getPhotoViewList().get(i).isChanged()))) {
                arrayList2.add(Integer.valueOf(i));
                arrayList3.add(photoModel != null ? photoModel.imagePath : null);
            }
        }
        this.photos.clear();
        this.photos.addAll(parcelableArrayListExtra);
        AppLogger.debug("fkafjahf=== " + this.collageView.getWidth());
        showProgress();
        this.collageView.loadPhotos(arrayList2, arrayList3, this.collageView.getWidth(), this.collageView.getHeight());
    }

    /**
     * The forward and refresh helpers reach their panel only when it is the top fragment in the
     * container; otherwise they do nothing.
     */
    public void forwardToFrameFragment(int i) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            ((FrameSelectFragment) fragment).onCategoryPageChanged(i);
        }
    }

    public void forwardToStickerFragment(int i) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            ((StickerFragment) fragment).refreshPageAt(i);
        }
    }

    /**
     * Calls resetPageAt on StickerFragment, whereas forwardToStickerFragment calls refreshPageAt
     * on the same panel.
     */
    public void forwardToTextFragment(int i) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            ((StickerFragment) fragment).resetPageAt(i);
        }
    }

    public void refreshFrameFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            ((FrameSelectFragment) fragment).refresh();
        }
    }

    /**
     * Starting a drag closes all panels, clears the selection and arms skipNextFrameOpen so the
     * tap that ends the drag opens nothing.
     */
    @Override
    public void onPhotoDragStarted(int i) {
        this.skipNextFrameOpen = true;
        popAllFragments();
        clearSelection();
    }

    /**
     * This callback and the ones below it up to onResult receive edited bitmaps from the editor
     * panels and all delegate to replaceSelectedBitmap.
     */
    @Override
    public void onBitmapResult(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onCrop2Result(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onResult2(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onBlurApplied(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onMaskResult(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        replaceSelectedBitmap(bitmap);
    }

    /**
     * Sets the frame border color from the pattern panel's color choice.
     */
    @Override
    public void onColorSelected(int i) {
        AppLogger.debug("faifhafhaf=== " + i);
        if (this.collageView == null) {
            return;
        }
        this.collageView.setFrameColor(i);
        this.collageView.invalidate();
    }

    /**
     * Takes a file name under assets "bg/"; "bg_0.png" is special-cased to frame color 0 instead
     * of an image. A read error is printed and the frame is left as it was; try-with-resources
     * closes the stream either way.
     */
    @Override
    public void onPatternSelected2(String str) {
        AppLogger.debug("faifhafhaf11111=== " + str);
        if (this.collageView == null) {
            return;
        }
        if (str.equals("bg_0.png")) {
            this.collageView.setFrameColor(0);
            this.collageView.invalidate();
            return;
        }
        try (InputStream inputStream = getResources().getAssets().open("bg/" + str)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            this.collageView.setFramePattern(bitmap);
            this.collageView.invalidate();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveStarted() {
    }

    @Override
    public void onStickerUnselected() {
    }

    @Override
    public void onTextEdited(String str) {
    }

    @Override
    public void onStickerRemoved(int i) {
    }

    /**
     * Reopens the picker for the selected slot; nothing happens when no slot is selected.
     */
    @Override
    public void onReplace() {
        if (this.collageView.getPhotoViewList().getSelectedIndex() >= 0) {
            selectPhoto(this.collageView.getPhotoViewList().getSelectedIndex());
        }
    }

    /**
     * Deletion is offered only when photos and the photo views have the same length, so the
     * selected index names the same slot in both; the actual delete runs from the confirmation
     * dialog.
     */
    @Override
    public void onDelete() {
        if (this.collageView != null && this.collageView.getPhotoViewList() != null && !this.collageView.getPhotoViewList().isEmpty()) {
            int index = this.collageView.getPhotoViewList().getSelectedIndex();
            if (index >= 0 && this.photos.size() == this.collageView.getPhotoViewList().size() && index < this.collageView.getPhotoViewList().size()) {
                PhotoView photoView = this.collageView.getPhotoViewList().get(index);
                if (photoView == null) {
                    return;
                }
                QuestionDialog.newInstance(getString(R.string.delete_question), () -> {
                    deletePhoto(photoView, index);
                    return null;
                }).show(getActivity().getSupportFragmentManager(), QuestionDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Replaces the photo with a blank bitmap built from the old one and a black fill, and nulls
     * the slot so balancePhotos, findEmptyPhotoIndexes and the picker all treat it as empty.
     */
    private void deletePhoto(PhotoView photoView, int index) {
        photoView.setBitmap(BitmapUtils.createBlank(photoView.getBitmap()));
        photoView.setFillColor(Color.BLACK);
        this.photos.set(index, null);
        this.collageView.invalidate();
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof EditPhotoFragment) {
            removeFragment(fragment);
        }
        clearSelection();
    }

    /**
     * Sets the collage background color chosen in the background panel.
     */
    @Override
    public void onColorChanged2(int i) {
        if (this.collageView == null) {
            return;
        }
        this.collageView.setBackgroundColor(i);
        this.collageView.invalidate();
    }

    /**
     * Unlike onPatternSelected2, this receives a full asset path; "bg/bg_0.png" resets the
     * background to white instead of loading an image.
     */
    @Override
    public void onPatternSelected(String str) {
        if (this.collageView == null) {
            return;
        }
        if (!str.equals("bg/bg_0.png")) {
            try (InputStream inputStream = getResources().getAssets().open(str)) {
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                this.collageView.setBackgroundPattern(decodeStream);
                this.collageView.invalidate();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.collageView.setBackgroundColor(Color.WHITE);
            this.collageView.invalidate();
        }
    }

    /**
     * Stretches the picked bitmap to the canvas size, so a 500x1000 image on a 1080x1080 canvas is
     * scaled unevenly; createScaledBitmap rejects zero sizes, so this needs a measured canvas. The
     * background panel is closed afterwards.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (this.collageView == null) {
            return;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.canvasWidth, this.canvasHeight, true);
        this.collageView.setBackgroundPattern(scaledBitmap);
        this.collageView.invalidate();
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
    }

    @Override
    public void onHide() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
    }

    /**
     * Ignores a null bitmap, an out-of-range selection and the bitmap the view already holds.
     * Otherwise it marks the view changed, swaps in the bitmap and redraws.
     */
    public final void replaceSelectedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (this.collageView != null && this.collageView.getPhotoViewList() != null) {
            int index = this.collageView.getPhotoViewList().getSelectedIndex();
            if (index >= 0 && index < this.collageView.getPhotoViewList().size() && bitmap != this.collageView.getPhotoViewList().get(index).getBitmap()) {
                this.collageView.getPhotoViewList().get(index).setChanged(true);
                this.collageView.getPhotoViewList().get(index).setBitmap(bitmap);
                this.collageView.getPhotoViewList().get(index).refresh();
                this.collageView.invalidate();
            }
        }
    }

    /**
     * Dispatches toolbar and container clicks. Tapping the collage area closes sticker edit,
     * opacity and photo edit panels wherever they sit in the child fragment list, not only the top
     * one.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            handleBack();
        } else if (id == R.id.layout_container_collage) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    if (fragment instanceof StickerEditFragment && fragment.isAdded()) {
                        removeFragment(fragment);
                        clearSelection();
                    }
                    if (fragment instanceof OpacityFragment && fragment.isAdded()) {
                        removeFragment(fragment);
                        clearSelection();
                    }
                    if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
                        removeFragment(fragment);
                        clearSelection();
                    }
                }
            }
        } else if (id == R.id.tv_save) {
            // The low-storage message joins two string resources around the fixed text "2MB"; when
            // storage is low it is shown as both a dialog and a toast and nothing is saved.
            String str2 = getResources().getString(R.string.no_space_left_on_device1) + "2MB" + getResources().getString(R.string.no_space_left_on_device2);
            if (StorageUtils.isStorageLow()) {
                ConfirmDialog.showConfirmDialog(this.activity, str2, (dialog, which) -> dialog.dismiss());
                Toast.makeText(this.activity, str2, Toast.LENGTH_SHORT).show();
            } else {
                // When MyApplication.isReady() is false and either the frame is expanded or
                // RemoteConfig forces it, saving runs only from the VipManager dialog callback;
                // otherwise it runs at once. The click event is logged in both cases.
                if (!MyApplication.isReady() && (this.frame.expanded || RemoteConfig.isForceBuyVip())) {
                    VipManager.showBecomeVipDialog(getActivity(), () -> {
                        saveCollage();
                        return null;
                    });
                } else {
                    saveCollage();
                }
                if (this.pellaRel) {
                    EventLogger.logEvent("on_save_btn_clicked_hot_frame");
                } else {
                    EventLogger.logEvent("on_save_btn_clicked_family_frame");
                }
            }
        } else if (id == R.id.tree_frame) {
            if (this.pellaRel) {
                ((MainActivity) this.activity).addFragmentAllowingStateLoss(PellaRelFragment.newInstance(this.frame.getCount(), false, this.frameIndex).setListener(this));
                AppUtils.showInterstitial(getActivity());
            } else {
                openFrameStyle();
            }
        } else if (id == R.id.tree_background) {
            // The background panel starts from the collage's current background color, or 0 when
            // the view is gone.
            CollageView collageView = this.collageView;
            addCollageFragment(BackgroundFragment.newInstance(collageView != null ? collageView.getBackgroundColor() : 0).setListener(this));
        } else if (id == R.id.tree_outer) {
            CollageView collageView2 = this.collageView;
            addCollageFragment(PatternFragment.newInstance(collageView2 != null ? collageView2.getFrameBorderColor() : 0).setListener(this));
        } else if (id == R.id.tree_sticker) {
            StickerFragment stickerFragment = new StickerFragment();
            stickerFragment.listener = this;
            addCollageFragment(stickerFragment);
        } else if (id == R.id.tree_text) {
            openTextEditor(-1);
        } else if (id == R.id.tree_replace) {
            PhotoViewList photoViewList = this.collageView.getPhotoViewList();
            int i2 = 0;
            if (photoViewList != null && photoViewList.size() > 0) {
                for (int i3 = 0; i3 < photoViewList.size(); i3++) {
                    if (photoViewList.get(i3).getBitmap() == null) {
                        i2 = i3;
                        break;
                    }
                }
            }
            selectPhoto(i2);
        }
    }

    /**
     * Two one-shot flags are checked in order, ignoreNextReturn first and then skipNextFrameOpen,
     * and each is cleared when it stops the panel from opening. An already open photo edit panel
     * is left as is; otherwise all panels are closed and a new EditPhotoFragment is added.
     */
    public final void openFramePicker() {
        if (this.ignoreNextReturn) {
            this.ignoreNextReturn = false;
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
            return;
        }
        if (this.skipNextFrameOpen) {
            this.skipNextFrameOpen = false;
            clearSelection();
            return;
        }
        popAllFragments();
        EditPhotoFragment editPhotoFragment = new EditPhotoFragment();
        editPhotoFragment.listener = this;
        addCollageFragment(editPhotoFragment);
    }

    /**
     * Only the top panel is inspected: an open opacity panel is just closed, an open sticker edit
     * panel is kept, and any other listed panel is removed before a new StickerEditFragment is
     * added.
     */
    public final void openMainMenu() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof OpacityFragment && fragment.isAdded()) {
            removeFragment(fragment);
            return;
        }
        if (fragment instanceof StickerEditFragment && fragment.isAdded()) {
            return;
        }
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        if (fragment instanceof TextEditFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        if (fragment instanceof PatternFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
            removeFragment(fragment);
        }
        StickerEditFragment stickerEditFragment = new StickerEditFragment();
        stickerEditFragment.listener = this;
        addCollageFragment(stickerEditFragment);
    }

    /**
     * Only hides the banner; it is never shown again from here.
     */
    @Override
    public void onVipStatusChanged() {
        if (MyApplication.isReady()) {
            this.vipView.setVisibility(View.GONE);
        }
    }

    /**
     * A new frame is applied, which rebalances photos to its slot count, and the banner is updated
     * for it; a null frame or a missing view is ignored.
     */
    @Override
    public void onFrameSelected(FrameModel frameModel) {
        if (this.collageView != null && frameModel != null) {
            this.frame = frameModel;
            applyFrame();
            updateVipBanner();
        }
    }

    /**
     * Same as the one-argument version, but also stores the index so PellaRelFragment opens on it
     * next time.
     */
    @Override
    public void onFrameSelected(FrameModel frameModel, int i) {
        if (this.collageView != null && frameModel != null) {
            this.frameIndex = i;
            this.frame = frameModel;
            applyFrame();
            updateVipBanner();
        }
    }

    /**
     * Returns when the container has no fragment at all or the frame picker is already on top, so
     * the picker is never stacked twice.
     */
    public final void openFrameStyle() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            return;
        }
        addCollageFragment(FrameSelectFragment.newInstance(this.frame).setListener(this));
    }

    public final void applyFrame() {
        SVGItem frameSource = this.frame.getSvg();
        // Free frames read their image from assets and others from a file path, both through
        // getDetail; the stream is closed by try-with-resources.
        try (InputStream inputStream = this.frame.isFree() ? getResources().getAssets().open(this.frame.getDetail()) : new FileInputStream(this.frame.getDetail())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                this.collageView.setMagazine(bitmap);
                // The collage takes the image's aspect ratio; a 1200x1600 frame image gives 0.75.
                // An image that fails to decode leaves the previous image and ratio in place.
                float width = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
                this.collageView.setCollageViewRatio(width);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the SVG layout and balancePhotos still run, so the slot layout and
        // photo count follow the new frame even without its image.
        if (frameSource != null) {
            this.collageView.setLayoutStyle(frameSource);
            this.collageView.setChangedLayout(frameSource);
        }
        // Runs last so photos has one entry per slot of the frame just applied.
        balancePhotos();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // photos is null only after onDestroyView, so a view recreated from the back stack leaves
        // this screen instead of building an empty collage.
        if (this.photos == null) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            return;
        }
        if (bundle != null) {
            this.restoredFromSave = bundle.getBoolean(SAVE_STATE_KEY, false);
        }
        // bindViews must run before updateVipBanner because it is what assigns vipView.
        bindViews(view);
        updateVipBanner();
        afterViewCreated();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_photo_frame, viewGroup, false);
    }

    /**
     * The banner is shown only when MyApplication.isReady() is false and the current frame is
     * expanded; its label comes from VipManager.
     */
    public final void updateVipBanner() {
        if (!MyApplication.isReady() && this.frame != null && this.frame.expanded) {
            this.vipView.setVisibility(View.VISIBLE);
            ((TextView) this.vipView.findViewById(R.id.tv_join_vip)).setText(VipManager.getVipButtonText(requireContext()));
            return;
        }
        this.vipView.setVisibility(View.GONE);
    }

    /**
     * Walks all child fragments, not just the top one. The first three panel types are removed
     * only when added, while the later ones in the else-if chain are removed whether added or not;
     * PlaceholderFragment is never removed, so the base panel stays.
     */
    public final void popAllFragments() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                if ((fragment instanceof FrameSelectFragment) && fragment.isAdded()) {
                    removeFragment(fragment);
                }
                if ((fragment instanceof PatternFragment) && fragment.isAdded()) {
                    removeFragment(fragment);
                }
                if ((fragment instanceof BackgroundFragment) && fragment.isAdded()) {
                    removeFragment(fragment);
                }
                if ((fragment instanceof StickerFragment) && fragment.isAdded()) {
                    removeFragment(fragment);
                } else if (fragment instanceof OpacityFragment) {
                    removeFragment(fragment);
                } else if (fragment instanceof StickerEditFragment) {
                    removeFragment(fragment);
                } else if (fragment instanceof TextEditFragment) {
                    removeFragment(fragment);
                } else if (fragment instanceof EditPhotoFragment) {
                    removeFragment(fragment);
                }
            }
        }
    }

    /**
     * Stacks a panel on top of whatever the container shows and names the back-stack entry after
     * the class, which is the name removeFragment pops by.
     */
    public final void addCollageFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        beginTransaction.add(R.id.myCollageFragment, fragment);
        beginTransaction.addToBackStack(name);
        beginTransaction.commit();
    }

    /**
     * Same as addCollageFragment but replaces the container's contents; used for the initial
     * placeholder.
     */
    public final void replaceCollageFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        beginTransaction.replace(R.id.myCollageFragment, fragment);
        beginTransaction.addToBackStack(name);
        beginTransaction.commit();
    }

    /**
     * Pops by class name with flag 1 (POP_BACK_STACK_INCLUSIVE), so the newest entry with that
     * name is removed together with any entries above it.
     */
    public final void removeFragment(Fragment fragment) {
        getChildFragmentManager().popBackStack(fragment.getClass().getName(), 1);
    }
}
