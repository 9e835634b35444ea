/*
 * Routes scene2d input events to private press and release handlers. Each press clears and
 * restarts an instance Timer, marks the listener as holding and schedules a task after the
 * long-click delay. The release stops and clears that Timer and drops the holding flag, so a
 * release before the delay cancels the pending task.
 */
package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Timer;

public class ClickInputListener implements EventListener, ClickListener {

    private boolean mIsHolding;
    /**
     * Delay in milliseconds; Timer takes seconds, so it is divided by 1000, and 500 becomes 0.5.
     */
    private int LONG_CLICK_TIME = 500;
    private Timer mTimer = new Timer();
    /**
     * Scratch vector reused for every event so none is allocated per event; being static, all
     * instances write into it.
     */
    private static final Vector2 tmpCoords = new Vector2();

    @Override
    public boolean handle(final Event event) {
        if (!(event instanceof InputEvent)) return false;

        InputEvent inputEvent = (InputEvent) event;
        final Actor listenerActor = inputEvent.getListenerActor();
        Vector2 tmpCoords = ClickInputListener.tmpCoords;

        // Converts the event position into the listener actor's local coordinates, written into
        // the scratch vector.
        inputEvent.toCoordinates(listenerActor, tmpCoords);
        switch (inputEvent.getType()) {

            case touchDown:
                return touchDown(inputEvent, tmpCoords.x, tmpCoords.y, inputEvent.getPointer(), inputEvent.getButton());
            case touchUp:
                touchUp(inputEvent, tmpCoords.x, tmpCoords.y, inputEvent.getPointer(), inputEvent.getButton());
                break;
        }
        return false;
    }

    private boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Clearing first drops any task still queued from an earlier press.
        mTimer.clear();
        // A release stops the timer, so each press starts it again.
        mTimer.start();

        mIsHolding = true;
        mTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {

            }
        }, LONG_CLICK_TIME / 1000f);

        // Claims the touch, so that its touchUp comes to this listener.
        return true;
    }

    private void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        mTimer.stop();
        mTimer.clear();
        mIsHolding = false;

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onLongClick() {

    }
}
