/*
 * Fills a horizontal list with the layouts FreeLayoutInfo gives for COMPOSE_11 and the photo count
 * from the arguments. Each layout is wrapped in an AdType that is premium when its position is in
 * PREMIUM_POSITIONS. LayoutAdapter draws each row from the shared layouts list and selectedIndex.
 * A row tap moves selectedIndex, redraws the old and new rows and passes the layout and its
 * position to onFilterPicked. The host calls setListener to hear picks and closes, and
 * onVipChanged to refresh the badges.
 */
package app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.lib_scrapbook.customview.layout.FreeLayoutInfo;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseFragment;
import app.model.AdType;
import model.ItemTransform;
import model.LayoutItem;

/**
 * The freestyle layout picker: the layouts of FreeLayoutInfo for the current number of photos.
 * A tap applies the layout at once; accept and cancel both close the panel.
 */
public class AdFragment extends BaseFragment {
    /**
     * Argument key of the starting selected position; onCreate reads it into selectedIndex.
     */
    public static final String KEY_BUNDLE_ARG = "KEY_BUNDLE";
    public static final String KEY_PHOTO_COUNT = "KEY_PHOTO_COUNT";
    /** Positions, within each photo count, of the layouts that need VIP to save. */
    public static final List<Integer> PREMIUM_POSITIONS = Arrays.asList(4, 5);
    /**
     * Side in pixels of each square preview drawn by drawThumbnail.
     */
    public static final int THUMB_SIZE = 120;

    /**
     * Host callbacks: onFilterPicked on each row tap, with the row's position, and
     * onStickerDismissed from both the accept and the cancel button.
     */
    public interface AdListener {
        void onFilterPicked(AdType layout, int index);
        void onStickerDismissed();
    }

    /**
     * Defaults used when no arguments were set; when arguments exist, a missing key reads as 0.
     */
    public int photoCount = 1;
    public int selectedIndex = 0;
    /**
     * Row data of LayoutAdapter, rebuilt in onViewCreated; a row's position equals its index in
     * the FreeLayoutInfo list.
     */
    public final List<AdType> layouts = new ArrayList<>();
    public LayoutAdapter adapter;
    public AdListener listener = null;

    public static AdFragment newInstance(int photoCount, int selectedIndex) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PHOTO_COUNT, photoCount);
        args.putInt(KEY_BUNDLE_ARG, selectedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public AdFragment setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoCount = getArguments().getInt(KEY_PHOTO_COUNT);
            selectedIndex = getArguments().getInt(KEY_BUNDLE_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<LayoutItem> items = new FreeLayoutInfo().getItemsByPhotoCount(FreeLayoutInfo.ComposeType.COMPOSE_11, photoCount);
        // Cleared first because onViewCreated runs again whenever the view is recreated while this
        // instance and its list stay; without it the rows would be appended twice.
        layouts.clear();
        for (int i = 0; i < items.size(); i++) {
            // Premium is chosen by position, not by the layout: with PREMIUM_POSITIONS 4 and 5,
            // the fifth and sixth layouts of every photo count get the badge.
            layouts.add(new AdType(items.get(i), PREMIUM_POSITIONS.contains(i)));
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_free_layout);
        adapter = new LayoutAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The saved position may lie past the end of a shorter list, and is then not scrolled to.
        if (selectedIndex < layouts.size()) recyclerView.scrollToPosition(selectedIndex);
        view.findViewById(R.id.img_accept).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Only tells the host; removing the panel is up to the listener.
     */
    private void dismiss() {
        if (listener != null) listener.onStickerDismissed();
    }

    /** Called by the host when the user became VIP: the badges go away. */
    public void onVipChanged() {
        // Badge visibility is read from MyApplication.isReady at each bind, so rebinding every row
        // is enough.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * A preview of the layout: each slot as a grey square at its place, size and angle.
     */
    public static Bitmap drawThumbnail(LayoutItem layout) {
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.LTGRAY);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(Color.DKGRAY);
        stroke.setStyle(Paint.Style.STROKE);
        // Layout coordinates are taken on a 306-unit square, and a slot of scale 1 is 153 units
        // wide. Example: unit is 120/306, about 0.39, so a slot at (153, 153) with scale 1 becomes
        // a 60-pixel square centred at (60, 60).
        float unit = THUMB_SIZE / 306f;
        for (ItemTransform transform : layout.photos) {
            float half = 153 * unit * transform.scale / 2f;
            // Save and restore stop each slot's translate and rotate from adding onto the next
            // slot.
            canvas.save();
            canvas.translate(transform.position.x * unit, transform.position.y * unit);
            // rotation is in radians; Canvas.rotate takes degrees, about the translated origin,
            // which is the slot centre.
            canvas.rotate((float) Math.toDegrees(transform.rotation));
            canvas.drawRect(-half, -half, half, half, fill);
            canvas.drawRect(-half, -half, half, half, stroke);
            canvas.restore();
        }
        return bitmap;
    }

    public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.LayoutViewHolder> {
        @NonNull
        @Override
        public LayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_freestyle_adapter, parent, false);
            return new LayoutViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LayoutViewHolder holder, int position) {
            AdType item = layouts.get(position);
            holder.thumbnail.setImageBitmap(drawThumbnail(item.getLayout()));
            // The badge shows only on a premium row while MyApplication.isReady returns false.
            holder.vipBadge.setVisibility(item.isPremium && !MyApplication.isReady() ? View.VISIBLE : View.GONE);
            holder.selectedOverlay.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return layouts.size();
        }

        public class LayoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView thumbnail;
            public View selectedOverlay;
            public View vipBadge;

            public LayoutViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.img_bg_free);
                selectedOverlay = itemView.findViewById(R.id.view_selected);
                vipBadge = itemView.findViewById(R.id.iv_vip);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) comes when the holder is no longer bound, for example during a
                // removal; such a click is dropped.
                int position = getAbsoluteAdapterPosition();
                if (position < 0) return;
                int oldSel = selectedIndex;
                selectedIndex = position;
                // Both rows are rebound so the overlay leaves the old row and appears on the new
                // one.
                notifyItemChanged(oldSel);
                notifyItemChanged(position);
                if (listener != null) listener.onFilterPicked(layouts.get(position), position);
            }
        }
    }
}
