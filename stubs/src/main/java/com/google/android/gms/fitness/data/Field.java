package com.google.android.gms.fitness.data;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). A value of a data point.
 */
public final class Field {

    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_DISTANCE = new Field("distance");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_DURATION = new Field("duration");
    public static final Field FIELD_BPM = new Field("bpm");
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_NUTRIENTS = new Field("nutrients");
    public static final Field FIELD_MEAL_TYPE = new Field("meal_type");
    public static final String NUTRIENT_CALORIES = "calories";
    public static final String NUTRIENT_TOTAL_FAT = "fat.total";
    public static final String NUTRIENT_PROTEIN = "protein";
    public static final String NUTRIENT_TOTAL_CARBS = "carbs.total";

    /**
     * A field here holds only a name, not Google Fit's value format, so no field is held to a
     * number or a map.
     */
    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
