// Stand-in for the Alerter library (com.tapadoo.alerter), which Maven Central does not serve.
// Written from the app's calls only: a banner with icon and text at the top of the activity's
// content, on a background resource, that hides itself after the duration and can be tapped.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {
    private final Activity activity;
    private CharSequence text;
    private int iconRes;
    private long duration;
    private int backgroundRes;
    // The icon is tinted white unless setIconColorFilter(0) removes the tint
    private int iconColor = Color.WHITE;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundResource(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public Alerter setIconColorFilter(int color) {
        this.iconColor = color;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Adds the banner over the top of the activity's content. A tap hides it and then calls the
     * listener.
     */
    public void show() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        if (backgroundRes != 0) {
            banner.setBackgroundResource(backgroundRes);
        }
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            if (iconColor != 0) {
                icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
            }
            banner.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        }
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(pad, 0, 0, 0);
        banner.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        };
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide.run();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(hide, duration);
    }
}
