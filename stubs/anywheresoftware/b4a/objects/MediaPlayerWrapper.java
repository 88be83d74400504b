// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

/** Plays one sound file. Load throws when the file cannot be played; Play and IsPlaying never throw,
 * a player that failed to load stays silent. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private boolean loaded;

    public void Initialize() {
        setObject(new MediaPlayer());
    }

    /** Loads and prepares the file; dir may be File.getDirAssets(). */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        loaded = false;
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        mp.prepare();
        loaded = true;
    }

    public void Play() {
        if (!loaded)
            return;
        try {
            getObject().start();
        } catch (RuntimeException e) {
            BA.LogInfo("MediaPlayer cannot play: " + e);
        }
    }

    public boolean IsPlaying() {
        try {
            return loaded && getObject().isPlaying();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
