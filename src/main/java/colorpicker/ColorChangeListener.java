/*
 * Callback that receives each color picked from the color strip.
 */
package colorpicker;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
