/*
 * Robolectric tests that add a bundled sticker and a text to the frame editor, drive them through
 * the edit panels and touch gestures, then save and read the saved file's pixels. Each test starts
 * with storage granted and the frame editor holding a blue and a green photo. state reads a
 * sticker's centre, scale and angle from its matrix, so the effect of each button or gesture can
 * be compared as numbers. save clicks save, waits for savedPath and fills a matrix that maps
 * editor canvas coordinates to saved-image pixels. pixel and Steps.bounds use that matrix to look
 * up where a sticker ended up.
 */
package app.sticker;

import static app.sticker.Steps.click;
import static app.sticker.Steps.clickItem;
import static app.sticker.Steps.gesture;
import static app.sticker.Steps.panel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.OpacityFragment;
import app.collage.fragments.StickerFragment;
import app.collage.fragments.TextEditFragment;
import app.fragment.PhotoFrameFragment;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.soltara.cyrevio.ui.activity.MainActivity;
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
import testutil.Host;

/** Stickers and text in the frame editor opened from home; the saved image checked on pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {
  private static final int STICKER = 0xFFE52222; // sticker/1/1.png, a red disc
  private MainActivity main;
  private PhotoFrameFragment editor;

  @Before
  public void setUp() {
    main = Host.startWithStorage();
    editor = Steps.openFrameEditor(main);
  }

  private View find(int id) {
    return editor.requireView().findViewById(id);
  }

  /** Centre x, centre y, scale and angle (degrees) of a sticker. */
  private static float[] state(Sticker s) {
    // updateMidPoint refreshes midPoint from the matrix before it is read. Scale is the length of
    // the matrix's first column and the angle is its atan2. For example, a 30° turn at scale 2
    // gives MSCALE_X≈1.732 and MSKEW_Y=1, so hypot gives 2 and atan2 gives 30.
    s.updateMidPoint();
    float[] v = new float[9];
    s.getMatrix().getValues(v);
    return new float[] {s.midPoint.x, s.midPoint.y, (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]),
        (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]))};
  }

  /** Saves and returns the saved image, with the matrix from the editor's canvas to it. */
  private Bitmap save(Matrix toSaved) {
    click(find(R.id.tv_save));
    // The saved file is only ready once savedPath is non-empty, so the test waits for it.
    assertTrue(Host.await(() -> !editor.savedPath.isEmpty()));
    Bitmap saved = BitmapFactory.decodeFile(editor.savedPath);
    RectF picture = editor.collageView.pictureRect;
    // The saved image covers pictureRect: its top-left is shifted to 0,0, then everything is
    // scaled by saved width over picture width on both axes. For example, a picture rect 600 wide
    // saved at 1200 px maps canvas x = left + 10 to 20.
    toSaved.setTranslate(-picture.left, -picture.top);
    toSaved.postScale(saved.getWidth() / picture.width(), saved.getWidth() / picture.width());
    return saved;
  }

  private static int pixel(Bitmap saved, Matrix toSaved, float x, float y) {
    float[] p = {x, y};
    toSaved.mapPoints(p);
    // Mapped coordinates are rounded to the nearest pixel. getPixel throws for a point outside the
    // saved image.
    return saved.getPixel(Math.round(p[0]), Math.round(p[1]));
  }

  /** Taps a tab of the text style panel, which opens its page. */
  private static void tab(TextEditFragment style, int position) {
    // The tab strip's first child holds the tab views, so position counts the tabs from the left.
    ViewGroup tabs = (ViewGroup) ((ViewGroup) style.requireView().findViewById(R.id.tabTextCollage)).getChildAt(0);
    click(tabs.getChildAt(position));
  }

  @Test
  public void bundledStickerIsMovedTurnedZoomedFadedSavedAndDeleted() {
    click(find(R.id.tree_sticker));
    StickerFragment picker = (StickerFragment) panel(editor, R.id.myCollageFragment);
    // Tapping the first item of the first sticker page adds it to the canvas as the current
    // sticker.
    clickItem(picker.getPageFragment(0).requireView().findViewById(R.id.rv_sticker_child), 0);
    Sticker sticker = editor.collageView.getCurrentSticker();
    assertTrue(sticker instanceof BitmapSticker);

    // The edit panel: turn right, up, zoom in.
    RecyclerView buttons = panel(editor, R.id.myCollageFragment).requireView().findViewById(R.id.rvEditSticker);
    float[] before = state(sticker);
    // Buttons 1, 3 and 7 of the edit panel turn the sticker by 2 degrees, move it up 5 px and zoom
    // it by 1.05. For example, scale 1.0 at angle 0 becomes 1.05 at 2 degrees.
    clickItem(buttons, 1);
    clickItem(buttons, 3);
    clickItem(buttons, 7);
    float[] after = state(sticker);
    assertEquals(before[3] + 2, after[3], 0.01);
    assertEquals(before[1] - 5, after[1], 0.01);
    assertEquals(before[2] * 1.05, after[2], 0.001);

    // Touch: drag the body 30 px right, then pull the resize icon outwards.
    CollageView canvas = editor.collageView;
    // The drag starts on the sticker's centre and moves in two steps of 15 px, and the centre must
    // follow to within half a pixel.
    gesture(canvas, after[0], after[1], after[0] + 15, after[1], after[0] + 30, after[1]);
    assertEquals(after[0] + 30, state(sticker)[0], 0.5);
    Host.draw(main, canvas); // the icons' places follow the last drawing
    // The resize icon is pulled 10 px right and down from its centre, which must grow the scale by
    // more than a tenth.
    Rect resize = new Rect(sticker.resizeRect);
    gesture(canvas, resize.centerX(), resize.centerY(), resize.centerX() + 10, resize.centerY() + 10);
    assertTrue(state(sticker)[2] > after[2] * 1.1);

    // Opacity: the bar is the alpha less 20.
    clickItem(buttons, 0);
    OpacityFragment opacity = (OpacityFragment) panel(editor, R.id.myCollageFragment);
    ((SeekBar) opacity.requireView().findViewById(R.id.seek_bar)).setProgress(108);
    assertEquals(128, sticker.getAlpha());

    // The saved image shows the sticker at its place, half see-through over the photo.
    float[] at = state(sticker);
    // The sticker is hidden for one draw so the photo colour under its centre can be read, then
    // shown again before saving.
    sticker.hidden = true;
    int under = Host.draw(main, canvas).getPixel(Math.round(at[0]), Math.round(at[1]));
    sticker.hidden = false;
    Matrix toSaved = new Matrix();
    Bitmap saved = save(toSaved);
    int seen = pixel(saved, toSaved, at[0], at[1]);
    // The expected colour is the per-channel average of sticker and photo; for example, red 229
    // over a red channel of 0 gives 114. The saved pixel must be within a summed distance of 20 of
    // it.
    int half = Color.rgb((Color.red(STICKER) + Color.red(under)) / 2,
        (Color.green(STICKER) + Color.green(under)) / 2, (Color.blue(STICKER) + Color.blue(under)) / 2);
    assertTrue(Integer.toHexString(seen) + " " + Integer.toHexString(under), Steps.diff(seen, half) < 20);

    // A tap selects it again; its delete icon removes it.
    gesture(canvas, at[0], at[1]);
    Host.draw(main, canvas);
    Rect delete = new Rect(sticker.deleteRect);
    gesture(canvas, delete.centerX(), delete.centerY());
    assertTrue(canvas.getStickerViewList().isEmpty());
  }

  @Test
  public void textIsAddedStyledEditedAndSaved() {
    // Blank text is refused and the dialog stays open.
    click(find(R.id.tree_text));
    // Whitespace-only input is refused with a toast while the dialog stays open. Then "Hi" is
    // added as the first sticker, a TextSticker.
    Dialog dialog = Steps.enterText("   ");
    assertEquals(main.getString(R.string.text_cannot_blank), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    Steps.enterText("Hi");
    assertTrue(editor.collageView.getStickerViewList().get(0) instanceof TextSticker);
    TextSticker text = (TextSticker) editor.collageView.getStickerViewList().get(0);
    assertEquals("Hi", text.getText());

    // A tap on the text opens its style panel.
    float[] c = state(text);
    // A tap on the centre of the new text opens TextEditFragment in the same container the sticker
    // panels use.
    gesture(editor.collageView, c[0], c[1]);
    TextEditFragment style = (TextEditFragment) panel(editor, R.id.myCollageFragment);
    tab(style, 0);
    // The fonts page is the first child fragment. The bitmap width is recorded first so the font
    // change can be seen as a re-rendered bitmap of a different width.
    RecyclerView fonts = style.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvTextFont);
    int width = text.getBitmap().getWidth();
    clickItem(fonts, 10); // "Lobster", text/font/f10.ttf
    assertNotEquals(Typeface.DEFAULT, text.getPaint().getTypeface());
    assertNotEquals(width, text.getBitmap().getWidth());

    tab(style, 1);
    View setting = style.getChildFragmentManager().getFragments().get(1).requireView();
    click(Steps.item(setting.findViewById(R.id.rvTextPattern), 0).findViewById(R.id.imgPatternText1)); // ic_bag_1: 0xd6765b and 0xa44429
    // A pattern puts a shader on the paint, and the re-rendered bitmap then holds pixels of the
    // pattern's colour.
    assertNotNull(text.getPaint().getShader());
    assertTrue(Steps.count(text.getBitmap(), null, 0xFFD6765B) > 0);
    RecyclerView colours = setting.findViewById(R.id.rvTextColor);
    clickItem(colours, 2); // 0xFFF44336
    assertEquals(0xFFF44336, text.getPaint().getColor());
    SeekBar size = setting.findViewById(R.id.seekbarTextPadding);
    // The size bar's progress is the text size: it starts at 50 for new text, and setting 30 makes
    // the bitmap shorter.
    assertEquals(50, size.getProgress()); // the new text's size
    int height = text.getBitmap().getHeight();
    size.setProgress(30);
    assertEquals(30, text.getTextSize());
    assertTrue(text.getBitmap().getHeight() < height);

    // A tap on the selected text edits its words.
    c = state(text);
    // A second tap, now on the already selected text, reopens the add-text dialog filled with its
    // words instead of the style panel.
    gesture(editor.collageView, c[0], c[1]);
    EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edtTextFrame);
    assertEquals("Hi", input.getText().toString());
    Steps.enterText("Hey");
    assertEquals("Hey", text.getText());

    Matrix toSaved = new Matrix();
    Bitmap saved = save(toSaved);
    // The text's bounds are mapped into the saved image, where more than 100 pixels must be close
    // to the chosen colour.
    assertTrue(Steps.count(saved, Steps.bounds(text, toSaved), 0xFFF44336) > 100);
  }
}
