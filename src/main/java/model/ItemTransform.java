package model;

import android.graphics.Point;

/**
 * Placement of one photo slot on the 306 x 306 reference canvas: centre, rotation in radians and
 * scale (1.0 fits the photo's longer side into half the canvas).
 */
public class ItemTransform {
    public Point position;
    public boolean visible;
    public float rotation;
    public float scale;
}
