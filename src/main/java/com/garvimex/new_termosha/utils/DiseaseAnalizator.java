/*
 * Turns temperature records into a disease summary for one user. searchDiseases walks the records
 * in list order and groups readings at or above the threshold into Disease episodes, each with a
 * first and a last date. A gap of two or more days between two high readings splits an episode. It
 * compares each record only with the one before it, so it treats the list as ordered by date.
 * analyze runs this scan on the current and the older records, then fills in the count, the total
 * and the average of disease days, and a dynamics flag that compares the two totals.
 */
package com.garvimex.new_termosha.utils;

import com.garvimex.new_termosha.bluetooth.gatt.Logger;
import com.garvimex.new_termosha.model.Disease;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;
import com.garvimex.new_termosha.views.stats.StatisticsModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiseaseAnalizator {

    /**
     * Inclusive threshold: a reading of exactly 37.0 already counts as a disease reading.
     */
    private static final float MIN_DISEASE_TEMPERATURE = 37.0f;

    /**
     * realmUser must not be null, since its name is read; oldRecords only feeds the comparison
     * that sets dynamics.
     */
    public static StatisticsModel analyze(List<TempRec> records, List<TempRec> oldRecords, User realmUser) {

        List<Disease> diseases = searchDiseases(records);
        List<Disease> oldDiseases = searchDiseases(oldRecords);

        StatisticsModel result = new StatisticsModel();

        result.name = realmUser.getName();
        result.frequency = diseases.size();//кол-во болезней

        result.absNumber = getNumberDiseaseDays(diseases);//сумма дней болезни

        // With no episodes the division is skipped, so avgDuration keeps its default instead of
        // dividing by zero.
        if (result.frequency != 0) {
            result.avgDuration = result.absNumber / result.frequency;
        }

        int oldAbsolute = getNumberDiseaseDays(oldDiseases);

        // More disease days than before gives NEGATIVE; equal or fewer gives POSITIVE, e.g. 5
        // against 3 is negative and 3 against 3 is positive.
        if (result.absNumber - oldAbsolute > 0) {
            result.dynamics = StatisticsModel.NEGATIVE_DYNAMIC;
        } else {
            result.dynamics = StatisticsModel.POSITIVE_DYNAMIC;
        }

        return result;
    }

    private static int getNumberDiseaseDays(List<Disease> diseases) {

        int number = 0;

        for (Disease t : diseases) {
            number += t.getDuration();
        }

        return number;
    }

    /**
     * disease is true while an episode is open and still has no lastDayDate. For example, 37.5 on
     * day 10, 37.2 on day 11 and 36.6 on day 12 give one episode from day 10 to day 11.
     */
    private static List<Disease> searchDiseases(List<TempRec> records) {
        List<Disease> result = new ArrayList<>();
        boolean disease = false;

        for (int i = 0; i < records.size(); i++) {

            TempRec r = records.get(i);

            if (r.getTemp() >= MIN_DISEASE_TEMPERATURE) {
                if (disease) {


                    // The open episode ends at the previous high reading, and a new one starts at
                    // this record.
                    if (exceededDaysInterval(records.get(i - 1).getDate(), r.getDate())) {

                        result.get(result.size() - 1).lastDayDate = records.get(i - 1).getDate();

                        Disease d = new Disease();
                        d.firstDayDate = r.getDate();
                        result.add(d);


                        // An episode that starts on the final record is a single day, so its first
                        // and last dates are the same.
                        if (i + 1 == records.size()) {//если историю болезней заканчиваем
                            d.lastDayDate = r.getDate();
                            disease = false;
                        }

                    } else {


                        //если i - последняя запись
                        if (i + 1 == records.size()) {//если историю болезней заканчиваем
                            // The final record continues the open episode, so the loop closes the
                            // episode here because no later record will.
                            result.get(result.size() - 1).lastDayDate = r.getDate();
                            disease = false;
                        }
                    }
                    Logger.d("disease continue");

                } else {
                    // A high reading after normal ones, or at the start, opens a new episode.
                    Disease d = new Disease();
                    d.firstDayDate = r.getDate();
                    result.add(d);

                    if (i + 1 == records.size()) {//если историю болезней заканчиваем
                        d.lastDayDate = r.getDate();
                        disease = false;
                    } else {
                        disease = true;
                    }
                }

            } else {

                if (!disease) {
                    continue;
                } else {
                    disease = false;

                    // A normal reading ends the open episode at the previous record. i-1 exists
                    // because disease only becomes true after an earlier record.
                    result.get(result.size() - 1).lastDayDate   = records.get(i - 1).getDate();
                }
            }
        }

        return result;
    }

    /**
     * Compares day-of-year numbers; across a new year the second day counts on from the days of
     * the years before it. Day 10 to day 11 continues an episode; day 10 to day 12 splits it.
     */
    private static boolean exceededDaysInterval(Date day1, Date day2) {

        Calendar c1 = Calendar.getInstance();
        c1.setTime(day1);
        int d1 = c1.get(Calendar.DAY_OF_YEAR);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(day2);
        int d2 = Disease.dayOfYearFrom(c1, c2);

        if (d2 - d1 >= 2) {
            return true;
        } else {
            return false;
        }
    }
}
