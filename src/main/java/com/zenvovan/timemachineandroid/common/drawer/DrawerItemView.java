package com.zenvovan.timemachineandroid.common.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;

/**
 * One drawer row that inflates its own icon-and-title layout and binds the two child views when it
 * is constructed. populateWithDrawerItem() fills the row from a DrawerItem and colours the icon,
 * text and background by two conditions: whether the row is the active entry, and whether its
 * entry comes before NOTIFICATIONS in the enum order.
 */
public class DrawerItemView extends RelativeLayout {

    @InjectView(R.id.drawer_item_icon)
    ImageView _drawerIcon;
    @InjectView(R.id.drawer_item_title)
    TextView _drawerTitle;

    public DrawerItemView(Context context) {
        super(context);
        initialize(context);
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DrawerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating with this as the root attaches the children to this view, so that
        // ButterKnife.inject(this) can then find the icon and title.
        LayoutInflater.from(context).inflate(R.layout.view_drawer_item, this);
        ButterKnife.inject(this);
    }

    public void populateWithDrawerItem(DrawerItem drawerItem, boolean active) {

        // PROFILE through KARMA come before NOTIFICATIONS and get the first inactive colour set,
        // while NOTIFICATIONS, SETTINGS and SUPPORT get the second; reordering the enum moves
        // entries between the two sets.
        boolean lighterTheme = (drawerItem.ordinal() < DrawerItem.NOTIFICATIONS.ordinal());

        // Set icon if present
        if (drawerItem.getIconId() > 0) {
            // Runs only for positive ids, so PROFILE, whose id is 0, keeps whatever image the icon
            // view already holds.
            _drawerIcon.setImageDrawable(getResources().getDrawable(drawerItem.getIconId()));
            if (active) {
                // SRC_ATOP paints the colour only over the drawable's opaque pixels, which keeps
                // the icon's shape and replaces its colour. It uses the same green as the active
                // title.
                _drawerIcon.getDrawable().setColorFilter(Color.parseColor("#07d3a5"), PorterDuff.Mode.SRC_ATOP);
            } else {
                if (lighterTheme) {
                    _drawerIcon.getDrawable().setColorFilter(Color.parseColor("#50595c"), PorterDuff.Mode.SRC_ATOP);
                } else {
                    _drawerIcon.getDrawable().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        // Set text
        _drawerTitle.setText(drawerItem.getTitle());
        // The active state uses one colour wherever the entry sits, and only inactive rows depend
        // on lighterTheme.
        if (active) {
            _drawerTitle.setTextColor(Color.parseColor("#07d3a5"));
        } else {
            if (lighterTheme) {
                _drawerTitle.setTextColor(Color.parseColor("#a3afb5"));
            } else {
                _drawerTitle.setTextColor(Color.parseColor("#828a8f"));
            }
        }

        // Set layout background
        if (active) {
            // The active row gets the darkest of the three backgrounds.
            setBackgroundColor(Color.parseColor("#2a2e30"));
        } else {
            if (lighterTheme) {
                setBackgroundColor(Color.parseColor("#2f3335"));
            } else {
                setBackgroundColor(Color.parseColor("#323739"));
            }
        }
    }
}
