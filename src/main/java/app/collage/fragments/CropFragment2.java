/*
 * Builds a colour-splash image from one photo. onViewCreated loads the six splash shapes and a
 * preview copy, and every change of shape, style, side or position calls updatePreview, which runs
 * render on that copy. render draws the grey or blurred version as the base, then the colour photo
 * only where the selected mask is opaque, then the frame on top; swapped reverses which version
 * goes where. The shape's centre is kept as a fraction of width and height, so the full-size
 * render on save puts it in the same place as the preview.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.view.blur.BlurShapeView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.model.SplashItem;
import app.util2.BitmapUtils;

/**
 * Colour splash: the photo in black and white (or blurred, with the style button) and, inside a
 * shape, in colour, with the shape's frame drawn over it. The change button swaps the two sides;
 * dragging the picture moves the shape. Save renders it at the photo's size for the listener.
 */
public class CropFragment2 extends BaseFragment {

    /** Gets the photo with the splash applied. */
    public interface ResultListener {
        void onCrop2Result(Bitmap bitmap);
    }

    /** The photo editor's name for the result. */
    public interface CropListener extends ResultListener {
        void onImageReady(Bitmap bitmap);

        /**
         * The default routes the fragment's single callback to onImageReady, so an implementer
         * writes only that method.
         */
        @Override
        default void onCrop2Result(Bitmap bitmap) {
            onImageReady(bitmap);
        }
    }

    /** The grid collage's name for the result. */
    public interface Listener extends ResultListener {
        void onCrop(Bitmap bitmap);

        /**
         * The default routes the fragment's single callback to onCrop, so an implementer writes
         * only that method.
         */
        @Override
        default void onCrop2Result(Bitmap bitmap) {
            onCrop(bitmap);
        }
    }

    public static final int SPLASH_COUNT = 6;
    /**
     * Size passed to BitmapUtils.scaleDown for the copy that the live preview renders from; save
     * renders the full sourceBitmap instead.
     */
    public static final int PREVIEW_SIZE = 720;
    /** The shape is a square of this part of the photo's shorter side. */
    public static final float SHAPE_SIZE = 0.6f;
    public static final int STYLE_GRAY = 0;
    public static final int STYLE_BLUR = 1;

    /**
     * Set only through newInstance and read by onViewCreated and by save, so it must be set before
     * the view is created.
     */
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public ResultListener listener;
    public final List<SplashItem> splashes = new ArrayList<>();
    /**
     * Index into splashes; mask and frame hold that entry's bitmaps once selectSplash has run.
     */
    public int selectedIndex = 0;
    public int style = STYLE_GRAY;
    public boolean swapped = false;
    /** Centre of the shape as a part of the photo's width and height. */
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public Bitmap mask;
    public Bitmap frame;
    public ImageView imageView;
    public SplashAdapter adapter;
    /**
     * Last touch position in view pixels, so each move event adds only the distance since the
     * previous event.
     */
    public float lastX;
    public float lastY;

    public static CropFragment2 newInstance(Bitmap bitmap) {
        CropFragment2 fragment = new CropFragment2();
        fragment.sourceBitmap = bitmap;
        return fragment;
    }

    public CropFragment2 setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash_photo, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because splashes outlives the view, and onViewCreated would otherwise add
        // the six entries again when the view is recreated.
        splashes.clear();
        for (int i = 1; i <= SPLASH_COUNT; i++) {
            splashes.add(new SplashItem("splash/thumb/splash_" + i + ".png", "splash/frame/frame_" + i + ".png",
                    "splash/mask/mask_" + i + ".png", false));
        }
        previewBitmap = BitmapUtils.scaleDown(sourceBitmap, PREVIEW_SIZE);

        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener(this::onImageTouch);
        FrameLayout container = view.findViewById(R.id.container_splash);
        container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        RecyclerView list = view.findViewById(R.id.rv_splash);
        adapter = new SplashAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);

        view.findViewById(R.id.img_back).setOnClickListener(v -> activity.onBackPressed());
        view.findViewById(R.id.tv_save).setOnClickListener(this::onSaveClicked);
        view.findViewById(R.id.img_style).setOnClickListener(v -> {
            style = style == STYLE_GRAY ? STYLE_BLUR : STYLE_GRAY;
            updatePreview();
        });
        view.findViewById(R.id.img_change).setOnClickListener(v -> {
            swapped = !swapped;
            updatePreview();
        });
        // Runs last because it notifies the adapter and renders into imageView, both created
        // above; it also loads the first mask and frame.
        selectSplash(0);
    }

    public final void selectSplash(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        mask = BitmapUtils.loadAssetBitmap(activity.getResources(), splashes.get(index).getMask());
        frame = BitmapUtils.loadAssetBitmap(activity.getResources(), splashes.get(index).getFrame());
        // Both the old row and the new row are refreshed so the selection mark moves; on the first
        // call both are 0.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(index);
        updatePreview();
    }

    public final void updatePreview() {
        imageView.setImageBitmap(render(previewBitmap));
    }

    /**
     * Dragging moves the shape by the distance moved over the picture.
     */
    private boolean onImageTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Consuming the down event is what makes the view deliver the move events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The preview bitmap's size mapped through the ImageView's matrix gives its size
                // on screen; mapVectors ignores translation, so only the FIT_CENTER scale counts.
                float[] size = {previewBitmap.getWidth(), previewBitmap.getHeight()};
                imageView.getImageMatrix().mapVectors(size);
                // The finger's movement divided by the on-screen size becomes a change in
                // fraction: with the picture shown 540 px wide, a 54 px drag moves centerX by 0.1.
                // Clamping to 0..1 keeps the centre on the photo, though the shape can still hang
                // half over an edge.
                centerX = Math.max(0f, Math.min(1f, centerX + (event.getX() - lastX) / size[0]));
                centerY = Math.max(0f, Math.min(1f, centerY + (event.getY() - lastY) / size[1]));
                lastX = event.getX();
                lastY = event.getY();
                updatePreview();
                return true;
        }
        return false;
    }

    private void onSaveClicked(View view) {
        // Rendered from the full-size source, not the preview, so the result has the photo's own
        // size.
        Bitmap result = render(sourceBitmap);
        if (listener != null) listener.onCrop2Result(result);
        activity.onBackPressed();
    }

    /**
     * The splash at the size of photo.
     */
    public final Bitmap render(Bitmap photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        // A new bitmap on each call and never the photo itself, so it can be recycled at the end
        // once it has been drawn into result.
        Bitmap background = style == STYLE_GRAY ? gray(photo) : blur(photo);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(swapped ? photo : background, 0, 0, paint);
        // Example: a 1000x800 photo gives a 480 px square, which at centre 0.5, 0.5 spans 260..740
        // across and 160..640 down.
        float size = SHAPE_SIZE * Math.min(w, h);
        RectF shape = new RectF(centerX * w - size / 2, centerY * h - size / 2, centerX * w + size / 2, centerY * h + size / 2);
        if (mask != null) {
            // The mask is drawn alone in an offscreen layer so that SRC_IN keeps the second
            // picture only where the mask has alpha; restoring the layer then puts that cut-out
            // over the base.
            int layer = canvas.saveLayer(0, 0, w, h, null);
            canvas.drawBitmap(mask, null, shape, paint);
            Paint inside = new Paint(Paint.FILTER_BITMAP_FLAG);
            inside.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(swapped ? background : photo, 0, 0, inside);
            canvas.restoreToCount(layer);
        }
        // The frame goes on last, over both the base and the cut-out, in the same square.
        if (frame != null) canvas.drawBitmap(frame, null, shape, paint);
        background.recycle();
        return result;
    }

    public static Bitmap gray(Bitmap photo) {
        Bitmap gray = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes the colour but keeps brightness; alpha passes through unchanged.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(photo, 0, 0, paint);
        return gray;
    }

    /**
     * Blurred on a copy of at most 400 pixels, stretched back to the photo's size.
     */
    public static Bitmap blur(Bitmap photo) {
        // Scale so the longer side becomes 400: a 2000x1500 photo gives 0.2 and a 400x300 copy,
        // while a photo already within 400 keeps scale 1.
        float s = Math.min(1f, 400f / Math.max(photo.getWidth(), photo.getHeight()));
        // Math.max keeps each side at least 1 pixel for very thin photos.
        Bitmap small = Bitmap.createBitmap(Math.max(1, Math.round(photo.getWidth() * s)), Math.max(1, Math.round(photo.getHeight() * s)), Bitmap.Config.ARGB_8888);
        Matrix m = new Matrix();
        m.setScale((float) small.getWidth() / photo.getWidth(), (float) small.getHeight() / photo.getHeight());
        new Canvas(small).drawBitmap(photo, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        BlurShapeView.boxBlur(small, 10);
        // Stretching the small blurred copy back up softens it further and gives the base the
        // photo's size, which render draws at 0, 0.
        Bitmap blurred = Bitmap.createScaledBitmap(small, photo.getWidth(), photo.getHeight(), true);
        // createScaledBitmap can hand back the same bitmap when no size change is needed, and
        // recycling it then would destroy the result.
        if (blurred != small) small.recycle();
        return blurred;
    }

    public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashHolder> {

        @NonNull
        @Override
        public SplashHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SplashHolder(LayoutInflater.from(activity).inflate(R.layout.splash_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SplashHolder holder, int position) {
            // The thumbnail is decoded from assets on every bind; the badge is always hidden.
            holder.image.setImageBitmap(BitmapUtils.loadAssetBitmap(activity.getResources(), splashes.get(position).getThumbPath()));
            holder.vipBadge.setVisibility(View.GONE);
            holder.selectedMark.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return splashes.size();
        }

        public class SplashHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final View vipBadge;
            public final View selectedMark;

            public SplashHolder(View view) {
                super(view);
                image = view.findViewById(R.id.img_splash);
                vipBadge = view.findViewById(R.id.iv_vip);
                selectedMark = view.findViewById(R.id.view_selected);
                view.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    // NO_POSITION is -1, so the check skips clicks on rows in transition; tapping
                    // the splash already selected does nothing.
                    if (position >= 0 && position != selectedIndex) selectSplash(position);
                });
            }
        }
    }
}
