/*
 * Static-init task that creates an OpenApiRecorder and calls its classLoaderHack. It is the last
 * task in ApplicationImpl's static-init list and leaves nothing in the context.
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$classLoaderHack_1558305429 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.classLoaderHack");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder();
        ((io.quarkus.smallrye.openapi.runtime.OpenApiRecorder)slots[0]).classLoaderHack();
    }
}
