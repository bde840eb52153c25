/*
 * Mirrors a SeekBar horizontally while isReversed is set, which the constructor turns on. Drawing
 * is flipped about the view's centre, and each touch x is mapped to width minus x so input matches
 * the flipped image. For example, in a 200px bar a touch at 30 is handled as 170.
 */
package net.nightwhistler.pageturner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class ReversedSeekBar extends SeekBar {
	
	public boolean isReversed;

	public ReversedSeekBar(Context context, AttributeSet set) {
		super(context, set);		
		this.isReversed = true;		
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		
		if ( isReversed ) {
			float px = this.getWidth() / 2.0f;
			float py = this.getHeight() / 2.0f;
			canvas.scale(-1, 1, px, py);
		}
		
		super.onDraw(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if ( isReversed ) {
			event.setLocation( this.getWidth() - event.getX(), event.getY() );
		}
		
		return super.onTouchEvent(event);
	}
}
