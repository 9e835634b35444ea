/*
 * Gathers fixed layout constants as interface fields, which are implicitly public static final:
 * integer widths, heights, margins, positions and font sizes, a table of five Position points and
 * one fractional width. Implementing classes inherit every constant, and others read them as
 * SizesLand.NAME.
 */
package com.garvimex.new_termosha.core.utils;

import com.garvimex.new_termosha.core.Position;

public interface SizesLand {
    /**
     * Side lengths whose ratio, 1280 / 720, is 16:9.
     */
    int SMALL_SIDE = 720;
    int BIG_SIDE = 1280;

    int SHOW_DEVICES_BTN_HEIGHT = 80;
    int SHOW_DEVICES_BTN_WIDTH = 80;
    int RST_BTN_WIDTH = 80;
    int RST_BTN_HEIGHT = 80;

    int ROUND_BTN_SIZE = 300;
    int BACK_BTN_SIZE = 142;

    int OCTOPUS_DANCE_HEIGHT = 438;
    int OCTOPUS_DANCE_WIDTH = 381;

    int SMALL_OCT_DANCE_WIDTH = 216;
    int SMALL_OCT_DANCE_HEIGHT = 250;

    int FATHER_HEIGHT = 377;
    int FATHER_WIDTH = 310;

    int MOTHER_HEIGHT = 377;
    int MOTHER_WIDTH = 273;

    int MOUTH_HEIGHT = 58;
    int MOUTH_WIDTH = 130;
    int SMALL_MOUTH_HEIGHT = 40;
    int SMALL_MOUTH_WIDTH = 90;
    /**
     * Top margins paired with the mouth sizes above: 175 goes with the 130 by 58 mouth, 100 with
     * the 90 by 40 one.
     */
    int MOUTH_TOP_MARGIN = 175;
    int SMALL_MOUTH_TOP_MARGIN = 100;

    int BUBBLE_WIDTH = 30;
    int BUBBLE_HEIGHT = 30;
    /**
     * Bubble sizes range from 30 to 70; the lower bound equals BUBBLE_WIDTH and BUBBLE_HEIGHT.
     */
    int BUBBLE_MIN_SIZE = 30;
    int BUBBLE_MAX_SIZE = 70;
    int BALL_X = 150;
    int BALL_Y = 50;
    int BALL_WIDTH = 100;
    int BALL_HEIGHT = 100;
    int BOX_WIDTH = 200;
    int BOX_HEIGHT = 200;

    int HOUSE_WIDTH = 292;
    int HOUSE_HEIGHT = 356;
    // default position (right-bottom angle);
    int BEAR_POSITION_X = 380;
    int BEAR_POSITION_Y = 440;
    int BEAR_HEIGHT = 62;
    int BEAR_WIDTH = 54;

    int RUBY_WIDTH = 27;
    int RUBY_HEIGHT = 60;

    int LAMP_POSITION_X = 490;
    int LAMP_POSITION_Y = 380;
    int LAMP_HEIGHT = 103;
    int LAMP_WIDTH = 77;

    int TRUCK_POSITION_X = 760;
    int TRUCK_POSITION_Y = 500;
    int TRUCK_HEIGHT = 60;
    int TRUCK_WIDTH = 105;

    int ALARM_POSITION_X = 405;
    int ALARM_POSITION_Y = 377;
    int ALARM_HEIGHT = 83;
    int ALARM_WIDTH = 62;

    int PYRAMID_POSITION_X = 295;
    int PYRAMID_POSITION_Y = 370;
    int PYRAMID_HEIGHT = 65;
    int PYRAMID_WIDTH = 45;

    int BOOK_1_POSITION_X = 260;
    int BOOK_1_POSITION_Y = 443;
    int BOOK_1_HEIGHT = 50;
    int BOOK_1_WIDTH = 110;

    int BOOK_2_POSITION_X = 780;
    int BOOK_2_POSITION_Y = 412;
    int BOOK_2_HEIGHT = 55;
    int BOOK_2_WIDTH = 151;

    int LIGHT_POSITION_X = 340;
    int LIGHT_POSITION_Y = 334;
    int LIGHT_HEIGHT = 103;
    int LIGHT_WIDTH = 207;

    int BLOCKS_POSITION_X = 800;
    int BLOCKS_POSITION_Y = 200;
    int BLOCKS_HEIGHT = 189;
    int BLOCKS_WIDTH = 308;

    int VERTICAL_JUMP_DELTA = 10;

    /**
     * Five points, indexed 0 to 4 in the listed order; with y growing upward they run from 490 at
     * the top to 80 at the bottom, and the first and last share x 245.
     */
    Position[] USERPIC_POSITIONS = new Position[]{
            new Position(245, 490),                                  //left top
            new Position(400, 440),                                  //right top
            new Position(460, 290),                                  //right center
            new Position(400, 140),                                  //right bottom
            new Position(245, 80),                                  //left bottom
    };

    /**
     * The margins step down by 50 from 200 to 50, and the smallest is half of SMALL_MARGIN, 25.
     */
    int XLARGE_MARGIN = 200;
    int LARGE_MARGIN = 150;
    int MEDIUM_MARGIN = 100;
    int SMALL_MARGIN = 50;
    int XSMALL_MARGIN = 25;

    int CONTROLLS_MARGIN = 75;
    int OCTOPUS_MARGIN_BOTTOM = 150;
    int TEMP_OCTOPUS_MARGIN_BOTTOM = 120;
    int TEMP_OCTOPUS_MARGIN_RIGHT= 100;
    int SMALL_OCTOPUS_WIDTH = 250;
    int SMALL_OCTOPUS_HEIGHT = 250;

    int OCTOPUS_PARENTS_MARGIN_BOTTOM = 100;
    int TEMPERATURE_BOTTOM_MARGIN = 280;
    int LOBSTER_WIDTH = 71;
    int LOBSTER_HEIGHT = 82;
    int LOBSTER_RIGHT_MARGIN = 17;
    int INDICATOR_MARGIN_TOP = 40;

    int BOTTOM_Y = 120;

    /**
     * A fraction rather than pixels: 0.8 of a 1280 side would be 1024.
     */
    float DEVICE_LIST_WIDTH_P = 0.8f;

    int INITIAL_OCTOPUS_MOUTH_TOP_MARGIN = 230;

    /**
     * Title text is 100 and ordinary text 80, so titles come out 1.25 times larger.
     */
    int TITLE_FONT_SIZE = 100;
    int USUAL_FONT_SIZE = 80;

}
