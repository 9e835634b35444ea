/*
 * Hosts the libGDX game inside a fragment. onCreateView takes the game object from the host
 * MainActivity's mGame and returns the view that initializeForView builds from it with a default
 * configuration, so the fragment must be attached to a MainActivity whose mGame is already
 * injected.
 */
package com.garvimex.new_termosha.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.garvimex.new_termosha.core.ActionResolver;

public class GameFragment extends AndroidFragmentApplication implements AndroidFragmentApplication.Callbacks {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionResolver actionResolver = (ActionResolver) getActivity();

        return initializeForView(((MainActivity)getActivity()).mGame, new AndroidApplicationConfiguration());
    }
}
