/*
 * Startup step that asks a new VertxHttpRecorder for a body handler built from the runtime HTTP
 * configuration and stores it in the startup context under "proxykey77".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[1] = Config.HttpConfiguration_2;
        objects[0] = new VertxHttpRecorder();
        Object httpConfiguration = objects[1];
        // Slot 1 must be filled before this call, since the handler is built from the
        // configuration held there.
        startupContext.putValue("proxykey77", ((VertxHttpRecorder) objects[0]).createBodyHandler((HttpConfiguration) httpConfiguration));
    }
}
