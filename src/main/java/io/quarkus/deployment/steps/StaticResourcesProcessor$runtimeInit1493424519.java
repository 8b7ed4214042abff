/*
 * Start-time task that calls StaticResourcesRecorder.start and stores the result in the shared
 * context. ApplicationImpl runs it after cors and just before finalizeRouter, which reads the
 * value; if it were moved later, the key would not yet be put when it is read.
 */
package io.quarkus.deployment.steps;

public class StaticResourcesProcessor$runtimeInit1493424519 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
        // finalizeRouter installs the route consumer under "proxykey133" as the default route.
        context.putValue("proxykey133", ((io.quarkus.vertx.http.runtime.StaticResourcesRecorder)slots[0]).start());
    }
}
