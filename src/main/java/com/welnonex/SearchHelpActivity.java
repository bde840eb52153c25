/*
 * Shows a search help screen that circles a point given by the launching intent's x, y and r
 * floats. Touching the overlay or tapping OK closes the screen without setting a result.
 * onSaveInstanceState copies the three values from the intent into the saved bundle, and on
 * recreation onCreate reads them back from there. As a result the circle stays where the intent
 * placed it.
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
import com.model.CircleOverlayView;

public class SearchHelpActivity extends Activity {

    public CircleOverlayView overlayView;
    public TextView helpText;
    public ImageView okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_search);

        int maxWidth = getWindowManager().getDefaultDisplay().getWidth();

        overlayView = (CircleOverlayView) findViewById(R.id.cicleOverlay_search);
        helpText = (TextView) findViewById(R.id.txt_help_search);
        helpText.setTypeface(FontHelper.mainFont(getApplicationContext()));

        okButton = (ImageView) findViewById(R.id.btn_ok_search);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning false leaves the touch unconsumed. The screen is already finishing by then,
        // and unlike other help screens no result code is sent.
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // With no extras the circle sits at 0 with a radius of 0. With extras that lack a
                // key, getFloat also returns 0.
                overlayView.setx(0f);
            } else {
                overlayView.setx(extras.getFloat("x"));
           }
        } else {
            // onSaveInstanceState stores a Float under each key.
            overlayView.setx((Float) savedInstanceState.getSerializable("x"));
        }


        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                overlayView.sety(0f);
            } else {
                overlayView.sety(extras.getFloat("y"));
            }
        } else {
            // This needs the key that onSaveInstanceState wrote. There is no containsKey check,
            // and a missing key gives null, which cannot be unboxed.
            overlayView.sety((Float) savedInstanceState.getSerializable("y"));
        }

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                overlayView.set_Radius(0f);
            } else {
                overlayView.set_Radius(extras.getFloat("r"));
            }
        } else {
            overlayView.set_Radius((Float) savedInstanceState.getSerializable("r"));
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved values are copied from the intent extras, not read back from the overlay. With
        // no extras, each one is saved as 0f.
        Bundle extras = getIntent().getExtras();
        // Both branches of the conditional are float, so the value is boxed as a Float, which
        // matches the casts in onCreate.
        outState.putSerializable("x", extras == null ? 0f : extras.getFloat("x"));
        outState.putSerializable("y", extras == null ? 0f : extras.getFloat("y"));
        outState.putSerializable("r", extras == null ? 0f : extras.getFloat("r"));
    }

}
