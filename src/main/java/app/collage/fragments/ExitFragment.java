package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.cyrevio.application.MyApplication;
import com.google.android.gms.ads.nativead.NativeAd;

import app.base.BaseFragment;
import app.ads.AdBinder;
import app.ads2.NativeAdManager;
import app.analytics.EventLogger;
import app.binding.FragmentExitAppBinding;

/**
 * Exit confirmation screen. "Exit" finishes the host activity, and "stay" pops this fragment off
 * the back stack.
 */
public class ExitFragment extends BaseFragment {

    private FragmentExitAppBinding binding;

    /**
     * Xử lý nút thoát.
     */
    private void onCloseClicked(View v) {
        // Đóng Activity
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Xử lý nút ở lại.
     */
    private void onBackClicked(View v) {
        // Pop fragment khỏi backstack => quay lại màn hình trước đó
        if (getActivity() != null) {
            // popBackStack is asynchronous; the pop runs on a later pass of the fragment manager,
            // not before this method returns.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Cập nhật lại hiển thị quảng cáo.
     */
    @Override
    public void refreshAdVisibility() {
        // Only acts when MyApplication.isReady() is true, and then swaps the ad for the image.
        // Otherwise the current visibility is left as it is.
        if (MyApplication.isReady()) {
            binding.ivExitApp.setVisibility(View.VISIBLE);
            binding.adView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentExitAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // 1. Hiển thị ảnh hoặc quảng cáo
        if (MyApplication.isReady()) {
            binding.ivExitApp.setVisibility(View.VISIBLE);
            binding.adView.setVisibility(View.GONE);
        } else {
            // The ad is taken from what the host activity already holds. When none is available,
            // the placeholder image is shown instead.
            NativeAd ad = NativeAdManager.getNativeAdFromActivity(getActivity());
            if (ad != null) {
                // Đã có quảng cáo => hiển thị
                AdBinder.bindNativeAd(ad, binding.adView, true, true);
                // adView is not made visible here; it keeps the visibility it has from the layout.
                binding.ivExitApp.setVisibility(View.GONE);
            } else {
                // Chưa có quảng cáo => hiển thị ảnh mặc định
                binding.ivExitApp.setVisibility(View.VISIBLE);
                binding.adView.setVisibility(View.GONE);
            }
        }

        // 2. Gán sự kiện cho nút thoát & ở lại
        binding.btnExit.setOnClickListener(this::onCloseClicked);
        binding.btnStay.setOnClickListener(this::onBackClicked);

        setupAds();

        // 3. Ghi log sự kiện
        EventLogger.logEvent("on_screen_exit_app");
    }
}
