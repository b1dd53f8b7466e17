// Stand-in for the player engine's video size: width, height and pixel aspect ratio.
package q1;

public class p0_2 {
    public final int a;
    public final int b;
    public final float d;

    public p0_2(int width, int height, float pixelWidthHeightRatio) {
        this.a = width;
        this.b = height;
        this.d = pixelWidthHeightRatio;
    }
}
