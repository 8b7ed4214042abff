/*
 * Startup task that hands the ExecutorService stored under proxykey57 to a new ArcRecorder through
 * initExecutor; the Mutiny and RESTEasy boot tasks read the same key.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor_1831044820 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
        Object executor = context.getValue("proxykey57");
        ((io.quarkus.arc.runtime.ArcRecorder)slots[0]).initExecutor((java.util.concurrent.ExecutorService)executor);
    }

}
