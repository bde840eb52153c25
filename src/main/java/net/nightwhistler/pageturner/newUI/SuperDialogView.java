/*
 * Builds bottom-anchored, dimmed dialogs on the ProgressHUD style. The Context constructor builds
 * a second SuperDialogView holding the day, sepia and night theme buttons, shows it at once, and
 * keeps it in dialog so cancelDialog can dismiss it later. The static show method builds a message
 * dialog with two image actions and returns it already showing.
 */
package net.nightwhistler.pageturner.newUI;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syviLix.SyviLix;
import com.fennodor.reader.R;
import com.soldaria.MainActivity;

public class SuperDialogView extends Dialog {
    /**
     * The inner dialog that is actually displayed; it stays null when the two-argument constructor
     * is used, so cancelDialog then does nothing.
     */
    SuperDialogView dialog;

    TextView day_btn;
    TextView night_btn;
    TextView sepia_btn;


    public SuperDialogView(Context context, int theme) {
        super(context, theme);
    }


    public SuperDialogView(Context context) {
        super(context, R.style.ProgressHUD);
        // The theme buttons and window settings below are applied to this inner instance, not to
        // the outer one.
        dialog = new SuperDialogView(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.super_dialog_layout);


        day_btn = (TextView) dialog.findViewById(R.id.day_theme_btn);
        sepia_btn = (TextView) dialog.findViewById(R.id.sepia_theme_btn);
        night_btn = (TextView) dialog.findViewById(R.id.night_theme_btn);



        // Assumes MainActivity has already loaded this typeface; if it is still null, setTypeface
        // falls back to the default font.
        day_btn.setTypeface(MainActivity._font_droid_naskh);
        sepia_btn.setTypeface(MainActivity._font_droid_naskh);
        night_btn.setTypeface(MainActivity._font_droid_naskh);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().getAttributes().gravity =Gravity.BOTTOM ;
        // A dimAmount of 0.3 darkens the content behind to 30 percent; setAttributes is needed for
        // the changed parameters to take effect.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount=0.3f;
        lp.gravity= Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

    /**
     * The color argument is a color resource id, resolved through getResources, not an ARGB value.
     * The cancelable flag governs only the back key, because outside touches always cancel.
     */
    public static SuperDialogView show(final Context context, String message,boolean cancelable,int color,final int mode) {
        final SuperDialogView dialog = new SuperDialogView(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.message_layout_with_action);

        final RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.messageActionContainer);
        relativeLayout.setBackgroundColor(context.getResources().getColor(color));

        TextView txt = (TextView) dialog.findViewById(R.id.messageViewAction);
        txt.setText(message);
        txt.setTypeface(MainActivity._font_droid_naskh);


        ImageView sync = (ImageView) dialog.findViewById(R.id.syncActionImg);
        ImageView syncCancel = (ImageView) dialog.findViewById(R.id.cancelActionImg);

        sync.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Mode 1 just closes the dialog, mode 3 refreshes book
                                        // properties from the web and then closes, and any other
                                        // mode leaves the dialog open.
                                        switch (mode){
                                            case 1:
                                                dialog.dismiss();
                                                break;
                                            case 3:
                                                ((SyviLix)context).readBookPropsFromTheWeb(((SyviLix)context).pushBookId,true);
                                                dialog.dismiss();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
        );
        syncCancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                          }
                                      }
        );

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



    /**
     * Dismisses only the inner dialog created by the Context constructor.
     */
    public void cancelDialog() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public Handler handler;
    /**
     * Callback contract for retry and cancel actions, stored in the public handler field.
     */
    public interface Handler {
        void onRetryClick();
        void onCancelClick();
    }
}
