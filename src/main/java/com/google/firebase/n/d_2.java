package com.google.firebase.n;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {
    private static final ThreadFactory b = runnable -> new Thread(runnable, "heartbeat-information-executor");
    private com.google.firebase.o.b_2<g_2> a_4;

    d_2(Context context, Set<e_2> set) {
        this(new w(() -> g_2.a(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), b));
    }

    d_2(com.google.firebase.o.b_2<g_2> provider, Set<e_2> set, Executor executor) {
        this.a_4 = provider;
    }

    /**
     * Component needs a Context and the full set of e_2 instances from the container.
     */
    public static com.google.firebase.components.d_2<f_2> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(f_2.class);
        builder.b(q.i(Context.class));
        builder.b(q.j(e_2.class));
        builder.e(container -> new d_2(container.a(Context.class), container.c(e_2.class)));
        return builder.d();
    }

    @Override // com.google.firebase.n.f_2
    public f_2.a a(String str) {
        // One timestamp feeds both checks, so they judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        boolean d = this.a_4.get().d(str, currentTimeMillis);
        boolean c = this.a_4.get().c(currentTimeMillis);
        // Both true gives COMBINED, only the global check gives GLOBAL, only the per-SDK check
        // gives SDK, and neither gives NONE.
        return (d && c) ? f_2.a.COMBINED : c ? f_2.a.GLOBAL : d ? f_2.a.SDK : f_2.a.NONE;
    }
}
