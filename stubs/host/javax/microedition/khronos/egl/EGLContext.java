/*
 * Stand-in for javax.microedition.khronos.egl.EGLContext (the device's EGL): Robolectric never
 * loads javax.* into its sandbox, so android-all's class would reach EGL's native code. This one,
 * earlier on the test class path, answers getEGL() with the EGL10 stand-in, enough for libGDX's
 * AndroidGraphics to set itself up.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {

    private static final EGL EGL_STAND_IN = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        // one config matches whatever is asked
                        int[] count = (int[]) args[4];
                        if (count != null) {
                            count[0] = 1;
                        }
                        return true;
                    case "eglInitialize":
                    case "eglTerminate":
                        return true;
                    case "eglGetConfigAttrib":
                        return false;
                    default:
                        return null;
                }
            });

    public static EGL getEGL() {
        return EGL_STAND_IN;
    }

    public abstract javax.microedition.khronos.opengles.GL getGL();
}
