package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.fragment.PhotoFrameFragment;
import app.photoview.PhotoView;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.soltara.cyrevio.ui.activity.MainActivity;
import java.io.File;
import testutil.Host;

/** The frame editor opened from home on one test photo, its first cell's menu, and pixel checks. */
final class Cell {
  /** Test photo halves: a warm left and a cool right. */
  static final int LEFT = Color.rgb(170, 90, 60);
  static final int RIGHT = Color.rgb(60, 100, 170);

  final MainActivity main;
  final Fragment editor;
  final CollageView canvas;
  final Bitmap before;

  /** The frame editor. */
  Cell() {
    this(R.id.btn_home_frame);
  }

  /** The editor that the home button opens after picking the photo. */
  Cell(int homeButton) {
    main = Host.startWithStorage();
    Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    photo.eraseColor(RIGHT);
    Paint paint = new Paint();
    paint.setColor(LEFT);
    new Canvas(photo).drawRect(0, 0, 150, 200, paint);
    Host.addImage(main, photo);
    main.findViewById(homeButton).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 1);
    editor = Host.top(main);
    canvas = editor instanceof PhotoFrameFragment
        ? ((PhotoFrameFragment) editor).collageView : ((cyrevio.collage.CollageFragment) editor).collageView;
    assertTrue(Host.await(() -> bitmap() != null));
    before = bitmap();
  }

  PhotoView view() {
    return canvas.getPhotoViewList().isEmpty() ? null : canvas.getPhotoViewList().get(0);
  }

  Bitmap bitmap() {
    return view() == null ? null : view().getBitmap();
  }

  /** Taps the cell, clicks the menu item and returns the screen it opened. */
  @SuppressWarnings("unchecked")
  <T extends Fragment> T open(int item) {
    RectF r = view().bounds;
    long t = SystemClock.uptimeMillis();
    touch(canvas, MotionEvent.ACTION_DOWN, t, r.centerX(), r.centerY());
    touch(canvas, MotionEvent.ACTION_UP, t, r.centerX(), r.centerY());
    Host.idle();
    RecyclerView menu = editor.getChildFragmentManager().findFragmentById(R.id.myCollageFragment)
        .requireView().findViewById(R.id.rvEditPhoto);
    menu.scrollToPosition(item);
    Host.idle();
    menu.findViewHolderForAdapterPosition(item).itemView.performClick();
    Host.idle();
    return (T) Host.top(main);
  }

  /** Clicks a view of the open screen. */
  void click(Fragment screen, int id) {
    screen.requireView().findViewById(id).performClick();
    Host.idle();
  }

  /** A hold on a view of the open screen that the system cancels. */
  void cancelledHold(Fragment screen, int id) {
    View view = screen.requireView().findViewById(id);
    touch(view, MotionEvent.ACTION_DOWN, 0, 5, 5);
    touch(view, MotionEvent.ACTION_CANCEL, 0, 5, 5);
  }

  /** Clicks the row at position of a list of the open screen. */
  void clickRow(Fragment screen, int listId, int position) {
    RecyclerView list = screen.requireView().findViewById(listId);
    list.scrollToPosition(position);
    Host.idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    Host.idle();
  }

  /** Waits for the screen to hand its result to the cell and close; returns the cell's picture. */
  Bitmap result(Fragment screen) {
    assertTrue(Host.await(() -> bitmap() != before && !screen.isAdded()));
    return bitmap();
  }

  /** Saves the frame and checks that the cell's picture is what the saved image shows at its centre. */
  void assertSaved() {
    PhotoFrameFragment frame = (PhotoFrameFragment) editor;
    frame.requireView().findViewById(R.id.tv_save).performClick();
    assertTrue(Host.await(() -> !frame.savedPath.isEmpty() && new File(frame.savedPath).exists()));
    Bitmap saved = BitmapFactory.decodeFile(frame.savedPath);
    RectF picture = canvas.pictureRect;
    float scale = saved.getWidth() / picture.width();
    Matrix inverse = new Matrix();
    view().matrix.invert(inverse);
    RectF r = view().bounds;
    float[] p = {r.centerX() - r.width() / 4, r.centerY() - r.height() / 4};
    int shown = saved.getPixel(Math.round((p[0] - picture.left) * scale), Math.round((p[1] - picture.top) * scale));
    inverse.mapPoints(p);
    assertNear(bitmap().getPixel((int) p[0], (int) p[1]), shown, 12);
  }

  static void assertNear(int expected, int actual, int tolerance) {
    String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
    assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
        && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
  }

  /** The pixel at a fraction of the picture's width and height. */
  static int at(Bitmap b, float fx, float fy) {
    return b.getPixel(Math.min(b.getWidth() - 1, (int) (fx * b.getWidth())), Math.min(b.getHeight() - 1, (int) (fy * b.getHeight())));
  }

  static float luma(int c) {
    return 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
  }

  static float hue(int c) {
    float[] hsv = new float[3];
    Color.colorToHSV(c, hsv);
    return hsv[0];
  }

  static void assertSize(Bitmap expected, Bitmap actual) {
    assertEquals(expected.getWidth(), actual.getWidth());
    assertEquals(expected.getHeight(), actual.getHeight());
  }

  private static void touch(View view, int action, long downTime, float x, float y) {
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }
}
