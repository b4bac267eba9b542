package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import com.soltara.cyrevio.ui.activity.SplashScreenActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.FileServer;
import testutil.Host;

/**
 * Starts the app with Robolectric as its host: the application, the launcher activity, then each activity
 * the app starts, running the looper as a device would, and writes a PNG of each screen it reaches under
 * target/screens/. It does the host's part only: it taps nothing. Not a test (surefire skips it by name);
 * run with: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
  @Test
  public void launch() throws Exception {
    File screens = new File("target/screens");
    screens.mkdirs();
    // The stand-in frame server (app.base.url) over target/server: frame and sticker zips go there.
    File served = new File("target/server");
    served.mkdirs();
    FileServer server = FileServer.start(served);
    Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    for (int screen = 1; activity != null; screen++) {
      Host.idle();
      shot(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
      Host.advance(10_000);
      activity = shadowOf(activity).peekNextStartedActivity() != null ? Host.next(activity) : null;
    }
    server.stop();
  }

  private static void shot(Activity activity, File file) throws Exception {
    Bitmap bitmap = Host.draw(activity, null);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + file);
  }
}
