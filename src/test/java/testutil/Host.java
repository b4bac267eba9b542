package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.soltara.cyrevio.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The host's part in tests: starts screens, runs the main looper, waits for background work. */
public final class Host {
  private Host() {}

  /** MainActivity started as the language screen starts it, with the home screen shown. */
  public static MainActivity startMain() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  /** {@link #startMain}, with the storage permissions granted. */
  public static MainActivity startWithStorage() {
    MainActivity activity = startMain();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    return activity;
  }

  /** Runs the main looper until it and the background work it waits on have been quiet for a while. */
  public static void idle() {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    int quiet = 0;
    for (int i = 0; i < 1000 && quiet < 8; i++) {
      main.idle();
      quiet = main.isIdle() ? quiet + 1 : 0;
      sleep(10);
    }
  }

  /** Moves the clock on (delayed posts run), then idles. */
  public static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    idle();
  }

  public static boolean await(BooleanSupplier condition) {
    for (int i = 0; i < 500; i++) {
      idle();
      if (condition.getAsBoolean()) return true;
      sleep(20);
    }
    return false;
  }

  /** Starts the activity that {@code from} asked for, as the host would. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) throw new AssertionError("no activity was started from " + from);
    try {
      Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
      T activity = Robolectric.buildActivity(type, intent).setup().get();
      idle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Runs the next service the app asked to start, as the system would (Robolectric only records
   * startService): creates it and delivers the start command, then idles.
   */
  public static Service runService(Context context) {
    Intent intent = shadowOf((Application) context.getApplicationContext()).getNextStartedService();
    if (intent == null) throw new AssertionError("no service was started");
    try {
      Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
      Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
      idle();
      return service;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Picks the first count images of the picker's gallery and returns its result to main. */
  public static void pick(MainActivity main, Activity picker, int count) {
    androidx.recyclerview.widget.RecyclerView gallery =
        picker.findViewById(com.framestudio.familyframecollage.R.id.rv_select_gallery);
    if (!await(() -> gallery.getAdapter().getItemCount() >= count
        && gallery.findViewHolderForAdapterPosition(count - 1) != null)) {
      throw new AssertionError("the picker shows fewer than " + count + " images");
    }
    for (int i = 0; i < count; i++) {
      gallery.findViewHolderForAdapterPosition(i).itemView.performClick();
    }
    picker.findViewById(com.framestudio.familyframecollage.R.id.btn_select_done).performClick();
    shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    advance(300);
  }

  /** The fragment on top of MainActivity's back stack (or the home screen). */
  public static Fragment top(MainActivity activity) {
    List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
    return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
  }

  /** A solid-colour PNG under Pictures, with its row in the media store. */
  public static Uri addImage(Context context, int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return addImage(context, bitmap);
  }

  /** The bitmap as a PNG under Pictures, with its row in the media store. */
  public static Uri addImage(Context context, Bitmap bitmap) {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    File file = new File(dir, "img_" + System.nanoTime() + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
    values.put(MediaStore.Images.Media.SIZE, file.length());
    values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
    values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
    values.put(MediaStore.Images.Media.DATE_ADDED, file.lastModified() / 1000);
    values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
  }

  /** What {@code view} shows, drawn at its laid-out size (the activity's window when view is null). */
  public static Bitmap draw(Activity activity, View view) {
    View v = view != null ? view : activity.getWindow().getDecorView();
    if (v.getWidth() == 0) {
      v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
      v.layout(0, 0, 540, 960);
    }
    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(bitmap));
    return bitmap;
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
