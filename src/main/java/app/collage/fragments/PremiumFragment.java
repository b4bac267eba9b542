/*
 * Shows three purchase plans and buys the selected one through BillingManager. onViewCreated
 * builds the monthly, yearly and lifetime plans with their prices and trial days, fills the list
 * and registers the fragment as BillingManager's listener, which onDestroyView removes again.
 * Tapping a row changes selectedIndex, redraws the rows and calls updateButtons, which switches
 * between the trial and buy buttons and sets the texts for that plan. Either button calls
 * purchase, which dispatches on the selected plan's type, and a purchase callback finishes the
 * activity.
 */
package app.collage.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framestudio.familyframecollage.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.binding.PremiumBinding;
import app.binding.VipPlanItemBinding;
import app.model.SubscriptionPlan;
import billing.BillingManager;

/**
 * The premium screen of PremiumActivity: monthly, yearly and lifetime plans at BillingManager's
 * prices (its fallbacks when billing has none). A subscription plan whose trial offer BillingManager
 * reports as available shows the free-trial button instead of the buy button; both buy the selected
 * plan. A completed purchase (BillingManager's listener) closes the screen; close and back close it.
 */
public class PremiumFragment extends BaseFragment implements BillingManager.PurchaseListener {
    /**
     * Trial days given to a subscription plan when its check in onViewCreated passes; any positive
     * count shows the trial button and label.
     */
    public static final int TRIAL_DAYS = 3;

    public PremiumBinding binding;
    public final List<SubscriptionPlan> plans = new ArrayList<>();
    /**
     * Index into plans; 1 is the yearly plan, selected at start.
     */
    public int selectedIndex = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PremiumBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BillingManager billing = BillingManager.getInstance();
        plans.clear();
        // Order matters, since selectedIndex and the list positions index this list. A
        // subscription plan gets TRIAL_DAYS when isMonthlySubscribed or isYearlySubscribed returns
        // true for SUBS, otherwise 0; lifetime always gets 0.
        plans.add(new SubscriptionPlan(SubscriptionPlan.PlanType.MONTHLY, billing.getMonthlyPrice(),
                billing.isMonthlySubscribed(BillingManager.SUBS) ? TRIAL_DAYS : 0));
        plans.add(new SubscriptionPlan(SubscriptionPlan.PlanType.YEARLY, billing.getYearlyPrice(),
                billing.isYearlySubscribed(BillingManager.SUBS) ? TRIAL_DAYS : 0));
        plans.add(new SubscriptionPlan(SubscriptionPlan.PlanType.LIFETIME, billing.getLifetimePrice(), 0));

        binding.rvVipPlan.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvVipPlan.setAdapter(new PlanAdapter());
        binding.btnClose.setOnClickListener(v -> handleBack());
        binding.btnVip.setOnClickListener(v -> purchase());
        binding.btnFreeTrial.setOnClickListener(v -> purchase());
        // Added here and removed in onDestroyView, so callbacks stop once the view and its binding
        // are gone.
        billing.addListener(this);
        // Sets the buttons for the yearly plan selected at start.
        updateButtons();
    }

    @Override
    public void onDestroyView() {
        BillingManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void handleBack() {
        // Back and close end the whole activity rather than popping the fragment.
        requireActivity().finish();
    }

    public final void updateButtons() {
        SubscriptionPlan plan = plans.get(selectedIndex);
        boolean trial = plan.getTrialDays() > 0;
        binding.btnFreeTrial.setVisibility(trial ? View.VISIBLE : View.GONE);
        binding.btnVip.setVisibility(trial ? View.GONE : View.VISIBLE);
        binding.tvFreeTrial.setText(R.string._3_days_free_trial);
        // The trial description carries the selected plan's price.
        binding.tvDesTrial.setText(getString(R.string.premium_trial_then, plan.getPrice()));
        // The auto-renewal note is hidden only for the lifetime plan.
        binding.tvAutoRenewal.setVisibility(
                plan.getPlanType() == SubscriptionPlan.PlanType.LIFETIME ? View.GONE : View.VISIBLE);
    }

    public final void purchase() {
        switch (plans.get(selectedIndex).getPlanType()) {
            case MONTHLY:
                BillingManager.getInstance().purchaseMonthly(requireActivity());
                break;
            case YEARLY:
                BillingManager.getInstance().purchaseYearly(requireActivity());
                break;
            case LIFETIME:
                BillingManager.getInstance().purchaseLifetime(requireActivity());
                break;
        }
    }

    @Override
    public void onPurchasesAvailable() {
        // getActivity is null once the fragment is detached; runOnUiThread makes finish run on the
        // main thread whatever thread the callback arrives on.
        if (getActivity() != null) {
            getActivity().runOnUiThread(getActivity()::finish);
        }
    }

    @Override
    public void onPurchasesUnavailable() {
    }

    public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
        public class Holder extends RecyclerView.ViewHolder {
            public final VipPlanItemBinding item;

            public Holder(VipPlanItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(VipPlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SubscriptionPlan plan = plans.get(position);
            boolean selected = position == selectedIndex;
            holder.item.tvPlanName.setText(plan.getPlanType().getLabelRes());
            holder.item.tvPrice.setText(plan.getPrice());
            holder.item.tvPlanPrice.setVisibility(View.GONE);
            holder.item.tvPlanDiscount.setText(R.string._3_days_free_trial);
            // The trial label appears only on plans with trial days.
            holder.item.tvPlanDiscount.setVisibility(plan.getTrialDays() > 0 ? View.VISIBLE : View.GONE);
            holder.item.ivSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            holder.item.getRoot().setSelected(selected);
            holder.itemView.setOnClickListener(v -> {
                // The whole list is refreshed so both the old and new selection marks update, then
                // the buttons follow the new plan.
                selectedIndex = holder.getBindingAdapterPosition();
                notifyDataSetChanged();
                updateButtons();
            });
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }
    }
}
