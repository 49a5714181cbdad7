package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: what a new encounter (a chat with
 * the care team) is opened with: its reason code and notes.
 */
public final class EncounterConfig {
    final String reason;
    final String notes;

    private EncounterConfig(String reason, String notes) {
        this.reason = reason;
        this.notes = notes;
    }

    public static final class Builder {
        private final String reason;
        private String notes = "";

        public Builder(String reason) {
            ArgumentsUtil.checkNotNull(reason, "reason");
            this.reason = reason;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public EncounterConfig build() {
            return new EncounterConfig(reason, notes);
        }
    }
}
