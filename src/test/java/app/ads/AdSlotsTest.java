/*
 * Robolectric tests with native graphics for the ad slots when no ad loads, and for the VIP hook
 * after a purchase. Each test starts on the main activity from Host, taps or builds screens, and
 * calls Host.idle so posted work and ad callbacks run before views are read. The purchase test
 * adds a lifetime purchase to the billing client's test purchases. It then moves the looper clock
 * with Host.advance so billing can connect and report it to the open setting screen.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.SettingFragment;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.framestudio.familyframecollage.R;
import com.google.android.gms.ads.AdView;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.IntroActivity;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectLanguageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testutil.Host;

/** The ad slots with the ad stand-in serving nothing, and the VIP hook after a purchase. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdSlotsTest {
  private MainActivity main;

  @Before
  public void setUp() {
    // setUp runs before every @Test, so each test gets its own main activity.
    main = Host.startMain();
  }

  @Test
  public void bannerIsRequestedForUsersAndItsSlotHiddenWhenNoAdLoads() {
    FrameLayout admob = main.findViewById(R.id.admob);
    // An AdView as the slot's first child shows a banner was created and requested, even though
    // the slot ends up GONE.
    assertTrue(admob.getChildAt(0) instanceof AdView);
    assertEquals(View.GONE, admob.getVisibility());
  }

  @Test
  public void introAndLanguageHideTheirNativeSlotWithNoAd() {
    // setup() takes the activity through create, start and resume; the idle that follows lets the
    // failed native-ad load hide its slot before the check.
    IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    Host.idle();
    assertEquals(View.GONE, intro.findViewById(R.id.layout_native_ad).getVisibility());
    SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
    Host.idle();
    assertEquals(View.GONE, language.findViewById(R.id.layout_ad_native).getVisibility());
  }

  @Test
  public void previewGoesOnWithNoAds() {
    PreviewFragment preview = openPreview();
    // The rate prompt waits on an interstitial request: with no ad its continuation still runs.
    assertEquals(View.VISIBLE, preview.askRateLayout.getVisibility());
    // The delete button's dialog is then the newest one ShadowDialog has seen, which is why
    // getLatestDialog finds it.
    preview.requireView().findViewById(R.id.imgDeletePreview).performClick();
    Dialog delete = ShadowDialog.getLatestDialog();
    assertTrue(delete.isShowing());
    assertEquals(View.GONE, delete.findViewById(R.id.ad_view).getVisibility());
  }

  @Test
  public void purchaseReachesTheOpenScreensVipHook() {
    main.findViewById(R.id.btn_setting).performClick();
    Host.idle();
    assertTrue(Host.top(main) instanceof SettingFragment);
    assertEquals(View.VISIBLE, main.findViewById(R.id.layout_vip).getVisibility());
    // The account owns the lifetime purchase; billing reports it once connected (1 s after start).
    BillingClient.testPurchases.add(new Purchase("order-1", "token-1", BillingManager.LIFETIME));
    // 1500 ms passes the 1 s connection delay, with 500 ms to spare for the purchase to reach the
    // setting screen.
    Host.advance(1500);
    assertTrue(MyApplication.isReady());
    assertEquals(View.GONE, main.findViewById(R.id.layout_vip).getVisibility());
    // The VIP button goes INVISIBLE, not GONE, so it keeps its space; the assert checks that exact
    // value.
    assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_vip).getVisibility());
  }

  /** The preview as an editor opens it after a save. */
  private PreviewFragment openPreview() {
    Uri uri = Host.addImage(main, 60, 40, 0xFF3366CC);
    String path;
    // The _data column holds the image's file path; moveToFirst assumes the new image's row
    // exists, and try-with-resources closes the cursor.
    try (Cursor c = main.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      c.moveToFirst();
      path = c.getString(0);
    }
    PreviewFragment preview = PreviewFragment.newInstance(path, uri, null);
    main.addFragmentAnimated(preview);
    Host.idle();
    return preview;
  }
}
