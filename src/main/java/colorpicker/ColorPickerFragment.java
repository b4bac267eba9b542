/*
 * Shows a horizontal strip of color swatches with a preview, and reports the color under the
 * strip's center to a ColorChangeListener. The factory methods put the start color and the
 * transparent-swatch flag into the arguments, and onAttach keeps the context and may find the
 * listener. setupViews then waits for the list's measured width before it builds the adapter,
 * sizes the margins and previews, scrolls to the start color and attaches the scroll listener.
 * Scrolling, idle snapping and clicks all keep the centered swatch and the preview in step.
 */
package colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

public class ColorPickerFragment extends Fragment implements ColorAdapter.ItemClickListener {

    public static final String TAG = ColorPickerFragment.class.getSimpleName();

    public static final String ARG_PREV_BORDER_COLOR = "EXTRA_PREV_BORDER_COLOR";
    public static final String ARG_HAS_TRANSPARENT_COLOR = "EXTRA_HAS_TRANSPARENT_COLOR";

    public RecyclerView recyclerView;
    public ColorAdapter adapter;

    public Context context;

    /**
     * Half the pixels left over, or exceeded if negative, when spanCount cells of the rounded
     * itemWidth fill the list; used for the side margins and as a scroll offset.
     */
    public float remainWidth;

    public View backgroundView;
    public ImageView previewImage;

    public LinearLayoutManager layoutManager;

    public int sizeWidthChild;

    /**
     * Held only in this field, not in the arguments. Supplied by show and setColorListener, or in
     * onAttach from a parent fragment or host activity that implements ColorChangeListener.
     */
    public ColorChangeListener colorListener = null;

    /**
     * Stores only arguments; the listener is left to onAttach or setColorListener.
     */
    public static ColorPickerFragment newInstance(int currentColor, boolean hasTransparentColor) {
        ColorPickerFragment fragment = new ColorPickerFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PREV_BORDER_COLOR, currentColor);
        args.putBoolean(ARG_HAS_TRANSPARENT_COLOR, hasTransparentColor);
        fragment.setArguments(args);

        return fragment;
    }

    /** Creates a fragment and places it into {@code containerId}. */
    public static void show(
            FragmentActivity activity,
            int containerId,
            int currentColor,
            boolean hasTransparentColor,
            ColorChangeListener listener) {

        ColorPickerFragment fragment = new ColorPickerFragment();
        // Set before the transaction, so onAttach keeps this listener instead of searching the
        // parent or host.
        fragment.setColorListener(listener);

        Bundle args = new Bundle();
        args.putInt(ARG_PREV_BORDER_COLOR, currentColor);
        args.putBoolean(ARG_HAS_TRANSPARENT_COLOR, hasTransparentColor);
        fragment.setArguments(args);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(containerId, fragment);
        tx.commit();
    }

    /** Sets arguments on an existing fragment instance and places it into {@code containerId}. */
    public static void attachTo(
            ColorPickerFragment fragment,
            FragmentActivity activity,
            int containerId,
            int currentColor,
            boolean hasTransparentColor) {

        // Leaves any listener already on the instance in place; onAttach searches for one only if
        // it is null.
        Bundle args = new Bundle();
        args.putInt(ARG_PREV_BORDER_COLOR, currentColor);
        args.putBoolean(ARG_HAS_TRANSPARENT_COLOR, hasTransparentColor);
        fragment.setArguments(args);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(containerId, fragment);
        tx.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's top-level layout_ attributes are not applied; the
        // container supplies parameters when the view is added.
        View view = inflater.inflate(R.layout.fragment_color_picker, null, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public final void setupViews() {
        // Needs context from onAttach and getView() from onViewCreated. Without arguments the
        // plain colors array is used.
        int[] colorArr2 = context.getResources().getIntArray(R.array.colors);
        if (getArguments() != null) {
            boolean hasTransparentColor = getArguments().getBoolean(ARG_HAS_TRANSPARENT_COLOR);
            Log.d(TAG, "hasTransparentColor="+hasTransparentColor);
            if (hasTransparentColor) {
                colorArr2 = context.getResources().getIntArray(R.array.colors_with_transparent);
            }
        }

        recyclerView = getView().findViewById(R.id.recycler_view);
        previewImage = getView().findViewById(R.id.preview_image);
        backgroundView = getView().findViewById(R.id.background_view);

        final int[] finalColorArr2 = colorArr2;
        // sizes depend on the measured width, so wait until the list is laid out
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "recyclerview: width="+recyclerView.getWidth()+"_height="+recyclerView.getHeight());
                // Built from the width before margins; this also sets the static
                // ColorAdapter.spanCount read on the next lines.
                adapter = new ColorAdapter(context, finalColorArr2, recyclerView.getWidth());
                adapter.setListener(ColorPickerFragment.this);
                float begin = recyclerView.getWidth()*1.0f/ColorAdapter.spanCount;
                float beginChild = adapter.getItemWidth();
                // Example: width 1070 gives 19 cells of 56 px, 1064 px in all, so remainWidth is
                // (56.32 - 56) * 19 / 2 = 3 and each side margin is 3 px. If the cell width
                // rounded up, the margins come out negative.
                remainWidth = (begin-beginChild)*ColorAdapter.spanCount/2;
                Log.d(TAG, "remainWidth="+ remainWidth);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)recyclerView.getLayoutParams();
                // The cast needs the list's parent to be a FrameLayout.
                params.setMargins(Math.round(remainWidth), 0, Math.round(remainWidth), 0);
                recyclerView.setLayoutParams(params);
                Log.d(TAG, "adapter.getWidthItem()="+adapter.getItemWidth());

                ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
                layoutParams.width = adapter.getItemWidth();
                backgroundView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = previewImage.getLayoutParams();
                layoutParams2.width = adapter.getItemWidth();
                layoutParams2.height = adapter.getItemWidth();
                previewImage.setLayoutParams(layoutParams2);

                layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                final Bundle arguments = getArguments();
                // Without arguments the runnable stops here, so no start color is selected and no
                // scroll listener is attached.
                if (arguments == null) return;
                int prevColor = arguments.getInt(ARG_PREV_BORDER_COLOR);
                Log.d(TAG, "prevColor="+prevColor);
                selectColor(prevColor);

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Log.d(TAG, "newState="+newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //get centered
                            Log.d(TAG, "SCROLL_STATE_IDLE findFirstVisibleItemPosition="+layoutManager.findFirstVisibleItemPosition());
                            int posFirstVisible = layoutManager.findFirstVisibleItemPosition();
                            // With 27 whole cells and padding 13, centered is first + 13, and
                            // scrolling first to offset 0 aligns the edge so that swatch sits in
                            // the middle slot. A partly visible extra child raises childCount and
                            // shifts the target by one.
                            int centered = posFirstVisible + recyclerView.getChildCount()/2;
                            layoutManager.scrollToPositionWithOffset(centered - adapter.getPaddingCount(), 0);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Log.d(TAG, "onScrolled dx="+dx+"_dy="+dy);
                        Log.d(TAG, "getChildCount="+recyclerView.getChildCount());
                        Log.d(TAG, "getItemCount=" + layoutManager.getItemCount());
                        Log.d(TAG, "findFirstVisibleItemPosition=" + layoutManager.findFirstVisibleItemPosition());
                        // Only horizontal movement updates the preview. The filler lets centered
                        // reach every real color: at the far end the first visible index is size -
                        // 27, so centered is size - 14, the last real index when padding is 13.
                        if (dx != 0) {
                            int posFirstVisible = layoutManager.findFirstVisibleItemPosition();
                            int centered = posFirstVisible + recyclerView.getChildCount()/2;

                            int colorCode2 = adapter.getColors().get(centered);
                            Log.d(TAG, "CODE COLOR=" + colorCode2);
                            // Keeps only RGB for logging; the full value, alpha included, is what
                            // gets applied and reported.
                            String hexColor2 = String.format("#%06X", (0xFFFFFF & colorCode2));
                            Log.d(TAG, "aaa hexColor2="+hexColor2);

                            //set color filter
                            previewImage.setColorFilter(colorCode2);
                            backgroundView.setBackgroundColor(colorCode2);

                            if (colorListener != null) {
                                colorListener.onColorChanged(colorCode2);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Valid only after the posted runnable in setupViews has built adapter and layoutManager and
     * set remainWidth.
     */
    public void selectColor(int prevColor) {
        Log.d(TAG, "xxx = " + adapter.indexOfColor(prevColor));

        Log.d(TAG, "xxx2 = " + prevColor);

        sizeWidthChild = context.getResources().getDimensionPixelSize(R.dimen.item_width);
        Log.d(TAG, "sizeWidthChild=" + sizeWidthChild);
        sizeWidthChild = 0;

        // The padded index minus paddingCount is the cell placed at the left edge, which puts the
        // match in the middle slot; e.g. padded index 20 with padding 13 scrolls cell 7 to the
        // edge. An absent color (-1), or a 0 matching a filler cell, gives a negative prevIdx and
        // falls back to position 0, yet the preview still shows prevColor.
        int prevIdx = adapter.indexOfColor(prevColor) - adapter.getPaddingCount();
        Log.d(TAG, "prevIdx=" + prevIdx);
        if (prevIdx >= 0 && prevIdx < adapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(prevIdx, Math.round(remainWidth));
        }
        else {
            layoutManager.scrollToPositionWithOffset(0, Math.round(remainWidth));
        }

        //set color filter
        previewImage.setColorFilter(prevColor);
        backgroundView.setBackgroundColor(prevColor);
    }

    @Override
    public void onItemClick(int position) {
        // Returns quietly if setup has not yet built the views, adapter or layout manager, or if
        // the position is out of range.
        if (recyclerView == null || previewImage == null || backgroundView == null) return;
        if (adapter == null || layoutManager == null) return;
        if (position < 0 || position >= adapter.getColors().size()) return;

        Log.d(TAG, "onItemClicked at " + position);
        int prevColor = adapter.getColors().get(position);
        Log.d(TAG, "prevColor=" + prevColor);

        // position is padded, so placing position minus paddingCount at the left edge centers the
        // clicked swatch; e.g. a click on 15 with padding 13 puts cell 2 at the edge.
        int prevIdx = position - adapter.getPaddingCount();
        layoutManager.scrollToPositionWithOffset(prevIdx, 0);

        //set color filter
        previewImage.setColorFilter(prevColor);
        backgroundView.setBackgroundColor(prevColor);

        if (colorListener != null) {
            colorListener.onColorChanged(prevColor);
        }
    }

    /**
     * Returns this for chaining; replaces any listener that onAttach found.
     */
    public ColorPickerFragment setColorListener(ColorChangeListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A listener already set through show or setColorListener is kept; otherwise a listening
        // parent fragment wins over the host activity.
        if (colorListener == null) {
            if (getParentFragment() instanceof ColorChangeListener) {
                colorListener = (ColorChangeListener) getParentFragment();
            } else if (context instanceof ColorChangeListener) {
                colorListener = (ColorChangeListener) context;
            }
        }
    }
}
