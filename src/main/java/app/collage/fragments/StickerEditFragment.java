/*
 * Shows a horizontal strip of nine sticker edit icons and turns a tap on each one into a single
 * StickerListener call: opacity, rotate right or left, move up, down, left or right, zoom in or
 * zoom out. A tap is mapped by adapter position alone, so the icon order in stickerResIds must
 * match the case numbers in the view holder's onClick. A hide button hands over to the activity's
 * back handling.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;

public class StickerEditFragment extends BaseFragment {

    /**
     * An icon's index in this array is the action index that onClick uses, so swapping two entries
     * swaps their icons without swapping what they do.
     */
    private final int[] stickerResIds = {
            R.drawable.ic_sticker_opacity,
            R.drawable.ic_sticker_rotate_right,
            R.drawable.ic_sticker_rotate_left,
            R.drawable.ic_sticker_up,
            R.drawable.ic_sticker_down,
            R.drawable.ic_sticker_left,
            R.drawable.ic_sticker_right,
            R.drawable.ic_sticker_zoom_in,
            R.drawable.ic_sticker_zoom_out,
    };

    public interface StickerListener {
        void showOpacity();

        void rotateRight();

        void rotateLeft();

        void moveUp();

        void moveDown();

        void moveLeft();

        void moveRight();

        void zoomIn();

        void zoomOut();
    }

    /**
     * Public and nullable; while it is unset, every tap is ignored.
     */
    public StickerListener listener;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RecyclerView setup
        RecyclerView recyclerView = view.findViewById(R.id.rvEditSticker);
        // The horizontal layout puts the nine icons in one scrollable row, in array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        StickerAdapter stickerAdapter = new StickerAdapter();
        recyclerView.setAdapter(stickerAdapter);
        // Set up the hide button
        ImageView imgHide = view.findViewById(R.id.img_hide);
        imgHide.setOnClickListener(this::onHideClicked);
    }

    private void onHideClicked(View view) {
        // Leaves closing to the activity's back handling instead of removing the fragment itself.
        activity.onBackPressed();
    }

    /**
     * Returns this so that creation and listener setup can be chained.
     */
    public StickerEditFragment setListener(StickerListener listener) {
        this.listener = listener;
        return this;
    }

    private class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.edit_sticker_item, parent, false);
            return new StickerViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
            // Reads the icon by position, so getItemCount must stay equal to the array length.
            final int stickerResId = stickerResIds[position];
            holder.imageView.setImageResource(stickerResId);
        }


        @Override
        public int getItemCount() {
            // Nine items, one for each action.
            return stickerResIds.length;
        }

        class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;

            public StickerViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.img_edit_sticker);
                // The whole item view takes the click, not only the icon.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Position 0 is the opacity icon and position 8 is zoom out. Any position outside
                // 0 to 8, such as RecyclerView.NO_POSITION (-1) during a layout change, reaches
                // the default case and does nothing.
                final int position = getAbsoluteAdapterPosition();
                switch (position){
                    case 0:
                        // Each case checks the listener on its own, so a missing listener never
                        // causes a call on null.
                        if (listener != null) {
                            listener.showOpacity();
                        }
                        break;

                    case 1:
                        if (listener != null) {
                            listener.rotateRight();
                        }
                        break;

                    case 2:
                        if (listener != null) {
                            listener.rotateLeft();
                        }
                        break;

                    case 3:
                        if (listener != null) {
                            listener.moveUp();
                        }
                        break;

                    case 4:
                        if (listener != null) {
                           listener.moveDown();
                        }
                        break;

                    case 5:
                        if (listener != null) {
                            listener.moveLeft();
                        }
                        break;

                    case 6:
                        if (listener != null) {
                            listener.moveRight();
                        }
                        break;

                    case 7:
                        if (listener != null) {
                            listener.zoomIn();
                        }
                        break;

                    case 8:
                        if (listener != null) {
                            listener.zoomOut();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
