/*
 * Shows the frames of one category tab in a two-column grid and lets the user download or pick
 * each one. onCreate turns the tab argument into tabIndex, and onViewCreated builds the grid and
 * starts loadFrameList. loadFrameList checks the network and then runs FrameListLoadTask, which
 * reads the frame JSON and fills the shared frames list. Each entry is local when its xml, png and
 * thumbnail files are all on disk, and remote otherwise. The download control runs
 * FrameDownloadTask, which fetches the three files and swaps in a local entry. Tapping a thumbnail
 * passes its model to the registered listener.
 */
package frame;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.b.m0_2;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.helpers.svg.SVGItem;

import app.util2.FrameDataLoader;
import app.util2.StickerPaths;
import app.storage.IndexFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.debug.DebugLog;
import app.base.BaseFragment;
import app.frame.FrameDirs;
import app.svg.SvgParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All three tasks and the adapter are inner classes that read tabIndex, activity and the frames
 * list of the enclosing fragment. Every change to frames happens in an onPostExecute, so the list
 * is only changed on the main thread.
 */
public class FrameTabFragment extends BaseFragment {
    public static final String TAB_ID_KEY = "TAB_ID";
    /**
     * Raw tab id from the arguments; it stays 0 when no arguments were set.
     */
    public int tabId = 0;
    public FrameAdapter frameAdapter;
    /**
     * Backs the adapter; positions in this list are the adapter positions that FrameDownloadTask
     * replaces.
     */
    public final List<FrameModel> frames = new ArrayList<>();
    public AVLoadingIndicatorView loadingIndicator;
    public ImageView noNetworkImage;
    /**
     * One-based index used for every path, URL and JSON key; the default of 1 covers tab ids
     * outside 0 to 7.
     */
    public int tabIndex = 1;

    /**
     * The tab id is put in the arguments bundle, which the fragment reads back in onCreate.
     */
    public static FrameTabFragment newInstance(int tabId) {
        FrameTabFragment fragment = new FrameTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_ID_KEY, tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_down_load, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getInt(TAB_ID_KEY);
        }
        // Shifts the zero-based tab id up by one, so tabId 3 gives tabIndex 4; an id such as 9
        // matches no case and keeps tabIndex at 1.
        switch (tabId){
            case 0:
                tabIndex = 1;
                break;
            case 1:
                tabIndex = 2;
                break;
            case 2:
                tabIndex = 3;
                break;
            case 3:
                tabIndex = 4;
                break;
            case 4:
                tabIndex = 5;
                break;
            case 5:
                tabIndex = 6;
                break;
            case 6:
                tabIndex = 7;
                break;
            case 7:
                tabIndex = 8;
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
    /**
     * The adapter is attached before loadFrameList runs, so the later notifyDataSetChanged reaches
     * a grid that is already bound.
     */
    public final void initViews(View view) {
        RecyclerView rvDownLoad = view.findViewById(R.id.rv_download);
        loadingIndicator = view.findViewById(R.id.indicatorView);
        noNetworkImage = view.findViewById(R.id.img_no_network);
        frameAdapter = new FrameAdapter();
        rvDownLoad.setLayoutManager(new GridLayoutManager(activity, 2));
        rvDownLoad.setAdapter(frameAdapter);
        loadFrameList();
    }
    @SuppressLint("StaticFieldLeak")
    public final void loadFrameList() {
        // First check: with no active network info, only the no-network image is shown and no task
        // starts.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            new AsyncTask<Void, Void, Void>() {
                public boolean networkAvailable;

                @Override
                public void onPreExecute() {
                    loadingIndicator.setVisibility(View.VISIBLE);
                }

                @Override
                public Void doInBackground(Void... voids) {
                    // Runs off the main thread because the probe opens a socket and can block for
                    // up to the 10-second connect timeout.
                    networkAvailable = hasInternetConnection();
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    // A failed probe hides the indicator and shows the toast and image; the frame
                    // list is never requested.
                    if (!networkAvailable) {
                        Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        noNetworkImage.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                    } else {
                        // The list load starts only after the probe has succeeded, so each load
                        // makes two background passes in order.
                        FrameListLoadTask frameListLoadTask = new FrameListLoadTask();
                        frameListLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        super.onPostExecute(aVoid);
                    }
                }
            }.execute();
        } else {
            noNetworkImage.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FrameListLoadTask extends AsyncTask<Void, Void, String>{
        @Override
        public String doInBackground(Void... params) {
            // Returns the raw JSON text that onPostExecute parses.
            return FrameDataLoader.loadFrameDataInfo(getContext());
        }

        @Override
        public void onPreExecute() {
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String jsonData) {
            // The indicator is hidden before parsing, so it goes away even when the JSON is bad.
            loadingIndicator.setVisibility(View.GONE);
            JSONArray frameJsonArray;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // The JSON object holds one entry per tab, keyed by the frame name for tabIndex,
                // and each entry holds an "item" array.
                String frameName = StickerPaths.getFrameName(tabIndex);
                frameJsonArray = jsonObject.getJSONObject(frameName).getJSONArray("item");
                // The list is cleared only after the tab's array is found, so a missing key keeps
                // the old entries and skips the refresh.
                frames.clear();
                parseFrames(tabIndex, frameJsonArray);
                frameAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds one FrameModel per array element, in array order. A missing "picture_name" throws
         * JSONException and stops the loop with the earlier items already added.
         */
        public final void parseFrames(int tabIndex, JSONArray frameJsonArray) throws JSONException {
            for (int idx = 0; idx < frameJsonArray.length(); idx++) {
                String frameName = frameJsonArray.getJSONObject(idx).getString("picture_name");
                // Default priority when the item has no "picture_priority".
                int sortOrder = 1;

                if (frameJsonArray.getJSONObject(idx).has("picture_priority")) {
                    sortOrder = frameJsonArray.getJSONObject(idx).getInt("picture_priority");
                    DebugLog.log("co priority: ", sortOrder, "xxx");
                } else {
                    Log.d("xxx", "ko co priority");
                }

                String thumbPngUrl = StickerPaths.getThumbPngUrl(tabIndex, frameName);
                String xmlPath = StickerPaths.getXmlPath(activity, tabIndex, frameName);
                String pngPath = StickerPaths.getPngPath(activity, tabIndex, frameName);
                String thumbPngPath = StickerPaths.getThumbPngPath(activity, tabIndex, frameName);
                File xmlFile = new File(xmlPath);
                File pngFile = new File(pngPath);
                File thumbFile = new File(thumbPngPath);
                // The key is the picture name, which names the local files and the remote ones.
                // FrameDownloadTask takes its key from the frame at its adapter position.
                String key = frameName;
                FrameModel frame;
                // A frame counts as downloaded only when all three files exist; if any one is
                // missing, it is offered for download again.
                if (xmlFile.exists() && pngFile.exists() && thumbFile.exists()) {
                    SVGItem svgObj = null;
                    try {
                        // A parse failure is only logged, so the frame stays local with a null SVG
                        // item.
                        svgObj = loadSvgFromFile(xmlPath);
                    } catch (IOException | XmlPullParserException e) {
                        e.printStackTrace();
                    }
                    frame = new FrameModel(key, xmlPath, pngPath, thumbPngPath, tabIndex, svgObj, null,
                            true, false, false);
                } else {
                    // A remote entry carries no local paths, only the thumbnail URL for the grid.
                    frame = new FrameModel(key, null, null, null, tabIndex, null, thumbPngUrl,
                            false, false, false);
                }
                // The priority is set after construction because both constructor calls leave it
                // out.
                frame.sortOrder = sortOrder;
                frames.add(frame);
            }
        }
    }

    // Checks reachability with a TCP connect to a public DNS server
    public static boolean hasInternetConnection() {
        try {
            Socket socket = new Socket();
            SocketAddress socketAddress = StickerPaths.probeAddress();
            // Success means only that a TCP connect finished within 10 seconds; no data is
            // exchanged.
            socket.connect(socketAddress, 10000);
            socket.close();
            return true;
        } catch (OutOfMemoryError | IOException e) {
            // OutOfMemoryError is caught with IOException, so it also counts as no connection.
            return false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FrameDownloadTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * The row's progress and download views are captured at creation, and the task updates
         * them until it ends.
         */
        public final View progressLayout;
        public final View downloadLayout;
        public final ProgressBar progressBar;
        /**
         * Position in frames that onPostExecute replaces when the download succeeds.
         */
        public final int position;
        public final String key;

        public FrameDownloadTask(View progressLayout, View downloadLayout, ProgressBar progressBar, int position) {
            this.progressLayout = progressLayout;
            this.downloadLayout = downloadLayout;
            this.progressBar = progressBar;
            this.position = position;
            // The key is read once, on the main thread, when the task is built.
            this.key = frames.get(position).getLabel();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // The tab directory is created first so the three output files can be written into
                // it.
                File rootFrameDir = new File(FrameDirs.getDir(activity, tabIndex));
                if (!rootFrameDir.exists()) {
                    rootFrameDir.mkdirs();
                }
                String xmlPath = StickerPaths.getXmlPath(activity, tabIndex, key);
                String pngPath = StickerPaths.getPngPath(activity, tabIndex, key);
                String thumbPngPath = StickerPaths.getThumbPngPath(activity, tabIndex, key);
                String xmlUrl = StickerPaths.getFrameXmlUrl(tabIndex, key);
                String pngUrl = StickerPaths.getFramePngUrl(tabIndex, key);
                String thumbPngUrl = StickerPaths.getThumbPngUrl(tabIndex, key);

                URL url = new URL(xmlUrl);
                URL url2 = new URL(pngUrl);
                URL url3 = new URL(thumbPngUrl);

                // The && chain stops at the first failure, so a failed xml download skips the png
                // and the thumbnail; any exception, such as a bad URL, also gives false.
                return downloadFile(1, url, xmlPath) && downloadFile(2, url2, pngPath) && downloadFile(3, url3, thumbPngPath);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * taskType selects which third of the bar updateProgress fills: 1 for xml, 2 for png, 3
         * for the thumbnail.
         */
        public final boolean downloadFile(int taskType, URL url, String fullySelectFilePath) {
            File downloadFile = new File(fullySelectFilePath);
            // An old file is removed before writing, so a partial file from an earlier failed run
            // is not kept.
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            try {
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length is -1 when the server does not send one, and the guard below then
                // reports 0 percent.
                int fileLength = connection.getContentLength();
                // The bytes come from a second stream opened by url.openStream; the first
                // connection only supplies the length.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(fullySelectFilePath)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Worked example: 512 bytes read of 2048 gives 512 * 100 / 2048 = 25.
                        long percent = fileLength > 0 ? total * 100 / fileLength : 0;
                        updateProgress(taskType, (int) percent);
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                // The file's existence is the only success test; its size is not compared with
                // fileLength.
                if (new File(fullySelectFilePath).exists()) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.GONE);
            // The bar restarts at 0 each time, because the row view may still show an earlier
            // run's progress.
            progressBar.setProgress(0);
        }

        // Each of the three files fills one third of the progress bar
        @SuppressLint("SetTextI18n")
        public final void updateProgress(int taskType, int percent) {
            int total;
            if (taskType == 1) {
                // Integer division: 50 percent of the xml gives 50 * 33 / 100 = 16.
                total = percent * 33 / 100;
            } else if (taskType == 2) {
                total = m0_2.a(percent, 33, 100, 33);
            } else {
                total = m0_2.a(percent, 33, 100, 66);
            }
            // The value is passed through IndexFormatter.concat and parsed back to an int before
            // the clamp.
            total = Integer.parseInt(IndexFormatter.concat(total, ""));
            // Caps the value at 100, the top of the progress bar.
            if (total > 100) {
                total = 100;
            }
            progressBar.setProgress(total);
        }

        @Override
        public void onPostExecute(Boolean success) {
            progressLayout.setVisibility(View.GONE);
            // On success the download control stays hidden and the entry is rebuilt from the local
            // paths, the same way parseFrames builds a local frame.
            if (success) {
                downloadLayout.setVisibility(View.GONE);
                String xmlPath = StickerPaths.getXmlPath(activity, tabIndex, key);
                String pngPath = StickerPaths.getPngPath(activity, tabIndex, key);
                String thumbPngPath = StickerPaths.getThumbPngPath(activity, tabIndex, key);
                SVGItem svgObj = null;
                try {
                    svgObj = loadSvgFromFile(xmlPath);
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }
                FrameModel frameModel = new FrameModel(key, xmlPath, pngPath, thumbPngPath, tabIndex,
                        svgObj, null, true, false, false);
                // Replaces the remote entry in place, so the grid order and the other positions
                // stay the same.
                frames.set(position, frameModel);
                frameAdapter.notifyItemChanged(position);
                ((MainActivity) activity).refreshFirstFragment();
            } else {
                // On failure the download control comes back so the user can try again.
                downloadLayout.setVisibility(View.VISIBLE);
                Toast.makeText(activity, getString(R.string.error_download), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the file, parses it with SvgParser and closes the stream when done; IO and parse
     * errors go to the caller.
     */
    public static SVGItem loadSvgFromFile(@NonNull String xmlPath) throws IOException, XmlPullParserException {
        try (FileInputStream in = new FileInputStream(xmlPath)) {
            return SvgParser.parse(in);
        }
    }

    /**
     * Stays null until setFrameClickListener is called; thumbnail taps are then ignored.
     */
    public OnFrameClickListener frameClickListener = null;

    public interface OnFrameClickListener {
        void onFrameSelected(FrameModel frameModel);
    }

    /**
     * Returns this so the setter can be chained after newInstance.
     */
    public FrameTabFragment setFrameClickListener(OnFrameClickListener listener) {
        this.frameClickListener = listener;
        return this;
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        /**
         * No disk or memory cache is used, so each bind reloads the thumbnail and shows the
         * placeholder until it arrives.
         */
        public RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_photo_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumb;
            public View downloadLayout, progressLayout;
            public ProgressBar progressBar;

            public FrameViewHolder(@NonNull View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_thumb);
                downloadLayout = itemView.findViewById(R.id.layout_download);
                progressLayout = itemView.findViewById(R.id.layout_progress);
                progressBar = itemView.findViewById(R.id.progressbar);
            }
        }

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            return new FrameViewHolder(inflater.inflate(R.layout.list_frame_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            FrameModel frameModel = frames.get(position);
            // When isPro() is true the thumbnail comes from getTag() and no download control is
            // shown; otherwise it comes from getPreviewPath() and the control is visible.
            if (frameModel.isPro()) {
                com.bumptech.glide.Glide.with(activity).load(frameModel.getTag()).apply(options).into(holder.thumb);
                holder.downloadLayout.setVisibility(View.GONE);
            } else {
                com.bumptech.glide.Glide.with(activity).load(frameModel.getPreviewPath()).apply(options).into(holder.thumb);
                holder.downloadLayout.setVisibility(View.VISIBLE);
            }
            holder.progressLayout.setVisibility(View.GONE);
            // The click captures the position from this bind and starts a new task on each tap.
            holder.downloadLayout.setOnClickListener(v -> startDownload(holder, position, v));
            holder.thumb.setOnClickListener(v -> notifySelected(frameModel, v));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        /**
         * Runs on the thread pool, so downloads in several rows can run at the same time.
         */
        private void startDownload(FrameViewHolder holder, int position, View v) {
            FrameDownloadTask frameDownloadTask = new FrameDownloadTask(holder.progressLayout, holder.downloadLayout, holder.progressBar, position);
            frameDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        private void notifySelected(FrameModel frameModel, View v) {
            // With no listener set, a thumbnail tap does nothing.
            if(frameClickListener!=null){
                frameClickListener.onFrameSelected(frameModel);
            }
        }
    }
}
