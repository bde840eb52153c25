/*
 * Shows a custom toast with a coloured background, the app typeface, the message text and an icon.
 * show() inflates the message layout, fills it in, places it at the bottom centre and displays it
 * at once. It returns the toast so the caller can cancel it early.
 */
package com.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldaria.MainActivity;
import com.soldaria.R;

public class SuperToastView extends Toast {

	public SuperToastView(Context context) {
		super(context);
	}

	/**
	 * style is a colour resource id and imageId is a drawable id. showTime goes to setDuration, so
	 * it takes the Toast duration constants.
	 */
	public static Toast show(Context context,CharSequence msg,int style,int showTime,int imageId) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.message_layout, null);
        RelativeLayout rRelativeLayout = (RelativeLayout)view.findViewById(R.id.messageViewContainer);
        rRelativeLayout.setBackgroundColor(context.getResources().getColor(style));
        TextView text = (TextView) view.findViewById(R.id.messageView);
        text.setTypeface(MainActivity._font_droid_naskh);
        ImageView image = (ImageView) view.findViewById(R.id.img);
        text.setText(msg);
        image.setImageResource(imageId);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Centred horizontally and raised 15 pixels from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 15);
        toast.setDuration(showTime);
        toast.show();
        return toast;
	}
}
