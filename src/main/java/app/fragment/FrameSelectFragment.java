/*
 * Runs a frame picker built from two horizontal lists: a strip of eight fixed category labels and
 * a strip of frames that FrameLoader loads for the frame count categoryIndex + 1. The fragment and
 * both inner adapters share the mutable fields frames, categoryIndex, selectedPosition and
 * selectedFrame. Setup runs from onViewCreated: initViews first calls initSelection, which picks
 * the category and row from selectedFrame, and only then builds the adapters. Category taps reload
 * the frame list. Frame taps check files on disk and report to the FrameSelectListener, while the
 * download button opens a DownloadFrameFragment that reports back through onDataChanged and
 * onFrameSelected.
 */
package app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.FrameLoader;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.framestudio.familyframecollage.R;

import frame.DownloadFrameFragment;
import app.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FrameSelectFragment extends BaseFragment implements
        DownloadFrameFragment.DownloadFrameListener {
    /**
     * Backing list of FrameTreeAdapter; it is always refilled in place with clear and addAll, so
     * the adapter keeps reading the same list object.
     */
    public final List<FrameModel> frames = new ArrayList<>();
    public int selectedPosition = 0;
    /**
     * Index i lists frames with i + 1 slots, e.g. index 2, "3 Frame", makes FrameLoader load with
     * count 3.
     */
    public final String[] categoryNames = {
            "1 Frame",
            "2 Frame",
            "3 Frame",
            "4 Frame",
            "5 Frame",
            "6 Frame",
            "7 Frame",
            "8 Frame"
    };
    public FrameSelectListener listener = null;
    public FrameModel selectedFrame;
    /**
     * Zero-based category; each load passes categoryIndex + 1, and CategoryAdapter paints this row
     * in the accent colour.
     */
    public int categoryIndex = 0;
    /**
     * Both adapters are created in initViews, so reloadFrames, onDataChanged and onFrameSelected
     * need the view to have been created first.
     */
    public FrameTreeAdapter treeAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * The frame is kept only in a field, not in the arguments bundle; if it is null, initSelection
     * returns before loading and frames stays empty until reloadFrames runs.
     */
    public static FrameSelectFragment newInstance(FrameModel frameModel) {
        FrameSelectFragment fragment = new FrameSelectFragment();
        fragment.selectedFrame = frameModel;
        return fragment;
    }

    /**
     * Redraws the rows already in frames without asking FrameLoader again, and does nothing unless
     * MyApplication.isReady() is true.
     */
    @Override
    public void onDataChanged() {
        if (!MyApplication.isReady()) return;
        treeAdapter.notifyDataSetChanged();
    }

    /**
     * count is the slot count of the chosen frame, so count 4 gives category index 3 ("4 Frame");
     * the category strip and frame list are refreshed before the outer listener hears of it, and
     * nothing changes if no listener is set.
     */
    @Override
    public void onFrameSelected(FrameModel frameModel, int count) {
        if (listener != null) {
            selectedFrame = frameModel;
            categoryIndex = count - 1;
            categoryAdapter.notifyDataSetChanged();
            reloadFrames();
            listener.onFrameSelected(frameModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_frame, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        onViewsInitialized();
    }

    /**
     * Derives the category from the selected frame's count, loads that list, then looks for the
     * first frame with an equal icon path; with no match the row falls back to 0.
     */
    public final void initSelection() {
        if (selectedFrame == null) return;
        categoryIndex = selectedFrame.getCount() - 1;

        frames.clear();
        frames.addAll(FrameLoader.loadAllFrames(activity, categoryIndex + 1));

        this.selectedPosition = 0;
        for (int ii =0;ii<frames.size();ii++){
            if(frames.get(ii).getIconPath().equals(selectedFrame.getIconPath())){
                this.selectedPosition = ii;
                break;
            }
        }
    }

    public final void initViews(View view) {
        // Must come before the adapters are built so that the first layout and both
        // scrollToPosition calls use the loaded list and the chosen indexes.
        initSelection();

        View back = view.findViewById(R.id.img_hide);
        RecyclerView rcv = view.findViewById(R.id.rv_tree);
        treeAdapter = new FrameTreeAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        rcv.setAdapter(treeAdapter);
        rcv.scrollToPosition(selectedPosition);

        RecyclerView rvCategory = view.findViewById(R.id.rv_category);
        categoryAdapter = new CategoryAdapter();
        rvCategory.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.scrollToPosition(categoryIndex);

        back.setOnClickListener(v -> onHideClicked());
        view.findViewById(R.id.imgDownLoad).setOnClickListener(v -> onDownloadClicked());
    }


    /**
     * Reloads only when the given index is exactly one above categoryIndex, and leaves
     * categoryIndex unchanged, so with categoryIndex 1 a page index of 2 reloads the count-2 list.
     */
    public void onCategoryPageChanged(int categoryIndex) {
        if (categoryIndex == this.categoryIndex + 1) {
            reloadFrames();
        }
    }

    /**
     * Unlike initSelection, selectedPosition keeps its old value when no frame matches the icon
     * path or no frame is selected.
     */
    public final void reloadFrames() {
        frames.clear();
        frames.addAll(FrameLoader.loadAllFrames(activity, categoryIndex + 1));

        // The null check sits inside the loop, so an unset selectedFrame skips every match and
        // selectedPosition stays as it was.
        for (int ii =0;ii<frames.size();ii++){
            if(selectedFrame != null && frames.get(ii).getIconPath().equals(selectedFrame.getIconPath())){
                this.selectedPosition = ii;
                break;
            }
        }

        // A full refresh is used because the new list may differ in size and content from the old
        // one.
        treeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public FrameSelectFragment setListener(FrameSelectListener listener) {
        this.listener = listener;
        return this;
    }

    private void onHideClicked() {
        if (listener != null) {
            listener.onFrameHideRequested();
        }
    }

    private void onDownloadClicked() {
        // With no network only a toast is shown and no download screen opens.
        if (!AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        ((MainActivity) activity).addFragmentAllowingStateLoss(DownloadFrameFragment.newInstance(categoryIndex).setListener(this));
        AppUtils.showInterstitial(getActivity());
    }

    public void refresh() {
        reloadFrames();
    }

    public interface FrameSelectListener {
        void onFrameHideRequested();
        void onFrameSelected(FrameModel model);
    }

    public class FrameTreeAdapter extends RecyclerView.Adapter<FrameTreeAdapter.FrameTreeHolder> {
        /**
         * Used only for pro frames: a 124 by 124 placeholder-backed load with both disk and memory
         * caching turned off, so each bind reads the source again.
         */
        public final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_photo_default).override(124,124).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        @NonNull
        @Override
        public FrameTreeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new FrameTreeHolder(inflater.inflate(R.layout.list_tree_adapter,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameTreeHolder holder, int position) {
            FrameModel model = frames.get(position);

            // Kiểm tra trạng thái premium
            if (!MyApplication.isReady() && model.expanded) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            if (model.isFree()) {
                String path = "file:///android_asset/";
                Uri uri = Uri.parse(model.getTag());
                path += uri;
                com.bumptech.glide.Glide.with(activity).asBitmap().load(path).override(124, 124).into(holder.image);
                holder.downloadLayout.setVisibility(View.GONE);
            } else if(model.isPro()){
                com.bumptech.glide.Glide.with(activity).load(model.getTag()).apply(options).into(holder.image);
                holder.downloadLayout.setVisibility(View.GONE);
            }else {
                holder.downloadLayout.setVisibility(View.VISIBLE);
            }

            // The mark follows selectedFrame's icon path, not selectedPosition, and appears only
            // for pro frames; a matching free frame gets no mark.
            if (selectedFrame != null && model.getIconPath().equals(selectedFrame.getIconPath())) {
                if (model.isPro()) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                }else{
                    holder.selectedMark.setVisibility(View.GONE);
                }
            }else{
                holder.selectedMark.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public class FrameTreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image;
            public View selectedMark;
            public View downloadLayout;
            public View vipIcon;

            public FrameTreeHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imgMagazine);
                selectedMark = itemView.findViewById(R.id.view_selected);
                downloadLayout = itemView.findViewById(R.id.layout_download);
                vipIcon = itemView.findViewById(R.id.iv_vip); // phải khớp với XML
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int pos = getAbsoluteAdapterPosition();
                // A negative position means the holder is no longer bound to a row, so the click
                // is ignored.
                if (pos < 0) return;

                // The highlight moves before the file check, so selectedPosition changes even when
                // the file check below rejects the frame and the selection is not reported.
                int oldPos = selectedPosition;
                selectedPosition = pos;
                FrameTreeAdapter.this.notifyItemChanged(oldPos);
                FrameTreeAdapter.this.notifyItemChanged(pos);

                FrameModel model = frames.get(pos);
                if (model != null && listener != null) {
                    // Frames that are not free need both their detail folder and their icon file
                    // on disk; if either is missing, a toast is shown and selectedFrame keeps its
                    // old value.
                    if (!model.isFree()) {
                        File folder = new File(model.getDetail());
                        File file = new File(model.getIconPath());
                        if (!folder.exists() || !file.exists()) {
                            Toast.makeText(activity, getString(R.string.error_file), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    selectedFrame = model;
                    listener.onFrameSelected(model);
                    // The logged position is zero-based while the category is logged one-based,
                    // e.g. the first frame of "2 Frame" logs 0 and 2.
                    AppUtils.logFrameSelected("on_frame_selected", pos, categoryIndex + 1);
                }
            }
        }
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
        @NonNull
        @Override
        public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new CategoryHolder(inflater.inflate(R.layout.category_frame_adapter,
                    parent,
                    false));
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
            String category = categoryNames[position];
            holder.categoryText.setText(category);

            // Only the row equal to categoryIndex gets the accent colour; all others are drawn
            // grey.
            if(position==categoryIndex){
                holder.categoryText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }else{
                holder.categoryText.setTextColor(activity.getResources().getColor(R.color.colorGrayDark));
            }
        }

        @Override
        public int getItemCount() {
            return categoryNames.length;
        }

        public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView categoryText;

            public CategoryHolder(@NonNull View itemView) {
                super(itemView);
                categoryText = itemView.findViewById(R.id.tvCategory);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Repaints the new and previous category rows, then reloads frames for the new
                // count; selectedFrame is kept, so selectedPosition moves only if that frame
                // appears in the new list.
                int pos = getAbsoluteAdapterPosition();
                int lastCategoryPos = categoryIndex;
                categoryIndex = pos;

                CategoryAdapter.this.notifyItemChanged(pos);
                CategoryAdapter.this.notifyItemChanged(lastCategoryPos);

                reloadFrames();
            }
        }
    }
}
