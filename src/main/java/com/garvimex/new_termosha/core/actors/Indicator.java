/*
 * Table row of five attempt icons whose visibility counts the remaining attempts. setInvisibleLast
 * hides icons from the right, and reset shows them all again.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.core.utils.SizesLand;

public class Indicator extends Table {

    private final int MAX_ATTEMPTS = 5;

    public Indicator(Texture attemptTexture){
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            Attempt attempt = new Attempt(attemptTexture);
            attempt.setSize(SizesLand.RUBY_WIDTH, SizesLand.RUBY_HEIGHT);
            add(attempt).padRight(20).padTop(150);
        }

    }

    public int getVisibleAttempts(){
        int visibleAttempts = 0;
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            // Counts only the leading run of visible icons. Example: visible, visible, hidden,
            // visible gives 2.
            if(getCells().get(i).getActor().isVisible())
            {
                visibleAttempts++;
                continue;
            }
            return visibleAttempts;
        }
        return visibleAttempts;
    }

    public void setInvisibleLast(){
        // With no visible icons the index is -1 and nothing changes.
        int invisibleIndex = getVisibleAttempts()-1;
        if(invisibleIndex>=0){
            Array<Cell> cells = getCells();
            cells.get(invisibleIndex).getActor().setVisible(false);
        }
    }

    public void setVisibleByIndex(int index, boolean isVisible){
        getCells().get(index).getActor().setVisible(isVisible);
    }

    @Override
    public void reset() {
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            setVisibleByIndex(i, true);
        }
    }
}
