package com.samsung.android.sdk.healthdata;

/**
 * Stand-in for the Samsung Health Data SDK (not served): the data type names and properties the
 * app reads. Every type has the common properties (uuid, create and update time).
 */
public final class HealthConstants {

    private HealthConstants() {
    }

    /**
     * Common here also holds the start and end time, calorie, distance and count, so every type
     * has them; in the Samsung SDK those come from measurement interfaces or from the types that
     * record them.
     */
    public interface Common {
        String UUID = "datauuid";
        String CREATE_TIME = "create_time";
        String UPDATE_TIME = "update_time";
        String START_TIME = "start_time";
        String END_TIME = "end_time";
        String CALORIE = "calorie";
        String DISTANCE = "distance";
        String COUNT = "count";
    }

    public static final class StepCount implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.step_count";
    }

    public static final class StepDailyTrend implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.shealth.step_daily_trend";
        public static final String DAY_TIME = "day_time";
    }

    public static final class Exercise implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.exercise";
        public static final String DURATION = "duration";
        public static final String EXERCISE_TYPE = "exercise_type";
    }

    public static final class Nutrition implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.nutrition";
        public static final String MEAL_TYPE = "meal_type";
        public static final String PROTEIN = "protein";
        public static final String CARBOHYDRATE = "carbohydrate";
        public static final String TOTAL_FAT = "total_fat";
    }

    public static final class Sleep implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.sleep";
    }

    public static final class SleepStage implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.sleep_stage";
        public static final String SLEEP_ID = "sleep_id";
        public static final String STAGE = "stage";
    }

    public static final class WaterIntake implements Common {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.water_intake";
        public static final String AMOUNT = "amount";
    }
}
