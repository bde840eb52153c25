/*
 * Shows a help screen whose CircleOverlayView is positioned from the x, y and r float extras of
 * the starting intent. Tapping OK or touching the overlay anywhere closes it.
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

public class libraryHelpActivity extends Activity {
    public CircleOverlayView circleOverlay;
    public TextView helpText;
    public ImageView okButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help_lib);
        circleOverlay = findViewById(R.id.cicleOverlay_book_setting);
        helpText = findViewById(R.id.txt_help_book_setting);
        helpText.setTypeface(FontHelper.mainFont(getApplicationContext()));
        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // finish is called on the first touch event, and returning false leaves the event
        // unconsumed.
        circleOverlay.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });
        // On a fresh start, missing extras give 0 for all three values, and extras present without
        // a key also give 0 through getFloat's default. After recreation the same extras are read
        // with an explicit 0 default, so both paths give the same numbers. For example, x=120,
        // y=300 and r=40 in the intent give those values either way.
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                circleOverlay.setx(0.0f);
            } else {
                circleOverlay.setx(extras.getFloat("x"));
            }
        } else {
            circleOverlay.setx(getIntent().getFloatExtra("x", 0.0f));
        }
        if (bundle == null) {
            Bundle extras2 = getIntent().getExtras();
            if (extras2 == null) {
                circleOverlay.sety(0.0f);
            } else {
                circleOverlay.sety(extras2.getFloat("y"));
            }
        } else {
            circleOverlay.sety(getIntent().getFloatExtra("y", 0.0f));
        }
        if (bundle == null) {
            Bundle extras3 = getIntent().getExtras();
            if (extras3 == null) {
                circleOverlay.set_Radius(0.0f);
            } else {
                circleOverlay.set_Radius(extras3.getFloat("r"));
            }
        } else {
            circleOverlay.set_Radius(getIntent().getFloatExtra("r", 0.0f));
        }
    }
}
