package com.google.android.gms.fitness.data;

import java.io.Serializable;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). Where data points come from.
 */
public final class DataSource implements Serializable {

    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final String appPackageName;
    private final int type;
    private final String streamName;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        appPackageName = builder.appPackageName;
        type = builder.type;
        streamName = builder.streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getStreamIdentifier() {
        return (type == TYPE_DERIVED ? "derived" : "raw") + ":" + dataType.getName() + ":" + appPackageName + ":" + streamName;
    }

    public static final class Builder {
        private DataType dataType;
        private String appPackageName = "";
        /**
         * The type defaults to raw here, unlike Google Fit, whose build throws when setType was
         * never called.
         */
        private int type = TYPE_RAW;
        private String streamName = "";

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(this);
        }
    }
}
