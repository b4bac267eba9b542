package app.effects;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import app.fragment.EditPhotoFragment;
import com.framestudio.familyframecollage.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Host;

/** Flare and overlay from the frame editor's cell menu, checked on the cell's pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightTest {

  private static float meanLuma(Bitmap b) {
    float sum = 0;
    for (int y = 0; y < b.getHeight(); y += 4) {
      for (int x = 0; x < b.getWidth(); x += 4) sum += Cell.luma(b.getPixel(x, y));
    }
    return sum / ((b.getHeight() + 3) / 4) / ((b.getWidth() + 3) / 4);
  }

  @Test
  public void flareAddsLight() {
    Cell cell = new Cell();
    Fragment flare = cell.open(EditPhotoFragment.ITEM_OPTION_13);
    Host.advance(300); // the flare is laid over the picture once the view has its size
    cell.click(flare, R.id.tvDoneFlare);
    Bitmap after = cell.result(flare);
    Cell.assertSize(cell.before, after);
    assertTrue(meanLuma(after) + " " + meanLuma(cell.before), meanLuma(after) > meanLuma(cell.before) + 2);
    // The light source lies a quarter of the way in from the top left; the far corner stays.
    assertTrue(Cell.luma(Cell.at(after, 0.25f, 0.25f)) > Cell.luma(Cell.at(cell.before, 0.25f, 0.25f)) + 60);
    Cell.assertNear(Cell.at(cell.before, 1, 1), Cell.at(after, 1, 1), 4);
    cell.assertSaved();
  }

  @Test
  public void overlayBlendsATextureIntoThePhoto() {
    Cell cell = new Cell();
    Fragment overlay = cell.open(EditPhotoFragment.ITEM_OPTION_14);
    // A hold on compare that the system cancels must leave Done working.
    cell.cancelledHold(overlay, R.id.imgOriginal);
    cell.click(overlay, R.id.tvDoneOverlay);
    Bitmap after = cell.result(overlay);
    Cell.assertSize(cell.before, after);
    // The photo still shows (warm left, cool right), changed by the texture, whose grain now
    // runs through the formerly flat halves.
    float min = 255;
    float max = 0;
    for (int x = 0; x < after.getWidth() * 2 / 5; x++) {
      float l = Cell.luma(after.getPixel(x, after.getHeight() / 3));
      min = Math.min(min, l);
      max = Math.max(max, l);
    }
    assertTrue("grain " + (max - min), max - min > 3);
    int left = Cell.at(after, 0.2f, 0.5f);
    int right = Cell.at(after, 0.8f, 0.5f);
    assertTrue(left != Cell.LEFT && right != Cell.RIGHT);
    assertTrue(Color.red(left) > Color.blue(left) && Color.blue(right) > Color.red(right));
    cell.assertSaved();
  }
}
