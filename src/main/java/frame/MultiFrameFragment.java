/*
 * Lets the user pick saved frames in a two-column grid and delete the picked ones from storage.
 * The frame list, tab and starting position arrive as arguments, and on view setup only the frame
 * at the starting position is marked. Thumbnail taps, the select-all toggle and delete each change
 * the selected flags and selectedCount together, then redraw the counter and the select-all icon.
 * After a deletion the activity is told to refresh the matching tab, and the screen closes when no
 * frames remain.
 */
package frame;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.framestudio.familyframecollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MultiFrameFragment extends BaseFragment {
    public static final String tabIdKey = "KEY_TAB_ID";
    public static final String curPosKey = "KEY_CUR_POS";
    public static final String listFrameKey = "KEY_LIST_FRAME";
    public ImageView selectAllView;
    public TextView selectedCountView;
    public int tabId = 0;
    /**
     * -1 means no frame starts selected; onCreate replaces it with the argument value.
     */
    public int curPos = -1;
    /**
     * Each mark is kept in a FrameModel's selected field, so the list and the adapter share the
     * same selection state.
     */
    public final List<FrameModel> frames = new ArrayList<>();
    public MultiFrameAdapter adapter;
    /**
     * Must equal the number of frames whose flag is set, because updateSelectionUi and
     * deleteSelected rely on it.
     */
    public int selectedCount = 0;

    public static String stripExtension(String str) {
        // For "/a/frame.png", pos is 8 and the result is "/a/frame".
        int pos = str.lastIndexOf("."); // Find last occurrence of "."
        // in string.
        try {
            // With no dot, pos is -1 and substring throws StringIndexOutOfBoundsException, which
            // is caught here.
            return str.substring(0, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No dot found: return the string unchanged.
        return str;
    }

    public final void deleteSelected() {
        int i;
        File file;
        File file2;

        if (selectedCount == 0) {
            Toast.makeText(activity, getString(R.string.no_file_selected), Toast.LENGTH_SHORT).show();
        } else {
            // A non-zero count with an empty list does nothing.
            if (frames.size() > 0) {
                List<FrameModel> list2 = new ArrayList<>();
                // Selected frames lose their files, and the rest are collected in order into
                // list2, which then replaces frames.
                for (i = 0; i < frames.size(); i++) {
                    FrameModel item = frames.get(i);
                    if (item.selected) {
                        File imgFile = new File(item.getIconPath());
                        File file1 = new File(item.getDetail());
                        file2 = new File(item.getTag());
                        // A selected frame can have up to four files: icon, detail, tag, and the
                        // detail path with its extension swapped for .zip, so "/a/frame.png" gives
                        // "/a/frame.zip". Files that do not exist are skipped.
                        file = new File(stripExtension(item.getDetail()) + ".zip");
                        if (imgFile.exists())
                            imgFile.delete();
                        if (file1.exists())
                            file1.delete();
                        if (file2.exists())
                            file2.delete();
                        if (file.exists())
                            file.delete();
                    } else {
                        list2.add(item);
                    }
                }
                frames.clear();
                frames.addAll(list2);
                // Every remaining frame is unselected, so the count resets to 0 before the UI is
                // redrawn.
                selectedCount = 0;
                updateSelectionUi();
                // The activity is given a one-based tab number, hence tabId + 1, so tab 0 is
                // reported as 1.
                adapter.notifyDataSetChanged();
                ((MainActivity)activity).notifyFragmentsRefresh(tabId + 1);

                // An emptied list closes the screen with a back press.
                if (frames.size() == 0)
                    activity.onBackPressed();
            }
        }
    }

    public final void selectCurrent() {
        // Rebuilds the count from scratch so it matches the flags. Only the frame at curPos ends
        // up selected, and a curPos of -1 or one out of range leaves none selected.
        selectedCount = 0;
        if (frames.size() > 0) {
            for (int i = 0; i < frames.size(); i++) {
                if(curPos == i) {
                    frames.get(i).selected = true;
                    selectedCount++;
                } else
                    frames.get(i).selected = false;
            }
        }
    }

    public final void toggleSelectAll() {
        // Any unselected frame means select all, and only a full selection switches to none: with
        // 2 of 5 selected, all 5 become selected and the count is 5.
        if (selectedCount < frames.size()) {
            for (int i = 0; i < frames.size(); i++)
                frames.get(i).selected = true;
            selectedCount = frames.size();
        } else {
            for (int i = 0; i < frames.size(); i++)
                frames.get(i).selected = false;
            selectedCount = 0;
        }
        updateSelectionUi();
        adapter.notifyDataSetChanged();
    }

    public final void setupViews(View view) {
        // Runs before the adapter and counter exist, so the first bind and the first
        // updateSelectionUi already see the starting selection.
        selectCurrent();

        selectAllView = view.findViewById(R.id.img_select_all);
        selectedCountView = view.findViewById(R.id.tv_num_frame_select);
        TextView deleteView = view.findViewById(R.id.tv_delete);
        RecyclerView recyclerView = view.findViewById(R.id.rv_multi_frame);
        adapter = new MultiFrameAdapter();

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        // Needs selectAllView and selectedCountView, which are looked up above, so it must not run
        // earlier.
        updateSelectionUi();

        selectAllView.setOnClickListener(this::onSelectAllClicked);
        deleteView.setOnClickListener(this::onDeleteClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_frame, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tabId = getArguments().getInt(tabIdKey);
            curPos = getArguments().getInt(curPosKey);
            final ArrayList<FrameModel> frames = getArguments().getParcelableArrayList(listFrameKey);

            // A null or empty list leaves frames empty.
            if(frames != null) {
                if(frames.size() > 0) {
                    this.frames.clear();
                    this.frames.addAll(frames);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void onSelectAllClicked(View v) {
        toggleSelectAll();
    }

    @SuppressLint("SetTextI18n")
    public final void updateSelectionUi() {
        // An empty list with a count of 0 counts as fully selected and shows the checked icon.
        if (selectedCount == frames.size())
            selectAllView.setImageResource(R.drawable.ic_checked_studio);
        else
            selectAllView.setImageResource(R.drawable.ic_uncheck_studio);

        if (selectedCount == 0)
            selectedCountView.setText(activity.getString(R.string.select_file));
        else
            selectedCountView.setText(selectedCount + "");
    }

    private void onDeleteClicked(View v) {
        deleteSelected();
    }

    public static MultiFrameFragment newInstance(int tabId, ArrayList<FrameModel> frames, int curPos) {
        MultiFrameFragment fragment = new MultiFrameFragment();
        Bundle args = new Bundle();

        args.putInt(tabIdKey, tabId);
        args.putInt(curPosKey, curPos);
        args.putParcelableArrayList(listFrameKey, frames);
        fragment.setArguments(args);

        return fragment;
    }

    public class MultiFrameAdapter extends RecyclerView.Adapter<MultiFrameAdapter.MultiFrameViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull MultiFrameViewHolder holder, int position) {
            final FrameModel item = frames.get(position);

            // Disk and memory caching are both off, so each bind decodes the tag file again and
            // shows its current contents.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_photo_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

            File file = new File(item.getTag());

            com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(activity).load(file);

            com.bumptech.glide.RequestBuilder<Drawable> fullRequest = com.bumptech.glide
                    .Glide.with(activity).load(file).thumbnail(thumbnailRequest.apply(RequestOptions.overrideOf(80, 80)));

            fullRequest.apply(options).override(200, 200).into(MultiFrameViewHolder.getThumb(holder));
            holder.selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            // position is captured at bind time, and each rebind attaches a new listener.
            holder.thumbView.setOnClickListener(v -> onItemClicked(item, position, v));
        }

        private void onItemClicked(FrameModel item, int position, View v) {
            // The count is adjusted from the old flag before the flag flips, which keeps the two
            // in step.
            if (item.selected)
                selectedCount--;
            else
                selectedCount++;

            item.selected = !item.selected;
            notifyItemChanged(position);
            updateSelectionUi();
        }

        @NonNull
        @Override
        public MultiFrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            return new MultiFrameViewHolder(inflater.inflate(R.layout.list_frame_multi_adapter, parent, false));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public class MultiFrameViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbView;
            public final View selectedView;

            public MultiFrameViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbView = itemView.findViewById(R.id.img_thumb);
                selectedView = itemView.findViewById(R.id.view_selected);
            }

            public static ImageView getThumb(MultiFrameViewHolder holder) {
                return holder.thumbView;
            }

            public static View getSelectedOverlay(MultiFrameViewHolder holder) {
                return holder.selectedView;
            }
        }
    }
}
