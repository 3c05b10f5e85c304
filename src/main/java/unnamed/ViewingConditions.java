/*
 * Immutable bundle of colour-appearance viewing parameters plus one DEFAULT instance built at
 * class load. The static block transforms the white point with the xyzToRgb matrix, derives an
 * adaptation degree and per-channel gains, a luminance adaptation factor, background induction and
 * the adapted response of white, then passes them to the constructor.
 */
package unnamed;

public final class ViewingConditions {

    public final float adaptingLuminance, achromaticWhite, nbb, ncb, impact,
        colorfulness, backgroundRatio, backgroundFactor, nonlinearity;
    public final float[] rgbWhite;

    public ViewingConditions(float a, float w, float bb, float cb, float i, float c,
                              float[] rgbW, float n, float z, float f) {
        adaptingLuminance = a;
        achromaticWhite = w;
        nbb = bb;
        ncb = cb;
        impact = i;
        colorfulness = c;
        rgbWhite = rgbW;
        backgroundRatio = n;
        backgroundFactor = z;
        nonlinearity = f;
    }

    public static final ViewingConditions DEFAULT;

    static {
        float[] whiteArray = CIExyY.whitePoint;
        float a = (float) (CIExyY.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CIExyY.xyzToRgb;
        float x = whiteArray[0], y = whiteArray[1], z = whiteArray[2];
        // Each channel is one row of xyzToRgb applied to the white point's three components.
        float r = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        float g = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        float b = matrix[2][0] * x + matrix[2][1] * y + matrix[2][2] * z;
        // degree of adaptation, clamped to [0, 1]
        float c = (1.0F - (float) Math.exp((-a - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        c = c > 1.0F ? 1.0F : c < 0.0 ? 0.0F : c;
        // Each gain blends full adaptation, 100 over the channel's white response, with no
        // adaptation, 1, weighted by c; c = 1 gives exactly 100 / r.
        float dr = 100.0F / r * c + 1.0F - c;
        float dg = 100.0F / g * c + 1.0F - c;
        float db = 100.0F / b * c + 1.0F - c;
        float[] whiteRgb = { dr, dg, db };
        // This gives the luminance adaptation factor fl: for a = 10, k is about 0.0196, k4 about
        // 1.5e-7, and fl is about 0.1 times the cube root of 50, roughly 0.37.
        float k = 1.0F / (5.0F * a + 1.0F);
        float k4 = k * k * k * k;
        float k4First = k4 * a;
        float k14th = 0.1F * (1 - k4) * (1 - k4) * (float) Math.cbrt(a * 5.0);
        float fl = k14th + k4First;
        float n = CIExyY.backgroundLuminance() / whiteArray[1];
        // Background induction falls as n grows: n = 1 gives 0.725.
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float ar = (float) Math.pow(dr * fl * r / 100.0, 0.42);
        float ag = (float) Math.pow(dg * fl * g / 100.0, 0.42);
        float ab = (float) Math.pow(db * fl * b / 100.0, 0.42);
        // Compression maps each adapted channel to a response that rises towards 400 but never
        // reaches it as the input grows.
        float rgbA = ar * 400.0F / (ar + 27.13F);
        float gA = ag * 400.0F / (ag + 27.13F);
        float bA = 400.0F * ab / (ab + 27.13F);
        // Adapted white response weights red twice, green once and blue by 0.05, then scales by
        // nbb.
        float aW = (bA * 0.05F + (rgbA * 2.0F + gA)) * nbb;
        float ncb = nbb;
        float impact = 0.69F;
        float colorfulness = 1.0F;
        float backgroundFactor = (float) java.lang.Math.pow(fl, 0.25);
        float nonlinearity = (float) java.lang.Math.sqrt(n) + 1.48F;
        DEFAULT = new ViewingConditions(n, aW, nbb, ncb, impact, colorfulness, whiteRgb, fl, backgroundFactor, nonlinearity);
    }

}
