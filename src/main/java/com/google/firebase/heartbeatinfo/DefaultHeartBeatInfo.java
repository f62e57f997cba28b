/*
 * Reports which heartbeats are due for a tag by asking a HeartBeatInfoStorage obtained through a
 * Provider, and is registered with the container through component(). The Context-based
 * constructor wraps the storage lookup in a Lazy, so storage is created on the first
 * getHeartBeatCode() call rather than at construction.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo implements HeartBeatInfo {
    private static final ThreadFactory THREAD_FACTORY = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private Provider<HeartBeatInfoStorage> storageProvider;

    DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> set) {
        // The pool has no core thread and at most one thread, whose idle thread ends after 30
        // seconds; with the unbounded queue, submitted tasks run one at a time.
        this(new Lazy(() -> HeartBeatInfoStorage.getInstance(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY));
    }

    DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> set, Executor executor) {
        this.storageProvider = provider;
    }

    /**
     * Component needs a Context and the full set of HeartBeatConsumer instances from the container.
     */
    public static Component<HeartBeatInfo> component() {
        Component.Builder builder = Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(HeartBeatConsumer.class));
        builder.factory(container -> new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class)));
        return builder.build();
    }

    @Override
    public HeartBeatInfo.HeartBeat getHeartBeatCode(String heartBeatTag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use the same timestamp, so the two answers refer to one moment.
        boolean sdkDue = this.storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, currentTimeMillis);
        boolean globalDue = this.storageProvider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        // Example: sdkDue true and globalDue false gives SDK; both true gives COMBINED; neither
        // gives NONE.
        return (sdkDue && globalDue) ? HeartBeatInfo.HeartBeat.COMBINED : globalDue ? HeartBeatInfo.HeartBeat.GLOBAL : sdkDue ? HeartBeatInfo.HeartBeat.SDK : HeartBeatInfo.HeartBeat.NONE;
    }
}
