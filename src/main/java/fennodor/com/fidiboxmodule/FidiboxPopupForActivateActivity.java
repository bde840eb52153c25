/*
 * Shows a fixed message popup: the layout supplies the texts, and this class sets the app font on
 * the title, message and button and closes on OK without returning a result.
 */
package fennodor.com.fidiboxmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennodor.helpers.FontHelper;

/**
 * The popup MainActivity opens when box mode has been turned on (PLUS_ACTIVATE_NOTIFY with
 * ShowMsg): it tells the user that box mode is on. OK closes it.
 */
public class FidiboxPopupForActivateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fidibox_popup_for_activate);

        ((TextView) findViewById(R.id.popup_title)).setTypeface(FontHelper.mainFont(this));
        ((TextView) findViewById(R.id.popup_message)).setTypeface(FontHelper.mainFont(this));
        Button okButton = (Button) findViewById(R.id.popup_ok);
        okButton.setTypeface(FontHelper.mainFont(this));
        // OK only closes the popup; nothing is stored or sent.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
