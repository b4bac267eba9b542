/*
 * Calls the app's storage and paint helpers directly under Robolectric and checks what they
 * produce with plain assertions.
 */
package app.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import app.compat.CompatPaint;
import app.storage.ContentValuesKtKt;
import app.storage.SharedPreferencesKtKt;
import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The library-style pieces no screen reaches, called as a library user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {
  /**
   * The Robolectric application serves as the context for the preferences file.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  @SuppressWarnings("unchecked")
  public void storageHelpersFillContentValuesAndEditPreferences() {
    // Of the five pairs, the second "name" wins over the first; Long and Integer keep their types;
    // and a null value is kept as a key mapped to null.
    ContentValues values = ContentValuesKtKt.contentValuesOf(new Pair<>("name", "a.png"),
        new Pair<>("size", 12L), new Pair<>("w", 3), new Pair<>("name", "b.png"), new Pair<>("gone", null));
    assertEquals("b.png", values.getAsString("name"));
    assertEquals(Long.valueOf(12), values.getAsLong("size"));
    assertEquals(Integer.valueOf(3), values.getAsInteger("w"));
    assertTrue(values.containsKey("gone") && values.get("gone") == null);
    // A Character value is not accepted and throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> ContentValuesKtKt.contentValuesOf(new Pair<>("c", 'c')));

    SharedPreferences prefs = context.getSharedPreferences("lib_test", Context.MODE_PRIVATE);
    // The edit helper runs the lambda on an editor. Both boolean values are tried, and the writes
    // from both are read back. The lambda returns Unit.INSTANCE because it implements a Kotlin
    // function type from Java.
    SharedPreferencesKtKt.edit(prefs, true, e -> {
      e.putString("k", "v");
      return Unit.INSTANCE;
    });
    SharedPreferencesKtKt.edit(prefs, false, e -> {
      e.putInt("n", 7);
      return Unit.INSTANCE;
    });
    assertEquals("v", prefs.getString("k", null));
    assertEquals(7, prefs.getInt("n", 0));
  }

  @Test
  public void compatPaintClampsAlphaAndKeepsTheColour() {
    // Alpha 300 is clamped to 255 and -40 to 0, while the red, green and blue set before stay the
    // same.
    CompatPaint paint = new CompatPaint();
    paint.setColor(Color.argb(128, 10, 20, 30));
    paint.setAlpha(300);
    assertEquals(Color.argb(255, 10, 20, 30), paint.getColor());
    paint.setAlpha(-40);
    assertEquals(0, paint.getAlpha());
  }
}
