package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.NativeAds;
import app.ads2.NativeAdManager;
import app.binding.FragmentFullNativeAdBinding;

/**
 * The ad page of PreviewFragment's pager (non-VIP users): a full-page native ad from the cache.
 * With no ad the page stays empty. Close moves the pager on to the next page.
 */
public class AdFragment extends Fragment {
    public FragmentFullNativeAdBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFullNativeAdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeAdView.setOnClickListener(v -> {
            if (getParentFragment() instanceof PreviewFragment) {
                ((PreviewFragment) getParentFragment()).goToNextPage();
            }
        });
        binding.loadingLayout.setVisibility(View.GONE);
        NativeAd nativeAd = NativeAdManager.getNativeAd(requireContext());
        if (nativeAd != null) {
            NativeAds.INSTANCE.bindNativeAdView(nativeAd, binding.nativeAdView, true);
        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }
    }
}
