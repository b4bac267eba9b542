package app;

import android.os.Environment;
import androidx.core.content.FileProvider;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.soltara.cyrevio.application.MyApplication;
import androidx.startup.InitializationProvider;
import com.android.providers.media.MediaProvider;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import java.util.Map;

/**
 * The host's part for tests and the launcher. Robolectric uses "Test" + the manifest's application class
 * when that class exists (AppShell is final and declares nothing, so this extends its parent). Robolectric
 * creates no content providers: androidx.startup's provider (ProcessLifecycleOwner) and the stand-in for
 * the device's media store are created here, before Application.onCreate(), as on a device. Its shared
 * storage is mounted with free space, as a device's is (Robolectric reports it unmounted and full).
 * FileProvider caches its roots per authority in a static map; each test has new folders, so the cache
 * starts empty, as in a new process; so do the VIP state and the billing stand-in's test purchases, which
 * a test's own call may have set.
 */
public class TestAppShell extends BaseApplication {
  @Override
  public void onCreate() {
    Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    BillingClient.testPurchases.clear();
    BillingManager.getInstance().getReadyFlag().set(false);
    MyApplication.setReady(false);
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    super.onCreate();
  }
}
