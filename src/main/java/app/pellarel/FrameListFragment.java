/*
 * Shows one category's hot frames for one photo count in a two-column grid, marks each as
 * downloaded or not by checking its files in getFrameDir, and starts DownloadService for missing
 * ones. Rows appear only once showCategory has set rootPath and category: onViewCreated loads at
 * once if they are already set, and otherwise showCategory loads when the adapter exists.
 * loadFrames rebuilds every row through buildFrame, while updateSelection rebuilds a single row
 * after its files change. The fragment and its adapter share rootPath, category and frameCount,
 * which together pick both the local folder and the remote URL.
 */
package app.pellarel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.helpers.svg.SVGItem;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.CategoryItem;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.service.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.frame.FrameDirs;
import app.svg.SvgParser;
import app.util2.AppUtils;
import app.util2.FrameLoader;
import app.util2.StickerPaths;

/**
 * One tab of the hot frames screen: the frames of the shown category that hold frameCount photos
 * (1 or 2). The category has getCount() 1-photo and getExtraCount() 2-photo frames, named "1", "2",
 * ... On the server they lie under BASE_URL + root_path + the category's path + "/<n>/"
 * (thumb_<name>.png, <name>.zip holding <name>.xml, <name>.png and thumb_<name>.png); a download
 * by DownloadService unzips into getFrameDir. Downloaded frames can be picked; the pick reports the
 * category's id. VIP frames (FrameLoader.getFrameTypeIds, 1-based) carry the VIP mark.
 */
public class FrameListFragment extends BaseFragment {
    /**
     * Argument key: newInstance stores the photo count under it and onCreate reads it back.
     */
    public static final String FRAME_COUNT = "FRAME_COUNT";

    /**
     * Photo count of the rows: 1 takes category.getCount() frames and any other value
     * getExtraCount(); it is also a path segment of the local folder and the remote URL.
     */
    public int frameCount = 1;
    /**
     * Server path prefix placed between StickerPaths.BASE_URL and the category path; only
     * showCategory sets it, so remote URLs need that call first.
     */
    public String rootPath;
    /**
     * Null until showCategory; loadFrames and buildFrame dereference it, while onViewCreated and
     * updateSelection check it first.
     */
    public CategoryItem category;
    /**
     * Grid rows: index i holds the frame named i + 1. loadFrames refills the list and
     * updateSelection replaces single entries.
     */
    public final List<FrameModel> frames = new ArrayList<>();
    /**
     * Null until onViewCreated; showCategory uses it to tell whether the view exists yet.
     */
    public FrameAdapter adapter;
    public View progressBar;
    /**
     * Receives picks of downloaded frames; while it is null, taps on thumbnails do nothing.
     */
    public OnFrameClickListener listener = null;

    public interface OnFrameClickListener {
        /**
         * frames is the photo count and categoryId the id of the category shown.
         */
        void onFrameChosen(FrameModel frameModel, int frames, int categoryId);
    }

    /**
     * Passes the photo count as a fragment argument, so onCreate can read it again after the
     * fragment is recreated.
     */
    public static FrameListFragment newInstance(int frameCount) {
        FrameListFragment fragment = new FrameListFragment();
        Bundle args = new Bundle();
        args.putInt(FRAME_COUNT, frameCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this fragment so the call can be chained after newInstance.
     */
    public FrameListFragment withListener(OnFrameClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Folder of the downloaded hot frames of one category and photo count, created when missing:
     * from API 30 under the app's external Downloads folder (or its files folder), below that
     * FrameDirs.RESULT_DIR + "PellaRel/<id>/<n>/".
     */
    public static String getFrameDir(Context context, int categoryId, int frameCount) {
        String base = FrameDirs.RESULT_DIR;
        if (Build.VERSION.SDK_INT >= 30) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = context.getFilesDir();
            // The trailing "/" lets both branches share the same "PellaRel/..." suffix.
            base = dir.getAbsolutePath() + "/";
        }
        String dir = base + "PellaRel/" + categoryId + "/" + frameCount + "/";
        // Runs on every call with its result ignored; buildFrame calls it for each row, and an
        // existing folder is left as it is.
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * Remote folder that thumbnails and zips are appended to: rootPath "frames/", category path
     * "love" and count 2 give BASE_URL + "frames/love/2/".
     */
    public static String getRemoteDir(String rootPath, CategoryItem category, int frameCount) {
        return StickerPaths.BASE_URL + rootPath + category.getPath() + "/" + frameCount + "/";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 1 when the argument is missing; showCategory may overwrite it later.
            frameCount = getArguments().getInt(FRAME_COUNT, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_hot_frame, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        adapter = new FrameAdapter();
        // The grid stays empty until loadFrames fills frames.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        // The category arrives from PellaRelFragment once its list is loaded.
        progressBar.setVisibility(category == null ? View.VISIBLE : View.GONE);
        if (category != null) loadFrames();
    }

    /**
     * Only stores the values while the view does not exist; onViewCreated then loads, because it
     * finds category set.
     */
    public void showCategory(String rootPath, CategoryItem category, int frameCount) {
        this.rootPath = rootPath;
        this.category = category;
        this.frameCount = frameCount;
        if (adapter != null) {
            // Hides the spinner that onViewCreated showed while no category was set.
            progressBar.setVisibility(View.GONE);
            loadFrames();
        }
    }

    /**
     * The frame at position changed on disk (a download ended): its row is rebuilt, if the
     * category shown is still categoryId.
     */
    public void updateSelection(int position, int categoryId) {
        // Ignores a call for another category, since showCategory may have replaced it in the
        // meantime, or for a row past the current list.
        if (category == null || category.getId() != categoryId || position >= frames.size()) return;
        frames.set(position, buildFrame(position));
        adapter.notifyItemChanged(position);
    }

    public final void loadFrames() {
        frames.clear();
        // Example: frameCount 2 with getExtraCount() 6 gives rows named "1" to "6".
        int size = frameCount == 1 ? category.getCount() : category.getExtraCount();
        for (int i = 0; i < size; i++) {
            frames.add(buildFrame(i));
        }
        // Refreshes the whole list, because its size may differ from the previous category's.
        adapter.notifyDataSetChanged();
    }

    /**
     * The frame at position as on disk now: downloaded when its three files exist, otherwise with
     * the server's thumbnail, locked while DownloadService is fetching it.
     */
    public final FrameModel buildFrame(int position) {
        // Names are 1-based: position 0 is frame "1", with files 1.xml, 1.png and thumb_1.png.
        String name = String.valueOf(position + 1);
        String dir = getFrameDir(activity, category.getId(), frameCount);
        String xml = dir + name + ".xml";
        String png = dir + name + ".png";
        String thumb = dir + "thumb_" + name + ".png";
        FrameModel frame;
        // All three files must exist; if any one is missing, the row takes the remote branch and
        // offers the download again.
        if (new File(xml).exists() && new File(png).exists() && new File(thumb).exists()) {
            SVGItem svg = null;
            try (InputStream in = new FileInputStream(xml)) {
                // A parse failure is only logged; the frame is still built from its local files,
                // with a null layout.
                svg = SvgParser.parse(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            frame = new FrameModel(name, xml, png, thumb, frameCount, svg, null, true, false, false);
        } else {
            String thumbUrl = getRemoteDir(rootPath, category, frameCount) + "thumb_" + name + ".png";
            // Asks DownloadService whether this position is still being fetched, so a rebuilt row
            // can reflect a download that is still running.
            frame = new FrameModel(name, null, null, null, frameCount, null, thumbUrl, false, false,
                    DownloadService.isDownloadingHotFrame(category.getId(), frameCount, position));
        }
        // VIP ids are 1-based like the names, hence position + 1; expanded holds the VIP flag that
        // onBindViewHolder reads.
        frame.expanded = FrameLoader.getFrameTypeIds(frameCount).contains(position + 1);
        return frame;
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        /**
         * Thumbnails are decoded at 200x200, with the placeholder shown until they load.
         */
        public final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_photo_default)
                .override(200, 200);

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FrameViewHolder(LayoutInflater.from(activity).inflate(R.layout.hot_frame_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            FrameModel frame = frames.get(position);
            // The VIP mark shows only when MyApplication.isReady() is false and the frame is
            // flagged VIP.
            holder.vipView.setVisibility(!MyApplication.isReady() && frame.expanded ? View.VISIBLE : View.GONE);
            // When isPro() is true, the thumbnail comes from the local file in getTag(); otherwise
            // getPreviewPath() is loaded, and isLocked() picks between the download button and the
            // progress view.
            if (frame.isPro()) {
                Glide.with(activity).load(new File(frame.getTag())).apply(options).into(holder.thumb);
                holder.downloadLayout.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.GONE);
            } else {
                Glide.with(activity).load(frame.getPreviewPath()).apply(options).into(holder.thumb);
                holder.downloadLayout.setVisibility(frame.isLocked() ? View.GONE : View.VISIBLE);
                holder.progressLayout.setVisibility(frame.isLocked() ? View.VISIBLE : View.GONE);
            }
            // Listeners are set again on every bind, because a recycled row may now hold another
            // frame.
            holder.thumb.setOnClickListener(v -> onFrameClicked(frame, position));
            holder.downloadLayout.setOnClickListener(v -> onDownloadClicked(frame, position, holder));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        private void onFrameClicked(FrameModel frame, int position) {
            // Only frames with isPro() true can be chosen, and only while a listener is set.
            if (!frame.isPro() || listener == null) return;
            // The files are checked again at tap time, since they may have been removed after the
            // row was built.
            if (new File(frame.getDetail()).exists() && new File(frame.getIconPath()).exists()) {
                listener.onFrameChosen(frame, frameCount, category.getId());
                AppUtils.logPellaRelSelected("on_hot_frame_selected", position, frameCount);
            } else {
                Toast.makeText(activity, getString(R.string.error_file), Toast.LENGTH_SHORT).show();
            }
        }

        private void onDownloadClicked(FrameModel frame, int position, FrameViewHolder holder) {
            // Without a network connection nothing is started and the row keeps its download
            // button.
            if (!AppUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // The service receives the zip URL and the same folder that buildFrame checks, so the
            // unzipped files are found the next time the row is rebuilt.
            Intent intent = new Intent(activity, DownloadService.class);
            intent.setAction(DownloadService.ACTION_DOWNLOAD_FRAME);
            intent.putExtra(DownloadService.EXTRA_IMG_COUNT, frameCount);
            intent.putExtra(DownloadService.EXTRA_FILE_NAME, frame.getLabel());
            intent.putExtra(DownloadService.EXTRA_POSITION, position);
            intent.putExtra(DownloadService.EXTRA_HOT_FRAME, true);
            intent.putExtra(DownloadService.EXTRA_CATEGORY_ID, category.getId());
            intent.putExtra(DownloadService.EXTRA_URL, getRemoteDir(rootPath, category, frameCount) + frame.getLabel() + ".zip");
            intent.putExtra(DownloadService.EXTRA_DIR, getFrameDir(activity, category.getId(), frameCount));
            activity.startService(intent);

            // Locks the model as well as switching the views, so a rebind before the download
            // ends, which reads isLocked(), also shows progress.
            frame.setLocked(true);
            holder.downloadLayout.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            AppUtils.logPellaRelSelected("on_hot_frame_download_clicked", position, frameCount);
        }

        /**
         * Views of one grid cell, looked up once when the holder is created.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumb;
            public final View vipView;
            public final View downloadLayout;
            public final View progressLayout;

            public FrameViewHolder(@NonNull View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_thumb);
                vipView = itemView.findViewById(R.id.iv_vip);
                downloadLayout = itemView.findViewById(R.id.layout_download);
                progressLayout = itemView.findViewById(R.id.layout_progress);
            }
        }
    }
}
