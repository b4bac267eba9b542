/*
 * Shows a horizontal strip of background choices, tracks which one is highlighted, and reports
 * choices to a BackgroundListener. newInstance stores the starting index in the argument bundle,
 * and onCreate reads it back into selectedIndex. onViewCreated then calls initViews, which fills
 * the list from FreeBackgrounds and wires the adapter and buttons. The nested adapter reads the
 * fragment's backgrounds list and selectedIndex directly. A row tap changes selectedIndex and
 * calls onItemSelected at once, while accept and cancel only report the current index or a cancel.
 * Each callback is skipped while listener is null.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.lib_scrapbook.customview.layout.FreeBackgrounds;
import com.soltara.lib_scrapbook.customview.layout.ScrapItem;
import com.soltara.cyrevio.application.MyApplication;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

public class BackgroundFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read back by onCreate for the starting index.
     */
    public static final String KEY_BUNDLE_ARG = "KEY_BUNDLE";
    public interface BackgroundListener {
        void onAccept2(int selectedBackgroundIndex);
        void onCancel3();
        void onItemSelected(ScrapItem item, int position);
    }

    /**
     * Kept as a field so refreshData can rebind rows; it stays null until initViews has run.
     */
    public BackgroundAdapter adapter;
    /**
     * Index of the highlighted row in backgrounds; onBindViewHolder reads it, row taps change it,
     * and onAccept2 receives it unchanged.
     */
    public int selectedIndex = 0;

    public final List<ScrapItem> backgrounds = new ArrayList<>();

    /**
     * The index goes into the arguments bundle rather than a field, so it survives the fragment
     * being recreated and is restored in onCreate.
     */
    public static BackgroundFragment newInstance(int selectedBackgroundIndex) {
        BackgroundFragment fragment = new BackgroundFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BUNDLE_ARG, selectedBackgroundIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedIndex = getArguments().getInt(KEY_BUNDLE_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_background_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        // Clearing first stops the list from filling with duplicate entries when the view is
        // created again on the same fragment instance.
        backgrounds.clear();
        backgrounds.addAll(FreeBackgrounds.createBackgrounds(getContext()));
        View btnCancel = view.findViewById(R.id.img_cancel);
        View btnAccept = view.findViewById(R.id.img_accept);
        RecyclerView recyclerView = view.findViewById(R.id.rv_free_bg);
        adapter = new BackgroundAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The scroll is skipped when the saved index is at or past the list size, e.g. index 12
        // with 10 backgrounds; selectedIndex itself is left as it was.
        if(selectedIndex < backgrounds.size()) recyclerView.scrollToPosition(selectedIndex);
        btnCancel.setOnClickListener(this::onCancelClick);
        btnAccept.setOnClickListener(this::onAcceptClick);
    }
    @Override
    public void refreshData() {
        // Rebinds every row so the badge and the selection overlay are evaluated again; adapter is
        // only assigned in initViews, so this depends on the view already existing.
        adapter.notifyDataSetChanged();
    }

    private void onCancelClick(View v) {
        if (listener != null) listener.onCancel3();
    }

    private void onAcceptClick(View v) {
        if (listener != null) listener.onAccept2(selectedIndex);
    }

    public BackgroundListener listener = null;

    public BackgroundFragment setListener(BackgroundListener listener) {
        this.listener = listener;
        return BackgroundFragment.this;
    }

    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
        @NonNull
        @Override
        public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.bg_freestyle_adapter, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
            // Null entries are allowed in the list; they get a fixed drawable with the badge
            // hidden instead of a Glide load.
            ScrapItem item = backgrounds.get(position);
            //noinspection ConstantConditions
            if (item == null) {
                holder.thumbnail.setImageResource(R.drawable.ic_none); //No background
                holder.vipBadge.setVisibility(View.GONE);

            } else {
                Glide.with(hostActivity).asBitmap()
                        .load(item.label)
                        .into(holder.thumbnail);
                // The badge shows only when MyApplication.isReady() is false and the item is
                // pinned; if either check goes the other way, the badge is hidden.
                if (MyApplication.isReady() || !item.pinned) {
                    holder.vipBadge.setVisibility(View.GONE);

                } else {
                    holder.vipBadge.setVisibility(View.VISIBLE);
                }
            }
            holder.selectedOverlay.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        }
        @Override
        public int getItemCount() {
            return backgrounds.size();
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView thumbnail;
            public View selectedOverlay;
            public View vipBadge;

            public BackgroundViewHolder(@NonNull View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.img_bg_free);
                selectedOverlay = itemView.findViewById(R.id.view_selected);
                vipBadge = itemView.findViewById(R.id.iv_vip);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A negative value means the holder has no bound adapter position, so the tap is
                // dropped before it touches selectedIndex.
                int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                if (absoluteAdapterPosition < 0) return;
                int oldSel = selectedIndex;
                BackgroundFragment.this.selectedIndex = absoluteAdapterPosition;
                // Both rows are rebound so the old overlay hides and the new one shows: with 2
                // selected and 5 tapped, rows 5 and 2 update. Tapping the row that is already
                // selected notifies it twice and still calls onItemSelected.
                notifyItemChanged(absoluteAdapterPosition);
                notifyItemChanged(oldSel);
                if(BackgroundFragment.this.listener != null) {
                    BackgroundFragment.this.listener.onItemSelected(backgrounds.get(absoluteAdapterPosition), absoluteAdapterPosition);
                }
            }
        }
    }
}
