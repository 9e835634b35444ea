/*
 * Mutable holder for one user's yearly disease figures, filled directly through its public fields
 * by DiseaseAnalizator.
 */
package com.garvimex.new_termosha.views.stats;

public class StatModel {
    public String name;
    public int disNum;
    public int averDisDays;
    public int allDisDays;
    /**
     * Set to 1 or 2 by DiseaseAnalizator; StatisticHolder shows the positive icon only for 1.
     */
    public int dynamics;

    public StatModel() {}

    public StatModel(String name, int disNum, int aver, int all, int dynamics) {
        this.name = name;
        this.disNum = disNum;
        this.averDisDays = aver;
        this.allDisDays = all;
        this.dynamics = dynamics;
    }
}
