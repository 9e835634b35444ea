/*
 * Checks that starting the game over two stored profiles lands on SplashScreen and that both names
 * are among the texts it draws; the printout and the assertion message show what was actually
 * drawn.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertTrue;

import com.garvimex.new_termosha.core.screens.SplashScreen;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void theLauncherOpensOnTheProfilesWithTheStoredOnes() {
        storeUser("Аня", "5");
        storeUser("Боря", "7");

        start();

        System.out.println("The game shows " + mDriver.screen().getClass().getSimpleName() + ": " + mDriver.texts());
        assertTrue(mDriver.screen() instanceof SplashScreen);
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(java.util.Arrays.asList("Аня", "Боря")));
    }
}
