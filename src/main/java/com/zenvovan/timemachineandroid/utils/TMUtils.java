package com.zenvovan.timemachineandroid.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.models.UserModel;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TMUtils {

    /**
     * Server timestamps are ISO-8601, with or without milliseconds, or plain dates.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd"
    };

    private static final int PRESSED_COLOR_FILTER = 0x55000000;

    /**
     * Null for a null, empty or unparseable string; never throws.
     */
    public static Date parseDateString(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            return null;
        }
        // "Z" and "+hh:mm" become "+hhmm", the zone form SimpleDateFormat reads on every API level.
        String normalized = dateString.trim().replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(normalized, position);
            if (date != null && position.getIndex() == normalized.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * "5 days ago", "3 hours ago", "1 minute ago"; null for a null date. The number always comes
     * first, as CampaignListItemView splits it off.
     */
    public static String getRelativeTimeSinceDate(Date date) {
        if (date == null) {
            return null;
        }
        return describeInterval(System.currentTimeMillis() - date.getTime()) + " ago";
    }

    /**
     * Time from now to the date: "12 days left" until a campaign's end (untilEnd true), or
     * "3 days to start" until its start. Null for a null date.
     */
    public static String getRelativeTimeUntilDate(Date date, boolean untilEnd) {
        if (date == null) {
            return null;
        }
        return describeInterval(date.getTime() - System.currentTimeMillis()) + (untilEnd ? " left" : " to start");
    }

    private static String describeInterval(long millis) {
        long minutes = Math.max(0, millis) / 60000;
        if (minutes < 60) {
            return countOf(minutes, "minute");
        }
        if (minutes < 24 * 60) {
            return countOf(minutes / 60, "hour");
        }
        return countOf(minutes / (24 * 60), "day");
    }

    private static String countOf(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s");
    }

    /**
     * Darkens the image while it is pressed. The listener returns false, so the view's click
     * listener still fires.
     */
    public static void applyDarkenButtonEffect(ImageView imageView) {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) v).setColorFilter(PRESSED_COLOR_FILTER);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        ((ImageView) v).clearColorFilter();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Makes the whole text of the TextView one link in the given colour.
     */
    public static void applyTMClickableSpan(Context context, int colorResId, TextView textView, NoUnderlineClickableSpan span) {
        SpannableString text = new SpannableString(textView.getText());
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setLinkTextColor(context.getResources().getColor(colorResId));
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void showAlertDialogWithMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Registers the signed-in user with Intercom, by user id and email.
     */
    public static void registerIntercomUser(UserModel user) {
        if (user == null || user.id == null) {
            return;
        }
        Intercom.client().registerIdentifiedUser(Registration.create()
                .withUserId(String.valueOf(user.id))
                .withEmail(user.email));
    }

    /**
     * Adds every row of the adapter to the container instead of showing them in a scrolling list.
     * With addDividers a thin line separates the rows.
     */
    public static void unrollAdapter(Adapter adapter, LinearLayout container, Context context, boolean addDividers) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (addDividers && i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0x33000000);
                container.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            container.addView(adapter.getView(i, null, container));
        }
    }
}
