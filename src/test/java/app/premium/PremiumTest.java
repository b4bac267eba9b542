/*
 * Robolectric tests that open the premium screen through the home screen's VIP button, then check
 * its plan list, its buttons and what a purchase attempt does. setUp starts MainActivity and lets
 * 1.5 s of clock pass so billing has connected. It then clicks the VIP button and captures the
 * started PremiumActivity and its plan list, which each test then drives. What a buy click does
 * depends on what BillingClient.testPurchases holds before the click. When it is empty, a
 * product-not-found toast shows and the app stays free. When it holds a lifetime purchase, the app
 * becomes VIP and the premium screen closes.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.PrefsHelper;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import testutil.Host;

/** The premium screen from the home screen's VIP button, against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {
  private MainActivity main;
  private PremiumActivity premium;
  private RecyclerView plans;

  @Before
  public void setUp() {
    main = Host.startMain();
    Host.advance(1500); // billing has connected and found no purchase
    main.findViewById(R.id.btn_vip).performClick();
    Host.idle();
    // The click is run through Host.idle before Host.next takes the activity that main started.
    premium = Host.next(main);
    plans = premium.findViewById(R.id.rv_vip_plan);
  }

  @Test
  public void showsThreePlansWithTheirPrices() {
    assertEquals(3, plans.getAdapter().getItemCount());
    assertPlan(0, R.string.monthly, "$5.99");
    assertPlan(1, R.string.yearly, "$27.99");
    assertPlan(2, R.string.lifetime, "$35.99");
    // No trial offer from billing: the buy button shows.
    assertEquals(View.VISIBLE, premium.findViewById(R.id.btn_vip).getVisibility());
    assertEquals(View.GONE, premium.findViewById(R.id.btn_free_trial).getVisibility());
    // The close button only finishes the premium screen.
    premium.findViewById(R.id.btn_close).performClick();
    assertTrue(premium.isFinishing());
  }

  @Test
  public void buyingAnswersUnpaidAndTheAppStaysFree() {
    // Each of the three plans is selected and bought in turn. With no purchase on record, every
    // attempt ends 1.5 s later with the product-not-found toast.
    for (int plan = 0; plan < 3; plan++) {
      row(plan).performClick();
      premium.findViewById(R.id.btn_vip).performClick();
      Host.advance(1500);
      assertEquals(premium.getString(R.string.product_not_found), ShadowToast.getTextOfLatestToast());
    }
    // Since nothing was bought, the application's ready flag and the stored premium flag stay
    // false. The premium screen stays open, and home still shows its VIP button.
    assertFalse(MyApplication.isReady());
    assertFalse(PrefsHelper.isPremium(main));
    assertFalse(premium.isFinishing());
    assertEquals(View.VISIBLE, main.findViewById(R.id.btn_vip).getVisibility());
  }

  @Test
  public void aPurchaseFoundByBillingMakesTheAppVip() {
    // The purchase is added before the buy click so billing finds it when queried. It is for the
    // lifetime product, which row 2 selects.
    Purchase lifetime = new Purchase("order-1", "token-1", BillingManager.LIFETIME);
    BillingClient.testPurchases.add(lifetime);
    row(2).performClick();
    premium.findViewById(R.id.btn_vip).performClick();
    Host.advance(1500);
    // Once found, the purchase is acknowledged, the premium flag is stored and the screen closes.
    // Home then hides its VIP button as INVISIBLE and its ad view as GONE.
    assertTrue(MyApplication.isReady());
    assertTrue(PrefsHelper.isPremium(main));
    assertTrue(lifetime.isAcknowledged());
    assertTrue(premium.isFinishing());
    assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_vip).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.admob).getVisibility());
  }

  private View row(int position) {
    // Scrolling first and letting 50 ms pass gives the row a view holder, since
    // findViewHolderForAdapterPosition returns null for rows that are not laid out.
    plans.scrollToPosition(position);
    Host.advance(50);
    return plans.findViewHolderForAdapterPosition(position).itemView;
  }

  private void assertPlan(int position, int name, String price) {
    // row is called once per field, so each field re-scrolls to the row. Both fields are compared
    // as exact strings, e.g. "$5.99".
    assertEquals(premium.getString(name), ((TextView) row(position).findViewById(R.id.tv_plan_name)).getText().toString());
    assertEquals(price, ((TextView) row(position).findViewById(R.id.tv_price)).getText().toString());
  }
}
