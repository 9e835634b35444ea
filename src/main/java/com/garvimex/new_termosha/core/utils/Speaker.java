/*
 * Plays one of five voice clips chosen by a temperature status code. initTemperatureSpeaking reads
 * five file paths from the asset loader's strings bundle and loads each one as Music into a list
 * whose order matches the status constants. It has to run before speak, which indexes that list.
 * speak stops any clip still playing, so two clips never sound at once.
 */
package com.garvimex.new_termosha.core.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.core.AssetLoader;

public class Speaker {
    /**
     * Values 0 to 4 are indexes into the clip list, so they must stay in step with the add order
     * in initTemperatureSpeaking.
     */
    public static final int SPEAKS_WHEN_NORMAL_TEMP = 0;
    public static final int SPEAKS_WHEN_HIGHER_TEMP = 1;
    public static final int SPEAKS_WHEN_HIGH_TEMP = 2;
    public static final int SPEAKS_WHEN_VERY_HIGH_TEMP = 3;
    public static final int SPEAKS_WHEN_CRITICAL_TEMP = 4;

    private Array<Music> mTemperatureSpeakingArray;
    private Music mSpeech;

    public void initTemperatureSpeaking(){
        mTemperatureSpeakingArray = new Array<>();

        String notSickUrl = AssetLoader.getInstance().getStringsBundle().get("not_sick");
        String ill = AssetLoader.getInstance().getStringsBundle().get("ill");
        String highTemperature = AssetLoader.getInstance().getStringsBundle().get("high_temperature");
        String medicine = AssetLoader.getInstance().getStringsBundle().get("medicine");
        String spongebath = AssetLoader.getInstance().getStringsBundle().get("spongebath");

        Music notSick = Gdx.audio.newMusic(Gdx.files.internal(notSickUrl));
        Music ill1 = Gdx.audio.newMusic(Gdx.files.internal(ill));
        Music highTemperature1 = Gdx.audio.newMusic(Gdx.files.internal(highTemperature));
        Music medicine1 = Gdx.audio.newMusic(Gdx.files.internal(medicine));
        Music spongebath1 = Gdx.audio.newMusic(Gdx.files.internal(spongebath));

        mTemperatureSpeakingArray.add(notSick);
        mTemperatureSpeakingArray.add(ill1);
        mTemperatureSpeakingArray.add(highTemperature1);
        mTemperatureSpeakingArray.add(medicine1);
        mTemperatureSpeakingArray.add(spongebath1);
    }

   public void speak(int temperatureStatus){
        if(mSpeech!=null && mSpeech.isPlaying()){
            mSpeech.stop();
        }
        // Array.get throws for a status outside 0 to 4, after the old clip has already stopped;
        // SPEAKS_WHEN_CRITICAL_TEMP, which is 4, picks the fifth clip loaded.
        mSpeech = mTemperatureSpeakingArray.get(temperatureStatus);
        mSpeech.play();
    }
}
