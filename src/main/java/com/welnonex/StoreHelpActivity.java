/*
 * Runs a two-step store help tour over two circular overlays. The first circle's x, y and r come
 * from the launching intent. The second circle is centred on the bottom edge of the screen, with a
 * radius of half the screen width. Tapping OK or touching the first circle hides it, shows the
 * second and switches the text to the bottom-bar help. In the second step, tapping OK or touching
 * the second circle sets result 333 and closes.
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

public class StoreHelpActivity extends Activity {

    public CircleOverlayView firstOverlayView;
    public CircleOverlayView secondOverlayView;
    public TextView bottomHelpText;
    public ImageView okButton;

    /**
     * True until step one is left. Only the OK handler reads it, but the first circle's touch
     * handler also clears it, so a later OK closes the screen instead of repeating step one.
     */
    public boolean firstStep = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_store);

        firstOverlayView = (CircleOverlayView) findViewById(R.id.cicleOverlay);
        secondOverlayView = (CircleOverlayView) findViewById(R.id.cicleOverlay2);
        bottomHelpText = (TextView) findViewById(R.id.txt_help);
        bottomHelpText.setTypeface(FontHelper.mainFont(getApplicationContext()));

        okButton = (ImageView) findViewById(R.id.btn_ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In step one OK advances the tour. After that it reports 333 and closes.
                if(firstStep)
                {
                    firstOverlayView.setVisibility(View.INVISIBLE);
                    secondOverlayView.setVisibility(View.VISIBLE);
                    bottomHelpText.setText(getResources().getString(R.string.help_bottombar));
                    firstStep = false;
                }
                else
                {
                    setResult(333);
                    finish();
                }
            }
        });

        // This does the same thing as the first OK press. Returning false leaves the event
        // unconsumed, so the switch happens on the first event the view receives.
        firstOverlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                firstOverlayView.setVisibility(View.INVISIBLE);
                secondOverlayView.setVisibility(View.VISIBLE);
                bottomHelpText.setText(getResources().getString(R.string.help_bottombar));
                firstStep = false;
                return false;
            }
        });

        // Unlike OK, this handler ignores firstStep and closes with 333 whenever it fires.
        secondOverlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setResult(333);
                finish();
                return false;
            }
        });

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // With no extras the first circle starts at 0 with a radius of 0. With extras that
                // lack a key, getFloat also returns 0.
                firstOverlayView.setx(0f);
            } else {
                firstOverlayView.setx(extras.getFloat("x"));
            }
        } else {
            // After recreation "x", "y" and "r" are read again from the intent, defaulting to 0.
            firstOverlayView.setx(getIntent().getFloatExtra("x", 0f));
        }


        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                firstOverlayView.sety(0f);
            } else {
                firstOverlayView.sety(extras.getFloat("y"));
            }
        } else {
            firstOverlayView.sety(getIntent().getFloatExtra("y", 0f));
        }

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                firstOverlayView.set_Radius(0f);
            } else {
                firstOverlayView.set_Radius(extras.getFloat("r"));
            }
        } else {
            firstOverlayView.set_Radius(getIntent().getFloatExtra("r", 0f));
        }


        // Display width and height are in pixels. For example, a 1080 by 1920 screen gives x 540,
        // y 1920 and radius 540. The circle is then centred on the bottom edge, and only its upper
        // half is on screen.
        float maxWidth = getWindowManager().getDefaultDisplay().getWidth();
        float maxHeight= getWindowManager().getDefaultDisplay().getHeight();
        float x=maxWidth/2;
        float y=maxHeight;
        float radius=x;
        secondOverlayView.setx(x);
        secondOverlayView.sety(y);
        secondOverlayView.set_Radius(radius);

    }

}
