/*
 * Explains the QR-based box mode before a code is requested. It shows title, text and link texts
 * from the main config, falling back to string resources. A checkbox stores whether this intro
 * should be shown again. The generate button opens QRActivity when a network is available and then
 * closes this screen.
 */
package fennodor.com.fidiboxmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennodor.CoreConfig;
import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.models.FidiboxSetting;
import com.fennodor.superClasses.ActivityTheme;

public class QrIntro extends ActivityTheme {

    public TextView descText, descTitleText, moreInfoText, checkBoxText;
    public CheckBox dontShowCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_intro);
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        Button cancelButton = (Button) findViewById(R.id.cancel);
        Button codeGenerateButton = (Button) findViewById(R.id.code_generate);

        // Each config text replaces its built-in resource unless it is an empty string.
        FidiboxSetting fidiboxSetting = CoreConfig.INSTANCE.getMainConfigModel(this).getFidiboxSetting();
        String fidiboxAbout = fidiboxSetting.getIntroLinkText();
        String introTitle = fidiboxSetting.getIntroTitle();
        String introText = fidiboxSetting.getIntroText();

        descText = (TextView) findViewById(R.id.desc_text);
        descTitleText = (TextView) findViewById(R.id.desc_text_title);
        descText.setTypeface(FontHelper.mainFont(this));
        descTitleText.setTypeface(FontHelper.mainFont(this));
        // The fallback intro text gets an extra character appended. A configured text is shown as
        // it is.
        descText.setText(introText.equals("") ? getResources().getString(R.string.qr_intro_text) + (String.valueOf(Character.toChars(128522))) : introText);
        descTitleText.setText(introTitle.equals("") ? getResources().getString(R.string.qr_intro_text_title) : introTitle);
        moreInfoText = (TextView) findViewById(R.id.more_info);
        moreInfoText.setTypeface(FontHelper.mainFont(this));
        moreInfoText.setText(fidiboxAbout.equals("") ? getResources().getString(R.string.qr_show_once) : fidiboxAbout);
        moreInfoText.setPaintFlags(8);
        // Opens the about page in an in-app web view launched from this activity.
        moreInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticMethods.showWebView(QrIntro.this, "http://books.example/staticpages/aboutplus?view=inapp", "کتابینو");
            }
        });
        checkBoxText = (TextView) findViewById(R.id.checkBox_text);
        checkBoxText.setTypeface(FontHelper.mainFont(this));
        dontShowCheckBox = (CheckBox) findViewById(R.id.qrCheckBox);

        // The background must be set from the animation list first, because getBackground is cast
        // to AnimationDrawable and started right after.
        ImageView icon = (ImageView) findViewById(R.id.intro_img);
        icon.setBackgroundResource(R.drawable.qr_anim_list);
        AnimationDrawable frameAnimation = (AnimationDrawable) icon.getBackground();
        frameAnimation.start();

        // Stores the inverse of the box in the plus_mode preferences under showQrIntro: checked
        // writes false, unchecked writes true.
        dontShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreferences plusPref = getSharedPreferences("plus_mode", MODE_PRIVATE);
                SharedPreferences.Editor editor = plusPref.edit();

                if (isChecked) {
                    compoundButton.setChecked(true);
                    editor.putBoolean("showQrIntro", false);
                } else {
                    compoundButton.setChecked(false);
                    editor.putBoolean("showQrIntro", true);
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply();
            }
        });

        // Closes the intro without requesting a code.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        codeGenerateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen opens only when StaticMethods reports a network connection.
                // Otherwise the intro stays open.
                if (StaticMethods.isNetworkAvailable(getApplicationContext(),getActivityIsRunning())){
                    Intent intent = new Intent(QrIntro.this, QRActivity.class);
                    startActivityForResult(intent, 777);
                    // Finishing right after the start removes the intro from the back stack, so
                    // leaving the QR screen does not return here.
                    finish();
                }
            }
        });
    }

    /**
     * These lifecycle overrides only call the superclass and add no behavior of their own.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
