package zh;

/**
 * One combined result of a permission request (the name HomeFragment imports): b is true when
 * every permission asked for is granted.
 */
public class b_2 {
    public final boolean b;

    public b_2(boolean b) {
        this.b = b;
    }
}
