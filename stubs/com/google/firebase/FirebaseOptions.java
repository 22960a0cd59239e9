// Stand-in for Firebase's FirebaseOptions (firebase-common, not served): the ids an app is set up with.
package com.google.firebase;

public class FirebaseOptions {
    private final String applicationId;
    private final String projectId;
    private final String gcmSenderId;

    private FirebaseOptions(Builder builder) {
        applicationId = builder.applicationId;
        projectId = builder.projectId;
        gcmSenderId = builder.gcmSenderId;
    }

    public static class Builder {
        private String applicationId;
        private String projectId;
        private String gcmSenderId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
