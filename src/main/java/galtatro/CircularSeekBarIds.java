/*
 * Lists the 27 attribute ids of one styleable group in a single array and names the position of
 * each id within it. Code can then pick one attribute's slot by a named constant instead of a bare
 * literal index, which keeps lookups readable and lets a changed position be updated in one place.
 */
package galtatro;

public final class CircularSeekBarIds {
    /**
     * Order matters here: each index constant below is a slot number in this array. Inserting,
     * removing or reordering entries means renumbering the constants to match, or lookups will
     * land on the wrong attribute.
     */
    public static final int[] cs_CircularSeekBar = {2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954};
    /**
     * Indices run from 0 through 26 in alphabetical order of attribute name. Each array entry has
     * exactly one constant, with no slot skipped or shared.
     */
    public static final int cs_CircularSeekBar_cs_circle_color = 0;
    public static final int cs_CircularSeekBar_cs_circle_fill = 1;
    public static final int cs_CircularSeekBar_cs_circle_progress_color = 2;
    public static final int cs_CircularSeekBar_cs_circle_stroke_width = 3;
    public static final int cs_CircularSeekBar_cs_circle_style = 4;
    public static final int cs_CircularSeekBar_cs_circle_x_radius = 5;
    public static final int cs_CircularSeekBar_cs_circle_y_radius = 6;
    public static final int cs_CircularSeekBar_cs_disable_pointer = 7;
    public static final int cs_CircularSeekBar_cs_disable_progress_glow = 8;
    public static final int cs_CircularSeekBar_cs_end_angle = 9;
    public static final int cs_CircularSeekBar_cs_hide_progress_when_empty = 10;
    public static final int cs_CircularSeekBar_cs_lock_enabled = 11;
    public static final int cs_CircularSeekBar_cs_maintain_equal_circle = 12;
    public static final int cs_CircularSeekBar_cs_max = 13;
    public static final int cs_CircularSeekBar_cs_move_outside_circle = 14;
    public static final int cs_CircularSeekBar_cs_negative_enabled = 15;
    public static final int cs_CircularSeekBar_cs_pointer_alpha_ontouch = 16;
    public static final int cs_CircularSeekBar_cs_pointer_angle = 17;
    public static final int cs_CircularSeekBar_cs_pointer_color = 18;
    public static final int cs_CircularSeekBar_cs_pointer_halo_border_width = 19;
    public static final int cs_CircularSeekBar_cs_pointer_halo_color = 20;
    public static final int cs_CircularSeekBar_cs_pointer_halo_color_ontouch = 21;
    public static final int cs_CircularSeekBar_cs_pointer_halo_width = 22;
    public static final int cs_CircularSeekBar_cs_pointer_stroke_width = 23;
    public static final int cs_CircularSeekBar_cs_progress = 24;
    public static final int cs_CircularSeekBar_cs_start_angle = 25;
    /**
     * The highest index, 26, equals the array length minus one. An attribute appended at the end
     * of the array would take index 27.
     */
    public static final int cs_CircularSeekBar_cs_use_custom_radii = 26;
}
