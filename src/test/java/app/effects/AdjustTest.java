/*
 * Robolectric tests for the adjust sliders and the preset filters opened from the frame editor's
 * cell menu. Each test makes a new Cell, opens one tool with cell.open and changes one setting. It
 * then saves and compares the resulting bitmap with cell.before at fractional positions read
 * through Cell.at. Checks use luma, hue and channel thresholds rather than exact colours, and
 * cell.assertSaved finishes each test.
 */
package app.effects;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;
import app.collage.fragments.AdjustFragment;
import app.filter.FilterPreviewFragment;
import app.filter.FilterTools;
import app.filter.FilterType;
import app.fragment.EditPhotoFragment;
import com.framestudio.familyframecollage.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Adjust sliders and preset filters from the frame editor's cell menu, checked on the cell's pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustTest {

  /** Opens adjust, moves one slider to progress, accepts and saves; returns the cell's new picture. */
  private static Bitmap adjust(Cell cell, int control, int progress) {
    // open returns the tool fragment with its type inferred from the assignment.
    AdjustFragment adjust = cell.open(EditPhotoFragment.ITEM_ADJUST);
    // A hold on compare that the system cancels must leave the buttons working.
    cell.cancelledHold(adjust, R.id.img_original_adjust);
    // A slider left without Accept when another control is chosen is undone.
    SeekBar seekBar = adjust.requireView().findViewById(R.id.seek_bar);
    // Fade is pushed to 100 and then left unaccepted, so only the requested control may change the
    // picture; a leftover fade would upset the checks below.
    cell.click(adjust, R.id.adjust_fade);
    seekBar.setProgress(100);
    cell.click(adjust, control);
    seekBar.setProgress(progress);
    // Accept commits the slider's value before save applies it to the cell.
    cell.click(adjust, R.id.img_accept);
    cell.click(adjust, R.id.tv_save);
    Bitmap after = cell.result(adjust);
    // Adjusting must not change the picture's size.
    Cell.assertSize(cell.before, after);
    return after;
  }

  @Test
  public void brightnessMakesThePhotoBrighter() {
    Cell cell = new Cell();
    Bitmap after = adjust(cell, R.id.adjust_brightness, 80);
    for (float x : new float[] {0.2f, 0.8f}) {
      // At both the left and right points (0.2 and 0.8 of the width), luma must rise by more than
      // 30.
      assertTrue(Cell.luma(Cell.at(after, x, 0.5f)) > Cell.luma(Cell.at(cell.before, x, 0.5f)) + 30);
    }
    cell.assertSaved();
  }

  @Test
  public void hueTurnsTheColours() {
    Cell cell = new Cell();
    Bitmap after = adjust(cell, R.id.adjust_hue, 75);
    for (float x : new float[] {0.2f, 0.8f}) {
      int was = Cell.at(cell.before, x, 0.5f);
      int is = Cell.at(after, x, 0.5f);
      float turn = Math.abs(Cell.hue(is) - Cell.hue(was));
      // Hue distance is taken around the circle: a raw difference of 300 counts as min(300, 60) =
      // 60.
      assertTrue("hue turned by " + turn, Math.min(turn, 360 - turn) > 45);
      // Luma changes by less than 40, so the change is in hue, not brightness.
      assertTrue(Math.abs(Cell.luma(is) - Cell.luma(was)) < 40);
    }
    cell.assertSaved();
  }

  @Test
  public void vignetteDarkensTheCornersOnly() {
    Cell cell = new Cell();
    Bitmap after = adjust(cell, R.id.adjust_vignette, 100);
    for (float[] p : new float[][] {{0, 0}, {1, 0}, {0, 1}, {1, 1}}) {
      // Every corner must fall below 60% of its old luma.
      assertTrue(Cell.luma(Cell.at(after, p[0], p[1])) < 0.6f * Cell.luma(Cell.at(cell.before, p[0], p[1])));
    }
    for (float x : new float[] {0.45f, 0.55f}) {
      // Points near the centre stay within 8 of their old colour.
      Cell.assertNear(Cell.at(cell.before, x, 0.5f), Cell.at(after, x, 0.5f), 8);
    }
    cell.assertSaved();
  }

  @Test
  public void monoPresetTurnsThePhotoGrey() {
    // These fields are static and survive from earlier tests, so they are reset before the filter
    // panel opens.
    FilterPreviewFragment.lastFilterIndex = 0; // as in a new process
    FilterPreviewFragment.lastFilterStrength = 0;
    Cell cell = new Cell();
    FilterPreviewFragment filters = cell.open(EditPhotoFragment.ITEM_FILTER);
    // The row is found by MONO's index in the preset list, not by a fixed position.
    cell.clickRow(filters, R.id.recycle_filter_2, FilterTools.presets().indexOf(FilterType.MONO));
    cell.click(filters, R.id.btn_filter_save);
    Bitmap after = cell.result(filters);
    Cell.assertSize(cell.before, after);
    for (float x : new float[] {0.2f, 0.8f}) {
      int c = Cell.at(after, x, 0.5f);
      // Red, green and blue within 8 of each other means the pixel is grey.
      assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 8 && Math.abs(Color.green(c) - Color.blue(c)) < 8);
    }
    cell.assertSaved();
  }
}
