/*
 * Surface view that tells the native game when the back key is pressed. The notification is queued
 * onto the GL thread, and every key, back included, still goes on to the base class handling.
 */
package com.melbedex.bubble;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
	private static String TAG = "HelloLua.Cocos2dxActivity";
	
    public LuaGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Log.d("-----------------------onKeyDown,", "keyCode,"+keyCode);
        	
            queueEvent(new Runnable() {
                @Override
                public void run() {
                	Cocos2dxRenderer.nativeBackPressed();
                }
            });
        }
        
        // The back key is not consumed here, so the base class decides what is returned for it.
        return super.onKeyDown(keyCode, event);
    }
}
