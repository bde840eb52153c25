/*
 * Bottom-anchored dialog that shows a coloured message with a retry button and a cancel button.
 * The four-argument constructor builds and shows a second, inner instance and routes its buttons
 * to the handler field. show() builds a single instance whose retry action depends on a mode
 * number and whose cancel just dismisses it. Both paths apply the same layout, typeface, 0.3 dim
 * and bottom gravity.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syviLix.SyviLix;
import com.soldaria.MainActivity;
import com.soldaria.R;

public class SuperMessageView extends Dialog {

	/**
	 * Must be set before either button is tapped on a dialog made by the four-argument
	 * constructor, because both clicks call it directly.
	 */
	public Handler handler;

	public interface Handler {
		public void onRetryClick();

		public void onCancelClick();
	}

	/**
	 * Plain theme constructor used to create the instances that are actually displayed.
	 */
	public SuperMessageView(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Inner dialog built and shown by the four-argument constructor. The outer object itself is
	 * never shown, so callers close the visible dialog through cancelDialog().
	 */
	SuperMessageView dialog;

	/**
	 * style is a colour resource id used for the container background. All settings go to the
	 * inner dialog, which is already showing when the constructor returns.
	 */
	public SuperMessageView(Context context, String messageText, boolean cancelable, int style) {
		super(context, R.style.ProgressHUD);
		dialog = new SuperMessageView(context, R.style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(R.layout.message_layout_with_action);
		RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.messageActionContainer);
		relativeLayout.setBackgroundColor(context.getResources().getColor(style));
		TextView txt = (TextView) dialog.findViewById(R.id.messageViewAction);
		txt.setText(messageText);
		txt.setTypeface(MainActivity._font_droid_naskh);
		ImageView sync = (ImageView) dialog.findViewById(R.id.syncActionImg);
		ImageView syncCancel = (ImageView) dialog.findViewById(R.id.cancelActionImg);
		sync.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.onRetryClick();
			}
		});
		syncCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.onCancelClick();
			}
		});
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Dims the content behind the dialog to 30 percent.
		lp.dimAmount = 0.3f;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}

	/**
	 * Retry behaviour depends on mode: 1 only dismisses; 3 reloads the book from the web and
	 * requires context to be a SyviLix; any other mode does nothing. The returned dialog has
	 * no inner dialog, so close it with dismiss() rather than cancelDialog().
	 */
	public static SuperMessageView show(final Context context, String messageText, boolean cancelable, int style, final int mode) {
		final SuperMessageView dialog = new SuperMessageView(context, R.style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(R.layout.message_layout_with_action);
		RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.messageActionContainer);
		relativeLayout.setBackgroundColor(context.getResources().getColor(style));
		TextView txt = (TextView) dialog.findViewById(R.id.messageViewAction);
		txt.setText(messageText);
		txt.setTypeface(MainActivity._font_droid_naskh);
		ImageView sync = (ImageView) dialog.findViewById(R.id.syncActionImg);
		ImageView syncCancel = (ImageView) dialog.findViewById(R.id.cancelActionImg);
		sync.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (mode) {
				case 1:
					dialog.dismiss();
					break;
				case 3:
					((SyviLix) context).readBookPropsFromTheWeb(((SyviLix)context).pushBookId, true);
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		});
		syncCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.3f;
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		return dialog;
	}

	public void cancelDialog() {
		if (dialog != null)
			dialog.dismiss();
	}
}
