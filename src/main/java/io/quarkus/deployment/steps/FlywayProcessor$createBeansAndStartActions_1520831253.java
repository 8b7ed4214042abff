/*
 * Startup task that drives one FlywayRecorder through three calls in a fixed order. It resets the
 * Flyway containers, then gets a Flyway supplier for the "<default>" data source and stores it
 * under proxykey72, then runs the start actions.
 */
package io.quarkus.deployment.steps;

public class FlywayProcessor$createBeansAndStartActions_1520831253 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.flyway.runtime.FlywayRecorder();
        Object recorder = slots[0];
        ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).resetFlywayContainers();
        java.util.function.Supplier flywaySupplier = ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).flywaySupplier("<default>");
        context.putValue("proxykey72", flywaySupplier);
        ((io.quarkus.flyway.runtime.FlywayRecorder)recorder).doStartActions();
    }

}
