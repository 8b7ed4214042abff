/*
 * Start-time task that builds the CORS handler from Config.HttpConfiguration_2 and keeps it in the
 * shared context. ApplicationImpl runs it after initializeRouter and before finalizeRouter, so the
 * handler already exists when the router is finished.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$cors_1956812358 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder();
        // finalizeRouter installs the handler under "proxykey59" as the filter with priority 300.
        context.putValue("proxykey59", ((io.quarkus.vertx.http.runtime.cors.CORSRecorder)slots[0]).corsHandler((io.quarkus.vertx.http.runtime.HttpConfiguration)slots[1]));
    }
}
