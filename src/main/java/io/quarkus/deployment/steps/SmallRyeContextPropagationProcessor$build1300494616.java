/*
 * Sets up context propagation at runtime startup. A recorder takes the executor stored under
 * proxykey57, together with the shutdown context, and then wraps the same executor into a managed
 * executor stored under proxykey66.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        // One slot is enough here because only the recorder is kept in the array.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) values[0]).configureRuntime((ExecutorService) startupContext.getValue("proxykey57"), (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        // This runs after configureRuntime and reads the same proxykey57 executor again, leaving
        // its result in the startup context under proxykey66.
        startupContext.putValue("proxykey66", ((SmallRyeContextPropagationRecorder) values[0]).initializeManagedExecutor((ExecutorService) startupContext.getValue("proxykey57")));
    }
}
