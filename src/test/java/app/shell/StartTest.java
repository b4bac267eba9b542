/*
 * Robolectric tests of the app's start sequence and of the stored language. startApp builds
 * SplashScreenActivity, runs the looper and returns the IntroActivity it started, checking that
 * the splash is finishing. The tests then click through the intro pages to SelectLanguageActivity
 * and MainActivity. The stored intro flag decides which intro page opens first, and a stored
 * language code sets the locale of the screens built afterwards.
 */
package app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.collage.fragments.HomeFragment;
import app.util2.PrefsHelper;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.IntroActivity;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectLanguageActivity;
import com.soltara.cyrevio.ui.activity.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import testutil.Host;

/** The start as a user meets it: splash → intro → language → home, and the stored language applied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
  /**
   * Preferences are read and written through the application context, so the values match what the
   * activities store and read.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private IntroActivity startApp() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Host.idle();
    IntroActivity intro = Host.next(splash);
    assertTrue(splash.isFinishing());
    return intro;
  }

  @Test
  public void firstRunGoesThroughIntroAndLanguageToHome() {
    IntroActivity intro = startApp();
    ViewPager2 pager = intro.findViewById(R.id.view_pager);
    TextView next = intro.findViewById(R.id.btn_continue);
    assertEquals(0, pager.getCurrentItem());
    // The first-time flag is already false while the intro shows its first page, so the next start
    // would open on the last page.
    assertFalse(PrefsHelper.isFirstTimeShowIntro(context));
    next.performClick();
    // Two clicks move from page 0 to page 2, the last one, where the button reads continue. The
    // third click leaves the intro.
    next.performClick();
    assertEquals(2, pager.getCurrentItem());
    assertEquals(intro.getString(R.string.txt_continue), next.getText().toString());
    next.performClick();
    SelectLanguageActivity language = Host.next(intro);
    // The first-run path marks the language screen as setup. Applying without choosing a language
    // stores en and opens home with HomeFragment on top.
    assertTrue(language.getIntent().getBooleanExtra(SelectLanguageActivity.EXTRA_SETUP_LANGUAGE, false));
    language.findViewById(R.id.btn_apply).performClick();
    MainActivity main = Host.next(language);
    assertEquals("en", PrefsHelper.getLanguage(context));
    assertTrue(Host.top(main) instanceof HomeFragment);
  }

  @Test
  public void laterRunOpensTheIntroOnItsLastPage() {
    // With the first-time flag false, the intro opens on page 2, so a single click reaches the
    // language screen.
    PrefsHelper.setFirstTimeShowIntro(context, false);
    IntroActivity intro = startApp();
    assertEquals(2, ((ViewPager2) intro.findViewById(R.id.view_pager)).getCurrentItem());
    intro.findViewById(R.id.btn_continue).performClick();
    assertTrue(Host.next(intro) instanceof SelectLanguageActivity);
  }

  @Test
  public void storedLanguageIsAppliedToEveryScreen() {
    PrefsHelper.setLanguage(context, "fr");
    MainActivity main = Host.startMain();
    assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    // The language list names each language in the screen's own language.
    SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
    Host.idle();
    RecyclerView list = language.findViewById(R.id.rv_language);
    // Row 1 reads "anglais", the French name for English, because the list is built under the
    // stored fr locale.
    assertEquals("anglais", ((TextView) list.getChildAt(1).findViewById(R.id.tv_language)).getText().toString());
  }
}
