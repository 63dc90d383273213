/*
 * Gson model of a login reply. Only the user_info object is read, into UserInfo. Its fields keep,
 * as the panel sends them, the account's auth, status, credentials and message, its expiry and
 * creation dates, the trial flag and the allowed output formats.
 */
package com.britetro.nasatv.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {
    /**
     * Null when the reply has no user_info object.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String auth;
        private String status;
        private String username;
        private String password;
        private String message;
        /**
         * These annotations map snake-case JSON names onto camelCase fields. The other fields must
         * match their JSON names exactly.
         */
        @SerializedName("exp_date")
        private String expDate;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("is_trial")
        private String isTrial;
        /**
         * Read from a JSON array of format names. Null when the reply leaves it out.
         */
        @SerializedName("allowed_output_formats")
        private List<String> allowedOutputFormats;

        public String getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getMessage() {
            return message;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIsTrial() {
            return isTrial;
        }

        public List<String> getAllowedOutputFormats() {
            return allowedOutputFormats;
        }
    }
}
