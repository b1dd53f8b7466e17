// Stand-in for the player library's GL surface host: keeps the surface, its texture and the listeners.
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class GlSurfaceHost {

    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public interface SurfaceListener {
        void onSurfaceReleased();
    }
}
