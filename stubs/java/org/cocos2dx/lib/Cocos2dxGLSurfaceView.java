// Stand-in for the Cocos2d-x engine's GL view (not served by any registry): a plain GLSurfaceView
// with no renderer, since neither the engine nor its native library exists here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
