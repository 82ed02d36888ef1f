// Stand-in.
package net.minecraft.util;

public class Mth {
    public static int m_14167_(float value) { return (int) Math.ceil(value); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    /**
     * This is exact Math.cos, while Minecraft reads from a sine lookup table.
     */
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }

    public static float m_14145_(float from, float to) { return Math.abs(m_14177_(to - from)); }
    public static float m_14148_(float from, float to, float step) { return m_14121_(from, from + m_14177_(to - from), step); }

    public static float m_14121_(float from, float to, float step) {
        return from < to ? Math.min(from + step, to) : Math.max(from - step, to);
    }
}
