/*
 * Startup task that sets up Mutiny's global infrastructure: dropped-exception handling, the
 * thread-blocking checker and operator logging.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$buildTimeInit_521613965 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.buildTimeInit");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // One infrastructure object serves all three calls, which are made in this order.
        Object infrastructure = slots[0];
        ((io.quarkus.mutiny.runtime.MutinyInfrastructure)infrastructure).configureDroppedExceptionHandler();
        ((io.quarkus.mutiny.runtime.MutinyInfrastructure)infrastructure).configureThreadBlockingChecker();
        ((io.quarkus.mutiny.runtime.MutinyInfrastructure)infrastructure).configureOperatorLogger();
    }
}
