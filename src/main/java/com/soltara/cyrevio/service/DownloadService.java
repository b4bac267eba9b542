/*
 * Runs frame and sticker zip downloads on one background thread, so they run one at a time in
 * arrival order. onStartCommand counts the request in pending and hands it to downloadFrame or
 * downloadSticker. Each job downloads and unzips, then on the main looper tells the host activity
 * and calls finishJob, which stops the service once pending is back to zero. The static
 * downloading set holds a key for each frame from its request until its result is posted, and the
 * two isDownloading methods check it using the same key formats.
 */
package com.soltara.cyrevio.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntConsumer;

import app.util2.StickerPaths;
import app.util2.ZipUtils;

/**
 * Downloads frame and sticker zips from the frame server (StickerPaths) one after another and
 * unzips them next to where they were saved. Progress and the end of each download go to
 * MainActivity (host), which passes them on to the open screens.
 * ACTION_DOWNLOAD_FRAME: EXTRA_IMG_COUNT photos, EXTRA_FILE_NAME, list row EXTRA_POSITION; a hot
 * frame (EXTRA_HOT_FRAME) also carries EXTRA_CATEGORY_ID, its zip EXTRA_URL and folder EXTRA_DIR.
 * ACTION_DOWNLOAD_STICKER: sticker page EXTRA_POSITION.
 */
public class DownloadService extends Service {
    public static final String ACTION_DOWNLOAD_FRAME = "ACTION_DOWNLOAD_FRAME";
    public static final String ACTION_DOWNLOAD_STICKER = "ACTION_DOWNLOAD_STICKER";
    public static final String EXTRA_IMG_COUNT = "EXTRA_IMG_COUNT";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_HOT_FRAME = "EXTRA_HOT_FRAME";
    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_DIR = "EXTRA_DIR";

    /**
     * The activity told about downloads; MainActivity puts itself here.
     */
    public static WeakReference<MainActivity> host = new WeakReference<>(null);

    /**
     * Frames queued or downloading, so that a list rebuilt meanwhile still shows their progress.
     */
    private static final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    /**
     * A single thread means a queued job waits until the one before it has unzipped.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts accepted commands that are not yet finished. It is changed only on the main thread,
     * in onStartCommand and in the finishJob calls posted to mainHandler.
     */
    private int pending = 0;

    /**
     * A normal frame key is imageCount/position, for example 2/5, and it must match the key built
     * in downloadFrame.
     */
    public static boolean isDownloadingFrame(int imageCount, int position) {
        return downloading.contains(imageCount + "/" + position);
    }

    /**
     * Hot keys carry a hot/ prefix and the category, for example hot/3/1/7, so they cannot equal a
     * normal frame key.
     */
    public static boolean isDownloadingHotFrame(int categoryId, int imageCount, int position) {
        return downloading.contains("hot/" + categoryId + "/" + imageCount + "/" + position);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Counted before any work, so each command is paired with one finishJob. Any action other
        // than the sticker action is treated as a frame download.
        pending++;
        if (ACTION_DOWNLOAD_STICKER.equals(intent.getAction())) {
            downloadSticker(intent.getIntExtra(EXTRA_POSITION, 0));
        } else {
            downloadFrame(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    private void downloadFrame(Intent intent) {
        int count = intent.getIntExtra(EXTRA_IMG_COUNT, 1);
        String name = intent.getStringExtra(EXTRA_FILE_NAME);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        boolean hot = intent.getBooleanExtra(EXTRA_HOT_FRAME, false);
        int categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0);
        // Hot frames bring their own zip URL and folder; normal frames derive both from the photo
        // count and the name.
        String url = hot ? intent.getStringExtra(EXTRA_URL) : StickerPaths.getFrameZipUrl(count, name);
        String dir = hot ? intent.getStringExtra(EXTRA_DIR) : StickerPaths.getStorageDir(this, count);
        String key = hot ? "hot/" + categoryId + "/" + count + "/" + position : count + "/" + position;
        // Added before the job is queued, so a list rebuilt while the job waits already shows it
        // as downloading.
        downloading.add(key);
        executor.execute(() -> {
            // Plain concatenation: with a dir ending in / and name f1, the zip is saved as that
            // dir plus f1.zip.
            String zip = dir + name + ".zip";
            // Hot-frame rows show a spinner only; the download list is told the percentage.
            boolean saved = download(url, zip, hot ? null : percent -> report(activity -> activity.onFrameDownloadProgress(count, percent)));
            if (saved) ZipUtils.unzip(zip, dir);
            // The job succeeds only if the zip yields name.xml, name.png and thumb_name.png; a
            // saved zip missing any of them counts as failed.
            boolean done = saved && new File(dir + name + ".xml").exists() && new File(dir + name + ".png").exists()
                    && new File(dir + "thumb_" + name + ".png").exists();
            // The set removal, toast, host call and pending decrement all run on the main thread,
            // in order with onStartCommand.
            mainHandler.post(() -> {
                downloading.remove(key);
                if (!done) Toast.makeText(getApplicationContext(), R.string.error_download, Toast.LENGTH_SHORT).show();
                MainActivity activity = host.get();
                if (activity != null) {
                    // A hot frame gets onHotFrameDownloaded on both success and failure, so its
                    // row is rebuilt either way; normal frames split into downloaded and failed.
                    if (hot) activity.onHotFrameDownloaded(count, position, categoryId);
                    else if (done) activity.onFrameDownloaded(count, position);
                    else activity.onFrameDownloadFailed(count);
                }
                // Runs even when there is no host, so the service still stops.
                finishJob();
            });
        });
    }

    private void downloadSticker(int page) {
        executor.execute(() -> {
            String dir = StickerPaths.getStickerDir(this, page);
            new File(dir).mkdirs();
            String zip = StickerPaths.getStickerZipPath(this, page);
            boolean saved = download(StickerPaths.getStickerZipUrl(page), zip, null);
            if (saved) ZipUtils.unzip(zip, dir);
            mainHandler.post(() -> {
                if (!saved) Toast.makeText(getApplicationContext(), R.string.error_download, Toast.LENGTH_SHORT).show();
                MainActivity activity = host.get();
                // Stickers have no key in the downloading set and report no progress; the page is
                // refreshed whether or not the download worked.
                if (activity != null) activity.onStickerDownloaded(page);
                finishJob();
            });
        });
    }

    private void finishJob() {
        // For example, two frame requests make pending 2, and stopSelf runs only after the second
        // result is posted.
        if (--pending == 0) stopSelf();
    }

    private interface Report {
        void to(MainActivity activity);
    }

    /**
     * host is read on the main thread at delivery time, so a report that arrives after the
     * activity is gone is dropped.
     */
    private void report(Report report) {
        mainHandler.post(() -> {
            MainActivity activity = host.get();
            if (activity != null) report.to(activity);
        });
    }

    /**
     * Saves url to path with a plain GET, telling progress (0..100, when the size is known and the
     * value changes). A failed or short download leaves no file.
     */
    private static boolean download(String url, String path, IntConsumer progress) {
        File file = new File(path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            // This is -1 when the server sends no length; then no progress is reported and the
            // size check below is skipped.
            long length = connection.getContentLengthLong();
            long total = 0;
            int last = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    total += n;
                    // For example, 3,500,000 of 7,000,000 bytes gives 50. The product is computed
                    // in long, so large files do not overflow.
                    int percent = length > 0 ? (int) (total * 100 / length) : -1;
                    // Only changed values are reported, giving about one report per percent rather
                    // than one per 8 KB buffer.
                    if (progress != null && percent >= 0 && percent != last) {
                        last = percent;
                        progress.accept(percent);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // A known length that was not matched counts as failure; throwing here lets the catch
            // delete the partial file.
            if (length > 0 && total != length) throw new java.io.IOException("short download");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes any partly written file; a status other than 200 returns before a file is
            // created.
            file.delete();
            return false;
        }
    }
}
