/*
 * Pairs five float temperature thresholds, rising from 25 to 39.5, with integer range codes 0 to 4
 * in the same order.
 */
package com.garvimex.new_termosha.core.utils;

public interface TempLimits {
  float NORMAL_TEMP_VALUE = 25f;

  int NORMAL_TEMP_RANGE = 0;

  float HIGHER_TEMP_VALUE = 37.2f;
  int HIGHER_TEMP_RANGE = 1;

  float HIGH_TEMP_VALUE = 38f;
  int HIGH_TEMP_RANGE = 2;

  float VERY_HIGH_TEMP_VALUE = 39f;
  int VERY_HIGH_TEMP_RANGE = 3;

  float CRITICAL_TEMP_VALUE = 39.5f;
  int CRITICAL_TEMP_RANGE = 4;
}
