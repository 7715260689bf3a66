// Stand-in for the cocos2d-x renderer and the native game behind it (libhellolua.so is not built
// here): it draws nothing, and its native* methods log what the game would receive.
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
	private static final String TAG = "Cocos2dxRenderer";

	public static void nativeWiPaySuc(String number) {
		Log.d(TAG, "nativeWiPaySuc " + number);
	}

	public static void nativeWiPayFail(String number) {
		Log.d(TAG, "nativeWiPayFail " + number);
	}

	public static void nativeBackPressed() {
		Log.d(TAG, "nativeBackPressed");
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
