/*
 * Lists the frames of one photo count that FrameLoader returns with isPro() true, in a two-column
 * staggered grid with native ads mixed in. onCreate derives frameCount from the tab id, and
 * initViews builds the adapter and starts FrameLoadTask, which loads on a pool thread and swaps
 * the result into the shared frames list on the main thread. A tap hands a frame whose files exist
 * to the listener. A long press or openFrameViewer passes a copy of the list to MultiFrameFragment
 * through MainActivity. reloadFrames and refreshFrames both rerun the same load.
 */
package frame;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ads.AdBinder;
import app.ads2.NativeAdManager;
import app.base.BaseFragment;
import app.util2.AppUtils;
import app.util2.FrameLoader;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyFrameFragment2 extends BaseFragment {

    public static final String TAB_ID = "TAB_ID";

    public MyFrameAdapter adapter;
    /**
     * Backing list read by MyFrameAdapter. It is cleared and refilled only in
     * FrameLoadTask.onPostExecute.
     */
    public final List<FrameModel> frames = new ArrayList<>();
    /**
     * Photo count for this tab, passed to FrameLoader, to the listener and to event logging.
     */
    public int frameCount = 1;
    public int tabId = 0;
    public TextView emptyText;
    public AVLoadingIndicatorView loadingIndicator;

    public FrameChooseListener frameListener = null;

    public static MyFrameFragment2 newInstance(int tabId) {
        MyFrameFragment2 fragment = new MyFrameFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_ID, tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no frames a toast shows and nothing opens. Otherwise a copy of the list is passed with
     * position -1, whereas the long-press path passes the pressed index. Because it is a copy,
     * later reloads of frames do not change the list the viewer holds.
     */
    public void openFrameViewer() {
        if (frames.size() == 0) {
            Toast.makeText(activity, getString(R.string.no_frame), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<FrameModel> frames = new ArrayList<>();
        frames.addAll(this.frames);
        ((MainActivity) activity).addFragmentAnimated(MultiFrameFragment.newInstance(tabId, frames, -1));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getInt(TAB_ID);
        }

        // Uses the same mapping as the download tab, tabId + 1, so tab 0 gives 1. An unknown tab
        // keeps 1.
        switch (tabId) {
            case 0:
                frameCount = 1;
                break;

            case 1:
                frameCount = 2;
                break;

            case 2:
                frameCount = 3;
                break;

            case 3:
                frameCount = 4;
                break;

            case 4:
                frameCount = 5;
                break;

            case 5:
                frameCount = 6;
                break;

            case 6:
                frameCount = 7;
                break;

            case 7:
                frameCount = 8;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_my_frame, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public final void initViews(View view) {
        emptyText = view.findViewById(R.id.tv_no_frame);
        RecyclerView rvDownload = view.findViewById(R.id.rv_my_frame);

        loadingIndicator = view.findViewById(R.id.indicatorView);

        adapter = new MyFrameAdapter();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvDownload.setLayoutManager(gridLayoutManager);
        rvDownload.setAdapter(adapter);

        // Loading begins as soon as the views exist, and onPreExecute shows the indicator.
        new FrameLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class FrameLoadTask extends AsyncTask<Void, Void, List<FrameModel>> {

        @Override
        public void onPreExecute() {
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public List<FrameModel> doInBackground(Void... voids) {
            // Keeps only the models whose isPro() is true, so this tab lists just those.
            return FrameLoader.loadAllFrames(activity, frameCount).stream().filter(FrameModel::isPro).collect(java.util.stream.Collectors.toList());
        }

        @Override
        public void onPostExecute(List<FrameModel> aVoid) {
            loadingIndicator.setVisibility(View.GONE);
            // frames is always cleared, so a null or empty result leaves an empty grid with the
            // empty-state text showing.
            frames.clear();
            if (aVoid != null && aVoid.size() > 0) {
                emptyText.setVisibility(View.GONE);
                frames.addAll(aVoid);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public class MyFrameAdapter extends RecyclerView.Adapter<MyFrameAdapter.FrameViewHolder> {

        public static final int TYPE_FRAME = 0;
        public static final int TYPE_AD = 1;

        @NonNull
        @Override
        public MyFrameAdapter.FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // An ad row inflates the ad layout and nests the normal frame layout inside it. The
            // inherited FrameViewHolder lookups therefore still find the thumbnail and overlays,
            // and each ad row shows an ad plus a frame.
            if (viewType == TYPE_AD) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_download_ad, parent, false);
                ((ViewGroup) view).addView(layoutInflater.inflate(R.layout.list_frame_download, (ViewGroup) view, false));
                return new AdViewHolder(view);
            }
            return new FrameViewHolder(layoutInflater.inflate(R.layout.list_frame_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_AD) {
                // When MyApplication.isReady() is true the ad view is hidden. Otherwise a native
                // ad from NativeAdManager is bound into it.
                if (MyApplication.isReady()) {
                    ((AdViewHolder) holder).adView.setVisibility(View.GONE);
                } else {
                    AdBinder.bindNativeAd(
                            NativeAdManager.getNativeAd(activity),
                            ((AdViewHolder) holder).adView,
                            true,
                            true
                    );
                }
            }
            // Ad rows still bind the frame at the same position, so ads neither skip nor shift any
            // frame.
            FrameModel item = frames.get(position);


            // Caching is off in both memory and disk, so each bind decodes the file as it is now.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_photo_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            File file = new File(item.getTag());

            // An 80 by 80 thumbnail request for the same file shows first while the 200 by 200
            // image loads.
            Glide
                    .with(activity).load(file)
                    .thumbnail(Glide.with(activity).load(file).apply(RequestOptions.overrideOf(80, 80)))
                    .apply(requestOptions)
                    .override(200, 200)
                    .into(
                            holder.thumb
                    );


            // These frames are already on disk, so the download and progress overlays stay hidden.
            holder.downloadLayout.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);

            holder.thumb.setOnClickListener(view -> onFrameClicked(item, position, view));
            holder.thumb.setOnLongClickListener(view -> onFrameLongClicked(position, view));
        }

        private void onFrameClicked(FrameModel frameModel, int position, View view) {
            // The files named by getDetail and getIconPath are checked on disk before the listener
            // is called. If either is missing, an error toast shows instead.
            File fileXml = new File(frameModel.getDetail());
            File fileThumb = new File(frameModel.getIconPath());

            if (fileXml.exists() && fileThumb.exists()) {
                if (frameListener != null) {
                    frameListener.onFrameChosen(frameModel, frameCount);
                    AppUtils.logFrameSelected("on_frame_selected", position, frameCount);
                }
            } else {
                Toast.makeText(activity, getString(R.string.error_file), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Opens the viewer at the pressed index on a copy of the list. Returning true consumes the
         * long press, so the click listener does not also fire.
         */
        private boolean onFrameLongClicked(int position, View view) {
            ArrayList<FrameModel> frames = new ArrayList<>();
            frames.addAll(MyFrameFragment2.this.frames);
            ((MainActivity) activity).addFragmentAnimated(MultiFrameFragment.newInstance(tabId, frames, position));
            return true;
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        // Every seventh position, except the last item, shows a native ad.
        @Override
        public int getItemViewType(int position) {
            int step = 7;
            // With 15 frames, positions 0 and 7 get ads, while position 14 is the last item and
            // stays a plain frame. A one-item list shows no ad because 0 < 0 fails.
            if (position % step == 0 && position < frames.size() - 1) {
                return TYPE_AD;
            }
            return TYPE_FRAME;
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {

            public final ImageView thumb;
            public View downloadLayout;
            public View progressLayout;

            public FrameViewHolder(@NonNull View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.img_thumb);
                downloadLayout = itemView.findViewById(R.id.layout_download);
                progressLayout = itemView.findViewById(R.id.layout_progress);
            }
        }

        public class AdViewHolder extends MyFrameAdapter.FrameViewHolder {

            /**
             * Looked up inside the outer ad layout, not the nested frame layout.
             */
            public NativeAdView adView;

            public AdViewHolder(View itemView) {
                super(itemView);
                adView = itemView.findViewById(R.id.ad_view);
            }
        }
    }

    public interface FrameChooseListener {
        void onFrameChosen(FrameModel frameModel, int imageCount);
    }

    public MyFrameFragment2 setFrameListener(FrameChooseListener frameListener) {
        this.frameListener = frameListener;
        return this;
    }

    /**
     * Each call starts a fresh FrameLoadTask. Overlapping calls can all run, and the one whose
     * onPostExecute runs last decides the list.
     */
    public void reloadFrames() {
        new FrameLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void refreshFrames() {
        new FrameLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
