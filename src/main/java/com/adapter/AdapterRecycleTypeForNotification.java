/*
 * Renders notification rows inside a LinearLayout and reacts to taps on them. Each constructor
 * caches the Context and an inflater; callers then call createView once per NotificationModel,
 * which inflates a row, styles it from the model and appends it. Tapping a row runs the model's
 * action handler, if one exists, then posts a read request whose success recolors that same row
 * through its view holder. openHandler separately maps a handler type and value to an Activity
 * launch or a web view.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnonex.MainActivity;
import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.StaticMethods;
import com.fennodor.helpers.UserInfoManager;
import com.soldaria.R;
import com.model.CallToActionHandler;
import com.model.NotificationModel;

import fennodor.com.apicoremodule.api.APIClient;
import fennodor.com.apicoremodule.api.APIEntity;
import fennodor.com.apicoremodule.api.LogCenter;
import fennodor.com.apicoremodule.api.SuperInterfaceListener;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecycleTypeForNotification extends LinearLayout {
    /**
     * Set by each constructor; used for fonts, activity launches, the web view and API calls.
     */
    public Context context;
    /**
     * Built from the same context in each constructor; createView depends on it being set first.
     */
    public LayoutInflater inflater;
    /**
     * Holds whatever list setData last received, by reference.
     */
    public List<NotificationModel> notifications;

    /**
     * Keeps the four views of one inflated row so the click listener and the later read callback
     * can recolor exactly that row.
     */
    public class NotificationViewHolder {
        public RelativeLayout contentArea;
        public TextView countView;
        public TextView subTitleView;
        public TextView titleView;

        public NotificationViewHolder(View view) {
            this.titleView = view.findViewById(R.id.title);
            this.subTitleView = view.findViewById(R.id.subTitle);
            this.countView = view.findViewById(R.id.notificationCount);
            this.contentArea = view.findViewById(R.id.contentArea);
        }
    }

    /**
     * Color.parseColor throws on a string it cannot parse, which stops the method before addView,
     * so no row is added for that model.
     */
    public void createView(final NotificationModel notificationModel) {
        // With a null root the layout's own root layout params are not applied; addView then gives
        // the row this layout's default params.
        View inflate = this.inflater.inflate(R.layout.item_of_notification_profile, null);
        final NotificationViewHolder notificationViewHolder = new NotificationViewHolder(inflate);
        notificationViewHolder.titleView.setTypeface(FontHelper.mainFont(this.context));
        notificationViewHolder.subTitleView.setTypeface(FontHelper.mainFont(this.context));
        notificationViewHolder.countView.setTypeface(FontHelper.mainFont(this.context));
        notificationViewHolder.titleView.setText(notificationModel.getTitle());
        notificationViewHolder.subTitleView.setText(notificationModel.getSubTitle());
        notificationViewHolder.countView.setText(notificationModel.getNotificationCount());
        notificationViewHolder.titleView.setTextColor(Color.parseColor(notificationModel.getTitleColor()));
        notificationViewHolder.subTitleView.setTextColor(Color.parseColor(notificationModel.getSubTitleColor()));
        notificationViewHolder.countView.setTextColor(Color.parseColor(notificationModel.getNotificationsColor()));
        // The holder is final so both this listener and the asynchronous read callback reach the
        // same row's views.
        notificationViewHolder.contentArea.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (notificationModel.getActionHandler() != null) {
                    new CallToActionHandler(notificationModel.getActionHandler()).doClick(AdapterRecycleTypeForNotification.this.context);
                }
                // Runs whether or not an action handler exists, so every tap sends a read request,
                // including taps on rows already shown as read.
                AdapterRecycleTypeForNotification.this.setTooltipRead(notificationModel.getTooltipId(), notificationViewHolder);
            }
        });
        addView(inflate);
    }

    /**
     * Uses str2 as the id, address or value for the chosen type. Most branches start MainActivity
     * with extras naming the screen to show. browse opens str2 as a VIEW URI, url opens an in-app
     * web view, and any unmatched type opens MainActivity with only the fromIntro extra. A null
     * str makes the string switch throw.
     */
    public void openHandler(String str, String str2) {
        Intent intent;
        switch (str) {
            // author and publisher build the same kind of list request and differ only in the list
            // name, method and id key; the title is always empty.
            case "author":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("showSpecialListBooks", "author");
                intent.putExtra("method", "author.books");
                intent.putExtra("which", "author_id");
                intent.putExtra("whichId", str2);
                intent.putExtra("title", "");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "browse":
                intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "credit":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("proCredit", str2);
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "vitrin":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("showVitrin", str2);
                intent.putExtra("fromIntro", "fromIntro");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "profile":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("profile", str2);
                intent.putExtra("fromIntro", "fromIntro");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "url":
                try {
                    String decode = URLDecoder.decode(str2, "UTF-8");
                    if (CallToActionHandler.isStoreHost(decode))
                        str2 = (!decode.contains("?") ? str2 + "?token=" + UserInfoManager.Companion.getToken(this.context) : str2 + "&token=" + UserInfoManager.Companion.getToken(this.context));
                    StaticMethods.showWebView(this.context, str2, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "book":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("book_id", str2);
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "category":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("showStore", str2);
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "library":
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("showDashboardLibrary", str2);
                intent.putExtra("fromIntro", "fromIntro");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            case "publisher":
                Intent intent2 = new Intent(this.context, MainActivity.class);
                intent2.putExtra("showSpecialListBooks", "publisher");
                intent2.putExtra("method", "publisher.books");
                intent2.putExtra("which", "publisher_id");
                intent2.putExtra("whichId", str2);
                intent2.putExtra("title", "");
                intent2.setFlags(268435456);
                this.context.startActivity(intent2);
                return;
            default:
                intent = new Intent(this.context, MainActivity.class);
                intent.putExtra("fromIntro", "fromIntro");
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
        }
    }

    public void setData(List<NotificationModel> list) {
        this.notifications = list;
    }

    /**
     * Posts the tooltip id to the notification read endpoint and, on a confirmed result, grays the
     * title and subtitle and whitens the count of the given row. An error callback does nothing,
     * so the row keeps its model colors.
     */
    public void setTooltipRead(String str, final NotificationViewHolder notificationViewHolder) {
        try {
            final APIEntity aPIEntity = new APIEntity();
            aPIEntity.addParam("tooltipId", str);
            APIClient aPIClient = new APIClient(this.context, "general/notification/read", false);
            aPIClient.setSuperInterfaceListener(new SuperInterfaceListener() {
                public void onError() {
                }

                public void onSuccessJSONObject(JSONObject jSONObject) {
                    try {
                        // Only a result of true recolors the row; false leaves it unchanged, and a
                        // missing output or result key lands in the catch below.
                        if (jSONObject.getJSONObject("output").getBoolean("result")) {
                            notificationViewHolder.titleView.setTextColor(Color.parseColor("#b6b6b6"));
                            notificationViewHolder.subTitleView.setTextColor(Color.parseColor("#b6b6b6"));
                            notificationViewHolder.countView.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Sends the request params, the raw response, the endpoint name and the
                        // parse message to the logging service.
                        LogCenter.sendFailedDataToServer(AdapterRecycleTypeForNotification.this.context, aPIEntity.getEntitiesString(), jSONObject, "general/notification/read", e.getMessage());
                    }
                }
            });
            aPIClient.postData(aPIEntity, Boolean.valueOf(true), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three constructors do the same caching after the matching LinearLayout constructor, so
     * the view is ready for createView whether it is created in code or inflated from XML.
     */
    public AdapterRecycleTypeForNotification(Context context2) {
        super(context2);
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    public AdapterRecycleTypeForNotification(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }

    public AdapterRecycleTypeForNotification(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
    }
}
