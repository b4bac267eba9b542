package app.effects;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import app.collage.fragments.BlurFragment;
import app.fragment.EditPhotoFragment;
import com.framestudio.familyframecollage.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Shape blur from the frame editor's cell menu: the blur itself and the VIP lock on some shapes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTest {

  @Test
  public void blurSmoothsAroundTheSharpShape() {
    Cell cell = new Cell();
    BlurFragment blur = cell.open(EditPhotoFragment.ITEM_BLUR);
    cell.click(blur, R.id.tv_save);
    Bitmap after = cell.result(blur);
    Cell.assertSize(cell.before, after);
    // Outside the shape (a centred square of 0.6 of the height) the edge between the halves is
    // smoothed into a gradient; inside it the edge stays sharp.
    int top = Cell.at(after, 0.48f, 0.02f);
    assertTrue(Color.red(top) < Color.red(Cell.LEFT) - 20 && Color.blue(top) > Color.blue(Cell.LEFT) + 20);
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.05f, 0.02f), 4);
    Cell.assertNear(Cell.LEFT, Cell.at(after, 0.48f, 0.5f), 4);
    Cell.assertNear(Cell.RIGHT, Cell.at(after, 0.52f, 0.5f), 4);
    cell.assertSaved();
  }

  @Test
  public void lockedShapeAsksANonVipUserToBecomeVipBeforeSaving() {
    Cell cell = new Cell();
    BlurFragment blur = cell.open(EditPhotoFragment.ITEM_BLUR);
    cell.clickRow(blur, R.id.rv_blur, 6); // shape 7
    assertTrue(blur.blurs.get(6).isLock());
    assertTrue(blur.joinVipLayout.getVisibility() == View.VISIBLE);
    cell.click(blur, R.id.tv_save);
    assertNotNull(cell.main.getSupportFragmentManager().findFragmentByTag("BecomeVipDialog"));
    assertSame(cell.before, cell.bitmap());
    assertTrue(blur.isAdded());
  }
}
