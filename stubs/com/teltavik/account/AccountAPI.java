// Stand-in for the account SDK's AccountAPI (com.teltavik.account): the platform entry's
// interface, its init listener and the exception init throws while another init runs.
package com.teltavik.account;

public interface AccountAPI {
    void exitSDK();

    interface OnInitResultListener {
        void onResult(int code, String message);
    }

    class BusyException extends Exception {
        private static final long serialVersionUID = 1L;

        public BusyException(String message) {
            super(message);
        }
    }
}
