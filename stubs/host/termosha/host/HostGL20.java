/*
 * Stand-in for the device's GPU: libGDX's own AndroidGL20, whose GLES20 calls reach Robolectric's
 * shadow (ids for shaders, programs and textures; drawing does nothing), except that shaders
 * compile, programs link and the GL version is ES 2.0.
 */
package termosha.host;

import com.badlogic.gdx.backends.android.AndroidGL20;

import java.nio.IntBuffer;

public class HostGL20 extends AndroidGL20 {

    static final String VERSION = "OpenGL ES 2.0 (host stand-in)";

    @Override
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GL_COMPILE_STATUS) {
            params.put(0, 1);
        } else {
            super.glGetShaderiv(shader, pname, params);
        }
    }

    @Override
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GL_LINK_STATUS) {
            params.put(0, 1);
        } else {
            super.glGetProgramiv(program, pname, params);
        }
    }

    @Override
    public String glGetString(int name) {
        return name == GL_VERSION ? VERSION : "host";
    }
}
