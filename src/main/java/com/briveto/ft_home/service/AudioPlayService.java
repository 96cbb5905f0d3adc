/*
 * Plays a list of audio tracks one after another inside a bound service, from either asset file
 * descriptors or path strings. onBind hands out a PlayBinder, and its onFilesLoaded chooses the
 * source, stores the list, resets the index and starts track 0. onCreate creates the one
 * MediaPlayer and onDestroy releases it. Each completion moves to the next track until the last
 * one, then sets the index back to 0 and plays nothing more. useAssetFiles, both lists and
 * currentIndex are shared by playTrack and onCompletion.
 */
package com.briveto.ft_home.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import app.callback.FileListCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Null before onCreate and after onDestroy; while it is null, playTrack does nothing.
     */
    public MediaPlayer mediaPlayer = null;

    public int currentIndex = 0;

    public List<String> paths = new ArrayList<>();

    public List<AssetFileDescriptor> assetFiles = new ArrayList<AssetFileDescriptor>();

    public boolean useAssetFiles = true;

    /**
     * A new instance is made on each bind, and every instance acts on the same service fields.
     */
    public class PlayBinder extends Binder implements FileListCallback {
        @Override
        public void onFilesLoaded(List<String> paths, List<AssetFileDescriptor> assetFileDescriptors, boolean useAssetFiles) {
            setUseAssetFiles(useAssetFiles);
            if (useAssetFiles) {
                setAssetFiles(assetFileDescriptors);
            }else {
                setPaths(paths);
            }
            // Restarting at 0 lets onCompletion count from the first track. For example, with
            // three tracks the completions move the index 0→1→2, and the third completion sets it
            // back to 0 without playing.
            currentIndex = 0;
            playTrack(0);
        }
    }

    public void playTrack(int index) {
        try {
            if (mediaPlayer != null) {
                // reset returns the player to the idle state so that setDataSource can be called
                // again after an earlier track.
                mediaPlayer.reset();
                if (useAssetFiles) {
                    // The index must lie within the chosen list. An out-of-range index throws
                    // IndexOutOfBoundsException, which the IOException handler does not catch.
                    AssetFileDescriptor fd = assetFiles.get(index);
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } else {
                    mediaPlayer.setDataSource(paths.get(index));
                }
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A track that fails to open is skipped, so the rest of the list still plays.
            onCompletion(mediaPlayer);
        }
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setUseAssetFiles(boolean useAssetFiles) {
        this.useAssetFiles = useAssetFiles;
    }

    public void setAssetFiles(List<AssetFileDescriptor> assetFiles) {
        this.assetFiles = assetFiles;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (useAssetFiles) {
            if (assetFiles != null && assetFiles.size() > 0) {
                // For a one-track list the test is 0 < 0, which is false, so the single track
                // plays once and the index stays 0.
                if (currentIndex < assetFiles.size() - 1) {
                    int nextIndex = currentIndex + 1;
                    currentIndex = nextIndex;
                    playTrack(nextIndex);
                } else {
                    currentIndex = 0;
                }
            } else
                return;
        } else {
            if (paths != null && paths.size() > 0) {
                if (currentIndex < paths.size() - 1) {
                    int nextIndex = currentIndex + 1;
                    currentIndex = nextIndex;
                    playTrack(nextIndex);
                }else {
                    currentIndex = 0;
                }
            }else
                return;
        }
    }
}
