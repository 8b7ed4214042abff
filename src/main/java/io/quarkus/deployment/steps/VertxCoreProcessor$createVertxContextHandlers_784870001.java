/*
 * Start-time task that stores VertxCoreRecorder's execution context handler in the shared context.
 * ApplicationImpl runs it after createVertxThreadFactory and directly before
 * ThreadPoolSetup.createExecutor, so both values that step needs are in place when it starts.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // The context handler under "proxykey30" is read by ThreadPoolSetup.createExecutor.
        context.putValue("proxykey30", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).executionContextHandler());
    }
}
