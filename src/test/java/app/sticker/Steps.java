package app.sticker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.fragment.PhotoFrameFragment;
import app.photolist.PhotoViewList;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.MainActivity;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;
import photo.sticker.Sticker;
import testutil.Host;

/** Steps shared by the sticker, text and photo editor tests. */
public final class Steps {
  private Steps() {}

  /** A 300x200 picture: left half {@code left}, right half {@code right}. Returns its file path. */
  public static String addPhoto(Activity main, int left, int right) {
    Uri uri = Host.addImage(main, 300, 200, left);
    String path;
    try (Cursor c = main.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      c.moveToFirst();
      path = c.getString(0);
    }
    Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    b.eraseColor(left);
    Paint paint = new Paint();
    paint.setColor(right);
    new Canvas(b).drawRect(150, 0, 300, 200, paint);
    try (FileOutputStream out = new FileOutputStream(path)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    return path;
  }

  /** Clicks a home button, picks the first count images in the picker and returns its result. */
  public static void pickFromHome(MainActivity main, int button, int count) {
    pickFromHome(main, button, count, null);
  }

  /** As above; beforeDone runs when the photos are picked, before the picker is closed. */
  public static void pickFromHome(MainActivity main, int button, int count, Runnable beforeDone) {
    main.findViewById(button).performClick();
    Host.idle();
    Activity picker = Host.next(main);
    RecyclerView gallery = picker.findViewById(R.id.rv_select_gallery);
    assertTrue(Host.await(() -> gallery.getAdapter().getItemCount() >= count
        && gallery.findViewHolderForAdapterPosition(count - 1) != null));
    for (int i = 0; i < count; i++) gallery.findViewHolderForAdapterPosition(i).itemView.performClick();
    if (beforeDone != null) beforeDone.run();
    picker.findViewById(R.id.btn_select_done).performClick();
    shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    Host.advance(300);
  }

  /** The frame editor opened from home with a blue and a green photo, both loaded. */
  public static PhotoFrameFragment openFrameEditor(MainActivity main) {
    Host.addImage(main, 300, 200, Color.BLUE);
    Host.addImage(main, 300, 200, Color.GREEN);
    pickFromHome(main, R.id.btn_home_frame, 2);
    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    assertTrue(Host.await(() -> {
      PhotoViewList photos = editor.collageView.getPhotoViewList();
      return photos.size() == 2 && photos.get(0).getBitmap() != null && photos.get(1).getBitmap() != null;
    }));
    return editor;
  }

  public static void click(View view) {
    view.performClick();
    Host.idle();
  }

  /** Clicks the item at position of a list, scrolling to it first. */
  public static void clickItem(RecyclerView list, int position) {
    click(item(list, position));
  }

  /** The view of the item at position of a list, scrolled into sight. */
  public static View item(RecyclerView list, int position) {
    assertTrue(Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
    list.scrollToPosition(position);
    Host.idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The panel on top of a container of host's child fragments. */
  public static Fragment panel(Fragment host, int container) {
    return host.getChildFragmentManager().findFragmentById(container);
  }

  /** Types text into the open add-text dialog and confirms it; returns the dialog. */
  public static Dialog enterText(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edtTextFrame)).setText(text);
    click(dialog.findViewById(R.id.tvAddTextFrame));
    return dialog;
  }

  /** A touch gesture on view: down at the first point, moves through the rest, up at the last. */
  public static void gesture(View view, float... xy) {
    long t = SystemClock.uptimeMillis();
    int n = xy.length / 2;
    for (int i = 0; i < n; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
      send(view, t, action, xy[2 * i], xy[2 * i + 1]);
    }
    send(view, t, MotionEvent.ACTION_UP, xy[2 * n - 2], xy[2 * n - 1]);
    Host.idle();
  }

  private static void send(View view, long down, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /** The sticker's bounds mapped by its matrix and then by toSaved. */
  public static RectF bounds(Sticker sticker, Matrix toSaved) {
    RectF r = new RectF(0, 0, sticker.getBitmap().getWidth(), sticker.getBitmap().getHeight());
    Matrix m = new Matrix(sticker.getMatrix());
    m.postConcat(toSaved);
    m.mapRect(r);
    return r;
  }

  /** How many pixels of b inside area (all of b when null) are within 60 of color. */
  public static int count(Bitmap b, RectF area, int color) {
    RectF r = area != null ? area : new RectF(0, 0, b.getWidth(), b.getHeight());
    int n = 0;
    for (int x = Math.max(0, (int) r.left); x < Math.min(b.getWidth(), r.right); x++) {
      for (int y = Math.max(0, (int) r.top); y < Math.min(b.getHeight(), r.bottom); y++) {
        if (diff(b.getPixel(x, y), color) < 60) n++;
      }
    }
    return n;
  }

  /** Distance between two colours, summed over r, g, b. */
  public static int diff(int a, int b) {
    return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
        + Math.abs(Color.blue(a) - Color.blue(b));
  }
}
