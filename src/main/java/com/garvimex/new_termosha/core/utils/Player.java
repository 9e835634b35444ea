/*
 * Loads four music tracks from internal files when constructed and plays one of them at random,
 * looping. playNext stops the current track first, so only the newly picked one sounds, and the
 * same track may be picked again.
 */
package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Player {

    private Array<Music> musicArray = new Array<>();
    private Music mCurrentMusic;

    public Player() {
        Music music1 = Gdx.audio.newMusic(Gdx.files.internal("theme1.mp3"));
        Music music2 = Gdx.audio.newMusic(Gdx.files.internal("theme2.mp3"));
        Music music3 = Gdx.audio.newMusic(Gdx.files.internal("theme3.mp3"));
        Music music4 = Gdx.audio.newMusic(Gdx.files.internal("theme4.mp3"));

        musicArray.addAll(music1,music2,music3,music4);
    }

    public void playNext(){
        stop();
        // MathUtils.random(int, int) includes both ends, so with four tracks the index runs from 0
        // to 3.
        int random = MathUtils.random(0, musicArray.size-1);
        mCurrentMusic = musicArray.get(random);
        mCurrentMusic.setLooping(true);
        mCurrentMusic.play();
    }

    public void stop(){
        // The null check covers stop being called before any track has played.
        if (mCurrentMusic!=null && mCurrentMusic.isPlaying())
            mCurrentMusic.stop();
    }

    public boolean isPlaying(){
        if (mCurrentMusic!=null)
            return mCurrentMusic.isPlaying();
        else return false;
    }
}
