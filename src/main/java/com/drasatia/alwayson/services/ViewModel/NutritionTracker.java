/*
 * Carries one nutrition entry: a date and five food-group counts, with equals and hashCode based
 * on the date only.
 */
package com.drasatia.alwayson.services.ViewModel;

import java.util.Objects;

public class NutritionTracker {
    private String date;

    /**
     * Counts start at -1 rather than 0, so an untouched group stays distinct from one set to 0.
     */
    private int fruits = -1;

    private int vegetables = -1;

    private int whole_grains = -1;

    private int dairy = -1;

    private int protein_foods = -1;

    private int assessment_id;

    private int source_id;

    @Override
    public boolean equals(Object obj) {
        // Entries match on date alone. For example, two objects with the same date and fruits of 2
        // and 5 are equal, so a HashSet keeps whichever was added first.
        if (obj instanceof  NutritionTracker) {
            NutritionTracker compareValue = (NutritionTracker) obj;
            return Objects.equals(this.date, compareValue.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null date throws NullPointerException here, so set the date before hashing.
        return date.hashCode();
    }

    public int getDairy() {
        return dairy;
    }

    public String getDate() {
        return date;
    }

    public int getFruits() {
        return fruits;
    }

    public int getProtein_foods() {
        return protein_foods;
    }

    public int getVegetables() {
        return vegetables;
    }

    public int getWhole_grains() {
        return whole_grains;
    }

    public void setDairy(int dairy) {
        this.dairy = dairy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFruits(int fruits) {
        this.fruits = fruits;
    }

    public void setProtein_foods(int protein_foods) {
        this.protein_foods = protein_foods;
    }

    public void setVegetables(int vegetables) {
        this.vegetables = vegetables;
    }

    public void setWhole_grains(int whole_grains) {
        this.whole_grains = whole_grains;
    }
}
