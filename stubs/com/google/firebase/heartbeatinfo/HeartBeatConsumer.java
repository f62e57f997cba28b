package com.google.firebase.heartbeatinfo;

/** Stand-in for firebase-common's HeartBeatConsumer marker (firebase-common also holds DefaultHeartBeatInfo). */
public interface HeartBeatConsumer {
}
