/*
 * Turns two lists of temperature readings for one user into a StatModel summary. analyze runs
 * searchDiseases over each year's readings to group feverish readings into Disease episodes, then
 * sums their lengths with getNumberDiseaseDays. From these it fills in the episode count, the
 * total days, a rounded-up average and a year-over-year dynamics flag. searchDiseases walks the
 * readings in list order, so it depends on them being sorted by date, and it calls
 * exceededDaysInterval to decide when two fever readings belong to separate episodes. All methods
 * are static and share no state.
 */
package com.garvimex.new_termosha.views.stats;

import com.garvimex.new_termosha.bluetooth.gatt.Logger;
import com.garvimex.new_termosha.model.Disease;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiseaseAnalizator {
    /**
     * Readings at or above this value count as fever; the >= test includes 37.0 itself.
     */
    private static final float MIN_DISEASE_TEMPERATURE = 37.0f;

    public static StatModel analyze(List<TempRec> tableThisYear, List<TempRec> tableLastYear, User user){
        List<Disease> diseaseLastYear = searchDiseases(tableLastYear);
        List<Disease> diseaseThisYear = searchDiseases(tableThisYear);

        StatModel result = new StatModel();
        result.name = user.getName();
        result.disNum = diseaseThisYear.size();

        int dayDisForYear = getNumberDiseaseDays(diseaseThisYear);

        result.allDisDays = dayDisForYear;
        // The average is rounded up: 7 days over 2 episodes gives ceil(3.5) = 4. With no episodes,
        // averDisDays keeps its default 0, so there is no division by zero.
        if (result.disNum != 0) {
            result.averDisDays = (int) Math.ceil((float)dayDisForYear / result.disNum);
        }


        // Dynamics: 2 - more disease days than last year, 1 - otherwise
        if (dayDisForYear - getNumberDiseaseDays(diseaseLastYear) > 0) {
            result.dynamics = 2;
        } else {
            // Equal totals land here too, including zero disease days in both years.
            result.dynamics = 1;
        }

        return result;
    }

    /**
     * Adds up Disease.getDuration over the list; an empty list gives 0.
     */
    private static int getNumberDiseaseDays(List<Disease> diseaseList) {
        int days = 0;
        for (Disease dis : diseaseList) {
            days += dis.getDuration();
        }
        return days;
    }

    /**
     * duringDisease is true while the last Disease in the list has no lastDayDate yet. A normal
     * reading closes the open episode at the previous reading's date. A fever reading either opens
     * an episode, or splits the current one when two or more calendar days separate it from the
     * previous reading. The final reading closes any open episode at its own date. Example: fever
     * on the 1st and 2nd and normal on the 3rd: i=0 opens the episode, i=1 continues it, and i=2
     * closes it with lastDayDate on the 2nd.
     */
    private static List<Disease> searchDiseases(List<TempRec> tempRecs) {
        List<Disease> diseaseList = new ArrayList<>();
        boolean duringDisease = false;

        for (int i = 0; i < tempRecs.size(); i++) {
            TempRec temp = tempRecs.get(i);
            if (temp.getTemp() >= MIN_DISEASE_TEMPERATURE) {
                if (duringDisease) {
                    // Reaching here means an earlier iteration set duringDisease, so i - 1 is a
                    // valid index. Readings on consecutive calendar days stay in one episode; a
                    // jump from the 1st to the 4th (diff 3) ends the episode on the 1st and starts
                    // a new one on the 4th.
                    if (exceededDaysInterval(tempRecs.get(i - 1).getDate(), temp.getDate())) {
                        diseaseList.get(diseaseList.size() - 1).lastDayDate = tempRecs.get(i-1).getDate();
                        Disease disease = new Disease();
                        disease.firstDayDate = temp.getDate();
                        diseaseList.add(disease);
                        // A split-off episode that falls on the final reading starts and ends on
                        // the same date.
                        if (i + 1 == tempRecs.size()) {
                            disease.lastDayDate = temp.getDate();
                            duringDisease = false;
                        }
                    } else {
                        // The episode simply continues; it only gets its end date here when this
                        // is the final reading.
                        if (i + 1 == tempRecs.size()) {
                            Disease dis = diseaseList.get(diseaseList.size() - 1);
                            dis.lastDayDate = temp.getDate();
                            duringDisease = false;
                        }
                    }
                    Logger.d("disease continue");
                    continue;
                } else {
                    Disease disease = new Disease();
                    disease.firstDayDate = temp.getDate();
                    diseaseList.add(disease);
                    if (i + 1 == tempRecs.size()) {
                        disease.lastDayDate = temp.getDate();
                        duringDisease = false;
                    } else {
                        duringDisease  = true;
                    }
                    continue;
                }
            } else {
                if (!duringDisease) {
                    continue;
                } else {
                    // The previous reading was the last feverish one, so its date ends the
                    // episode.
                    Disease dis = diseaseList.get(diseaseList.size() - 1);
                    dis.lastDayDate = tempRecs.get(i - 1).getDate();
                    duringDisease = false;
                    continue;
                }
            }
        }

        return diseaseList;
    }

    
    /**
     * Compares calendar days through DAY_OF_YEAR in the default time zone, so the time of day is
     * ignored. For example, 23:00 on the 1st and 00:30 on the 3rd give diff 2 and return true,
     * while 00:10 and 23:50 on consecutive days give diff 1 and return false.
     */
    private static boolean exceededDaysInterval(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        int date1Day = c1.get(Calendar.DAY_OF_YEAR);

        c1.setTime(date2);
        int date2Day = c1.get(Calendar.DAY_OF_YEAR);

        int diff = date2Day - date1Day;
        if (diff >= 2) {
            return true;
        } else {
            return false;
        }

    }
}
