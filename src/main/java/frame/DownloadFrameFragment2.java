/*
 * Shows the downloadable frames for one photo count in a two-column staggered grid and lets the
 * user download or pick them. onCreate turns the tab id into imageCount, and initViews builds the
 * adapter and calls checkInternetAndLoad, which probes connectivity off the main thread and then
 * runs FrameListLoadTask. That task reads the frame JSON, builds one FrameModel per entry through
 * parseFrames, and swaps the result into the shared frames list that DownloadAdapter reads.
 * Download taps start DownloadService and mark the model locked, and refreshFrame and
 * clearSelection later rebuild or unlock entries so the grid matches what is on disk.
 */
package frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseFragment;
import app.debug.DebugLog;
import app.storage.IndexFormatter;
import app.svg.SvgParser;
import app.util2.AppUtils;
import app.util2.FrameDataLoader;
import app.util2.FrameLoader;
import app.util2.StickerPaths;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.service.DownloadService;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.helpers.svg.SVGItem;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class DownloadFrameFragment2 extends BaseFragment {

    /**
     * Argument key under which newInstance stores the tab index that onCreate reads back.
     */
    public static final String TAB_ID = "TAB_ID";
    public int tabId = 0;

    public DownloadAdapter downloadAdapter;
    public ProgressBar progressBar;
    public ImageView noNetworkImage;
    /**
     * Single list backing the adapter. It is replaced wholesale only in
     * FrameListLoadTask.onPostExecute, and refreshFrame and clearSelection edit it one position at
     * a time.
     */
    public final List<FrameModel> frames = new ArrayList<>();

    /**
     * Number of photo slots the frames on this tab hold. It selects the JSON section, the local
     * file paths and the download URLs.
     */
    public int imageCount = 1;

    /**
     * Receives chosen frames. When it is null, taps on downloaded frames do nothing, not even the
     * event log.
     */
    public FrameChooseListener frameListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getInt(TAB_ID);
        }

        // Maps the tab index to a photo count as tabId + 1, so tab 3 gives imageCount 4. An index
        // outside 0 to 7 leaves the default of 1.
        switch (tabId) {
            case 0:
                imageCount = 1;
                break;

            case 1:
                imageCount = 2;
                break;

            case 2:
                imageCount = 3;
                break;

            case 3:
                imageCount = 4;
                break;

            case 4:
                imageCount = 5;
                break;

            case 5:
                imageCount = 6;
                break;

            case 6:
                imageCount = 7;
                break;

            case 7:
                imageCount = 8;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_down_load, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * The tab id travels in the fragment arguments rather than a constructor, so the value comes
     * back with the arguments when the system recreates the fragment.
     */
    public static DownloadFrameFragment2 newInstance(int tabId) {
        DownloadFrameFragment2 fragment = new DownloadFrameFragment2();
        Bundle args = new Bundle();
        args.putInt(TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Repeats the full connectivity check and load, the same path as tapping the no-network image.
     */
    public void retryLoading() {
        checkInternetAndLoad();
    }

    // Checks real connectivity by opening a socket to a public DNS server.
    public static boolean pingInternet() {
        try {
            Socket socket = new Socket();
            // Waits up to 10000 ms for the connection. A timeout or refusal surfaces as an
            // IOException and yields false.
            socket.connect(StickerPaths.probeAddress(), 10000);
            socket.close();
            return true;
        } catch (IOException | OutOfMemoryError e) {
            return false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void checkInternetAndLoad() {
        // Works in two stages: a quick synchronous check that any network is active, then a real
        // socket probe on a pool thread, because network I/O is not allowed on the main thread.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the placeholder image shows at once and no task runs. The
        // progress bar is not touched in this branch.
        if (cm.getActiveNetworkInfo() != null) {
            // The probe result is kept in connected because doInBackground runs on a worker thread
            // and only onPostExecute may touch views.
            new AsyncTask<Void, Void, Void>() {
                public boolean connected;

                @Override
                public void onPreExecute() {
                    noNetworkImage.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public Void doInBackground(Void... voids) {
                    connected = isInternetAvailable();
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    // On failure the no-network image is shown again, and it also serves as the
                    // retry button wired in initViews.
                    if (!connected) {
                        noNetworkImage.setVisibility(View.VISIBLE);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return;
                    } else {
                        noNetworkImage.setVisibility(View.GONE);
                        // The list task shows the progress bar again and hides it when parsing
                        // ends, so the spinner stays up across both tasks.
                        new FrameListLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    super.onPostExecute(aVoid);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            noNetworkImage.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isInternetAvailable() {
        return pingInternet();
    }

    public final void initViews(View view) {
        RecyclerView rvDownload = view.findViewById(R.id.rv_download);
        progressBar = view.findViewById(R.id.progressBar);
        noNetworkImage = view.findViewById(R.id.img_no_network);

        // The adapter exists before the first load starts, so FrameListLoadTask can notify it. It
        // reads the frames field directly and keeps no copy of its own.
        downloadAdapter = new DownloadAdapter();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvDownload.setLayoutManager(gridLayoutManager);
        rvDownload.setAdapter(downloadAdapter);

        checkInternetAndLoad();
        // Tapping the no-network image reruns the whole check, including the socket probe.
        noNetworkImage.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        checkInternetAndLoad();
    }

    /**
     * Rebuilds the model at position from what is on disk now, keeping the label of the current
     * model. If all three local files exist, the model gets local paths and a parsed SVG;
     * otherwise it gets null paths and the remote thumbnail URL. The last constructor flag is
     * always false here, whereas parseFrames takes it from DownloadService.
     */
    public void refreshFrame(int position) {
        String label = frames.get(position).getLabel();

        String xmlPath = StickerPaths.getXmlPath(activity, imageCount, label);
        String pngPath = StickerPaths.getPngPath(activity, imageCount, label);
        String thumb = StickerPaths.getThumbPngPath(activity, imageCount, label);

        File xmlF = new File(xmlPath);
        File pngF = new File(pngPath);
        File thumbF = new File(thumb);
        String iconUrl = StickerPaths.getThumbPngUrl(imageCount, label);

        FrameModel frameModel;
        if (xmlF.exists() && pngF.exists() && thumbF.exists()) {
            SVGItem svgItem = null;
            try {
                // A parse failure is printed and leaves svgItem null. The model is still built
                // with the local paths.
                svgItem = loadSvg(xmlPath);
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
            frameModel = new FrameModel(
                    label,
                    xmlPath,
                    pngPath,
                    thumb,
                    imageCount,
                    svgItem,
                    null,
                    true,
                    false,
                    false
            );
        } else {
            frameModel = new FrameModel(
                    label,
                    null,
                    null,
                    null,
                    imageCount,
                    null,
                    iconUrl,
                    false,
                    false,
                    false
            );
        }

        // Reapplies the expanded flag the same way parseFrames does. The ids are 1-based
        // positions, so an id of 3 marks position 2.
        List<Integer> adFrameTypes = FrameLoader.getFrameTypeIds(imageCount);
        if (adFrameTypes != null && adFrameTypes.contains(position + 1)) {
            frameModel.expanded = true;
        }
        // When the position is in range, only the changed row is rebound.
        if (position < frames.size()) {
            frames.set(position, frameModel);
            downloadAdapter.notifyItemChanged(position);
        } else {
            downloadAdapter.notifyDataSetChanged();
        }
    }

    // Intentionally does nothing.
    public void onDownloadProgress(int position) {}

    /**
     * Clears the locked flag that onDownloadClicked sets, on every frame, and rebinds those rows.
     * onBindViewHolder then swaps the progress layout back to the download button.
     */
    public void clearSelection() {
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i).isLocked()) {
                frames.get(i).setLocked(false);
                downloadAdapter.notifyItemChanged(i);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FrameListLoadTask extends AsyncTask<Void, Void, String> {
        /**
         * Filled on the worker thread and read in onPostExecute. It stays null when parsing fails,
         * which leaves frames untouched.
         */
        public List<FrameModel> loaded;

        @Override
        public void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(Void... voids) {
            String fileContent = "";
            try {
                fileContent = FrameDataLoader.loadFrameDataInfo(getContext());

                // Expected shape: an object keyed by the frame name, holding "item":
                // [{"picture_name", optional "picture_priority"}, ...]. A JSONException is logged
                // and the method returns, and frames keeps what it held.
                JSONObject jsonObject = new JSONObject(fileContent);
                // Picks the section for this photo count. A missing section throws JSONException
                // and ends the parse.
                jsonObject = jsonObject.getJSONObject(StickerPaths.getFrameName(imageCount));
                JSONArray array = jsonObject.getJSONArray("item");

                // The list is built on this worker thread. frames and the adapter change only in
                // onPostExecute, on the main thread.
                loaded = parseFrames(imageCount, array);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return fileContent;
        }

        /**
         * Hides the spinner in every case but replaces frames only when parsing produced a list.
         * notifyDataSetChanged then rebinds every row.
         */
        @Override
        public void onPostExecute(String aVoid) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (loaded != null) {
                frames.clear();
                frames.addAll(loaded);
            }
            if (downloadAdapter != null) {
                downloadAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Returns a new list with one model per array item, in array order. The ad flags are
         * applied only after the whole list is built.
         */
        public final List<FrameModel> parseFrames(int imageCount, JSONArray array) throws JSONException {
            // This local list shadows the fragment field, so parsing never touches the list the
            // adapter is showing.
            List<FrameModel> frames = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String picName = array.getJSONObject(i).getString("picture_name");
                String iconUrl = StickerPaths.getThumbPngUrl(imageCount, picName);

                Log.d("g\u1ea1pgo\u1ea1gpag\u1ead", "===" + iconUrl);
                String xmlPath = StickerPaths.getXmlPath(activity, imageCount, picName);
                String pngPath = StickerPaths.getPngPath(activity, imageCount, picName);
                String thumb = StickerPaths.getThumbPngPath(activity, imageCount, picName);

                FrameModel frameModel;

                File xmlF = new File(xmlPath);
                File pngF = new File(pngPath);
                File thumbF = new File(thumb);

                // Entries without picture_priority default to 1. The value is only stored in
                // sortOrder, and no sorting happens here.
                int priority = 1;
                if (array.getJSONObject(i).has("picture_priority")) {
                    priority = array.getJSONObject(i).getInt("picture_priority");
                    DebugLog.log("co priority: ", priority, "xxx");
                } else {
                    Log.d("xxx", "ko co priority");
                }

                // The label is the picture name. refreshFrame and the download intent both
                // identify the frame by this label.
                String label = picName;
                // A frame counts as downloaded only when the xml, png and thumbnail files all
                // exist. If any one is missing, the model gets the remote icon URL and null paths
                // instead.
                if (xmlF.exists() && pngF.exists() && thumbF.exists()) {
                    SVGItem svgItem = null;
                    try {
                        svgItem = loadSvg(xmlPath);
                    } catch (IOException | XmlPullParserException e) {
                        e.printStackTrace();
                    }
                    // DownloadService is asked by array index i, not by label, so the in-progress
                    // state follows the entry's position in the JSON.
                    boolean isDownloading = DownloadService.isDownloadingFrame(imageCount, i);

                    frameModel = new FrameModel(
                            label,
                            xmlPath,
                            pngPath,
                            thumb,
                            imageCount,
                            svgItem,
                            null,
                            true,
                            false, isDownloading
                    );
                } else {
                    boolean isDownloading = DownloadService.isDownloadingFrame(imageCount, i);

                    frameModel = new FrameModel(
                            label,
                            null,
                            null,
                            null,
                            imageCount,
                            null,
                            iconUrl,
                            false,
                            false, isDownloading
                    );
                }
                frameModel.sortOrder = priority;
                frames.add(frameModel);
            }

            // Marks entries whose 1-based position appears in the id list. With ids [2, 5], the
            // models at indexes 1 and 4 get expanded set. A null list marks nothing.
            List<Integer> adFrameTypes = FrameLoader.getFrameTypeIds(imageCount);
            if (adFrameTypes != null) {
                for (int i = 0; i < frames.size(); i++) {
                    if (adFrameTypes.contains(i + 1)) {
                        frames.get(i).expanded = true;
                    }
                }
            }
            return frames;
        }
    }

    public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

        /**
         * Shared by every bind: a placeholder while the image loads and a fixed decode size of 200
         * by 200.
         */
        public final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_photo_default)
                .override(200, 200);

        @NonNull
        @Override
        public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            return new DownloadViewHolder(layoutInflater.inflate(R.layout.list_frame_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
            FrameModel item = frames.get(position);
            // The badge shows only for expanded frames, and only while MyApplication.isReady() is
            // false.
            if (MyApplication.isReady() || !item.expanded) {
                holder.vipView.setVisibility(View.GONE);
            } else {
                holder.vipView.setVisibility(View.VISIBLE);
            }

            // The locked flag is what keeps the progress layout visible across rebinds after a
            // download tap.
            boolean isDownloading = item.isLocked();
            // Pro models load from getTag and never show the download or progress controls. Other
            // models load the preview and then show either the download button or the progress
            // layout, depending on the locked flag.
            if (item.isPro()) {
               Glide.with(activity).load(item.getTag()).apply(requestOptions).into(
                       holder.thumb
               );
                holder.downloadLayout.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.GONE);
            } else {
                Glide.with(activity).load(item.getPreviewPath())
                        .apply(requestOptions)
                        .into(
                                holder.thumb
                        );
                holder.downloadLayout.setVisibility(isDownloading ? View.GONE : View.VISIBLE);
                holder.progressLayout.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
            }

            // The listeners capture the position and model from the time of binding, so they act
            // on the row as it was when last bound.
            holder.thumb.setOnClickListener(view -> onFrameClicked(position, item, view));
            holder.downloadLayout.setOnClickListener(view -> onDownloadClicked(item, position, holder, view));
        }

        private void onDownloadClicked(FrameModel frameModel, int position, DownloadViewHolder holder, View view) {
            // The network is checked again at tap time. Without it a toast shows, and neither the
            // service nor the row changes.
            if (!AppUtils.isNetworkAvailable(activity)) {
                Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // The service gets the photo count, the label and the adapter position. That position
            // is what refreshFrame takes to rebuild this row.
            Intent intent = new Intent(activity, DownloadService.class);
            intent.setAction("ACTION_DOWNLOAD_FRAME");
            intent.putExtra("EXTRA_IMG_COUNT", imageCount);
            intent.putExtra("EXTRA_FILE_NAME", frameModel.getLabel());
            intent.putExtra("EXTRA_POSITION", position);
            intent.putExtra("EXTRA_HOT_FRAME", false);
            activity.startService(intent);

            // The row switches to progress at once, and setLocked keeps it that way if the row is
            // rebound before clearSelection or refreshFrame runs.
            holder.downloadLayout.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            frameModel.setLocked(true);

            AppUtils.logFrameSelected("on_family_frame_download_clicked", position, imageCount);
        }

        private void onFrameClicked(int position, FrameModel frameModel, View view) {
            if (position < 0) {
                return;
            }
            // Only models built with local paths respond, so taps on remote-only frames are
            // ignored. The files are checked again because they may have been removed since the
            // model was built.
            if (frameModel.getDetail() != null) {
                File fileXml = new File(frameModel.getDetail());
                File fileThumb = new File(frameModel.getIconPath());
                if (fileXml.exists() && fileThumb.exists()) {
                    if (frameListener != null) {
                        frameListener.onFrameChosen(frameModel, imageCount);
                        AppUtils.logFrameSelected("on_frame_selected", position, imageCount);
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.error_file), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        public class DownloadViewHolder extends RecyclerView.ViewHolder {

            public final ImageView thumb;
            public View downloadLayout;
            public View progressLayout;
            public View vipView;

            public DownloadViewHolder(@NonNull View itemView) {
                super(itemView);

                thumb = itemView.findViewById(R.id.img_thumb);
                downloadLayout = itemView.findViewById(R.id.layout_download);
                progressLayout = itemView.findViewById(R.id.layout_progress);
                vipView = itemView.findViewById(R.id.iv_vip);
            }
        }
    }

    /**
     * Implemented by the host to receive a downloaded frame together with its photo count.
     */
    public interface FrameChooseListener {
        void onFrameChosen(FrameModel frameModel, int imageCount);
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public DownloadFrameFragment2 setFrameListener(FrameChooseListener frameListener) {
        this.frameListener = frameListener;
        return this;
    }

    /**
     * Opens the file, parses it with SvgParser and returns the item. I/O and parse errors
     * propagate to the callers, which print them and go on with a null item.
     */
    public static SVGItem loadSvg(String filePath) throws IOException, XmlPullParserException {
        InputStream in = new FileInputStream(filePath);
        SVGItem svgItem = SvgParser.parse(in);
        in.close();
        return svgItem;
    }
}
