/*
 * Shows the stickers of one category, chosen by position, in a six-column grid, and offers a
 * button that starts DownloadService after confirming the network can be reached. initViews first
 * fills the list synchronously from StickerUtils.getStickerList. LoadStickersTask then loads the
 * category in the background and switches the progress and download views by how many items came
 * back. Tapping a sticker forwards it to the listener set through setStickerListener. If a
 * file-based sticker's file is missing, the list is reloaded instead.
 */
package app.collage.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.service.DownloadService;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;

import app.base.BaseFragment;
import app.model.StickerItem;
import app.util2.StickerUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

public class StickerListFragment extends BaseFragment {

    /**
     * Shared by the adapter and both tasks; every change to it happens on the main thread, in
     * initViews or in an onPostExecute.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * Category index, set by newInstance; it is passed to StickerUtils and sent to DownloadService
     * as EXTRA_POSITION.
     */
    public int position;

    public StickerAdapter adapter;
    public ProgressBar progressBar;

    public View downloadLayout;
    public TextView downloadText;
    public TextView downloadGuildText;
    public StickerSelectListener listener = null;

    // Checks real connectivity by opening a socket to a public DNS server
    public static boolean checkNetworkReachable() {
        // Blocks for up to ten seconds, so it must run off the main thread, as startDownload does.
        // Any IOException, such as a timeout or refused connection, and an OutOfMemoryError both
        // yield false.
        try {
            Socket sock = new Socket();
            SocketAddress sockaddr = app.util2.StickerPaths.probeAddress();
            sock.connect(sockaddr, 1000*10); //10 second timeout
            sock.close();
            return true;
        } catch (IOException | OutOfMemoryError e) {
            return false;
        }
    }

    /**
     * The position is stored directly on the instance; setStickerListener can be chained on the
     * result.
     */
    public static StickerListFragment newInstance(int position) {
        StickerListFragment fragment = new StickerListFragment();
        fragment.position = position;
        return fragment;
    }

    /**
     * Reloads this category by running a new LoadStickersTask on the shared thread pool.
     */
    public void retryLoad(final int downloadState) {
        new LoadStickersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_list_sticker_child, container, false );
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Replaces the list contents on the calling thread; callers must notify the adapter
     * themselves.
     */
    public final void loadStickers() {
        stickers.clear();
        stickers.addAll(StickerUtils.getStickerList(position));
    }

    /**
     * Views must be looked up and the adapter attached before the background task starts, because
     * its onPostExecute touches all of them.
     */
    public final void initViews(View view) {
        loadStickers();
        RecyclerView rvSticker = view.findViewById(R.id.rv_sticker_child);
        progressBar = view.findViewById(R.id.progressBar);
        downloadLayout = view.findViewById(R.id.layout_download_sticker);
        downloadText = view.findViewById(R.id.tv_download);
        downloadGuildText = view.findViewById(R.id.tv_download_guild);
        adapter = new StickerAdapter();

        // Six stickers per row.
        rvSticker.setLayoutManager(new GridLayoutManager(activity, 6));
        rvSticker.setAdapter(adapter);

        downloadText.setOnClickListener(this::onDownloadClick);

        LoadStickersTask loadStickersTask = new LoadStickersTask();
        loadStickersTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onDownloadClick(View view) {
        startDownload();
    }

    /**
     * Switches to the downloading state: spinner shown, download button hidden, guide text set to
     * the downloading string.
     */
    public void showDownloading(int value) {
        progressBar.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.GONE);
        downloadGuildText.setText(
           activity.getString(R.string.downloading)
        );
    }

    @SuppressLint("StaticFieldLeak")
    public final void startDownload() {

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if(activeNetwork != null){
            AsyncTask<Void, Void, Void> checkInternet = new AsyncTask<Void, Void, Void>() {

                public boolean online;

                @Override
                public void onPreExecute() {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public Void doInBackground(Void... voids) {
                    online = checkNetworkReachable();
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    if (!online) {
                        Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }else {
                        // With more than six items, the list is reset from getStickerList and
                        // redrawn before the download starts.
                        if(stickers.size() > 6){
                            loadStickers();
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        downloadText.setVisibility(View.GONE);
                        downloadGuildText.setText(
                                activity.getString(R.string.downloading)
                        );

                        // The service gets the sticker download action and this fragment's
                        // category number.
                        Intent downloadIntent = new Intent(activity, DownloadService.class);
                        downloadIntent.setAction("ACTION_DOWNLOAD_STICKER");
                        downloadIntent.putExtra("EXTRA_POSITION", position);
                        activity.startService(downloadIntent);
                    }
                    super.onPostExecute(aVoid);
                }
            };
            checkInternet.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The load runs on the thread pool. Back on the main thread, the list is rebuilt from
     * getStickerList followed by the returned items, or the download prompt is shown when nothing
     * came back.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadStickersTask extends AsyncTask<Void, Void, List<StickerItem>> {

        public LoadStickersTask() {
        }

        @Override
        public List<StickerItem> doInBackground(Void... voids) {
            return StickerUtils.loadStickers(getContext() ,position);
        }

        @Override
        public void onPostExecute(List<StickerItem> sticker) {

            if( sticker != null && sticker.size() > 0 ) {
                loadStickers();
                progressBar.setVisibility( View.GONE );

                // Under 44 loaded items, the download section stays visible with the download-more
                // text; at 44 or more it is hidden. For example, 30 items shows the prompt and 44
                // hides it.
                if( sticker.size() < 44 ) {
                    downloadLayout.setVisibility( View.VISIBLE );
                    downloadText.setVisibility( View.VISIBLE );
                    downloadGuildText.setText(activity.getString(R.string.download_more_sticker));
                } else {
                    downloadLayout.setVisibility( View.GONE );
                    downloadText.setVisibility( View.VISIBLE );
                    downloadGuildText.setText(activity.getString(R.string.download_all_sticker));
                }

                StickerListFragment.this.stickers.addAll( sticker );
                adapter.notifyDataSetChanged();
            } else {
                downloadLayout.setVisibility( View.VISIBLE );
                downloadText.setVisibility( View.VISIBLE );
                progressBar.setVisibility( View.GONE );
                downloadGuildText.setText( activity.getString( R.string.download_all_sticker ) );
            }
        }
    }

    /**
     * Binds each entry of the fragment's stickers list to a thumbnail row.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        @NonNull
        @Override
        public StickerAdapter.StickerViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType
        ) {
            LayoutInflater inflater = LayoutInflater
                    .from( StickerListFragment.this.getContext() );
            View view = inflater
                    .inflate( R.layout.sticker_item_adapter,
                            parent,
                            false
                    );
            return new StickerViewHolder( view );
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(
                @NonNull StickerAdapter.StickerViewHolder holder,
                int position
        ) {
            StickerItem sticker = stickers.get( position );

            if(sticker.isAsset()){
                String url = "file:///android_asset/" + sticker.getPath();
                Glide.with( StickerListFragment.this.activity )
                        .asBitmap()
                        .load( url )
                        .into( holder.image );
            }else{
                com.bumptech.glide.request.RequestOptions myOptions = new com.bumptech.glide.request.RequestOptions()
                        .placeholder( R.drawable.ic_photo_default )
                        .diskCacheStrategy( com.bumptech.glide.load.engine.DiskCacheStrategy.NONE )
                        .skipMemoryCache( true );
                Glide.with( StickerListFragment.this.activity )
                        .load( sticker.getPath() )
                        .apply( myOptions )
                        .into( holder.image );
            }
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView image;

            public StickerViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.img_sticker);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Asset stickers pass straight to the listener. For file-based stickers, a missing
                // file shows an error toast, starts a reload and withholds the listener call.
                int index = getAbsoluteAdapterPosition();
                if(index < 0) return;
                StickerItem stickerModel = stickers.get(index);
                if(stickerModel == null) return;

                boolean isValidSticker = true;

                if(!stickerModel.isAsset()){
                    String stickerPath = stickerModel.getPath();
                    File f = new File(stickerPath);

                    if(!f.exists()){
                        Toast.makeText(activity, getString(R.string.error), Toast.LENGTH_SHORT).show();
                        new LoadStickersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        isValidSticker = false;
                    }
                }

                StickerSelectListener curListener = StickerListFragment.this.listener;

                if ( curListener != null && isValidSticker) {
                    curListener.onStickerSelected(stickers.get(index));
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public StickerListFragment setStickerListener( StickerSelectListener listener ) {
        this.listener = listener;
        return this;
    }

    /**
     * Called on the main thread with the tapped sticker, after its file has been confirmed to
     * exist when it is not an asset.
     */
    public interface StickerSelectListener {
        void onStickerSelected( StickerItem sticker );
    }

}
