package app.collage.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.ItemData;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.view.avloading.AVLoadingIndicatorView;
import com.bumptech.glide.Glide;
import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads2.NativeAdManager;
import app.ads.AdBinder;
import app.analytics.EventLogger;
import kotlin.Unit;
import app.file.FileDeleteBatch;
import app.util2.AppUtils;
import app.util2.MediaStoreHelper2;
import app.util2.ShareUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.base.BaseFragment;

import app.ui.dialog.NativeAdDialogFragment;

/**
 * StudioFragment
 * <p>
 * Màn hình hiển thị danh sách ảnh trong thư mục Studio.
 * - Chế độ MAIN: xem ảnh, xoá 1 ảnh, đổi tên, chia sẻ.
 * - Chế độ SELECT: chọn nhiều ảnh để share / xoá nhiều.
 * - Quảng cáo NATIVE được chèn xen kẽ mỗi 7 item.
 */
public class StudioFragment extends BaseFragment implements View.OnClickListener {

    // ================== Constants ==================
    public static final int REQUEST_DELETE_ONE = 0x94;   // Request code xoá 1 ảnh (Android 11+)
    /**
     * Must differ from REQUEST_DELETE_ONE, because onActivityResult chooses the handling by
     * request code.
     */
    public static final int REQUEST_DELETE_MULTI = 0x33B; // Request code xoá nhiều ảnh (Android 11+)

    // ================== UI fields ==================
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public AVLoadingIndicatorView progressView; // Loading khi scan ảnh
    public View emptyView;                      // Hiển thị khi không có ảnh

    public View topMainLayout;    // Top bar chế độ thường
    public View topSelectLayout;  // Top bar chế độ chọn

    public ImageView selectAllIcon;   // Icon chọn tất cả
    public TextView selectedCountText; // Text "x selected"

    // ================== Data / state ==================
    public final List<ItemData> photoList = new ArrayList<>();   // Danh sách ảnh từ MediaStore
    /**
     * Drives the top bar, the row icons, the ad row's left image and what a row click does.
     */
    public boolean isMainMode = true;   // true: MAIN, false: SELECT
    /**
     * Expected to equal the number of items in photoList whose checked flag is set.
     */
    public int selectedCount = 0;       // Số ảnh đang được chọn

    // Dùng riêng cho dialog xoá nhiều ảnh
    public final List<ItemData> selectedItems = new ArrayList<>();

    // Lưu vị trí ảnh đang chờ xác nhận xoá cho 1 ảnh
    public int pendingDeletePosition = -1;

    // ================== Life-cycle ==================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_studio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Khởi tạo toàn bộ view trong Fragment.
     */
    public final void initViews(View view) {

        EventLogger.logEvent("on_studio_clicked");

        // Back
        view.findViewById(R.id.img_back).setOnClickListener(this);

        // Nút chọn tất cả
        view.findViewById(R.id.layoutSelectedAll).setOnClickListener(this);

        // Icon xoá nhiều ảnh
        view.findViewById(R.id.tvDeleteStudio).setOnClickListener(this);

        // Share ảnh đã chọn
        view.findViewById(R.id.tvShareStudio).setOnClickListener(this);

        // Icon select all + số lượng chọn
        selectAllIcon = view.findViewById(R.id.imgSelectedAll);
        selectedCountText = view.findViewById(R.id.tvNumPhotoSelected);

        // Progress & empty view
        progressView = view.findViewById(R.id.progressStudio);
        emptyView = view.findViewById(R.id.tvNoPhoto);

        // Top bar
        topMainLayout = view.findViewById(R.id.layoutTopMainStudio);
        topSelectLayout = view.findViewById(R.id.layoutTopSelectStudio);

        // Khởi tạo mode
        isMainMode = true;

        // RecyclerView + Adapter
        recyclerView = view.findViewById(R.id.rvStudio);
        adapter = new PhotoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Đảm bảo đúng trạng thái UI
        updateTopViews();
        updateSelectionUi();

        // Load list ảnh lần đầu (có animation)
        new LoadPhotosTask(true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ================== Click listener chính ==================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Custom xử lý back (thu gọn chế độ SELECT hoặc popFragment)
                handleBack();
                break;

            case R.id.layoutSelectedAll:
                toggleSelectAll();
                break;

            case R.id.tvShareStudio:
                shareSelected();
                break;

            case R.id.tvDeleteStudio:
                showDeleteDialog();
                break;
        }
    }

    // ================== Back handling ==================

    @Override
    public void handleBack() {
        // Nếu đang ở MODE SELECT thì quay về MAIN + clear selection
        if (!isMainMode) {
            isMainMode = true;
            updateTopViews();
            clearSelection();
            return;
        }
        // Nếu đang ở MAIN thì thuộc MainActivity pop Fragment
        ((MainActivity) activity).popFragment();
    }

    // ================== Data load ==================

    /**
     * Reload danh sách ảnh (dùng khi xoá/đổi tên/có thay đổi ngoài Fragment).
     */
    public void reloadPhotos() {
        new LoadPhotosTask(false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * LoadPhotosTask:
     * - Chạy nền lấy danh sách ảnh qua MediaStoreHelper2
     * - Update adapter trên MAIN thread
     * - Xử lý progress & empty view
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadPhotosTask extends AsyncTask<Void, Void, List<ItemData>> {
        public final boolean animateResult;

        public LoadPhotosTask(boolean animateResult) {
            this.animateResult = animateResult;
        }

        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public List<ItemData> doInBackground(Void... voids) {
            // Lấy list ảnh từ MediaStore (nền)
            return MediaStoreHelper2.loadItems(activity);
        }

        @Override
        public void onPostExecute(List<ItemData> result) {
            super.onPostExecute(result);

            // Guards against a null progressView when the task finishes.
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

            // The list is replaced wholesale with the loaded result, so deleted or renamed files
            // disappear here.
            photoList.clear();
            photoList.addAll(result);

            // Both branches refresh the adapter, because playLayoutAnimation also calls
            // notifyDataSetChanged.
            if (animateResult) {
                playLayoutAnimation();
            } else {
                adapter.notifyDataSetChanged();
            }

            // The empty view follows the freshly loaded list: hidden when at least one photo is
            // present.
            if (photoList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            // Reset số ảnh đã chọn
            selectedCount = 0;
        }
    }

    // ================== Animation line RecyclerView ==================

    /**
     * playLayoutAnimation:
     * - Load animation từ XML layout_animation_slide_right
     * - Scheduler RecyclerView chạy animation cho các item
     */
    public final void playLayoutAnimation() {
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_slide_right);
        recyclerView.setLayoutAnimation(controller);
        // The data change must come before scheduleLayoutAnimation so the animation runs on the
        // new rows.
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    // ================== Selection logic ==================

    /**
     * toggleSelectAll:
     * - Nếu chưa select hết -> select tất cả
     * - Nếu đang full (selected == size) -> bỏ chọn tất cả
     */
    public final void toggleSelectAll() {
        // When all are already selected, everything is cleared. For an empty list, 0 < 0 is false,
        // so it takes the clear branch and the count stays 0.
        if (selectedCount < photoList.size()) {
            for (int i = 0; i < photoList.size(); i++) {
                photoList.get(i).setChecked(true);
            }
            selectedCount = photoList.size();
        } else {
            for (int i = 0; i < photoList.size(); i++) {
                photoList.get(i).setChecked(false);
            }
            selectedCount = 0;
        }
        updateSelectionUi();
        adapter.notifyDataSetChanged();
    }

    /**
     * clearSelection:
     * - Bỏ chọn toàn bộ item, reset selectedCount, refresh list.
     */
    public final void clearSelection() {
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).setChecked(false);
        }
        selectedCount = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * updateSelectionUi:
     * - Đổi icon chọn tất cả + text "Select photo / x selected"
     * - Sử dụng drawable @drawable/ic_checked_studio & ic_uncheck_studio.
     */
    @SuppressLint("SetTextI18n")
    public final void updateSelectionUi() {
        // The zero case is tested first. An empty list (size 0) therefore shows the "select photo"
        // text, not the all-checked icon.
        if (selectedCount == 0) {
            selectAllIcon.setImageResource(R.drawable.ic_uncheck_studio);
            selectedCountText.setText(activity.getString(R.string.select_photo));
        } else if (selectedCount == photoList.size()) {
            selectAllIcon.setImageResource(R.drawable.ic_checked_studio);
            selectedCountText.setText("" + selectedCount);
        } else {
            // vẫn dùng uncheck, chỉ đổi text "x selected"
            selectAllIcon.setImageResource(R.drawable.ic_uncheck_studio);
            selectedCountText.setText("" + selectedCount);
        }
    }

    /**
     * updateTopViews:
     * - Hiển thị đúng top bar (MAIN hoặc SELECT)
     */
    public final void updateTopViews() {
        if (isMainMode) {
            topMainLayout.setVisibility(View.VISIBLE);
            topSelectLayout.setVisibility(View.GONE);
        } else {
            topMainLayout.setVisibility(View.GONE);
            topSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    // ================== Share & delete multi ==================

    /**
     * shareSelected:
     * - Lấy các file checked -> List<File>
     * - Nếu không có gì -> Toast
     * - Nếu 1 file -> ShareUtils.shareImage
     * - Nếu nhiều -> ShareUtils.shareImages
     */
    public final void shareSelected() {
        ArrayList<File> selected = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).isChecked()) {
                // getName() is used as the full file path everywhere in this fragment.
                selected.add(new File(photoList.get(i).getName()));
            }
        }

        if (selected.isEmpty()) {
            ToastHelper.show(activity, R.string.no_file_selected, activity, Toast.LENGTH_SHORT);
            return;
        }

        // One file goes to shareImage and several go to shareImages. An empty selection never
        // reaches here.
        if (selected.size() == 1) {
            // Chỉ 1 ảnh -> share đơn
            ShareUtils.shareImage(getActivity(), selected.get(0));
        } else {
            // Nhiều ảnh -> share multiple
            ShareUtils.shareImages(selected, activity);
        }
    }

    /**
     * showDeleteDialog:
     * - Gom các item đã chọn vào selectedItems
     * - Nếu danh sách rỗng -> Toast
     * - Nếu có -> show dialog confirm xoá, gắn NativeAd nếu cần.
     */
    public final void showDeleteDialog() {
        // Rebuilt every time the dialog opens. It is a field so the REQUEST_DELETE_MULTI result
        // handler can read the same items.
        selectedItems.clear();

        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).isChecked()) {
                selectedItems.add(photoList.get(i));
            }
        }

        if (selectedItems.isEmpty()) {
            ToastHelper.show(activity, R.string.no_file_selected, activity, Toast.LENGTH_SHORT);
            return;
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_question);
        // Touching outside does not dismiss. The cancel and OK buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        // An ad is bound only when MyApplication.isReady() is false and the activity has a native
        // ad available.
        boolean userPurchased = MyApplication.isReady();
        if (!userPurchased) {
            // Gắn NativeAd vào dialog nếu có sẵn
            NativeAd nativeAd = NativeAdManager.getNativeAdFromActivity(getActivity());
            if (nativeAd != null) {
                NativeAdView nativeAdView = dialog.findViewById(R.id.ad_view);
                AdBinder.bindNativeAd(nativeAd, nativeAdView, false, true);
            }
        }

        TextView cancelButton = dialog.findViewById(R.id.deleteCancel);
        TextView okButton = dialog.findViewById(R.id.deleteOK);

        cancelButton.setOnClickListener(btn -> dialog.dismiss());
        okButton.setOnClickListener(btn -> deleteSelectedItems(dialog, btn));

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window animation is set before show() so it applies to this dialog's appearance.
            params.windowAnimations = R.style.PauseDialogAnimation;
        }
        dialog.show();
    }

    /**
     * deleteSelectedItems:
     * - Xoá từng ItemData trong selectedItems qua MediaStoreHelper.
     * - Đổi về MAIN mode để tránh user đang ở trạng thái chọn
     * - Show toast + reload danh sách.
     */
    private void deleteSelectedItems(Dialog dialog, View view) {
        boolean hasError = false;
        Iterator<ItemData> iterator = selectedItems.iterator();

        // Deleting continues after a failure. Items deleted successfully leave selectedItems and
        // failed ones stay, so hasError is true if any single delete failed.
        while (iterator.hasNext()) {
            ItemData item = iterator.next();
            boolean ok = MediaStoreHelper2.deleteImage(activity, item.getName());
            if (ok) {
                iterator.remove();
            } else {
                hasError = true;
            }
        }

        // Xoá xong -> quay về MAIN mode
        isMainMode = true;
        updateTopViews();

        if (hasError) {
            // On Android 11+ the remaining items go to a system delete request.
            ArrayList<Uri> uris = new ArrayList<>();
            for (ItemData item : selectedItems) {
                if (item.getUri() != null) {
                    uris.add(item.getUri());
                }
            }
            if (uris.isEmpty() || !requestMediaDelete(uris, REQUEST_DELETE_MULTI)) {
                Toast.makeText(activity, R.string.msg_delete_multi_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastHelper.show(activity, R.string.delete_successfully, activity, Toast.LENGTH_SHORT);
        }

        // Reflects photoList before the reload. The reload below sets it again from the new list.
        if (photoList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // The reload drops the deleted rows and resets selectedCount.
        new LoadPhotosTask(false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Notify Home để cập nhật ảnh studio
        ((MainActivity) activity).notifyHomeFragment();

        dialog.dismiss();
    }

    // ================== RecyclerView Adapter ==================

    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

        public static final int TYPE_PHOTO = 0;
        public static final int TYPE_AD = 1;
        public final com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions().override(300, 300).centerCrop().placeholder(R.drawable.ic_photo_default);
        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // AdViewHolder extends PhotoViewHolder, so both fit the adapter's single holder type.
            // The cast in onBindViewHolder relies on TYPE_AD rows always being created here.
            if (viewType == TYPE_AD) {
                View adView = LayoutInflater.from(activity).inflate(R.layout.item_studio_ads, parent, false);
                return new AdViewHolder(adView);
            }
            View itemView = inflater.inflate(R.layout.list_studio_adapter, parent, false);
            return new PhotoViewHolder(itemView);
        }

        /**
         * getItemViewType:
         * - Cứ mỗi 7 phần tử thì vị trí đó là item quảng cáo.
         */
        @Override
        public int getItemViewType(int position) {
            // Positions 0, 7, 14, 21 and so on return TYPE_AD. With 20 photos, positions 0, 7 and
            // 14 are ad rows. getItemCount stays photoList.size(), so these positions share the
            // photoList index space.
            boolean isAdPosition = position % 7 == 0;
            return isAdPosition ? TYPE_AD : TYPE_PHOTO;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_AD) {
                // When MyApplication.isReady() is true, the ad view is hidden instead of bound.
                if (MyApplication.isReady()){
                    ((AdViewHolder)holder).adView.setVisibility(View.GONE);
                }else {
                    NativeAd nativeAd = NativeAdManager.getNativeAd(activity);
                    // leftAdImage is visible only in SELECT mode, so ad rows line up with rows
                    // that show the select icon.
                    AdBinder.bindNativeAd(nativeAd, ((AdViewHolder) holder).adView, false, true);
                    ((AdViewHolder) holder).leftAdImage.setVisibility(isMainMode ? View.GONE : View.VISIBLE);
                }
            }

            // The ad branch has no return, so ad rows also get the photo fields bound through the
            // views AdViewHolder inherits.
            ItemData item = photoList.get(position);

            // Load thumbnail bằng Glide với options dùng chung
            Glide.with(activity)
                    .load(item.getName())
                    .apply(imageOptions)
                    .into(holder.avatar);

            // Title
            holder.titleText.setText(item.getTitle());

            // Date + size
            String dateString = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault())
                    .format(new Date(item.getTimestamp()));
            // getIndex() is formatted as a byte count, the same value shown in the details dialog.
            String sizeString = Formatter.formatFileSize(getContext(), item.getIndex());
            holder.pathText.setText(sizeString + "    " + dateString);

            // Icon select & overlay
            holder.selectIcon.setImageResource(item.isChecked()
                    ? R.drawable.ic_checked_studio
                    : R.drawable.ic_uncheck_studio);
            holder.selectedOverlay.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);

            // Show/hide icon select & more theo mode
            if (isMainMode) {
                holder.selectIcon.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.VISIBLE);
            } else {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
            }

            // Click nút more (3 chấm)
            holder.moreButton.setOnClickListener(v ->
                   onItemMoreClick(position, item, holder, v));
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        /**
         * ViewHolder cơ bản cho ảnh.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener, View.OnLongClickListener {

            public ImageView avatar;
            public ImageView selectIcon;
            public ImageView moreButton;
            public TextView titleText;
            public TextView pathText;
            public View selectedOverlay;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.imgAvatar);
                selectIcon = itemView.findViewById(R.id.imgSelectPhoto);
                moreButton = itemView.findViewById(R.id.imgMore);
                titleText = itemView.findViewById(R.id.tvTitlePhoto);
                pathText = itemView.findViewById(R.id.tvPathPhoto);
                selectedOverlay = itemView.findViewById(R.id.viewSelected);

                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Returns -1 (NO_POSITION) while the row is being removed or a layout is pending.
                // The guard avoids photoList.get(-1).
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) {
                    return;
                }

                ItemData item = photoList.get(pos);

                if (!isMainMode) {
                    // MODE SELECT: click = toggle chọn/bỏ chọn
                    boolean wasChecked = item.isChecked();
                    // Toggling must adjust selectedCount by exactly one. It has to match the
                    // checked flags for select-all and the header text to be right.
                    item.setChecked(!wasChecked);
                    if (wasChecked) {
                        selectedCount--;
                    } else {
                        selectedCount++;
                    }
                    notifyItemChanged(pos);
                    updateSelectionUi();
                } else {
                    // MODE MAIN: click = mở PhotoViewerFragment
                    File f = new File(item.getName());
                    if (f.exists()) {
                        // Chuẩn bị list ảnh cho viewer
                        ArrayList<ItemData> slideList = new ArrayList<>(photoList);

                        // Mở Fragment viewer
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.enter, R.anim.exit,
                                        R.anim.pop_enter, R.anim.pop_exit)
                                .add(R.id.exit_layout,
                                        PreviewFragment.newInstanceWithFlag(
                                                item.getName(),
                                                item.getUri(),
                                                slideList,
                                                true))
                                .addToBackStack(PreviewFragment.class.getSimpleName())
                                .commit();
                    } else {
                        ToastHelper.show(activity, R.string.error_file, activity, Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                // Returns false in SELECT mode so the long press is not consumed. There, a plain
                // click already toggles selection.
                if (!isMainMode) {
                    // Chỉ xử lý long click ở MAIN mode
                    return false;
                }

                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) {
                    return false;
                }

                // Chuyển sang SELECT mode + chọn item hiện tại
                isMainMode = false;
                updateTopViews();

                // Entering SELECT mode checks only this row and sets the count to 1.
                photoList.get(pos).setChecked(true);
                selectedCount = 1;
                updateSelectionUi();
                // A full refresh is needed because the mode change switches the select and more
                // icons on every visible row.
                notifyDataSetChanged();
                return true;
            }
        }

        public class AdViewHolder extends PhotoViewHolder {
            public NativeAdView adView;
            public View leftAdImage;

            public AdViewHolder(@NonNull View itemView) {
                super(itemView);
                adView = itemView.findViewById(R.id.ad_view);
                leftAdImage = itemView.findViewById(R.id.imgLeftAds);
            }
        }
        /**
         * onItemMoreClick:
         * - Gọi showPopupMenu neo vào nút more của holder
         */
        private void onItemMoreClick(int position, ItemData data, @NonNull PhotoViewHolder holder, View v) {
            showPopupMenu(position, data, holder.moreButton);
        }

        /**
         * showPopupMenu:
         * - Hiển thị menu popup với các option: Rename, Share, Detail, Delete.
         */
        public final void showPopupMenu(final int position, final ItemData item, View v) {
            // A null item shows no menu.
            if (item == null) {
                return;
            }

            PopupMenu popupMenu = new PopupMenu(activity, v);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.menu_studio_more, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(menuItem -> handleMenuItem(position, item, menuItem));

            popupMenu.show();
        }

        private boolean handleMenuItem(final int position,
                                       final ItemData item,
                                       MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_delete:
                    showDeleteConfirm(position, item);
                    return true;

                case R.id.menu_rename:
                    showRenameDialog(position, item);
                    return true;

                case R.id.menu_detail:
                    showDetails(item);
                    return true;

                case R.id.menu_share:
                    File file = new File(item.getName());
                    ShareUtils.shareImage(activity, file);
                    return true;
            }
            // Unknown menu ids are still reported as handled.
            return true;
        }

        /**
         * showDeleteConfirm:
         * - Dùng NativeAdDialogFragment để hỏi xác nhận.
         * - OK -> deletePhoto(item, position)
         */
        public final void showDeleteConfirm(final int position, final ItemData item) {
            NativeAdDialogFragment dialog = NativeAdDialogFragment.newInstance(
                    getString(R.string.delete_question),
                    () -> deletePhoto(item, position)
            );
            dialog.show(getActivity().getSupportFragmentManager(),
                    NativeAdDialogFragment.class.getSimpleName());
        }

        /**
         * showRenameDialog:
         * - Dialog đổi tên file ảnh.
         * - Cho phép filter ký tự đặc biệt (FILENAME_FILTER).
         */
        public final void showRenameDialog(final int position, final ItemData item) {
            Dialog renameDialog = new Dialog(activity);
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setContentView(R.layout.dialog_rename);
            renameDialog.setCanceledOnTouchOutside(false);

            EditText editName = renameDialog.findViewById(R.id.edtRename);
            // The filter applies while typing. The trimmed result is checked again on OK.
            editName.setFilters(new InputFilter[]{AppUtils.FILENAME_FILTER});

            TextView cancel = renameDialog.findViewById(R.id.tvRenameCancel);
            TextView ok = renameDialog.findViewById(R.id.tvRenameOk);

            cancel.setOnClickListener(view -> renameDialog.dismiss());
            ok.setOnClickListener(view ->
                    renamePhoto(editName, item, position, renameDialog, view));

            Window window = renameDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.windowAnimations = R.style.PauseDialogAnimation;
            }
            renameDialog.show();
        }

        /**
         * renamePhoto:
         * - Lấy tên mới từ editName
         * - Validate không rỗng, không trùng tên
         * - Rename file trong storage
         * - Tạo ItemData mới (title, path, uri, ...) và cập nhật đường dẫn media
         * - Update adapter
         */
        private void renamePhoto(final EditText editName,
                                 final ItemData item,
                                 final int position,
                                 final Dialog dialog,
                                 View view) {
            String newTitle = editName.getText().toString().trim();
            // Input is trimmed first, so a whitespace-only name counts as blank.
            if (editName.getText() == null || newTitle.isEmpty()) {
                ToastHelper.show(
                        activity,
                        R.string.name_cannot_blank,
                        activity,
                        Toast.LENGTH_SHORT
                );
                return;
            }

            // The extension keeps its dot: "/dir/a.jpg" gives ".jpg".
            String ext = item.getName().substring(item.getName().lastIndexOf("."));
            // Keeps the original folder and extension. Renaming "/dir/a.jpg" to "b" yields
            // "/dir/b.jpg".
            String newPath = new StringBuilder()
                    .append(new File(item.getName()).getParent())
                    .append(File.separator)
                    .append(newTitle)
                    .append(ext)
                    .toString();

            File newFile = new File(newPath);
            // An existing target is refused and the dialog stays open, so the user can type
            // another name.
            if (newFile.exists()) {
                ToastHelper.show(activity, R.string.file_name_exits,
                        activity, Toast.LENGTH_SHORT);
            } else {
                File oldFile = new File(item.getName());
                boolean success = oldFile.renameTo(newFile);
                if (success) {
                    // The new item copies uri, size, timestamp and checked state. Only title and
                    // path differ, and it serves as the target for updateMediaPath.
                    ItemData newItem = new ItemData(newTitle,
                            newPath,
                            item.getUri(),
                            item.getIndex(),
                            item.getTimestamp(),
                            item.isChecked());

                    // Cập nhật đường dẫn media
                    ShareUtils.updateMediaPath(
                            activity,
                            item,
                            newItem
                    );

                    ToastHelper.show(activity, R.string.toast_file_renamed,
                            activity, Toast.LENGTH_SHORT);

                    // Update photoList & notify adapter
                    photoList.get(position).setTitle(newTitle);
                    photoList.get(position).setName(newPath);
                    notifyItemChanged(position);
                    dialog.dismiss();
                } else {
                    // On failure the dialog stays open and the list is not touched.
                    ToastHelper.show(activity, R.string.toast_file_not_renamed,
                            activity, Toast.LENGTH_SHORT);
                }
            }
        }

        /**
         * deletePhoto:
         * - Xoá file bằng MediaStoreHelper.
         * - Xoá trực tiếp thất bại: Android 11+ gửi yêu cầu xoá qua MediaStore, còn lại báo lỗi.
         * - Thành công -> remove khỏi list + update adapter + toast + notify Home.
         * - Luôn trả về null.
         */
        private Unit deletePhoto(final ItemData itemData, final int position) {
            // ======== Thử xoá trực tiếp file =========
            boolean deleted = MediaStoreHelper2.deleteImage(activity, itemData.getName());
            if (!deleted) {
                // When the direct delete fails, only Android 11+ falls back to a system delete
                // request. Older versions just report failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri uri = itemData.getUri();
                    // Without a uri the system request cannot be built, so a generic error is
                    // shown and nothing is stored.
                    if (uri == null) {
                        Toast.makeText(activity, getString(R.string.error), Toast.LENGTH_SHORT).show();
                        return null;
                    }

                    // Stored before launching the system delete request, because the result
                    // arrives later in onActivityResult, which needs to know which row to drop.
                    pendingDeletePosition = position;

                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    // Returns false when the intent sender cannot be started. In that case the row
                    // stays and pendingDeletePosition keeps this value.
                    boolean ok = requestMediaDelete(uris, REQUEST_DELETE_ONE);
                    if (!ok) {
                        ToastHelper.show(activity, R.string.delete_fail, activity, Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastHelper.show(activity, R.string.delete_fail, activity, Toast.LENGTH_SHORT);
                }
                // Every failure path returns null. The list is left untouched, because on Android
                // 11+ the row is removed only when the system request comes back with RESULT_OK.
                return null;
            }

            // Keeps selectedCount equal to the number of checked items when a checked row
            // disappears. toggleSelectAll and updateSelectionUi compare it against
            // photoList.size().
            if (itemData.isChecked()) {
                selectedCount--;
            }

            // position is the value captured when this row was bound, not re-read from the holder.
            photoList.remove(position);
            notifyDataSetChanged();

            if (photoList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            ToastHelper.show(activity, R.string.delete_successfully, activity, Toast.LENGTH_SHORT);
            // Notify Home để cập nhật
            ((MainActivity) activity).notifyHomeFragment();
            return null;
        }

        /**
         * showDetails:
         * - Hiển thị dialog thông tin chi tiết ảnh.
         * - Hiển thị: name, path, size, created date
         */
        @SuppressLint("SetTextI18n")
        public final void showDetails(ItemData item) {
            Dialog detailDialog = new Dialog(activity);
            detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detailDialog.setContentView(R.layout.dialog_deitail);

            TextView title = detailDialog.findViewById(R.id.tvTitleDetail);
            TextView path = detailDialog.findViewById(R.id.tvPathDetail);
            TextView size = detailDialog.findViewById(R.id.tvSizeDetail);
            TextView createTime = detailDialog.findViewById(R.id.tvCreateTimeDetail);
            TextView ok = detailDialog.findViewById(R.id.tvOkDetail);

            String titleText = activity.getString(R.string.name) + ": " + item.getTitle();
            title.setText(titleText);

            String pathText = activity.getString(R.string.path) + ": " + item.getName();
            path.setText(pathText);

            String sizeText = activity.getString(R.string.size) + ": " +
                    Formatter.formatFileSize(getContext(), item.getIndex());
            size.setText(sizeText);

            String dateString = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault())
                    .format(new Date(item.getTimestamp()));
            String createText = activity.getString(R.string.date) + ": " + dateString;
            createTime.setText(createText);

            ok.setOnClickListener(v -> detailDialog.dismiss());

            Window window = detailDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.windowAnimations = R.style.PauseDialogAnimation;
            }
            detailDialog.show();
        }
    }

    // ================== MediaStore delete (>=Android 11) ==================

    /**
     * requestMediaDelete:
     * - Android 11+ phải sử dụng MediaStore.createDeleteRequest
     * - Trả về PendingIntent -> startIntentSenderForResult
     * - user allow xoá -> MediaStore sẽ xoá thật
     * - kết quả RESULT_OK -> cập nhật adapter/MediaStore.
     */
    public boolean requestMediaDelete(List<Uri> uris, int requestCode) {
        // Below Android 11 this always returns false without launching anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Dưới Android 11 không cần
            return false;
        }

        PendingIntent pi = MediaStore.createDeleteRequest(
                getActivity().getContentResolver(), uris);
        try {
            // Launched from the fragment, so the result comes back to this fragment's
            // onActivityResult with the same request code.
            startIntentSenderForResult(pi.getIntentSender(), requestCode, null, 0, 0, 0, null);
            return true;
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * onActivityResult:
     * - Nhận kết quả trả về từ requestMediaDelete.
     * - Xử lý riêng cho:
     *      + REQUEST_DELETE_ONE (1 item)
     *      + REQUEST_DELETE_MULTI (nhiều item)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ===== Xử lý xoá 1 ảnh =====
        if (requestCode == REQUEST_DELETE_ONE) {
            // Only a position still inside photoList is acted on. On RESULT_OK the row is removed
            // and the marker resets to -1. On any other result the marker stays set and the method
            // returns.
            if (pendingDeletePosition >= 0 && pendingDeletePosition < photoList.size()) {
                if (resultCode == Activity.RESULT_OK) {
                    // Removal uses the position stored before the system dialog opened. It matches
                    // the intended row only while photoList has not been reloaded or reordered in
                    // between.
                    photoList.remove(pendingDeletePosition);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ToastHelper.show(activity, R.string.delete_successfully, activity, Toast.LENGTH_SHORT);
                    // Notify Home
                    ((MainActivity) activity).notifyHomeFragment();
                    pendingDeletePosition = -1;
                }
                return;
            }
        }

        // ===== Xử lý xoá nhiều ảnh =====
        if (requestCode == REQUEST_DELETE_MULTI) {
            if (resultCode == Activity.RESULT_OK) {
                // Each selected path is passed to one FileDeleteBatch between begin() and end(),
                // and selectedItems ends up empty.
                if (selectedItems.size() > 0) {
                    Iterator<ItemData> iterator = selectedItems.iterator();
                    FileDeleteBatch batch = new FileDeleteBatch(activity);
                    batch.begin();
                    while (iterator.hasNext()) {
                        ItemData item = iterator.next();
                        batch.remove(item.getName());
                        iterator.remove();
                    }
                    batch.end();
                }

                // After a confirmed multi delete the screen goes back to MAIN mode before the list
                // reloads.
                isMainMode = true;
                updateTopViews();

                if (photoList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

                Toast.makeText(activity, activity.getString(R.string.delete_successfully),
                        Toast.LENGTH_SHORT).show();

                // The reload rebuilds photoList from storage and resets selectedCount.
                new LoadPhotosTask(false)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                ((MainActivity) activity).notifyHomeFragment();
            }
        }
    }
}
