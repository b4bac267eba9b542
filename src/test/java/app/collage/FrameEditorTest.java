/*
 * Tests for the frame editor and the grid collage opened from the home screen's buttons, judged on
 * the saved image's pixels. Each test adds solid-colour images to media, recording each file
 * path's colour in colorOf, and picks them through the gallery picker. It then acts through clicks
 * and synthetic touch events and saves. save decodes the written file. pixel maps a point in the
 * canvas view to the saved image through collageView.pictureRect, so a slot's centre can be
 * checked against the colour of the photo placed there. Host.idle runs posted work after each
 * action; Host.await waits for asynchronous loads and saves.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.SettingFragment;
import app.fragment.BackgroundFragment;
import app.fragment.EditPhotoFragment;
import app.fragment.PatternFragment;
import app.fragment.PhotoFrameFragment;
import app.task.ImageSaveTask;
import app.util2.MediaStoreHelper2;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.soltara.cyrevio.bean.ItemData;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.gallery.model.PhotoModel;
import cyrevio.collage.CollageFragment;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import testutil.Host;

/** Frame editor and grid collage from the home screen, checked on the pixels of the saved image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {
  /**
   * Read at pixel (3,3) of the saved image, which lies on the frame's rim.
   */
  private static final int RIM = Color.rgb(96, 125, 139); // rim of the default frame ("0")
  /**
   * Filled by addImage; assertSlotsShowPhotos unboxes the looked-up value, so a photo path not
   * added through addImage makes that lookup throw.
   */
  private final Map<String, Integer> colorOf = new HashMap<>();
  private MainActivity main;

  @Before
  public void setUp() {
    // A new main activity for each test.
    main = Host.startWithStorage();
  }

  @Test
  public void twoPhotosShowInTheFrameAndSave() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    Bitmap saved = save(editor);
    assertSlotsShowPhotos(editor, saved);
    // Pixel (3,3), near the top-left corner, falls on the rim, so the default frame keeps its
    // colour.
    assertEquals(RIM, saved.getPixel(3, 3));
    assertTrue(Host.top(main) instanceof PreviewFragment);
  }

  @Test
  public void fivePhotosShowInTheFrame() {
    PhotoFrameFragment editor =
        openFrameEditor(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA);
    // One photo view per picked image.
    assertEquals(5, editor.collageView.getPhotoViewList().size());
    assertSlotsShowPhotos(editor, save(editor));
  }

  @Test
  public void dragOntoAnotherSlotSwapsThePhotos() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    String first = editor.photos.get(0).imagePath;
    RectF a = slot(editor, 0);
    RectF b = slot(editor, 1);
    // Every event in the gesture shares downTime t, so the view treats down, move and up as one
    // gesture.
    long t = SystemClock.uptimeMillis();
    touch(editor.collageView, MotionEvent.ACTION_DOWN, t, a.centerX(), a.centerY());
    // The looper clock moves past the long-press timeout while the finger is still down, which
    // starts the drag.
    Host.advance(1000); // long press
    touch(editor.collageView, MotionEvent.ACTION_MOVE, t, b.centerX(), b.centerY());
    touch(editor.collageView, MotionEvent.ACTION_UP, t, b.centerX(), b.centerY());
    Host.idle();
    // The photo that was in slot 0 now sits in slot 1.
    assertEquals(first, editor.photos.get(1).imagePath);
    assertSlotsShowPhotos(editor, save(editor));
  }

  @Test
  public void replaceACellThroughThePicker() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    // Thread.sleep uses real time because the added time is stored in seconds; 1100 ms puts green
    // in a later second, so the single pick below takes green.
    sleep(1100); // the picker lists the newest image (by the second it was added) first
    addImage(Color.GREEN);
    tapSlot(editor.collageView, 0);
    clickMenuItem(editor, EditPhotoFragment.ITEM_REPLACE);
    Host.pick(main, Host.next(main), 1);
    // colorOf maps slot 0's new file path back to green, proving the replace used the new image.
    assertEquals(Color.GREEN, (int) colorOf.get(editor.photos.get(0).imagePath));
    assertSlotsShowPhotos(editor, save(editor));
  }

  @Test
  public void deleteACellLeavesItEmpty() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    tapSlot(editor.collageView, 1);
    clickMenuItem(editor, EditPhotoFragment.ITEM_DELETE);
    // The delete happens only after the question dialog's OK is pressed.
    main.getSupportFragmentManager().findFragmentByTag("QuestionDialog").requireView().findViewById(R.id.deleteOK).performClick();
    Host.idle();
    // The deleted slot keeps a null entry, so the indices of the other slots don't shift.
    assertNull(editor.photos.get(1));
    Bitmap saved = save(editor);
    RectF b = slot(editor, 1);
    // An emptied slot exports as black.
    assertEquals(Color.BLACK, pixel(editor, saved, b.centerX(), b.centerY()));
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp") // a phone's screen
  public void backgroundColourFillsTheGapsAndBorderColourTheRim() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    View canvas = editor.requireView().findViewById(R.id.container_tree);
    // Height before any panel opens, compared after the border panel appears.
    int height = canvas.getHeight();
    editor.requireView().findViewById(R.id.tree_background).performClick();
    Host.idle();
    int background = pickColour(editor, BackgroundFragment.class);
    editor.requireView().findViewById(R.id.tree_outer).performClick();
    Host.advance(500); // the panel's animation and the layout run
    // More than half the first height means the border panel did not squeeze the canvas.
    assertTrue(canvas.getHeight() > height / 2); // the colour row stays one row tall
    int border = pickColour(editor, PatternFragment.class);
    Bitmap saved = save(editor);
    RectF a = slot(editor, 0);
    RectF b = slot(editor, 1);
    // The gap between the two slots shows the background; the frame's rim takes the border colour.
    assertEquals(background, pixel(editor, saved, (a.right + b.left) / 2, a.centerY()));
    assertEquals(border, saved.getPixel(3, 3));
  }

  @Test
  public void borderNoneItemClearsThePattern() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    editor.requireView().findViewById(R.id.tree_outer).performClick();
    Host.idle();
    RecyclerView patterns = childFragment(editor).requireView().findViewById(R.id.rv_pattern);
    clickItem(patterns, 1); // bg_1.png
    // After choosing pattern 1, the exported rim differs from the default colour.
    assertTrue(RIM != exportedRim(editor));
    clickItem(patterns, 0); // bg_0.png, "none"
    assertEquals(RIM, exportedRim(editor));
  }

  @Test
  public void backAtTheRootAsksBeforeLeaving() {
    openFrameEditor(Color.RED);
    // Back at the editor's root shows the exit dialog instead of leaving at once.
    main.onBackPressed();
    Host.idle();
    Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("ImageSourceDialog");
    dialog.requireView().findViewById(R.id.dialog_exit).performClick();
    Host.idle();
    assertFalse(Host.top(main) instanceof PhotoFrameFragment);
  }

  @Test
  public void lowStorageWarnsAndSavesNothing() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED);
    // Set after the editor opens, so only the save sees the low space.
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100, 100); // 400 KB free
    // The count before the save shows that no file is added.
    int files = ImageSaveTask.getPictureDir(main).list().length;
    editor.requireView().findViewById(R.id.tv_save).performClick();
    Host.idle();
    TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    // The message names the 2MB threshold the save needs.
    assertTrue(message.getText().toString().contains("2MB"));
    assertEquals("", editor.savedPath);
    assertEquals(files, ImageSaveTask.getPictureDir(main).list().length);
    assertTrue(Host.top(main) instanceof PhotoFrameFragment);
  }

  @Test
  public void vipFrameAsksToBecomeVipBeforeSaving() {
    PhotoFrameFragment editor = openFrameEditor(Color.RED, Color.BLUE);
    pickVipFrame(editor);
    // Picking the VIP frame sets the frame's expanded flag.
    assertTrue(editor.frame.expanded);
    editor.requireView().findViewById(R.id.tv_save).performClick();
    Host.idle();
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("BecomeVipDialog"));
    assertEquals("", editor.savedPath);
  }

  @Test
  public void gridCollageOpensFromHomeAndSaves() {
    CollageFragment collage = openCollage();
    collage.requireView().findViewById(R.id.tv_save).performClick();
    assertTrue(Host.await(() -> Host.top(main) instanceof PreviewFragment));
    // loadItems lists saved images; the first item's name is a file path that must exist.
    List<ItemData> items = MediaStoreHelper2.loadItems(main);
    assertFalse(items.isEmpty());
    assertTrue(new File(items.get(0).getName()).exists());
  }

  @Test
  public void gridCollageVipFrameAsksToBecomeVipBeforeSaving() {
    CollageFragment collage = openCollage();
    pickVipFrame(collage);
    assertTrue(collage.frameModel.expanded);
    collage.requireView().findViewById(R.id.tv_save).performClick();
    Host.idle();
    assertNotNull(main.getSupportFragmentManager().findFragmentByTag("BecomeVipDialog"));
    // An empty list means the locked save wrote nothing.
    assertTrue(MediaStoreHelper2.loadItems(main).isEmpty());
  }

  @Test
  public void gridCollageTakesAnotherFrameAfterItsFirstPhotoIsDeleted() {
    CollageFragment collage = openCollage();
    tapSlot(collage.collageView, 0);
    clickMenuItem(collage, EditPhotoFragment.ITEM_DELETE);
    // Slot 0 is now null; picking another frame must still work with a null first photo.
    assertNull(collage.photos.get(0));
    pickVipFrame(collage);
    assertTrue(collage.frameModel.expanded);
  }

  @Test
  public void aTapOnTheEditorDoesNotReachHomeBeneath() {
    openFrameEditor(Color.RED);
    // The point lies over home's setting button, which the editor covers; dispatching to the decor
    // view tests that the editor consumes the tap.
    View setting = main.findViewById(R.id.btn_setting); // home's, under the editor's top bar
    int[] at = new int[2];
    setting.getLocationInWindow(at);
    float x = at[0] + setting.getWidth() / 2f;
    float y = at[1] + setting.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    touch(main.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, t, x, y);
    touch(main.getWindow().getDecorView(), MotionEvent.ACTION_UP, t, x, y);
    Host.idle();
    assertFalse(Host.top(main) instanceof SettingFragment);
  }

  // ---- helpers ----

  private Uri addImage(int color) {
    // Every image is 300 by 200 of one colour, so any pixel inside its slot shows that colour.
    Uri uri = Host.addImage(main, 300, 200, color);
    colorOf.put(pathOf(uri), color);
    return uri;
  }

  private String pathOf(Uri uri) {
    // The _data column gives the file path under which colorOf stores the colour.
    try (android.database.Cursor c = main.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      c.moveToFirst();
      return c.getString(0);
    }
  }

  private PhotoFrameFragment openFrameEditor(int... colors) {
    for (int color : colors) addImage(color);
    main.findViewById(R.id.btn_home_frame).performClick();
    Host.idle();
    // The picker is asked for as many images as were just added, so the editor gets all of them.
    Host.pick(main, Host.next(main), colors.length);
    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    // Waits for every photo view to hold a bitmap, then checks the frame offers one slot per
    // image.
    assertTrue(Host.await(() -> loaded(editor.collageView)));
    assertEquals(colors.length, editor.frame.getCount());
    return editor;
  }

  private CollageFragment openCollage() {
    addImage(Color.RED);
    addImage(Color.BLUE);
    main.findViewById(R.id.btn_home_collage).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 2);
    CollageFragment collage = (CollageFragment) Host.top(main);
    assertTrue(Host.await(() -> loaded(collage.collageView)));
    return collage;
  }

  /** Opens the editor's frame list and picks the frame marked VIP. */
  private static void pickVipFrame(Fragment editor) {
    editor.requireView().findViewById(R.id.tree_frame).performClick();
    Host.idle();
    RecyclerView frames = childFragment(editor).requireView().findViewById(R.id.rv_tree);
    // The last item whose VIP badge is visible wins; with none, position -1 has no holder and the
    // click below fails.
    int vip = -1;
    for (int i = 0; i < frames.getAdapter().getItemCount(); i++) {
      View item = frames.findViewHolderForAdapterPosition(i).itemView;
      if (item.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE) vip = i;
    }
    frames.findViewHolderForAdapterPosition(vip).itemView.performClick();
    Host.idle();
  }

  private static boolean loaded(CollageView view) {
    // An empty list counts as not loaded, so the wait above lasts until the photo views exist.
    if (view.getPhotoViewList().isEmpty()) return false;
    for (int i = 0; i < view.getPhotoViewList().size(); i++) {
      if (view.getPhotoViewList().get(i).getBitmap() == null) return false;
    }
    return true;
  }

  private Bitmap save(PhotoFrameFragment editor) {
    editor.requireView().findViewById(R.id.tv_save).performClick();
    // savedPath stays empty until the save finishes, so a non-empty path signals completion.
    assertTrue(Host.await(() -> !editor.savedPath.isEmpty()));
    assertTrue(new File(editor.savedPath).exists());
    return BitmapFactory.decodeFile(editor.savedPath);
  }

  private void assertSlotsShowPhotos(PhotoFrameFragment editor, Bitmap saved) {
    for (int i = 0; i < editor.photos.size(); i++) {
      PhotoModel photo = editor.photos.get(i);
      RectF r = slot(editor, i);
      // The message names the slot so a failure shows which slot lost its photo.
      assertEquals("slot " + i, (int) colorOf.get(photo.imagePath), pixel(editor, saved, r.centerX(), r.centerY()));
    }
  }

  private static RectF slot(PhotoFrameFragment editor, int index) {
    // bounds are in the canvas view's coordinates, the same space pixel() converts from.
    return editor.collageView.getPhotoViewList().get(index).bounds;
  }

  /** The saved image's pixel at a point of the canvas view. */
  private static int pixel(PhotoFrameFragment editor, Bitmap saved, float x, float y) {
    RectF picture = editor.collageView.pictureRect;
    // For example, a pictureRect with left 20 and width 300 and a saved width of 600 give scale 2,
    // so x = 170 maps to column (170 - 20) * 2 = 300.
    float scale = saved.getWidth() / picture.width();
    return saved.getPixel(Math.round((x - picture.left) * scale), Math.round((y - picture.top) * scale));
  }

  private static void clickItem(RecyclerView list, int position) {
    // Scrolling first makes sure the item has a bound view holder; otherwise
    // findViewHolderForAdapterPosition can return null.
    list.scrollToPosition(position);
    Host.idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    Host.idle();
  }

  /** The rim pixel of the picture, rendered through the canvas's export. */
  private static int exportedRim(PhotoFrameFragment editor) {
    CollageView view = editor.collageView;
    Bitmap[] out = new Bitmap[1];
    // The editor's listener is swapped out so the exported bitmap is captured here, and put back
    // after the export.
    view.setOnCollageListener(new CollageView.OnCollageListener() {
      @Override public void onMenuAction(int code) {}
      @Override public void onPhotosSwapped(int from, int to) {}
      @Override public void onPhotoDragStarted(int index) {}
      @Override public void onImageExported(Bitmap bitmap) {
        out[0] = bitmap;
      }
    });
    // out[0] is read right after this call, so the test relies on onImageExported running before
    // exportImage returns.
    view.exportImage(300, 300);
    view.setOnCollageListener(editor);
    // Pixel (2,2) of the 300 by 300 export lies on the rim.
    return out[0].getPixel(2, 2);
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // An interrupt becomes an AssertionError, which fails the test.
      throw new AssertionError(e);
    }
  }

  private static void touch(View view, int action, long downTime, float x, float y) {
    // The event time is now, while the shared downTime ties each event to its gesture; meta state
    // 0 means no modifier keys.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    view.dispatchTouchEvent(event);
    // The event is recycled only after dispatch has finished with it.
    event.recycle();
  }

  private static void tapSlot(CollageView view, int index) {
    RectF r = view.getPhotoViewList().get(index).bounds;
    long t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, r.centerX(), r.centerY());
    touch(view, MotionEvent.ACTION_UP, t, r.centerX(), r.centerY());
    Host.idle();
  }

  private static Fragment childFragment(Fragment editor) {
    // Tool panels are added as child fragments in the myCollageFragment container, so this returns
    // whichever panel is open.
    return editor.getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
  }

  private static void clickMenuItem(Fragment editor, int position) {
    // The position comes from EditPhotoFragment's item constants, which index the cell menu's
    // list.
    clickItem(childFragment(editor).requireView().findViewById(R.id.rvEditPhoto), position);
  }

  /** Clicks a colour in the open panel's colour picker; returns that colour. */
  private int pickColour(PhotoFrameFragment editor, Class<? extends Fragment> panel) {
    Fragment open = childFragment(editor);
    assertTrue(panel.isInstance(open));
    RecyclerView colours = open.requireView().findViewById(R.id.fragment_color).findViewById(R.id.recycler_view);
    // Waits until the colour list has an adapter and laid-out rows before any position is used.
    assertTrue(Host.await(() -> colours.getAdapter() != null && colours.getChildCount() > 0));
    colorpicker.ColorAdapter adapter = (colorpicker.ColorAdapter) colours.getAdapter();
    // Skips the adapter's padding items and takes the fourth real colour; with 2 padding items
    // that is position 5.
    int position = adapter.getPaddingCount() + 3;
    colours.scrollToPosition(position);
    Host.idle();
    colours.findViewHolderForAdapterPosition(position).itemView.performClick();
    Host.idle();
    // The colours list is indexed by the same adapter position, padding included, so this returns
    // the colour just clicked.
    return adapter.getColors().get(position);
  }
}
