/*
 * Tests for the become-VIP dialog shown on a save the user may not make for free. Setup grants
 * media read permission and writes the remote-config preferences: buying VIP is forced and one
 * free ask is allowed. It then opens the frame editor on one red image. Tests reach the dialog
 * through tapSave and press watch-ads or become-VIP, or add a purchase first. They judge the
 * outcome by the dialog's fragment tags, the next started activity and editor.savedPath, whose
 * empty string means nothing was saved.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import java.io.File;
import app.collage.fragments.PreviewFragment;
import app.fragment.PhotoFrameFragment;
import app.util2.PrefsHelper;
import app.util2.RemoteConfig;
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

/**
 * The become-VIP dialog on a locked save (remote config forces buying VIP, one free ask), with the
 * ad and billing stand-ins answering as for a new user: no ad, unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BecomeVipDialogTest {
  private MainActivity main;
  private FragmentManager fm;
  private PhotoFrameFragment editor;

  @Before
  public void setUp() {
    main = Host.startMain();
    fm = main.getSupportFragmentManager();
    // Granted before the editor opens, since opening it lists and picks an image from the device's
    // media.
    shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    // commit() writes synchronously, so both values are stored before the first save tap reads
    // them.
    PrefsHelper.getPrefs(main).edit().putBoolean(RemoteConfig.FORCE_BUY_VIP_KEY, true)
        .putInt(RemoteConfig.MAX_FREE_SAVE_KEY, 1).commit();
    editor = openFrameEditor();
  }

  @Test
  public void watchAdWithNoAdToastsAndTheUsedQuotaThenOpensPremium() {
    tapSave().requireView().findViewById(R.id.btn_watch_ads).performClick();
    Host.idle();
    assertEquals(main.getString(R.string.msg_cannot_load_ads), ShadowToast.getTextOfLatestToast());
    // Both the loading dialog and the become-VIP dialog must be gone once the ad fails.
    assertNull(fm.findFragmentByTag("LoadingAdsDialog"));
    assertNull(fm.findFragmentByTag("BecomeVipDialog"));
    assertEquals("", editor.savedPath);
    // getNextStartedActivity removes the intent it returns, so null here means the first ask
    // opened no screen.
    assertNull(shadowOf(main).getNextStartedActivity());
    // The one free ask is used up: the next locked save goes straight to the premium screen.
    editor.requireView().findViewById(R.id.tv_save).performClick();
    // The second tap follows the same path as the first but, with the free ask spent, starts
    // PremiumActivity instead of showing the dialog.
    Host.idle();
    assertNull(fm.findFragmentByTag("BecomeVipDialog"));
    assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    assertEquals("", editor.savedPath);
  }

  @Test
  public void becomeVipOpensPremiumWithoutSaving() {
    tapSave().requireView().findViewById(R.id.btn_become_vip).performClick();
    Host.idle();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    assertNull(fm.findFragmentByTag("BecomeVipDialog"));
    assertEquals("", editor.savedPath);
  }

  @Test
  public void afterAPurchaseTheLockedSaveGoesThrough() {
    // The purchase must exist before purchaseLifetime; advancing 1500 ms passes the 1 s billing
    // connection so the VIP state is set before saving.
    BillingClient.testPurchases.add(new Purchase("order-1", "token-1", BillingManager.LIFETIME));
    BillingManager.getInstance().purchaseLifetime(main);
    Host.advance(1500);
    assertTrue(MyApplication.isReady());
    editor.requireView().findViewById(R.id.tv_save).performClick();
    // The save finishes later than a single idle, so the test waits until the preview is on top.
    assertTrue(Host.await(() -> Host.top(main) instanceof PreviewFragment));
    assertNull(fm.findFragmentByTag("BecomeVipDialog"));
    // A real file at savedPath proves the save went through rather than being blocked.
    assertTrue(new File(editor.savedPath).isFile());
  }

  private DialogFragment tapSave() {
    editor.requireView().findViewById(R.id.tv_save).performClick();
    Host.idle();
    DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("BecomeVipDialog");
    // Checking the dialog is showing, not just that the fragment exists, confirms the user would
    // see it.
    assertTrue(dialog.getDialog().isShowing());
    return dialog;
  }

  private PhotoFrameFragment openFrameEditor() {
    // One 300 by 200 red image is added, so picking one photo below selects it.
    Host.addImage(main, 300, 200, Color.RED);
    main.findViewById(R.id.btn_home_frame).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 1);
    PhotoFrameFragment frameEditor = (PhotoFrameFragment) Host.top(main);
    // Waiting until the first photo view has a bitmap ensures the save has a loaded picture to
    // lock.
    assertTrue(Host.await(() -> !frameEditor.collageView.getPhotoViewList().isEmpty()
        && frameEditor.collageView.getPhotoViewList().get(0).getBitmap() != null));
    return frameEditor;
  }
}
