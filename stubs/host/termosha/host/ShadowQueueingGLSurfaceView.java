/*
 * Stand-in for the GL thread's event queue of GLSurfaceView (a host part): events queued on the
 * view, such as libGDX's pause, run at once on the calling thread.
 */
package termosha.host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowQueueingGLSurfaceView extends ShadowGLSurfaceView {

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }
}
