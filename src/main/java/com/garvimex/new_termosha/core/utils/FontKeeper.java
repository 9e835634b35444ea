package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Keeps the one font of the game, generated once from a TTF; every screen and dialog scales and
 * colours this same instance.
 */
public class FontKeeper {

    /**
     * Latin, Cyrillic, digits, punctuation and the degree sign.
     */
    private static final String CHARACTERS = FreeTypeFontGenerator.DEFAULT_CHARS
            + "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя°№«»—…";

    private static FontKeeper sInstance;
    private BitmapFont mFont;

    public static FontKeeper getInstance() {
        if (sInstance == null) {
            sInstance = new FontKeeper();
        }
        return sInstance;
    }

    public void createFont(String ttfPath, int size) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(ttfPath));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        parameter.characters = CHARACTERS;
        mFont = generator.generateFont(parameter);
        generator.dispose();
    }

    public BitmapFont getFont() {
        return mFont;
    }
}
