/*
 * Runs the clock as a live wallpaper, loading the native moai library once when the class loads.
 * Each engine request initialises Moai, mounts the APK as "bundle" with its Lua folder as the
 * working directory, and sets the files directory as the document directory. It then returns an
 * engine that wraps a MoaiView. The engine builds its view in onCreate, and the touch, visibility
 * and surface callbacks do nothing until that view exists. All engine callbacks hold one static
 * lock, so the calls into the view and Moai never overlap.
 */
package com.dalvatra.brassgearsclockfree;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ziplinegames.moai.Moai;
import com.ziplinegames.moai.MoaiLog;

public class MoaiWallpaperService extends WallpaperService {

	/**
	 * Static, so every engine instance created by this service shares the same lock.
	 */
	private static final Object lock = new Object();
	public static final String strSharedPrefs = "BGSettings";
	/**
	 * Null until the first onCreateEngine runs.
	 */
	public static String sDocumentsDirectory;

    /**
     * Only the latest engine is kept, because each onCreateEngine replaces it.
     */
    MyWallpaperEngine mEngine;
	
	static {
		MoaiLog.i("Loading libmoai.so");
		System.loadLibrary("moai");
	}

	@Override
    public Engine onCreateEngine() {
		 MoaiLog.i("MoaiWallpaperService.onCreateEngine");
		 // Runs on every engine request, so Moai's context is created again for each new engine,
		 // such as a preview and the set wallpaper.
		 Moai.onCreate(this);
	        Moai.createContext();
	        Moai.init();
	        
	        PackageManager packageManager = getPackageManager();
	        String packageName = getPackageName();
	        try {
	        	PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
				// sourceDir is the APK path. Mounting it as "bundle" makes its assets/lua folder
				// reachable as bundle/assets/lua.
				Moai.mount("bundle", packageInfo.applicationInfo.sourceDir);
				Moai.setWorkingDirectory("bundle/assets/lua");
			} catch (PackageManager.NameNotFoundException e) {
				// On failure the engine is still created, but without the mount or the working
				// directory.
				MoaiLog.w("Error: Package name not found.");
			}
			// The files directory, where BGPrefs opens the database that Moai's scripts read.
			sDocumentsDirectory = getFilesDir().getAbsolutePath();
	        Moai.setDocumentDirectory(getFilesDir().getAbsolutePath());
	        
	        mEngine = new MyWallpaperEngine(this);
	        // Engines receive no raw touch events by default, so onTouchEvent would never run
	        // without this call.
	        mEngine.setTouchEventsEnabled( true );

	        return mEngine;
    }

	
	@Override
	public void onDestroy() {
		MoaiLog.i("MoaiWallpaperService.onDestroy");
		super.onDestroy();
	}

	
    protected class MyWallpaperEngine extends Engine {

        protected MyGLSurfaceView mGLSurfaceView = null;
        /**
         * Starts true and is never changed in this class, so onSurfaceCreated's check depends only
         * on the view.
         */
        protected boolean mVisible = true;
        MoaiWallpaperService mContext = null;

        protected MyWallpaperEngine(MoaiWallpaperService context) {
            super();
            MoaiLog.i("MyWallpaperEngine.MyWallpaperEngine");
            mContext = context;
        }

        @TargetApi(9)
        @Override
        public void onTouchEvent(MotionEvent event) {
        	if (mGLSurfaceView != null) {
				synchronized (lock) {
					super.onTouchEvent(event);
					mGLSurfaceView.onTouchEvent(event);
				}
			}
		}

        @Override
        public void onVisibilityChanged(boolean visible) {

        	if(mGLSurfaceView != null) {
            	synchronized(lock) {
                	super.onVisibilityChanged(visible);
                // The view is paused or resumed first, and then Moai is put in the matching state.
                if(visible){
                	MoaiLog.i("onPause: visible: true");
                    mGLSurfaceView.onResume();
                	Moai.onResume();
                	Moai.pause(false);
                } else {
                	MoaiLog.i("onPause: visible: false");
                	mGLSurfaceView.onPause();
                	Moai.onPause();
                	Moai.pause(true);
                	
                }
            }
        	}
        	
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        	if(mGLSurfaceView != null)
            {
        	    synchronized(lock) {
	            super.onSurfaceChanged(holder, format, width, height);
	            mGLSurfaceView.surfaceChanged(holder, format, width, height);
        	    }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
        	if(mGLSurfaceView != null && mVisible) {
        		synchronized(lock) { 
        			MoaiLog.i("MyWallpaperEngine.onSurfaceCreated");
        			super.onSurfaceCreated(holder);
        			mGLSurfaceView.surfaceCreated(holder);
        		}
        	}
        }
        
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
        	synchronized(lock) {
            MoaiLog.i("MyWallpaperEngine.onCreate");
	            // The view is built before super.onCreate. Surface callbacks follow onCreate, so
	            // their null checks find the view.
	            mGLSurfaceView = new MyGLSurfaceView(mContext);
	            super.onCreate(surfaceHolder);
            }
        }

    	@Override
        public void onDestroy() {
        	// Only logs, under the same lock as the other callbacks.
        	synchronized(lock) {
        		MoaiLog.i("MyEngine ONDESTROY SOFTLY"); 
        	}
        }

    	protected class MyGLSurfaceView extends MoaiView {

            protected MyGLSurfaceView(MoaiWallpaperService context) {
                super(context, 1920, 1200, 131072);
            }

            /**
             * Renders into the wallpaper engine's surface instead of the view's own.
             */
            @Override
            public SurfaceHolder getHolder() {
                // MyWallpaperEngine.this is the engine that owns this view, so each view draws on
                // its own engine's surface.
                return MyWallpaperEngine.this.getSurfaceHolder();
            }
        }
    }
}
