/*
 * Opens the frame editor on Cell's two-tone photo, applies crop, colour splash and mirror from the
 * first cell's menu, and checks the resulting cell bitmap's size and colours against Cell.LEFT and
 * Cell.RIGHT. Each effect test ends with assertSaved, which saves the frame and compares the saved
 * image with the cell's picture. The last test starts from the collage home button instead and
 * checks only which fragment class each menu item opens, pressing back between them.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import app.collage.fragments.CropFragment;
import app.collage.fragments.CropFragment2;
import app.collage.fragments.MaskFragment;
import app.fragment.EditPhotoFragment;
import com.framestudio.familyframecollage.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Host;

/** Crop, colour splash and mirror from the cell menus, checked on the cell's pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest {

  @Test
  public void cropKeepsThePickedRatio() {
    Cell cell = new Cell();
    // open returns its result through an unchecked cast, so a different screen would fail here
    // with a ClassCastException.
    CropFragment crop = cell.open(EditPhotoFragment.ITEM_CROP);
    cell.clickRow(crop, R.id.rvCrop, 2); // 1:1
    cell.click(crop, R.id.tv_done_crop);
    Bitmap after = cell.result(crop);
    // The photo is 300x200, so a 1:1 crop keeps the full 200-pixel height and gives 200x200,
    // cutting 100 pixels of width.
    assertEquals(after.getWidth(), after.getHeight());
    assertEquals(cell.before.getHeight(), after.getHeight());
    // Centred: both halves of the photo remain.
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.05f, 0.5f), 4);
    // 0.95 of 200 is x 190, which is x 240 of the photo and inside the cool half.
    Cell.assertNear(Cell.RIGHT, Cell.at(after, 0.95f, 0.5f), 4);
    cell.assertSaved();
  }

  @Test
  public void splashKeepsColourInsideTheShapeAndGreysTheRest() {
    Cell cell = new Cell();
    CropFragment2 splash = cell.open(EditPhotoFragment.ITEM_SPLASH);
    cell.click(splash, R.id.tv_save);
    Bitmap after = cell.result(splash);
    Cell.assertSize(cell.before, after);
    // The result keeps 300x200, so these samples are x 6 and x 294, near the edges and outside the
    // kept shape.
    for (float x : new float[] {0.02f, 0.98f}) {
      int c = Cell.at(after, x, 0.5f);
      // Grey means the red, green and blue channels lie within 4 of each other, which neither test
      // colour does.
      assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 4 && Math.abs(Color.green(c) - Color.blue(c)) < 4);
    }
    // x 135 and x 165 sit just either side of the halves' border at x 150, inside the shape, so
    // both original colours should remain.
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.45f, 0.5f), 4);
    Cell.assertNear(Cell.RIGHT, Cell.at(after, 0.55f, 0.5f), 4);
    cell.assertSaved();
  }

  @Test
  public void mirrorCopiesTheLeftHalfOntoTheRightAndCutsToTheRatio() {
    Cell cell = new Cell();
    MaskFragment mirror = cell.open(EditPhotoFragment.ITEM_MIRROR);
    cell.click(mirror, R.id.btn_mirror_ratio);
    // Row 1 exists only after the ratio button has switched the list to ratios.
    cell.clickRow(mirror, R.id.rv_mirror, 1); // 1:1
    cell.click(mirror, R.id.tv_save);
    Bitmap after = cell.result(mirror);
    // A 1:1 mirror of the 300x200 photo comes out 200x200, so the width equals the old height.
    assertEquals(cell.before.getHeight(), after.getWidth());
    assertEquals(cell.before.getHeight(), after.getHeight());
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.02f, 0.5f), 4);
    // The right edge also shows the warm colour, so the right side holds a copy of the left half.
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.98f, 0.5f), 4);
    cell.assertSaved();
  }

  @Test
  public void gridCollageMenuOpensCropSplashAndMirrorByTheirNames() {
    // The collage button opens the grid editor, which Cell reads through
    // cyrevio.collage.CollageFragment.
    Cell cell = new Cell(R.id.btn_home_collage);
    int[] items = {EditPhotoFragment.ITEM_CROP, EditPhotoFragment.ITEM_SPLASH, EditPhotoFragment.ITEM_MIRROR};
    Class<?>[] screens = {CropFragment.class, CropFragment2.class, MaskFragment.class};
    for (int i = 0; i < items.length; i++) {
      Fragment screen = cell.open(items[i]);
      // An exact class match, so a subclass of the expected screen would fail.
      assertEquals(screens[i], screen.getClass());
      // Back closes the screen, so the next open taps the cell in the editor again.
      cell.main.onBackPressed();
      Host.idle();
    }
  }
}
