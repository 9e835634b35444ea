/*
 * Builds solid-color textures by filling a 64 by 64 RGBA8888 Pixmap and uploading it, with two
 * helpers that fix preset red and blue colors.
 */
package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class ColorTextureGenerator {

    /**
     * Channels are floats from 0 to 1, and the caller must dispose the returned Texture.
     */
    public static Texture generate(float r, float g, float b, float a){
        Pixmap pm = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
        pm.setColor(r,g,b,a);
        pm.fillRectangle(0, 0, 64, 64);
        Texture outputTexture = new Texture(pm);
        pm.dispose();
        return outputTexture;
    }

    public static Texture generateRedItemTexture(){
        return generate(0.969f,0.031f,0.145f,1f);
    }

    public static Texture generateBlueItemTexture(){
        return generate(0.196f,0.561f,0.706f,1f);
    }
}
