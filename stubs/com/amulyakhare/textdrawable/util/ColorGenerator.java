// Stand-in for the TextDrawable library's ColorGenerator, in the shape its Kotlin companion takes
// from Java (ColorGenerator.Companion.getMATERIAL()): picks colours at random from a palette.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public final class ColorGenerator {

    public static final Companion Companion = new Companion();

    /** Material Design 500 shades. */
    private static final ColorGenerator MATERIAL = new ColorGenerator(new int[] {
            0xfff44336, // red
            0xffe91e63, // pink
            0xff9c27b0, // purple
            0xff673ab7, // deep purple
            0xff3f51b5, // indigo
            0xff2196f3, // blue
            0xff00bcd4, // cyan
            0xff009688, // teal
            0xff4caf50, // green
            0xffff9800, // orange
            0xffff5722, // deep orange
            0xff795548, // brown
            0xff607d8b, // blue grey
    });

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }

    public static final class Companion {

        private Companion() {
        }

        public ColorGenerator getMATERIAL() {
            return MATERIAL;
        }
    }
}
