/*
 * Mutable record of one table row's figures, read by StatisticRow.
 */
package com.garvimex.new_termosha.views.stats;

public class StatisticsModel {

    /**
     * The values dynamics is compared against; StatisticRow maps each to an icon.
     */
    public static final int POSITIVE_DYNAMIC = 1;
    public static final int NEGATIVE_DYNAMIC = 2;

    public String name;
    public int frequency;
    public int avgDuration;
    public int absNumber;
    public int dynamics;
}
