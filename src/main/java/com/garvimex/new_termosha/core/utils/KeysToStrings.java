/*
 * Interface fields are implicitly public static final, so these string keys are read as
 * KeysToStrings.BUTTON_OK or inherited by implementers.
 */
package com.garvimex.new_termosha.core.utils;

public interface KeysToStrings {
    String BUTTON_OK = "button_ok";
    String BUTTON_CANCEL = "button_cancel";
    String USER_NAME = "user_name";
    String USER_AGE = "user_age";
    String HISTORY = "action_all_history";
    String DISEASE_STATISTIC = "action_disease_statistic";
    String CHART = "action_chart";
    String EDIT = "action_edit";
    String DELETE = "action_delete";
}
