/*
 * Tests the measurement flow end to end against a simulated thermometer. A profile tile opens the
 * measurement screen, and measureFromTheTile waits for scanning and then for the connection by
 * advancing the game clock and sleeping in real time. Each test then feeds readings and checks
 * screen texts, the game's temperature range, stored records and outgoing requests. FcmServer and
 * TelegramServer capture what the app sends, so the JSON bodies can be checked. Real sleeps are
 * mixed in because some of the app's timers run on real time, not on the driver's clock.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.garvimex.new_termosha.core.TermoshaGame;
import com.garvimex.new_termosha.core.screens.MeasurementScreen;
import com.garvimex.new_termosha.core.screens.SplashScreen;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.model.TempRec;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

import termosha.host.FcmServer;
import termosha.host.TelegramServer;
import termosha.host.Thermometer;

public class MeasurementTest extends GameTest {

    /**
     * Set by measureFromTheTile, so every test calls it before sending readings.
     */
    private Thermometer mThermometer;

    private TermoshaGame game() {
        // The listener that Gdx.app holds is the game itself; tests cast it to read mTempRange.
        return (TermoshaGame) Gdx.app.getApplicationListener();
    }

    /** From the profile's tile to a thermometer that measures: the intro, the scan, the connection. */
    private void measureFromTheTile(String name) throws InterruptedException {
        // A fresh simulated device on each call, kept in mThermometer for sending readings and
        // checking writes.
        mThermometer = new Thermometer("C0:FF:EE:00:00:07", "T-0042", -45, 80);
        mDriver.tap(label(name));
        assertTrue(mDriver.screen() instanceof MeasurementScreen);
        // the octopus's two clips, half a second apart (real time), then the scan
        for (int i = 0; i < 50 && !mActivity.btViewModel.getScManager().isScanning; i++) {
            mDriver.advance(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // the thermometer advertises; the scanner's timer ticks once a second (real time), then
        // connects a second later
        for (int i = 0; i < 40 && !mThermometer.isConnected(); i++) {
            mThermometer.advertise();
            mDriver.advance(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        // Gives the screen game time to react to the new connection before tests read its texts.
        mDriver.advance(Duration.ofMillis(2000));
        assertTrue(mThermometer.isConnected());
    }

    private String temp(float t) {
        // Builds the expected text with Java's float formatting, so 36.6f gives "36.6 °C".
        return t + " °C";
    }

    @Test
    public void aMeasurementIsShownSavedSpokenAndShared() throws Exception {
        // The returned id is used later to read back this profile's saved records.
        long anna = storeUser("Аня", "5");
        // Both servers open before start, so the app's requests reach them. Try-with-resources
        // closes them even when an assertion fails.
        try (FcmServer fcm = new FcmServer(); TelegramServer telegram = new TelegramServer()) {
            // Stored before the measurement, so a recipient exists when the final reading triggers
            // the push.
            new UsersDataSource().savePushRecipient("token-of-mum", "мама");
            mActivity = null;
            start();
            // The value under "tglink" in the "termosha" preferences decides the channel. The post
            // below is expected with chat_id "@" followed by the link's last path segment.
            mActivity.getSharedPreferences("termosha", 0).edit().putString("tglink", "https://t.me/anna_temp").commit();
            measureFromTheTile("Аня");
            assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Termosha 042"));

            mThermometer.sendIntermediate(36.4f);
            mThermometer.sendIntermediate(36.6f);
            mDriver.advance(Duration.ofMillis(100));
            assertTrue(mDriver.texts().contains(temp(36.6f)));
            // mTempRange stays 0 after two normal readings; the 38.3 prediction moves it to 2
            // further down.
            assertEquals(0, game().mTempRange);
            // The prediction comes before another intermediate reading, and the forecast line must
            // still be on screen after that reading arrives.
            mThermometer.sendPredicted(38.3f);
            mThermometer.sendIntermediate(38.1f);
            mDriver.advance(Duration.ofMillis(100));
            assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Прогноз: 38.3 °C"));
            assertEquals(2, game().mTempRange);

            mThermometer.sendFinal(38.4f);
            mDriver.advance(Duration.ofMillis(100));
            assertTrue(mDriver.texts().toString(), mDriver.texts().contains(temp(38.4f)));
            assertTrue(mDriver.texts().contains("Измерение завершено"));
            List<TempRec> saved = new UsersDataSource().getTemperatureRecordsByUser2(anna);
            // Record 0 is the one just saved, because the profile had none before. It is compared
            // within 0.01.
            assertEquals(38.4f, saved.get(0).getTemp(), 0.01f);

            // Polls up to 50 times, sleeping 50 ms and advancing 33 ms each round, until both
            // servers hold at least one request. The requests need real time to arrive.
            for (int i = 0; i < 50 && (fcm.received().isEmpty() || telegram.received().isEmpty()); i++) {
                Thread.sleep(50);
                mDriver.advance(Duration.ofMillis(33));
            }
            JSONObject push = new JSONObject(fcm.received().get(0));
            assertEquals("token-of-mum", push.getString("to"));
            // ptype 2 marks a measurement push; PushTest expects 1 for a plain message.
            assertEquals(2, push.getJSONObject("data").getInt("ptype"));
            assertEquals("Аня", push.getJSONObject("data").getString("name"));
            assertEquals("38.4", push.getJSONObject("data").getString("temp"));
            JSONObject post = new JSONObject(telegram.received().get(0));
            assertEquals("@anna_temp", post.getString("chat_id"));
            // Only the start is checked, so text the app appends after the temperature may change
            // freely.
            assertTrue(post.getString("text").startsWith("Аня: 38.4 °C"));
        }
    }

    @Test
    public void theThermometerGoingAwayMidMeasurementLeadsBack() throws Exception {
        storeUser("Аня", "5");
        start();
        measureFromTheTile("Аня");
        mThermometer.sendIntermediate(36.9f);
        mDriver.advance(Duration.ofMillis(100));

        mThermometer.disconnect();
        // Half a second of game time is enough for the app to fall back to the splash screen.
        mDriver.advance(Duration.ofMillis(500));
        assertTrue(mDriver.screen() instanceof SplashScreen);
    }

    @Test
    public void anotherThermometerIsChosenFromTheList() throws Exception {
        storeUser("Аня", "5");
        start();
        measureFromTheTile("Аня");
        // The second device is created after the first has connected and only advertises, so the
        // list must show both.
        Thermometer other = new Thermometer("C0:FF:EE:00:00:08", "T-0043", -70, 60);

        // The menu button opens the device list; both devices then advertise for five rounds to
        // fill it.
        mDriver.tap(showing("controlls/menu.png"));
        for (int i = 0; i < 5; i++) {
            mThermometer.advertise();
            other.advertise();
            mDriver.advance(Duration.ofMillis(100));
        }
        // The list entries carry the full advertised names, while the measurement screen below
        // shows a different label for the connected device.
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(List.of("Termosha T-0042", "Termosha T-0043")));
        mDriver.tap(label("Termosha T-0043"));
        for (int i = 0; i < 20 && !other.isConnected(); i++) {
            mDriver.advance(Duration.ofMillis(100));
        }
        mDriver.advance(Duration.ofMillis(500));
        assertTrue(other.isConnected());
        // Choosing the other device drops the link to the first one.
        assertTrue(!mThermometer.isConnected());
        assertTrue(String.valueOf(mDriver.screen()), mDriver.screen() instanceof MeasurementScreen);
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Termosha 043"));
        other.sendIntermediate(36.8f);
        mDriver.advance(Duration.ofMillis(100));
        assertTrue(mDriver.texts().contains(temp(36.8f)));
    }

    @Test
    public void resetStartsTheMeasurementAgainAndTurnOffAsksFirst() throws Exception {
        storeUser("Аня", "5");
        start();
        measureFromTheTile("Аня");
        mThermometer.sendIntermediate(36.9f);
        mThermometer.sendPredicted(37.3f);
        mThermometer.sendFinal(37.4f);
        mDriver.advance(Duration.ofMillis(100));
        assertTrue(mDriver.texts().contains("Измерение завершено"));

        // the reset button shows the scan picture; the clock, stopped by the final reading, counts again
        mDriver.tap(showing("controlls/scan_btn.png"));
        mDriver.advance(Duration.ofMillis(600));
        // The reset reaches the device as a write of 1 to the reset flag. Thermometer.write builds
        // the same form as the recorded writes, so contains can compare them.
        assertTrue(mThermometer.getWrites().toString(), mThermometer.getWrites().contains(
                Thermometer.write(com.garvimex.new_termosha.bluetooth_new.GarvimexProfile.RELSIBPROFILE_RESET_MEAS_FLAG, 1)));
        assertTrue(!mDriver.texts().contains("Измерение завершено"));
        mThermometer.sendPredicted(37.0f);
        mDriver.advance(Duration.ofMillis(100));
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("Прогноз: 37.0 °C"));
        // After the reset, the old final value must be gone, not just shown next to the new
        // forecast.
        assertTrue(mDriver.texts().toString(), !mDriver.texts().contains(temp(37.4f)));
        // Since the reset tap the game has advanced 600 + 100 + 2400 = 3100 ms, so the clock reads
        // 00:03.
        mDriver.advance(Duration.ofMillis(2400));
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("00:03"));
        // a reset in the middle of a measurement: the clock starts again at its own pace
        mDriver.tap(showing("controlls/scan_btn.png"));
        // Another 3100 ms again reads 00:03. Had the clock kept running from the first reset, it
        // would read 00:06.
        mDriver.advance(Duration.ofMillis(3100));
        assertTrue(mDriver.texts().toString(), mDriver.texts().contains("00:03"));

        // the turn-off question: a touch inside it keeps it, "no" closes it, "yes" turns off
        mDriver.tap(showing("controlls/turn_off.png"));
        // Tapping the question text is a touch inside the dialog. It must leave the dialog open,
        // so the "no" label can still be tapped.
        mDriver.tap(label("Выключить термометр?"));
        mDriver.tap(label("Нет"));
        assertTrue(mThermometer.isConnected());
        mDriver.tap(showing("controlls/turn_off.png"));
        mDriver.tap(label("Да"));
        // Allows up to 20 rounds of 100 ms for the device to drop the link.
        for (int i = 0; i < 20 && mThermometer.isConnected(); i++) {
            mDriver.advance(Duration.ofMillis(100));
        }
        assertTrue(!mThermometer.isConnected());
        // The shutdown reaches the device as a write of 1 to the shutdown flag.
        assertTrue(mThermometer.getWrites().contains(
                Thermometer.write(com.garvimex.new_termosha.bluetooth_new.GarvimexProfile.RELSIBPROFILE_SHUTDOWN, 1)));
    }
}
