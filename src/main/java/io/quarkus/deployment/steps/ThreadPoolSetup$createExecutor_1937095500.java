/*
 * Builds the runtime executor from the thread-pool configuration, the shutdown context, a thread
 * factory and a context handler taken from the StartupContext. It stores the result as proxykey57,
 * which VertxCoreProcessor.build later reads as an ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        slots[0] = new io.quarkus.runtime.ExecutorRecorder();
        // LaunchMode.valueOf("NORMAL") parses the constant by name. The thread factory comes from
        // proxykey28 and the context handler from proxykey30, so the tasks that store those keys
        // must run first.
        context.putValue("proxykey57", ((io.quarkus.runtime.ExecutorRecorder)slots[0]).setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ((io.quarkus.runtime.ThreadPoolConfig) slots[1]),
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                (ThreadFactory) context.getValue("proxykey28"),
                (ContextHandler) context.getValue("proxykey30")));
    }
}
