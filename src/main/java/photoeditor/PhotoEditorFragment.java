/*
 * Hosts a single-photo editor. A background task loads the photo from the path argument, a stack
 * of bitmaps records each edit for undo and reset, and a CollageView lays movable bitmap and text
 * stickers over the photo. Tool buttons either transform the bitmap directly (flip, rotate) or
 * open full-screen tools whose result callbacks mostly funnel into applyNewBitmap, which
 * screen-fits, records and displays the result. Small panels for stickers, opacity and text style
 * are stacked in a child container and popped by class-name tag. Several edits rebuild the
 * stickers by draining them with collectItems and re-adding them with restoreItems, with two flags
 * muting sticker callbacks meanwhile; saving flattens photo and stickers through renderComposite
 * and hands the result to ImageSaveTask.
 */
package photoeditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.utils.text.CollageView;
import com.framestudio.familyframecollage.R;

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
import app.model.StickerData;
import app.model.StickerItem;
import androidx.core.content.ContextCompat;
import app.ui.dialog.ImageSourceDialog;
import app.util.StorageUtils;
import app.util2.AppUtils;
import app.util2.BitmapLoader;
import app.util2.BitmapUtils;
import app.util2.ConfirmDialog;
import app.util2.KeyboardUtils;
import app.base.BaseFragment;
import photo.sticker.BitmapSticker;
import photo.sticker.Sticker;
import photo.sticker.StickerList;
import photo.sticker.TextSticker;
import app.task.ImageSaveTask;
import app.filter.FilterPreviewFragment;
import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for every tool fragment, the stickers, the image source dialog and the save
 * task, so each result comes back through one of the overrides below and lands on the shared
 * history and currentBitmap.
 */
public class PhotoEditorFragment extends BaseFragment implements
        View.OnClickListener, CropFragment2.CropListener, BlurFragment.BlurResultListener,
        MaskFragment.MaskResultListener, FilterPreviewFragment.FilterResultListener,
        FlareFragment.FlareResultListener, CropFragment.OnCropListener, OverlayFragment.OverlayListener,
        AdjustFragment.ResultCallback,
        StickerFragment.OnStickerSelectedListener, Sticker.ActionListener,
        ImageSourceDialog.ImageSourceListener,
        StickerEditFragment.StickerListener, OpacityFragment.OpacityListener,
        TextEditFragment.TextEditListener, ImageSaveTask.SaveListener {

    /**
     * Argument key under which newInstance stores the photo path that onCreate reads back.
     */
    public static final String BUNDLE_KEY_ARG = "KEY_BUNDLE";
    /**
     * Cap on history entries; addToHistory evicts the oldest edit at that size, never the original
     * at index 0.
     */
    public static final int MAX_HISTORY = 20;
    /**
     * Source passed to BitmapLoader.loadBitmapInBox; stays empty if the fragment was created
     * without arguments.
     */
    public String bundleArg = "";
    /**
     * Screen size captured in bindViews and used as the bounding box when loading the photo.
     */
    public DisplayMetrics displayMetrics;
    public ProgressDialog progressDialog;
    public FrameLayout editorContainer;
    public CollageView collageView;
    public ImageView photoView;
    /**
     * Index 0 holds the first loaded bitmap and the last entry is the one on screen. Undo, reset
     * and addToHistory recycle the bitmaps they drop, so an entry must not be drawn or reused
     * after removal.
     */
    public ArrayList<Bitmap> history = new ArrayList<>();
    /**
     * Bitmap shown in photoView and the base that flips, rotations, tools and renderComposite work
     * on; after each edit it is the same object as the last history entry.
     */
    public Bitmap currentBitmap;
    /**
     * Written only by the two whole-photo rotations.
     */
    public Matrix transformMatrix;
    public ImageView undoButton;
    public ImageView resetButton;
    /**
     * True while restoreItems re-adds stickers; the sticker callbacks below return early while it
     * is set.
     */
    public boolean isLoadingItems = false;
    /**
     * True while collectItems drains the sticker list, muting the same callbacks as
     * isLoadingItems.
     */
    public boolean isReadingItems = false;
    public final int defaultTextColor = -443060;
    /**
     * Text sticker being edited by the text dialog, or null when confirming the dialog should
     * create a new one.
     */
    public TextSticker currentTextItem = null;
    public EditText textInput;

    /**
     * Drains every sticker from the collage list, always taking index 0, copying bitmap stickers
     * as bitmap, matrix and alpha into images and text stickers as their string alone into texts;
     * the list is empty afterwards. Pair it with restoreItems to rebuild the stickers. If the list
     * is null, nothing is read and the flag is cleared.
     */
    public final void collectItems(List<StickerData> images, List<String> texts) {
        // Set before touching the list so callbacks fired by the removals are ignored; it is
        // cleared on both exits.
        isReadingItems = true;

        StickerList list = collageView.getListItem();
        if (list == null) {
            isReadingItems = false;
            return;
        }

        while (list.size() > 0) {
            Sticker item = list.get(0);
            if (item instanceof BitmapSticker) {
                StickerData data = new StickerData(item.getBitmap(),
                        item.getMatrix(),
                        ((BitmapSticker) item).getAlpha());
                images.add(data);
            } else if (item instanceof TextSticker) {
                String text = ((TextSticker) item).getText();
                texts.add(text);
            }
            list.remove(0);
        }

        isReadingItems = false;
    }

    /**
     * Returns a copy of Mat scaled by scale about the origin, leaving Mat unchanged: preScale
     * multiplies the linear part and the extra translation multiplies the offset. Example: offset
     * (100, 50) with scale 2 gives a doubled linear part and offset 100 + (200 - 100) = 200 and 50
     * + (100 - 50) = 100. renderComposite uses it to move sticker matrices from view to photo
     * coordinates.
     */
    public final Matrix scaleMatrix(Matrix Mat, float scale) {
        Matrix matrix = new Matrix(Mat);
        float[] values = new float[9];
        Mat.getValues(values);
        float x = values[2];
        float y = values[5];
        matrix.preScale(scale, scale);
        Matrix trans = new Matrix();
        float transX = x * scale - x;
        float transY = y * scale - y;
        trans.setTranslate(transX, transY);
        matrix.postConcat(trans);
        return matrix;
    }

    /**
     * Asks for confirmation before discarding every edit; with only the original in history there
     * is nothing to reset, so no dialog opens.
     */
    public final void confirmReset() {
        if (history.size() == 1) return;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reset_photo);
        dialog.setCanceledOnTouchOutside(false);

        TextView cancelTextView = dialog.findViewById(R.id.tv_cancel);
        TextView okTextView = dialog.findViewById(R.id.tv_ok);

        cancelTextView.setOnClickListener(view -> dialog.dismiss());
        // The reset itself, including recycling of the dropped bitmaps, happens in resetToOriginal
        // only after this confirmation.
        okTextView.setOnClickListener(view -> resetToOriginal(dialog, view));

        Window w = dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.windowAnimations = R.style.PauseDialogAnimation;
        }
        dialog.show();
    }

    /**
     * Pops each of the four sticker and text panels that is currently added, by the class-name tag
     * addEditorFragment gave it; an inclusive pop also removes any entries stacked above that one.
     * Other fragments, including EditorMenuFragment, are not matched.
     */
    public final void removeEditorFragments() {
        // Remove all editor-related fragments that may be stacked
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment == null) continue;

            if (fragment instanceof StickerFragment) {
                if (fragment.isAdded()) {
                    popFragment(fragment);
                }
            }
            if (fragment instanceof OpacityFragment) {
                if (fragment.isAdded()) {
                    popFragment(fragment);
                }
            }
            if (fragment instanceof StickerEditFragment) {
                if (fragment.isAdded()) {
                    popFragment(fragment);
                }
            }
            if (fragment instanceof TextEditFragment) {
                if (fragment.isAdded()) {
                    popFragment(fragment);
                }
            }
        }
    }

    /**
     * Opens the add or edit text dialog. A TextSticker argument is edited in place; null, or a
     * sticker that fails the cast, falls back to creating a new text, since the ClassCastException
     * is caught and currentTextItem cleared. Any open style panels are popped first.
     */
    public final void showTextDialog(Sticker sticker) {
        removeEditorFragments();
        String currentText = "";
        if (sticker != null) {
            try {
                currentTextItem = (TextSticker) sticker;
                currentText = currentTextItem.getText();
            } catch (Exception e) {
                e.printStackTrace();
                currentTextItem = null;
            }
        } else {
            currentTextItem = null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_text);
        // Not cancelable, so back and outside taps cannot dismiss it; only the two buttons close
        // it.
        dialog.setCancelable(false);

        textInput = dialog.findViewById(R.id.edtTextFrame);
        TextView cancelTextView = dialog.findViewById(R.id.tvCancleTextFrame);
        TextView okTextView = dialog.findViewById(R.id.tvAddTextFrame);
        textInput.setImeOptions(6);
        // An empty string marks a new text, so the field is left untouched.
        if (!currentText.equals("")) {
            textInput.setText(currentText);
        }
        textInput.requestFocus();
        cancelTextView.setOnClickListener(view -> cancelTextDialog(dialog, view));
        okTextView.setOnClickListener(view -> confirmTextDialog(dialog, view));

        Window w = dialog.getWindow();

        if (w != null) {
            w.setBackgroundDrawableResource(android.R.color.transparent);
            // Asks for the soft keyboard to show with the dialog so typing can start at once in
            // the focused field.
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /**
     * Closes the dialog without changes and clears the sticker selection.
     */
    private void cancelTextDialog(Dialog dialog, View view) {
        dialog.dismiss();
        deselectAll();
    }

    /**
     * Rejects text that is empty after trimming with a toast and leaves the dialog open. Otherwise
     * it hides the keyboard and either updates the sticker captured by showTextDialog or adds a
     * new text sticker with the default color and size 30.
     */
    private void confirmTextDialog(Dialog dialog, View view) {
        String textValue = textInput.getText().toString().trim();
        if (textValue.equals("")) {
            ToastHelper.show(activity, R.string.text_cannot_blank, activity, Toast.LENGTH_SHORT);
            return;
        }
        dialog.dismiss();
        KeyboardUtils.hideKeyboard(activity, textInput);
        if (currentTextItem != null) {
            currentTextItem.setText(textValue);
        } else {
            TextSticker textSticker = new TextSticker(collageView);
            textSticker.setColor(defaultTextColor);
            try {
                textSticker.setText(textValue);
                textSticker.setTextSize(30);
            } catch (Exception e) {
                e.printStackTrace();
                // If setting the text or size throws, the sticker is still added, carrying a fixed
                // placeholder text.
                textSticker.setText("Error Text");
            }
            // Routes the sticker's action callbacks to this fragment, as restoreItems and
            // onStickerSelected do for their stickers.
            textSticker.actionListener = this;
            collageView.addSticker(textSticker, collageView.getHeight());
            collageView.invalidate();
        }
        deselectAll();
    }

    /**
     * Creates the editor for the photo at str; the value is read back in onCreate and later passed
     * to the loader.
     */
    public static PhotoEditorFragment newInstance(String str) {
        PhotoEditorFragment fragment = new PhotoEditorFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_ARG, str);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back is layered: with the tool menu on top it opens the image source sheet, otherwise it
     * pops the top panel. Leaving the opacity panel keeps the current selection, while the other
     * three panels also clear it. Any other fragment on top is ignored.
     */
    @Override
    public void handleBack() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myEditorFragment);
        if (fragment instanceof EditorMenuFragment) {
            openBottomSheet();
        } else if (fragment instanceof StickerFragment) {
            deselectAll();
            popFragment(fragment);
        } else if (fragment instanceof StickerEditFragment) {
            deselectAll();
            popFragment(fragment);
        } else if (fragment instanceof OpacityFragment) {
            popFragment(fragment);
        } else if (fragment instanceof TextEditFragment) {
            deselectAll();
            popFragment(fragment);
        }
    }

    /**
     * Steps back one edit: the newest bitmap is recycled and dropped, the one before it is shown,
     * and the stickers are rebuilt. Does nothing when only the original remains, so index 0 is
     * never removed. Example: history [orig, crop, blur] becomes [orig, crop] with the crop on
     * screen.
     */
    public final void undo() {
        int historySize = history.size();
        if (historySize == 1) return;
        history.get(historySize - 1).recycle();
        history.remove(historySize - 1);
        currentBitmap = history.get(history.size() - 1);
        photoView.setImageBitmap(currentBitmap);
        centerCollageView();
        updateUndoColors();
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        // Bitmap stickers come back with matrix and alpha, while text stickers keep only their
        // string, in the default color and size 30, and are re-added after all bitmap stickers.
        collectItems(images, texts);
        restoreItems(images, texts);
        removeEditorFragments();
    }

    /**
     * Shows the bitmap sticker editing panel. An added opacity panel on top is popped and the call
     * stops there; an already added editor is left alone; an added sticker picker is popped before
     * the editor is added.
     */
    public final void openStickerEditor() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myEditorFragment);
        if (fragment instanceof OpacityFragment) {
            if (fragment.isAdded()) {
                popFragment(fragment);
                return;
            }
        }
        if (fragment instanceof StickerEditFragment) {
            if (fragment.isAdded()) return;
        }
        if (fragment instanceof StickerFragment) {
            if (fragment.isAdded()) popFragment(fragment);
        }
        StickerEditFragment frag = new StickerEditFragment();
        frag.listener = this;
        addEditorFragment(frag);
    }

    public final void openOpacityEditor(int i) {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myEditorFragment);
        if (fragment instanceof OpacityFragment) {
            if (fragment.isAdded()) {
                return;
            }
        }
        // Seeds the slider with the sticker's current alpha i; the check above keeps a second
        // opacity panel from being stacked.
        addEditorFragment(OpacityFragment.newInstance(i).setListener(this));
    }

    /**
     * Shows the text size panel for a text sticker, seeded with its current size. If that panel is
     * already on top, its value is updated instead of stacking a second copy; otherwise other
     * panels are popped first.
     */
    public final void openTextSizeEditor(Sticker sticker) {
        // The cast requires a TextSticker; null returns early.
        TextSticker textSticker = (TextSticker) sticker;
        if (textSticker == null) return;
        float size = textSticker.getTextSize();

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.myEditorFragment);
        if (fragment instanceof TextEditFragment) {
            if (fragment.isAdded()) {
                TextEditFragment textEditFragment = (TextEditFragment) fragment;
                textEditFragment.applyTextSize(size);
                return;
            }
        }
        removeEditorFragments();
        addEditorFragment(TextEditFragment.newInstance(size).setListener(this));
    }

    /**
     * Re-adds saved stickers to the collage: all bitmap stickers first, with their bitmap, alpha
     * and matrix, then each text with the default color and size 30. The flag mutes sticker
     * callbacks during the additions, and the selection is cleared at the end.
     */
    public final void restoreItems(List<StickerData> stickers, List<String> texts) {
        isLoadingItems = true;
        for (int i = 0; i < stickers.size(); i++) {
            StickerData data = stickers.get(i);
            BitmapSticker bitmapSticker = new BitmapSticker(collageView);
            bitmapSticker.actionListener = this;
            bitmapSticker.setBitmap(data.getBitmap());
            bitmapSticker.setAlpha(data.getAlpha());
            collageView.addSticker(bitmapSticker, collageView.getHeight());
            // Applied after addSticker, so the saved matrix replaces whatever matrix the sticker
            // holds once it is added.
            bitmapSticker.getMatrix().set(data.getMatrix());
            collageView.invalidate();
        }

        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            TextSticker textSticker = new TextSticker(collageView);
            textSticker.setColor(defaultTextColor);
            textSticker.setText(text);
            textSticker.setTextSize(30);
            textSticker.actionListener = this;
            collageView.addSticker(textSticker, collageView.getHeight());
            collageView.invalidate();
        }

        isLoadingItems = false;
        deselectAll();
    }

    /**
     * Records bitmap as the newest edit and displays it, without the screen fitting applyNewBitmap
     * does; the flips and rotations use it, since they derive from the bitmap already on screen.
     */
    public final void setBitmapWithHistory(Bitmap bitmap) {
        addToHistory(bitmap);
        currentBitmap = bitmap;
        photoView.setImageBitmap(currentBitmap);
        centerCollageView();
    }

    /**
     * Runs after the reset dialog's confirmation: keeps only the original at index 0, recycling
     * every later bitmap from the end backwards, then shows it and rebuilds the stickers as undo
     * does.
     */
    private void resetToOriginal(Dialog dialog, View view) {
        dialog.dismiss();
        currentBitmap = history.get(0);

        // The condition stops at index 1, so for history [orig, a, b] it recycles b, then a, and
        // leaves [orig].
        for (int i = history.size() - 1; i >= 0 && i != 0; i--) {
            history.get(i).recycle();
            history.remove(i);
        }

        photoView.setImageBitmap(currentBitmap);
        centerCollageView();
        updateUndoColors();
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        collectItems(images, texts);
        restoreItems(images, texts);
        removeEditorFragments();
    }

    /**
     * Mirrors the photo top to bottom: scaling x by -1 and then rotating 180 degrees about the
     * same centre nets out to scaling y by -1. The result is a new bitmap pushed on the history;
     * stickers are not rebuilt here.
     */
    public final void flipVertical() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        matrix.postRotate(180, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
        setBitmapWithHistory(bitmap);
    }

    /**
     * Turns the photo 90 degrees counter-clockwise into a new bitmap with width and height
     * swapped, e.g. 800 x 600 becomes 600 x 800, pushes it on the history and rebuilds the
     * stickers.
     */
    public final void rotateLeft2() {
        transformMatrix = new Matrix();
        transformMatrix.postRotate(-90, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), transformMatrix, true);
        setBitmapWithHistory(bitmap);
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        collectItems(images, texts);
        restoreItems(images, texts);
    }

    /**
     * Same as rotateLeft2 but turning 90 degrees clockwise.
     */
    public final void rotateRight2() {
        transformMatrix = new Matrix();
        transformMatrix.postRotate(90, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), transformMatrix, true);
        setBitmapWithHistory(bitmap);
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        collectItems(images, texts);
        restoreItems(images, texts);
    }

    /**
     * Mirrors the photo left to right: scaling y by -1 then rotating 180 degrees nets out to
     * scaling x by -1.
     */
    public final void flipHorizontal() {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        matrix.postRotate(180, currentBitmap.getWidth() / 2, currentBitmap.getHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
        setBitmapWithHistory(bitmap);
    }

    /**
     * Tints undo and reset together, with one color while history holds only the original, when
     * neither has anything to do, and the other once there is an edit to undo.
     */
    public final void updateUndoColors() {
        int color;
        if (history.size() == 1) {
            color = ContextCompat.getColor(activity, R.color.colorButtonNormal);
        } else {
            color = ContextCompat.getColor(activity, R.color.colorBlack);
        }
        undoButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        resetButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Fits the bitmap to the screen along the axis where it is largest relative to the screen,
     * keeping its aspect ratio; smaller images are scaled up the same way. On a 1000 x 2000
     * screen, a 2000 x 1000 bitmap has ratios 2 and 0.5, so width wins and it becomes 1000 x 500;
     * a 500 x 500 bitmap has 0.5 and 0.25 and becomes 1000 x 1000.
     */
    public final Bitmap scaleToScreen(Bitmap bitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bitmap scaledBitmap = null;
        float bitmapRatio = (float) bitmap.getWidth() / (float) displayMetrics.widthPixels;
        float display = (float) bitmap.getHeight() / (float) displayMetrics.heightPixels;
        if (bitmapRatio > display) {
            // The other side is computed in integer arithmetic, so fractional pixels are
            // truncated.
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, (int) (bitmap.getHeight() * displayMetrics.widthPixels / bitmap.getWidth()), false);
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * displayMetrics.heightPixels / bitmap.getHeight()), displayMetrics.heightPixels, false);
        }
        return scaledBitmap;
    }

    /**
     * Shared landing point for the tool results: null shows an error toast and changes nothing,
     * otherwise the bitmap is screen-fitted, recorded in history and displayed. Stickers are left
     * as they are unless the caller rebuilds them.
     */
    public final void applyNewBitmap(Bitmap bitmap) {
        Bitmap newBitmap = bitmap;
        if (newBitmap == null) {
            ToastHelper.show(activity, R.string.error, activity, Toast.LENGTH_SHORT);
            return;
        }
        newBitmap = scaleToScreen(newBitmap);
        addToHistory(newBitmap);
        currentBitmap = newBitmap;
        photoView.setImageBitmap(currentBitmap);
        centerCollageView();
    }

    /**
     * Re-centres the sticker view at wrap-content size after the photo changes. Posting to the
     * container's queue runs it after the current main-thread work, once the new image has been
     * set.
     */
    public final void centerCollageView() {
        editorContainer.post(() -> {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            collageView.setLayoutParams(layoutParams);
            collageView.invalidate();
        });
    }

    /**
     * Redisplays currentBitmap, doing nothing until both the bitmap and the image view exist.
     */
    public final void refreshPreview() {
        if (currentBitmap != null && photoView != null) {
            photoView.setImageBitmap(currentBitmap);
            centerCollageView();
        }
    }

    /**
     * Wires the buttons to onClick, caches views, puts the tool menu in the panel container and
     * starts loading the photo. The progress dialog and display metrics must be set before the
     * task starts, because the task shows the dialog and uses the metrics as its size bounds.
     */
    public final void bindViews(View view) {
        progressDialog = LoadingDialogs.show(activity, activity.getString(R.string.Please));
        displayMetrics = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);

        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.editor_splash).setOnClickListener(this);
        view.findViewById(R.id.editor_blur).setOnClickListener(this);
        view.findViewById(R.id.editor_mirror).setOnClickListener(this);
        view.findViewById(R.id.editor_filter).setOnClickListener(this);
        view.findViewById(R.id.editor_adjust).setOnClickListener(this);
        view.findViewById(R.id.editor_sticker).setOnClickListener(this);
        view.findViewById(R.id.editor_text).setOnClickListener(this);
        view.findViewById(R.id.editor_flare).setOnClickListener(this);
        view.findViewById(R.id.editor_overlay).setOnClickListener(this);
        view.findViewById(R.id.editor_crop).setOnClickListener(this);
        view.findViewById(R.id.editor_flip_vertical).setOnClickListener(this);
        view.findViewById(R.id.editor_flip_horizontal).setOnClickListener(this);
        view.findViewById(R.id.editor_rotate_right).setOnClickListener(this);
        view.findViewById(R.id.editor_rotate_left).setOnClickListener(this);
        undoButton = view.findViewById(R.id.img_undo);
        undoButton.setOnClickListener(this);
        resetButton = view.findViewById(R.id.img_reset);
        resetButton.setOnClickListener(this);
        editorContainer = view.findViewById(R.id.container_editor);
        collageView = (CollageView) view.findViewById(R.id.collage_view_editor);
        photoView = (ImageView) view.findViewById(R.id.img_photo);
        // Goes through replace with a back stack entry like the panels, so handleBack finds it on
        // top of myEditorFragment.
        replaceEditorFragment(new EditorMenuFragment());
        // Runs on the shared thread pool rather than the default serial executor, so the load does
        // not queue behind other AsyncTasks.
        new LoadPhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Appends bitmap as the newest edit. At the cap of 20 it first recycles and removes entry 1,
     * the oldest edit, so the original at 0 survives and the size stays 20.
     */
    public final void addToHistory(Bitmap bitmap) {
        if (history.size() == MAX_HISTORY) {
            history.get(1).recycle();
            history.remove(1);
        }
        history.add(bitmap);
        updateUndoColors();
    }

    /**
     * Offers the image source sheet, reached by back from the tool menu; if showing it throws, the
     * activity's popFragment is called instead.
     */
    public final void openBottomSheet() {
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ImageSourceDialog imageSourceDialog = ImageSourceDialog.newInstance(this);
            imageSourceDialog.show(fragmentManager, ImageSourceDialog.class.getSimpleName());
        } catch (Exception e) {
            ((MainActivity) activity).popFragment();
        }
    }

    /**
     * Clears the sticker selection; a NullPointerException, such as one while collageView is still
     * unset, is printed and ignored.
     */
    public final void deselectAll() {
        try {
            collageView.clearSelection();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the photo and stickers into a new ARGB_8888 bitmap at the photo's own pixel size.
     * Sticker matrices are in view coordinates, so each is scaled by getScaleRatio before drawing.
     * Bitmap stickers draw with their own alpha; text stickers draw their rendered bitmap through
     * a paint copying the sticker's color, typeface and shader.
     */
    public final Bitmap renderComposite() {
        StickerList items = collageView.getListItem();
        Paint textPaint = new TextPaint();
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Adds bitmap filtering to every draw on this canvas, smoothing stickers that are scaled.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(currentBitmap, 0.0f, 0.0f, p);
        for (int i = 0; i < items.size(); i++) {
            Sticker sticker = items.get(i);
            if (sticker instanceof BitmapSticker) {
                // The shared paint keeps this alpha, but every bitmap sticker sets its own before
                // drawing.
                p.setAlpha(((BitmapSticker) sticker).getAlpha());
                canvas.drawBitmap(sticker.getBitmap(), scaleMatrix(sticker.getMatrix(), getScaleRatio()), p);
            } else if (sticker instanceof TextSticker) {
                textPaint.setColor(((TextSticker) sticker).getPaint().getColor());
                textPaint.setTypeface(((TextSticker) sticker).getPaint().getTypeface());
                textPaint.setShader(((TextSticker) sticker).getPaint().getShader());
                canvas.drawBitmap(sticker.getBitmap(), scaleMatrix(sticker.getMatrix(), getScaleRatio()), textPaint);
            }
        }
        return bitmap;
    }

    /**
     * Photo pixels per view pixel; a 1080-pixel-wide photo in a 540-pixel-wide collage gives 2, so
     * a sticker offset of 100 view pixels lands at 200 photo pixels.
     */
    public final float getScaleRatio() {
        return (1.0f * ((float) currentBitmap.getWidth())) / ((float) (collageView.getWidth()));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Dispatches button taps by id; whole-photo tools open in the activity with currentBitmap
        // and report back through the listener overrides below.
        switch (view.getId()) {
            case R.id.img_back:
                handleBack();
                break;
            case R.id.img_undo:
                undo();
                break;
            case R.id.img_reset:
                confirmReset();
                break;
            case R.id.tv_save:
                // Fixed size quoted in the low storage message; the message is built even when
                // storage is fine.
                int size = (int) 2;
                String message = getResources().getString(R.string.no_space_left_on_device1) + size + "MB" + getResources().getString(R.string.no_space_left_on_device2);
                if (StorageUtils.isStorageLow()) {
                    ConfirmDialog.showConfirmDialog(activity, message, (dialog, which) -> dialog.dismiss());
                } else {
                    // Panels are popped and the selection cleared before rendering and saving; the
                    // saved location arrives later in onImageSaved.
                    removeEditorFragments();
                    deselectAll();
                    ImageSaveTask saveTask = new ImageSaveTask(getActivity(), renderComposite());
                    saveTask.listener = this;
                    saveTask.execute();
                }
                break;
            case R.id.editor_splash:
                ((MainActivity) activity).addFragmentAnimated(CropFragment2.newInstance(currentBitmap).setListener(this));
                break;
            case R.id.editor_blur:
                ((MainActivity) activity).addFragmentAnimated(BlurFragment.newInstance(currentBitmap).setCallback(this));
                break;
            case R.id.editor_mirror:
                ((MainActivity) activity).addFragmentAnimated(MaskFragment.newInstance(currentBitmap).setListener(this));
                break;
            case R.id.editor_filter:
                ((MainActivity) activity).addFragmentAnimated(FilterPreviewFragment.newInstance(currentBitmap, this));
                // Zeroes static filter state shared with FilterPreviewFragment each time the
                // filter tool opens.
                FilterPreviewFragment.lastFilterStrength = 0;
                FilterPreviewFragment.lastFilterIndex = 0;
                break;
            case R.id.editor_flare:
                ((MainActivity) activity).addFragmentAnimated(FlareFragment.newInstance(currentBitmap).setResultListener(this));
                break;
            case R.id.editor_crop:
                ((MainActivity) activity).addFragmentAnimated(CropFragment.newInstance(currentBitmap).setCropListener(this));
                break;
            case R.id.editor_overlay:
                ((MainActivity) activity).addFragmentAnimated(OverlayFragment.newInstance(currentBitmap).setListener(this));
                break;
            case R.id.editor_flip_vertical:
                flipVertical();
                break;
            case R.id.editor_flip_horizontal:
                flipHorizontal();
                break;
            case R.id.editor_rotate_left:
                rotateLeft2();
                break;
            case R.id.editor_rotate_right:
                rotateRight2();
                break;
            case R.id.editor_adjust:
                ((MainActivity) activity).addFragmentAnimated(AdjustFragment.newInstance(currentBitmap).setResultCallback(this));
                break;
            case R.id.editor_sticker:
                deselectAll();
                StickerFragment stickerFragment = new StickerFragment();
                stickerFragment.listener = this;
                addEditorFragment(stickerFragment);
                break;
            case R.id.editor_text:
                deselectAll();
                showTextDialog(null);
                break;
        }
    }

    @Override
    public void onBlurApplied(Bitmap bitmap) {
        applyNewBitmap(bitmap);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        applyNewBitmap(bitmap);
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        collectItems(images, texts);
        restoreItems(images, texts);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        applyNewBitmap(bitmap);
    }

    @Override
    public void onResult2(Bitmap bitmap) {
        applyNewBitmap(bitmap);
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        applyNewBitmap(bitmap);
    }

    @Override
    public void onCloseRequested() {
        ((MainActivity) activity).popFragment();
    }

    @Override
    public void onMaskResult(Bitmap bmp) {
        applyNewBitmap(bmp);
    }

    @Override
    public void onFilterResult(Bitmap bitmap, boolean b) {
        applyNewBitmap(bitmap);
        ArrayList<StickerData> images = new ArrayList<>();
        ArrayList<String> texts = new ArrayList<>();
        collectItems(images, texts);
        restoreItems(images, texts);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundleArg = getArguments().getString(BUNDLE_KEY_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_editor, container, false);
    }

    @Override
    public void onDestroyView() {
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        releaseHistory();
        photoView.setImageBitmap(null);
        photoView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (textInput != null) {
            KeyboardUtils.hideKeyboard(activity, textInput);
        }

        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View wiring and the photo load start only once the layout exists.
        bindViews(view);
    }

    /**
     * Stacks fragment over the panel container with slide animations and a back stack entry named
     * after its class, the name popFragment and removeEditorFragments use to remove it.
     */
    public final void addEditorFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.menu_up, R.anim.menu_down,
                R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        fragmentTransaction.add(R.id.myEditorFragment, fragment);

        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Like addEditorFragment but replaces whatever is in the container; used for the tool menu.
     */
    public final void replaceEditorFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.menu_up, R.anim.menu_down,
                R.anim.menu_pop_enter, R.anim.menu_pop_exit);
        fragmentTransaction.replace(R.id.myEditorFragment, fragment);

        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Pops back to and including the newest entry tagged with fragment's class name, along with
     * any entries above it; nothing is popped if no entry has that name.
     */
    public final void popFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        getChildFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Recycles every history bitmap, clears the list and drops it; an empty list is kept as it is.
     */
    public final void releaseHistory() {
        if (history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                history.get(i).recycle();
            }
            history.clear();
            history = null;
        }
    }

    @Override
    public void onImageReady(Bitmap bitmap) {
        if (bitmap == null) {
            ToastHelper.show(activity, R.string.error, activity, 0);
            return;
        }
        addToHistory(bitmap);
        currentBitmap = bitmap;
        photoView.setImageBitmap(currentBitmap);
        centerCollageView();
    }

    @Override
    public void onImageSaved(String imagePath, Uri imageUri) {
        ((MainActivity) activity).addFragmentAnimated(PreviewFragment.newInstance(imagePath, imageUri, null));
        AppUtils.showInterstitial(getActivity());
    }

    @Override
    public void zoomOut() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.scaleBy(0.95f);
            collageView.invalidate();
        }
    }

    @Override
    public void zoomIn() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.scaleBy(1.05f);
            collageView.invalidate();
        }
    }

    @Override
    public void rotateLeft() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.rotate(-2.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void rotateRight() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.rotate(2.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void moveUp() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.nudge(1, 0, -5.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void moveDown() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.nudge(2, 0, 5.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void moveLeft() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.nudge(3, -5.0f, 0.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void moveRight() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            activeSticker.nudge(4, 5.0f, 0.0f);
            collageView.invalidate();
        }
    }

    @Override
    public void showOpacity() {
        BitmapSticker activeSticker = (BitmapSticker) collageView.getCurrentItem();
        if (activeSticker != null) {
            openOpacityEditor(activeSticker.getAlpha());
        }
    }

    @Override
    public void onItemSelected(Sticker sticker) {
        if (isReadingItems) return;
        if (isLoadingItems) return;
        if (sticker == null) return;
        showTextDialog(sticker);
    }

    @Override
    public void onItemEdit(Sticker sticker, boolean bl) {
        if (isReadingItems) return;
        if (isLoadingItems) return;
        if (sticker == null) return;
        if (sticker instanceof BitmapSticker) {
            openStickerEditor();
        } else if (sticker instanceof TextSticker) {
            openTextSizeEditor(sticker);
        }
    }

    @Override
    public void onItemTapped(Sticker sticker) {
        // The sticker and opacity panels act on bitmap stickers only.
        if (sticker instanceof TextSticker) removeEditorFragments();
    }

    @Override
    public void onItemDragged(Sticker sticker) {
        if (isReadingItems)
            return;
        if (isLoadingItems)
            return;
        removeEditorFragments();
    }

    @Override
    public void onItemReleased(Sticker sticker) {
        if (isReadingItems) return;
        if (isLoadingItems) return;
        removeEditorFragments();
    }

    @Override
    public void onItemDeselected(Sticker sticker) {}

    @Override
    public void onOpacityChanged(int alpha) {
        BitmapSticker sticker = (BitmapSticker) collageView.getCurrentItem();
        if (sticker == null) return;
        alpha += 20;
        sticker.setAlpha(alpha);
        collageView.invalidate();
    }

    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        BitmapSticker sticker = new BitmapSticker(collageView);
        sticker.actionListener = this;

        if (stickerItem.isAsset()) {
            Bitmap bitmap = BitmapUtils.loadAssetBitmap(getResources(), stickerItem.getPath());
            Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth(), bitmap.getHeight(), false);
            sticker.setBitmap(scaledBmp);
            collageView.addSticker(sticker, collageView.getHeight());
            collageView.invalidate();
        } else {
            sticker.setBitmap(BitmapFactory.decodeFile(stickerItem.getPath()));
            collageView.addSticker(sticker, collageView.getHeight());
            collageView.invalidate();
        }
    }

    @Override
    public void onFontChanged(Typeface typeface) {
        if (!(collageView.getCurrentItem() instanceof TextSticker)) {
            return;
        }
        TextSticker textSticker = (TextSticker)collageView.getCurrentItem();
        if (textSticker != null) {
            textSticker.setTypeface(typeface);
            collageView.invalidate();
        }
    }

    @Override
    public void onColorChanged(int color) {
        if (!(collageView.getCurrentItem() instanceof TextSticker)) {
            return;
        }
        TextSticker textSticker = (TextSticker)collageView.getCurrentItem();
        if (textSticker != null) {
            // Clearing the pattern shader lets the solid color show again.
            textSticker.setShader(null);
            textSticker.setColor(color);
            collageView.invalidate();
        }
    }

    @Override
    public void onTextChanged(String filePath) {
        Bitmap bitmap = BitmapUtils.loadAssetBitmap(getResources(), filePath);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
        TextSticker textSticker = collageView.getCurrentItem() instanceof TextSticker ? (TextSticker) collageView.getCurrentItem() : null;
        if (textSticker != null) {
            textSticker.setShader(bitmapShader);
            collageView.invalidate();
        }
    }

    @Override
    public void onSizeChanged(int size) {
        if (!(collageView.getCurrentItem() instanceof TextSticker)) {
            return;
        }
        TextSticker textSticker = (TextSticker) collageView.getCurrentItem();
        if (textSticker != null) {
            textSticker.setTextSize(size);
            collageView.invalidate();
        }
    }

    /**
     * Loads the photo off the main thread: doInBackground writes currentBitmap on a worker thread
     * and onPostExecute reads it on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadPhotoTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            // progressDialog was created in bindViews before this task started.
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            BitmapLoader loader = new BitmapLoader(activity);
            // Bounded by the screen size captured in bindViews.
            currentBitmap = loader.loadBitmapInBox(bundleArg, displayMetrics.widthPixels,
                    displayMetrics.heightPixels);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A failed load shows a toast and leaves the editor; a loaded photo becomes history
            // entry 0, the original that undo, reset and the history cap never remove.
            if (currentBitmap == null) {
                Toast.makeText(activity, R.string.imgerror,
                        Toast.LENGTH_SHORT).show();
                ((MainActivity) activity).popFragment();
            } else {
                history.add(currentBitmap);
                refreshPreview();
            }
            // Runs on both paths, so the buttons match the final history size.
            updateUndoColors();
        }
    }
}
