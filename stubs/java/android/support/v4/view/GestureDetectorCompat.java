// Stand-in for the support library's GestureDetectorCompat, which the served support-v4 r7 lacks:
// it hands everything on to the platform's android.view.GestureDetector.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {

	private final GestureDetector detector;

	public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
		detector = new GestureDetector(context, listener);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		detector.setOnDoubleTapListener(listener);
	}
}
