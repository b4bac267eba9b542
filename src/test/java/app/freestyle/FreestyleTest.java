/*
 * Drives the freestyle collage editor through MainActivity under Robolectric with native graphics,
 * and checks results on pixels of the drawn canvas and of the exported file. Each test first seeds
 * the media store with solid-colour images through addImage, which records each file path's colour
 * in colorOf. open then picks those images from the home screen and waits for the editor. Later
 * checks map an item-local point through the item's matrix with map, scale it onto an image with
 * pixel, and compare it with the colour colorOf gives for the photo's path. save presses the save
 * button and decodes the file at exportPath once that path is set.
 */
package app.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.PreviewFragment;
import app.filter.FilterPreviewFragment;
import app.filter.FilterType;
import app.layout.background.Sticker;
import app.ui.fragment.FreestyleFragment;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.lib_scrapbook.customview.layout.FreeLayoutInfo;
import com.soltara.lib_scrapbook.customview.layout.FreeView;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import model.ItemTransform;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Host;

/** Freestyle from the home screen, checked on the pixels of the canvas and of the saved image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreestyleTest {
  /**
   * Distinct solid colours for seeded photos, one per photo; open(count) takes the first count of
   * them, so at most nine photos can be seeded.
   */
  private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA,
      Color.CYAN, Color.rgb(255, 128, 0), Color.rgb(128, 0, 255), Color.rgb(0, 128, 64)};
  /**
   * Maps an image file path to the colour it was filled with; addImage fills it, and every check
   * that needs a photo item's expected colour reads it.
   */
  private final Map<String, Integer> colorOf = new HashMap<>();
  private MainActivity main;

  @Before
  public void setUp() {
    // JUnit makes a new instance for each test, so main and colorOf belong to one test only.
    main = Host.startWithStorage();
  }

  @Test
  public void threePhotosWithLayoutBackgroundAndBorderSaveToAnImageThatShowsThem() {
    FreestyleFragment editor = open(3);
    // Layout 0 is expected to be the placement the editor starts with for three photos.
    assertPlacedByLayout(editor, 0);

    // Each tool follows the same sequence: open its panel from the menu, click a list item in the
    // child panel, then press img_accept to close it.
    main.findViewById(R.id.freestyle_layout).performClick();
    Host.idle();
    clickItem(editor, R.id.rv_free_layout, 1);
    // 400 ms of clock time pass before positions are checked, so the new layout is in place.
    Host.advance(400);
    assertPlacedByLayout(editor, 1);
    clickPanel(editor, R.id.img_accept);

    main.findViewById(R.id.freestyle_background).performClick();
    Host.idle();
    clickItem(editor, R.id.rv_free_bg, 2);
    clickPanel(editor, R.id.img_accept);

    main.findViewById(R.id.freestyle_frame).performClick();
    Host.idle();
    clickItem(editor, R.id.rv_free_frame, 1);
    clickPanel(editor, R.id.img_accept);

    Bitmap saved = save(editor);
    assertTrue(Host.top(main) instanceof PreviewFragment);
    // Pixel (2,2) of the export must equal the centre pixel of the chosen background asset, which
    // shows that background position 2 reached the saved image.
    assertEquals(assetColor("freebg/2/b11.png"), saved.getPixel(2, 2));
    assertPhotosShow(editor, saved);
    // The border's corner piece covers the top photo's top-left corner.
    Sticker top = editor.freeView.items.get(2);
    // map gives the corner point in view coordinates, and pixel scales it to the saved image's
    // size.
    assertEquals(assetColor("freeframe/border1/corner_top_left.png"), pixel(editor, saved, map(top, 0, 0)));
  }

  @Test
  public void ninePhotosAreDraggedRotatedAndDeleted() {
    FreestyleFragment editor = open(9);
    assertPlacedByLayout(editor, 0);
    FreeView view = editor.freeView;
    Sticker top = view.items.get(8);
    // Item 8 is the top photo; its seeded colour is the reference for the drag, turn and delete
    // checks.
    int color = colorOf.get(editor.photos.get(8).imagePath);

    // The drag starts on the photo's centre and moves 20 px right and 10 px down in two steps; all
    // four events share the down time t, so they form one gesture.
    PointF c = map(top, top.width / 2, top.height / 2);
    long t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, c.x, c.y);
    touch(view, MotionEvent.ACTION_MOVE, t, c.x + 10, c.y + 5);
    touch(view, MotionEvent.ACTION_MOVE, t, c.x + 20, c.y + 10);
    touch(view, MotionEvent.ACTION_UP, t, c.x + 20, c.y + 10);
    // Mapping the same local centre again gives where the photo now sits; it must have moved by
    // exactly the finger's travel, within half a pixel.
    PointF moved = map(top, top.width / 2, top.height / 2);
    assertEquals(c.x + 20, moved.x, 0.5f);
    assertEquals(c.y + 10, moved.y, 0.5f);
    assertEquals(color, pixel(editor, Host.draw(main, view), moved));

    // Two fingers turn the photo by 90 degrees.
    float before = angle(top);
    // r is half the distance between the two fingers, which start on a horizontal line through the
    // photo's centre.
    float r = 15;
    t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, moved.x - r, moved.y);
    // The second finger goes down as pointer index 1, shifted into the action's pointer-index
    // bits.
    touch2(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t,
        moved.x - r, moved.y, moved.x + r, moved.y);
    // Each of the six moves turns the finger line by 15 degrees. At step 6, a is 90 degrees, so dx
    // is 0 and dy is r, which leaves the fingers straight above and below the centre, 90 degrees
    // from where they started.
    for (int step = 1; step <= 6; step++) {
      double a = Math.toRadians(15 * step);
      float dx = (float) (r * Math.cos(a));
      float dy = (float) (r * Math.sin(a));
      touch2(view, MotionEvent.ACTION_MOVE, t, moved.x - dx, moved.y - dy, moved.x + dx, moved.y + dy);
    }
    // Pointer index 1 lifts first, then the last finger lifts with ACTION_UP.
    touch2(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t,
        moved.x, moved.y - r, moved.x, moved.y + r);
    touch(view, MotionEvent.ACTION_UP, t, moved.x, moved.y - r);
    // angle reads the turn from the matrix, so the difference from before is the turn the gesture
    // caused.
    assertEquals(90f, angle(top) - before, 0.5f);
    // A point 90% across the photo's width, mapped after the turn, must still show the photo's
    // colour on the redrawn view.
    assertEquals(color, pixel(editor, Host.draw(main, view), map(top, top.width * 0.9f, top.height / 2)));

    // The selected photo's delete icon removes it.
    touch(view, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), view.deleteRect.centerX(), view.deleteRect.centerY());
    Host.idle();
    // Both the drawn items and the editor's photo list drop to eight, and the eight left are
    // placed again by layout 0 for their new count; the removed colour must then appear nowhere in
    // the drawn view.
    assertEquals(8, view.items.size());
    assertEquals(8, editor.photos.size());
    assertPlacedByLayout(editor, 0);
    assertFalse(contains(Host.draw(main, view), color));

    // Back at the menu asks before leaving; exit closes the editor.
    main.onBackPressed();
    Host.idle();
    // The dialog is found by its tag, and its exit button closes the editor.
    androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
        main.getSupportFragmentManager().findFragmentByTag("ImageSourceDialog");
    ask.requireDialog().findViewById(R.id.dialog_exit).performClick();
    Host.idle();
    assertFalse(main.getSupportFragmentManager().getFragments().contains(editor));
  }

  @Test
  public void blurRatioStickerAndFilter() throws Exception {
    FreestyleFragment editor = open(2);
    Thread.sleep(1100); // the picker lists the newest image (by the second it was added) first
    // A 200x100 image, red on the left and blue on the right; it is added after the pause so that
    // it has the newest second and is listed first for the pick below.
    Bitmap backdrop = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    backdrop.eraseColor(Color.BLUE);
    Paint red = new Paint();
    red.setColor(Color.RED);
    new Canvas(backdrop).drawRect(0, 0, 100, 100, red); // left half red, right half blue
    Host.addImage(main, backdrop);
    main.findViewById(R.id.freestyle_blur).performClick();
    Host.idle();
    // The blur panel lives in the editor's child fragment; its pick_image button opens the picker,
    // and Host.pick takes one image from it.
    child(editor).requireView().findViewById(R.id.pick_image).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 1);
    // The picture fills the background, blurred: red at the left, red and blue mixed in the middle.
    Bitmap shown = Host.draw(main, editor.freeView);
    // Pixel (2,2) lies far from the colour boundary, so it stays pure red; the top-centre pixel
    // lies on the boundary and gets both red and blue above 40.
    assertEquals(Color.RED, shown.getPixel(2, 2));
    int middle = shown.getPixel(shown.getWidth() / 2, 2);
    assertTrue(Color.red(middle) > 40 && Color.blue(middle) > 40);
    clickPanel(editor, R.id.img_accept);
    assertTrue(editor.hasCustomBackground);

    // 4:5 uses the 4:5 layouts and is a VIP feature; back to 1:1 for the save.
    main.findViewById(R.id.freestyle_scale).performClick();
    Host.advance(100);
    // A height-to-width ratio of 1.25 is 5/4, and the portrait layout 0 must now place the photos.
    assertEquals(1.25f, editor.freeView.getHeight() / (float) editor.freeView.getWidth(), 0.01f);
    assertPlacedByLayout(editor, 0);
    assertEquals(View.VISIBLE, main.findViewById(R.id.layout_join_vip).getVisibility());
    main.findViewById(R.id.freestyle_scale).performClick();
    Host.advance(100);
    assertEquals(editor.freeView.getWidth(), editor.freeView.getHeight());

    main.findViewById(R.id.freestyle_sticker).performClick();
    Host.idle();
    // The test waits until position 0 of the sticker list has a view holder before clicking it.
    RecyclerView stickers = child(editor).requireView().findViewById(R.id.rv_sticker_child);
    assertTrue(Host.await(() -> stickers.findViewHolderForAdapterPosition(0) != null));
    stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
    Host.idle();
    assertEquals(1, editor.freeView.stickerView.getListItem().size());
    photo.sticker.Sticker sticker = editor.freeView.stickerView.getListItem().get(0);
    // The centre of the sticker's bitmap is mapped by its matrix into view coordinates, and the
    // bitmap's colour there is kept; the saved image must show that colour at that point.
    float[] p = {sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f};
    sticker.getMatrix().mapPoints(p);
    int stickerColor = sticker.bitmap.getPixel(sticker.bitmap.getWidth() / 2, sticker.bitmap.getHeight() / 2);
    // Back closes the sticker panel before the filter tool opens.
    main.onBackPressed();
    Host.idle();

    main.findViewById(R.id.freestyle_filter).performClick();
    Host.idle();
    FilterPreviewFragment filter = (FilterPreviewFragment) Host.top(main);
    // Scrolling first lets the MONO item be laid out, because findViewHolderForAdapterPosition
    // returns a holder only for laid-out items.
    filter.presetList.scrollToPosition(FilterType.MONO.ordinal());
    Host.idle();
    filter.presetList.findViewHolderForAdapterPosition(FilterType.MONO.ordinal()).itemView.performClick();
    // The preview is ready once loadingView is gone; saving returns to the editor with
    // filterBitmap set, and the test waits for both.
    assertTrue(Host.await(() -> filter.loadingView.getVisibility() == View.GONE));
    filter.requireView().findViewById(R.id.btn_filter_save).performClick();
    assertTrue(Host.await(() -> editor.freeView.filterBitmap != null && Host.top(main) == editor));

    Bitmap saved = save(editor);
    Sticker top = editor.freeView.items.get(1);
    // The centre of the top photo in the saved image must be grey, with equal red, green and blue,
    // and must differ from the photo's seeded colour, so the MONO filter reached the export.
    int grey = pixel(editor, saved, map(top, top.width / 2, top.height / 2));
    assertNotEquals((int) colorOf.get(editor.photos.get(1).imagePath), grey);
    assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
    // The sticker's centre colour must appear where the sticker sat on the view, scaled to the
    // saved size.
    assertEquals(stickerColor, pixel(editor, saved, new PointF(p[0], p[1])));
  }

  @Test
  public void premiumBackgroundAsksToBecomeVipBeforeSaving() {
    FreestyleFragment editor = open(1);
    main.findViewById(R.id.freestyle_background).performClick();
    Host.idle();
    RecyclerView list = child(editor).requireView().findViewById(R.id.rv_free_bg);
    // Position 4 of the background list carries the iv_vip badge; choosing it and saving shows
    // BecomeVipDialog instead of exporting.
    list.scrollToPosition(4);
    Host.idle();
    assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_vip).getVisibility());
    clickItem(editor, R.id.rv_free_bg, 4);
    clickPanel(editor, R.id.img_accept);
    main.findViewById(R.id.tv_save).performClick();
    Host.advance(400);
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("BecomeVipDialog"));
    // exportPath stays empty, which is the state save() waits to leave, so nothing was exported.
    assertEquals("", editor.exportPath);
  }

  // ---- helpers ----

  private Uri addImage(int color) {
    // The _data column gives the file path of the new media-store row; photos' imagePath holds
    // that path, so colorOf is keyed by it.
    Uri uri = Host.addImage(main, 200, 150, color);
    try (android.database.Cursor c = main.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      c.moveToFirst();
      colorOf.put(c.getString(0), color);
    }
    return uri;
  }

  private FreestyleFragment open(int count) {
    // Seeds count images in COLORS order, then picks count of them in the picker opened by the
    // home freestyle button.
    for (int i = 0; i < count; i++) addImage(COLORS[i]);
    main.findViewById(R.id.btn_home_freestyle).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), count);
    FreestyleFragment editor = (FreestyleFragment) Host.top(main);
    // The test waits until every picked photo has become an item of freeView.
    assertTrue(Host.await(() -> editor.freeView.items.size() == count));
    Host.advance(100); // a layout pass gives the canvas the size sizeCanvas set
    // The laid-out view must match the editor's canvasHeight before any positions are compared.
    assertEquals(editor.canvasHeight, editor.freeView.getHeight());
    return editor;
  }

  /** Each photo's centre sits where the layout puts its slot on the 306-unit reference canvas. */
  private void assertPlacedByLayout(FreestyleFragment editor, int index) {
    FreeView view = editor.freeView;
    // A view taller than it is wide uses the COMPOSE_43 layouts and any other view uses
    // COMPOSE_11; the list for the current item count is indexed by the layout number.
    FreeLayoutInfo.ComposeType type = view.getHeight() > view.getWidth()
        ? FreeLayoutInfo.ComposeType.COMPOSE_43 : FreeLayoutInfo.ComposeType.COMPOSE_11;
    java.util.List<ItemTransform> slots =
        new FreeLayoutInfo().getItemsByPhotoCount(type, view.items.size()).get(index).photos;
    for (int i = 0; i < view.items.size(); i++) {
      Sticker item = view.items.get(i);
      PointF centre = map(item, item.width / 2, item.height / 2);
      // Slot positions are in 306 reference units on each axis. For example, a slot x of 153 on a
      // 612 px wide view gives 306 px. A one-pixel tolerance covers rounding.
      assertEquals(slots.get(i).position.x * view.getWidth() / 306f, centre.x, 1f);
      assertEquals(slots.get(i).position.y * view.getHeight() / 306f, centre.y, 1f);
    }
    Sticker top = view.items.get(view.items.size() - 1);
    // An item's tag serves as its index into editor.photos, so the expected colour is the one of
    // the photo the top item shows.
    int color = colorOf.get(editor.photos.get(top.tag).imagePath);
    assertEquals(color, pixel(editor, Host.draw(main, view), map(top, top.width / 2, top.height / 2)));
  }

  private void assertPhotosShow(FreestyleFragment editor, Bitmap saved) {
    for (int i = 0; i < editor.photos.size(); i++) {
      // Every photo's seeded colour must appear somewhere in the saved image; the photo index is
      // the failure message.
      assertTrue("photo " + i, contains(saved, colorOf.get(editor.photos.get(i).imagePath)));
    }
  }

  private Bitmap save(FreestyleFragment editor) {
    // The click starts the export; 400 ms pass, the test waits for exportPath to become non-empty,
    // and then it checks that the file exists and decodes it.
    main.findViewById(R.id.tv_save).performClick();
    Host.advance(400);
    assertTrue(Host.await(() -> !editor.exportPath.isEmpty()));
    assertTrue(new File(editor.exportPath).exists());
    return BitmapFactory.decodeFile(editor.exportPath);
  }

  private static Fragment child(FreestyleFragment editor) {
    // The panel each tool opens is the child fragment in myFreestyleFragment; clickItem and
    // clickPanel look up their views in it.
    return editor.getChildFragmentManager().findFragmentById(R.id.myFreestyleFragment);
  }

  private static void clickItem(FreestyleFragment editor, int listId, int position) {
    RecyclerView list = child(editor).requireView().findViewById(listId);
    // Scroll and idle first, so the holder at position exists; otherwise
    // findViewHolderForAdapterPosition would return null.
    list.scrollToPosition(position);
    Host.idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    Host.idle();
  }

  private static void clickPanel(FreestyleFragment editor, int id) {
    child(editor).requireView().findViewById(id).performClick();
    Host.idle();
  }

  private static float angle(Sticker item) {
    float[] v = new float[9];
    item.matrix.getValues(v);
    // For a matrix of scale s and turn θ, MSCALE_X is s·cos θ and MSKEW_Y is s·sin θ, so atan2
    // gives θ whatever s is. At 90 degrees they are 0 and s, giving 90.
    return (float) Math.toDegrees(Math.atan2(v[android.graphics.Matrix.MSKEW_Y], v[android.graphics.Matrix.MSCALE_X]));
  }

  private static PointF map(Sticker item, float x, float y) {
    float[] p = {x, y};
    // Maps an item-local point through the item's matrix into view coordinates.
    item.matrix.mapPoints(p);
    return new PointF(p[0], p[1]);
  }

  /** The pixel of an image of the whole canvas (view-sized or saved) at a point of the view. */
  private static int pixel(FreestyleFragment editor, Bitmap image, PointF at) {
    // The image can be larger than the view, as an export can be, so scale maps a view point onto
    // it. A 1080 px image over a 540 px view gives a scale of 2, so (100.4, 50) reads pixel (201,
    // 100).
    float scale = image.getWidth() / (float) editor.freeView.getWidth();
    return image.getPixel(Math.round(at.x * scale), Math.round(at.y * scale));
  }

  private static boolean contains(Bitmap image, int color) {
    // Samples every second pixel in both directions, a quarter of the image, so a patch of the
    // colour narrower than two pixels can be missed.
    for (int y = 0; y < image.getHeight(); y += 2) {
      for (int x = 0; x < image.getWidth(); x += 2) {
        if (image.getPixel(x, y) == color) return true;
      }
    }
    return false;
  }

  private int assetColor(String path) {
    try (InputStream in = main.getAssets().open(path)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      // The asset's centre pixel stands for its colour; any failure to open or decode it becomes
      // an AssertionError and fails the test.
      return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  private static void touch(View view, int action, long downTime, float x, float y) {
    // A single-pointer event with metaState 0; the event time is now, while the down time is the
    // one shared by the whole gesture.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  private static void touch2(View view, int action, long downTime, float x0, float y0, float x1, float y1) {
    // Pointer ids 0 and 1 stay the same in every event, so the view can track each finger across
    // the gesture.
    MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    for (int i = 0; i < 2; i++) {
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i].pressure = 1f;
      coords[i].size = 1f;
    }
    coords[0].x = x0;
    coords[0].y = y0;
    coords[1].x = x1;
    coords[1].y = y1;
    // Two pointers, with no buttons or meta state, precision 1, and device, edge flags, source and
    // flags all 0; the event is recycled after dispatch, as obtain requires.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, props, coords,
        0, 0, 1f, 1f, 0, 0, 0, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }
}
