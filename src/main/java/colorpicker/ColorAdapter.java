/*
 * Builds the swatch list for a horizontal color strip whose width is split into a whole number of
 * equal cells. The constructor copies the colors, picks spanCount from the screen width, rounds
 * the cell width into itemWidth, and only then pads both ends, because the padding count is
 * derived from itemWidth. View holders read itemWidth when they are created. Clicks on padding
 * cells are dropped before they reach the listener.
 */
package colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public static final String TAG = "c";

    public ArrayList<Integer> colors  = new ArrayList<>();

    public Context context;

    /**
     * Static, so each new adapter overwrites it and other code reads the last computed value; 23
     * holds only until the first adapter is built.
     */
    public static int spanCount  = 23;

    /**
     * Count of zero-valued filler entries at each end; real colors sit at indices paddingCount to
     * size minus paddingCount minus one.
     */
    public int paddingCount;

    public int itemWidth;


    public ItemClickListener listener;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_item;

        public ColorViewHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.item_layout);
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            layoutParams.width = itemWidth;
            ll_item.setLayoutParams(layoutParams);
        }
    }


    public ColorAdapter(Context context, int[] arrColor, int screenWidth) {
        this.context = context;

        colors.clear();
        for(int i = 0;i < arrColor.length;i++) {
            colors.add(arrColor[i]);
        }

        spanCount = computeSpanCount(screenWidth);

        float calculatedItemWidth = screenWidth*1.0f/spanCount;
        itemWidth = Math.round(calculatedItemWidth);

        addPadding(screenWidth);
    }

    /**
     * Tries odd counts 19 to 35 and returns the smallest that divides screenWidth exactly.
     * Otherwise it returns the count whose width/i has the smallest fractional part, the earliest
     * one on ties. For 1080 it returns 27 (40 px cells); for 1070 none divides, and 19 wins with
     * 56.32.
     */
    public final int computeSpanCount(int screenWidth) {
        int tmpSpanCount = 19;
        float difference = Float.MAX_VALUE;
        ArrayList<Integer> arrSpanCount = new ArrayList<>();
        //find best spancount
        for(int i = 19;i <= 35;i = i + 2) {
            if (screenWidth%i == 0) {
                arrSpanCount.add(i);
            }
            float tmpDiff = screenWidth*1.0f/i - screenWidth/i;
            if (Float.compare(difference, tmpDiff) > 0) {
                difference = tmpDiff;
                tmpSpanCount = i;
            }
        }

        if (!arrSpanCount.isEmpty()) {
            return arrSpanCount.get(0);
        }

        return tmpSpanCount;
    }

    /**
     * Needs itemWidth above zero. Half the width in cells gives the filler count, e.g. 1080/2/40 =
     * 13, so the first and last real colors can each reach the middle cell. Each pass inserts a 0
     * color at the front and appends one at the back.
     */
    public final void addPadding(int screenWidth) {
        //add padding
        paddingCount = screenWidth/2/itemWidth;
        for(int i = 0;i < paddingCount;i++) {
            colors.add(0, 0);
            colors.add(0);
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater666 = LayoutInflater.from(parent.getContext());
        View view666 = inflater666.inflate(R.layout.item_color, parent, false);

        final ColorViewHolder viewHolder = new ColorViewHolder(view666);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder holder, final int position) {
        holder.itemView.setBackgroundColor(colors.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the padded index captured at bind time; filler cells are not
                    // reported.
                    if (position < paddingCount || position >= getItemCount() - paddingCount) {
                        return;
                    }
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    /**
     * Returns the first padded index holding the color, or -1 if it is absent; a color of 0
     * matches the first filler cell whenever paddingCount is above zero.
     */
    public int indexOfColor(int prevColor) {
        return colors.indexOf(new Integer(prevColor));
    }

    public int getPaddingCount() {
        return paddingCount;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getCenterIndex() {
        return colors.size()/2;
    }

    public ColorAdapter setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
