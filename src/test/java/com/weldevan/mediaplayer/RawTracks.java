/*
 * Registers, for each file in the raw resource folder, its playback length with Robolectric's
 * media player shadow, keyed by the android.resource URI built from that resource's id. The shadow
 * finds media info by data source, so register must run before a player in the test is given one
 * of these URIs.
 */
package com.weldevan.mediaplayer;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The host's part of playback: Robolectric decodes no sound, so each raw track's duration is
// read from its own file and given to Robolectric's media player.
public final class RawTracks {
    public static void register(Context context) throws Exception {
        // The relative path is resolved against the process's working directory, so the tests must
        // run from the module folder for the raw sources to be found.
        File[] files = new File("src/main/res/raw").listFiles();
        for (File file : files) {
            // Strips only the last extension to get the resource name: "intro.wav" gives "intro",
            // and a name with no dot stays as it is.
            String name = file.getName().replaceFirst("\\.[^.]*$", "");
            // getIdentifier returns 0 when the app has no raw resource of that name.
            int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            // Java Sound reads only the formats it has readers for. Any other file throws
            // UnsupportedAudioFileException, which ends the whole registration.
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            // The multiplication by 1000 is done in long before dividing, so long files do not
            // overflow int, and the result is truncated to whole milliseconds. For example, 88200
            // frames at 44100 Hz give 88200000 / 44100 = 2000 ms.
            int durationMs = (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
            // This must match the player's data source exactly, because the shadow finds the
            // duration by that source.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            // The second MediaInfo argument is the preparation delay, so prepare completes with no
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        }
    }
}
