/*
 * Opens the photo editor from the home screen on one seeded photo that is blue on the left and
 * green on the right, and checks edits on pixels of currentBitmap, the drawn views and the saved
 * file. open waits until history holds a single entry, the loaded photo. After that, each rotate,
 * flip or adjust adds one entry, undo removes one, and reset returns to one. Stickers and texts
 * live in collageView; their places are read with Steps.bounds and scaled by getScaleRatio for
 * comparison with the saved image. The error tests break the picked file during the pick and
 * expect a toast and the home screen.
 */
package app.photoeditor;

import static app.sticker.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.AdjustFragment;
import app.collage.fragments.HomeFragment;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.StickerEditFragment;
import app.collage.fragments.StickerFragment;
import app.sticker.Steps;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import photo.sticker.BitmapSticker;
import photo.sticker.Sticker;
import photo.sticker.TextSticker;
import photoeditor.EditorMenuFragment;
import photoeditor.PhotoEditorFragment;
import testutil.Host;

/** The photo editor opened from home with one picked photo; results checked on pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
  private static final int STICKER = 0xFFE52222; // sticker/1/1.png, a red disc
  private static final int TEXT = 0xFFF93D4C; // the editor's text colour
  private MainActivity main;

  @Before
  public void setUp() {
    main = Host.startWithStorage();
  }

  private PhotoEditorFragment open() {
    Steps.addPhoto(main, Color.BLUE, Color.GREEN);
    Steps.pickFromHome(main, R.id.btn_home_editor, 1);
    PhotoEditorFragment editor = (PhotoEditorFragment) Host.top(main);
    // The await also covers history still being null before the photo has loaded.
    assertTrue(Host.await(() -> editor.history != null && editor.history.size() == 1));
    return editor;
  }

  private void press(PhotoEditorFragment editor, int id) {
    click(editor.requireView().findViewById(id));
  }

  /** Top-centre and bottom-centre pixels of the editor's photo. */
  private static int[] ends(Bitmap b) {
    // Rows 2 and height-3 keep two pixels in from the top and bottom edges.
    return new int[] {b.getPixel(b.getWidth() / 2, 2), b.getPixel(b.getWidth() / 2, b.getHeight() - 3)};
  }

  @Test
  public void editSaveAndPreview() {
    PhotoEditorFragment editor = open();
    Bitmap original = editor.currentBitmap;
    // The photo shows fitted: the sticker layer covers it, nothing of it shows beside the layer.
    Bitmap shown = Host.draw(main, editor.editorContainer);
    // With the layer's top below row 1, row top+1 lies on the photo, which is blue there. Row
    // top-2, above the layer, must differ from blue by more than 60, so no part of the photo shows
    // outside the layer.
    assertTrue(editor.collageView.getTop() > 1);
    assertEquals(Color.BLUE, shown.getPixel(40, editor.collageView.getTop() + 1));
    assertTrue(Steps.diff(Color.BLUE, shown.getPixel(40, editor.collageView.getTop() - 2)) > 60);

    press(editor, R.id.editor_rotate_right); // the left half (blue) turns to the top
    // A right turn moves the blue left half to the top and the green right half to the bottom; the
    // vertical flip then puts green at the top.
    assertEquals(Color.BLUE, ends(editor.currentBitmap)[0]);
    assertEquals(Color.GREEN, ends(editor.currentBitmap)[1]);
    press(editor, R.id.editor_flip_vertical);
    assertEquals(Color.GREEN, ends(editor.currentBitmap)[0]);

    press(editor, R.id.editor_adjust);
    AdjustFragment adjust = (AdjustFragment) Host.top(main);
    click(adjust.requireView().findViewById(R.id.adjust_brightness));
    ((SeekBar) adjust.requireView().findViewById(R.id.seek_bar)).setProgress(100);
    click(adjust.requireView().findViewById(R.id.tv_save));
    // History now holds four entries: the original, the turn, the flip and the adjust.
    assertTrue(Host.await(() -> editor.history.size() == 4 && Host.top(main) == editor));
    int brightened = ends(editor.currentBitmap)[1]; // blue, lightened
    // Brightness at progress 100 must lift red above 40 while blue stays at 255; the hex value is
    // the failure message.
    assertTrue(Integer.toHexString(brightened), Color.red(brightened) > 40 && Color.blue(brightened) == 255);

    press(editor, R.id.img_undo);
    // Undo drops the adjust, which leaves three entries and plain blue at the bottom again.
    assertEquals(3, editor.history.size());
    assertEquals(Color.BLUE, ends(editor.currentBitmap)[1]);

    press(editor, R.id.img_reset);
    // Reset asks first; after OK only the original remains, so the width is back to the unturned
    // one.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    assertEquals(1, editor.history.size());
    assertEquals(original.getWidth(), editor.currentBitmap.getWidth());

    press(editor, R.id.editor_rotate_right);
    press(editor, R.id.editor_sticker);
    StickerFragment stickers = (StickerFragment) Steps.panel(editor, R.id.myEditorFragment);
    Steps.clickItem(stickers.getPageFragment(0).requireView().findViewById(R.id.rv_sticker_child), 0);
    assertTrue(editor.collageView.getCurrentItem() instanceof BitmapSticker);
    // Where it shows on the photo, which is smaller while the sticker panel is open.
    RectF placed = Steps.bounds(editor.collageView.getCurrentItem(), new Matrix());
    // The sticker's centre is stored as a fraction of collageView's size, taken while the panel
    // makes the photo smaller; the fractions carry the place over to the saved image whatever its
    // size.
    float fx = placed.centerX() / editor.collageView.getWidth();
    float fy = placed.centerY() / editor.collageView.getHeight();
    press(editor, R.id.editor_text);
    Steps.enterText("Hi");
    assertTrue(editor.collageView.getListItem().get(1) instanceof TextSticker);

    press(editor, R.id.tv_save);
    assertTrue(Host.await(() -> Host.top(main) instanceof PreviewFragment));
    Bitmap saved = BitmapFactory.decodeFile(((PreviewFragment) Host.top(main)).filePath);
    // The turned photo at its own size, with the sticker and the text where they were placed.
    assertEquals(original.getHeight(), saved.getWidth());
    assertEquals(Color.BLUE, ends(saved)[0]);
    assertEquals(Color.GREEN, ends(saved)[1]);
    Matrix toSaved = new Matrix();
    // getScaleRatio scales sticker bounds from view space to the saved image's pixels.
    toSaved.setScale(editor.getScaleRatio(), editor.getScaleRatio());
    Sticker sticker = editor.collageView.getListItem().get(0);
    Sticker text = editor.collageView.getListItem().get(1);
    // The saved image needs more than 300 sticker-coloured pixels inside the sticker's scaled
    // bounds, a sticker centre within 30 of that colour, and more than 30 text-coloured pixels
    // inside the text's bounds.
    assertTrue(Steps.count(saved, Steps.bounds(sticker, toSaved), STICKER) > 300);
    int seen = saved.getPixel(Math.round(fx * saved.getWidth()), Math.round(fy * saved.getHeight()));
    assertTrue(Integer.toHexString(seen), Steps.diff(seen, STICKER) < 30);
    assertTrue(Steps.count(saved, Steps.bounds(text, toSaved), TEXT) > 30);
  }

  @Test
  public void undoReachesTheOriginalAfterAtMost19Steps() {
    PhotoEditorFragment editor = open();
    Bitmap original = editor.currentBitmap;
    // After 21 turns, history keeps only MAX_HISTORY entries: the original plus the last 19 turns,
    // which are turns 3 to 21.
    for (int i = 0; i < 21; i++) press(editor, R.id.editor_rotate_right);
    assertEquals(PhotoEditorFragment.MAX_HISTORY, editor.history.size()); // the original and the last 19 turns
    // Eighteen undos leave the original and turn 3, three quarter-turns in, so the width still
    // equals the original height.
    for (int i = 0; i < 18; i++) press(editor, R.id.img_undo);
    assertEquals(original.getHeight(), editor.currentBitmap.getWidth()); // still turned (3 times)
    press(editor, R.id.img_undo); // the 2 oldest turns were dropped: the original, not the half turn
    // assertSame confirms that the same bitmap object loaded first is restored, and its left
    // column is blue.
    assertSame(original, editor.currentBitmap);
    assertEquals(Color.BLUE, editor.currentBitmap.getPixel(2, original.getHeight() / 2));
    // Undo with only the original left does nothing, so history stays at one.
    press(editor, R.id.img_undo);
    assertEquals(1, editor.history.size());
  }

  /** Taps the middle of an icon's place (as last drawn) or of a sticker. */
  private void tap(PhotoEditorFragment editor, Rect icon, Sticker sticker) {
    // The view is drawn before the tap so the icon rect is current.
    Host.draw(main, editor.collageView);
    RectF r = icon != null ? new RectF(icon) : Steps.bounds(sticker, new Matrix());
    Steps.gesture(editor.collageView, r.centerX(), r.centerY());
  }

  @Test
  public void stickerAndTextAreEditedOnThePhoto() {
    PhotoEditorFragment editor = open();
    press(editor, R.id.editor_sticker);
    StickerFragment stickers = (StickerFragment) Steps.panel(editor, R.id.myEditorFragment);
    Steps.clickItem(stickers.getPageFragment(0).requireView().findViewById(R.id.rv_sticker_child), 1);
    Sticker sticker = editor.collageView.getCurrentItem();

    // Its edit icon opens the sticker panel: turn it, fade it.
    tap(editor, sticker.editRect, null);
    RecyclerView buttons = Steps.panel(editor, R.id.myEditorFragment).requireView().findViewById(R.id.rvEditSticker);
    float[] v = new float[9];
    // Button 1 of the edit panel turns the sticker by 2 degrees, read from the matrix with atan2
    // of skew-y over scale-x; button 0 opens the opacity panel.
    Steps.clickItem(buttons, 1);
    sticker.getMatrix().getValues(v);
    assertEquals(2, Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])), 0.01);
    Steps.clickItem(buttons, 0);
    // A real tap on an empty part of the opacity panel, right of its label, over the buttons beneath.
    Matrix turned = new Matrix(sticker.getMatrix());
    View label = Steps.panel(editor, R.id.myEditorFragment).requireView().findViewById(R.id.tv_opacity);
    int[] at = new int[2];
    label.getLocationInWindow(at);
    // The tap is dispatched to the decor view at window coordinates, so it passes through the
    // whole view tree; the matrix must stay unchanged, meaning the panel takes the tap rather than
    // the buttons beneath it.
    Steps.gesture(main.getWindow().getDecorView(), at[0] + label.getWidth() + 40, at[1] + label.getHeight() / 2f);
    assertEquals(turned, sticker.getMatrix());
    ((SeekBar) Steps.panel(editor, R.id.myEditorFragment).requireView().findViewById(R.id.seek_bar)).setProgress(80);
    assertEquals(100, sticker.getAlpha());
    // Two back presses leave the panels before the photo is flipped.
    main.onBackPressed();
    main.onBackPressed();
    Host.idle();
    // Undoing a flip of the photo re-adds the sticker where it was.
    press(editor, R.id.editor_flip_horizontal);
    press(editor, R.id.img_undo);
    // The sticker is fetched again from the list rather than reused, and it must carry the turned
    // matrix.
    sticker = editor.collageView.getListItem().get(0);
    assertEquals(turned, sticker.getMatrix());

    // A text; with the sticker panel open again, a tap on the text closes it.
    press(editor, R.id.editor_text);
    Steps.enterText("Hi");
    TextSticker text = (TextSticker) editor.collageView.getListItem().get(1);
    // The first tap selects the sticker, the second hits its edit icon and opens
    // StickerEditFragment, and a tap on the text then brings back the menu.
    tap(editor, null, sticker);
    tap(editor, sticker.editRect, null);
    assertTrue(Steps.panel(editor, R.id.myEditorFragment) instanceof StickerEditFragment);
    tap(editor, null, text);
    assertTrue(Steps.panel(editor, R.id.myEditorFragment) instanceof EditorMenuFragment);

    // A tap on the selected text edits its words.
    tap(editor, null, text);
    EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edtTextFrame);
    assertEquals("Hi", input.getText().toString());
    Steps.enterText("Yo");
    assertEquals("Yo", text.getText());
  }

  @Test
  public void aPickedFileThatIsGoneShowsItsToast() {
    String path = Steps.addPhoto(main, Color.BLUE, Color.GREEN);
    // The callback deletes the picked file during the pick, so the error_file toast shows and
    // HomeFragment stays on top.
    Steps.pickFromHome(main, R.id.btn_home_editor, 1, () -> new File(path).delete());
    assertEquals(main.getString(R.string.error_file), ShadowToast.getTextOfLatestToast());
    assertTrue(Host.top(main) instanceof HomeFragment);
  }

  @Test
  public void anUnreadablePhotoShowsItsToastAndGoesBack() {
    String path = Steps.addPhoto(main, Color.BLUE, Color.GREEN);
    // The file is overwritten with plain text, so it exists but cannot be decoded as an image; the
    // editor shows imgerror and returns home, which the test waits for.
    Steps.pickFromHome(main, R.id.btn_home_editor, 1, () -> write(path, "not a picture"));
    assertTrue(Host.await(() -> Host.top(main) instanceof HomeFragment));
    assertEquals(main.getString(R.string.imgerror), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backClosesThePanelThenAsksBeforeLeaving() {
    PhotoEditorFragment editor = open();
    // The first back closes the sticker panel to the menu; the second shows ImageSourceDialog,
    // whose exit button leads home.
    press(editor, R.id.editor_sticker);
    main.onBackPressed();
    Host.idle();
    assertTrue(Steps.panel(editor, R.id.myEditorFragment) instanceof EditorMenuFragment);
    main.onBackPressed();
    Host.idle();
    DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ImageSourceDialog");
    click(ask.getDialog().findViewById(R.id.dialog_exit));
    assertTrue(Host.top(main) instanceof HomeFragment);
  }

  private static void write(String path, String text) {
    // Any write failure becomes an AssertionError, so the test fails at that point.
    try (FileOutputStream out = new FileOutputStream(path)) {
      out.write(text.getBytes());
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
