/*
 * Static-init task that passes the ResponseProvider class, not an instance, to
 * SmallRyeHealthRecorder.registerHealthCheckResponseProvider. It puts nothing in the context, so
 * no later task depends on it.
 */
package io.quarkus.deployment.steps;

public class SmallRyeHealthProcessor$build1059522731 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder();
        ((io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder)slots[0]).registerHealthCheckResponseProvider(io.smallrye.health.ResponseProvider.class);
    }
}
