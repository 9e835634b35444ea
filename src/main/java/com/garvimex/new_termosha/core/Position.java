package com.garvimex.new_termosha.core;

/**
 * A point of the 1280x720 game layout.
 */
public class Position {

    public float x;
    public float y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
