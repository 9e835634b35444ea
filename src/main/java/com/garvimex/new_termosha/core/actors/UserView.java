/*
 * Builds a user tile: a 140×140 picture showing the user's photo, loaded from a local file path,
 * or else a default picture, with a 160×40 name tag on a stretched background. update() later
 * swaps the name and picture and disposes the photo texture it replaces. The default texture and
 * the background come from the caller and are not disposed here.
 */
package com.garvimex.new_termosha.core.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.garvimex.new_termosha.core.utils.FontKeeper;
import com.garvimex.new_termosha.model.User;

public class UserView extends Group {

    public Image btnUser;
    Drawable drwUserpic;

    private Label lbName;

    public UserView(Texture bg, Texture texture, User user){
        super();
        drwUserpic = new TextureRegionDrawable(new TextureRegion(texture));

        // The 12-pixel borders on every side keep their size while the middle stretches to the
        // tag's 160×40.
        NinePatch np = new NinePatch(bg, 12, 12, 12, 12);
        NinePatchDrawable nameBackground = new NinePatchDrawable( np );

        btnUser = new Image();
        if(user.getPhoto() == null) {
            btnUser.setDrawable(drwUserpic);
        }
        else{
            // The photo path is relative to local storage; a missing file makes the Texture
            // constructor throw.
            Texture ntex = new Texture(Gdx.files.local(user.getPhoto()));
            Drawable d = new TextureRegionDrawable( new TextureRegion(ntex));
            btnUser.setDrawable(d);
        }

        btnUser.setSize(140, 140);
        addActor(btnUser);

        //lbName
        BitmapFont fnt = FontKeeper.getInstance().getFont();
        fnt.getData().setScale(0.4f);
        fnt.setColor(Color.BLACK);
        Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = fnt;
        ls.fontColor = Color.BLACK;
        ls.background = nameBackground;

        String name = user.getName();
        // Names longer than 5 characters are cut to their first 5; a null name throws at length().
        if(name.length() > 5){
            name = name.substring(0, 5);
        }

        lbName = new Label(name, ls);
        lbName.setAlignment(Align.center);
        lbName.setSize(160, 40);
        // Centres the tag on the picture's width: 140/2 - 160/2 puts it at x = -10, overhanging by
        // 10 on each side, and its Y stays 0, at the picture's bottom edge.
        lbName.setPosition(btnUser.getWidth()/2 - lbName.getWidth()/2,  lbName.getY());
        addActor(lbName);
    }

    /**
     * Reads name and photo again. Each call with a photo loads a new Texture from the file, and
     * the photo's texture shown before is disposed.
     */
    public void update(User user) {
        if(lbName != null){
            String name = user.getName();
            if(name.length() > 5){
                name = name.substring(0, 5);
            }
            lbName.setText(name);
        }

        // Must run before setDrawable below, because it finds the old photo through the drawable
        // currently shown.
        disposePhoto();
        if(user.getPhoto() != null) {
            Texture ntex = new Texture(Gdx.files.local(user.getPhoto()));
            Drawable d = new TextureRegionDrawable( new TextureRegion(ntex));
            btnUser.setDrawable(d);
        }
        else {
            btnUser.setDrawable(drwUserpic);
        }

    }

    /**
     * Frees the texture of the photo that the picture shows now; the default picture stays.
     */
    private void disposePhoto() {
        Drawable shown = btnUser.getDrawable();
        // Identity check: only drawables built from loaded photos are disposed, and each of those
        // is a TextureRegionDrawable, which the cast relies on.
        if (shown != null && shown != drwUserpic) {
            ((TextureRegionDrawable) shown).getRegion().getTexture().dispose();
        }
    }
}
