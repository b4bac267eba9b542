/*
 * Runs a square photo collage editor: it sizes a CollageView to the shorter side of its container,
 * loads a frame model chosen by the number of non-null photos, fits the photo list to that frame's
 * slot count, and loads each slot's image after a short delay. Photo and sticker edits come back
 * through many listener callbacks, and the editors that return a bitmap end in applyBitmapToPhoto,
 * which writes to the slot selected in the view. Bottom menus are child fragments stacked in one
 * container under a back-stack name equal to their class name, so popFragment can close them by
 * type. The photos list mirrors the view's slots and must keep the same length for delete, swap
 * and picker results to line up. A bitmap delivered to onImageExported is drawn over a blurred
 * copy of the first photo and handed to ImageSaveTask, whose result opens a preview.
 */
package cyrevio.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;

import app.util2.BitmapUtils;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.lib.collageview.helpers.svg.SVGItem;

import app.util.DisplayUtils;
import app.util.StorageUtils;

import app.ui.dialog.ImageSourceDialog;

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

import app.filter.FilterPreviewFragment;

import photo.sticker.BitmapSticker;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;

import app.fragment.BackgroundFragment;
import app.fragment.EditPhotoFragment;
import app.fragment.FrameSelectFragment;
import app.fragment.PatternFragment;
import app.fragment.PlaceholderFragment;

import app.model.StickerItem;

import app.photolist.PhotoViewList;

import app.photoview.PhotoView;

import photo.sticker.Sticker;

import app.listener.StickerEventListener;

import app.task.ImageSaveTask;

import photo.sticker.TextSticker;

import app.util2.AppLogger;
import app.util2.RemoteConfig;
import app.util2.VipManager;
import com.soltara.cyrevio.application.MyApplication;
import app.util2.AppUtils;
import app.util2.BitmapLoader;
import app.util2.CenterCropper;
import app.util2.ConfirmDialog;
import app.util2.FrameLoader;
import app.util2.KeyboardUtils;

/**
 * The fragment is the listener for its view, its dialogs and the child menus it opens, so the
 * callbacks below are the only path back from those menus; many of them check collageView for null
 * because onDestroyView clears it.
 */
public class CollageFragment extends BaseFragment implements
        View.OnClickListener,
        StickerEventListener,
        CollageView.OnCollageListener,
        FrameSelectFragment.FrameSelectListener,
        ImageSourceDialog.ImageSourceListener,
        EditPhotoFragment.EditPhotoListener, FlareFragment.FlareResultListener, CropFragment2.Listener, BlurFragment.BlurResultListener, MaskFragment.Listener, FilterPreviewFragment.Listener, AdjustFragment.ResultCallback, OverlayFragment.OverlayListener, PatternFragment.PatternListener, BackgroundFragment.BackgroundListener, StickerFragment.OnStickerSelectedListener, StickerEditFragment.StickerListener, OpacityFragment.OpacityListener, TextEditFragment.TextEditListener, ImageSaveTask.SaveListener {

    /**
     * Bundle flag written as true by onSaveInstanceState; onViewCreated reads it back so
     * buildPhotoLists knows the view is being rebuilt from saved state.
     */
    public static final String SAVE_INSTANCE_KEY = "KEY_BUNDLE_CHECK_SAVE_INSTANCE";
    /**
     * Request code for SelectImageActivity; onActivityResult only handles results that carry this
     * code.
     */
    public static final int REQUEST_SELECT_PHOTO = 343;
    /**
     * Layout measured by updateCanvasSize; its shorter side becomes the edge of the square canvas.
     */
    public View container;
    public boolean restoredFromState = false;
    /**
     * Edge of the square canvas in pixels; updateCanvasSize always sets both to the same value,
     * and they stay 0 until it runs, which buildPhotoLists checks after a state restore.
     */
    public int canvasWidth = 0, canvasHeight = 0;
    /**
     * Consumed and reset to false by onMenuAction and showCollageFragment.
     */
    public boolean pendingReturn = false; // set when a submenu opens; the next collage action only refreshes

    /**
     * Starting value handed to OpacityFragment; showOpacity overwrites it with the current
     * sticker's alpha before the menu opens.
     */
    public int lastSelectedValue = 100;

    /**
     * Photos list that is currently available on the frame
     */
    public ArrayList<PhotoModel> photos = new ArrayList<>();
    /**
     * Null after onDestroyView; callbacks that can arrive later return early when it is null.
     */
    public CollageView collageView;

    /**
     * Model of this collage frame. Detail's frame is stored here
     */
    public FrameModel frameModel = null;

    /**
     * Photos taken off the frame when it has fewer slots, given back when slots are added again
     */
    public ArrayList<PhotoModel> savedPhotos = new ArrayList<>();

    /**
     * Opaque ARGB colour given to each new text sticker.
     */
    public final int defaultTextColor = 0xFFF93D4C;
    /**
     * Holds the last text size: onSizeChanged and onStickerChanged write it, and TextEditFragment
     * is opened or updated with it.
     */
    public int stickerAlpha = 0;
    /**
     * Image view behind the collage that shows the blurred backdrop; loadMagazineBackground sizes
     * it to the canvas.
     */
    public ImageView backgroundImage;
    /**
     * Input field of the most recent text dialog; kept so the confirm handler can read it and
     * onPause can hide the keyboard attached to it.
     */
    public EditText textInput;
    /**
     * current backgound of the frame
     */
    public Bitmap magazineBitmapBackgound;

    /**
     * Sticker edited by the text dialog, null when a new text is added
     */
    public Sticker currentSticker;

    /**
     * Disable dialog
     */
    public boolean disableDialog = false;
    /**
     * True while SelectImageActivity is open; openPhotoPicker returns early while it is set.
     */
    public boolean activityPending = false;


    /**
     * Factory method to return the CollageFragment instance with data
     * <b>photos</b> is a list of selected photos
     */
    public static CollageFragment newInstance(ArrayList<PhotoModel> photos) {
        CollageFragment fragment = new CollageFragment();

        // The caller's list object is kept as is, so fillEmptySlots, balancePhotoSlots and the
        // clear in onDestroyView all change that same list.
        fragment.photos = photos;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_pip_collage, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a bundle written by onSaveInstanceState carries the flag, so a fresh start keeps
        // restoredFromState false.
        if (savedInstanceState != null) {
            restoredFromState = savedInstanceState.getBoolean(SAVE_INSTANCE_KEY, false);
        }
        bindViews(view);
    }

    /**
     * Bind views in the collage view
     */
    public final void bindViews(View view) {
        // Every toolbar item and the collage backdrop route to onClick, which switches on the view
        // id.
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tree_frame).setOnClickListener(this);
        view.findViewById(R.id.tree_background).setOnClickListener(this);
        view.findViewById(R.id.tree_outer).setOnClickListener(this);
        view.findViewById(R.id.tree_sticker).setOnClickListener(this);
        view.findViewById(R.id.tree_text).setOnClickListener(this);
        view.findViewById(R.id.tree_replace).setOnClickListener(this);
        view.findViewById(R.id.parent_collage_view).setOnClickListener(this);

        collageView = view.findViewById(R.id.collageView);
        container = view.findViewById(R.id.layout_container_collage);
        // container_tree is used only to post the size calculation; posting defers it to a later
        // UI-thread message after layout, so container.getWidth() and getHeight() are measured by
        // then.
        RelativeLayout relativeLayout = view.findViewById(R.id.container_tree);
        backgroundImage = view.findViewById(R.id.img_background);

        // Calculate width/height of container
        relativeLayout.post(() -> updateCanvasSize());

        // Puts the base menu into the shared menu container; handleBack treats PlaceholderFragment
        // as the bottom of the stack and opens the image source dialog instead of popping it.
        replaceFragment(new PlaceholderFragment());
    }

    /**
     * Makes the collage a square whose edge is the container's shorter side, then starts frame and
     * photo loading.
     */
    private void updateCanvasSize() {
        int collageSize = 0;

        FrameLayout.LayoutParams paramsContainer = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        paramsContainer.gravity = Gravity.CENTER;

        int widthContainer = container.getWidth();
        int heightContainer = container.getHeight();

        // Width over height picks the side: a 1080x1500 container gives 0.72, so the edge is the
        // width, 1080; a 1500x1080 one gives about 1.39, so the edge is the height, 1080 again. A
        // zero height with non-zero width gives Infinity and takes the height branch.
        float ratio = (float) widthContainer * 1.0f / heightContainer;

        if (ratio > 1) {
            collageSize = heightContainer;
            canvasWidth = collageSize;
            canvasHeight = collageSize;
        } else {
            collageSize = widthContainer;
            canvasWidth = collageSize;
            canvasHeight = collageSize;
        }
        // Resize collage view according to the container, we use square layout only

        try {
            // Applies the square size to the view; a NullPointerException here is only printed and
            // loading still continues.
            ViewGroup.LayoutParams lInitview = collageView.getLayoutParams();
            lInitview.width = canvasWidth;
            lInitview.height = canvasHeight;
            collageView.setLayoutParams(lInitview);
            collageView.invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Runs only after canvasWidth and canvasHeight are set, because buildPhotoLists passes
        // them to the view's loader.
        applyPhotosToCollage();

    }

    /**
     * Call this function to initiate all things on collage view
     */
    public final void applyPhotosToCollage() {
        // Counts non-null photos, so [A, null, B] gives 2; that count selects the frame model.
        int num = 0;

        // Get number of photos
        if (photos != null && photos.size() > 0) {

            // Get a photo
            for (int i = 0; i < photos.size(); i++) {

                // Add to temp
                if (photos.get(i) != null) {
                    num++;
                }
            }
        }

        // Start to load frame
        frameModel = FrameLoader.loadFrameModel(activity, num);

        // reset clears the previous frame before loadFrameImage, and loadFrameImage also resizes
        // photos to the frame's slot count, which has to happen before buildPhotoLists reads the
        // list.
        if (collageView != null) {
            collageView.setOnCollageListener(this);
            collageView.reset();

            // load the frame
            loadFrameImage();

            collageView.setStickerListener(this);
            // add images
            buildPhotoLists();
            // invalidate
            collageView.invalidate();
        }

    }

    /**
     * Load the frame image and layout of the current frame model
     */
    public final void loadFrameImage() {
        SVGItem ret = frameModel.getSvg();

        // Check source: free frames are in the assets, the others in the storage
        try (InputStream frameStream = frameModel.isFree()
                ? getResources().getAssets().open(frameModel.getDetail())
                : new FileInputStream(frameModel.getDetail())) {
            // The frame detail is an asset path for free frames and a file path otherwise;
            // try-with-resources closes the stream in both cases.
            Bitmap bitmap = BitmapFactory.decodeStream(frameStream);

            collageView.setMagazine(bitmap);

            // Aspect of the frame image, for example 1200x1600 gives 0.75; the view takes it as
            // its own ratio, and the backdrop is rebuilt right after.
            float ratioNew = (float) bitmap.getWidth() * 1.0f / (float) bitmap.getHeight();

            collageView.setCollageViewRatio(ratioNew);

            // reload the background
            loadMagazineBackground(bitmap.getWidth(), bitmap.getHeight());
        } catch (IOException ex) {
            // On a read failure setMagazine is never reached, so the frame bitmap, ratio and
            // backdrop stay as they were, while the SVG layout and slot balancing below still run.
            ex.printStackTrace();
        }

        // The same SVG becomes both the layout style and the changed layout; after it,
        // balancePhotoSlots resizes photos to frameModel.getCount().
        if (ret != null) {
            collageView.setLayoutStyle(ret);
            collageView.setChangedLayout(ret);
        }

        // Keep sizing: remove or add photos according to the selected frame
        balancePhotoSlots();
    }

    /**
     * Builds the blurred backdrop from the first photo, center-cropped to the canvas square and
     * blurred with radius 35. When the first slot is empty or missing, the previous backdrop is
     * kept. The result stays in magazineBitmapBackgound and is drawn under shared images.
     */
    public final void loadMagazineBackground(int originWidth, int originHeight) {
        Bitmap src;
        float widthTemp = canvasWidth;
        float heightTemp = canvasHeight;

        AppLogger.debug("fahfahfaf=== " + canvasWidth + ".." + canvasHeight);
        // The backdrop view is sized to the square canvas even when no photo is available for it.
        ViewGroup.LayoutParams lInitview1 = backgroundImage.getLayoutParams();
        lInitview1.width = (int) widthTemp;
        lInitview1.height = (int) heightTemp;
        backgroundImage.setLayoutParams(lInitview1);
        backgroundImage.invalidate();

        if (photos.isEmpty() || photos.get(0) == null) {
            return;
        }

        // The first photo is loaded within the canvas box and then center-cropped to the canvas
        // size, so the blur source covers the square.
        src = new BitmapLoader(activity).loadBitmapInBox(photos.get(0).imagePath, (int) widthTemp, (int) heightTemp);
        src = CenterCropper.getInstance().centerCrop(src, (int) widthTemp, (int) heightTemp);
        magazineBitmapBackgound = src;
        // Scale 1.0 keeps the cropped size, so the blurred result matches the canvas;
        // createShadowBitmap later draws it at the origin under the exported image.
        magazineBitmapBackgound = blurBitmap(magazineBitmapBackgound, 1.0f, 35);

        // Glide only displays it; the field keeps the blurred bitmap for the export composite.
        Glide.with(activity)
                .load(magazineBitmapBackgound)
                .into(backgroundImage);
    }

    /**
     * Stack blur on a scaled, mutable copy of the bitmap; returns null for a radius below 1
     */
    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        // Works on a scaled, mutable copy, so setPixels at the end writes the copy and never the
        // source; scale 1.0 keeps the original size.
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), false);
        Bitmap bitmap = scaled.copy(scaled.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        Log.e("pix", width + " " + height + " " + pixelCount);
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // div is the window width in pixels: radius 35 gives 71, that is 35 on each side of the
        // centre.
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        // Edge offsets are computed on the first row in the horizontal pass and on the first
        // column in the vertical pass, then reused; sized to the longer side so both passes fit.
        int[] offsets = new int[Math.max(width, height)];
        // half equals radius + 1 and divSum is the total of the triangular weights: for radius 2
        // the weights are 1, 2, 3, 2, 1, summing to 9 = 3 * 3; for radius 35 divSum is 1296.
        int half = div + 1 >> 1;
        int divSum = half * half;
        // divTable turns a weighted sum into its average by lookup; the largest possible sum is
        // 255 * divSum, 330480 for radius 35, below the table size of 331776, so each index stays
        // in range.
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        for (int k = 0; k < tableSize; k++) {
            divTable[k] = k / divSum;
        }
        // Builds an int[div][3] ring buffer holding the red, green and blue of each pixel
        // currently inside the window.
        int[] dimensions = new int[2];
        dimensions[1] = 3;
        dimensions[0] = div;
        int[][] stack = (int[][]) Array.newInstance(int.class, dimensions);
        int radiusPlusOne = radius + 1;
        int index = 0;
        // index walks every pixel in row-major order during the horizontal pass, while rowStart
        // marks where the current row begins.
        int rowStart = 0;

        // horizontal pass
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            int redSum = 0;
            // Primes the window for column 0: positions left of the image clamp to column 0, so
            // the first pixel fills radius + 1 entries. Entries at or left of the centre add to
            // the Out totals, those right of it to the In totals.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[Math.min(widthMax, Math.max(k, 0)) + index];
                int[] entry = stack[k + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                // Triangular weight: radius + 1 at the centre, one less per step outwards, 1 at
                // each end of the window.
                int weight = radiusPlusOne - Math.abs(k);
                redSum = entry[0] * weight + redSum;
                greenSum = entry[1] * weight + greenSum;
                blueSum = entry[2] * weight + blueSum;
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                // Writes the averaged channels of this pixel into the intermediate arrays; the
                // vertical pass reads them, so the horizontal pass has to finish first.
                red[index] = divTable[redSum];
                green[index] = divTable[greenSum];
                blue[index] = divTable[blueSum];
                // Sliding one pixel right: subtracting Out lowers each left-side weight by one,
                // and the oldest ring entry, now outside the window, leaves the Out total.
                int redRest = redSum - redOut;
                int greenRest = greenSum - greenOut;
                int blueRest = blueSum - blueOut;
                int[] entry = stack[(stackPointer - radius + div) % div];
                int redOutRest = redOut - entry[0];
                int greenOutRest = greenOut - entry[1];
                int blueOutRest = blueOut - entry[2];
                // The incoming column depends only on x, so it is computed on row 0 and reused; it
                // clamps to the last column, e.g. width 100 and radius 35 make x = 70 read column
                // 99.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[rowStart + offsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                // The new right-edge pixel takes over the oldest entry's ring slot and joins In;
                // adding In then raises each right-side weight by one.
                int redInNew = redIn + entry[0];
                int greenInNew = greenIn + entry[1];
                int blueInNew = blueIn + entry[2];
                redSum = redRest + redInNew;
                greenSum = greenRest + greenInNew;
                blueSum = blueRest + blueInNew;
                // After the pointer advances, the entry that has become the centre moves from the
                // In totals to the Out totals.
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer % div];
                redOut = redOutRest + next[0];
                greenOut = greenOutRest + next[1];
                blueOut = blueOutRest + next[2];
                redIn = redInNew - next[0];
                greenIn = greenInNew - next[1];
                blueIn = blueInNew - next[2];
                index++;
            }
            rowStart += width;
        }

        // vertical pass
        for (int x = 0; x < width; x++) {
            // Same sliding window per column, reading the intermediate red, green and blue arrays;
            // rowOffset starts radius rows above the image and is clamped to row 0.
            int k = -radius;
            int blueSum = 0;
            int redOut = 0;
            int greenOut = 0;
            int blueOut = 0;
            int redIn = 0;
            int greenIn = 0;
            int blueIn = 0;
            int rowOffset = k * width;
            int redSum = 0;
            int greenSum = 0;
            for (; k <= radius; k++) {
                int source2 = Math.max(0, rowOffset) + x;
                int[] entry = stack[k + radius];
                entry[0] = red[source2];
                entry[1] = green[source2];
                entry[2] = blue[source2];
                int weight = radiusPlusOne - Math.abs(k);
                redSum = red[source2] * weight + redSum;
                greenSum = green[source2] * weight + greenSum;
                blueSum = blue[source2] * weight + blueSum;
                if (k > 0) {
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                } else {
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                }
                // Stops advancing at the last row, so in an image shorter than the window the
                // lower entries repeat the bottom row.
                if (k < heightMax) {
                    rowOffset += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                // Keeps each pixel's original alpha byte and replaces only the colour bytes with
                // the averages.
                pixels[position] = pixels[position] & ~0xffffff | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                int redRest = redSum - redOut;
                int greenRest = greenSum - greenOut;
                int blueRest = blueSum - blueOut;
                int[] entry = stack[(stackPointer - radius + div) % div];
                int redOutRest = redOut - entry[0];
                int greenOutRest = greenOut - entry[1];
                int blueOutRest = blueOut - entry[2];
                if (x == 0) {
                    // Row offsets are stored already multiplied by width, computed on column 0 and
                    // reused for every other column.
                    offsets[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int source2 = offsets[y] + x;
                entry[0] = red[source2];
                entry[1] = green[source2];
                entry[2] = blue[source2];
                int redInNew = redIn + entry[0];
                int greenInNew = greenIn + entry[1];
                int blueInNew = blueIn + entry[2];
                redSum = redRest + redInNew;
                greenSum = greenRest + greenInNew;
                blueSum = blueRest + blueInNew;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                redOut = redOutRest + next[0];
                greenOut = greenOutRest + next[1];
                blueOut = blueOutRest + next[2];
                redIn = redInNew - next[0];
                greenIn = greenInNew - next[1];
                blueIn = blueInNew - next[2];
                position += width;
            }
        }
        // The blurred pixels go into the mutable copy, which is returned; the source bitmap keeps
        // its pixels.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Load all photo slots into the collage view after a short delay
     */
    public final void buildPhotoLists() {

        // Row i always pairs with photos[i]; an empty slot passes a null path.
        final ArrayList<Integer> rowList = new ArrayList<>();
        final ArrayList<String> pathList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            PhotoModel photo = photos.get(i);
            rowList.add(i);
            pathList.add(photo != null ? photo.imagePath : null);
        }

        // After a state restore the delayed load is scheduled only once the canvas has a size; on
        // a fresh start it is always scheduled.
        if (restoredFromState) {
            if (collageView != null && canvasWidth > 0) {
                // Delayed by 100 ms on the calling thread's looper; the lambda checks collageView
                // again because onDestroyView may have set it to null in the meantime.
                new Handler().postDelayed(() -> {
                    if (collageView != null) collageView.loadPhotos(rowList, pathList, canvasWidth, canvasHeight);
                }, 100);

            }
        } else {
            new Handler().postDelayed(() -> {
                if (collageView != null) collageView.loadPhotos(rowList, pathList, canvasWidth, canvasHeight);
            }, 100);
        }
        collageView.setBackgroundColor(0);
        collageView.invalidate();
    }

    /**
     * Open the photo selection screen for the given slot
     */
    public final void openPhotoPicker(int currentIndex) {
        // Stops a second launch of the picker while the first has not returned yet.
        if (activityPending) {
            return;
        }
        Intent intent = new Intent(activity, SelectImageActivity.class);
        // Only indexes inside the frame's slot count are accepted; an out-of-range index returns
        // before activityPending is set, so nothing stays blocked.
        int maxPhotos = frameModel.getCount();
        // validate index
        if (currentIndex >= maxPhotos || currentIndex < 0) {
            return;
        } else {
            intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", currentIndex);
        }
        // The picker receives the slot count, the selected index and the whole photos list, nulls
        // included.
        intent.putExtra("EXTRA_NUM_OF_PHOTOS", maxPhotos);

        // An empty list is padded with one null per slot so the picker gets a list as long as the
        // frame, e.g. four nulls for a four-slot frame.
        if (photos.isEmpty()) {
            fillEmptySlots(maxPhotos);
        }

        intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", photos);

        // find EditPhotoFragment fragment if existed
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        // A photo edit menu on top is closed and the selection cleared before the picker starts.
        if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
            refreshCollage();
            popFragment(fragment);
        }
        activityPending = true;
        startActivityForResult(intent, REQUEST_SELECT_PHOTO);
        AppUtils.showInterstitial(getActivity());
    }

    /**
     * Appends maxPhotos nulls without clearing first; openPhotoPicker calls it only when the list
     * is empty.
     */
    public final void fillEmptySlots(int maxPhotos) {
        for (int i = 0; i < maxPhotos; i++) {
            photos.add(null);
        }
    }

    /**
     * Pops by back-stack name: addFragment and replaceFragment record each menu under its class
     * name, and POP_BACK_STACK_INCLUSIVE removes that entry together with any added after it. The
     * pop itself runs asynchronously.
     */
    public final void popFragment(Fragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        getChildFragmentManager().popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Back with the base menu on top opens the image source dialog; otherwise the top menu is
     * closed, and the photo edit, sticker, sticker edit and text menus also clear the selection
     * through refreshCollage.
     */
    @Override
    public void handleBack() {
        // get the current fragment
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);

        if (fragment instanceof PlaceholderFragment) {
            showFrameDialog();
        } else if (fragment instanceof FrameSelectFragment) {
            // remove this fragment to comeback frame selection
            popFragment(fragment);
        } else if (fragment instanceof EditPhotoFragment) {    // comeback main fragment
            popFragment(fragment);
            refreshCollage();
        } else if (fragment instanceof PatternFragment) {
            popFragment(fragment);
        } else if (fragment instanceof BackgroundFragment) {
            popFragment(fragment);
        } else if (fragment instanceof StickerFragment) {
            popFragment(fragment);
            refreshCollage();
        } else if (fragment instanceof OpacityFragment) {
            popFragment(fragment);
        } else if (fragment instanceof StickerEditFragment) {
            popFragment(fragment);
            refreshCollage();
        } else if (fragment instanceof TextEditFragment) {
            popFragment(fragment);
            refreshCollage();
        }
    }

    /**
     * Shows ImageSourceDialog with this fragment as listener; if showing throws, the whole collage
     * screen is popped from MainActivity instead.
     */
    public final void showFrameDialog() {
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ImageSourceDialog.newInstance(this).show(fragmentManager, ImageSourceDialog.class.getSimpleName());
        } catch (Exception ex) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.popFragment();
        }
    }

    /**
     * Mirrors a swap made in the view into photos so indexes keep matching; negative indexes, an
     * empty list or indexes past its end leave photos unchanged.
     */
    @Override
    public void onPhotosSwapped(int p1, int p2) {
        // Find fragment, pop it out
        Fragment fragment = null;
        for (Fragment temp : getChildFragmentManager().getFragments()) {
            if (temp != null && temp instanceof EditPhotoFragment) {
                if (temp.isAdded()) {
                    fragment = temp;
                    break;
                }
            }
        }
        // The photo edit menu is found by scanning all child fragments rather than only the top
        // one; after it closes, disableDialog makes the next showCollageFragment call return
        // without opening the menu, even when the swap itself is rejected.
        if (fragment != null) {
            popFragment(fragment);
        }

        // Keep the current state
        disableDialog = true;
        // handle here
        if (p1 >= 0 && p2 >= 0) {
            // invalid
            if (photos.isEmpty() || p1 >= photos.size() || p2 >= photos.size()) {
                return;
            }
            // Example: photos [A, B, C] with p1 = 0 and p2 = 2 becomes [C, B, A].
            PhotoModel temp = photos.get(p1);
            photos.set(p1, photos.get(p2));
            photos.set(p2, temp);
        }
    }

    @Override
    public void onMaskCleared() {

    }

    /**
     * Opens AdjustFragment full screen through MainActivity with the selected photo's bitmap;
     * nothing opens when no slot is selected (index -1), the slot is null or it has no bitmap. The
     * edited bitmap returns through the callback set here.
     */
    @Override
    public void onAdjust() {

        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }

                AdjustFragment adjustFragment = AdjustFragment.newInstance(photo).setResultCallback(this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(adjustFragment);
            }
        }
    }

    /**
     * Same guards as onAdjust; the crop result goes straight to applyBitmapToPhoto through a
     * method reference instead of a listener method.
     */
    @Override
    public void onCrop() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1 && pvl.get(pvl.getSelectedIndex()) != null) {
            Bitmap photo = pvl.get(pvl.getSelectedIndex()).getBitmap();
            if (photo != null) {
                ((MainActivity) activity).addFragmentAnimated(CropFragment.newInstance(photo).setCropListener(this::applyBitmapToPhoto));
            }
        }
    }

    /**
     * Opens CropFragment2 on the selected photo with this fragment as its Listener, with the same
     * guards as onAdjust.
     */
    @Override
    public void onSplash() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open splash
                CropFragment2 cropFragment = CropFragment2.newInstance(photo).setListener(this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(cropFragment);
            }
        }
    }

    /**
     * The zoom, rotate, flip and move commands below act on the view's selected photo inside
     * CollageView and return when the view is gone.
     */
    @Override
    public void onZoomIn() {
        if (collageView == null) {
            return;
        }
        collageView.zoomInPhoto();
    }

    @Override
    public void onZoomOut() {
        if (collageView == null) {
            return;
        }
        collageView.zoomOutPhoto();
    }

    @Override
    public void onOption15() {
        if (collageView == null) {
            return;
        }
        collageView.rotatePhotoLeft();
    }

    @Override
    public void onPhotoRotateRight() {
        if (collageView == null) {
            return;
        }
        collageView.rotatePhotoRight();
    }

    @Override
    public void onPhotoFlipHorizontal() {
        if (collageView == null) {
            return;
        }
        collageView.flipPhotoHorizontal();
    }

    @Override
    public void onPhotoFlipVertical() {
        if (collageView == null) {
            return;
        }
        collageView.flipPhotoVertical();
    }

    /**
     * Sends a returned bitmap to the selected slot, like the other editor results.
     */
    @Override
    public void onBitmapResult(Bitmap bitmap) {
        applyBitmapToPhoto(bitmap);
    }

    @Override
    public void onMoveUp() {
        if (collageView == null) {
            return;
        }
        collageView.moveUp();
    }

    @Override
    public void onMoveDown() {
        if (collageView == null) {
            return;
        }
        collageView.moveDown();
    }

    @Override
    public void onMoveLeft() {
        if (collageView == null) {
            return;
        }
        collageView.moveLeft();
    }

    @Override
    public void onMoveRight() {
        if (collageView == null) {
            return;
        }
        collageView.moveRight();
    }

    @Override
    public void onBlur() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open now
                BlurFragment blurFragment = BlurFragment.newInstance(photo).setCallback(this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(blurFragment);
            }
        }
    }

    @Override
    public void onFilter() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open filter
                FilterPreviewFragment filterPreviewFragment = FilterPreviewFragment.newInstance(photo, this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(filterPreviewFragment);
            }
        }
    }

    /**
     * Opens the picker for the selected slot; index -1 means nothing is selected and nothing
     * opens.
     */
    @Override
    public void onReplace() {
        // open photo selector
        int index = collageView.getPhotoViewList().getSelectedIndex();
        if (index >= 0) {
            openPhotoPicker(index);
        }
    }

    /**
     * Empties the selected slot in both the view and photos.
     */
    @Override
    public void onDelete() {
        if (collageView == null || collageView.getPhotoViewList() == null || collageView.getPhotoViewList().isEmpty()) {
            return;
        }
        // Returns when nothing is selected, when photos and the view's list differ in length,
        // since pIndex would then not address the same slot in both, or when the index is past the
        // view's list.
        int pIndex = collageView.getPhotoViewList().getSelectedIndex();
        if (pIndex < 0) {
            return;
        }
        // validate list size
        if ((photos.size()) != collageView.getPhotoViewList().size()) {
            return;
        }
        if (pIndex >= collageView.getPhotoViewList().size()) {
            return;
        }
        PhotoView background = collageView.getPhotoViewList().get(pIndex);
        if (background == null) {
            return;
        }

        Bitmap backBitmap = background.getBitmap();
        // The slot keeps a blank bitmap made by BitmapUtils.createBlank from the old one and
        // filled black, rather than being removed, so the slot count and indexes stay unchanged.
        backBitmap = BitmapUtils.createBlank(backBitmap);
        background.setBitmap(backBitmap);
        background.setFillColor(Color.BLACK);

        // Set the photo is null
        photos.set(pIndex, null);

        // With photos[pIndex] now null, findEmptySlots and handlePhotoResult treat this slot as
        // empty.
        collageView.invalidate();

        // The photo edit menu, if it is on top, is closed and the selection cleared.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof EditPhotoFragment) {
            popFragment(fragment);
        }
        refreshCollage();
    }

    /**
     * The sticker commands below act on the view's current sticker and do nothing when no sticker
     * is current.
     */
    @Override
    public void moveUp() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.moveUp();
    }

    @Override
    public void moveDown() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.moveDown();
    }

    @Override
    public void moveLeft() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.moveLeft();
    }

    @Override
    public void moveRight() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.moveRight();
    }

    /**
     * Seeds the opacity menu with the current sticker's alpha; without a current sticker nothing
     * opens.
     */
    @Override
    public void showOpacity() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker != null) {
            lastSelectedValue = sticker.getAlpha();
            showFilterFragment();
        }
    }

    /**
     * Opens OpacityFragment on top of the menu stack, starting from lastSelectedValue, unless it
     * is already the top fragment.
     */
    public final void showFilterFragment() {
        // find OpacityFragment fragment if existed
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof OpacityFragment && fragment.isAdded()) {
            return;
        }
        OpacityFragment opacity = OpacityFragment.newInstance(lastSelectedValue).setListener(this);
        addFragment(opacity);
    }

    @Override
    public void zoomIn() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.zoomIn();
    }

    @Override
    public void zoomOut() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.zoomOut();
    }

    @Override
    public void rotateLeft() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.rotateLeft();
    }

    @Override
    public void rotateRight() {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        sticker.rotateRight();
    }

    /**
     * Opens FlareFragment full screen on the selected photo, with the same guards as onAdjust.
     */
    @Override
    public void onOption13() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open now
                FlareFragment flareFragment = FlareFragment.newInstance(photo).setResultListener(this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(flareFragment);
            }
        }
    }

    /**
     * Opens OverlayFragment full screen on the selected photo, with the same guards as onAdjust.
     */
    @Override
    public void onOption14() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open now
                OverlayFragment frag = OverlayFragment.newInstance(photo).setListener(this);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(frag);
            }
        }
    }

    /**
     * Opens MaskFragment full screen on the selected photo, with the same guards as onAdjust.
     */
    @Override
    public void onMaskClicked() {
        if (collageView == null) {
            return;
        }
        PhotoViewList pvl = collageView.getPhotoViewList();
        if (pvl != null && pvl.getSelectedIndex() != -1) {
            if (pvl.get(pvl.getSelectedIndex()) != null) {
                Bitmap photo = collageView.getPhotoViewList().get(pvl.getSelectedIndex()).getBitmap();
                if (photo == null) {
                    return;
                }
                // open now
                MaskFragment frag = MaskFragment.newInstance(photo).setListener(this);

                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragmentAnimated(frag);
            }
        }
    }

    @Override
    public void onOutline(int stickerOutline) {

    }

    @Override
    public void onShadow(int stickerAlpha) {

    }

    /**
     * Colour, font and size changes apply only when the current sticker is a TextSticker; any
     * other sticker is left as is.
     */
    @Override
    public void onColorChanged(int color) {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setColor(color);
        }
    }

    @Override
    public void onFontChanged(Typeface typeface) {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTypeface(typeface);
        }
    }

    @Override
    public void onSizeChanged(int progress) {
        if (collageView == null) {
            return;
        }
        // Stored even when no text sticker is current, so a TextEditFragment opened later by
        // onStickerChanged can start from this size.
        stickerAlpha = progress;
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextSize(progress);
        }
    }

    /**
     * The slider value is offset by 20 before it becomes the sticker alpha, e.g. progress 0 gives
     * 20 and progress 80 gives 100; selectedIndex -1 means no sticker is selected and nothing
     * changes.
     */
    @Override
    public void onOpacityChanged(int progress) {
        if (collageView == null) {
            return;
        }
        if (collageView.getStickerViewList().selectedIndex != -1) {
            Sticker sticker = collageView.getCurrentSticker();
            if (sticker != null) {
                sticker.setAlpha(progress + 20);
            }
        }
    }

    @Override
    public void onTextChanged(String newString) {
        if (collageView == null) {
            return;
        }
        Sticker sticker = collageView.getCurrentSticker();
        String text = newString;
        // The string is used as an asset path; the decoded bitmap becomes the text sticker's
        // texture, and refresh is called afterwards.
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(getResources(), text);
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextureBitmap(bitmap);
            ((TextSticker) sticker).refresh();
        }
    }

    /**
     * An asset sticker is decoded through BitmapUtils.loadAssetBitmap and any other from its file
     * path; either way the new BitmapSticker is added to the view.
     */
    @Override
    public void onStickerSelected(StickerItem sticker) {

        BitmapSticker ps = new BitmapSticker(collageView);

        if (sticker.isAsset()) {
            Bitmap tt = BitmapUtils.loadAssetBitmap(getResources(), sticker.getPath());
            ps.setBitmap(tt);
            collageView.addSticker(ps);
        } else {
            ps.setBitmap(BitmapFactory.decodeFile(sticker.getPath()));
            collageView.addSticker(ps);
        }
    }

    /**
     * Marks pendingReturn, closes every overlay menu and clears the selection, so the next menu
     * action only refreshes instead of opening a menu or the picker.
     */
    @Override
    public void onPhotoDragStarted(int submenuId) {
        pendingReturn = true;

        removeOverlayFragments();

        refreshCollage();
    }

    /**
     * Set just before a new text sticker is added; onStickerChanged consumes it once and returns
     * without touching the text menu.
     */
    public boolean skipStickerRefresh = false;

    /**
     * Dispatches menu ids from the view: 258 opens the sticker edit menu, 290 the photo edit menu,
     * 306 the picker for the selected slot, and -1 closes the menus and clears the selection;
     * other ids do nothing.
     */
    @Override
    public void onMenuAction(int menuId) {
        if (menuId == 258) {
            showEditFragment();
        } else if (menuId == 290) {
            showCollageFragment();
        } else if (menuId == 306) {
            // Without a selected slot id 306 does nothing; with pendingReturn set it only consumes
            // the flag and refreshes, so no picker opens.
            int index = collageView.getPhotoViewList().getSelectedIndex();
            if (index < 0) {
                return;
            }
            removeOverlayFragments();
            if (pendingReturn) {
                pendingReturn = false;
                refreshCollage();
                return;
            }
            openPhotoPicker(index);
        } else if (menuId == -1) {
            removeOverlayFragments();
            refreshCollage();
        }
    }


    /**
     * Opens the photo edit menu after three guards in this order: a pending disableDialog from a
     * swap swallows this call once, a photo edit menu already on top is left as is, and a pending
     * drag return only refreshes.
     */
    public final void showCollageFragment() {
        if (disableDialog) {
            disableDialog = false;
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
            return;
        }
        if (pendingReturn) {
            pendingReturn = false;
            refreshCollage();
            return;
        }
        // Other menus are closed before the photo edit menu is stacked.
        removeOverlayFragments();
        EditPhotoFragment photoFragment = new EditPhotoFragment();
        photoFragment.listener = this;
        addFragment(photoFragment);
    }

    /**
     * Closes every open menu except the base PlaceholderFragment by scanning all child fragments.
     * Frame, pattern, background and sticker menus are popped only when added; the opacity,
     * sticker edit, text and photo edit menus are popped without that check. The pops run later,
     * so the iteration over getFragments is not disturbed.
     */
    public final void removeOverlayFragments() {
        for (Fragment fr : getChildFragmentManager().getFragments()) {
            if (fr != null) {
                if (fr instanceof FrameSelectFragment && fr.isAdded()) {
                    popFragment(fr);
                }
                if (fr instanceof PatternFragment && fr.isAdded()) {
                    popFragment(fr);
                }
                if (fr instanceof BackgroundFragment && fr.isAdded()) {
                    popFragment(fr);
                }
                if (fr instanceof StickerFragment && fr.isAdded()) {
                    popFragment(fr);
                } else if (fr instanceof OpacityFragment) {
                    popFragment(fr);
                } else if (fr instanceof StickerEditFragment) {
                    popFragment(fr);
                } else if (fr instanceof TextEditFragment) {
                    popFragment(fr);
                } else if (fr instanceof EditPhotoFragment) {
                    popFragment(fr);
                }
            }
        }
    }

    /**
     * Clears the view's selection and sets its current index to -1; most menu exits call it so no
     * slot stays highlighted.
     */
    public final void refreshCollage() {
        if (collageView == null) {
            return;
        }
        collageView.clearSelection();
        collageView.invalidate();
        collageView.setCurrentIndex(-1);
    }

    /**
     * Stacks a menu over the current one in myCollageFragment and records it under its class name,
     * which popFragment later uses; the animations are enter, exit, pop enter and pop exit.
     */
    public final void addFragment(Fragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fr = fm.beginTransaction();
        fr.setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        fr.add(R.id.myCollageFragment, fragment);
        fr.addToBackStack(fragmentTag);
        fr.commit();
    }

    /**
     * Like addFragment but replaces whatever is in the container; only bindViews uses it, for the
     * base PlaceholderFragment.
     */
    public final void replaceFragment(Fragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fr = fm.beginTransaction();
        fr.setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        fr.replace(R.id.myCollageFragment, fragment);
        fr.addToBackStack(fragmentTag);
        fr.commit();
    }

    /**
     * Last step of saving: ImageSaveTask reports the stored path and uri here, and the preview
     * screen opens with them.
     */
    @Override
    public void onImageSaved(String imagePath, Uri uri) {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.addFragmentAnimated(PreviewFragment.newInstance(imagePath, uri, null));
        AppUtils.showInterstitial(getActivity());
    }

    /**
     * Puts the exported bitmap over the blurred backdrop and saves the result through
     * ImageSaveTask, with this fragment as its listener.
     */
    @Override
    public void onImageExported(Bitmap src) {
        Bitmap newSrc = createShadowBitmap(src);
        ImageSaveTask mTask = new ImageSaveTask(activity, newSrc);
        mTask.listener = this;
        mTask.execute();
    }

    /**
     * Draw the bitmap over the blurred background
     */
    public final Bitmap createShadowBitmap(Bitmap src) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The output has the export's size; the backdrop is drawn at the origin without scaling,
        // so wherever the export is larger than the backdrop nothing is drawn beneath it.
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // This draw filter adds bitmap filtering to every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(magazineBitmapBackgound, 0, 0, paint);
        canvas.drawBitmap(src, 0, 0, paint);
        return output;
    }

    /**
     * Has the shape of a DialogInterface click listener so it can be passed as a method reference
     * to ConfirmDialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onTextConfirmClicked(Dialog dialog, View v) {
        // The text is trimmed; a blank result shows a toast and leaves the dialog open.
        String text = textInput.getText().toString().trim();
        if (text.equals("")) {
            ToastHelper.show(activity, R.string.text_cannot_blank, activity, 0);
            return;
        }

        dialog.dismiss();
        KeyboardUtils.hideKeyboard(activity, textInput);

        // currentSticker is null when the dialog was opened for a new text: a TextSticker is
        // created with the default colour and size 50, added, then centred. Otherwise only the
        // edited sticker's text is replaced.
        if (currentSticker == null) {
            skipStickerRefresh = true; // creating new sticker: do not trigger onStickerChanged during addSticker
            TextSticker sticker = new TextSticker(collageView);
            sticker.setColor(defaultTextColor);
            sticker.setText(text);
            sticker.setTextSize(50);
            collageView.addSticker(sticker);
            sticker.placeInCenter();
        } else {
            ((TextSticker) currentSticker).setText(text);
        }
        // Clears the selection on both paths.
        refreshCollage();
    }

    /**
     * Cancel discards the input, closes the dialog and clears the selection; the edited sticker
     * stays unchanged.
     */
    private void onTextCancelClicked(Dialog dialog, View v) {
        dialog.dismiss();
        refreshCollage();
    }

    /**
     * Index -1 opens an empty dialog for a new text; any other index addresses the view's sticker
     * list and, when that entry is a TextSticker, prefills its text. currentSticker is reset on
     * every call so an earlier edit target is not reused.
     */
    public final void showTextDialog(int index) {
        removeOverlayFragments();
        currentSticker = null;
        String text = "";
        if (index >= 0) {
            currentSticker = collageView.getStickerViewList().get(index);
            if (currentSticker instanceof TextSticker) {
                text = ((TextSticker) currentSticker).getText();
            }
        }

        Dialog dialogAddText = new Dialog(activity);
        dialogAddText.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddText.setContentView(R.layout.dialog_add_text_tree);
        // Not cancelable, so only Cancel or a non-blank Set closes it.
        dialogAddText.setCancelable(false);

        // textInput is replaced on every call and is the field that the confirm handler and
        // onPause read.
        textInput = dialogAddText.findViewById(R.id.edtTextFrame);
        TextView tvCancel = dialogAddText.findViewById(R.id.tvCancleTextFrame);
        TextView tvSet = dialogAddText.findViewById(R.id.tvAddTextFrame);

        textInput.setImeOptions(EditorInfo.IME_ACTION_NONE);
        if (!text.equals("")) {
            textInput.setText(text);
        }
        textInput.requestFocus();

        tvCancel.setOnClickListener(v -> onTextCancelClicked(dialogAddText, v));
        tvSet.setOnClickListener(v -> onTextConfirmClicked(dialogAddText, v));

        // A transparent window background removes the default dialog background, and
        // SOFT_INPUT_STATE_VISIBLE shows the keyboard together with the dialog.
        Window window = dialogAddText.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        dialogAddText.show();
    }


    @Override
    public void onTextChanged2(String newString) {

    }

    /**
     * The bitmap goes to the selected photo slot through applyBitmapToPhoto; isNewSticker is not
     * read.
     */
    @Override
    public void onStickerBitmapChanged(Bitmap bitmap, boolean isNewSticker) {
        applyBitmapToPhoto(bitmap);
    }

    /**
     * Opens or updates the text menu for the current sticker; direction is not read.
     */
    @Override
    public void onTextStickerSelected(int direction) {
        onStickerChanged();
    }

    /**
     * Opens the text dialog prefilled from sticker i.
     */
    @Override
    public void onEditTextSticker(int i) {
        showTextDialog(i);
    }

    @Override
    public void onStickerClicked(int position) {

    }

    /**
     * Closes the background menu only when it is the top fragment.
     */
    @Override
    public void onHide() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
    }

    /**
     * Closes the pattern menu only when it is the top fragment.
     */
    @Override
    public void onHideRequested() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof PatternFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
    }

    /**
     * Takes a bare file name: bg_0.png sets the frame colour to 0, and any other name is read from
     * assets under bg/ and becomes the frame pattern.
     */
    @Override
    public void onPatternSelected2(String selectedPath) {
        AppLogger.debug("faifhafhaf11111=== " + selectedPath);

        if (collageView == null) {
            return;
        }

        if (selectedPath.equals("bg_0.png")) {
            collageView.setFrameColor(0);
            collageView.invalidate();
        } else {
            try (InputStream is = getResources().getAssets().open("bg/" + selectedPath)) {

                if (is != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    collageView.setFramePattern(bitmap);
                    collageView.invalidate();

                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Takes a full asset path, unlike onPatternSelected2: bg/bg_0.png sets a white background, and
     * any other path becomes the background pattern. A missing asset is only printed.
     */
    @Override
    public void onPatternSelected(String selectedPath) {
        if (collageView == null) {
            return;
        }

        if (selectedPath.equals("bg/bg_0.png")) {
            collageView.setBackgroundColor(Color.WHITE);
            collageView.invalidate();
        } else {
            try (InputStream is = getResources().getAssets().open(selectedPath)) {

                if (is != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    collageView.setBackgroundPattern(bitmap);
                    collageView.invalidate();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Plain background colour from the background menu.
     */
    @Override
    public void onColorChanged2(int color) {
        if (collageView == null) {
            return;
        }

        collageView.setBackgroundColor(color);
        collageView.invalidate();
    }

    @Override
    public void onHideRequestedStub() {

    }

    /**
     * Plain frame colour from the pattern menu.
     */
    @Override
    public void onColorSelected(int color) {
        AppLogger.debug("faifhafhaf=== " + color);

        if (collageView == null) {
            return;
        }

        collageView.setFrameColor(color);
        collageView.invalidate();
    }

    /**
     * Keeps one TextEditFragment for the current sticker: when it is already on top, its size is
     * updated in place; otherwise all menus close and a new one opens at stickerAlpha. A non-text
     * sticker leaves stickerAlpha as it was.
     */
    public final void onStickerChanged() {
        if (skipStickerRefresh) {
            skipStickerRefresh = false;
            return; // skip onStickerChanged for newly created text sticker
        }
        Sticker sticker = collageView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            stickerAlpha = textSticker.getTextSize();
        }

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);

        if (fragment instanceof TextEditFragment && fragment.isAdded()) {
            ((TextEditFragment) fragment).applyTextSize(stickerAlpha);
        } else {
            removeOverlayFragments();
            TextEditFragment textEdit = TextEditFragment.newInstance(stickerAlpha).setListener(this);
            addFragment(textEdit);
        }
    }

    /**
     * Toggles the sticker edit menu: an open opacity menu is just closed, an open sticker edit
     * menu stays, and any other listed menu on top is closed first. Only the top fragment is
     * examined, so at most one menu is popped before StickerEditFragment is added.
     */
    public final void showEditFragment() {
        // Get the current Fragment
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        // an open opacity menu is only closed
        if (fragment instanceof OpacityFragment && fragment.isAdded()) {
            popFragment(fragment);
            return;
        }
        if (fragment instanceof StickerEditFragment && fragment.isAdded()) {
            return;
        }
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            popFragment(fragment);
        }

        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
        if (fragment instanceof TextEditFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
        if (fragment instanceof PatternFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
        if (fragment instanceof EditPhotoFragment && fragment.isAdded()) {
            popFragment(fragment);
        }

        StickerEditFragment editFragment = new StickerEditFragment();
        editFragment.listener = this;
        addFragment(editFragment);
    }

    /**
     * A bitmap from the background menu becomes the background pattern, and that menu is closed
     * when it is on top.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (collageView == null) {
            return;
        }
        collageView.setBackgroundPattern(bitmap);
        collageView.invalidate();
        // get the current fragment and hide it
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof BackgroundFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
    }

    /**
     * Common sink for editor results: the bitmap replaces the one in the view's selected slot.
     * Null input, no view, no selection or an out-of-range index return without change.
     */
    public final void applyBitmapToPhoto(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        // Be safe init the collage view first
        if (collageView == null) {
            return;
        }

        if (collageView.getPhotoViewList() == null) {
            return;
        }
        // Get the current photo on the frame

        int index = collageView.getPhotoViewList().getSelectedIndex();
        // verify
        if (index < 0 || index >= collageView.getPhotoViewList().size()) {
            return;
        }

        // Receiving the slot's own bitmap back changes nothing, so an editor that returns its
        // input does not mark the slot changed.
        if (bmp == collageView.getPhotoViewList().get(index).getBitmap()) {
            return;
        }
        // Marked changed before the bitmap is set; photos is not touched, so the model keeps the
        // original path.
        collageView.getPhotoViewList().get(index).setChanged(true);

        collageView.getPhotoViewList().get(index).setBitmap(bmp);

        collageView.invalidate();
    }

    /**
     * Applies the picker's list; a missing list, or one whose length differs from photos, is
     * ignored entirely so slot indexes stay aligned.
     */
    public final void handlePhotoResult(Intent data) {
        // get the list of changed photos
        ArrayList<PhotoModel> changed = data.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
        if (changed == null) {
            return;
        }

        // make sure list sizes are matched
        if (photos.size() != changed.size()) {
            return;
        }

        // got here, scan for changed photos
        int sz = changed.size();
        ArrayList<Integer> pRowList = new ArrayList<>();
        ArrayList<String> pathList = new ArrayList<>();
        // Collects only slots to reload. Example: photos [A, null, C] and result [A, B, D] reload
        // rows 1 and 2 with paths B and D; a slot null on both sides is skipped, and a slot with
        // the same trimmed path reloads only when the view reports it as isFake.
        for (int i = 0; i < sz; i++) {
            PhotoModel px = changed.get(i);
            PhotoModel np = photos.get(i);

            // reload a slot when only one side is empty, the paths differ or the view holds a
            // placeholder
            if ((px != null || np != null)
                    && (px == null || np == null || !px.imagePath.trim().equals(np.imagePath.trim())
                    || collageView.getPhotoViewList().get(i).isFake())) {
                pRowList.add(i);
                pathList.add(px != null ? px.imagePath : null);
            }
        }

        // The model list is replaced wholesale after the comparison, which needed the old entries.
        photos.clear();
        photos.addAll(changed);

        AppLogger.debug("fkafjahf=== " + collageView.getWidth());

        // Reloads use the view's current pixel size rather than canvasWidth and canvasHeight.
        collageView.loadPhotos(pRowList, pathList,

                collageView.getWidth(), collageView.getHeight());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every result, cancels included, so the picker can be opened again.
        activityPending = false;
        if (requestCode == REQUEST_SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                handlePhotoResult(data);
            }
        }
    }

    /**
     * Switches frames in place: loadFrameImage reloads the frame bitmap, ratio, backdrop and
     * layout and resizes photos to the new slot count, while the photo slots are not reloaded
     * here.
     */
    @Override
    public void onFrameSelected(final FrameModel newFrame) {
        if (collageView == null || newFrame == null) {
            return;
        }

        AppLogger.debug("afaofagaag===" + newFrame.getIconPath() + "...." + newFrame.getDetail());

        frameModel = newFrame;
        // Load other resources
        loadFrameImage();
    }

    @Override
    public void onCrop(Bitmap result) {
        applyBitmapToPhoto(result);
    }

    @Override
    public void onCropPreview(Bitmap result) {
        applyBitmapToPhoto(result);
    }

    @Override
    public void onBlurApplied(Bitmap result) {
        applyBitmapToPhoto(result);
    }

    @Override
    public void onFilterPreview(Bitmap result) {
        applyBitmapToPhoto(result);
    }

    @Override
    public void onFilterCleared() {

    }

    @Override
    public void onResult(Bitmap filteredBitmap) {
        applyBitmapToPhoto(filteredBitmap);
    }

    @Override
    public void onResult2(Bitmap result) {

        applyBitmapToPhoto(result);
    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Closes the whole collage screen through MainActivity.
     */
    @Override
    public void onCloseRequested() {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.popFragment();
    }

    /**
     * Hides the keyboard of the last text dialog before the fragment pauses.
     */
    @Override
    public void onPause() {
        if (textInput != null) {
            KeyboardUtils.hideKeyboard(activity, textInput);
        }
        super.onPause();
    }

    /**
     * Releases the view and drops the model references; later callbacks see collageView as null
     * and return, and the delayed loads in buildPhotoLists check it too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (collageView != null) {
            collageView.release();
            collageView = null;
        }

        if (frameModel != null) {
            frameModel = null;
        }
        // Clearing photos also clears the list that was passed to newInstance, since it is the
        // same object.
        if (photos != null) {
            photos.clear();
            photos = null;
        }
        if (savedPhotos != null) {
            savedPhotos.clear();
            savedPhotos = null;
        }
        // The blurred backdrop is recycled here and cannot be drawn afterwards.
        if (magazineBitmapBackgound != null) {
            magazineBitmapBackgound.recycle();
            magazineBitmapBackgound = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so onViewCreated sets restoredFromState when the view is recreated.
        outState.putBoolean(SAVE_INSTANCE_KEY, true);
    }

    /**
     * Resize the photo list to the slot count of the current frame.
     * Empty slots are removed first; photos that no longer fit are kept in savedPhotos
     * and given back when the frame has more slots again.
     */
    public final void balancePhotoSlots() {
        // Equal sizes change nothing. Shrink example, empty slots first: [A, null, B, null, C] to
        // 2 slots gives extra 3 and empty [1, 3]; both nulls go, then C moves to savedPhotos,
        // leaving [A, B].
        int curSize = photos.size();
        int targetSize = frameModel.getCount();
        if (curSize > targetSize) {
            // remove extra items
            int extra = curSize - targetSize;
            // try to find the photo not set in list
            int[] empty = findEmptySlots();
            if (extra >= empty.length) {
                // delete exact amount of slots
                for (int i = empty.length - 1; i >= 0; i--) {
                    // Indexes are removed from highest to lowest so the earlier ones stay valid;
                    // empty[i] is an int, so remove deletes by position, not by object.
                    photos.remove(empty[i]);
                }
                // count again
                extra -= empty.length;
                // The remaining extra slots are taken from the end: [A, B, C, D] to 2 slots saves
                // D then C, so savedPhotos holds [D, C].
                for (int i = 0; i < extra; i++) {
                    int last = photos.size() - 1;
                    PhotoModel pm = photos.get(last);
                    savedPhotos.add(pm);
                    photos.remove(last);
                }
            } else {
                // delete exact amount of slots
                for (int i = empty.length - 1; i > empty.length - 1 - extra; i--) {
                    // Only the last extra empty slots go: [A, null, null, B] to 3 slots has extra
                    // 1 and empty [1, 2], so only index 2 is removed, giving [A, null, B].
                    photos.remove(empty[i]);
                }
            }
        } else if (curSize < targetSize) {
            // add more items
            int extra = targetSize - curSize;
            // Growing restores saved photos in reverse order of saving, which is their original
            // order: [A, B] with savedPhotos [D, C] to 4 slots gives [A, B, C, D].
            if (extra >= savedPhotos.size()) {
                // add all to last
                for (int j = savedPhotos.size() - 1; j >= 0; j--) {
                    // Walking savedPhotos from its end puts the photo saved last, which was
                    // nearest the front of the old list, back first.
                    PhotoModel pm = savedPhotos.get(j);
                    photos.add(pm);
                }
                // add more caps
                int caps = savedPhotos.size();
                // Slots beyond the restored photos are filled with null, e.g. [A, B] with saved
                // [C] to 4 slots gives [A, B, C, null].
                for (int i = caps + curSize; i < targetSize; i++) {
                    photos.add(null);
                }
            } else {
                // put all items to last
                for (int i = savedPhotos.size() - 1; i >= savedPhotos.size() - extra; i--) {
                    // With more saved photos than new slots, only the last extra entries of
                    // savedPhotos are added, e.g. [A, B] with [D, C] to 3 slots adds C.
                    PhotoModel pm = savedPhotos.get(i);
                    photos.add(pm);
                }
            }
            // savedPhotos is emptied after any growth, so entries that were not restored are
            // dropped.
            savedPhotos.clear();
        }
    }

    /**
     * Returns the indexes of null slots in ascending order, counting first to size the array: [A,
     * null, B, null] gives [1, 3].
     */
    public final int[] findEmptySlots() {
        int i, cnt = 0;
        for (i = 0; i < photos.size(); i++) {
            PhotoModel photo = photos.get(i);
            if (photo == null) {
                cnt++;
            }
        }
        int[] ret = new int[cnt];
        for (i = 0, cnt = 0; i < photos.size(); i++) {
            PhotoModel photo = photos.get(i);
            if (photo == null) {
                ret[cnt++] = i;
            }
        }
        return ret;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                handleBack();
                break;

            // A tap on the collage backdrop closes the sticker edit, opacity and photo edit menus
            // wherever they sit in the stack, clearing the selection for each one closed.
            case R.id.parent_collage_view:
                for (Fragment fr : getChildFragmentManager().getFragments()) {
                    if (fr != null) {
                        if (fr instanceof StickerEditFragment && fr.isAdded()) {
                            popFragment(fr);
                            refreshCollage();
                        }
                        if (fr instanceof OpacityFragment && fr.isAdded()) {
                            popFragment(fr);
                            refreshCollage();
                        }
                        if (fr instanceof EditPhotoFragment && fr.isAdded()) {
                            popFragment(fr);
                            refreshCollage();
                        }
                    }
                }
                break;
            case R.id.tv_save:

                // The message is built around a fixed 2MB text; low storage shows it both as a
                // confirm dialog and as a toast and skips the export.
                String dung_luong = getResources().getString(R.string.no_space_left_on_device1) + "2MB" + getResources().getString(R.string.no_space_left_on_device2);
                if (StorageUtils.isStorageLow()) {
                    ConfirmDialog.showConfirmDialog(activity, dung_luong, CollageFragment::dismissDialog);
                    Toast.makeText(activity, dung_luong, Toast.LENGTH_SHORT).show();
                } else {
                    // Selection and menus are cleared first, then the view exports at the screen's
                    // pixel size.
                    refreshCollage();
                    removeOverlayFragments();
                    int screenWidth = DisplayUtils.getScreenSize(activity)[0];
                    int screenHeight = DisplayUtils.getScreenSize(activity)[1];
                    // As in the frame editor, a VIP frame (or force-buy) goes through the VIP dialog
                    // when the app is not ready; its callback saves.
                    if (!MyApplication.isReady() && (frameModel.expanded || RemoteConfig.isForceBuyVip())) {
                        // In this branch the export runs only when the VIP dialog invokes the
                        // callback; the callback returns null.
                        VipManager.showBecomeVipDialog(getActivity(), () -> {
                            collageView.exportImage(screenWidth, screenHeight);
                            return null;
                        });
                    } else {
                        collageView.exportImage(screenWidth, screenHeight);
                    }
                }

                break;


            case R.id.tree_frame:
                showFrameFragment();
                break;

            case R.id.tree_background:
                // The background and frame menus open seeded with the view's current colour, or 0
                // when the view is gone.
                BackgroundFragment backgroundFragment = BackgroundFragment.newInstance(collageView != null ? collageView.getBackgroundColor() : 0).setListener(this);
                addFragment(backgroundFragment);
                break;

            case R.id.tree_outer:
                PatternFragment pf = PatternFragment.newInstance(collageView != null ? collageView.getFrameBorderColor() : 0).setListener(this);
                addFragment(pf);
                break;

            // Index -1 opens the text dialog for a new sticker.
            case R.id.tree_text:
                showTextDialog(-1);
                break;

            case R.id.tree_sticker:
                StickerFragment stf = new StickerFragment();
                stf.listener = this;
                addFragment(stf);
                break;
            case R.id.tree_replace:
                // Replace an empty photo
                int pos = 0;
                // Picks the first slot whose view has no bitmap, falling back to slot 0: bitmaps
                // [x, null, y] give slot 1, and with no empty slot the picker opens for slot 0.
                PhotoViewList pvl = collageView.getPhotoViewList();
                if (pvl != null && pvl.size() > 0) {
                    for (int i = 0; i < pvl.size(); i++) {
                        if (pvl.get(i).getBitmap() == null) {
                            pos = i;
                            break;
                        }
                    }
                }
                openPhotoPicker(pos);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the frame picker with the current frame model, unless it is already the top fragment.
     */
    public final void showFrameFragment() {
        // Get the current fragment
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        // find FrameSelectFragment fragment if existed
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            return;
        }
        // create the FrameSelectFragment
        FrameSelectFragment pf = FrameSelectFragment.newInstance(this.frameModel).setListener(this);
        addFragment(pf);
    }

    /**
     * Closes the frame picker only when it is the top fragment.
     */
    @Override
    public void onFrameHideRequested() {
        // Get the current fragment and hide it
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        // find FrameSelectFragment fragment if existed
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            popFragment(fragment);
        }
    }

    /**
     * The update methods below forward to the frame or sticker menu only when it is the top
     * fragment and do nothing otherwise.
     */
    public void updateFrameFragment() {

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            ((FrameSelectFragment) fragment).refresh();
        }
    }

    public void updateFrameFragmentSize(int size) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof FrameSelectFragment && fragment.isAdded()) {
            ((FrameSelectFragment) fragment).onCategoryPageChanged(size);
        }
    }

    public void updateStickerFragmentColor(int position) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            ((StickerFragment) fragment).refreshPageAt(position);
        }
    }

    public void updateStickerFragmentAlpha(int alpha) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
        if (fragment instanceof StickerFragment && fragment.isAdded()) {
            ((StickerFragment) fragment).resetPageAt(alpha);
        }
    }
}
