/*
 * Unstored time-label list row whose date is set through the public mDate field.
 */
package com.garvimex.new_termosha.model;

import java.util.Date;

public class TimeItem implements ListItem {

    public Date mDate;

    @Override
    public int getListItemType() {
        return TYPE_TIME_LABEL;
    }

    @Override
    public Date getDate() {
        return mDate;
    }
}
