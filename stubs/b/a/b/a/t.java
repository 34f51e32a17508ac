// ExoPlayer 2 stand-in (a renderer), shrunk name: SimpleExoPlayer. prepare loads the source's
// playlist off the main thread and tells the listeners on it: ready (state 3), or the error.
// Nothing is decoded or drawn.
package b.a.b.a;

import android.os.Handler;
import android.os.Looper;

import b.a.b.a.b0.m.h;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class t implements f {
    private static final int STATE_READY = 3;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<f.a_2> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private boolean released;

    /** setPlayWhenReady. */
    public void a(boolean playWhenReady) {
        // Listeners hear nothing of this here; the real player reports the change through its
        // state-changed callback.
        this.playWhenReady = playWhenReady;
    }

    /** prepare. */
    public void a(final h source) {
        new Thread(() -> {
            e error = null;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new URL(source.a().toString()).openStream()))) {
                String first = reader.readLine();
                if (first == null || !first.trim().equals("#EXTM3U")) {
                    error = new e(new IOException("Not an HLS playlist: " + source.a()));
                }
            } catch (IOException ex) {
                error = new e(ex);
            }
            final e result = error;
            mainHandler.post(() -> report(result));
        }).start();
    }

    private void report(e error) {
        for (f.a_2 listener : listeners) {
            if (released) {
                return;
            }
            if (error == null) {
                // Only the ready state is reported; the real player passes through buffering
                // first.
                listener.a(playWhenReady, STATE_READY);
            } else {
                listener.a(error);
            }
        }
    }

    /** addListener. */
    public void a(f.a_2 listener) {
        listeners.add(listener);
    }

    /** getPlayWhenReady. */
    public boolean Z() {
        return playWhenReady;
    }

    /** release. */
    public void X() {
        released = true;
    }
}
