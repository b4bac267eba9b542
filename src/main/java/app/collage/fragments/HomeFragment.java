/*
 * Runs the home screen. Feature buttons set a photo type where needed and ask for storage
 * permissions through the presenter. The permission callback runs the cache routine, then either
 * opens the image picker or pushes an editing fragment onto MainActivity. The picker gets a list
 * of null placeholders sized to the wanted photo count. onActivityResult keeps the non-null photos
 * it returns and uses the photoType field, left by the last click, to pick the destination
 * fragment. The binding comes from onCreateView and must exist before onViewCreated wires the
 * buttons and the remote-config banner.
 */
package app.collage.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.fragment.FreestyleFragment;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.framestudio.familyframecollage.R;

import app.pellarel.PellaRelFragment;
import app.fragment.PhotoFrameFragment;
import app.util2.AppUtils;
import app.util2.RemoteConfig;
import app.binding.FragmentHomeBinding;
import app.util2.PrefsHelper;
import cyrevio.collage.CollageFragment;
import photoeditor.PhotoEditorFragment;
import app.frame.FrameDirs;
import app.ads.AdBinder;
import app.analytics.EventLogger;
import app.base.BaseFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import zh.d_2;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to the permission dialog whenever a storage request comes back refused.
     */
    public static final int REQUEST_PERMISSION = 121;
    /**
     * Request code for SelectImageActivity; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_SELECT_IMAGE = 123;
    /**
     * Photo type codes are stored in photoType, sent to the picker as EXTRA_PHOTO_STYPE, and
     * switched on in onActivityResult, where FRAME, SINGLE, STUDIO and COLLAGE are the handled
     * values.
     */
    public static final int PHOTO_TYPE_FRAME = 1;
    public static final int PHOTO_TYPE_SINGLE = 2;
    public static final int PHOTO_TYPE_FREESTYLE = 4;
    public static final int PHOTO_TYPE_STUDIO = 5;
    public static final int PHOTO_TYPE_HOT_FRAME = 6;
    public static final int PHOTO_TYPE_COLLAGE = 7;
    public static final int PHOTO_TYPE_FRAME_EXTRA = 8;
    public static final int PHOTO_TYPE_MORE = 9;
    /**
     * Assigned in onCreateView; the view methods below assume it is already set.
     */
    public FragmentHomeBinding binding;
    /**
     * Created in onViewCreated; every permission request made in onClick goes through it.
     */
    public d_2 presenter;
    /**
     * Placeholder list handed to the picker, refilled with nulls by fillSelectedPhotos before each
     * launch.
     */
    public final ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();
    /**
     * Written by the last feature button clicked and read when the picker result arrives; buttons
     * that do not write it leave the previous value in place.
     */
    public int photoType;
    /**
     * Read from RemoteConfig in setupListeners and passed on to PellaRelFragment.newInstance.
     */
    public int frameStyle;

    /**
     * Frame and collage path: when permissions.b is true it runs the cache routine and opens the
     * picker for 8 photos from slot 0, otherwise it shows the permission dialog.
     */
    private void onFramePermissionResult(zh.b_2 permissions) throws Throwable {
        if (permissions.b) {
            clearCacheDirectories();
            openImageSelector(0, 8);
        } else {
            AdBinder.showPermissionDialog(getActivity(), -1, REQUEST_PERMISSION, null);
        }
    }

    /**
     * Same as the frame path but the picker allows 9 photos; the freestyle button sets
     * PHOTO_TYPE_STUDIO first, so the result opens FreestyleFragment.
     */
    private void onFreestylePermissionResult(zh.b_2 permissions) throws Throwable {
        if (permissions.b) {
            clearCacheDirectories();
            openImageSelector(0, 9);
        } else {
            AdBinder.showPermissionDialog(getActivity(), -1, REQUEST_PERMISSION, null);
        }
    }

    /**
     * The studio path skips the picker and pushes StudioFragment directly, then shows an
     * interstitial.
     */
    private void onStudioPermissionResult(zh.b_2 permissions) throws Throwable {
        if (permissions.b) {
            clearCacheDirectories();
            ((MainActivity) activity).addFragmentAnimated(new StudioFragment());
            AppUtils.showInterstitial(getActivity());
        } else {
            AdBinder.showPermissionDialog(getActivity(), -1, REQUEST_PERMISSION, null);
        }
    }

    /**
     * The hot-frame path pushes PellaRelFragment with the frameStyle read from remote config in
     * setupListeners, so setupListeners must have run first.
     */
    private void onPellaRelPermissionResult(zh.b_2 permissions) throws Throwable {
        if (permissions.b) {
            clearCacheDirectories();
            ((MainActivity) activity).addFragmentAllowingStateLoss(PellaRelFragment.newInstance(1, true, frameStyle));
            AppUtils.showInterstitial(getActivity());
        } else {
            AdBinder.showPermissionDialog(getActivity(), -1, REQUEST_PERMISSION, null);
        }
    }

    /**
     * When MyApplication.isReady() is true, the VIP button is hidden and the more-apps slot turns
     * into a feedback entry. This matches onClick, which sends feedback instead of showing more
     * apps in that state. Nothing is restored when it is false.
     */
    @Override
    public void updateFeedbackItem() {
        if (MyApplication.isReady()) {
            binding.vipButton.setVisibility(View.INVISIBLE);
            binding.moreAppIcon.setImageResource(R.drawable.ic_home_feedback);
            binding.moreAppText.setText(R.string.feedback);
        }
    }

    /**
     * Creates the marker file only if it is absent; an IOException is printed and otherwise
     * ignored, so the caller carries on.
     */
    public final void createNoMediaFile() {
        File noMediaFile = new File(FrameDirs.NO_MEDIA_FILE);
        try {
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only the direct entries of the directory and keeps the directory itself. It does not
     * recurse, and does nothing if the directory is missing or listFiles returns null. File.delete
     * fails on a subdirectory that still holds files, and that result is ignored.
     */
    public final void removeFile(File directory) {
        if (directory.exists()) {
            final File[] list = directory.listFiles();
            if (list != null) {
                for (File file : list) {
                    if (file != null && file.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * The path is built by plain string concatenation. For index 3 it clears RESULT_DIR +
     * "PellaRel/3/1/" and RESULT_DIR + "PellaRel/3/2/".
     */
    public final void removePellarelFolder(int index) {
        final String dir = FrameDirs.RESULT_DIR;
        final File pellaRelDir1 = new File(dir + "PellaRel/" + index + "/1/");
        final File pellaRelDir2 = new File(dir + "PellaRel/" + index + "/2/");
        removeFile(pellaRelDir1);
        removeFile(pellaRelDir2);
    }

    /**
     * Returns at once on Android 11 (API 30) and newer, so neither cleanup nor directory creation
     * happens there. Below that, while the prefs flag is pending, the camera and gallery cache
     * folders and the PellaRel result folders for indexes 1 to 10 are emptied. The result and
     * filter directories are then created if missing, and the no-media file is ensured, on every
     * call.
     */
    public final void clearCacheDirectories() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return;
        if (PrefsHelper.isCacheCleanupPending(getContext())) {
            File cacheSingleCameraDir = new File(FrameDirs.CACHE_SINGLE_CAMERA_DIR);
            File cacheSingleGalleryDir = new File(FrameDirs.CACHE_SINGLE_GALLERY_DIR);
            File cacheDoubleCameraDir = new File(FrameDirs.CACHE_DOUBLE_CAMERA_DIR);
            File cacheDoubleGalleryDir = new File(FrameDirs.CACHE_DOUBLE_GALLERY_DIR);
            File cacheMultiCameraDir = new File(FrameDirs.CACHE_MULTI_CAMERA_DIR);
            File cacheMultiGalleryDir = new File(FrameDirs.CACHE_MULTI_GALLERY_DIR);
            File cacheStudioCameraFolder = new File(FrameDirs.CACHE_STUDIO_CAMERA_DIR);
            File cacheStudioGalleryFolder = new File(FrameDirs.CACHE_STUDIO_GALLERY_DIR);

            removeFile(cacheSingleCameraDir);
            removeFile(cacheSingleGalleryDir);
            removeFile(cacheDoubleCameraDir);
            removeFile(cacheDoubleGalleryDir);
            removeFile(cacheMultiCameraDir);
            removeFile(cacheMultiGalleryDir);
            removeFile(cacheStudioCameraFolder);
            removeFile(cacheStudioGalleryFolder);

            // Clears every PellaRel index from 1 to 10. Each call is independent, so the order
            // does not matter.
            removePellarelFolder(10);
            removePellarelFolder(9);
            removePellarelFolder(6);
            removePellarelFolder(8);
            removePellarelFolder(7);
            removePellarelFolder(4);
            removePellarelFolder(5);
            removePellarelFolder(3);
            removePellarelFolder(2);
            removePellarelFolder(1);
            // Reset only after the deletions, so later calls skip straight to the directory setup
            // below until the flag is set again.
            PrefsHelper.setCacheCleanupPending(getContext(), false);
        }

        final File fileResultDir = new File(FrameDirs.RESULT_DIR);

        // The mkdirs results are ignored, so a failed creation is not reported here.
        if (!fileResultDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            fileResultDir.mkdirs();
        }
        final File cacheFilterDirectory = new File(FrameDirs.CACHE_FILTER_DIR);
        if (!cacheFilterDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheFilterDirectory.mkdirs();
        }
        createNoMediaFile();
    }

    public final String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API level 33) and above, use READ_MEDIA_IMAGES permission
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            // Below Android 13, use READ/WRITE_EXTERNAL_STORAGE permissions
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * Resets the field to exactly numOfPhotos null entries; for 8 photos the picker receives a
     * list of size 8 with every slot empty.
     */
    public final void fillSelectedPhotos(int numOfPhotos) {
        selectedPhotos.clear();
        for (int i = 0; i < numOfPhotos; i++) {
            selectedPhotos.add(null);
        }
    }

    /**
     * The list is refilled before it goes into the intent, so the picker sees the new size. The
     * interstitial is requested right after the picker is started.
     */
    public final void openImageSelector(int currentIndexSelected, int numOfPhotos) {
        final Intent intent = new Intent(activity, SelectImageActivity.class);
        intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", currentIndexSelected);
        intent.putExtra("EXTRA_NUM_OF_PHOTOS", numOfPhotos);
        intent.putExtra("EXTRA_PHOTO_STYPE", photoType);
        fillSelectedPhotos(numOfPhotos);
        intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", selectedPhotos);
        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
        AppUtils.showInterstitial(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQUEST_SELECT_IMAGE result with RESULT_OK and non-null data is used, so a
        // cancelled picker changes nothing.
        if (requestCode == REQUEST_SELECT_IMAGE
                && data != null
                && resultCode == Activity.RESULT_OK) {
            final ArrayList<PhotoModel> changedPhotos = data.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
            // A missing or empty EXTRA_CHANGED_PHOTOS list ends handling without any navigation.
            if (changedPhotos == null || changedPhotos.isEmpty()) return;
            final ArrayList<String> photosPath = new ArrayList<>();
            // This local list shadows the field. Null entries are dropped, so three returned slots
            // with one null give two photos and two paths.
            final ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();
            for (int i = 0; i < changedPhotos.size(); i++) {
                final PhotoModel photoModel = changedPhotos.get(i);
                if (photoModel != null) {
                    photosPath.add(photoModel.imagePath);
                    selectedPhotos.add(photoModel);
                }
            }
            // The destination follows photoType from the last click; a value with no case falls
            // through and nothing opens.
            switch (photoType) {
                case PHOTO_TYPE_FRAME:
                    final PhotoFrameFragment fragment = PhotoFrameFragment.newInstance(selectedPhotos, null, false, -1);
                    ((MainActivity) activity).addFragmentWithExitAnimation(fragment);
                    return;
                case PHOTO_TYPE_COLLAGE:
                    final CollageFragment collageFragment = CollageFragment.newInstance(selectedPhotos);
                    ((MainActivity) activity).addFragmentWithExitAnimation(collageFragment);
                    return;
                // PHOTO_TYPE_STUDIO is set by the freestyle button, so this branch opens
                // FreestyleFragment.
                case PHOTO_TYPE_STUDIO:
                    final FreestyleFragment freestyleFragment = FreestyleFragment.newInstance(selectedPhotos);
                    ((MainActivity) activity).addFragmentWithExitAnimation(freestyleFragment);
                    return;
                case PHOTO_TYPE_SINGLE:
                    // Single editing uses only the first path; if every returned entry was null
                    // the list is empty and a generic error toast is shown.
                    if (photosPath.isEmpty()) {
                        ToastHelper.show(activity, R.string.error, activity, 0);
                        return;
                    }
                    final File file = new File(photosPath.get(0));
                    // If the file at the first path no longer exists, a file error toast is shown
                    // instead of opening the editor.
                    if (!file.exists()) {
                        ToastHelper.show(activity, R.string.error_file, activity, 0);
                        return;
                    }
                    final PhotoEditorFragment photoEditorFragment = PhotoEditorFragment.newInstance(photosPath.get(0));
                    ((MainActivity) activity).addFragmentWithExitAnimation(photoEditorFragment);
            }
        }
    }

    private void openPremium(View view) {
        startActivity(new Intent(getContext(), PremiumActivity.class));
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Permission-based cases only hand a handler to the presenter and return; the navigation
        // happens inside that handler.
        switch (view.getId()) {
            case R.id.btn_home_freestyle: {
                photoType = PHOTO_TYPE_STUDIO;
                presenter.s(getStoragePermissions()).e6(permissions -> onFreestylePermissionResult(permissions));
                EventLogger.logEvent("on_freestyle_clicked");
                break;
            }
            case R.id.btn_hot_frame: {
                // photoType is not set here because this handler never opens the picker.
                presenter.s(getStoragePermissions()).e6(permissions -> onPellaRelPermissionResult(permissions));
                EventLogger.logEvent("hot_frame_clicked");
                break;
            }
            case R.id.btn_home_frame: {
                photoType = PHOTO_TYPE_FRAME;
                presenter.s(getStoragePermissions()).e6(permissions -> onFramePermissionResult(permissions));
                EventLogger.logEvent("on_frame_clicked");
                break;
            }
            case R.id.btn_home_studio: {
                // Also leaves photoType unchanged, since the studio handler goes straight to
                // StudioFragment.
                presenter.s(getStoragePermissions()).e6(permissions -> onStudioPermissionResult(permissions));
                break;
            }
            case R.id.btn_home_share_app: {
                AppUtils.shareApp(activity);
                break;
            }
            case R.id.btn_home_more_app: {
                // When isReady is true this sends feedback and returns before any interstitial;
                // otherwise it shows the more-apps list and then an interstitial.
                if (MyApplication.isReady()) {
                    AdBinder.sendFeedback(getContext(), getString(R.string.app_name), "feedback@app.example");
                    return;
                }
                AdBinder.showMoreApps(activity.getSupportFragmentManager());
                AppUtils.showInterstitial(getActivity());
                break;
            }

            case R.id.btn_home_editor: {
                photoType = PHOTO_TYPE_SINGLE;
                // Single-photo editor: same handler shape as the others, but the picker asks for
                // exactly 1 photo.
                presenter.s(getStoragePermissions()).e6(permissions -> {
                    if (permissions.b) {
                        clearCacheDirectories();
                        openImageSelector(0, 1);
                    } else {
                        AdBinder.showPermissionDialog(getActivity(), -1, REQUEST_PERMISSION, null);
                    }
                });
                break;
            }
            case R.id.btn_home_collage: {
                photoType = PHOTO_TYPE_COLLAGE;
                // Collage reuses the frame handler and so picks 8 photos; photoType COLLAGE makes
                // the result open CollageFragment.
                presenter.s(getStoragePermissions()).e6(permissions -> onFramePermissionResult(permissions));
                break;
            }
            case R.id.btn_setting: {
                ((MainActivity) activity).addFragmentAnimated(new SettingFragment());
                AppUtils.showInterstitial(getActivity());
                break;
            }

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in the field so setupListeners and updateFeedbackItem can reach
        // views later.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the listeners are attached, since every permission click
        // calls it.
        presenter = new d_2(this);
        setupListeners();
        loadBitmaps();
    }

    public final void setupListeners() {
        binding.homeFrameButton.setOnClickListener(this);
        binding.homeFreestyleButton.setOnClickListener(this);
        binding.homeStudioButton.setOnClickListener(this);
        binding.homeMoreAppButton.setOnClickListener(this);
        binding.settingButton.setOnClickListener(this);
        binding.homeShareAppButton.setOnClickListener(this);
        binding.pellaRelButton.setOnClickListener(this);
        binding.vipButton.setOnClickListener(view -> {openPremium(view);});
        // The editor and collage buttons are found by id from the root view rather than through
        // binding fields; onClick tells them apart by those same ids.
        binding.rootView.findViewById(R.id.btn_home_editor).setOnClickListener(this);
        binding.rootView.findViewById(R.id.btn_home_collage).setOnClickListener(this);
        // The hot-frame button is hidden unless remote config enables it.
        final boolean showPellaRel = RemoteConfig.isShowBtnPellaRel();
        binding.pellaRelButton.setVisibility(showPellaRel ? View.VISIBLE : View.GONE);
        frameStyle = RemoteConfig.getPellaRelEvent();
        // Each known style sets its own banner, and style 10 also swaps the background. Any other
        // value falls back to the same banner as style 2.
        switch (frameStyle) {
            case 11:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_love);
                break;
            case 8:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_halloween);
                break;
            case 2:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_summer);
                break;
            case 7:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_valentine);
                break;
            case 6:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_women_day);
                break;
            case 10:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_xmas);
                binding.backgroundImage.setImageResource(R.drawable.bg_winter);
                break;
            case 1:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_birthday);
                break;
            case 3:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_magazine);
                break;
            case 4:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_bubble);
                break;
            case 5:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_comic);
                break;
            case 9:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_new_year);
                break;
            default:
                binding.pellaRelImage.setImageResource(R.drawable.bg_home_summer);
        }
    }
}
