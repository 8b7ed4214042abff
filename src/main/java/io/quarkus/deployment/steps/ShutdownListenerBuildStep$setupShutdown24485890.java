/*
 * Start-time task that gives ShutdownRecorder its listener list and the shutdown config. It reads
 * "proxykey144" from the context, so it must run after finalizeRouter, and ApplicationImpl lists
 * it right after that step.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The only listener is the graceful shutdown filter stored by finalizeRouter under "proxykey144".
        slots[2] = new java.util.ArrayList(1);
        ((java.util.Collection)slots[2]).add(context.getValue("proxykey144"));
        // The field is read at the moment the task runs, so Config must have filled it by then.
        slots[1] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        slots[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        ((io.quarkus.runtime.shutdown.ShutdownRecorder)slots[0]).setListeners((java.util.List)slots[2], (io.quarkus.runtime.shutdown.ShutdownConfig)slots[1]);
    }
}
