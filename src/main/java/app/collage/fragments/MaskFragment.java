/*
 * Makes mirrored versions of one photo. onViewCreated makes a preview copy and a small thumbnail,
 * and each tab or list choice updates the shared fields tab, modeTab, modeIndex and ratioIndex
 * before updatePreview calls the static render. render draws a 2D or 3D mirror into a photo-sized
 * bitmap and then crops it to the chosen ratio. The list adapter reads tab to decide row count,
 * layout and content, so every tab change is followed by notifyDataSetChanged. Save renders the
 * full-size source with the same fields and hands it to the listener.
 */
package app.collage.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;
import app.util2.BitmapUtils;

/**
 * Mirror: tab 2D mirrors one half (or a quarter) of the photo onto the rest; tab 3D adds a
 * reflection or a folded, perspective mirror half; tab Ratio cuts the result to a ratio, centred.
 * The 2D and 3D lists show each mode on a thumbnail of the photo. Save renders it at the photo's
 * size for the listener.
 */
public class MaskFragment extends BaseFragment {

    /** Gets the mirrored photo. */
    public interface MaskResultListener {
        void onMaskResult(Bitmap bitmap);

        /** The screen was left without a result. */
        default void onMaskCleared() {
        }
    }

    /** The grid collage's names for the result and for leaving without one. */
    public interface Listener extends MaskResultListener {
        void onCropPreview(Bitmap bitmap);

        /**
         * Redeclared without a body, so an implementer must handle leaving without a result
         * instead of inheriting the empty default.
         */
        @Override
        void onMaskCleared();

        @Override
        default void onMaskResult(Bitmap bitmap) {
            onCropPreview(bitmap);
        }
    }

    public static final int TAB_2D = 0;
    public static final int TAB_3D = 1;
    public static final int TAB_RATIO = 2;
    /** 2D: left onto right, right onto left, top onto bottom, bottom onto top, top left quarter onto all four. */
    public static final int MODES_2D = 5;
    /** 3D: reflection below, reflection above, right half folded, left half folded. */
    public static final int MODES_3D = 4;
    /** Ratio width:height pairs; 0:0 keeps the mirrored photo's own ratio. */
    public static final int[][] RATIOS = {{0, 0}, {1, 1}, {4, 5}, {3, 4}, {4, 3}, {9, 16}, {16, 9}};
    public static final String[] RATIO_NAMES = {"Original", "1:1", "4:5", "3:4", "4:3", "9:16", "16:9"};
    public static final int PREVIEW_SIZE = 720;
    public static final int THUMB_SIZE = 120;

    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public Bitmap thumbnail;
    public MaskResultListener listener;
    /**
     * The tab on show, which decides what the list contains; it can differ from modeTab while the
     * user browses the other tab.
     */
    public int tab = TAB_2D;
    /** The mode: its tab (2D or 3D) and index there. */
    public int modeTab = TAB_2D;
    /**
     * Index within modeTab's list; a choice in one tab replaces the choice in the other, since
     * both share this one slot.
     */
    public int modeIndex = 0;
    /**
     * Index into RATIOS and RATIO_NAMES; it stays as it is when the mode changes.
     */
    public int ratioIndex = 0;
    public ImageView imageView;
    public MirrorAdapter adapter;
    public TextView[] tabTexts;
    public View[] tabLines;

    public static MaskFragment newInstance(Bitmap bitmap) {
        MaskFragment fragment = new MaskFragment();
        fragment.sourceBitmap = bitmap;
        return fragment;
    }

    public MaskFragment setListener(MaskResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mirror, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One copy for live rendering and a smaller one for the per-row renders of the list; see
        // BitmapUtils.scaleDown.
        previewBitmap = BitmapUtils.scaleDown(sourceBitmap, PREVIEW_SIZE);
        thumbnail = BitmapUtils.scaleDown(sourceBitmap, THUMB_SIZE);

        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout container = view.findViewById(R.id.container_mirror);
        container.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RecyclerView list = view.findViewById(R.id.rv_mirror);
        adapter = new MirrorAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);

        tabTexts = new TextView[]{view.findViewById(R.id.txt_2d), view.findViewById(R.id.txt_3d), view.findViewById(R.id.txt_ratio)};
        tabLines = new View[]{view.findViewById(R.id.view_line_2d), view.findViewById(R.id.view_line_3d), view.findViewById(R.id.view_line_ratio)};
        view.findViewById(R.id.btn_mirror2d).setOnClickListener(v -> selectTab(TAB_2D));
        view.findViewById(R.id.btn_mirror3d).setOnClickListener(v -> selectTab(TAB_3D));
        view.findViewById(R.id.btn_mirror_ratio).setOnClickListener(v -> selectTab(TAB_RATIO));
        view.findViewById(R.id.img_back).setOnClickListener(v -> {
            if (listener != null) listener.onMaskCleared();
            activity.onBackPressed();
        });
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            Bitmap result = render(sourceBitmap, modeTab, modeIndex, ratioIndex);
            if (listener != null) listener.onMaskResult(result);
            activity.onBackPressed();
        });
        // tabTexts, tabLines and adapter must exist before selectTab runs; the explicit
        // updatePreview draws the default mode, the left half mirrored, with no crop.
        selectTab(TAB_2D);
        updatePreview();
    }

    public final void selectTab(int tab) {
        this.tab = tab;
        // Index order matches TAB_2D, TAB_3D, TAB_RATIO and the order of the arrays built in
        // onViewCreated.
        for (int i = 0; i < 3; i++) {
            tabTexts[i].setTextColor(ContextCompat.getColor(activity, i == tab ? R.color.colorAccent : R.color.colorBlack));
            tabLines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
        // A full refresh, since both the row count and the view type change with the tab.
        adapter.notifyDataSetChanged();
    }

    public final void selectItem(int position) {
        if (tab == TAB_RATIO) {
            ratioIndex = position;
        } else {
            // A mode row records its tab as well, so rendering follows the tab the row was picked
            // in, not the tab shown later.
            modeTab = tab;
            modeIndex = position;
        }
        adapter.notifyDataSetChanged();
        updatePreview();
    }

    public final void updatePreview() {
        imageView.setImageBitmap(render(previewBitmap, modeTab, modeIndex, ratioIndex));
    }

    /**
     * The mirrored photo, cut to the ratio; it keeps the photo's size unless the ratio cuts it.
     */
    public static Bitmap render(Bitmap photo, int modeTab, int modeIndex, int ratioIndex) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Any modeTab other than TAB_2D takes the 3D path.
        if (modeTab == TAB_2D) mirror2d(canvas, photo, modeIndex);
        else mirror3d(canvas, photo, modeIndex);
        int[] ratio = RATIOS[ratioIndex];
        // Ratio 0:0 returns the uncropped mirror at the photo's size.
        if (ratio[0] == 0) return result;
        int cw = w;
        // Fits the largest box of the ratio inside the photo. With 1000x800 and 16:9, ch is 563,
        // under 800, so a 1000x563 strip is cut from y 118. With 9:16, ch would be 1778, so ch
        // becomes 800 and cw 450, cut from x 275.
        int ch = Math.round(w * ratio[1] / (float) ratio[0]);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio[0] / (float) ratio[1]);
        }
        // The offsets centre the crop; Math.max keeps it at least 1 pixel each way.
        return Bitmap.createBitmap(result, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }

    private static void mirror2d(Canvas canvas, Bitmap photo, int mode) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        switch (mode) {
            // Each of these cases copies one half and mirrors it onto the other; the right and
            // bottom halves start at w - w/2 and h - h/2, so for odd sizes they are as wide as the
            // left or top half.
            case 0: half(canvas, photo, new Rect(0, 0, w / 2, h), true, false, paint); break;
            case 1: half(canvas, photo, new Rect(w - w / 2, 0, w, h), true, false, paint); break;
            case 2: half(canvas, photo, new Rect(0, 0, w, h / 2), false, true, paint); break;
            case 3: half(canvas, photo, new Rect(0, h - h / 2, w, h), false, true, paint); break;
            default:
                // Mode 4 and above: the top-left quarter goes into each corner, flipped
                // horizontally in the right column and vertically in the bottom row, so the four
                // meet in mirror symmetry.
                Rect quarter = new Rect(0, 0, w / 2, h / 2);
                for (int i = 0; i < 4; i++) {
                    boolean right = i % 2 == 1;
                    boolean bottom = i >= 2;
                    RectF dst = new RectF(right ? w - w / 2f : 0, bottom ? h - h / 2f : 0, right ? w : w / 2f, bottom ? h : h / 2f);
                    draw(canvas, photo, quarter, dst, right, bottom, paint);
                }
        }
    }

    /**
     * Draws part where it lies and flipped onto the other half.
     */
    private static void half(Canvas canvas, Bitmap photo, Rect part, boolean across, boolean down, Paint paint) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        canvas.drawBitmap(photo, part, new RectF(part), paint);
        // The mirror rect reflects part about the photo's vertical or horizontal centre line: for
        // w 1000, the left half 0..500 maps to 500..1000.
        RectF other = across ? new RectF(w - part.right, 0, w - part.left, h) : new RectF(0, h - part.bottom, w, h - part.top);
        draw(canvas, photo, part, other, across, down, paint);
    }

    private static void draw(Canvas canvas, Bitmap photo, Rect src, RectF dst, boolean flipX, boolean flipY, Paint paint) {
        canvas.save();
        // Scaling by -1 about dst's centre flips the picture inside dst without moving it
        // elsewhere on the canvas.
        canvas.scale(flipX ? -1 : 1, flipY ? -1 : 1, dst.centerX(), dst.centerY());
        canvas.drawBitmap(photo, src, dst, paint);
        canvas.restore();
    }

    private static void mirror3d(Canvas canvas, Bitmap photo, int mode) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Black first, so any area the modes leave undrawn, such as the gaps beside the folded
        // half, stays black.
        canvas.drawColor(Color.BLACK);
        if (mode <= 1) {
            // The photo in two thirds of the height, its fading reflection in the other third.
            boolean below = mode == 0;
            // Example with h 900: below squeezes the whole photo into 0..600 and puts the
            // reflection in 600..900; above reverses them with split at 300.
            float split = below ? h * 2 / 3f : h / 3f;
            RectF main = below ? new RectF(0, 0, w, split) : new RectF(0, split, w, h);
            canvas.drawBitmap(photo, null, main, paint);
            RectF reflection = below ? new RectF(0, split, w, h) : new RectF(0, 0, w, split);
            // Only half of the photo is reflected, flipped vertically and stretched into the
            // third: the bottom half for a reflection below, the top half for one above.
            Rect part = below ? new Rect(0, h / 2, w, h) : new Rect(0, 0, w, h / 2);
            // The reflection gets its own layer so the fade changes only its alpha and not the
            // photo already drawn.
            int layer = canvas.saveLayer(reflection, null);
            draw(canvas, photo, part, reflection, false, true, paint);
            Paint fade = new Paint();
            // DST_IN with this gradient scales the reflection's alpha from 0x99 of full, about 60
            // percent, at the split down to zero at the outer edge, so it fades into the black
            // behind it.
            fade.setShader(new LinearGradient(0, split, 0, below ? h : 0, 0x99000000, 0x00000000, Shader.TileMode.CLAMP));
            fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawRect(reflection, fade);
            canvas.restoreToCount(layer);
        } else {
            // One half as it is, the other its mirror folded away in perspective.
            boolean rightFolded = mode == 2;
            // rightFolded keeps the left half and folds the right; mode 3 or higher keeps the
            // right half instead.
            Rect kept = rightFolded ? new Rect(0, 0, w / 2, h) : new Rect(w - w / 2, 0, w, h);
            canvas.drawBitmap(photo, kept, new RectF(kept), paint);
            // The folded half's outer edge shrinks by 12 percent of the height at top and bottom:
            // with h 1000 it spans 120..880, which gives the perspective look.
            float inset = h * 0.12f;
            float[] srcPts = {kept.left, 0, kept.right, 0, kept.right, h, kept.left, h};
            // Corner order follows srcPts: top left, top right, bottom right, bottom left of kept.
            // The kept half's inner edge stays on the centre line and its outer edge lands at the
            // far side, so the copy is mirrored as well as tapered.
            float[] dstPts = rightFolded
                    ? new float[]{w, inset, w / 2f, 0, w / 2f, h, w, h - inset}
                    : new float[]{w / 2f, 0, 0, inset, 0, h - inset, w / 2f, h};
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(srcPts, 0, dstPts, 0, 4);
            canvas.save();
            canvas.concat(matrix);
            // The same kept half is drawn again, now through the perspective matrix, so it lands
            // in the other half.
            canvas.drawBitmap(photo, kept, new RectF(kept), paint);
            canvas.restore();
        }
    }

    public class MirrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 1 picks the ratio text layout; both mode tabs use the image layout.
            return tab == TAB_RATIO ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(viewType == 1 ? R.layout.ratio_item : R.layout.mirror_item, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                // Skips NO_POSITION, which is -1, for rows in transition.
                if (position >= 0) selectItem(position);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // Ratio rows show a name coloured by selection and return early; mode rows render the
            // thumbnail in that mode with ratio 0, passing the shown tab as modeTab, so they
            // preview uncropped results.
            if (tab == TAB_RATIO) {
                TextView text = view.findViewById(R.id.txt_ratio);
                text.setText(RATIO_NAMES[position]);
                text.setTextColor(ContextCompat.getColor(activity, position == ratioIndex ? R.color.colorAccent : R.color.colorBlack));
                return;
            }
            ((ImageView) view.findViewById(R.id.img_mirror)).setImageBitmap(render(thumbnail, tab, position, 0));
            // A row is marked only when the shown tab is the one the mode was picked in.
            boolean selected = tab == modeTab && position == modeIndex;
            view.findViewById(R.id.view_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // 5 rows for 2D, 4 for 3D and one per entry of RATIOS, 7, for the ratio tab.
            return tab == TAB_2D ? MODES_2D : tab == TAB_3D ? MODES_3D : RATIOS.length;
        }
    }
}
