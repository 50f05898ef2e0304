/*
 * Stand-in for the Umeng update SDK's answer (the SDK is not served by any registry).
 */
package com.umeng.update;

public class UpdateResponse {

    public final int versionCode;

    public UpdateResponse(int versionCode) {
        this.versionCode = versionCode;
    }
}
