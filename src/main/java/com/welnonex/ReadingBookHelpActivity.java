/*
 * Shows a reading help screen that outlines a rectangle whose x, y and h values come from the
 * launching intent. onCreate binds the overlay, the help text and an OK image. Tapping OK just
 * closes the screen, while touching the overlay sets result code 333 and then closes. Each of the
 * three values is read in its own block: from the intent extras on a first start, and from the
 * saved state on recreation.
 */
package com.welnonex;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.soldaria.R;
import com.model.RectangleOverlayView;

public class ReadingBookHelpActivity extends Activity {

    public RectangleOverlayView overlayView;
    public TextView helpText;
    public ImageView okButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_readingbook);

        int maxWidth = getWindowManager().getDefaultDisplay().getWidth();

        overlayView = (RectangleOverlayView) findViewById(R.id.Overlay_readingbook);
        helpText = (TextView) findViewById(R.id.txt_help_readingbook);
        helpText.setTypeface(FontHelper.mainFont(getApplicationContext()));

        okButton = (ImageView) findViewById(R.id.btn_ok_readingbook);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        overlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a touch on the overlay reports 333. The OK button finishes without setting
                // a result, so the caller gets the default result.
                setResult(333);
                finish();
                // Returning false leaves the event unconsumed, so the close already happens on the
                // first event this listener sees.
                return false;
            }
        });

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // With no extras at all the rectangle starts at 0. With extras that lack the key,
                // getInt also returns 0.
                overlayView.setx(0);
            } else {
                overlayView.setx(extras.getInt("x"));
            }
        } else {
            // Saved state must hold "x" as an Integer. Another type fails the cast, and a missing
            // entry falls back to the intent extra.
            overlayView.setx(savedInstanceState.containsKey("x")
                    ? (Integer) savedInstanceState.getSerializable("x")
                    : getIntent().getIntExtra("x", 0));
        }


        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                overlayView.sety(0);
            } else {
                overlayView.sety(extras.getInt("y"));
            }
        } else {
            // y follows the same saved-state rule as x.
            overlayView.sety(savedInstanceState.containsKey("y")
                    ? (Integer) savedInstanceState.getSerializable("y")
                    : getIntent().getIntExtra("y", 0));
        }

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                overlayView.seth(0);
            } else {
                // h is read as a float, unlike x and y. A value put into the intent as an int is
                // not converted, and getFloat returns 0 for it.
                overlayView.seth(extras.getFloat("h"));
            }
        } else {
            // A saved h has to be a Float. If the key is not saved, the intent's float extra is
            // used, which defaults to 0.
            overlayView.seth(savedInstanceState.containsKey("h")
                    ? (Float) savedInstanceState.getSerializable("h")
                    : getIntent().getFloatExtra("h", 0f));
        }


    }


}
