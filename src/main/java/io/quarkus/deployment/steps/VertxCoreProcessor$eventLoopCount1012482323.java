/*
 * Computes the event-loop thread count from the Vert.x configuration with a new VertxCoreRecorder.
 * It stores the count in the StartupContext as proxykey48 so that later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();

        // The only input is the configuration object read from the static field. None of the tasks
        // in this document read proxykey48 back.
        context.putValue("proxykey48", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).calculateEventLoopThreads(
                ((io.quarkus.vertx.core.runtime.config.VertxConfiguration) slots[1])));
    }
}
