package com.google.firebase.heartbeatinfo;

/**
 * Stand-in for firebase-common's HeartBeatInfo (firebase-common also holds DefaultHeartBeatInfo):
 * which heartbeats are due for an SDK.
 */
public interface HeartBeatInfo {
    HeartBeat getHeartBeatCode(String heartBeatTag);

    enum HeartBeat { NONE, SDK, GLOBAL, COMBINED }
}
