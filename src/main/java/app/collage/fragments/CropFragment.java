/*
 * Shows a bitmap in a crop view with a horizontal strip of aspect-ratio choices, and hands the
 * cropped result to a listener. The bitmap arrives through newInstance, and once the layout exists
 * bindViews fills the ratio list, loads the image and wires the strip and both buttons. Tapping an
 * item in RatioAdapter moves the shared selectedPosition, redraws the old and new items and
 * switches the crop view's mode or ratio. Done passes cropView.getCroppedBitmap() to the listener,
 * if one is set, before going back.
 */
package app.collage.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

import app.model.RatioItem;

import app.util2.AppUtils;

public class CropFragment extends BaseFragment {

    public CropImageView cropView;
    public Bitmap bitmap;
    public final List<RatioItem> ratios = new ArrayList<>();
    /**
     * Index into ratios of the highlighted item, shared by binding and click handling; it starts
     * at 0, the "Default" entry.
     */
    public int selectedPosition = 0;
    /**
     * Sentinel ratioX values: an item whose ratioX equals one of these picks a crop mode (free,
     * circle or fit) instead of a fixed width-to-height ratio.
     */
    public static final int freeRatio = 1000;
    public static final int circleRatio = 100;
    public static final int fitRatio = 0;
    public OnCropListener listener = null;

    /**
     * The bitmap is held in a field, not in the arguments bundle; bindViews shows it only when it
     * is non-null.
     */
    public static CropFragment newInstance(Bitmap bitmap) {
        CropFragment fragment = new CropFragment();
        fragment.bitmap = bitmap;
        return fragment;
    }

    /**
     * The first entry (0,0) matches fitRatio and the second matches freeRatio, so both select crop
     * modes; every other entry is a width:height pair later passed to setCustomRatio, for example
     * 820:461.
     */
    public final void addRatios() {
        ratios.add(new RatioItem("Default", "Default", 0, 0));
        ratios.add(new RatioItem("Free ratio", "Free ratio", freeRatio, freeRatio));
        ratios.add(new RatioItem("Ins", "1:1", 1, 1));
        ratios.add(new RatioItem("Ins", "4:5", 4, 5));
        ratios.add(new RatioItem("Ins", "Ins Horizontal", 600, 315));
        ratios.add(new RatioItem("Ins", "9:16", 9, 16));
        ratios.add(new RatioItem("Fb Cover", "Fb Cover", 820, 461));
        ratios.add(new RatioItem("Youtube Cover", "Youtube Cover", 2560, 1440));
        ratios.add(new RatioItem("Twitter Cover", "Twitter Cover", 3, 1));
        ratios.add(new RatioItem("Ratio", "1:2", 1, 2));
        ratios.add(new RatioItem("Ratio", "2:3", 2, 3));
        ratios.add(new RatioItem("Ratio", "3:4", 3, 4));
        ratios.add(new RatioItem("Ratio", "5:4", 5, 4));
        ratios.add(new RatioItem("Ratio", "4:3", 4, 3));
        ratios.add(new RatioItem("Ratio", "3:2", 3, 2));
        ratios.add(new RatioItem("Ratio", "16:9", 16, 9));
        ratios.add(new RatioItem("Ratio", "2:1", 2, 1));
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CropFragment setCropListener(OnCropListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public final void bindViews(View view) {
        // The list must be filled before the adapter is attached, because getItemCount reads
        // ratios.size() directly.
        addRatios();

        ImageView imgBack = view.findViewById(R.id.imgBackCrop);
        TextView tvDone = view.findViewById(R.id.tv_done_crop);
        RecyclerView rvRatio = view.findViewById(R.id.rvCrop);
        cropView = view.findViewById(R.id.cropImageView);
        if (bitmap != null) {
            cropView.setImageBitmap(bitmap);
        }
        RatioAdapter adapter = new RatioAdapter();
        rvRatio.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvRatio.setAdapter(adapter);
        imgBack.setOnClickListener(this::onCancelClick);
        tvDone.setOnClickListener(this::onDoneClick);
    }

    private void onCancelClick(View view) {
        activity.onBackPressed();
    }

    /**
     * The listener receives the cropped bitmap before the fragment goes back, and the interstitial
     * is requested after navigation.
     */
    private void onDoneClick(View view) {
        if (listener != null) {
            listener.onCropped(cropView.getCroppedBitmap());
        }
        activity.onBackPressed();
        AppUtils.showInterstitial(getActivity());
    }

    public interface OnCropListener {
        void onCropped(Bitmap crop);
    }

    /**
     * Reads the outer fragment's ratios, selectedPosition, activity and cropView, so it only works
     * while bound to a created view.
     */
    public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

        @Override
        public void onBindViewHolder(RatioViewHolder holder, int position) {
            holder.nameText.setText(ratios.get(position).getName());
            // Substring tests on the type choose the logo; the first match wins and any other type
            // hides the icon.
            if (ratios.get(position).getType().contains("Ins")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_instagram_logo);
            } else if (ratios.get(position).getType().contains("Fb")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_facebook_logo);
            } else if (ratios.get(position).getType().contains("Youtube")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_youtube_logo);
            } else if (ratios.get(position).getType().contains("Twitter")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.ic_twitter_logo);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            if (selectedPosition == position) {
                holder.container.setBackgroundResource(R.drawable.stroke_item_ratio_select);
            } else {
                holder.container.setBackgroundResource(R.drawable.stroke_item_ratio_default);
            }
            float height;
            float width;
            // The shorter side is fixed at 40sdp and the longer side scaled to match; for 16:9 the
            // height is 40sdp and the width 16*40/9, about 71.1sdp, while 9:16 swaps them and 1:1
            // gives 40 by 40.
            if (ratios.get(position).getRatioX() > ratios.get(position).getRatioY()) {
                height = activity.getResources().getDimension(R.dimen._40sdp);
                width = (ratios.get(position).getRatioX() * height) / ratios.get(position).getRatioY();
            } else {
                width = activity.getResources().getDimension(R.dimen._40sdp);
                height = (ratios.get(position).getRatioY() * width) / ratios.get(position).getRatioX();
            }
            // Sentinel items replace the size computed above; for Default (0,0) that division has
            // no usable value, so this override is what gives it a size: fit is 40 by 80, circle
            // 40 by 40, free 40 by 60.
            if (ratios.get(position).getRatioX() == fitRatio) {
                width = activity.getResources().getDimension(R.dimen._40sdp);
                height = 2 * width;
            } else if (ratios.get(position).getRatioX() == circleRatio) {
                height = activity.getResources().getDimension(R.dimen._40sdp);
                width = activity.getResources().getDimension(R.dimen._40sdp);
            } else if (ratios.get(position).getRatioX() == freeRatio) {
                width = activity.getResources().getDimension(R.dimen._40sdp);
                height = 3 * width / 2;
            }
            // Holders are recycled, so each bind must set the container size again or it would
            // keep the size of a previous item.
            ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
            lp.height = (int) height;
            lp.width = (int) width;
            holder.container.setLayoutParams(lp);
            holder.container.requestLayout();
        }

        @NonNull
        @Override
        public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_ratio_crop, parent, false);
            return new RatioViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return ratios.size();
        }

        public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final TextView nameText;
            public final ConstraintLayout container;
            public final ImageView icon;

            public RatioViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.txt_name_ratio);
                container = view.findViewById(R.id.view_item_crop);
                icon = view.findViewById(R.id.ic_avatar);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A position below zero means the holder is not attached to an adapter position
                // yet, so the click is ignored.
                int position = getAbsoluteAdapterPosition();
                if (position >= 0) {
                    // Tapping the item that is already selected changes nothing.
                    if (selectedPosition == position) {
                        return;
                    }
                    int oldPosition = selectedPosition;
                    selectedPosition = position;
                    // Both positions are refreshed so the old item loses the highlight stroke and
                    // the new one gains it.
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(selectedPosition);
                    if (ratios.get(position).getRatioX() == fitRatio) {
                        cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    } else if (ratios.get(position).getRatioX() == circleRatio) {
                        cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                    } else if (ratios.get(position).getRatioX() == freeRatio) {
                        cropView.setCropMode(CropImageView.CropMode.FREE);
                    } else {
                        // Numeric ratios are cast to int for the crop view; 2560:1440, for
                        // example, is passed as those two values.
                        cropView.setCustomRatio((int) ratios.get(position).getRatioX(), (int) ratios.get(position).getRatioY());
                    }
                }
            }
        }
    }
}
