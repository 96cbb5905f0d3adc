/*
 * Plays file lists through AudioPlayService's binder under Robolectric's ShadowMediaPlayer. It
 * checks which file the player holds as tracks end: the first file plays at once, and after each
 * one-second track the next follows.
 */
package com.briveto.ft_home.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayServiceTest {

    @Test
    public void boundClientPlaysTheFilesInOrder() {
        String first = "/sdcard/first.mp3", second = "/sdcard/second.mp3";
        // Registering each path with a 1000 ms duration lets the shadow player prepare and play
        // it; the second argument is its preparation delay, zero here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class).create();
        AudioPlayService service = controller.get();

        // Binding hands back the service's PlayBinder, through which a client passes its list.
        AudioPlayService.PlayBinder binder = (AudioPlayService.PlayBinder) service.onBind(new Intent());
        binder.onFilesLoaded(Arrays.asList(first, second), null, false);
        ShadowMediaPlayer player = shadowOf(service.mediaPlayer);
        assertEquals(DataSource.toDataSource(first), player.getDataSource());
        // Loading a list starts the first file without any further calls.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // 1100 ms is just past the first track's 1000 ms, so that track completes and the service
        // moves to index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, service.currentIndex);
        assertEquals(DataSource.toDataSource(second), shadowOf(service.mediaPlayer).getDataSource());

        controller.destroy();
    }

    @Test
    public void aNewListPlaysFromItsFirstTrackOn() {
        String[] files = {"/sdcard/a.mp3", "/sdcard/b.mp3", "/sdcard/c.mp3", "/sdcard/d.mp3"};
        for (String file : files) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class).create();
        AudioPlayService.PlayBinder binder = (AudioPlayService.PlayBinder) controller.get().onBind(new Intent());
        binder.onFilesLoaded(Arrays.asList(files[0], files[1]), null, false);
        // This leaves the first list on its second file, b.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        binder.onFilesLoaded(Arrays.asList(files[2], files[3]), null, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After one more track length the player holds d, which is the file that follows when the
        // new list starts at c.
        assertEquals(DataSource.toDataSource(files[3]), shadowOf(controller.get().mediaPlayer).getDataSource());

        controller.destroy();
    }
}
