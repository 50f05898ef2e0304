/*
 * Stand-in for the Umeng update SDK's listener (the SDK is not served by any registry).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    /**
     * @param updateStatus 0 a newer version exists, 1 none
     */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
