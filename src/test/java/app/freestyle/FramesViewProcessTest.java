/*
 * Draws a BorderConfig through FramesViewProcess with its size set by hand and checks the output
 * of getBitmap. A red-to-blue gradient config must come out 100x40 with red at the left end of the
 * middle row and blue at the right end. An asset-image config set on the same view must come out
 * 100 wide, and its centre must match a pixel decoded straight from that asset.
 */
package app.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.soltara.lib_scrapbook.customview.border.BorderConfig;
import com.soltara.lib_scrapbook.customview.border.FramesViewProcess;
import com.soltara.lib_scrapbook.customview.layout.ImageSource;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The scrapbook border view draws a BorderConfig: its gradient through ImageRenderer, or its image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesViewProcessTest {

  @Test
  public void drawsTheGradientOrTheImageOfTheConfig() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    FramesViewProcess view = new FramesViewProcess(context);
    // The size fields are set directly, so getBitmap has a size without any layout pass.
    view.width = 100;
    view.height = 40;

    BorderConfig gradient = new BorderConfig();
    gradient.setStartColor("#FF0000");
    gradient.setEndColor("#0000FF");
    view.setResource(gradient);
    Bitmap drawn = view.getBitmap();
    assertEquals(100, drawn.getWidth());
    assertEquals(40, drawn.getHeight());
    // Row 20 is the middle of the 40-pixel height; the near-pure ends show that the gradient runs
    // from left to right.
    assertTrue(Color.red(drawn.getPixel(0, 20)) > 240 && Color.blue(drawn.getPixel(0, 20)) < 15);
    assertTrue(Color.blue(drawn.getPixel(99, 20)) > 240 && Color.red(drawn.getPixel(99, 20)) < 15);

    BorderConfig image = new BorderConfig();
    image.setContext(context);
    image.setSourceType(BorderConfig.FrameSourceType.IMAGE);
    image.setSourceKind(ImageSource.SourceType.ASSERT);
    image.setFileName("freeframe/border3/icon.png");
    // The same view is reused, so the new config replaces the gradient.
    view.setResource(image);
    drawn = view.getBitmap();
    assertEquals(100, drawn.getWidth());
    try (InputStream in = context.getAssets().open("freeframe/border3/icon.png")) {
      // The asset is decoded separately from the same path, and its top-left pixel is compared
      // with the drawn centre.
      assertEquals(BitmapFactory.decodeStream(in).getPixel(0, 0), drawn.getPixel(50, 50));
    }
  }
}
