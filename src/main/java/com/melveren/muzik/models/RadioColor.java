/*
 * Holds one colour as four ints. The no-argument constructor picks a random opaque colour, and the
 * String constructor parses the text that toString writes, so a colour survives a round trip
 * through text. For example, alpha 255, red 12, green 200 and blue 7 give "255,12,200,7", which
 * parses back to the same four values.
 */
package com.melveren.muzik.models;

import java.io.Serializable;
import java.util.Random;

/**
 * The colour of a radio tile: a new one is picked at random and kept (RadioColorStore) as the
 * text "alpha,red,green,blue".
 */
public class RadioColor implements Serializable {

    private int alpha;
    private int red;
    private int green;
    private int blue;

    public RadioColor() {
        Random random = new Random();
        // Alpha is fixed at 255, so a new colour is always opaque; nextInt(256) gives each channel
        // a value from 0 to 255 inclusive.
        alpha = 255;
        red = random.nextInt(256);
        green = random.nextInt(256);
        blue = random.nextInt(256);
    }

    /**
     * Needs at least four comma-separated integers. A shorter or non-numeric string makes the
     * split or parseInt throw, and no colour is made.
     */
    public RadioColor(String stored) {
        String[] parts = stored.split(",");
        alpha = Integer.parseInt(parts[0]);
        red = Integer.parseInt(parts[1]);
        green = Integer.parseInt(parts[2]);
        blue = Integer.parseInt(parts[3]);
    }

    public int getAlpha() {
        return alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public String toString() {
        return alpha + "," + red + "," + green + "," + blue;
    }
}
