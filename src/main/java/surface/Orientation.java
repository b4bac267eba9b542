package surface;

/**
 * Rotation of a picture handed to the filter renderer.
 */
public enum Orientation {
    NORMAL
}
