/*
 * Common type for the rows of a dated list, told apart by these item-type codes.
 */
package com.garvimex.new_termosha.model;

import java.util.Date;

public interface ListItem {

    int TYPE_TEMPERATURE_RECORD = 1;
    int TYPE_TIME_LABEL = 2;
    int TYPE_NOTE = 3;

    int getListItemType();
    Date getDate();

}
