/*
 * Shows a horizontal strip of frame thumbnails loaded from packaged assets, tracks the highlighted
 * one, and reports taps, accept and cancel to a FrameListener. The starting index travels through
 * the argument bundle into selectedIndex in onCreate. initViews rebuilds the path list before
 * attaching a new adapter. The adapter reads frameIconPaths and selectedIndex from the fragment,
 * so a tap only needs to update selectedIndex and rebind the two affected rows. Accept reports
 * selectedIndex as it stands, whether it came from the bundle or from a tap.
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

import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

public class FrameFragment extends BaseFragment {
    public static final String KEY_BUNDLE_ARG = "KEY_BUNDLE";
    /**
     * Position in frameIconPaths shown as selected; position 0 is drawn with a fixed drawable
     * rather than an asset icon.
     */
    public int selectedIndex = 0;

    public final List<String> frameIconPaths = new ArrayList<>();

    public interface FrameListener {
        void onAccept(int selectedIndex);
        void onCancel2();
        void onItemSelected(int position);
    }

    /**
     * Keeping the index in the arguments bundle lets onCreate restore it if the fragment is
     * recreated.
     */
    public static FrameFragment newInstance(int selectedIndex) {
        FrameFragment fragment = new FrameFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BUNDLE_ARG, selectedIndex);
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
        return inflater.inflate(R.layout.fragment_frame_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        loadFrameIcons();

        View btnCancel = view.findViewById(R.id.img_cancel);
        View btnAccept = view.findViewById(R.id.img_accept);
        RecyclerView recyclerView = view.findViewById(R.id.rv_free_frame);
        FrameAdapter adapter = new FrameAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        btnAccept.setOnClickListener(this::onAcceptClick);
        btnCancel.setOnClickListener(this::onCancelClick);
    }

    public final void loadFrameIcons() {
        frameIconPaths.clear();
        // Builds nine paths, border0 through border8, relative to the assets folder; e.g. i = 3
        // gives freeframe/border3/icon.png. Clearing first keeps repeated calls from duplicating
        // entries.
        for (int i = 0; i < 9; i++) {
            String path = "freeframe/border" + i + "/icon.png";
            frameIconPaths.add(path);
        }
    }

    private void onAcceptClick(View v) {
        if (listener != null) listener.onAccept(selectedIndex);
    }

    private void onCancelClick(View v) {
        if (listener != null) listener.onCancel2();
    }

    public FrameListener listener = null;

    public FrameFragment setListener(FrameListener listener) {
        this.listener = listener;
        return FrameFragment.this;
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.bg_freestyle_adapter, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            String imagePath = "file:///android_asset/" + frameIconPaths.get(position);
            // vi tri 0 la "khong co khung"
            Glide.with(hostActivity).asBitmap()
                    .load(position == 0 ? R.drawable.ic_none : imagePath)
                    .into(holder.thumbnail);

            holder.selectedOverlay.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return frameIconPaths.size();
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView thumbnail;
            public View selectedOverlay;

            public FrameViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.img_bg_free);
                selectedOverlay = itemView.findViewById(R.id.view_selected);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A negative position means the holder has no bound adapter position, so the tap
                // is ignored.
                int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                if (absoluteAdapterPosition < 0) return;
                // Tapping the row that is already selected does nothing, so onItemSelected fires
                // only on a real change.
                if(FrameFragment.this.selectedIndex == absoluteAdapterPosition) return;
                int oldSel = FrameFragment.this.selectedIndex;
                FrameFragment.this.selectedIndex = absoluteAdapterPosition;
                // Rebinding the new and old rows moves the overlay: with 4 selected and 1 tapped,
                // row 1 shows it and row 4 hides it.
                notifyItemChanged(absoluteAdapterPosition);
                notifyItemChanged(oldSel);
                if (listener != null) {
                    listener.onItemSelected(absoluteAdapterPosition);
                }
            }
        }
    }
}
