package app.collage.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.activity.SelectLanguageActivity;

import app.ads.AdBinder;
import app.base.BaseFragment;
import app.binding.RateDialogBinding;
import app.binding.SettingBinding;
import app.util2.AppUtils;

/**
 * Settings (layout fragment_setting): language, feedback, privacy policy, rate us, share app and,
 * for users who are not VIP, the VIP row. Back returns to the previous screen.
 */
public class SettingFragment extends BaseFragment {
    public static final String FEEDBACK_EMAIL = "feedback@app.example";
    private SettingBinding binding;
    /**
     * Stars chosen in the rate dialog, 1..5.
     */
    private int rating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnBack.setOnClickListener(v -> handleBack());
        // Without the setup extra the language screen asks to confirm and then restarts MainActivity.
        binding.language.setOnClickListener(v -> startActivity(new Intent(activity, SelectLanguageActivity.class)));
        binding.feedback.setOnClickListener(v -> AdBinder.sendFeedback(activity, getString(R.string.app_name), FEEDBACK_EMAIL));
        binding.policy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)))));
        binding.rateUs.setOnClickListener(v -> showRateDialog());
        binding.shareUs.setOnClickListener(v -> AppUtils.shareApp(activity));
        binding.layoutVip.setOnClickListener(this::openPremium);
        binding.btnTryItNow.setOnClickListener(this::openPremium);
        updateFeedbackItem();
    }

    private void openPremium(View view) {
        startActivity(new Intent(activity, PremiumActivity.class));
    }

    /**
     * The VIP row is shown only to users who are not VIP.
     */
    @Override
    public void updateFeedbackItem() {
        binding.layoutVip.setVisibility(MyApplication.isReady() ? View.GONE : View.VISIBLE);
    }

    /**
     * Rate dialog (layout dialog_rate): a tap on a star sets the rating. Send opens the store page
     * for 4 or 5 stars and the feedback mail below that; Later only closes.
     */
    public final void showRateDialog() {
        Dialog dialog = new Dialog(activity);
        RateDialogBinding rateBinding = RateDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(rateBinding.getRoot());
        ImageView[] stars = {rateBinding.star1, rateBinding.star2, rateBinding.star3, rateBinding.star4, rateBinding.star5};
        for (int i = 0; i < stars.length; i++) {
            final int count = i + 1;
            stars[i].setOnClickListener(v -> showRating(stars, count));
        }
        showRating(stars, stars.length);
        rateBinding.tvSend.setOnClickListener(v -> {
            if (rating >= 4) {
                AdBinder.rateApp(activity);
            } else {
                AdBinder.sendFeedback(activity, getString(R.string.app_name), FEEDBACK_EMAIL);
            }
            dialog.dismiss();
        });
        rateBinding.tvLater.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showRating(ImageView[] stars, int count) {
        rating = count;
        for (int i = 0; i < stars.length; i++) {
            stars[i].setAlpha(i < count ? 1f : 0.3f);
        }
    }
}
