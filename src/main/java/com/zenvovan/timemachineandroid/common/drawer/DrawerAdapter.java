package com.zenvovan.timemachineandroid.common.drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvovan.timemachineandroid.views.DrawerProfileView;

/**
 * Navigation drawer rows, one per DrawerItem in declaration order, so a position is the item's
 * ordinal. PROFILE is the profile header; every other item is a DrawerItemView.
 */
public class DrawerAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_PROFILE = 1;

    private final Context _context;
    private int _selectedPosition = -1;
    /**
     * Built once: it registers on the bus in its constructor and unregisters only when detached.
     */
    private DrawerProfileView _profileView;

    public DrawerAdapter(Context context) {
        _context = context;
    }

    /**
     * Highlights the row at position; the others are drawn inactive.
     */
    public void selectPosition(int position) {
        _selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DrawerItem.values().length;
    }

    @Override
    public DrawerItem getItem(int position) {
        return DrawerItem.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == DrawerItem.PROFILE ? TYPE_PROFILE : TYPE_ITEM;
    }

    /**
     * parent may be null (MainActivity asks for a row outside any list), so rows are built from
     * the adapter's own context.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = getItem(position);
        if (item == DrawerItem.PROFILE) {
            if (_profileView == null) {
                _profileView = new DrawerProfileView(_context);
            }
            return _profileView;
        }

        DrawerItemView row = convertView instanceof DrawerItemView ? (DrawerItemView) convertView : new DrawerItemView(_context);
        row.populateWithDrawerItem(item, position == _selectedPosition);
        return row;
    }
}
