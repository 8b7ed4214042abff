/*
 * Start-time task that stores the thread factory made by VertxCoreRecorder.createThreadFactory in
 * the shared context. It and createVertxContextHandlers each use a fresh recorder and put a
 * different key, so they share nothing but the context.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // The thread factory under "proxykey28" is read by ThreadPoolSetup.createExecutor.
        context.putValue("proxykey28", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).createThreadFactory());
    }
}
