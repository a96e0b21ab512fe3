/*
 * Data holder for temporary credentials: an items wrapper carries an id, key and session token
 * plus start and expiry times, all through plain getters and setters. Nothing here compares those
 * times with the clock or checks that the fields are present.
 */
package com.albevia.learningteaching.teacher.Vo;

public class Filekey {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Mirrors a three-level nesting: Filekey holds items, and items holds the credentials and the
     * two times.
     */
    public static class ItemsBean {
        private CredentialsBean credentials;
        /**
         * Both times are kept as raw longs with no unit conversion.
         */
        private long expiredTime;
        private long startTime;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public void setCredentials(CredentialsBean credentials) {
            this.credentials = credentials;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public static class CredentialsBean {
            private String tmpSecretId;
            private String tmpSecretKey;
            private String sessionToken;

            public String getTmpSecretId() {
                return tmpSecretId;
            }

            public void setTmpSecretId(String tmpSecretId) {
                this.tmpSecretId = tmpSecretId;
            }

            public String getTmpSecretKey() {
                return tmpSecretKey;
            }

            public void setTmpSecretKey(String tmpSecretKey) {
                this.tmpSecretKey = tmpSecretKey;
            }

            public String getSessionToken() {
                return sessionToken;
            }

            public void setSessionToken(String sessionToken) {
                this.sessionToken = sessionToken;
            }
        }
    }
}
