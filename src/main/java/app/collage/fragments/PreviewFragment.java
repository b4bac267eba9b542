/*
 * Pages through saved images with ViewPager2, can insert ad pages among them, and offers share,
 * open-with, delete and home actions for the image on screen, plus a rate prompt. newInstance puts
 * the path and URI in fields and the item list in the arguments; onViewCreated rebuilds items and
 * the start index from them. setupViews attaches the pager, whose onPageSelected keeps filePath
 * and currentIndex in step with the visible page, and the action handlers read filePath.
 * handleBack closes an open rate overlay before popping the back stack.
 */
package app.collage.fragments;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.bean.ItemData;
import com.soltara.cyrevio.bean.ItemDataAds;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;

import app.base.BaseFragment;

import app.binding.FragmentPreviewBinding;
import app.ads2.NativeAdManager;
import app.util2.AppUtils;
import app.util2.MediaStoreHelper2;
import app.util2.ShareUtils;
import app.util2.PrefsHelper;

import app.ads.AdBinder;
import adlib.CacheCleaner;
import adlib.InterstitialHelper;
import adlib.NativeAdLoader;

/**
 * Fragment that shows saved images in a pager with options to share,
 * open or delete them.
 */
public class PreviewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used by every view lookup after it.
     */
    public FragmentPreviewBinding binding;
    /**
     * Picks the start page by matching item names, then follows the selected page; the share, open
     * and delete actions all act on it.
     */
    public String filePath = "";
    public Uri fileUri = null;
    public final ArrayList<ItemData> items = new ArrayList<>();
    /**
     * Index into items, which counts the inserted ad entries as well as images.
     */
    public int currentIndex = 0;
    public static final String KEY_BUNDLE = "KEY_BUNDLE";
    /**
     * When true, setupViews returns before loading ads or checking the saved ask time.
     */
    public boolean suppressAds = false; // flag to skip the rate prompt

    public View askRateLayout;
    public View rateAppLayout;

    /**
     * The item list goes into the arguments bundle under KEY_BUNDLE; onViewCreated reads it back.
     */
    public static PreviewFragment newInstance(String filePath, Uri fileUri, ArrayList<ItemData> itemData) {
        PreviewFragment previewFragment = new PreviewFragment();
        previewFragment.filePath = filePath;
        previewFragment.fileUri = fileUri;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_BUNDLE, itemData);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    // Variant that can skip the rate prompt
    public static PreviewFragment newInstanceWithFlag(String filePath, Uri fileUri, ArrayList<ItemData> itemData, boolean suppressAds) {
        PreviewFragment previewFragment = new PreviewFragment();
        previewFragment.filePath = filePath;
        previewFragment.fileUri = fileUri;
        previewFragment.suppressAds = suppressAds;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_BUNDLE, itemData);
        previewFragment.setArguments(bundle);
        return previewFragment;

    }

    /**
     * Each press closes only the first visible overlay, ask-rate before rate-app, and pops the
     * back stack only when neither is showing.
     */
    @Override
    public void handleBack() {
        if (askRateLayout.getVisibility() == View.VISIBLE) {
            askRateLayout.setVisibility(View.GONE);
            return;
        }
        if (rateAppLayout.getVisibility() == View.VISIBLE) {
            rateAppLayout.setVisibility(View.GONE);
            return;
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBackPreview) {
            activity.onBackPressed();
        } else if (id == R.id.imgDeletePreview) {
            showDeleteDialog();
        } else if (id == R.id.imgSharePreview) {
            ShareUtils.shareImage(
                    activity,
                    new File(filePath));
        } else if (id == R.id.imgShareFacebook) {
            shareTo("com.facebook.katana");
        } else if (id == R.id.imgShareInstar) {
            shareTo("com.instagram.android");
        } else if (id == R.id.imgShareTwitter) {
            shareTo("com.twitter.android");

        } else if (id == R.id.imgSharePinterest) {
            shareTo("com.pinterest");

        } else if (id == R.id.imgHomePreview) {
            // Pops this fragment and then shows HomeFragment; the cast requires the host to be
            // MainActivity.
            getActivity().getSupportFragmentManager().popBackStack();
            ((MainActivity) activity).replaceFragment(new HomeFragment());
            AppUtils.showInterstitial(getActivity());

        } else if (id == R.id.imgOpenWithPreview) {

            ShareUtils.viewImage(getActivity(), new File(filePath));
        }
    }


    /**
     * Shares only when the target package is installed; otherwise a short toast asks the user to
     * install the app.
     */
    public final void shareTo(String packageName) {
        if (isAppInstalled(packageName, activity.getPackageManager()))
            ShareUtils.shareToPackage(
                    packageName,
                    activity,
                    new File(filePath));
        else {
            Toast.makeText(getContext(), activity.getString(R.string.need_install_app), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * mapped to false.
     */
    public final boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // items is a field, so it is emptied before the list is rebuilt each time the view is
        // created.
        items.clear();
        if (getArguments() != null) {
            ArrayList<ItemData> itemData = getArguments().getParcelableArrayList(KEY_BUNDLE);
            // With no list in the arguments, a single item is built from filePath and fileUri and
            // shown alone.
            if (itemData == null) {
                ItemData itemDataTmp = new ItemData(null, filePath, fileUri, 0, 0, false);
                items.add(itemDataTmp);
                currentIndex = 0;
            } else {
                int count = 0;
                for (int i = 0; i < itemData.size(); i++) {
                    items.add(itemData.get(i));
                    {//native ad
                        count++;
                        if (!MyApplication.isReady() && count % 3 == 0) {
                            ItemData itemDataAds = new ItemDataAds();
                            items.add(itemDataAds);
                        }
                    }
                    // i is the index in the source list, before ad entries shift it; with no name
                    // match currentIndex keeps its earlier value.
                    if (filePath.equals(itemData.get(i).getName())) {
                        currentIndex = i;
                    }
                }
                if (!MyApplication.isReady()) {
                    // Each full group of three earlier images adds one ad entry; image 4 becomes
                    // 4+4/3 = 5, image 3 becomes 4 and image 2 stays 2, matching the layout built
                    // above.
                    currentIndex += currentIndex / 3;
                }
            }
        }
        setupViews(view);
    }

    public void goToNextPage() {
        // Moves forward one page, or back one page when already on the last.
        if (currentIndex + 1 < items.size()) {
            binding.viewPager.setCurrentItem(currentIndex + 1);
        } else {
            binding.viewPager.setCurrentItem(currentIndex - 1);
        }
    }

    /**
     * Sets up the buttons, the pager and the rate prompt after the view's created.
     */
    public final void setupViews(View view) {

        // Set the click listeners
        binding.imgBackPreview.setOnClickListener(this);
        binding.imgOpenWithPreview.setOnClickListener(this);
        binding.imgDeletePreview.setOnClickListener(this);
        binding.imgHomePreview.setOnClickListener(this);
        binding.imgSharePreview.setOnClickListener(this);
        binding.imgShareInstar.setOnClickListener(this);
        binding.imgShareFacebook.setOnClickListener(this);
        binding.imgShareTwitter.setOnClickListener(this);
        binding.imgSharePinterest.setOnClickListener(this);

        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        int startIndex = currentIndex;
        // Posted so the jump runs after the pager has its adapter and layout; startIndex copies
        // currentIndex for the lambda.
        binding.viewPager.post(() -> scrollToPage(startIndex));

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Ad pages hide all three action bars and leave filePath on the last image shown.
                if (items.get(position) instanceof ItemDataAds) {
                    binding.layoutTop.setVisibility(View.GONE);
                    binding.layoutSharePreview.setVisibility(View.GONE);
                    binding.layoutBottomPreview.setVisibility(View.GONE);
                } else {
                    filePath = items.get(position).getName();
                    binding.layoutTop.setVisibility(View.VISIBLE);
                    binding.layoutSharePreview.setVisibility(View.VISIBLE);
                    binding.layoutBottomPreview.setVisibility(View.VISIBLE);
                }
                currentIndex = position;
            }
        });


        // Looked up here; handleBack and the rate handlers dereference these fields, so they need
        // this step to have run first.
        askRateLayout = view.findViewById(R.id.layout_ask_rate);
        rateAppLayout = view.findViewById(R.id.layout_rate_app);
        if (suppressAds) {
            // do not show the rate prompt
            return;
        }
        long lastAskRateTime = PrefsHelper.getAskRateTime(getContext());
        // 1000*60*60*24 is 86,400,000 ms, one day; the prompt path needs more than a day since the
        // saved ask time and MyApplication.enabled still true. A native ad is preloaded without
        // showing, and showAskRate is passed to the interstitial helper as its callback.
        if (System.currentTimeMillis() - lastAskRateTime > 1000 * 60 * 60 * 24 && MyApplication.enabled) {
            NativeAdLoader.Builder builder1 = new NativeAdLoader.Builder((AppCompatActivity) getActivity(), getString(R.string.admob_native_ad), null);
            builder1.preload = true;
            builder1.autoShow = false;
            builder1.load();
            InterstitialHelper.show(getActivity(), this::showAskRate);
        }

    }

    /**
     * Tapping the backdrop just hides the prompt; cancel stores the time, and OK opens the
     * rate-app layout.
     */
    public final void showAskRate() {
        askRateLayout.setVisibility(View.VISIBLE);
        askRateLayout.setOnClickListener(this::onAskRateHide);
        askRateLayout.findViewById(R.id.btn_cancel).setOnClickListener(this::onRateLaterClick);
        askRateLayout.findViewById(R.id.btn_ok).setOnClickListener(this::onRateYesClick);
    }

    private void onAskRateHide(View view) {
        askRateLayout.setVisibility(View.GONE);
    }

    private void onRateYesClick(View view) {
        askRateLayout.setVisibility(View.GONE);
        showRateApp();
    }

    /**
     * Saving the current time restarts the one-day wait, and clearing MyApplication.enabled stops
     * the prompt for the rest of this run.
     */
    private void onRateLaterClick(View view) {
        askRateLayout.setVisibility(View.GONE);
        MyApplication.enabled = false;
        PrefsHelper.saveAskRateTime(getContext(), System.currentTimeMillis());
    }

    public final void showDeleteDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_question);
        dialog.setCanceledOnTouchOutside(false);

        // The dialog gets a native ad under the same condition that inserts ad pages, and only
        // when the activity has one available.
        if (!MyApplication.isReady()) {
            NativeAd nativeAd = NativeAdManager.getNativeAdFromActivity(getActivity());
            if (nativeAd != null) {
                NativeAdView nativeAdView = dialog.findViewById(R.id.ad_view);
                AdBinder.bindNativeAd(nativeAd, nativeAdView, false, true);
            }
        }

        TextView tvCancel = dialog.findViewById(R.id.deleteCancel);
        TextView tvOK = dialog.findViewById(R.id.deleteOK);

        tvCancel.setOnClickListener(v14 -> dialog.dismiss());
        tvOK.setOnClickListener(v14 -> onDeleteConfirmed(dialog, v14));
        Window window = dialog.getWindow();
        if (window != null) {
            // The animation is set on the window's attributes object; the null check covers a
            // dialog with no window.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.windowAnimations = R.style.PauseDialogAnimation;
        }
        dialog.show();
    }

    /**
     * Deletes the file at the current filePath, then tells MainActivity to reload media and
     * refresh its views before leaving this screen.
     */
    private void onDeleteConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        MediaStoreHelper2.deleteImage(activity, filePath);
        ToastHelper.show(activity, R.string.delete_successfully, activity, Toast.LENGTH_SHORT);
        ((MainActivity) activity).reloadMedia();
        ((MainActivity) activity).updateViews();
        activity.onBackPressed();
    }


    private void scrollToPage(int position) {

        binding.viewPager.setCurrentItem(position);
    }

    public final void showRateApp() {
        rateAppLayout.setVisibility(View.VISIBLE);
        rateAppLayout.setOnClickListener(this::onRateAppLater);
        rateAppLayout.findViewById(R.id.btn_ok).setOnClickListener(this::onRateAppOk);
        rateAppLayout.findViewById(R.id.btn_cancel).setOnClickListener(this::onRateAppCancel);
    }

    private void onRateAppLater(View view) {
        rateAppLayout.setVisibility(View.GONE);
    }

    /**
     * Any exception from opening the rating flow is printed and swallowed, and
     * MyApplication.enabled is cleared either way.
     */
    private void onRateAppOk(View view) {
        rateAppLayout.setVisibility(View.GONE);
        try {
            CacheCleaner.setEnabled(getContext(), false);
            AdBinder.rateApp(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.enabled = false;
    }

    /**
     * Declining also clears MyApplication.enabled, so the prompt does not return during this run.
     */
    private void onRateAppCancel(View view) {
        rateAppLayout.setVisibility(View.GONE);
        MyApplication.enabled = false;
    }

    public class PreviewPagerAdapter extends FragmentStateAdapter {

        public PreviewPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Ad entries become an AdFragment; every other entry becomes a page built from its
            // file name.
            if (items.get(position) instanceof ItemDataAds) {
                return new AdFragment();

            }
            PreviewPageFragment previewPageFragment = PreviewPageFragment.newInstance(items.get(position).getName());
            return previewPageFragment;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


}
