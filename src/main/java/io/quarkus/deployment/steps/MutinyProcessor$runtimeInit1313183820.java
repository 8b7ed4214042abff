/*
 * Startup task that configures Mutiny's infrastructure through a new MutinyInfrastructure
 * instance. It uses the ExecutorService stored under proxykey57 and the shutdown context stored
 * under io.quarkus.runtime.ShutdownContext.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit1313183820 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        Object infrastructure = slots[0];
        // The same proxykey57 executor is also read by the ArC executor task and the RESTEasy boot
        // task.
        Object executor = context.getValue("proxykey57");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((io.quarkus.mutiny.runtime.MutinyInfrastructure)infrastructure).configureMutinyInfrastructure((java.util.concurrent.ExecutorService)executor, (io.quarkus.runtime.ShutdownContext)shutdownContext);
    }

}
