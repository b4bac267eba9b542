package com.applovin.exoplayer2.b;

/**
 * Stand-in for a small arithmetic helper bundled in the AppLovin SDK under an obfuscated name (the SDK is
 * not served here). FrameTabFragment uses it to place one file's percentage in its third of the bar.
 */
public final class m0_2 {
    private m0_2() {
    }

    /** value scaled by multiplier / divisor, then offset added: a(50, 33, 100, 33) is 49. */
    public static int a(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }
}
