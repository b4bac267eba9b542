/*
 * Tests the rate prompt on the preview screen that opens after a collage is saved. openCollage
 * adds two images, opens the collage picker through the home button and picks both, then waits
 * until every photo view has a bitmap. save taps save and waits for the preview to be on top. The
 * tests then check when the prompt shows: it appears after a save, is hidden after "later" until
 * more than a day has passed, and stays hidden once the user has gone to rate, even after the
 * application's onCreate runs again.
 */
package app.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import app.collage.fragments.PreviewFragment;
import app.util2.PrefsHelper;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.application.MyApplication;
import com.soltara.cyrevio.ui.activity.MainActivity;
import cyrevio.collage.CollageFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Host;

/** The rate prompt of the preview that follows a save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatePromptTest {
  /**
   * Set by openCollage; save and the prefs calls read it, so each test must call openCollage
   * first.
   */
  private MainActivity main;

  @After
  public void tearDown() {
    // The static flag outlives a single test's activity, so it is put back to its declared value
    // of true for the next test.
    MyApplication.enabled = true;
  }

  @Test
  public void shownAfterASaveAndNotAgainWithinADay() {
    CollageFragment collage = openCollage();
    PreviewFragment preview = save(collage);
    assertEquals(View.VISIBLE, preview.askRateLayout.getVisibility());
    // "Later": hidden, and the time is kept.
    long before = System.currentTimeMillis();
    preview.askRateLayout.findViewById(R.id.btn_cancel).performClick();
    assertEquals(View.GONE, preview.askRateLayout.getVisibility());
    // The saved time must be no earlier than the moment just before the click, which shows it was
    // taken at the click.
    assertTrue(PrefsHelper.getAskRateTime(main) >= before);

    // A later save, even after a restart of the app (the static flag set again), shows no prompt.
    MyApplication.enabled = true;
    // Going back returns to the same collage, so the next save starts from the same fragment.
    preview.binding.imgBackPreview.performClick();
    Host.idle();
    preview = save(collage);
    assertEquals(View.GONE, preview.askRateLayout.getVisibility());

    // A day after "later", the next save asks again.
    PrefsHelper.saveAskRateTime(main, System.currentTimeMillis() - 25 * 3600 * 1000L);
    preview.binding.imgBackPreview.performClick();
    Host.idle();
    assertEquals(View.VISIBLE, save(collage).askRateLayout.getVisibility());
  }

  @Test
  public void notAskedAgainAfterARestartOnceTheUserWentToRate() {
    CollageFragment collage = openCollage();
    PreviewFragment preview = save(collage);
    preview.askRateLayout.findViewById(R.id.btn_ok).performClick();
    // The first OK on the ask layout leads to the rate layout, and its OK counts as having gone to
    // rate.
    preview.rateAppLayout.findViewById(R.id.btn_ok).performClick();
    assertEquals(View.GONE, preview.rateAppLayout.getVisibility());

    // A new process: the static flag starts at its declared value, then the application starts.
    MyApplication.enabled = true;
    // Running onCreate again on the same application, with the flag reset, acts like a fresh
    // process start.
    main.getApplication().onCreate();
    preview.binding.imgBackPreview.performClick();
    Host.idle();
    assertEquals(View.GONE, save(collage).askRateLayout.getVisibility());
  }

  private CollageFragment openCollage() {
    main = Host.startWithStorage();
    Host.addImage(main, 120, 90, Color.RED);
    Host.addImage(main, 120, 90, Color.BLUE);
    main.findViewById(R.id.btn_home_collage).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 2);
    CollageFragment collage = (CollageFragment) Host.top(main);
    assertTrue(Host.await(() -> loaded(collage)));
    return collage;
  }

  private static boolean loaded(CollageFragment collage) {
    // An empty list means the layout is not built yet, and a photo view without a bitmap is still
    // loading. Either case makes the wait go on.
    if (collage.collageView.getPhotoViewList().isEmpty()) return false;
    for (int i = 0; i < collage.collageView.getPhotoViewList().size(); i++) {
      if (collage.collageView.getPhotoViewList().get(i).getBitmap() == null) return false;
    }
    return true;
  }

  private PreviewFragment save(CollageFragment collage) {
    collage.requireView().findViewById(R.id.tv_save).performClick();
    // Saving finishes off the main thread, so the test polls until the preview fragment is on top.
    assertTrue(Host.await(() -> Host.top(main) instanceof PreviewFragment));
    return (PreviewFragment) Host.top(main);
  }
}
