/*
 * Hosts Moai's rendering in a GL view. The constructor sets the GLES version and screen size and
 * runs the main script before installing a renderer, whose callbacks then detect the graphics
 * context, pass on the view size and update and draw each frame. Touches are forwarded pointer by
 * pointer.
 */
package com.dalvatra.brassgearsclockfree;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.ziplinegames.moai.Moai;

/**
 * The GL view that Moai renders into: it starts the main script and hands Moai its frames and touches.
 */
public class MoaiView extends GLSurfaceView {

	/** glesVersion is given as the manifest gives it, the major version in the upper 16 bits. */
	public MoaiView(Context context, int width, int height, int glesVersion) {
		super(context);
		// A manifest value of 0x20000 shifts down to 2, for OpenGL ES 2.0; this has to come before
		// setRenderer, which GLSurfaceView requires.
		setEGLContextClientVersion(glesVersion >> 16);
		Moai.setScreenSize(width, height);
		Moai.runScript("main.lua");
		setRenderer(new Renderer() {

			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				Moai.detectGraphicsContext();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				Moai.setViewSize(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				// Update runs before render, so each frame draws the state advanced for that
				// frame.
				Moai.update();
				Moai.render();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Every pointer still on screen is reported on each event, not only the one that changed.
		for (int i = 0; i < event.getPointerCount(); i++) {
			// For ACTION_POINTER_UP with two pointers and action index 1, pointer 0 is sent as
			// down and pointer 1 as up.
			boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
					|| (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
			Moai.enqueueTouchEvent(event.getPointerId(i), (int) event.getX(i), (int) event.getY(i), !up);
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}
}
