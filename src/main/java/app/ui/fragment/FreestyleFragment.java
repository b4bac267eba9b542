/*
 * Drives a freestyle collage editor screen. It decodes the chosen photos off the main thread into
 * a shared bitmap list and hands them to a FreeView canvas sized to a 1:1 or 4:5 ratio within the
 * space between the top and bottom bars. Tool buttons open child fragments in one container. Those
 * fragments report back through the listener callbacks here, which update background, border,
 * layout, filter and sticker state and then pop the tool off the child back stack by class name.
 * Saving renders the canvas at a target size, writes it with an asynchronous task and opens a
 * preview, deferring that until the next resume if the fragment was stopped in between. VIP
 * visibility is recomputed from the sticker, layout and ratio flags after several of these
 * changes.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventLogger;
import app.base.BaseFragment;
import app.blur.BitmapBlur;
import app.border.StickerBorderFactory;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.StickerFragment;
import app.filter.FilterPreviewFragment;
import app.layout.background.BackgroundLayout;
import app.util2.BitmapUtils;
import app.util2.BitmapLoader;
import app.model.AdType;
import app.model.StickerItem;
import androidx.core.content.ContextCompat;
import app.task.ImageSaveTask;
import app.ui.dialog.ImageSourceDialog;
import app.util.DisplayUtils;
import app.util2.AppUtils;
import app.util2.RemoteConfig;

import app.util2.VipManager;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.lib_scrapbook.customview.layout.FreeView;
import com.soltara.lib_scrapbook.customview.layout.ImageSource;
import com.soltara.lib_scrapbook.customview.layout.ScrapItem;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Acts as the listener for each child tool fragment it opens, so every tool's accept and cancel
 * callbacks land here and decide both the canvas update and when the tool is popped.
 */
public class FreestyleFragment extends BaseFragment implements
        View.OnClickListener,
        FreeView.OnDeleteItemListener,
        BackgroundFragment.BackgroundListener,
        ImageSourceDialog.ImageSourceListener,
        AdFragment.AdListener,
        FrameFragment.FrameListener,
        BlurFragment.BlurListener,
        FilterPreviewFragment.FilterListener,
        StickerFragment.OnStickerSelectedListener,
        ImageSaveTask.SaveListener {

    /**
     * Request code that ties the result in onActivityResult back to the photo picker launched by
     * openImageSelector.
     */
    public static final int REQUEST_CHANGE_PHOTOS = 847;
    /**
     * Photo count passed to the picker; openImageSelector pads the list with null slots up to this
     * count.
     */
    public static final int MAX_PHOTOS = 9;

    /**
     * Source photos, set by newInstance before the view exists. The list is nulled in
     * onDestroyView, so readers check for null. Its order matches bitmaps, which removePhoto
     * relies on when it removes the same index from both.
     */
    public ArrayList<PhotoModel> photos = new ArrayList<>();
    public FreeView freeView;
    /**
     * Filled on a pool thread by loadBitmaps and read on the main thread by refreshComposition and
     * removePhoto. It must be cleared before a reload, because loadBitmaps only appends.
     */
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public final int topValue = 0;
    public final int bottomValue = 1;

    /**
     * Selected preset background, passed to BackgroundFragment; openBackground resets it to 0
     * while a custom blurred background is active.
     */
    public int backgroundIndex = 0;
    /**
     * True once a blurred photo background has been accepted. reapplyBackground and the cancel
     * handlers use it to choose between restoring that bitmap and redrawing currentLayout.
     */
    public boolean hasCustomBackground = false;
    /**
     * 0 for the square canvas and 1 for 4:5, derived from ratio in setRatio and passed to FreeView
     * with currentLayout.
     */
    public int ratioMode = 0;
    /**
     * Committed border index from the frame tool. Cancelling and removing a photo both re-apply
     * it, so border previews that were not accepted are discarded.
     */
    public int stickerIndex = 0;
    /**
     * Blur strength in percent, divided by 100 before use; the default 30 becomes 0.3 and a blur
     * radius of 16.
     */
    public int effectLevel = 30;
    /**
     * Accepted photo for the blurred background; it is recycled in onDestroyView.
     */
    public Bitmap backgroundBitmap = null;
    public ImageView scaleIcon;
    public int layoutIndex = 0;
    /**
     * Copied from the premium flag of the last picked layout; one of the three inputs to
     * isPremiumLocked.
     */
    public boolean showVipHint = false;
    /**
     * Follows the pinned flag of the selected background item, and is cleared when a blurred
     * background is accepted.
     */
    public boolean stickerLocked = false;
    /**
     * isStopped and pendingExport together carry a finished export across onStop: onImageSaved
     * sets pendingExport while stopped, and onResume then opens the preview.
     */
    public boolean isStopped = false;
    public boolean pendingExport = false;
    /**
     * Result of the last export, kept so onResume can open the preview later.
     */
    public String exportPath = "";
    public Uri exportUri = null;

    public View topLayout, bottomLayout;
    public View loadingView;
    /**
     * Background item last picked from the background tool, or null for a plain white canvas.
     */
    public ScrapItem currentLayout;
    /**
     * Height over width of the canvas; 0 until sizeCanvas runs after the first layout pass, then 1
     * or 1.25.
     */
    public float ratio;
    /**
     * Current pixel size of the FreeView, set by sizeCanvas and setRatio and passed to every
     * layout and background call.
     */
    public int canvasWidth, canvasHeight;
    /**
     * Height left for the canvas between the top and bottom bars, measured once in sizeCanvas and
     * reused by setRatio.
     */
    public int availableHeight;
    public int screenWidth;
    public View vipIcon;
    public View joinVipLayout;

    public FreestyleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_freestyle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        initViews();
    }

    public final void bindViews(View view) {
        vipIcon = view.findViewById(R.id.iv_vip);
        joinVipLayout = view.findViewById(R.id.layout_join_vip);

        joinVipLayout.setOnClickListener(this::openPremium);
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.freestyle_background).setOnClickListener(this);
        view.findViewById(R.id.freestyle_replace).setOnClickListener(this);
        view.findViewById(R.id.freestyle_layout).setOnClickListener(this);
        view.findViewById(R.id.freestyle_frame).setOnClickListener(this);
        view.findViewById(R.id.freestyle_blur).setOnClickListener(this);
        view.findViewById(R.id.freestyle_filter).setOnClickListener(this);
        view.findViewById(R.id.freestyle_sticker).setOnClickListener(this);
        view.findViewById(R.id.freestyle_scale).setOnClickListener(this);

        // The menu is the first child placed in the tool container; while it is current,
        // handleBack shows the exit dialog instead of popping.
        replaceFragment(new MenuFragment());

        topLayout = view.findViewById(R.id.layout_top);
        bottomLayout = view.findViewById(R.id.layout_bottom);
        loadingView = view.findViewById(R.id.free_container_loading);

        freeView = view.findViewById(R.id.free_view);

        freeView.setonDeleteItem(this);
        scaleIcon = view.findViewById(R.id.img_scale);
        scaleIcon.setImageResource(R.drawable.ic_ratio_45);

        RelativeLayout layout = view.findViewById(R.id.parent_free);
        // Sizing is posted so it runs after layout, when the parent and bar heights have been
        // measured.
        layout.post(() -> sizeCanvas(layout));

        // Bitmaps decode on the thread pool; the loading view stays visible until onPostExecute
        // lays them out.
        new LoadBitmapsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (photos != null) {
            AppUtils.logFreeStyleCount("on_freestyle_img_count", photos.size());
        }
        EventLogger.logEvent("on_preview_free_style");
    }

    /**
     * Stacks a tool fragment over the current one in the child container and records it on the
     * back stack under its class name, which popFragment later uses to remove it.
     */
    public final void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                .add(R.id.myFreestyleFragment, fragment)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Same as addFragment, but the new fragment replaces the container's current one instead of
     * stacking on it.
     */
    public final void replaceFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                .replace(R.id.myFreestyleFragment, fragment)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Pops the newest back stack entry named after the fragment's class, together with every entry
     * above it.
     */
    public final void popFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        getChildFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Shows the join-VIP bar only when MyApplication.isReady() is false and isPremiumLocked is
     * true, refreshing its button text each time; in every other case the bar is hidden.
     */
    public final void updateVipVisibility() {
        if (!MyApplication.isReady()) {
            if (isPremiumLocked()) {
                joinVipLayout.setVisibility(View.VISIBLE);
                TextView btnJoin = joinVipLayout.findViewById(R.id.tv_join_vip);
                btnJoin.setText(VipManager.getVipButtonText(requireContext()));
            } else {
                joinVipLayout.setVisibility(View.GONE);
            }
        } else {
            joinVipLayout.setVisibility(View.GONE);
        }
    }

    // The 4:5 canvas ratio also counts as a VIP feature.
    public final boolean isPremiumLocked() {
        // Any one of the three flags is enough. The exact float comparison holds because ratio is
        // only ever assigned 0, 1 and 1.25.
        return (this.stickerLocked || this.showVipHint || ratio == 1.25f);
    }

    /**
     * Re-applies the committed background after the canvas size changes: the accepted blurred
     * bitmap if there is one, otherwise the selected layout item, and nothing for a plain canvas.
     */
    public final void reapplyBackground() {
        if (hasCustomBackground) {
            setBackgroundBitmap(backgroundBitmap, effectLevel / 100f);
        } else if (currentLayout != null) {
            applyLayout();
        }
    }

    /**
     * Sets the item and then rebuilds it at the current canvas size, so it must run after
     * canvasWidth and canvasHeight are updated.
     */
    public final void applyLayout() {
        freeView.setBackgroundItem(currentLayout, ratioMode);
        freeView.updateBackground(currentLayout, canvasWidth, canvasHeight, ratioMode);
    }

    /**
     * Downscales the source to fit 400 by 400, then blurs with a radius of blurAmount times 55:
     * 0.3 gives 16.5, truncated to 16, and 1.0 gives 55. A zero amount skips the blur, and a null
     * source does nothing.
     */
    public final void setBackgroundBitmap(Bitmap sourceBitmap, float blurAmount) {
        if (sourceBitmap == null) return;
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(sourceBitmap, 400, 400);
        if (blurAmount != 0) {
            int radius = (int) (blurAmount * 55);
            scaledBitmap = BitmapBlur.blur(scaledBitmap, radius, true);
        }
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), scaledBitmap);
            drawable.setDither(true);
            freeView.setBlurBackground(drawable, scaledBitmap);
        }
    }

    /**
     * Index 0 removes the border. Any other index n builds entry n - 1 from a factory created with
     * 9, so index 3 asks for entry 2. A null result leaves the current border in place.
     */
    public final void applyStickerBorder(int index) {
        if (index == 0) {
            freeView.setStickerBorderRes(null);
            freeView.invalidate();
            return;
        }

        StickerBorderFactory factory = new StickerBorderFactory(activity, 9);
        ImageSource source = factory.create(index - 1);

        if (source != null) {
            // The factory result is used as a BackgroundLayout, the type setStickerBorderRes
            // takes.
            BackgroundLayout backgroundLayout = (BackgroundLayout) source;
            freeView.setStickerBorderRes(backgroundLayout);
        }
    }

    /**
     * Flips between 1:1 and 4:5 and swaps the icon; the VIP badge is shown only on the way back to
     * 1:1, and only when MyApplication.isReady() is false. Before sizeCanvas has run, ratio is
     * still 0, so neither branch matches and only the relayout below happens.
     */
    public final void toggleRatio() {
        if (ratio == 1.0f) {
            vipIcon.setVisibility(View.GONE);
            scaleIcon.setImageResource(R.drawable.ic_ratio_press_11);
            setRatio(1.25f);
        } else if (ratio == 1.25f) {
            if (!MyApplication.isReady()) {
                vipIcon.setVisibility(View.VISIBLE);
            }
            scaleIcon.setImageResource(R.drawable.ic_ratio_45);
            setRatio(1f);
        }
        // Layout is redone after setRatio so the items are placed in the new canvasWidth and
        // canvasHeight.
        freeView.resetLayout();
        freeView.layoutItems(canvasWidth, canvasHeight);
        updateVipVisibility();
    }

    /**
     * Fits a canvas of the given height-to-width ratio into the space: full screen width if that
     * height fits, otherwise full available height. With width 1080 and ratio 1.25 the height
     * would be 1350. If availableHeight is 1500, the canvas is 1080 by 1350; if it is 1200, the
     * canvas is 960 by 1200.
     */
    public final void setRatio(float targetRatio) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, in practice the main thread.
        Handler handler = new Handler();
        ratio = targetRatio;
        ratioMode = (ratio == 1.0f) ? 0 : 1;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView.getLayoutParams();
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        if (availableHeight > (int) (screenWidth * ratio + 0.5f)) {
            params.width = screenWidth;
            params.height = (int) (screenWidth * ratio + 0.5f);
        } else {
            params.width = (int) (availableHeight / ratio + 0.5f);
            params.height = availableHeight;
        }

        canvasWidth = params.width;
        canvasHeight = params.height;
        freeView.setLayoutParams(params);
        // The background is rebuilt only after the new size is stored, because it depends on
        // canvasWidth and canvasHeight.
        reapplyBackground();
        // refreshItems(null) runs 5 ms later, after the new layout params have been handed to the
        // view.
        handler.postDelayed(this::clearBackground, 5);
    }

    private void clearBackground() {
        freeView.refreshItems(null);
    }

    @Override
    public void onItemSelected(int index) {
        applyStickerBorder(index);
    }

    /**
     * Called when a background item is picked. A pinned item sets the sticker lock that gates
     * saving; a null item clears the lock and leads refreshCanvas to a white background.
     */
    @Override
    public void onItemSelected(ScrapItem item, int i) {
        if (item == null) {
            stickerLocked = false;
        } else {
            stickerLocked = item.pinned;
        }
        this.currentLayout = item;
        refreshCanvas();
        updateVipVisibility();
    }

    /**
     * With no item the canvas is reset to white. With an item, the item is always set but rebuilt
     * at canvas size only when its path is non-empty.
     */
    public final void refreshCanvas() {
        if (currentLayout == null) {
            freeView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            freeView.resetBackground();
        } else {
            freeView.setBackgroundItem(currentLayout, ratioMode);
            if (currentLayout.getPath() != null && !"".equals(currentLayout.getPath())) {
                freeView.updateBackground(currentLayout, canvasWidth, canvasHeight, ratioMode);
            }
        }
    }

    @Override
    public void onResume() {
        // Opens the preview that onImageSaved deferred because the fragment was stopped; both
        // flags are then cleared so the preview opens only once.
        if (pendingExport && isStopped) {
            ((MainActivity) activity).addFragmentAnimated(
                    PreviewFragment.newInstance(exportPath, exportUri, null)
            );
        }
        isStopped = false;
        pendingExport = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        isStopped = true;
        super.onStop();
    }

    /**
     * The accepted background bitmap is recycled here and must not be used afterwards. photos
     * becomes null, which the null checks elsewhere account for.
     */
    @Override
    public void onDestroyView() {
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (photos != null) {
            photos.clear();
            photos = null;
        }
        super.onDestroyView();
    }

    /**
     * Routes back presses by the tool showing in the child container. The menu asks to leave, the
     * background and blur tools run their cancel handlers to restore committed state, and the
     * layout, frame and sticker tools are just popped. Any other fragment is ignored.
     */
    @Override
    public void handleBack() {
        Fragment current = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);

        if (current instanceof MenuFragment) {
            showDialog();
        } else if (current instanceof BackgroundFragment) {
            onCancel3();
        } else if (current instanceof AdFragment) {
            popFragment(current);
        } else if (current instanceof FrameFragment) {
            popFragment(current);
        } else if (current instanceof StickerFragment) {
            popFragment(current);
        } else if (current instanceof BlurFragment) {
            onCancel();
        }
    }

    /**
     * If showing the dialog throws, the editor is popped from the main activity instead.
     */
    public final void showDialog() {
        try {
            FragmentManager manager = activity.getSupportFragmentManager();
            ImageSourceDialog.newInstance(this)
                    .show(manager, ImageSourceDialog.class.getSimpleName());
        } catch (Exception e) {
            ((MainActivity) activity).popFragment();
        }
    }

    /**
     * Acts only when MyApplication.isReady() is true: it hides the VIP bar and badge and tells an
     * open background or layout tool to refresh.
     */
    @Override
    public void onVipChanged() {
        if (MyApplication.isReady()) {
            joinVipLayout.setVisibility(View.GONE);
            Fragment current = getChildFragmentManager()
                    .findFragmentById(R.id.myFreestyleFragment);

            if (current instanceof BackgroundFragment) {
                ((BackgroundFragment) current).refreshData();
            } else if (current instanceof AdFragment) {
                ((AdFragment) current).onVipChanged();
            }
            vipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * onPreExecute shows the loading view on the main thread, doInBackground decodes into bitmaps
     * on a worker, and onPostExecute lays them out and hides the loading view back on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadBitmapsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            loadBitmaps();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            refreshComposition();
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes each photo scaled to the screen width and 1.2 times that height, halving the width
     * when there are more than 6 photos. With a 1080 px screen and 7 photos the target is 540 by
     * 648. Results are appended in photo order, whatever decodeScaledFile returns, so indexes stay
     * aligned with photos.
     */
    public final void loadBitmaps() {
        ArrayList<PhotoModel> list = photos;
        if (list == null || list.isEmpty()) return;
        PhotoModel[] models = list.toArray(new PhotoModel[0]);

        int screenWidth = app.util2.DisplayUtils.getScreenWidthPx(activity);
        if (models.length > 6) {
            screenWidth = screenWidth / 2;
        }
        int height = (int) (screenWidth * 1.2f);

        for (PhotoModel model : models) {
            Bitmap bitmap = app.util2.BitmapUtils.decodeScaledFile(model.imagePath, screenWidth, height);
            bitmaps.add(bitmap);
        }
    }

    /**
     * Does nothing when no bitmap is loaded. Otherwise it resets to layout 0, clears the border
     * and lays out all bitmaps at the current canvas size.
     */
    public final void refreshComposition() {
        if (bitmaps.size() <= 0) return;

        layoutIndex = 0;
        freeView.itemCount = bitmaps.size();
        freeView.setBitmapList(bitmaps);
        freeView.setStickerBorderRes(null);
        freeView.resetLayout();

        freeView.setComposeIndex(layoutIndex);
        freeView.layoutItems(canvasWidth, canvasHeight);
        freeView.invalidate();
    }

    /**
     * Accepting a preset clears the custom-background flag, stores the index for the next
     * openBackground, and pops the background tool if it is showing.
     */
    @Override
    public void onAccept2(int index) {
        hasCustomBackground = false;
        backgroundIndex = index;
        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);
        if (bg instanceof BackgroundFragment) {
            popFragment(bg);
        }
    }

    /**
     * Both preview callbacks from the blur tool redraw the background at level percent without
     * committing anything, so a cancel can restore the committed bitmap and level.
     */
    @Override
    public void onImagePicked(Bitmap bitmap, int level) {
        setBackgroundBitmap(bitmap, level / 100f);
    }

    @Override
    public void onStrengthChanged(Bitmap bitmap, int level) {
        setBackgroundBitmap(bitmap, level / 100f);
    }

    /**
     * Commits the blurred background, which later ratio changes and cancels re-apply. The sticker
     * lock is cleared along with it.
     */
    @Override
    public void onAccept(Bitmap bitmap, int level) {
        hasCustomBackground = true;
        backgroundBitmap = bitmap;
        effectLevel = level;

        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);
        if (bg instanceof BlurFragment) {
            popFragment(bg);
        }
        stickerLocked = false;
        updateVipVisibility();
    }

    /**
     * Restores the committed state: the selected item when no custom background exists, otherwise
     * the blurred bitmap drawn with mode 2, or plain white when that bitmap is null.
     */
    @Override
    public void onCancel3() {
        if (!hasCustomBackground) {
            refreshCanvas();
        } else {
            setBackgroundBitmap(backgroundBitmap, effectLevel / 100f);
            if (backgroundBitmap == null) {
                freeView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white));
                freeView.resetBackground();
            } else {
                freeView.updateBackground(null, canvasWidth, canvasHeight, 2);
            }
        }
        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);
        if (bg instanceof BackgroundFragment) {
            popFragment(bg);
        }
    }

    /**
     * Discards a border preview by re-applying the committed stickerIndex before popping the frame
     * tool.
     */
    @Override
    public void onCancel2() {
        applyStickerBorder(stickerIndex);
        Fragment filterFragment = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);
        if (filterFragment instanceof FrameFragment) {
            popFragment(filterFragment);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each button maps to one tool or action; tools opened with addFragment stack in the child
        // container.
        switch (v.getId()) {
            case R.id.img_back:
                handleBack();
                break;
            case R.id.freestyle_background:
                openBackground();
                break;
            case R.id.freestyle_replace:
                openImageSelector();
                break;
            case R.id.freestyle_layout:
                openLayout();
                break;
            case R.id.freestyle_frame:
                openFrame();
                break;
            case R.id.freestyle_blur:
                openBlur();
                break;
            case R.id.freestyle_filter:
                // The filter screen needs the canvas's filter bitmap; without one, a toast is
                // shown instead.
                if (freeView.getBitmapFilter() != null) {
                    Fragment fragment = FilterPreviewFragment.newInstance(freeView.getBitmapFilter(), this);
                    ((MainActivity) activity).addFragmentAnimated(fragment);
                    AppUtils.showInterstitial(getActivity());
                } else {
                    Toast.makeText(getActivity(), R.string.done_select, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.freestyle_scale:
                toggleRatio();
                break;
            case R.id.tv_save:
                // The VIP dialog appears only when MyApplication.isReady() is false and either a
                // premium flag is set or remote config forces it. Its callback saves; in every
                // other case the save starts at once.
                if (!MyApplication.isReady() && (isPremiumLocked() || RemoteConfig.isForceBuyVip())) {
                    VipManager.showBecomeVipDialog(getActivity(), () -> {
                        saveWithDelay();
                        // The callback is a Kotlin function returning Unit, so null is returned to
                        // satisfy the type.
                        return null;
                    });
                } else {
                    saveWithDelay();
                }
                EventLogger.logEvent("on_save_btn_clicked_free_style");
                break;
            case R.id.freestyle_sticker:
                // The sticker tool receives this fragment through its public listener field rather
                // than a setter.
                final StickerFragment fragment = new StickerFragment();
                fragment.listener = this;
                addFragment(fragment);
                break;
        }
    }

    /**
     * The export is posted to run 300 ms later on the calling thread's Looper.
     */
    public final void saveWithDelay() {
        new Handler().postDelayed(this::exportImage, 300);
    }

    /**
     * While running, the preview is added to the activity with commitAllowingStateLoss. While
     * stopped, the path and uri are kept and pendingExport makes onResume open the preview.
     */
    @Override
    public void onImageSaved(String path, Uri uri) {
        EventLogger.logEvent("on_free_style_exported_done");
        exportPath = path;
        exportUri = uri;
        if (!isStopped) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                        .add(R.id.myLayout, PreviewFragment.newInstance(path, uri, null))
                        .addToBackStack(PreviewFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                AppUtils.showInterstitial(getActivity());
            }
        } else {
            pendingExport = true;
        }
    }

    /**
     * Applies the composition and then, 100 ms later, hides the loading view and re-enables
     * touches.
     */
    private void setBitmap(int index) {
        applyComposeIndex(index);
        new Handler().postDelayed(this::hideLoading, 100);
    }

    /**
     * Does nothing once freeView is null; otherwise it switches the layout index and re-lays the
     * items at the current canvas size.
     */
    public final void applyComposeIndex(int index) {
        if (freeView == null) return;
        freeView.setComposeIndex(index);
        freeView.resetLayout();
        freeView.layoutItems(canvasWidth, canvasHeight);
        freeView.invalidate();
    }

    // Blocks touches on the window while the new composition is applied.
    public final void showLoadingDelayed(int index) {
        loadingView.setVisibility(View.VISIBLE);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        // The new layout is applied 200 ms later and touches return 100 ms after that, so the
        // window ignores input for at least 300 ms.
        new Handler().postDelayed(() -> setBitmap(index), 200);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Renders at a target size computed from the on-screen aspect ratio. scale maps view pixels to
     * output pixels; for example, a 1080 px wide view with a 2160 px target gives 2. The bitmap is
     * then written by ImageSaveTask, whose listener is this fragment.
     */
    private void exportImage() {
        if (freeView == null) return;
        freeView.prepareForSave();
        int[] targetSize = DisplayUtils.getTargetSize(activity, freeView.getWidth() / (float) freeView.getHeight());
        int maxWidth = targetSize[0];
        int maxHeight = targetSize[1];

        float scale = maxWidth / (float) (freeView.getWidth());

        Bitmap bitmap = freeView.renderBitmap(
                maxWidth,
                maxHeight,
                scale,
                freeView.getWidth(),
                freeView.getHeight()
        );

        ImageSaveTask saveImageTask = new ImageSaveTask(activity, bitmap);
        saveImageTask.listener = this;
        saveImageTask.execute();
    }

    /**
     * Stores the index for the next openLayout, shows the loading overlay while the layout is
     * applied, and sets the VIP flag from the layout's premium flag.
     */
    @Override
    public void onFilterPicked(AdType filter, int index) {
        layoutIndex = index;
        showLoadingDelayed(index);
        showVipHint = filter.isPremium;
        updateVipVisibility();
    }

    /**
     * A null filter result is ignored, leaving the current filter in place.
     */
    @Override
    public void onFilterApplied(Bitmap bitmap) {
        if (bitmap != null) {
            freeView.setFilter(bitmap);
        }
    }

    /**
     * These forward to the sticker tool only when it is the current child and added; otherwise the
     * call does nothing.
     */
    public void updateTopValue(int index) {
        Fragment d = getChildFragmentManager().findFragmentById(R.id.myFreestyleFragment);
        if (d instanceof StickerFragment && d.isAdded()) {
            ((StickerFragment) d).refreshPageAt(index);
        }
    }

    public void updateBottomValue(int value) {
        Fragment d = getChildFragmentManager().findFragmentById(R.id.myFreestyleFragment);
        if (d instanceof StickerFragment && d.isAdded()) {
            ((StickerFragment) d).resetPageAt(value);
        }
    }

    /**
     * Asset stickers are loaded through the resources; all others are decoded from a file path.
     */
    @Override
    public void onStickerSelected(StickerItem sticker) {
        if (sticker.isAsset()) {
            Bitmap bitmap = BitmapUtils.loadAssetBitmap(getResources(), sticker.getPath());
            freeView.addSticker(bitmap);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
            freeView.addSticker(bitmap);
        }
    }

    /**
     * Pops the layout tool when it is current; otherwise nothing happens.
     */
    @Override
    public void onStickerDismissed() {
        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);

        if (bg instanceof AdFragment) {
            popFragment(bg);
        }
    }

    /**
     * Pops the layout tool. Then, when isRemove is set and index is in range, it drops the bitmap
     * and photo at that index, redoes the composition from layout 0 and re-applies the committed
     * border.
     */
    @Override
    public void removePhoto(int index, boolean isRemove) {
        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);

        if (bg instanceof AdFragment) {
            popFragment(bg);
        }

        if (bitmaps.size() > index && freeView != null && isRemove) {
            bitmaps.remove(index);
            refreshComposition();

            if (index < photos.size()) photos.remove(index);

            applyStickerBorder(stickerIndex);
        }
    }

    /**
     * Commits the chosen border so later cancels and photo removals restore it.
     */
    @Override
    public void onAccept(int index) {
        stickerIndex = index;
        applyStickerBorder(index);
        Fragment bg = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);

        if (bg instanceof FrameFragment) {
            popFragment(bg);
        }
    }

    /**
     * While a custom background is active, the tool opens at preset 0 rather than the last preset.
     */
    public final void openBackground() {
        if (hasCustomBackground) {
            backgroundIndex = 0;
        }
        addFragment(BackgroundFragment.newInstance(backgroundIndex).setListener(this));
    }

    /**
     * Passes the current photos padded with nulls up to MAX_PHOTOS and starts selection at the
     * first empty slot. With 4 photos, the list holds 4 photos and 5 nulls and the index is 4;
     * with 9 photos, the index falls back to 0. onActivityResult drops null entries from the
     * result.
     */
    public final void openImageSelector() {
        Intent intent = new Intent(activity, SelectImageActivity.class);
        ArrayList<PhotoModel> photoModels = new ArrayList<>();

        if (photos != null) photoModels.addAll(photos);

        if (photoModels.size() < MAX_PHOTOS) {
            for (int i = photoModels.size(); i < MAX_PHOTOS; i++) {
                photoModels.add(null);
            }
        }

        int currentIndex = (photos != null) ? photos.size() : 0;
        intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", currentIndex < MAX_PHOTOS ? currentIndex : 0);
        intent.putExtra("EXTRA_NUM_OF_PHOTOS", MAX_PHOTOS);
        intent.putExtra("EXTRA_PHOTO_STYPE", 8);
        intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", photoModels);

        startActivityForResult(intent, REQUEST_CHANGE_PHOTOS);
        AppUtils.showInterstitial(getActivity());
    }

    private Unit saveAndReturn() {
        saveWithDelay();
        return null;
    }

    /**
     * Fits a square canvas into the measured space: full screen width when the available height is
     * larger, otherwise a square as tall as the space. With width 1080 and availableHeight 1500 it
     * is 1080 by 1080; with 900 it is 900 by 900.
     */
    private void sizeCanvas(RelativeLayout layout) {
        screenWidth = app.util2.DisplayUtils.getScreenWidthPx(activity);
        availableHeight = layout.getHeight() - topLayout.getHeight() - bottomLayout.getHeight();

        if (availableHeight > (int) (screenWidth + 0.5f)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth + 0.5f);
            ratio = 1f;
            canvasWidth = screenWidth;
            canvasHeight = params.height;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            params.width = (int) (availableHeight + 0.5f);
            params.height = availableHeight;
            ratio = 1f;
            canvasWidth = params.width;
            canvasHeight = params.height;
        }
    }

    /**
     * Draws the committed blurred background, or white when no bitmap was accepted, so the blur
     * tool starts from the committed state. The VIP bar is hidden while the tool is open.
     */
    public final void openBlur() {
        joinVipLayout.setVisibility(View.GONE);

        float blurAmount = effectLevel / 100f;
        setBackgroundBitmap(backgroundBitmap, blurAmount);

        if (backgroundBitmap == null) {
            freeView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            freeView.resetBackground();
        } else {
            freeView.updateBackground(null, canvasWidth, canvasHeight, 2);
        }

        BlurFragment fragment = BlurFragment.newInstance(effectLevel, backgroundBitmap);
        addFragment(fragment.setListener(this));
    }

    public final void openFrame() {
        addFragment(FrameFragment.newInstance(stickerIndex).setListener(this));
    }

    /**
     * Passes the canvas's bitmap count and the current layout index to the layout tool.
     */
    public final void openLayout() {
        if (freeView == null) return;
        addFragment(AdFragment.newInstance(freeView.getCountBitmapFromList(), layoutIndex).setListener(this));
    }

    /**
     * Closes the editor through the main activity, then shows an interstitial.
     */
    @Override
    public void onCloseRequested() {
        ((MainActivity) activity).popFragment();
        AppUtils.showInterstitial(getActivity());

    }

    /**
     * Redraws the committed bitmap and level and pops the blur tool. It falls back to the selected
     * item when no custom background was committed.
     */
    @Override
    public void onCancel() {
        float level = effectLevel / 100f;
        setBackgroundBitmap(backgroundBitmap, level);

        Fragment blurFrag = getChildFragmentManager()
                .findFragmentById(R.id.myFreestyleFragment);
        if (blurFrag instanceof BlurFragment) {
            popFragment(blurFrag);
        }

        if (!hasCustomBackground) {
            refreshCanvas();
        }
        updateVipVisibility();
    }

    private void openPremium(View v) {
        Intent intent = new Intent(getContext(), PremiumActivity.class);
        startActivity(intent);
    }

    /**
     * Only a successful picker result that carries a photo list is handled. Null slots are
     * dropped, the old bitmaps and canvas items are cleared, and the photos reload from scratch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CHANGE_PHOTOS && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            ArrayList<PhotoModel> changedPhotos = data.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
            if (changedPhotos == null) return;

            if (photos == null) {
                photos = new ArrayList<>();
            } else {
                photos.clear();
            }

            for (int i = 0; i < changedPhotos.size(); ++i) {
                PhotoModel model = changedPhotos.get(i);
                if (model != null) photos.add(model);
            }

            // Cleared before the reload because loadBitmaps appends to this list.
            bitmaps.clear();

            freeView.clearItems();
            new LoadBitmapsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Photos must be supplied here, before the view is created, because bindViews starts loading
     * them.
     */
    public static FreestyleFragment newInstance(ArrayList<PhotoModel> photoModels) {
        FreestyleFragment fragment = new FreestyleFragment();
        fragment.photos = photoModels;
        return fragment;
    }

}
