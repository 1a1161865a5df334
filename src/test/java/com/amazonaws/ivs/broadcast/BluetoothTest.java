/*
 * Drives the static Bluetooth helper with SCO state broadcasts and device events. It checks the
 * connection callback, the AudioManager SCO flag, the registered receivers and the retry schedule
 * after an error. Because that state is static, each test undoes it afterwards.
 */
package com.amazonaws.ivs.broadcast;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    final Application c = RuntimeEnvironment.getApplication();
    final Device.Descriptor d = new Device.Descriptor();
    { d.deviceId = "bt"; }

    static class Cb implements Bluetooth.BluetoothScoConnectedCallback {
        String events = "";
        public void onBluetoothScoConnected() { events += "on "; }
        public void onBluetoothScoDisconnected() { events += "off "; }
    }

    @After
    public void reset() {
        // Without this cleanup, a running SCO session or a registered callback would carry over
        // into the next test.
        Bluetooth.stopBluetoothSco(c);
        Bluetooth.deregisterBluetoothScoConnectedCallback();
    }

    void sco(int state) {
        c.sendBroadcast(new Intent(ACTION_SCO_AUDIO_STATE_UPDATED).putExtra(EXTRA_SCO_AUDIO_STATE, state));
        // Broadcasts are delivered on the main looper, so it is drained before any effect is
        // checked.
        shadowMainLooper().idle();
    }

    int receivers() {
        return shadowOf(c).getRegisteredReceivers().size();
    }

    @Test
    public void scoConnectsOnActivationAndDisconnects() {
        Cb cb = new Cb();
        Bluetooth.registerBluetoothScoConnectedCallback(cb);
        // A second registration is ignored, and the first callback stays.
        Bluetooth.registerBluetoothScoConnectedCallback(new Cb());
        assertSame(cb, Bluetooth.getCallback());
        Bluetooth.onBluetoothDeviceActivated(c, () -> d);
        // Activation before startBluetoothSco registers no receiver.
        assertEquals(0, receivers());
        Bluetooth.startBluetoothSco(c);
        assertTrue(c.getSystemService(AudioManager.class).isBluetoothScoOn());
        Bluetooth.onBluetoothDeviceActivated(c, () -> d);
        Bluetooth.onNewBluetoothDeviceDiscovered(c, d);
        // Activation and discovery together leave one receiver, not two.
        assertEquals(1, receivers());
        sco(SCO_AUDIO_STATE_CONNECTED);
        // A device disconnect reports "off" and removes the receiver.
        Bluetooth.onBluetoothDeviceDisconnected(c, d);
        assertEquals("on off ", cb.events);
        assertEquals(0, receivers());
        Bluetooth.stopBluetoothSco(c);
        assertFalse(c.getSystemService(AudioManager.class).isBluetoothScoOn());
    }

    @Test
    public void droppedLinkStillTearsDownOnDeviceDisconnect() {
        Cb cb = new Cb();
        Bluetooth.registerBluetoothScoConnectedCallback(cb);
        Bluetooth.startBluetoothSco(c);
        Bluetooth.onBluetoothDeviceActivated(c, () -> d);
        sco(SCO_AUDIO_STATE_CONNECTED);
        // The SCO link drops first and reports "off"; the later device disconnect adds a second
        // "off" and still removes the receiver.
        sco(SCO_AUDIO_STATE_DISCONNECTED);
        Bluetooth.onBluetoothDeviceDisconnected(c, d);
        assertEquals(0, receivers());
        Device.Descriptor b = new Device.Descriptor();
        b.deviceId = "b";
        // A newly discovered device registers a fresh receiver and reports "on" once connected.
        Bluetooth.onNewBluetoothDeviceDiscovered(c, b);
        sco(SCO_AUDIO_STATE_CONNECTED);
        assertEquals("on off off on ", cb.events);
        assertEquals(1, receivers());
    }

    @Test
    public void errorRetriesWithBackoffThenTearsDown() {
        Bluetooth.startBluetoothSco(c);
        Bluetooth.onNewBluetoothDeviceDiscovered(c, d);
        sco(SCO_AUDIO_STATE_ERROR);
        // Each retry waits 500 ms longer than the one before, and the receiver stays registered
        // until the last wait has passed.
        for (long wait : new long[] {500, 1000, 1500, 2000}) {
            assertEquals(1, receivers());
            assertEquals(SystemClock.uptimeMillis() + wait, shadowMainLooper().getNextScheduledTaskTime().toMillis());
            shadowMainLooper().idleFor(Duration.ofMillis(wait));
        }
        // After the fourth wait, the receiver is gone and no delayed teardown remains.
        assertEquals(0, receivers());
        assertNull(Bluetooth.getDelayedTeardownRunnable());
    }
}
