/*
 * Lists the three icon shapes a like control can be drawn with.
 */
package com.melveren.muzik.view.like;

public enum IconType {
    Heart, Thumb, Star
}
