/*
 * Robolectric tests of what each home-screen button and each settings row does, checked mostly
 * through the intent MainActivity starts. click performs a click, runs the main looper and returns
 * the next started activity intent, or null when none was started. chosen unwraps the share and
 * mail intents that are sent through a chooser. becomeVip adds a lifetime purchase and advances
 * the clock so billing marks the app ready, which changes what the more-apps button does. Other
 * tests cover the exit confirmation, a language change with its restart, and both outcomes of the
 * storage permission request.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.ExitFragment;
import app.collage.fragments.HomeFragment;
import app.collage.fragments.SettingFragment;
import app.util2.PrefsHelper;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.PremiumActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.soltara.cyrevio.ui.activity.SelectLanguageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import testutil.Host;

/** The home screen's jobs, each started from MainActivity's home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
  private MainActivity main;

  @Before
  public void setUp() {
    main = Host.startMain();
  }

  /**
   * Each call takes one intent from the shadow's started-activity queue. An intent left unread by
   * an earlier step would be returned here instead of the new one.
   */
  private Intent click(int id) {
    main.findViewById(id).performClick();
    Host.idle();
    return shadowOf(main).getNextStartedActivity();
  }

  /**
   * Asserts the intent is a chooser and returns the intent it wraps under EXTRA_INTENT.
   */
  private static Intent chosen(Intent chooser) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  private void becomeVip() {
    // The account owns the lifetime purchase; billing finds it once connected (1 s after start).
    BillingClient.testPurchases.add(new Purchase("order-1", "token-1", BillingManager.LIFETIME));
    // Advancing 1.5 s covers the 1 s connection delay, so the purchase has been found by the time
    // the ready flag is checked.
    Host.advance(1500);
    assertTrue(MyApplication.isReady());
  }

  @Test
  public void shareAppOffersTheStoreLink() {
    Intent send = chosen(click(R.id.btn_home_share_app));
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
  }

  @Test
  public void moreAppsForUsersAndFeedbackForVip() {
    // For a free user the more-apps button starts no activity, so click returns null. It opens a
    // dialog fragment tagged MoreAppsDialog instead.
    assertNull(click(R.id.btn_home_more_app));
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MoreAppsDialog"));

    // After becoming VIP the same button is relabelled as feedback and sends a mailto intent to
    // the feedback address through a chooser. The VIP button becomes INVISIBLE, so it keeps its
    // space.
    becomeVip();
    assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_vip).getVisibility());
    assertEquals(main.getString(R.string.feedback), ((TextView) main.findViewById(R.id.text_more_app)).getText());
    Intent mail = chosen(click(R.id.btn_home_more_app));
    assertEquals("mailto:" + SettingFragment.FEEDBACK_EMAIL, mail.getDataString());
  }

  @Test
  public void vipButtonOpensPremium() {
    assertEquals(PremiumActivity.class.getName(), click(R.id.btn_vip).getComponent().getClassName());
  }

  @Test
  public void settingsRowsDoTheirJobsAndBackReturnsHome() {
    click(R.id.btn_setting);
    assertTrue(Host.top(main) instanceof SettingFragment);
    // Opened from settings, the language screen carries no setup extra, unlike the first-run path.
    Intent language = click(R.id.language);
    assertEquals(SelectLanguageActivity.class.getName(), language.getComponent().getClassName());
    assertFalse(language.hasExtra(SelectLanguageActivity.EXTRA_SETUP_LANGUAGE));
    assertEquals("mailto:" + SettingFragment.FEEDBACK_EMAIL, chosen(click(R.id.feedback)).getDataString());
    // The privacy policy is started with the URL resource as the intent data, directly and not
    // through a chooser.
    assertEquals(main.getString(R.string.privacy_policy_url), click(R.id.policy).getDataString());
    assertEquals(Intent.ACTION_SEND, chosen(click(R.id.share_us)).getAction());
    assertEquals(PremiumActivity.class.getName(), click(R.id.btn_try_it_now).getComponent().getClassName());

    // Rate us: five stars lead to the store page, fewer to the feedback mail.
    click(R.id.rate_us);
    // The rate dialog is read as the latest shown dialog. Sending it without touching the stars
    // opens the store's market link and closes the dialog.
    Dialog rate = ShadowDialog.getLatestDialog();
    rate.findViewById(R.id.tv_send).performClick();
    assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    assertFalse(rate.isShowing());
    click(R.id.rate_us);
    rate = ShadowDialog.getLatestDialog();
    // Tapping the second star lowers the rating, so send opens the feedback mail chooser instead
    // of the store.
    rate.findViewById(R.id.star_2).performClick();
    rate.findViewById(R.id.tv_send).performClick();
    assertEquals("mailto:" + SettingFragment.FEEDBACK_EMAIL, chosen(shadowOf(main).getNextStartedActivity()).getDataString());

    // Back from settings puts HomeFragment on top again.
    click(R.id.btn_back);
    assertTrue(Host.top(main) instanceof HomeFragment);
  }

  @Test
  public void languageChosenInSettingsIsShownAfterTheRestart() {
    click(R.id.btn_setting);
    main.findViewById(R.id.language).performClick();
    // The language screen is needed as a live activity here, so it is taken with Host.next rather
    // than read as an intent.
    SelectLanguageActivity language = Host.next(main);
    RecyclerView list = language.findViewById(R.id.rv_language);
    // Only rows already laid out as children are searched, and the row whose name reads "French"
    // is clicked.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.tv_language);
      if (name.getText().toString().equals("French")) list.getChildAt(i).performClick();
    }
    language.findViewById(R.id.btn_apply).performClick();
    Host.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.idle();
    MainActivity restarted = Host.next(language);
    // The restart uses FLAG_ACTIVITY_CLEAR_TASK. Both the stored language and the restarted
    // activity's configuration locale are fr.
    assertTrue((restarted.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertEquals("fr", PrefsHelper.getLanguage(restarted));
    assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void backOnHomeAsksBeforeExit() {
    // Back on home shows ExitFragment in the exit_layout container instead of finishing. Stay
    // returns to home, while a second back followed by exit finishes the activity.
    main.onBackPressed();
    Host.idle();
    assertTrue(Host.top(main) instanceof ExitFragment);
    assertEquals(R.id.exit_layout, Host.top(main).getId());
    click(R.id.btn_stay);
    assertTrue(Host.top(main) instanceof HomeFragment);
    assertFalse(main.isFinishing());
    main.onBackPressed();
    Host.idle();
    click(R.id.btn_exit);
    assertTrue(main.isFinishing());
  }

  @Test
  public void storagePermissionGrantedOpensThePicker() {
    // With READ_MEDIA_IMAGES granted, each photo button starts SelectImageActivity directly. Frame
    // asks for 8 photos, editor for 1 photo of the single type, and collage for the collage type.
    shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    Intent frame = click(R.id.btn_home_frame);
    assertEquals(SelectImageActivity.class.getName(), frame.getComponent().getClassName());
    assertEquals(8, frame.getIntExtra("EXTRA_NUM_OF_PHOTOS", 0));
    Intent editor = click(R.id.btn_home_editor);
    assertEquals(1, editor.getIntExtra("EXTRA_NUM_OF_PHOTOS", 0));
    assertEquals(HomeFragment.PHOTO_TYPE_SINGLE, editor.getIntExtra("EXTRA_PHOTO_STYPE", 0));
    assertEquals(HomeFragment.PHOTO_TYPE_COLLAGE, click(R.id.btn_home_collage).getIntExtra("EXTRA_PHOTO_STYPE", 0));
  }

  @Test
  public void storagePermissionDeniedShowsTheSettingsDialog() {
    // Without the grant, the click starts the system permission request, seen as the
    // REQUEST_PERMISSIONS action.
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(R.id.btn_home_frame).getAction());
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    // The denial is fed back by hand with the same request code and permissions. No activity
    // starts, and an AlertDialog offering to go to settings is shown.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    Host.idle();
    assertNull(shadowOf(main).getNextStartedActivity());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(main.getString(R.string.go_to_settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
  }
}
